/*
 * Builds a camera capture intent that writes the photo to a given file path.
 */
package com.raltevia.common.factory;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 常用Intent
 */
public class IntentFactory {

    /**
     * 拍照，照片存到path
     */
    public static Intent takePhoto(Context context, String path) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (path != null) {
            File file = new File(path);
            // From Android N on, a content URI from FileProvider is used, because exposing a file
            // URI to another app throws there. The provider must be declared with the package name
            // plus .fileprovider as its authority. A null path adds no output target.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", file)
                    : Uri.fromFile(file));
        }
        // Lets the camera app write to and read the URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
