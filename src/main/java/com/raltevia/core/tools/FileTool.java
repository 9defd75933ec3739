/*
 * Static helpers for local files, media metadata and turning Android Uris into filesystem paths.
 * Name and size helpers work on path strings and java.io.File. Each media helper opens its own
 * MediaMetadataRetriever and releases it in a finally block. getFilePath(Context, Uri) tries the
 * file scheme, then the known document providers, then the _data column through queryData, and can
 * fall back to getFilePathFromContentUri2, which copies the content into the cache directory. Most
 * failures are logged and turned into null, an empty string, zero or the input path instead of
 * being thrown.
 */
package com.raltevia.core.tools;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 文件工具：路径、文件名、删除改名、列目录、媒体信息、Uri转路径
 */
public class FileTool {

    /**
     * Covers ASCII punctuation, full-width punctuation and any whitespace; dot, hyphen and
     * underscore are not in the set, so a name like a.b_c-d passes.
     */
    private static final Pattern SPECIAL_CHARACTERS = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\]<>/?！￥…（）—【】‘；：”“’。，、？\\s]");

    public static boolean isFileExists(String path) {
        // Empty or null paths count as missing without touching the filesystem.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // The exists check means a missing file reports false instead of attempting a delete.
        return file.exists() && file.delete();
    }

    /**
     * 路径最后一个“/”之后的部分
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Without a slash, lastIndexOf gives -1 and the whole string is returned; a path ending in
        // a slash gives an empty name.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String getFilePath(String dir, String fileName) {
        // Joins with the platform separator and does no check, so a dir that already ends in a
        // separator gives a doubled one.
        return dir + File.separator + fileName;
    }

    /**
     * 建好目录dir，返回其中名为fileName的文件
     */
    public static File makeFilePath(String dir, String fileName) {
        File folder = new File(dir);
        if (!folder.exists()) {
            // Creates any missing parent directories as well.
            folder.mkdirs();
        }
        File file = new File(folder, fileName);
        try {
            if (!file.exists()) {
                // An IOException is only logged and the File is still returned, so callers cannot
                // assume it exists.
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 把文件改名为newName（保留扩展名），返回新路径；失败时返回原路径
     */
    public static String changeFileName(String path, String newName) {
        File file = new File(path);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The suffix keeps its dot, e.g. renaming /d/a.mp4 to b targets /d/b.mp4; a name without a
        // dot gets no suffix.
        String suffix = dot == -1 ? "" : name.substring(dot);
        File target = new File(file.getParentFile(), newName + suffix);
        // renameTo reports failure by returning false, in which case the original path comes back
        // unchanged.
        if (file.exists() && file.renameTo(target)) {
            return target.getAbsolutePath();
        }
        return path;
    }

    /**
     * 文件名含空白或标点等特殊字符
     */
    public static boolean isContainSpecialCharacters(String name) {
        // find succeeds on a single match anywhere in the name; null counts as having none.
        return name != null && SPECIAL_CHARACTERS.matcher(name).find();
    }

    /**
     * 上传后记录的文件名：本地文件名（去扩展名）加上传地址的扩展名
     */
    public static String JoinMediaFileName(String localPath, String url) {
        String name = getFileName(localPath);
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // The local name is split at its last dot, so a.b.mov gives base a.b.
        int dot = name.lastIndexOf('.');
        String base = dot == -1 ? name : name.substring(0, dot);
        String suffix = dot == -1 ? "" : name.substring(dot);
        String urlName = getFileName(url);
        int urlDot = urlName.lastIndexOf('.');
        // The url's extension replaces the local one only when the url's last segment has a dot,
        // e.g. local clip.mov with a url ending in 123.mp4 gives clip.mp4.
        if (urlDot != -1) {
            suffix = urlName.substring(urlDot);
        }
        return base + suffix;
    }

    /**
     * 目录下（不含子目录）以suffix结尾的文件名；suffix为null时全部
     */
    public static List<String> listAllFiles(String dir, String suffix) {
        List<String> names = new ArrayList<>();
        for (File file : listAllFilesInfo(dir, suffix)) {
            names.add(file.getName());
        }
        return names;
    }

    /**
     * 目录下（不含子目录）以suffix结尾的文件；suffix为null时全部
     */
    public static List<File> listAllFilesInfo(String dir, String suffix) {
        List<File> result = new ArrayList<>();
        // listFiles gives null when dir is not a readable directory, and that case returns an
        // empty list.
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files == null) {
            return result;
        }
        for (File file : files) {
            // Comparison lowercases both sides in the root locale, so .JPG matches .jpg;
            // directories are always skipped, and an empty suffix matches every file.
            if (file.isFile() && (suffix == null || file.getName().toLowerCase(Locale.ROOT).endsWith(suffix.toLowerCase(Locale.ROOT)))) {
                result.add(file);
            }
        }
        return result;
    }

    /**
     * 文件或目录的字节数
     */
    public static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                // Recurses into subdirectories, so the size of a directory tree is the sum of all
                // its files.
                size += sizeOf(f);
            }
        }
        return size;
    }

    /**
     * 字节数换成兆，两位小数
     */
    public static String getFileSizeFormate(long size) {
        // Divides by 1024 twice, e.g. 1572864 bytes gives 1.50.
        return String.format(Locale.ROOT, "%.2f", size / 1024f / 1024f);
    }

    /**
     * 媒体时长（毫秒），读不出时为0
     */
    public static long getMediaDuration(String path) {
        String duration = extractMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            // A missing or non-numeric duration string both give 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 视频的“宽;高;旋转角度”
     */
    public static String getVideoWH(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Each field defaults to 0 and keeps it when the retriever has no value or throws, e.g. a
        // portrait clip might give 1920;1080;90.
        String width = "0";
        String height = "0";
        String rotate = "0";
        try {
            retriever.setDataSource(path);
            width = valueOr(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH), width);
            height = valueOr(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT), height);
            rotate = valueOr(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION), rotate);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Releasing in finally frees the native retriever on both success and error paths.
            releaseQuietly(retriever);
        }
        return width + ";" + height + ";" + rotate;
    }

    private static String valueOr(String value, String def) {
        return value == null ? def : value;
    }

    private static String extractMetadata(String path, int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // The value is taken before the finally block releases the retriever, so it survives
            // the release.
            return retriever.extractMetadata(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            releaseQuietly(retriever);
        }
    }

    private static void releaseQuietly(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频缩略图，缩放到width×height；取不到时为null
     */
    public static Bitmap getVideoThumbnail(String path, int width, int height, int kind) {
        // kind is passed through to ThumbnailUtils, e.g. MediaStore.Images.Thumbnails.MINI_KIND.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, kind);
        if (bitmap == null) {
            return null;
        }
        // OPTIONS_RECYCLE_INPUT lets the full-size frame be recycled, so only the scaled bitmap
        // should be used afterwards.
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    /**
     * 保存为jpg，返回path；失败时为null
     */
    public static String saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(path);
        // Missing parent directories are created first so the FileOutputStream can open.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes JPEG at quality 100 and overwrites any file already at path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getStringFromAssets(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            // Reads the whole asset into memory, then decodes it as UTF-8; any IOException gives
            // an empty string.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Uri（file、content、文档）对应的本地路径，取不到时为null
     */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // File Uris already carry the path, so no resolver query is needed.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids have the form type:rest, e.g. primary:DCIM/a.jpg splits into primary
            // and DCIM/a.jpg.
            String[] split = docId.split(":");
            if ("com.android.externalstorage.documents".equals(authority)) {
                if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                    // Only the primary volume is resolved here; other volumes fall through to the
                    // copy at the end.
                    return Environment.getExternalStorageDirectory() + File.separator + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // Ids with a raw: prefix hold the file path directly after those four characters.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                try {
                    // A non-numeric id throws NumberFormatException, which is caught so the copy
                    // fallback still runs.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    String path = queryData(context, contentUri, null, null);
                    if (path != null) {
                        return path;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if ("com.android.providers.media.documents".equals(authority) && split.length > 1) {
                Uri contentUri = null;
                // The first part of the id picks the MediaStore table, and the second part is
                // matched against _id.
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null) {
                    return queryData(context, contentUri, "_id=?", new String[]{split[1]});
                }
            }
            // Document Uris that were not resolved above are copied into the cache and the copy's
            // path is returned.
            return getFilePathFromContentUri2(context, uri);
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String path = getFilePathFromContentUri(context, uri);
            // Plain content Uris try the _data column first and copy only when it is absent.
            return path != null ? path : getFilePathFromContentUri2(context, uri);
        }
        return null;
    }

    public static String getFilePathFromUri(Context context, Uri uri) {
        // Same result as getFilePath(Context, Uri).
        return getFilePath(context, uri);
    }

    /**
     * content Uri 的 _data 列
     */
    public static String getFilePathFromContentUri(Context context, Uri uri) {
        return queryData(context, uri, null, null);
    }

    /**
     * 把content Uri的内容复制到应用缓存目录，返回复制出的文件路径
     */
    public static String getFilePathFromContentUri2(Context context, Uri uri) {
        String name = null;
        // Reads the display name only to name the copy; a failed query leaves name null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (name != null) {
            // Keeps only the last path segment so the copy lands directly in the cache directory.
            name = new File(name).getName();
        }
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            // An empty, dot or double-dot name is replaced by the current time in milliseconds.
            name = String.valueOf(System.currentTimeMillis());
        }
        // A file with the same name already in the cache directory is overwritten.
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // A null stream from the resolver gives null.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        // Asks only for the _data column; no row, a null value or any exception gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
