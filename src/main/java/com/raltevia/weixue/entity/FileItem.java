/*
 * Describes one file entry: an icon Drawable, a display name, a location string, an attachment id,
 * a size kept as text, and a boolean flag. Several fields are public and also have accessors, so
 * callers may bypass the setters; nothing validates or links the values.
 */
package com.raltevia.weixue.entity;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class FileItem implements Serializable {


    /**
     * Fixed serial version, so serialized instances stay compatible while the field layout is
     * unchanged.
     */
    private static final long serialVersionUID = 7260099094667970275L;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * 文件图片
     */
    private Drawable file_image;
    /**
     * 文件名称
     */
    private String file_text;

    public Drawable getFile_image() {
        return file_image;
    }

    public void setFile_image(Drawable file_image) {
        this.file_image = file_image;
    }

    public String getFile_text() {
        return file_text;
    }

    public void setFile_text(String file_text) {
        this.file_text = file_text;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    /**
     * 文件地址
     */
    public String file_url;
    public boolean flag;

    public int getAttach_id() {
        return attach_id;
    }

    public void setAttach_id(int attach_id) {
        this.attach_id = attach_id;
    }

    public String getSize() {
        return size;
    }

    // 附件id
    public int attach_id;
    //大小
    public String size;

    public void setSize(String size) {
        this.size = size;
    }


}
