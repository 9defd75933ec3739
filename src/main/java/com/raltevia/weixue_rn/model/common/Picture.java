/*
 * Serializable state for one selectable image: the local file and paths, the remote URL after
 * upload, upload status and progress as ints, a checked flag, and width and height as strings.
 */
package com.raltevia.weixue_rn.model.common;

import java.io.File;
import java.io.Serializable;

public class Picture implements Serializable {
    /**
     * File is Serializable, so the whole object can go into a Bundle. LocalImageHelper sets file,
     * path and thumbPath all from the same path.
     */
    private File file;
    private String thumbPath;
    private String path;
    private String urlStr;
    /**
     * A plain int with no named constants here. It is 0 until a setter runs, and so is the
     * progress field.
     */
    private int uploadStatus;
    private int upLoadProgress;
    private boolean checked;
    private String width;
    private String height;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrlStr() {
        return urlStr;
    }

    public void setUrlStr(String urlStr) {
        this.urlStr = urlStr;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public int getUpLoadProgress() {
        return upLoadProgress;
    }

    public void setUpLoadProgress(int upLoadProgress) {
        this.upLoadProgress = upLoadProgress;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
