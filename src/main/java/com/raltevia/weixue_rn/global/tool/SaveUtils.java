/*
 * Writes a Bitmap into the shared Pictures collection through MediaStore.
 */
package com.raltevia.weixue_rn.global.tool;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 保存图片到相册
 */
public class SaveUtils {

    /**
     * 存成 JPEG 放进相册（Pictures），成功返回 true
     */
    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        // A millisecond timestamp in the display name keeps repeated saves from sharing a name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "weixue_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH is a MediaStore column added in API level 29.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        // Creates the gallery row first; a null Uri means the row could not be created and nothing
        // is written.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        // try-with-resources closes the stream even when compress fails; a null stream yields
        // false.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // JPEG at quality 100; the boolean from compress becomes the method's result.
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
