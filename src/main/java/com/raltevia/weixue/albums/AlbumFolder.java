/*
 * Public-field holder for one media folder: id, name, count text, first photo path, thumbnail and
 * photo maps.
 */
package com.raltevia.weixue.albums;

import android.graphics.Bitmap;

import java.util.List;
import java.util.Map;

/**
 * 一个相册（媒体库里的一个文件夹）：照片表的每项为 {"path": 路径, "isCheck": 是否选中}
 */
public class AlbumFolder {
    public int id;
    public String name;
    /** 照片数（显示用） */
    public String count;
    /** 第一张照片的路径 */
    public String path;
    public Bitmap thumbnail;
    public List<Map<String, Object>> photos;
}
