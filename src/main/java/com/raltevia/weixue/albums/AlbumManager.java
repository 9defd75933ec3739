/*
 * Holds the app-wide photo albums and two selection lists. refresh queries images newest-modified
 * first, groups them by folder through AlbumHelper, and puts each resulting AlbumItem into its
 * folder list and into ALL_PHOTOS; getAlbumItems runs it on first use. selecting is the set the
 * picker edits, selected the confirmed one, and setActive copies between them in either direction.
 * addItem puts a newly taken photo at the front of ALL_PHOTOS and can add it to selecting.
 * getInstance returns null until init has run.
 */
package com.raltevia.weixue.albums;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 本地相册和照片选择（全应用一份，WXApplication 启动后 init）。
 * <p>
 * 选择页（LocalAlbumDetail）在 getSelectedItems() 上增删；它打开时 setActive(false)，从已确认的选择重新开始，
 * 点“完成”时 setActive(true) 确认。发表页读的是已确认的选择（getSelectedPhotos 等）。
 */
public class AlbumManager {

    /** 全部照片所在的相册名 */
    public static final String ALL_PHOTOS = "所有图片";

    /** 一张照片 */
    public static class AlbumItem {
        private final long id;
        private final String path;
        private final String album;

        public AlbumItem(long id, String path, String album) {
            this.id = id;
            this.path = path;
            this.album = album;
        }

        public String getPath() {
            return path;
        }

        /** 照片的 content:// 地址（不在媒体库时为 file:// 地址） */
        public String getUri() {
            return getUriString();
        }

        public String getUriString() {
            // A positive id gives a content URI on the images collection; id 0 (a file URI or an
            // unparsable id) falls back to a file URI built from the path.
            if (id > 0) {
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString();
            }
            return Uri.fromFile(new File(path)).toString();
        }

        public String getAlbum() {
            return album;
        }

        @Override
        public boolean equals(Object o) {
            // Identity is the path alone, so contains and HashSet lookups treat one file as one
            // item whatever its id or album.
            return o instanceof AlbumItem && path.equals(((AlbumItem) o).path);
        }

        @Override
        public int hashCode() {
            return path.hashCode();
        }
    }

    private static AlbumManager instance;

    private final Context context;
    private final Map<String, List<AlbumItem>> albums = new LinkedHashMap<>();
    /** 选择页正在改的选择 */
    private final List<AlbumItem> selecting = new ArrayList<>();
    /** 已确认的选择 */
    private final List<AlbumItem> selected = new ArrayList<>();
    private boolean ready;

