/*
 * Parameters for saving a share: content, scope and type, the id lists friend_ids, club_ids,
 * workmates_ids, ent_ids and tag_ids, optional book_id, lesson_id and page_num, sound_name and
 * sound_tmp, a video cover file, and a map of attachment entries. putArrFileToParam writes only
 * the map's entries into a RequestParams; none of the other fields are written by this class.
 * Those fields are read through their getters by whoever builds the rest of the request.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;
import com.raltazo.net.http.params.RequestParams;

import java.io.File;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class ShareSaveEntity extends DbEntity implements Serializable {

    /**
     * LinkedHashMap keeps insertion order, so attachment entries reach the request in the order
     * they were added. Callers add entries through getArrayFileMap, which returns this same map
     * object.
     */
    private Map<String, String> arrayFileMap = new LinkedHashMap<>();
    private String book_id;
    private String club_ids;
    private String content;
    private String ent_ids;
    private String friend_ids;
    private String lesson_id;
    private int page_num;
    private String scope;
    private String sound_name;
    private String sound_tmp;
    private String tag_ids;
    private String type;
    /** 视频分享的封面图 */
    private File video_pic;
    private String workmates_ids;

    public Map<String, String> getArrayFileMap() {
        return arrayFileMap;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getClub_ids() {
        return club_ids;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEnt_ids() {
        return ent_ids;
    }

    public String getFriend_ids() {
        return friend_ids;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public int getPage_num() {
        return page_num;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getSound_name() {
        return sound_name;
    }

    public void setSound_name(String sound_name) {
        this.sound_name = sound_name;
    }

    public String getSound_tmp() {
        return sound_tmp;
    }

    public void setSound_tmp(String sound_tmp) {
        this.sound_tmp = sound_tmp;
    }

    public String getTag_ids() {
        return tag_ids;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public File getVideo_pic() {
        return video_pic;
    }

    public String getWorkmates_ids() {
        return workmates_ids;
    }

    public void setVideo_pic(File video_pic) {
        this.video_pic = video_pic;
    }

    /** 附件表（arr_file_tmp[i]、arr_file_name[i] 等）逐项放进请求参数 */
    public void putArrFileToParam(RequestParams params) {
        // Each entry is passed to RequestParams.put as is, key then value, with no filtering. An
        // empty map adds nothing to params.
        for (Map.Entry<String, String> e : arrayFileMap.entrySet()) {
            params.put(e.getKey(), e.getValue());
        }
    }
}
