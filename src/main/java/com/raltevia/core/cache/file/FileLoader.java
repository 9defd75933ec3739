package com.raltevia.core.cache.file;

import android.content.Context;

import com.raltevia.core.http.okhttp.OkHttpRequest;
import com.raltevia.core.http.okhttp.download.FileDownloadCallback;
import com.raltevia.core.tools.StringTool;

import java.io.File;

/**
 * Puts a file on local disk. When cache is true, a file that already exists at the target path is
 * reported at once; otherwise the file is downloaded from url.
 */
public class FileLoader {

    /**
     * url starts out empty and cache starts out true. An empty target means the path is derived
     * from url.
     */
    public static class Configuration {
        public Context context;
        public String url;
        public boolean cache;
        public String target;
        public FileLoadingListener loadingListener;

        private Configuration(Context context) {
            this.url = "";
            this.cache = true;
            this.context = context;
        }

        public static Configuration create(Context context) {
            return new Configuration(context);
        }
    }

    /**
     * A null configuration returns without any callback. The path is worked out first, so with
     * cache true an existing file at that path wins over the url.
     */
    public static void load(Context context, final Configuration configuration) {
        if (configuration == null) return;
        String path = FileLoaderHelper.generateFilePath(configuration);
        final File file = new File(path);

        // For an existing file that is used as is, the listener receives start, progress 100 and
        // complete synchronously on the calling thread, with no network use.
        if (file.exists() && (configuration.cache || StringTool.isEmpty(configuration.url))) {
            if (configuration.loadingListener != null) {
                configuration.loadingListener.onLoadingStart();
                configuration.loadingListener.onLoading(100);
                configuration.loadingListener.onLoadingComplete(file);
            }
        } else {
            if (!StringTool.isEmpty(configuration.url)) {
                // Each download event is passed on to the listener, and the listener may be null
                // at every step.
                OkHttpRequest.download(context, configuration.url, file, new FileDownloadCallback() {
                    @Override
                    public void onStart() {
                        if (configuration.loadingListener != null) {
                            configuration.loadingListener.onLoadingStart();
                        }
                    }

                    @Override
                    public void onProgress(int progress, long networkSpeed) {
                        if (configuration.loadingListener != null) {
                            configuration.loadingListener.onLoading(progress);
                        }
                    }

                    @Override
                    public void onDone() {
                        if (configuration.loadingListener != null) {
                            configuration.loadingListener.onLoadingComplete(file);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (configuration.loadingListener != null) {
                            configuration.loadingListener.onLoadingFail();
                        }
                    }
                });
            } else {
                // With no file and no url, the listener still receives start before fail, keeping
                // the same order as a download.
                if (configuration.loadingListener != null) {
                    configuration.loadingListener.onLoadingStart();
                    configuration.loadingListener.onLoadingFail();
                }
            }
        }
    }

    /**
     * The overloads fill in defaults: no context, no target, cache true and no listener.
     */
    public static void load(String pathUrl) {
        load(pathUrl, null);
    }

    public static void load(String pathUrl, Context context) {
        load(pathUrl, context, null);
    }

    public static void load(String pathUrl, Context context, String targetPath) {
        load(pathUrl, context, targetPath, true);
    }

    public static void load(String pathUrl, Context context, String targetPath, boolean cache) {
        load(pathUrl, context, targetPath, cache, null);
    }

    public static void load(String pathUrl, Context context, String targetPath, boolean cache, FileLoadingListener loadingListener) {
        // The context is set right after creation. If it is null, the path helper falls back to
        // the external storage root.
        Configuration configuration = Configuration.create(null);
        configuration.context = context;
        configuration.url = pathUrl;
        configuration.target = targetPath;
        configuration.cache = cache;
        configuration.loadingListener = loadingListener;
        load(context, configuration);
    }
}
