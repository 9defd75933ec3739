/*
 * Holds one immutable row of the file list: a name, an icon and an optional info text that the
 * list adapter hides when it is null.
 */
package com.raltevia.weixue.filebrowser;

import android.graphics.drawable.Drawable;

/**
 * 文件列表的一行：名字（相对当前目录）、图标和说明（大小或项数，可为 null）
 */
public class FileItem2 {

    private final String name;
    private final Drawable icon;
    private final String info;

    public FileItem2(String name, Drawable icon, String info) {
        this.name = name;
        this.icon = icon;
        this.info = info;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getInfo() {
        return info;
    }
}
