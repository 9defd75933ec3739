/*
 * Describes one enterprise lesson: its service, knowledge item, speaker, time, address and
 * learning state, all held as strings. getFriendlyLearningState combines knowledge_type, parsed
 * through LessonDetail.LESSON_TYPE, with the learning_state code to choose a display label. It
 * returns null whenever no combination matches.
 */
package com.raltevia.weixue.entity.enterprise;

import android.text.TextUtils;

import com.raltazo.common.entity.DbEntity;
import com.raltevia.weixue.entity.LessonDetail;

/**
 * 企业号课程
 */
public class Lesson extends DbEntity {

    /* -- 课程状态(未开始、进行中、已参加【已发布】、未参加【已发布】) --*/
    public static final String STATE_NOT_BEGIN = "0";
    /**
     * Compared against learning_state with TextUtils.equals, so a null learning_state matches none
     * of these four codes.
     */
    public static final String STATE_RUNNING = "1";
    public static final String STATE_COMPLETED = "2";
    public static final String STATE_NOT_COMPLETED = "3";

    private String detail_address;
    private String knowledge_id;
    private String knowledge_speaker;
    private String knowledge_type;
    private String learning_state;
    private String serv_id;
    private String serv_name;
    private String start_time;
    private String street_name;
    private String knowledge_name;

    private String thumb;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getServ_id() {
        return serv_id;
    }

    public void setServ_id(String serv_id) {
        this.serv_id = serv_id;
    }

    public String getServ_name() {
        return serv_name;
    }

    public void setServ_name(String serv_name) {
        this.serv_name = serv_name;
    }

    public String getKnowledge_type() {
        return knowledge_type;
    }

    public void setKnowledge_type(String knowledge_type) {
        this.knowledge_type = knowledge_type;
    }

    public String getKnowledge_id() {
        return knowledge_id;
    }

    public void setKnowledge_id(String knowledge_id) {
        this.knowledge_id = knowledge_id;
    }

    public String getKnowledge_speaker() {
        return knowledge_speaker;
    }

    public void setKnowledge_speaker(String knowledge_speaker) {
        this.knowledge_speaker = knowledge_speaker;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStreet_name() {
        return street_name;
    }

    public void setStreet_name(String street_name) {
        this.street_name = street_name;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public String getLearning_state() {
        return learning_state;
    }

    public void setLearning_state(String learning_state) {
        this.learning_state = learning_state;
    }

    public String getKnowledge_name() {
        return knowledge_name;
    }

    public void setKnowledge_name(String knowledge_name) {
        this.knowledge_name = knowledge_name;
    }
    /*-- 友好信息 --*/

    public String getFriendlyLearningState() {

        // Stays null and is returned as null when the type is UNDEFINED, when the state matches
        // none of the four codes, or when a state branch has no case for the parsed type.
        String friendlyState = null;

        // Parsing is handled by LessonDetail.LESSON_TYPE.parseType. Only the VOD, LIVE and OFFLINE
        // cases below produce a label.
        LessonDetail.LESSON_TYPE lesson_type = LessonDetail.LESSON_TYPE.parseType(knowledge_type);

        if (lesson_type != LessonDetail.LESSON_TYPE.UNDEFINED) {

            // For not-begun lessons, VOD gets "未观看", while LIVE and OFFLINE share "未开始".
            if (TextUtils.equals(learning_state, STATE_NOT_BEGIN)) {
                switch (lesson_type) {
                    case VOD:
                        friendlyState = "未观看";
                        break;
                    case LIVE:
                    case OFFLINE:
                        friendlyState = "未开始";
                        break;
                }
            } else if (TextUtils.equals(learning_state, STATE_RUNNING)) {
                // For running lessons, OFFLINE gets "签到" instead of the "进行中" shown for VOD and
                // LIVE. For example, an OFFLINE type with learning_state "1" returns "签到".
                switch (lesson_type) {
                    case VOD:
                    case LIVE:
                        friendlyState = "进行中";
                        break;
                    case OFFLINE:
                        friendlyState = "签到";
                        break;
                }
            } else if (TextUtils.equals(learning_state, STATE_COMPLETED)) {
                // For completed lessons, OFFLINE gets "未签到" while VOD and LIVE get "已完成".
                switch (lesson_type) {
                    case VOD:
                    case LIVE:
                        friendlyState = "已完成";
                        break;
                    case OFFLINE:
                        friendlyState = "未签到";
                        break;
                }
            } else if (TextUtils.equals(learning_state, STATE_NOT_COMPLETED)) {
                // State "3" gives "未完成" for any defined type, without checking the lesson type.
                friendlyState = "未完成";
            }
        }

        return friendlyState;

    }
}
