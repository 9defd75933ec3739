/*
 * Renders text as a QR code Bitmap with ZXing. The two encodeAsBitmap overloads fill in the size
 * and delegate to createImage, which encodes a BitMatrix, copies it into black and white pixels
 * and can draw a logo in the middle. Null comes back for empty content, a non-positive size or an
 * encoding failure.
 */
package com.raltevia.weixue_rn.global.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片
 */
public class QrCodeUtils {
    /**
     * The default output is 400 by 400 pixels.
     */
    private static final int DEFAULT_SIZE = 400;

    public static Bitmap encodeAsBitmap(String content) {
        return encodeAsBitmap(content, DEFAULT_SIZE, DEFAULT_SIZE);
    }

    public static Bitmap encodeAsBitmap(String content, int width, int height) {
        return createImage(content, width, height, null);
    }

    /**
     * logo 不为空时画在二维码中间（占五分之一宽）；内容为空或编码失败返回 null
     */
    public static Bitmap createImage(String content, int width, int height, Bitmap logo) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A centred logo hides modules, so level H error correction is used with a logo; M is used
        // without one.
        hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
        // Keeps the quiet zone around the code to one module.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // QRCodeWriter scales the matrix to the requested width and height, so the matrix
            // indices line up with the pixel coordinates.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            return null;
        }
        // Row-major buffer at index y*width+x; at width 400, pixel (3,2) lands at 803.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        // The zero-size check keeps the aspect-ratio division below from dividing by zero.
        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
            // The logo's height keeps its aspect ratio: at width 400 a 200x100 logo is scaled to
            // 80x40.
            int logoSize = width / 5;
            Bitmap scaled = Bitmap.createScaledBitmap(logo, logoSize, logoSize * logo.getHeight() / logo.getWidth(), true);
            // Centred: (400-80)/2 puts an 80-pixel-wide logo at x=160.
            new Canvas(bitmap).drawBitmap(scaled, (width - scaled.getWidth()) / 2f, (height - scaled.getHeight()) / 2f, null);
        }
        return bitmap;
    }
}
