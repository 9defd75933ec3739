// Stand-in for the UpYun SDK's UploadEngine: the UpYun storage service is not reachable here, so every form upload ends unsuccessful, on the main thread, with a plain-text reason.
package com.upyun.library.common;

import android.os.Handler;
import android.os.Looper;

import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import java.io.File;
import java.util.Map;

public class UploadEngine {
    private static final UploadEngine INSTANCE = new UploadEngine();

    public static UploadEngine getInstance() {
        return INSTANCE;
    }

    public void formUpload(final File file, Map<String, Object> params, String operator, String password, final UpCompleteListener completeListener, UpProgressListener progressListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (completeListener != null) completeListener.onComplete(false, "upload service unreachable: " + file.getName());
            }
        });
    }
}
