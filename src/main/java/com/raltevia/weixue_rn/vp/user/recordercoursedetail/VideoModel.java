/*
 * Holds one video's playback state: its remote url, local path, whether it is playing and how far
 * it has got, plus the course detail and a share source. Only getters and setters exist, and
 * nothing keeps the fields consistent with each other.
 */
package com.raltevia.weixue_rn.vp.user.recordercoursedetail;

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

import java.io.Serializable;

/**
 * Serializing an instance with a detail set requires HttpCourseDetail to be Serializable as well,
 * or writing it fails.
 */
public class VideoModel implements Serializable {
    private String url;//视频url
    private String path;//视频本地path
    /**
     * Defaults to false and changes only through setPlaying.
     */
    private boolean isPlaying;//是否正在播放
    /**
     * Starts at 0; the class stores whatever setCurrentProgress receives without checking its
     * range.
     */
    private int currentProgress;//当前播放进度
    private HttpCourseDetail mDetail;
    private String shareFrom;

    public String getShareFrom() {
        return shareFrom;
    }

    public void setShareFrom(String shareFrom) {
        this.shareFrom = shareFrom;
    }

    public HttpCourseDetail getDetail() {
        return mDetail;
    }

    public void setDetail(HttpCourseDetail detail) {
        mDetail = detail;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }


    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
