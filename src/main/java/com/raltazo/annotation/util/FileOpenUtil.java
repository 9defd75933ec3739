package com.raltazo.annotation.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * 按扩展名打开文件的 Intent。
 */
public final class FileOpenUtil {

    private FileOpenUtil() {
    }

    public static Intent getOpenFileIntent(Context context, File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // For example, "Report.PDF" gives "pdf" and "a.tar.gz" gives "gz"; a name with no dot
        // gives the empty extension.
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK allows starting from a non-activity context. The read grant lets the viewing
        // app open a content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority is the package name plus ".fileprovider" and must match a provider
        // declared in the manifest; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", file)
                : Uri.fromFile(file);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        return intent;
    }
}
