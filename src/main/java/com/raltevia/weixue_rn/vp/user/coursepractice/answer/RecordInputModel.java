/*
 * Collects what a user has entered for a clock-in (text, image uploads, voice items, videos and
 * links) behind simple accessors. Two methods count entries that have neither an existing local
 * file nor a remote URL, store each count in a field and return it.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.answer;

import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.FileTool;
import com.raltevia.weixue_rn.global.upload.bean.MediaUploadBean;
import com.raltevia.weixue_rn.model.common.MediaDetail;

import java.util.List;

public class RecordInputModel {


    /**
     * oneVideo is kept apart from videoList and is not counted by getNoUseVideoResourse.
     */
    private MediaDetail oneVideo;//单独使用视频时。

    public MediaDetail getOneVideo() {
        return oneVideo;
    }

    public void setOneVideo(MediaDetail oneVideo) {
        this.oneVideo = oneVideo;
    }

    private List<VoiceModel> voiceList;

    public List<VoiceModel> getVoiceList() {
        return voiceList;
    }

    public void setVoiceList(List<VoiceModel> voiceList) {
        this.voiceList = voiceList;
    }

    private List<MediaDetail> videoList;

    public List<MediaDetail> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<MediaDetail> videoList) {
        this.videoList = videoList;
    }

    /**
     * 没有使用到的资源
     */
    int noUseResource = 0;
    /**
     * 没有使用到的视频资源
     */
    int noUseVideoResource = 0;

    /**
     * Returns the last stored count without rechecking any files; getNoUseResourse recomputes it.
     */
    public int getNoUseResource() {
        return noUseResource;
    }

    public void setNoUseResource(int noUseResource) {
        this.noUseResource = noUseResource;
    }

    /**
     * 打卡内容
     */
    private String content;
    /**
     * 打卡图片
     */
    private List<MediaUploadBean> imageList;

    /**
     * 打卡内容
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<MediaUploadBean> getImageList() {
        return imageList;
    }

    private List<String> linkList;

    public void setLinkList(List<String> linkList) {
        this.linkList = linkList;
    }

    public List<String> getLinkList() {
        return linkList;
    }

    public void setImageList(List<MediaUploadBean> imageList) {
        this.imageList = imageList;
    }

    public RecordInputModel() {
    }

    /**
     * Leaves oneVideo, videoList and linkList null.
     */
    @Deprecated
    public RecordInputModel(List<VoiceModel> voiceList, String content, List<MediaUploadBean> imageList) {
        this.voiceList = voiceList;
        this.content = content;
        this.imageList = imageList;
    }

    @Override
    public String toString() {
        // Leaves out oneVideo, linkList and noUseVideoResource.
        return "RecordInputModel{" +
                "voiceList=" + voiceList +
                ", content='" + content + '\'' +
                ", imageList=" + imageList +
                ", videoList=" + videoList +
                ", noUseResource=" + noUseResource +
                '}';
    }

    /**
     * An image counts as unused when its path is empty or names no existing file, and its URL is
     * also empty. Take three images: one existing local file, one with only a URL, and one whose
     * file is missing and which has no URL; the result is 1. The backward loop only counts, so
     * order does not change the result, and a list that Pub.isListExists rejects gives 0.
     */
    public int getNoUseResourse() {
        // 查看有哪些图片没有使用到，倒序
        noUseResource = 0;
        if (Pub.isListExists(imageList)) {
            for (int i = imageList.size() - 1; i >= 0; i--) {
                if ((TextUtils.isEmpty(imageList.get(i).getPath()) || !FileTool.isFileExists(imageList.get(i).getPath()))
                        && TextUtils.isEmpty(imageList.get(i).getUrl())) {
                    noUseResource++;
                }
            }
        }
        return noUseResource;
    }


    /**
     * Applies the same rule to videoList, using getVideoURL as the remote source and storing the
     * count in noUseVideoResource; oneVideo is not included.
     */
    public int getNoUseVideoResourse() {
        // 查看有哪些视频没有使用到，倒序
        noUseVideoResource = 0;
        if (Pub.isListExists(videoList)) {
            for (int i = videoList.size() - 1; i >= 0; i--) {
                if ((TextUtils.isEmpty(videoList.get(i).getPath()) || !FileTool.isFileExists(videoList.get(i).getPath()))
                        && TextUtils.isEmpty(videoList.get(i).getVideoURL())) {
                    noUseVideoResource++;
                }
            }
        }
        return noUseVideoResource;
    }
}
