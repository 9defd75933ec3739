/*
 * Plain serializable holder for one media item's state: local paths for the file, its compressed
 * copy and its cover, a duration, three integer status codes for transcoding, compression and
 * upload, string progress values, a selection flag, and file details kept as strings under
 * snake_case names. Every accessor just reads or writes its field with no checks or conversion, so
 * any value, including null, is stored as given.
 */
package com.raltevia.weixue_rn.model.common;

import java.io.Serializable;

public class MediaDetail implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String coverLocal;//封面的图片地址
    private String path;
    /**
     * Stored as a raw long with no unit conversion anywhere in this class; it stays 0 until set.
     */
    private long duration;
    private int transcodeStatus;
    private int compressStatus;
    /**
     * The constants UPLOADING (1) and UPLOAD_FAILED (2) below sit beside this field; its default 0
     * equals neither of them, so a fresh instance matches no upload state.
     */
    private int uploadStatus;

    private String message;
    /**
     * Its accessors are named isSelect and setSelect, so bean-style tools see a property called
     * select.
     */
    private boolean isSelect;
    /**
     * Progress values are kept as strings, not numbers, so callers format and parse them
     * themselves.
     */
    private String progress ;
    private String compressPath ;
    private String uploadProgress;

    /**
     * Width, height, rotation, timestamp and size are all strings; nothing here parses them, so a
     * caller needing numbers must convert them and handle null or malformed text.
     */
    private String video_w;
    private String video_h;
    private String rotate;
    private String created_at;
    private String file_id;
    private String file_name;
    private String file_size;
    private String file_type;
    private String cover;
    /**
     * Unlike every other field this one is public, so it can be written directly without
     * setVideoURL.
     */
    public String videoURL;//服务器地址


    public String getCoverLocal() {
        return coverLocal;
    }

    public void setCoverLocal(String coverLocal) {
        this.coverLocal = coverLocal;
    }

    public int getTranscodeStatus() {
        return transcodeStatus;
    }

    public void setTranscodeStatus(int transcodeStatus) {
        this.transcodeStatus = transcodeStatus;
    }

    public String getVideo_w() {
        return video_w;
    }

    public void setVideo_w(String video_w) {
        this.video_w = video_w;
    }

    public String getVideo_h() {
        return video_h;
    }

    public void setVideo_h(String video_h) {
        this.video_h = video_h;
    }

    public String getRotate() {
        return rotate;
    }

    public void setRotate(String rotate) {
        this.rotate = rotate;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getCompressStatus() {
        return compressStatus;
    }

    public void setCompressStatus(int compressStatus) {
        this.compressStatus = compressStatus;
    }

    /**
     * Upload state codes; no constants are declared for the transcode or compress statuses.
     */
    public static final int UPLOADING = 1;
    public static final int UPLOAD_FAILED= 2;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(String uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    @Override
    public String toString() {
        // Lists all 21 instance fields; string fields are wrapped in single quotes and nulls print
        // as text, so an unset path shows as path='null'.
        return "MediaDetail{" +
                "path='" + path + '\'' +
                ", duration=" + duration +
                ", transcodeStatus=" + transcodeStatus +
                ", compressStatus=" + compressStatus +
                ", uploadStatus=" + uploadStatus +
                ", message='" + message + '\'' +
                ", isSelect=" + isSelect +
                ", progress='" + progress + '\'' +
                ", compressPath='" + compressPath + '\'' +
                ", uploadProgress='" + uploadProgress + '\'' +
                ", created_at='" + created_at + '\'' +
                ", file_id='" + file_id + '\'' +
                ", file_name='" + file_name + '\'' +
                ", file_size='" + file_size + '\'' +
                ", file_type='" + file_type + '\'' +
                ", cover='" + cover + '\'' +
                ", coverLocal='" + coverLocal + '\'' +
                ", video_w='" + video_w + '\'' +
                ", video_h='" + video_h + '\'' +
                ", rotate='" + rotate + '\'' +
                ", videoURL='" + videoURL + '\'' +
                '}';
    }
}
