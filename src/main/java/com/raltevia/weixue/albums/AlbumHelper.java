/*
 * Groups media store rows into ordered lists of "id&path&folder" strings, keyed by folder name
 * under BY_FOLDER or all under one key otherwise.
 */
package com.raltevia.weixue.albums;

import android.database.Cursor;
import android.provider.MediaStore;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * 媒体库查询结果按文件夹分组
 */
public class AlbumHelper {

    /** 分组方式：按文件夹 */
    public static final int BY_FOLDER = 1;
    /** 全部放在一组 */
    static final String ALL = "all";

    private AlbumHelper() {
    }

    /**
     * 把媒体库（图片或视频）的游标读成 组名 → 条目表，每条为 "id&路径&文件夹名"，顺序同游标。
     * mode 为 BY_FOLDER 时按文件夹分组，否则都在一组。
     */
    public static HashMap<String, LinkedList<String>> groupMedia(int mode, Cursor cursor) {
        // A LinkedHashMap keeps groups in the order their first row appears, so the cursor's sort
        // order carries over to the groups.
        HashMap<String, LinkedList<String>> groups = new LinkedHashMap<>();
        int idColumn = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
        int dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
        int bucketColumn = cursor.getColumnIndex("bucket_display_name");
        while (cursor.moveToNext()) {
            // A row with no DATA column or a null path is skipped.
            String path = dataColumn < 0 ? null : cursor.getString(dataColumn);
            if (path == null) {
                continue;
            }
            // Without an _ID column the id becomes "0".
            String id = idColumn < 0 ? "0" : cursor.getString(idColumn);
            String folder = bucketColumn < 0 ? null : cursor.getString(bucketColumn);
            if (folder == null) {
                // The folder falls back to the last directory in the path:
                // "/sdcard/DCIM/Camera/a.jpg" gives dir "/sdcard/DCIM/Camera" and folder "Camera";
                // a path whose only slash is at index 0, or has none, gives "".
                int slash = path.lastIndexOf('/');
                String dir = slash > 0 ? path.substring(0, slash) : "";
                folder = dir.substring(dir.lastIndexOf('/') + 1);
            }
            String key = mode == BY_FOLDER ? folder : ALL;
            LinkedList<String> list = groups.get(key);
            if (list == null) {
                list = new LinkedList<>();
                groups.put(key, list);
            }
            // Fields are joined with "&" in the order id, path, folder.
            list.add(id + "&" + path + "&" + folder);
        }
        return groups;
    }
}
