/*
 * Holds one audio clip for an answer: its remote url or local path, duration in seconds, display
 * name and size, plus playback and upload state the UI updates through setters. Playback position
 * is kept in milliseconds and formatted on demand. Duration is turned into display strings and
 * into a bar length that grows with duration, capped at 120 seconds. Identity for equals and
 * hashCode is the path when one is present, otherwise the url. playState and is_prepare are
 * transient, so they start again at their defaults after deserialization.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.answer;

import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.TimeUtils;

import java.io.File;
import java.io.Serializable;
import java.util.Objects;

public class VoiceModel  implements Serializable {

    protected int maxSeekBarProgress;

    public int getCurrentDuration() {
        return currentDuration;
    }

    public int getMaxSeekBarProgress() {
        return maxSeekBarProgress;
    }

    public void setMaxSeekBarProgress(int maxSeekBarProgress) {
        this.maxSeekBarProgress = maxSeekBarProgress;
    }

    public void setCurrentDuration(int currentDuration) {
        this.currentDuration = currentDuration;
    }
    public String getCurrentStringDuration() {
        // Converts currentDuration from milliseconds to whole seconds by integer division before
        // formatting, so 65500 becomes 65; the stored currentStringDuration is not read here.
        return TimeUtils.secToTime(currentDuration / 1000);
    }
    public void setCurrentStringDuration(String currentStringDuration) {
        this.currentStringDuration = currentStringDuration;
    }

    public int getSeekBarProgress() {
        return seekBarProgress;
    }

    public void setSeekBarProgress(int seekBarProgress) {
        this.seekBarProgress = seekBarProgress;
    }

    /**
     * Current playback position in milliseconds, as getCurrentStringDuration divides it by 1000.
     */
    private int currentDuration;
    private String currentStringDuration="00:00:00";
    protected int seekBarProgress;

    public void setStringDuration(String stringDuration) {
        this.stringDuration = stringDuration;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public int uploadProgress;//上传进度
    public boolean isUploadFailed;//上传失败

    public boolean isUploadFailed() {
        return isUploadFailed;
    }

    public void setUploadFailed(boolean uploadFailed) {
        isUploadFailed = uploadFailed;
    }

    class UploadStatus {

    }

    /**
     * Values used for playState; STATE_INIT is also the int default, so a new or deserialized
     * model reads as initial.
     */
    public static final int STATE_INIT = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSE = 2;
    private transient int playState;

    public boolean isIs_prepare() {
        return is_prepare;
    }

    public void setIs_prepare(boolean is_prepare) {
        this.is_prepare = is_prepare;
    }

    private transient boolean is_prepare = false;

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    /**
     * 音频时长
     */
    private double duration;
    /**
     * 远端/本地音频路径
     */
    private String url;
    /**
     * 本地音频路径
     */
    private String path;
    /**
     * 文件对象
     */
    private java.io.File file;
    private String size;
    private String name;
    /**
     * 时长
     */
    public String stringDuration = "";




    /**
     * 设置音频时长
     *
     * @param duration 时长
     */
    public void setDuration(double duration) {
        this.duration = duration;

    }

    /**
     * 获取原始音频url
     * @return 音频url
     */
    public String getShortUrl() {
        // Returns the stored url as is, turning null into an empty string.
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return "";
    }
    /**
     * 获取带域名的音频url
     * @return 音频url
     */
    public String getUrl() {
        // A null or empty url yields an empty string rather than a bare host.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Any url starting with "http", including "https", is already absolute; anything else,
        // such as "/a.mp3", is appended to the fixed host prefix below.
        if (!url.startsWith("http")) {
            return "http://res.media.example" + url;
        } else {
            return url;
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }
    private String sort;

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
    public VoiceModel(String url) {
        this.url = url;
    }
    public VoiceModel() {
    }
    /**
     * The int duration widens to the double field; file, name and size stay null.
     */
    public VoiceModel(int duration, String url, String path) {
        this.duration = duration;
        this.url = url;
        this.path = path;
    }
    public VoiceModel(String url, double duration) {
        this.url = url;
        this.duration = duration;
    }
    public String getName() {
        return name;
    }

    /**
     * 显示的文件名
     *
     * @param name 名称
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    /**
     * 文件大小
     *
     * @param size 大小
     */
    public void setSize(String size) {
        this.size = size;
    }



    public java.io.File getFile() {
        // Builds a new File from path on each call, so the result depends only on path and is null
        // when path is null or empty.
        if (!TextUtils.isEmpty(this.path)) {
            try {
                return new File(this.path);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public void setFile(java.io.File file) {
        this.file = file;
    }

    public String getPath() {
        return path;
    }

    /**
     * 文件地址
     *
     * @param path 文件地址
     */
    public void setPath(String path) {
        this.path = path;
    }

    public double getDuration() {
        return duration;
    }
    public String getStringDurationLong() {
        // Returns any cached stringDuration, which may be the record format stored by
        // getRecordStringDuration. Otherwise it formats the whole seconds of duration, truncating
        // 75.8 to 75, and leaves the cache empty so the next call formats again.
        if (!TextUtils.isEmpty(this.stringDuration)) {
            return stringDuration;

        } else {
            String s = TimeUtils.secToTime((int) duration);
            stringDuration = "";
            return s;
        }
    }
    public String getRecordStringDuration() {
        // A non-empty stringDuration wins, so after the first call the cached text is returned
        // even if duration later changes.
        if (!TextUtils.isEmpty(this.stringDuration)) {
            return stringDuration;

        } else {
            String s;
            // Only durations strictly above 60 split into minutes; exactly 60 takes the else
            // branch and shows 0 minutes with 60 seconds.
            if (duration > 60) {
                // For duration 75, floor(75/60) gives 1 minute, 1*60 = 60 is subtracted, and the
                // seconds part is built from 15. The minute text is parsed back with Pub.getInt,
                // so the subtraction uses the same value that is shown.
                String i = Pub.decimalFormat0Left0(Math.floor(duration / 60f));
                int i1 = Pub.getInt(i) * 60;
                s = i + "'" + Pub.decimalFormat0Left0(duration - i1) + "''";

            } else {
                s = "0'" + Pub.decimalFormat0Left0(duration) + "''";

            }
            // Caching the result here also changes what getStringDurationLong and
            // getStringDuration return afterwards.
            stringDuration = s;
            return s;
        }
    }
    public String getStringDuration() {
        // Same as getStringDurationLong, including its use of a cached stringDuration.
        return getStringDurationLong();
    }

    public double getContainerLength(float containerMaxLength) {
        // Length starts at two thirds of the maximum and grows linearly with duration up to 120
        // seconds. With maximum 300 and duration 60, 200 + 60 * 100 / 120 gives 250, and any
        // duration of 120 or more gives the full 300.
        float m = containerMaxLength / 3f;
        double containerLength = 2 * m;
        double durationTemp=duration;
        if (duration > 120) {
          durationTemp=120;
        }
        return containerLength + durationTemp * (containerMaxLength - containerLength) / 120d;
    }

    /**
     *         5分之3
     */
    public double getContainerLengthSmall(float containerMaxLength) {
        // Same scheme with a base of three fifths: maximum 300 and duration 30 give 180 + 30 * 120
        // / 120 = 210.
        float containerLength = 3f * containerMaxLength / 5f;
        double durationTemp=duration;
        if (duration > 120) {
            durationTemp=120;
        }
        return containerLength + durationTemp * (containerMaxLength - containerLength) / 120d;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VoiceModel that = (VoiceModel) o;
        // Identity is the path when either object's path is non-empty, otherwise the url.
        if (!TextUtils.isEmpty(path) || !TextUtils.isEmpty(that.path)){
            return Objects.equals(path, that.path);
        }else {
            return Objects.equals(url, that.url);
        }
    }
    @Override
    public int hashCode() {
        // Matches equals: objects equal by a non-empty path share its hash, and objects with empty
        // paths compare by url and hash the url the same way.
        return !TextUtils.isEmpty(path) ? path.hashCode() : Objects.hashCode(url);
    }
    @Override
    public String toString() {
        // Includes the transient playback fields, so the text shows live state that serialization
        // drops.
        return "VoiceModel{" +
                "maxSeekBarProgress=" + maxSeekBarProgress +
                ", currentDuration=" + currentDuration +
                ", currentStringDuration='" + currentStringDuration + '\'' +
                ", seekBarProgress=" + seekBarProgress +
                ", uploadProgress=" + uploadProgress +
                ", isUploadFailed=" + isUploadFailed +
                ", playState=" + playState +
                ", is_prepare=" + is_prepare +
                ", duration=" + duration +
                ", url='" + url + '\'' +
                ", path='" + path + '\'' +
                ", file=" + file +
                ", size='" + size + '\'' +
                ", name='" + name + '\'' +
                ", stringDuration='" + stringDuration + '\'' +
                '}';
    }
}
