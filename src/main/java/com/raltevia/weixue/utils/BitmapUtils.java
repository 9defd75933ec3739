/*
 * Static helpers for photos: decoding with size limits built on BitmapUtil's sampled decode,
 * EXIF-based rotation, re-encoding files in place as upright JPEGs, and saving bitmaps. It also
 * resolves the file path from a camera or gallery result and renders QR codes into bitmaps. Many
 * methods are plain aliases of one another.
 */
package com.raltevia.weixue.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 照片的读取、压缩、旋转、保存，拍照/选图结果的路径，以及二维码图片
 */
public class BitmapUtils {

    /** 压缩后长边的像素 */
    static final int MAX_SIDE = 1280;
    /** JPEG 质量 */
    static final int QUALITY = 80;
    /** 缩略图长边的像素 */
    static final int THUMBNAIL_SIDE = 200;

    private BitmapUtils() {
    }

    // ---------- 读取 ----------

    public static Bitmap decodeSampledBitmap(String path, int width, int height) {
        return BitmapUtil.decodeSampled(path, width, height);
    }

    public static Bitmap decodeFile(String path, int width, int height) {
        return BitmapUtil.decodeSampled(path, width, height);
    }

    /** 取样后再缩放到正好不超过 width×height */
    public static Bitmap decodeScaledBitmap(String path, int width, int height) {
        // Power-of-two sampling can leave the image above the limit, so an exact scale follows.
        // For example, 3000x2000 into 1000x1000 samples by 2 to 1500x1000, then scales by
        // min(0.667, 1.0) to 1000x667.
        Bitmap sampled = BitmapUtil.decodeSampled(path, width, height);
        if (sampled == null || (sampled.getWidth() <= width && sampled.getHeight() <= height)) {
            return sampled;
        }
        float scale = Math.min(width / (float) sampled.getWidth(), height / (float) sampled.getHeight());
        // Math.max(1, …) keeps each side at least one pixel, since createScaledBitmap rejects zero
        // sizes.
        Bitmap scaled = Bitmap.createScaledBitmap(sampled, Math.max(1, Math.round(sampled.getWidth() * scale)),
                Math.max(1, Math.round(sampled.getHeight() * scale)), true);
        // createScaledBitmap can return the same object when the size is unchanged; recycling it
        // then would destroy the result.
        if (scaled != sampled) {
            sampled.recycle();
        }
        return scaled;
    }

    /** 长边不超过 maxSide */
    public static Bitmap decodeScaled(String path, int maxSide) {
        return BitmapUtil.loadBitmap(path, maxSide);
    }

