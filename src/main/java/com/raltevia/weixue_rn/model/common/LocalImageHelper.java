/*
 * Indexes device images from MediaStore into lists keyed by parent folder name, newest first, and
 * puts every image in the ALL list as well. The app-wide singleton loads on the first getPictures
 * or addNewOneToPath call. If a SecurityException stops that load, the next call tries again.
 * addNewOneToPath turns a Uri into a file path and puts the new Picture at the front of the cached
 * lists. The public methods are synchronized on the instance.
 */
package com.raltevia.weixue_rn.model.common;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 本机相册图片，按文件夹分组；"所有图片" 为全部
 */
public class LocalImageHelper {
    public static final String ALL = "所有图片";
    private static LocalImageHelper instance;
    private final Context context;
    /**
     * LinkedHashMap keeps folders in the order they are first seen. load creates ALL before
     * anything else, so ALL is always the first key.
     */
    private final Map<String, List<Picture>> folders = new LinkedHashMap<>();
    private boolean loaded;

    private LocalImageHelper(Context context) {
        // Keeps the application context, so the singleton holds no Activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized LocalImageHelper getHelper(Context context) {
        if (instance == null) {
            instance = new LocalImageHelper(context);
        }
        return instance;
    }

    public synchronized List<Picture> getPictures(String folder) {
        load();
        List<Picture> list = folders.get(folder);
        // An unknown folder gets a new empty list that is not stored. A known folder returns the
        // live cached list, so a caller that changes it changes the cache.
        return list == null ? new ArrayList<Picture>() : list;
    }

    /**
     * 把刚拍的照片加到最前面；取不到路径（如没有存储权限）返回 null
     */
    public synchronized Picture addNewOneToPath(Uri uri, boolean addToAll) {
        String path = queryPath(uri);
        if (path == null) {
            return null;
        }
        boolean wasLoaded = loaded;
        load();
        Picture picture = newPicture(path);
        // When this call did the first load, the lists are kept exactly as queried and the picture
        // is only returned, not put at the front.
        if (!wasLoaded) {
            return picture;
        }
        // The key is only the parent directory's name, so two directories with the same name share
        // one list. A path with no parent goes under ALL.
        list(new File(path).getParentFile() == null ? ALL : new File(path).getParentFile().getName()).add(0, picture);
        if (addToAll) {
            list(ALL).add(0, picture);
        }
        return picture;
    }

    private void load() {
        if (loaded) {
            return;
        }
        list(ALL);
        // Reads only the DATA column, which holds the file path, sorted by DATE_ADDED descending
        // so the newest image comes first.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) {
                    continue;
                }
                Picture picture = newPicture(path);
                list(ALL).add(picture);
                File parent = new File(path).getParentFile();
                if (parent != null) {
                    list(parent.getName()).add(picture);
                }
            }
            // Set only after the cursor has been read to the end. A SecurityException leaves it
            // false, so the next call runs the query again.
            loaded = true;
        } catch (SecurityException e) {
            // 没有存储权限时只有空列表
        }
    }

    /**
     * Get-or-create: the list it returns is always the one stored in the map.
     */
    private List<Picture> list(String folder) {
        List<Picture> list = folders.get(folder);
        if (list == null) {
            list = new ArrayList<>();
            folders.put(folder, list);
        }
        return list;
    }

    private static Picture newPicture(String path) {
        Picture picture = new Picture();
        picture.setPath(path);
        picture.setFile(new File(path));
        // The thumbnail path is the full image path; no separate thumbnail is made.
        picture.setThumbPath(path);
        return picture;
    }

    private String queryPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
        return null;
    }
}
