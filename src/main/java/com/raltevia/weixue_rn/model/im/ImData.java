/*
 * Models one chat message in a course: its kind, its payload in ImExt, its sender in ImUser, and
 * command codes for live-class events. Three constructors build outgoing text, image and voice
 * messages. Each one puts the content into a new ImExt and records the sender, while the
 * no-argument constructor leaves every field to the setters. Several getters prefer the message's
 * own field and fall back to from_user or ext, returning "" when those are null. Two transient
 * fields hold local audio playback state, which serializers that honour the transient modifier
 * leave out.
 */
package com.raltevia.weixue_rn.model.im;

import com.raltevia.common.base.Pub;

public class ImData {

    /**
     * These are values for type. Codes 0 to 3 are content kinds and 11 and up are commands. The
     * codes jump from 16 to 20, so 17 to 19 have no constant.
     */
    public static final int IM_TYPE_TEXT = 0; // 文字
    public static final int IM_TYPE_IMG = 1; // 图片
    public static final int IM_TYPE_VOICE = 2; // 语音
    public static final int IM_TYPE_VIDEO = 3; // 视频
    public static final int IM_TYPE_COMMAND_START = 11; // 开始直播
    public static final int IM_TYPE_COMMAND_FINISH = 12; // 结束直播
    public static final int IM_TYPE_COMMAND_ONLINE= 13; // 在线用户数量
    public static final int IM_TYPE_COMMAND_WHO_IN_ROOM = 14; // 服务端返回进入房间的所有用户
    public static final int IM_TYPE_COMMAND_UNLOCK_PPT = 15;// 老师 解锁某一页ppt
    public static final int IM_TYPE_COMMAND_CAN_REPLAY = 16; // 可以回放
    public static final int IM_TYPE_COMMAND_LOCK_PPT = 20;// 老师 锁定某一页ppt
    public static final int IM_TYPE_COMMAND_UNLOCK_ALL_PPT = 21;// 老师 解锁全部ppt
    public static final int IM_TYPE_COMMAND_LOCK_ALL_PPT= 22;// 老师 锁定全部ppt
    public static final int IM_TYPE_COURSE_REST = 23;// 老师 课程休息一下
    public static final int IM_TYPE_COURSE_RESTART = 24;// 老师 课程继续
    public static final int IM_TYPE_RECALL_MESSAGE = 25;// 消息撤回
    /**
     * comment_type uses its own codes, separate from type. Note that 0 means both IM_TYPE_TEXT and
     * IM_COMMENT_TYPE_TEACHER.
     */
    public static final int IM_COMMENT_TYPE_TEACHER = 0;//老师点评
    public static final int IM_COMMENT_TYPE_COMMENT = 1;//普通留言
    public static final int IM_COMMENT_TYPE_QUESTION = 2;//问答


    /**
     * This value only grows, because setMaxListenProgress ignores any smaller value.
     */
    private int maxListenProgress = 0; // 音频 最大播放进度
    protected String msg_content;
    private int type;
    private int comment_type;
    private String created_at;
    private String customer_id;
    /**
     * from_user and ext are package-private and may be null. The getters below check for null
     * before each use.
     */
    ImUser from_user;
    ImExt ext;
    private String avatar;
    private String group_id;
    private String msg_id;
    private String nickname;
    private String online;
    private String content;
    private String is_read;
    private transient int is_playing = 0; // 音频 是否正在播放
    private transient boolean is_prepare = false; // 音频 是否准备
    private String group_type;
    private String duration;
    private Long datum_id;
    private String course_id;

    public ImData() {
    }

