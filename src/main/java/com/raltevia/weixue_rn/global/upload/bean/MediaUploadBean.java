/*
 * Holds one media item in an upload list: its kind, local path or file, cover paths, server url
 * with a derived full url, and upload progress and failure state. The kind is set by every
 * constructor and also returned as the list item type, so images, camera entries and videos can
 * use different item layouts. The other values are filled in later through setters as the item is
 * picked and uploaded.
 */
package com.raltevia.weixue_rn.global.upload.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.File;

public class MediaUploadBean implements MultiItemEntity {
    // 1图像 2拍照 3 视频
    public static final int IMAGE = 1;
    public static final int CAMERA = 2;
    public static final int VIDEO = 3;
    /**
     * Public and returned unchanged by getItemType, so changing it also changes which item layout
     * the adapter uses for this entry.
     */
    public int type;
    // 本地地址
    private String path;
    // 封面url 服务器返回的
    private String cover;
    // 封面 未做处理
    private String coverLocal;
    // 上传进度
    public int uploadProgress;
    // 失败
    public boolean isUploadFailed;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCoverLocal() {
        return coverLocal;
    }

    public void setCoverLocal(String coverLocal) {
        this.coverLocal = coverLocal;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public boolean isUploadFailed() {
        return isUploadFailed;
    }

    public void setUploadFailed(boolean uploadFailed) {
        isUploadFailed = uploadFailed;
    }

    /**
     * Set only by the File constructor or setFile, so an item built from a path or from the type
     * alone has a null file.
     */
    public File file;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public MediaUploadBean(int type, File file) {
        this.type = type;
        this.file = file;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public MediaUploadBean(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public MediaUploadBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    // 完整地址
    private String fullUrl;

    /**
     * Besides storing url, this is the only place fullUrl is set, by prefixing a fixed host; a
     * null url therefore yields the host followed by the text "null".
     */
    public void setUrl(String url) {
        this.url = url;
        this.fullUrl = "http://res.mediahost.example" + url;
    }

    /**
     * Returns the same value as getType, so IMAGE, CAMERA and VIDEO double as adapter view types.
     */
    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public String toString() {
        return "MediaUploadBean{" +
                "type=" + type +
                ", path='" + path + '\'' +
                ", cover='" + cover + '\'' +
                ", coverLocal='" + coverLocal + '\'' +
                ", uploadProgress=" + uploadProgress +
                ", isUploadFailed=" + isUploadFailed +
                ", file=" + file +
                ", url='" + url + '\'' +
                ", fullUrl='" + fullUrl + '\'' +
                '}';
    }
}
