/*
 * Loads image groups by passing mode and cursor straight to AlbumHelper.groupMedia; closing the
 * cursor stays with the caller.
 */
package com.raltevia.weixue.albums;

import android.database.Cursor;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 读本地相册（图片）
 */
public class AlbumLoader {

    private AlbumLoader() {
    }

    /** 同 AlbumHelper.groupMedia：组名 → "id&路径&文件夹名" 条目表 */
    public static HashMap<String, LinkedList<String>> loadImages(int mode, Cursor cursor) {
        return AlbumHelper.groupMedia(mode, cursor);
    }
}