    // 发送 消息 传递的对象
    public ImData(ImUser fromUser, String content, String course_id) {
        // In a text message the text goes into ext, not into content, so content and nickname stay
        // null.
        this.course_id = course_id;
        this.type = IM_TYPE_TEXT;
        ImExt ext = new ImExt();
        ext.setText(content);
        setExt(ext);
        setFrom_user(fromUser);
    }
    // 发送 图片 传递的对象
    public ImData(ImUser fromUser, String content, String width, String height, String course_id) {
        // In an image message the content argument becomes ext's src, and width and height are
        // kept in ext as strings.
        this.type = IM_TYPE_IMG;
        this.course_id = course_id;
        ImExt ext = new ImExt();
        ext.setSrc(content);
        ext.setHeight(height);
        ext.setWidth(width);
        setExt(ext);
        setFrom_user(fromUser);
    }
    // 发送 语音 传递的对象
    public ImData(ImUser fromUser, String content, String course_id, int voice_length) {
        this.course_id = course_id;
        this.type = IM_TYPE_VOICE;
        ImExt ext = new ImExt();
        // voice_length is stored in ext as text, so 5 becomes "5", which getDurationString then
        // shows as "5″".
        ext.setDuration(String.valueOf(voice_length));
        ext.setSrc(content);
        setExt(ext);
        setFrom_user(fromUser);
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getGroup_type() {
        return group_type;
    }

    public void setGroup_type(String group_type) {
        this.group_type = group_type;
    }

    public Long getDatum_id() {
        return datum_id;
    }

    public void setDatum_id(Long datum_id) {
        this.datum_id = datum_id;
    }

    public String getAvatar() {
        // The message's own avatar wins. Only when it is empty is the sender's returned as is, and
        // with no sender the result is "".
        if (Pub.isStringNotEmpty(avatar)) {
            return avatar;
        }

        if (from_user == null) {
            return "";
        }

        return from_user.getAvatar();
    }

    public int getMaxListenProgress() {
        return maxListenProgress;
    }

    public void setMaxListenProgress(int maxListenProgress) {
        // Keeps the maximum. With 30 stored, a call with 20 leaves 30 and a call with 45 stores
        // 45. There is no way here to lower it back to 0.
        if (this.maxListenProgress < maxListenProgress) {
            this.maxListenProgress = maxListenProgress;
        }
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public ImUser getFrom_user() {
        return from_user;
    }

    public void setFrom_user(ImUser from_user) {
        this.from_user = from_user;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public ImExt getExt() {
        return ext;
    }

    public void setExt(ImExt ext) {
        this.ext = ext;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public int getComment_type() {
        return comment_type;
    }

    public void setComment_type(int comment_type) {
        this.comment_type = comment_type;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getName() {
        // Same fallback order as getAvatar: the message's own nickname first, then the sender's,
        // then "" when there is no sender.
        if (Pub.isStringNotEmpty(nickname)) {
            return nickname;
        }

        if (from_user == null) {
            return "";
        }

        return from_user.getNickname();
    }

    public String getExtDuration() {
        // Returns ext's duration unchanged, so unlike getDurationString it adds no mark. Only a
        // null ext is mapped to "".
        if (ext == null) {
            return "";
        }
        return ext.getDuration();
    }

    public String getDurationString() {
        if (ext == null) {
            return "";
        }
        // An empty duration gives "" so that no bare mark is shown. Otherwise ″ is appended, so
        // "12" becomes "12″".
        if (Pub.isStringEmpty(ext.getDuration())) {
            return "";
        }
        return ext.getDuration() + "″";
    }

    public String getVoiceUrl() {
        if (ext == null) {
            return "";
        }
        // The source is returned only for voice messages. An image message also keeps its address
        // in ext's src, but it gets "" here.
        if (type != IM_TYPE_VOICE) {
            return "";
        }
        if (Pub.isStringEmpty(ext.getSrc())) {
            return "";
        }
        return ext.getSrc();
    }

    public void setRoleString(String roleString) {
        // Creates ext when it is missing, so a role can be attached to a message that had no
        // payload yet.
        if (ext == null) {
            ext = new ImExt();
        }
        ext.setRole(roleString);
    }

    public String getRoleString() {
        if (ext == null) {
            return "";
        }

        // Both a null ext and an empty role give "", so callers never receive null from this
        // method.
        if (Pub.isStringEmpty(ext.getRole())) {
            return "";
        }

        return ext.getRole();
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public int getIs_playing() {
        return is_playing;
    }

    public void setIs_playing(int is_playing) {
        this.is_playing = is_playing;
    }

    public boolean isIs_prepare() {
        return is_prepare;
    }

    public void setIs_prepare(boolean is_prepare) {
        this.is_prepare = is_prepare;
    }

    /**
     * comment_type defaults to 0, so a message whose comment_type was never set counts as a
     * teacher comment.
     */
    public boolean isTeacher() {
        return comment_type == IM_COMMENT_TYPE_TEACHER ;
    }
    public boolean isQuestion() {
        return comment_type == IM_COMMENT_TYPE_QUESTION ;
    }
}
