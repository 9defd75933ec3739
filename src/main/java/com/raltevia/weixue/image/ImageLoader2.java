/*
 * Wraps Glide for showing images and FileLoader for getting files. Its many alias methods all end
 * in a few core calls: the six-argument display, loadBitmap, FileLoader.load, getBitmapUtil and
 * release. Two static maps keyed by tag hold state shared across pages. VIEWS lists weak
 * references to the views loaded under each tag, and CACHES holds one BitmapUtil2 per tag. release
 * clears Glide requests on every tracked view that is still alive, then releases and drops the
 * tag's cache. Both maps are guarded by the class lock.
 */
package com.raltevia.weixue.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.raltevia.weixue.entity.presenter.Consumer;
import com.raltevia.weixue.loader.FileLoader;
import com.raltevia.weixue.utils.BitmapUtil2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片加载（Glide）与文件下载。tag 标明发起加载的页面，按 tag 可取消加载、取得或释放该页的图片缓存。
 * defaultRes 为加载中和失败时显示的图（0 为没有）；placeholder 为 false 时加载中保留原图。
 */
public class ImageLoader2 {

    private static final String TAG = "ImageLoader2";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Weak references keep tracking from holding a closed page's views in memory. Each tagged
     * display adds an entry, even for a view already listed, until release removes the tag.
     */
    private static final Map<String, List<WeakReference<ImageView>>> VIEWS = new HashMap<>();
    private static final Map<String, BitmapUtil2> CACHES = new HashMap<>();

    private static synchronized void track(String tag, ImageView view) {
        // Untagged loads are not tracked, so release cannot cancel them.
        if (tag == null) {
            return;
        }
        List<WeakReference<ImageView>> views = VIEWS.get(tag);
        if (views == null) {
            views = new ArrayList<>();
            VIEWS.put(tag, views);
        }
        views.add(new WeakReference<>(view));
    }

    // ---------- 显示到 ImageView ----------

    public static void display(String tag, String url, ImageView view, int height, int width, int defaultRes) {
        track(tag, view);
        RequestBuilder<Drawable> request = Glide.with(view).load(url);
        if (defaultRes != 0) {
            // The same image is shown while loading and on failure.
            request = request.placeholder(defaultRes).error(defaultRes);
        }
        if (width > 0 || height > 0) {
            // A single positive side is used for both dimensions. Example: width 200 and height 0
            // give override(200, 200). When both are 0, Glide's own sizing is kept.
            request = request.override(width > 0 ? width : height, height > 0 ? height : width);
        }
        request.into(view);
    }

    public static void display(String tag, String url, ImageView view, boolean placeholder, int defaultRes) {
        // This branch runs only when a default image exists but no placeholder is wanted, so only
        // the error image is set. Every other case uses the main path, which sets no placeholder
        // when defaultRes is 0.
        if (!placeholder && defaultRes != 0) {
            track(tag, view);
            Glide.with(view).load(url).error(defaultRes).into(view);
        } else {
            display(tag, url, view, 0, 0, defaultRes);
        }
    }

    public static void display(String tag, String url, ImageView view, boolean placeholder) {
        display(tag, url, view, placeholder, 0);
    }

    public static void display(String url, ImageView view, int defaultRes) {
        display(null, url, view, 0, 0, defaultRes);
    }

    public static void display(String url, ImageView view) {
        display(null, url, view, 0, 0, 0);
    }

    public static void displayImage(String tag, String url, ImageView view, boolean placeholder, int defaultRes) {
        display(tag, url, view, placeholder, defaultRes);
    }

    public static void displayImage(String tag, String url, ImageView view, boolean placeholder) {
        display(tag, url, view, placeholder, 0);
    }

    public static void displayImage(String url, ImageView view, int defaultRes) {
        display(url, view, defaultRes);
    }

    public static void displayImage(String url, ImageView view) {
        display(url, view);
    }

    public static void loadImage(String tag, String url, ImageView view, boolean placeholder, int defaultRes) {
        display(tag, url, view, placeholder, defaultRes);
    }

    public static void loadImage(String tag, String url, ImageView view, boolean placeholder) {
        display(tag, url, view, placeholder, 0);
    }

    public static void loadImage(String url, ImageView view) {
        load(url, view);
    }

    /** 下载到本地后交给 listener */
    public static void loadImage(String url, FileLoader.FileLoadedListener listener) {
        downloadFile(url, listener);
    }

    public static void loadImage(String url, Consumer<Bitmap> consumer) {
        loadBitmap(url, consumer);
    }

