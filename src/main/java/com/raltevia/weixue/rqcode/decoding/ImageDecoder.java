/*
 * Decodes a code from an image file. decode(path) loads a bitmap through BitmapUtil bounded by
 * MAX_SIDE, reports the bitmap and then reports the decode result, all on the calling thread.
 */
package com.raltevia.weixue.rqcode.decoding;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.raltevia.weixue.utils.BitmapUtil;

import java.util.EnumMap;
import java.util.Map;

/**
 * 识别图片文件里的二维码（在调用它的线程里做）
 */
public final class ImageDecoder {

    /** 图片识别的结果 */
    public interface DecodeListener {
        /** 读出的图（显示用） */
        void doOnGetBitmap(Bitmap bitmap);

        /** 识别结果；图里没有码时为 null */
        void doOnGetDecodeResult(Result result);
    }

    /** 识别时图片长边的像素 */
    static final int MAX_SIDE = 1024;

    private ImageDecoder() {
    }

    public static void decode(String path, DecodeListener listener) {
        Bitmap bitmap = BitmapUtil.loadBitmap(path, MAX_SIDE);
        // Called even when loading fails, so the listener gets null here and then a null result.
        listener.doOnGetBitmap(bitmap);
        listener.doOnGetDecodeResult(bitmap == null ? null : decode(bitmap));
    }

    static Result decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Reads every pixel as a packed ARGB int for RGBLuminanceSource; a 1024x768 image needs
        // 786,432 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            // A fresh reader on each call shares no state between calls; TRY_HARDER trades speed
            // for a more thorough search.
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (NotFoundException e) {
            return null;
        }
    }
}
