/*
 * Decodes image files with power-of-two sampling, rotates them by their EXIF angle, and encodes
 * and recycles them through static methods. Each instance also keeps an LruCache of decoded
 * bitmaps, keyed by path and target size; display() fills it after FileLoader fetches a file. All
 * live instances are tracked in a weak set so that clearCache() can empty every cache at once.
 */
package com.raltevia.weixue.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.LruCache;
import android.widget.ImageView;

import com.raltevia.weixue.loader.FileLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 图片的解码、旋转、回收（静态方法），以及一个页面用的图片缓存（实例）：
 * 按文件路径和目标尺寸解码并缓存，recycle/release 时回收。
 */
public class BitmapUtil {

    /**
     * Weak keys let instances be garbage-collected without being removed by hand; every access
     * goes through synchronized(INSTANCES).
     */
    private static final Set<BitmapUtil> INSTANCES = Collections.newSetFromMap(new WeakHashMap<BitmapUtil, Boolean>());

    /**
     * With the default sizeOf, LruCache counts entries, so 20 means twenty bitmaps whatever their
     * byte size.
     */
    private LruCache<String, Bitmap> mCache = new LruCache<String, Bitmap>(20);

    public BitmapUtil() {
        synchronized (INSTANCES) {
            INSTANCES.add(this);
        }
    }

    // ---------- 实例：缓存 ----------

    /** 最多缓存 size 张 */
    public void setCacheSize(int size) {
        LruCache<String, Bitmap> old = mCache;
        mCache = new LruCache<String, Bitmap>(Math.max(size, 1));
        // snapshot() lists entries from least to most recently used, so putting them back in that
        // order keeps their recency. When the cache shrinks, the oldest entries overflow first.
        for (java.util.Map.Entry<String, Bitmap> e : old.snapshot().entrySet()) {
            mCache.put(e.getKey(), e.getValue());
        }
    }

    /** 按宽高（0 为不限）取样解码文件，结果缓存 */
    public Bitmap decodeBitmap(String path, int width, int height) {
        // Width and height are part of the key, so the same file asked for at 480x0 and at 0x0 is
        // cached twice, e.g. as a.jpg@480x0 and a.jpg@0x0.
        String key = path + "@" + width + "x" + height;
        Bitmap bitmap = mCache.get(key);
        // A bitmap recycled elsewhere stays in the cache, so it is decoded again instead of being
        // returned.
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = decodeSampled(path, width, height);
            if (bitmap != null) {
                mCache.put(key, bitmap);
            }
        }
        return bitmap;
    }

    public Bitmap decodeFile(String path, int width, int height) {
        return decodeBitmap(path, width, height);
    }

    /** 把图片（本地路径或网址）显示到 view，宽度不超过 view 的宽 */
    public void display(final ImageView view, String url) {
        // The tag records which URL the view should show. A load that finishes after the view was
        // given another URL is discarded by the posted check.
        view.setTag(url);
        FileLoader.load(url, new FileLoader.FileLoadedListener() {
            @Override
            public void onFileLoaded(File file, final String loadedUrl) {
                // getWidth() is 0 before layout, which decodes with no width limit.
                final Bitmap bitmap = file == null ? null : decodeBitmap(file.getAbsolutePath(), view.getWidth(), 0);
                // post() runs setImageBitmap on the view's UI thread.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadedUrl != null && loadedUrl.equals(view.getTag()) && bitmap != null) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /** 回收缓存的图片 */
    public void recycle() {
        // Bitmaps are recycled before eviction, so callers must not draw them again afterwards.
        for (Bitmap bitmap : mCache.snapshot().values()) {
            recycle(bitmap);
        }
        mCache.evictAll();
    }

    /** 不再使用：清空缓存 */
    public void release() {
        // Drops the entries without recycling them, unlike recycle().
        mCache.evictAll();
    }

    /** 清空所有缓存 */
    public static void clearCache() {
        synchronized (INSTANCES) {
            for (BitmapUtil util : INSTANCES) {
                util.mCache.evictAll();
            }
        }
    }

    // ---------- 静态：解码与处理 ----------

    private static int sampleSize(BitmapFactory.Options opts, int width, int height) {
        int sample = 1;
        // Doubles the sample while halving once more would still meet the target on either limited
        // side. For example, with outWidth 4000 and width 720, 2000 and 1000 pass and 500 fails,
        // so the sample is 4 and the result is 1000 pixels wide. Both limits at 0 give 1.
        while ((width > 0 && opts.outWidth / (sample * 2) >= width)
                || (height > 0 && opts.outHeight / (sample * 2) >= height)) {
            sample *= 2;
        }
        return sample;
    }

    static Bitmap decodeSampled(String path, int width, int height) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the size into outWidth and outHeight; the second pass decodes
        // the pixels with the chosen sample.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inSampleSize = sampleSize(opts, width, height);
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, opts);
    }

    public static Bitmap getBitmap(String path) {
        return decodeSampled(path, 0, 0);
    }

    /** 长边不超过 maxSide */
    public static Bitmap loadBitmap(String path, int maxSide) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        // The longer side gets the limit. For example, 3000x4000 with maxSide 720 samples by 4 to
        // 750x1000. Sampling stops above the limit, so for a large image the long side ends
        // between maxSide and about twice it.
        return opts.outWidth >= opts.outHeight ? decodeSampled(path, maxSide, 0) : decodeSampled(path, 0, maxSide);
    }

    /** 取样到 720 像素左右 */
    public static Bitmap loadSampledBitmap(String path) {
        return loadBitmap(path, 720);
    }

    /** 照片的 EXIF 旋转角度 */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Mirrored and transposed orientations also give 0, as does a file that ExifInterface
            // cannot read.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        // Multiples of 360 return the same object. Otherwise a new bitmap is made, and the
        // original is left for the caller to recycle.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Uses JPEG quality 90; the stream is held in memory, so it needs no close.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** 文件大小，如 1.2M、300K */
    public static String getFileSize(String path) {
        long size = new File(path).length();
        DecimalFormat df = new DecimalFormat("0.0");
        // For example, 1,258,291 bytes gives "1.2M" and 307,200 gives "300.0K"; a missing file has
        // length 0 and gives "0.0K".
        if (size >= 1024 * 1024) {
            return df.format(size / 1024.0 / 1024.0) + "M";
        }
        return df.format(size / 1024.0) + "K";
    }

    public static void recycle(Bitmap bitmap) {
        // Bitmaps that are already recycled are skipped, so calling this twice is harmless.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static void recycle(WeakReference<Bitmap> bitmap) {
        if (bitmap != null) {
            // A cleared reference yields null, which the overload ignores.
            recycle(bitmap.get());
        }
    }

    public static void recycleBitmap(Bitmap bitmap) {
        recycle(bitmap);
    }
}
