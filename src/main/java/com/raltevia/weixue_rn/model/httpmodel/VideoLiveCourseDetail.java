/*
 * Extends HttpCourseDetail with fields for a live or recorded course. These cover screen
 * orientation, approval and recording-quality codes as ints, and chat, group and recording
 * identifiers as strings. The course also carries a play URL and a datum list of DatumBean
 * entries. DatumBean stores per-item id, load and current flags, a lock value, a path and a
 * ppt_id. Every member is a plain getter and setter pair, and values are stored and returned
 * unchanged.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.util.List;

//VideoLiveCourseDetail直播课程的类type1,2,3:直播 4:视频 5:音频 6:ppt 7:考试 8:文档 9:调查 10:图文
public class VideoLiveCourseDetail extends HttpCourseDetail{


    /**
     * create_user : 151105095241541807
     * can_send_msg : disable
     * start_remaining_time : 0
     * group_id : 151216025640064000
     * im_group_id : Q3IB46HBF
     * record_file_id : 160122034537402495
     * datum : [{"id":"160122034307501681","is_load":"y","is_current":"y"},{"id":"1","is_load":"n","is_current":"n"},{"id":"","is_load":"n","is_current":"n"}]
     */
    private String guest_type;
    /**
     * As an int this defaults to 0 if never set, which matches neither 1 nor -1 from the codes
     * listed.
     */
    private int screen;//是否是横屏 1:横屏 -1：竖屏
    /**
     * An unset value defaults to 0, which reads as not approved under the codes above.
     */
    private int approve;//是否审核 1：是 0：否
    /**
     * An unset int is 0, which under this list means 360p rather than -1 for the system default.
     */
    private int record;//是否录制:
							//-1-系统默认，
							//0-360p，流畅清晰度
							//1-480p，标清清晰度
							//2-720p，高清清晰度
							//3-1080p，超清清晰度

    private String create_user;
    /**
     * Kept as a string; the sample value is "disable", so checks must compare text, not a boolean.
     */
    private String can_send_msg;
    /**
     * Int that defaults to 0, the same value the sample shows.
     */
    private int start_remaining_time;
    private String group_id;
    private String im_group_id;
    private String record_file_id;
    private String play_url;

    public String getGuest_type() {
        return guest_type;
    }

    public void setGuest_type(String guest_type) {
        this.guest_type = guest_type;
    }

    public int getScreen() {
        return screen;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }

    public int getApprove() {
        return approve;
    }

    public void setApprove(int approve) {
        this.approve = approve;
    }

    public int getRecord() {
        return record;
    }

    public void setRecord(int record) {
        this.record = record;
    }

    /**
     * The sample shows three entries. Exactly one has is_load and is_current set to "y", and one
     * entry has an empty id, so code walking this list should not assume every id is non-empty.
     */
    private List<DatumBean> datum;

    public String getCreate_user() {
        return create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public String getCan_send_msg() {
        return can_send_msg;
    }

    public void setCan_send_msg(String can_send_msg) {
        this.can_send_msg = can_send_msg;
    }

    public int getStart_remaining_time() {
        return start_remaining_time;
    }

    public void setStart_remaining_time(int start_remaining_time) {
        this.start_remaining_time = start_remaining_time;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getIm_group_id() {
        return im_group_id;
    }

    public void setIm_group_id(String im_group_id) {
        this.im_group_id = im_group_id;
    }

    public String getRecord_file_id() {
        return record_file_id;
    }

    public void setRecord_file_id(String record_file_id) {
        this.record_file_id = record_file_id;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public List<DatumBean> getDatum() {
        return datum;
    }

    public void setDatum(List<DatumBean> datum) {
        this.datum = datum;
    }

    /**
     * The flags is_load and is_current hold strings such as "y" and "n", so tests must compare
     * against those strings.
     */
    public static class DatumBean {
        /**
         * id : 160122034307501681
         * is_load : y
         * is_current : y
         */

        private String id;
        private String is_load;
        private String is_current;
        /**
         * lock, path and ppt_id do not appear in the sample above, and they stay null when absent.
         */
        private String lock;
        private String path;
        private String ppt_id;

        public String getPpt_id() {
            return ppt_id;
        }

        public void setPpt_id(String ppt_id) {
            this.ppt_id = ppt_id;
        }

        public String getLock() {
            return lock;
        }

        public void setLock(String lock) {
            this.lock = lock;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_load() {
            return is_load;
        }

        public void setIs_load(String is_load) {
            this.is_load = is_load;
        }

        public String getIs_current() {
            return is_current;
        }

        public void setIs_current(String is_current) {
            this.is_current = is_current;
        }
    }

    /**
     * Declared after the nested class, this sits alongside record_file_id as a separate string.
     * Neither field is derived from the other.
     */
    private String record_file_url;

    public String getRecord_file_url() {
        return record_file_url;
    }

    public void setRecord_file_url(String record_file_url) {
        this.record_file_url = record_file_url;
    }
}