    private AlbumManager(Context context) {
        // The application context is kept, so the singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * synchronized so concurrent first calls create one instance; later calls keep the first
     * context.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new AlbumManager(context);
        }
    }

    /** init 之前为 null */
    public static AlbumManager getInstance() {
        return instance;
    }

    public boolean isInitialized() {
        return context != null;
    }

    /** 可以打开选择页 */
    public boolean isReady() {
        return isInitialized();
    }

    /** 重新读媒体库里的照片（新的在前） */
    public synchronized void refresh() {
        // Old albums are dropped first, so after a failed query only an empty ALL_PHOTOS list
        // remains.
        albums.clear();
        List<AlbumItem> all = new ArrayList<>();
        albums.put(ALL_PHOTOS, all);
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " desc");
            // This returns before ready is set, so the next getAlbumItems call queries again.
            if (cursor == null) {
                return;
            }
            // ALL_PHOTOS is filled folder by folder: each folder's photos keep cursor order,
            // newest first, but the folder whose first photo came first goes in before the next
            // folder.
            for (Map.Entry<String, LinkedList<String>> group : AlbumHelper.groupMedia(AlbumHelper.BY_FOLDER, cursor).entrySet()) {
                List<AlbumItem> items = new ArrayList<>();
                for (String entry : group.getValue()) {
                    // A limit of 3 keeps the folder part in one piece; parts[1] is the path.
                    String[] parts = entry.split("&", 3);
                    // An id that does not parse becomes 0, which makes getUriString use a file
                    // URI.
                    AlbumItem item = new AlbumItem(parseId(parts[0]), parts[1], group.getKey());
                    items.add(item);
                    all.add(item);
                }
                albums.put(group.getKey(), items);
            }
        } catch (SecurityException e) {
            // 没有读存储的权限：没有照片
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Also reached after a SecurityException, leaving ready set with an empty ALL_PHOTOS until
        // refresh is called again.
        ready = true;
    }

    /** 某个相册的照片；没有这个相册时为 null */
    public synchronized List<AlbumItem> getAlbumItems(String albumName) {
        // Loaded on first access; later calls return the stored lists until refresh runs again.
        if (!ready) {
            refresh();
        }
        // Returns the stored list itself, not a copy.
        return albums.get(albumName);
    }

    /** 选择页正在改的选择（可直接增删） */
    public List<AlbumItem> getSelectedItems() {
        // The live list is returned; callers change it in place, outside the lock.
        return selecting;
    }

    /** 已确认的选择（可直接增删） */
    public List<AlbumItem> getSelectedPhotos() {
        return selected;
    }

    /**
     * getSelectedList and getCheckedItems return the same confirmed list as getSelectedPhotos.
     */
    public List<AlbumItem> getSelectedList() {
        return selected;
    }

    public List<AlbumItem> getCheckedItems() {
        return selected;
    }

    /**
     * false：选择页打开，从已确认的选择开始改；true：确认选择页的选择
     */
    public void setActive(boolean active) {
        // true copies selecting into selected; false copies selected into selecting. Confirming 3
        // photos and reopening the picker starts it with those 3.
        if (active) {
            selected.clear();
            selected.addAll(selecting);
        } else {
            selecting.clear();
            selecting.addAll(selected);
        }
    }

    /** 选择里不在媒体库相册中的照片数（如已被删掉或来自别处） */
    public synchronized int getExternalCount() {
        // Null before any refresh; then nothing counts as known, and every working selection item
        // is counted.
        List<AlbumItem> all = albums.get(ALL_PHOTOS);
        Set<AlbumItem> known = all == null ? new HashSet<AlbumItem>() : new HashSet<>(all);
        int count = 0;
        // The working selection is checked here, matching items by path.
        for (AlbumItem item : selecting) {
            if (!known.contains(item)) {
                count++;
            }
        }
        return count;
    }

    /**
     * 把刚拍的照片（uri）加到“所有图片”最前；select 为 true 时同时选上。读不到路径时为 null
     */
    public synchronized AlbumItem addItem(Uri uri, boolean select) {
        String path = null;
        long id = 0;
        // A file URI gives the path directly with id 0; other URIs are queried for _ID and DATA.
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri,
                        new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA}, null, null, null);
                // An empty or null cursor leaves path null, so null is returned.
                if (cursor != null && cursor.moveToFirst()) {
                    id = cursor.getLong(0);
                    path = cursor.getString(1);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (path == null) {
            return null;
        }
        AlbumItem item = new AlbumItem(id, path, ALL_PHOTOS);
        List<AlbumItem> all = albums.get(ALL_PHOTOS);
        // Created when refresh has not run yet; a later getAlbumItems call then refreshes and
        // rebuilds this list from the media store.
        if (all == null) {
            all = new ArrayList<>();
            albums.put(ALL_PHOTOS, all);
        }
        // Matching by path keeps a listed photo from appearing twice; an existing one is not moved
        // to the front.
        if (!all.contains(item)) {
            all.add(0, item);
        }
        // Goes into the working selection only; it reaches selected after setActive(true).
        if (select && !selecting.contains(item)) {
            selecting.add(item);
        }
        return item;
    }

    /** 清空选择 */
    public void clear() {
        // Both selections are emptied; the albums are kept.
        selecting.clear();
        selected.clear();
    }

    private static long parseId(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            // Non-numeric ids become 0, the value getUriString treats as having no media id.
            return 0;
        }
    }
}