    public static Bitmap decodeStreamWithSampleSize(InputStream in, int sampleSize) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Values below 1 are raised to 1, which means no downsampling.
        opts.inSampleSize = Math.max(sampleSize, 1);
        return BitmapFactory.decodeStream(in, null, opts);
    }

    /** 小图（长边约 THUMBNAIL_SIDE），已按 EXIF 转正 */
    public static Bitmap decodeThumbnail(String path) {
        Bitmap bitmap = BitmapUtil.loadBitmap(path, THUMBNAIL_SIDE);
        // Rotation runs after the small decode, so only the bitmap of about 200 pixels is turned.
        return BitmapUtil.rotateBitmap(BitmapUtil.readPictureDegree(path), bitmap);
    }

    public static Bitmap getThumbnail(String path) {
        return decodeThumbnail(path);
    }

    // ---------- 旋转 ----------

    public static int readPictureDegree(String path) {
        return BitmapUtil.readPictureDegree(path);
    }

    public static int readRotationDegree(String path) {
        return BitmapUtil.readPictureDegree(path);
    }

    /** 照片是竖拍的（EXIF 转 90 或 270 度） */
    public static boolean needsRotation(String path) {
        int degree = BitmapUtil.readPictureDegree(path);
        // At 90 or 270 degrees the stored width and height are swapped relative to how the photo
        // is viewed.
        return degree == 90 || degree == 270;
    }

    public static Bitmap rotate(int degree, Bitmap bitmap) {
        return BitmapUtil.rotateBitmap(degree, bitmap);
    }

    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        return BitmapUtil.rotateBitmap(degree, bitmap);
    }

    // ---------- 压缩与保存 ----------

    /** 图压成 JPEG 的数据流（上传用） */
    public static InputStream compress(Bitmap bitmap) {
        // Encodes at quality 90 through BitmapUtil.bitmapToBytes, not at QUALITY.
        return new ByteArrayInputStream(BitmapUtil.bitmapToBytes(bitmap));
    }

    /** 就地压缩照片文件：转正，长边不超过 MAX_SIDE，存成 JPEG */
    public static void compress(File file) {
        String path = file.getAbsolutePath();
        // The whole image is decoded into memory first, because write() reopens the same path and
        // FileOutputStream truncates it.
        Bitmap bitmap = BitmapUtil.loadBitmap(path, MAX_SIDE);
        // A file that cannot be decoded is left unchanged.
        if (bitmap == null) {
            return;
        }
        Bitmap upright = BitmapUtil.rotateBitmap(BitmapUtil.readPictureDegree(path), bitmap);
        write(upright, path, Bitmap.CompressFormat.JPEG);
        BitmapUtil.recycle(upright);
        // Without rotation, upright is the same object as bitmap, which was already recycled
        // above.
        if (upright != bitmap) {
            BitmapUtil.recycle(bitmap);
        }
    }

    public static void compressImage(File file) {
        compress(file);
    }

    /** 拍照得到的文件：转正并压缩 */
    public static void handleCapturedImage(File file) {
        compress(file);
    }

    /**
     * 把 bitmap 按 JPEG 存到 destPath（srcPath 为原图，仅当 bitmap 为 null 时从它读）；suffix 非空时加在文件名后
     */
    public static void compressToFile(Context context, Bitmap bitmap, String srcPath, String destPath, String suffix) {
        // The bitmap argument wins. srcPath is read only when bitmap is null, with the same
        // MAX_SIDE limit as compress(File).
        Bitmap source = bitmap != null ? bitmap : BitmapUtil.loadBitmap(srcPath, MAX_SIDE);
        if (source != null) {
            // The suffix is appended to the whole path, so "/x/a.jpg" with "_s" becomes
            // "/x/a.jpg_s". The output is JPEG whatever the extension.
            write(source, TextUtils.isEmpty(suffix) ? destPath : destPath + suffix, Bitmap.CompressFormat.JPEG);
        }
    }

    /** 存图：路径以 .png 结尾时存 PNG，否则 JPEG；成功时为 true，文件写不了时抛 IOException */
    public static boolean saveBitmap(String path, Bitmap bitmap) throws IOException {
        // Missing input gives false without touching the disk.
        if (bitmap == null || path == null) {
            return false;
        }
        File parent = new File(path).getParentFile();
        if (parent != null && !parent.exists()) {
            // Missing parent folders are created first; if mkdirs fails, it shows up as the
            // FileOutputStream error.
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(path)) {
            // The extension check ignores case, so "A.PNG" is saved as PNG; the PNG encoder
            // ignores QUALITY.
            return bitmap.compress(path.toLowerCase().endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, QUALITY, out);
        }
    }

    /**
     * Returns false instead of throwing when the file cannot be opened, and the stream is closed
     * in every case.
     */
    private static boolean write(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(path);
            return bitmap.compress(format, QUALITY, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // 已写完
                }
            }
        }
    }

    // ---------- 拍照、选图的结果 ----------

    /**
     * 选图或拍照结果的文件路径：结果带 content:// 或 file:// 地址时用它，否则为 cameraPath（拍照时预先给定的文件）。
     * fromCamera 为 true 且 cameraPath 已有文件时优先用 cameraPath。
     */
    public static String getPathFromIntent(Activity activity, Intent data, String cameraPath, boolean fromCamera) {
        // A camera capture that has written its file returns cameraPath at once, before any URI is
        // looked at.
        if (fromCamera && !TextUtils.isEmpty(cameraPath) && new File(cameraPath).exists()) {
            return cameraPath;
        }
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return cameraPath;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // A provider with no path in that column falls back to cameraPath, which may
                // itself be null for a gallery pick.
                return path != null ? path : cameraPath;
            }
        } catch (IllegalArgumentException | SecurityException e) {
            // 地址读不出路径
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached when the query gives no cursor, returns no row, or throws.
        return cameraPath;
    }

    public static String getCameraImagePath(Activity activity, Intent data, String cameraPath, boolean fromCamera) {
        return getPathFromIntent(activity, data, cameraPath, fromCamera);
    }

    public static String getImagePath(Activity activity, Intent data, String cameraPath, boolean fromCamera) {
        return getPathFromIntent(activity, data, cameraPath, fromCamera);
    }

    public static String getPath(Activity activity, Intent data, String cameraPath, boolean fromCamera) {
        return getPathFromIntent(activity, data, cameraPath, fromCamera);
    }

    public static String getPhotoPath(Activity activity, Intent data, String cameraPath, boolean fromCamera) {
        return getPathFromIntent(activity, data, cameraPath, fromCamera);
    }

    // ---------- 二维码 ----------

    /** 黑白二维码 */
    public static Bitmap createQRCode(String text, int width, int height) throws WriterException {
        return createQrBitmap(text, width, height, Color.BLACK);
    }

    /** 二维码，码点为 color，底为白色 */
    public static Bitmap createQrBitmap(String text, int width, int height, int color) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // MARGIN sets the quiet zone in modules, so 1 keeps the white border narrow.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The layout is row-major: pixel (x, y) sits at y * width + x, matching the stride
                // width passed to setPixels.
                pixels[y * width + x] = matrix.get(x, y) ? color : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