    public static void loadCachedImage(String tag, String url, ImageView view, int height, int width, int defaultRes) {
        display(tag, url, view, height, width, defaultRes);
    }

    public static void load(String url, ImageView view, int defaultRes) {
        display(url, view, defaultRes);
    }

    public static void load(String url, ImageView view) {
        display(url, view);
    }

    /** 头像：圆形显示 */
    public static void loadAvatar(String url, ImageView view) {
        // Not tracked under any tag, so release does not cancel it.
        Glide.with(view).load(url).circleCrop().into(view);
    }

    /** 取得图片后交给 consumer（失败时为 null），在主线程回调 */
    public static void loadBitmap(String url, final Consumer<Bitmap> consumer) {
        FileLoader.load(url, new FileLoader.FileLoadedListener() {
            @Override
            public void onFileLoaded(File file, String loadedUrl) {
                // Decoding runs on whichever thread FileLoader calls back on. A missing file or a
                // failed decode gives null.
                final Bitmap bitmap = file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath());
                // Posted to the main thread even when FileLoader answers at once for a local or
                // cached file.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        consumer.consume(bitmap);
                    }
                });
            }
        });
    }

    // ---------- 文件 ----------

    public static void download(String url, FileLoader.DownloadCallback callback) {
        FileLoader.load(url, callback);
    }

    public static void load(String url, FileLoader.DownloadCallback callback) {
        FileLoader.load(url, callback);
    }

    public static void downloadFile(String url, FileLoader.FileLoadedListener listener) {
        FileLoader.load(url, listener);
    }

    /** path 可为本地文件或网址 */
    public static void loadFile(String path, FileLoader.FileLoadedListener listener) {
        FileLoader.load(path, listener);
    }

    /** 网址下载后的缓存文件路径 */
    public static String getCachePath(String url) {
        // Only names the file; the file may not exist yet.
        return FileLoader.getCacheFile(url).getAbsolutePath();
    }

    public static String getLocalPath(String url) {
        return getCachePath(url);
    }

    /** dir 中与网址对应的缓存文件 */
    public static String resolveImagePath(String dir, String url) {
        // Keeps the cache file's name, a digest plus extension, but places it in dir.
        return new File(dir, FileLoader.getCacheFile(url).getName()).getAbsolutePath();
    }

    /** 图片的文件地址 */
    public static String getFileName(String url) {
        // Returns the trimmed address itself, or an empty string for null; no file name is
        // extracted.
        return url == null ? "" : url.trim();
    }

    // ---------- 按页面（tag）的缓存 ----------

    public static synchronized BitmapUtil2 getBitmapUtil(String tag) {
        // Creates the cache on the first request for a tag; later calls return the same one until
        // release.
        BitmapUtil2 util = CACHES.get(tag);
        if (util == null) {
            util = new BitmapUtil2();
            CACHES.put(tag, util);
        }
        return util;
    }

    public static BitmapUtil2 getBitmapCache(String tag) {
        return getBitmapUtil(tag);
    }

    public static BitmapUtil2 get(String tag) {
        return getBitmapUtil(tag);
    }

    public static BitmapUtil2 obtain(String tag) {
        return getBitmapUtil(tag);
    }

    /** 取消该页的加载并释放它的缓存 */
    public static synchronized void release(String tag) {
        // Removing the list first means later loads under this tag start a new list.
        List<WeakReference<ImageView>> views = VIEWS.remove(tag);
        if (views != null) {
            for (WeakReference<ImageView> ref : views) {
                ImageView view = ref.get();
                if (view != null) {
                    // Views that have already been garbage-collected are skipped.
                    Glide.with(view).clear(view);
                }
            }
        }
        BitmapUtil2 util = CACHES.remove(tag);
        if (util != null) {
            util.release();
        }
    }

    public static void releaseBitmapUtil(String tag) {
        release(tag);
    }

    public static void releaseCache(String tag) {
        release(tag);
    }

    public static void remove(String tag) {
        release(tag);
    }

    public static void clear(String tag) {
        release(tag);
    }

    public static void clearCache(String tag) {
        release(tag);
    }

    public static void cancel(String tag) {
        release(tag);
    }

    public static void cancelRequests(String tag) {
        release(tag);
    }

    public static void cancelTag(String tag) {
        release(tag);
    }

    /** 页面打开的记录 */
    public static void logPage(String tag) {
        // Only writes to the log.
        Log.i(TAG, "page " + tag);
    }

    public static void recordEvent(String tag) {
        Log.i(TAG, "event " + tag);
    }
}
