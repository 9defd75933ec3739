/*
 * Resolves an address to a local file. A path with no "://" that exists is returned as is, an
 * address already in the cache directory returns its cache file, and anything else is downloaded
 * on a pool of three threads. Downloads are written to a part file that is renamed onto the cache
 * name only once complete, so any existing cache file is treated as finished. The listener
 * sub-interfaces add progress and start notices, checked with instanceof at run time.
 */
package com.raltevia.weixue.loader;

import com.raltazo.annotation.storage.path.FilePathHelper;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 文件下载到缓存目录（文件名取地址的 MD5 加原扩展名），已下载的直接返回。
 * 回调在下载线程上进行；下载失败时文件为 null。
 */
public class FileLoader {

    /** 文件就绪 */
    public interface FileLoadedListener {
        void onFileLoaded(File file, String url);
    }

    /** 文件就绪及下载进度 */
    public interface DownloadCallback extends FileLoadedListener {
        void onLoading(long total, long current, int percent);
    }

    /** 另有下载开始的通知 */
    public interface LoadListener extends DownloadCallback {
        void downStart();
    }

    /**
     * At most three downloads run at once; further ones wait in the queue.
     */
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);

    /** 地址对应的缓存文件 */
    public static File getCacheFile(String url) {
        String name = md5(url);
        int dot = url.lastIndexOf('.');
        // Keeps an extension of up to four characters that comes after the last slash. Example:
        // ".../pic.jpeg" keeps ".jpeg", while ".../a.b/file" gets none because its dot is before
        // the last slash.
        if (dot > url.lastIndexOf('/') && url.length() - dot <= 5) {
            name += url.substring(dot);
        }
        return new File(FilePathHelper.getCacheDir(), name);
    }

    /** 本地路径直接回调；已缓存的回调缓存文件；否则下载 */
    public static void load(final String url, final FileLoadedListener listener) {
        // Null is answered at once with a null file; getCacheFile needs a non-null address.
        if (url == null) {
            listener.onFileLoaded(null, null);
            return;
        }
        File local = new File(url);
        // Local and cached answers come back on the calling thread; only downloads call back on a
        // pool thread.
        if (!url.contains("://") && local.exists()) {
            listener.onFileLoaded(local, url);
            return;
        }
        final File target = getCacheFile(url);
        if (target.exists()) {
            listener.onFileLoaded(target, url);
            return;
        }
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                if (listener instanceof LoadListener) {
                    ((LoadListener) listener).downStart();
                }
                // A failed download reports a null file.
                listener.onFileLoaded(download(url, target, listener) ? target : null, url);
            }
        });
    }

    private static boolean download(String url, File target, FileLoadedListener listener) {
        // The thread id makes the part name unique per pool thread, so two downloads of the same
        // address never write to one file.
        File part = new File(target.getPath() + "." + Thread.currentThread().getId() + ".part");
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // This is -1 when the server gives no length, and progress is then not reported.
            long total = conn.getContentLength();
            in = conn.getInputStream();
            out = new FileOutputStream(part);
            byte[] buf = new byte[8192];
            long done = 0;
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                done += n;
                // Example: 4096 of 8192 bytes gives 50 percent. The product is computed as a long
                // so that large files do not overflow.
                if (listener instanceof DownloadCallback && total > 0) {
                    ((DownloadCallback) listener).onLoading(total, done, (int) (done * 100 / total));
                }
            }
            // The streams are closed before the rename so all data is written. The finally block
            // closes them again, which is harmless.
            out.close();
            in.close();
            return part.renameTo(target);
        } catch (IOException e) {
            part.delete();
            return false;
        } finally {
            closeQuietly(out);
            closeQuietly(in);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, giving 32 characters in total.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Falls back to the decimal hash code if MD5 is unavailable.
            return String.valueOf(s.hashCode());
        }
    }
}
