// Stand-in for the Tencent IM UI kit's FileUtil: uri/path conversion and saving a bitmap to a file.
package com.tencent.qcloud.uikit.common.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileUtil {
    public static Uri getUriFromPath(String path) {
        return Uri.fromFile(new File(path));
    }

    public static String getPathFromUri(Uri uri) {
        return uri == null ? null : uri.getPath();
    }

    public static String saveBitmap(String dir, Bitmap bitmap) {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        if (!folder.exists() && !folder.mkdirs()) return "";
        File file = new File(folder, "picture_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}
