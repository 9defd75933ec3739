/*
 * Training session detail with three parts: plain fields read through getters, a STATUS enum that
 * Gson maps from either the constant name or a digit string, and User entries that also act as
 * BookReaderAdapter photo items so the attendee list can be shown by that adapter. getStatus never
 * returns null because it falls back to NONE.
 */
package com.raltevia.weixue.entity.enterprise;

import com.google.gson.annotations.SerializedName;
import com.raltazo.common.entity.DbEntity;
import com.raltevia.weixue.adapter.base.BookReaderAdapter;

import java.io.Serializable;
import java.util.List;

public class TrainingDetail extends DbEntity implements Serializable {

    private String address;
    private String description;
    private String end_time;
    private String join_type;
    private String speaker;
    private String start_time;
    private STATUS status;
    private String title;
    private List<User> user;
    /**
     * A primitive count, 0 when absent; nothing here ties it to the size of the user list.
     */
    private int user_num;
    private boolean publicTraining;

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getJoin_type() {
        return join_type;
    }

    public String getSpeaker() {
        return speaker;
    }

    public String getStart_time() {
        return start_time;
    }

    /** 报名/签到状态；服务端没给或不认识时为 NONE */
    public STATUS getStatus() {
        return status == null ? STATUS.NONE : status;
    }

    public String getTitle() {
        return title;
    }

    public List<User> getUser() {
        return user;
    }

    public int getUser_num() {
        return user_num;
    }

    public boolean isPublicTraining() {
        return publicTraining;
    }

    /** 培训的状态，服务端以名称或序号（0 起）给出 */
    public enum STATUS {
        /**
         * For example, JSON "5" and "FULL" both become FULL, whose description is 名额已满. The digit
         * mapping comes from each alternate, not from the position of the constant, so reordering
         * constants leaves it unchanged.
         */
        @SerializedName(value = "NOT_ENROLL", alternate = {"0"})
        NOT_ENROLL("未报名"),
        @SerializedName(value = "ALREADY_ENROLL", alternate = {"1"})
        ALREADY_ENROLL("已报名"),
        @SerializedName(value = "NOT_BEGIN", alternate = {"2"})
        NOT_BEGIN("未开始"),
        @SerializedName(value = "NOT_SIGN", alternate = {"3"})
        NOT_SIGN("未签到"),
        @SerializedName(value = "ALREADY_SIGN", alternate = {"4"})
        ALREADY_SIGN("已签到"),
        @SerializedName(value = "FULL", alternate = {"5"})
        FULL("名额已满"),
        @SerializedName(value = "IN_WORK", alternate = {"6"})
        IN_WORK("进行中"),
        @SerializedName(value = "FINISH", alternate = {"7"})
        FINISH("已结束"),
        /** 没有状态：不显示 */
        NONE("");

        /**
         * Final and set once per constant, so a description cannot change at run time.
         */
        private final String description;

        STATUS(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }

    /** 参加培训的人；签到的人头像显示为选中 */
    public static class User extends DbEntity implements Serializable, BookReaderAdapter.PhotoItem {
        private String user_id;
        private String name;
        private String photo;
        private String sign_status;

        /** 是否已签到（"1"） */
        public boolean getSign_status() {
            // Any other value, including null and "0", counts as not signed.
            return "1".equals(sign_status);
        }

        @Override
        public String getPhoto() {
            return photo;
        }

        @Override
        public CharSequence getTitle() {
            return name;
        }

        @Override
        public CharSequence getSubtitle() {
            // An attendee has no second line of text, so the adapter receives null.
            return null;
        }

        @Override
        public String getId() {
            // user_id serves as the item id that PhotoItem requires.
            return user_id;
        }
    }
}
