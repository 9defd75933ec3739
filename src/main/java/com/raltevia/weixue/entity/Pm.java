/*
 * Models a private message for one-to-one or group chat, mapped by ORMLite to the pm table, with
 * card and recommendation fields inherited from ServiceCardEntity. Only fields marked
 * @DatabaseField are stored; the display time, temp path, sync id, own-message flag, send status
 * and collapsed state live only in memory. While a message is being sent, a PmSave holds the
 * receiver, group or enterprise id along with the upload data it inherits from Post.PostSave.
 * PmSave and the audio play state are transient, so Java serialization drops them.
 */
package com.raltevia.weixue.entity;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.raltevia.weixue.entity.model.AudioPlayInfo;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.FaceTextUtils;
import com.raltevia.weixue.utils.PinyinUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.StringUtils;

import java.io.Serializable;
import java.util.Date;

/**
 * 私信（单聊、群聊）。收到的私信连同附件存在本地库。
 */
@DatabaseTable(tableName = "pm")
public class Pm extends ServiceCardEntity implements Serializable {

    /**
     * The database assigns this key on insert, so a Pm built in memory has 0 here until it is
     * saved.
     */
    @DatabaseField(columnName = "local_id", generatedId = true)
    private int local_id;
    /**
     * Indexed column, which speeds queries that filter on msg_id.
     */
    @DatabaseField(columnName = "msg_id", index = true)
    private int msg_id;
    @DatabaseField(columnName = "pm_id")
    private int pm_id;
    @DatabaseField(columnName = "user_id")
    private int user_id;
    @DatabaseField(columnName = "name")
    private String name;
    @DatabaseField(columnName = "photo")
    private String photo;
    /** 见 ShareTypeConstants.MSG_TYPES */
    @DatabaseField(columnName = "type")
    private String type;
    @DatabaseField(columnName = "text", dataType = DataType.LONG_STRING)
    private String text;
    @DatabaseField(columnName = "send_time")
    private String send_time;
    @DatabaseField(columnName = "group_id")
    private int group_id;
    /**
     * Stored as a foreign key to an Attachment row; foreignAutoRefresh makes ORMLite load the full
     * Attachment when the Pm is read, and receiveUser below works the same way with User.
     */
    @DatabaseField(columnName = "file", foreign = true, foreignAutoRefresh = true)
    private Attachment file;
    @DatabaseField(columnName = "receive_user", foreign = true, foreignAutoRefresh = true)
    private User receiveUser;

    /**
     * Not persisted; getTime prefers it over send_time when it is non-empty.
     */
    private String time;
    private String temp_file_path;
    private int sync_id;
    /** 1 自己发出的 */
    private int isComMeg;
    /** 发送状态：0 失败，1 成功，2 发送中 */
    private int status = 1;
    /**
     * Messages start collapsed, and only setCollapsed changes this.
     */
    private boolean collapsed = true;
    /**
     * Transient: set while sending and dropped by serialization, so a deserialized message returns
     * null here.
     */
    private transient PmSave pmSave;
    private transient AudioPlayInfo audioPlayInfo;

    /**
     * 发送中的私信：接收人、群或企业
     */
    public static class PmSave extends Post.PostSave {
        /**
         * Target of the outgoing message: a receiver, a group or an enterprise id; ids that are
         * not set stay 0.
         */
        private int receiver_id;
        private int group_id;
        private int ent_id;

        public int getReceiver_id() {
            return receiver_id;
        }

        public void setReceiver_id(int receiver_id) {
            this.receiver_id = receiver_id;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public int getEnt_id() {
            return ent_id;
        }

        public void setEnt_id(int ent_id) {
            this.ent_id = ent_id;
        }
    }

    public int getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public void setPm_id(int pm_id) {
        this.pm_id = pm_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 菜单用的类型：0 文字，1 图片，2 视频，3 语音，12 名片，其余为 4
     */
    public int getPm_type() {
        // A non-empty card name wins over the type string, so a card message reports 12 whatever
        // its type.
        if (!StringUtils.isEmpty(getCard_name())) {
            return 12;
        }
        if (ShareTypeConstants.MSG_TYPES[0].equals(type)) {
            return 0;
        }
        if (ShareTypeConstants.MSG_TYPES[1].equals(type)) {
            return 1;
        }
        if (ShareTypeConstants.MSG_TYPES[3].equals(type)) {
            // The mapping crosses the indices: MSG_TYPES[3] gives 2 (video) and MSG_TYPES[2] gives
            // 3 (voice).
            return 2;
        }
        if (ShareTypeConstants.MSG_TYPES[2].equals(type)) {
            return 3;
        }
        // Any type not matched above gives 4.
        return 4;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** 正文，表情换成图 */
    public SpannableString getTextWorked(Context context) {
        // Null, empty or whitespace-only text returns an empty spannable without calling either
        // converter.
        if (text == null || TextUtils.isEmpty(text.trim())) {
            return new SpannableString("");
        }
        // PinyinUtils.convert runs first, so the face conversion works on its output rather than
        // on the raw text.
        return FaceTextUtils.convertFace(context, PinyinUtils.convert(text), null);
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(Date date) {
        // Takes a Date and stores it as a string through DateUtils.format, so send_time is text
        // both in memory and in its column.
        this.send_time = DateUtils.format(date);
    }

    public String getTime() {
        // Falls back to send_time when time is null or empty; since time is never stored, a
        // message read from the database shows its send time.
        return StringUtils.isEmpty(time) ? send_time : time;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public Attachment getFile() {
        return file;
    }

    public void setFile(Attachment file) {
        this.file = file;
    }

    public void setReceiveUser(User receiveUser) {
        this.receiveUser = receiveUser;
    }

    public String getTemp_file_path() {
        return temp_file_path;
    }

    public int getSync_id() {
        return sync_id;
    }

    public void setIsComMeg(int isComMeg) {
        this.isComMeg = isComMeg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public PmSave getPmSave() {
        return pmSave;
    }

    public void setPmSave(PmSave pmSave) {
        this.pmSave = pmSave;
    }

    public AudioPlayInfo getAudioPlayInfo() {
        return audioPlayInfo;
    }

    public void setAudioPlayInfo(AudioPlayInfo audioPlayInfo) {
        this.audioPlayInfo = audioPlayInfo;
    }
}
