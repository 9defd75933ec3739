/*
 * Models a study-circle post, covering topics and events, and service-account messages, mapped by
 * ORMLite to the post table. Only @DatabaseField and @ForeignCollectionField members are stored;
 * everything else exists only in memory. Card fields from ServiceCardEntity are checked by
 * getDynamic_type before the type string. create_time and the string time are kept in step by
 * getTime and setTime, and canJoin and getActiveStatus compare event time strings with the current
 * time through DateUtils. While a post is being sent, the transient PostSave carries the local
 * file, callbacks and upload parameters.
 */
package com.raltevia.weixue.entity;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.raltevia.weixue.definedview.UpLoadPicListener;
import com.raltevia.weixue.entity.model.AudioPlayInfo;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.FaceTextUtils;
import com.raltevia.weixue.utils.PinyinUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.ViewUtils;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 学友圈的动态（话题、活动）和服务号消息。未发出的动态以负的 post_id 存在本地库。
 */
@DatabaseTable(tableName = "post")
public class Post extends ServiceCardEntity implements Serializable {

    /**
     * Caller-assigned primary key, not generated by the database, so it must be set before the
     * post is stored.
     */
    @DatabaseField(columnName = "post_id", id = true)
    private int post_id;
    /**
     * Stored as the club's foreign key; foreignAutoRefresh makes ORMLite load the full Club
     * whenever a post is read, and create_user works the same way with User.
     */
    @DatabaseField(columnName = "club", foreign = true, foreignAutoRefresh = true)
    private Club club;
    @DatabaseField(columnName = "type")
    private String type;
    /** S 话题，A 活动 */
    @DatabaseField(columnName = "post_type")
    private String post_type;
    @DatabaseField(columnName = "content", dataType = DataType.LONG_STRING)
    private String content;
    /**
     * Stored as a DATE column; setTime also writes it by parsing a time string.
     */
    @DatabaseField(columnName = "create_time", dataType = DataType.DATE)
    private Date create_time;
    @DatabaseField(columnName = "create_user", foreign = true, foreignAutoRefresh = true)
    private User create_user;
    /** 发送状态：0 失败，1 成功，2 发送中 */
    @DatabaseField(columnName = "send_status")
    private int send_status = 1;
    /**
     * Attachments form a foreign collection loaded eagerly with the post; ORMLite may put a
     * non-List collection here, which getFile handles by copying.
     */
    @ForeignCollectionField(columnName = "file", eager = true)
    private Collection<Attachment> file = new ArrayList<Attachment>();

    /**
     * Cached string form of create_time, filled by getTime on first use.
     */
    private String time;
    /**
     * From here on, fields are not ORM columns, so a post read back from the database has their
     * default values.
     */
    private int club_id;
    private int ent_id;
    private int user_id;
    private String user_name;
    private String user_photo;
    private int comment_num;
    private int like_num;
    private boolean has_like;
    private boolean has_fav;
    private boolean is_note;
    private boolean can_delete;
    private String fav_type;
    private String show_type;
    private String report;
    /**
     * Starts as an empty list; clearListData empties it in place.
     */
    private List<Comment> comment = new ArrayList<Comment>();
    private Book book;
    private String refer_type;
    private int refer_id;
    private String refer_name;
    private String refer_author;
    private int sync_id;
    private String serviceId;
    /**
     * Links of a service-account message; it has no setter and no default, so it may be null.
     */
    private List<ServiceLinkInfo> news;
    // 活动
    private String name;
    private String address;
    private String start_time;
    private String end_time;
    private String off_time;
    private int limit_num;
    private int apply_num;
    private String apply_user_ids;
    /** 0 可报名，1 已报名 */
    private String join_status;

    /**
     * Transient, like audioPlayInfo below: Java serialization skips both, so a deserialized post
     * has them as null.
     */
    private transient PostSave postSave;
    private transient AudioPlayInfo audioPlayInfo;
    /**
     * Posts start collapsed until setCollapsed changes this.
     */
    private boolean collapsed = true;

    /**
     * 发送中的附件和回调
     */
    public static class PostSave implements Serializable {
        /**
         * Context, callback and upload listener are transient, so a serialized PostSave keeps only
         * the paths and piParams, and the three must be set again after it is read back.
         */
        private transient Context mContext;
        private String localPath;
        private String temp_file_path;
        private String temp_file_name;
        private transient AbsService.ServiceCallback callback;
        private transient UpLoadPicListener upLoadPicListener;
        /**
         * Extra upload parameters; the setter stores the given map reference as is.
         */
        private Map<String, ?> piParams;

        public Context getmContext() {
            return mContext;
        }

        /**
         * Each setter returns this, so a PostSave can be built in one chain, such as new
         * PostSave().setmContext(c).setLocalPath(p).
         */
        public PostSave setmContext(Context context) {
            this.mContext = context;
            return this;
        }

        public String getLocalPath() {
            return localPath;
        }

        /** 本地路径的 URL 编码 */
        public String getEncodeLocalPath() {
            try {
                // The path first goes through StringUtils.nullToEmpty. URLEncoder turns "a/b
                // c.jpg" into "a%2Fb+c.jpg". UTF-8 support is required on every Java platform, so
                // the catch, which returns the raw path, only satisfies the checked exception.
                return URLEncoder.encode(StringUtils.nullToEmpty(localPath), "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                return localPath;
            }
        }

        public PostSave setLocalPath(String localPath) {
            this.localPath = localPath;
            return this;
        }

        /** 有本地文件要上传 */
        public boolean hasFile() {
            // Decided by StringUtils.isEmpty on localPath alone; temp_file_path is not consulted.
            return !StringUtils.isEmpty(localPath);
        }

        public String getTemp_file_path() {
            return temp_file_path;
        }

        public PostSave setTemp_file_path(String temp_file_path) {
            this.temp_file_path = temp_file_path;
            return this;
        }

        public String getTemp_file_name() {
            return temp_file_name;
        }

        public PostSave setTemp_file_name(String temp_file_name) {
            this.temp_file_name = temp_file_name;
            return this;
        }

        public AbsService.ServiceCallback getCallback() {
            return callback;
        }

        public PostSave setCallback(AbsService.ServiceCallback callback) {
            this.callback = callback;
            return this;
        }

        public UpLoadPicListener getUpLoadPicListener() {
            return upLoadPicListener;
        }

        public PostSave setUpLoadPicListener(UpLoadPicListener listener) {
            this.upLoadPicListener = listener;
            return this;
        }

        public Map<String, ?> getPiParams() {
            return piParams;
        }

        public PostSave setPiParams(Map<String, ?> piParams) {
            this.piParams = piParams;
            return this;
        }
    }

    public int getPost_id() {
        return post_id;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public Club getClub() {
        return club;
    }

    public void setClub(Club club) {
        this.club = club;
    }

    public int getClub_id() {
        return club_id;
    }

    public void setClub_id(int club_id) {
        this.club_id = club_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPost_type() {
        return post_type;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
    }

    /**
     * 菜单用的类型：0 文字，1 图片，2 视频，3 语音，8 链接，9 名片，其余为 4
     */
    public int getDynamic_type() {
        // A non-empty card name takes priority, so such a post returns 9 even when its type is
        // text or link.
        if (!StringUtils.isEmpty(getCard_name())) {
            return 9;
        }
        if (ShareTypeConstants.TYPES[0].equals(type)) {
            return 0;
        }
        // TYPES[3] gives 2 (video) and TYPES[5] gives 8 (link), so the returned codes do not
        // follow the array indices.
        if (ShareTypeConstants.TYPES[3].equals(type)) {
            return 2;
        }
        if (ShareTypeConstants.TYPES[5].equals(type)) {
            return 8;
        }
        // For TYPES[2] the first attachment decides: a PICTURE gives 1, and any other attachment
        // type, or no attachment at all, gives 3.
        if (ShareTypeConstants.TYPES[2].equals(type)) {
            Attachment first = getFirstFile();
            return first != null && first.attachmentType == Attachment.AttachmentType.PICTURE ? 1 : 3;
        }
        return 4;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** 正文：表情换成图，链接可点 */
    public SpannableString getContentWorked(Context context) {
        // Null, empty or whitespace-only content yields an empty spannable.
        if (content == null || TextUtils.isEmpty(content.trim())) {
            return new SpannableString("");
        }
        // Content holding an anchor tag takes the link path; all other content gets only the face
        // conversion at the end.
        if (content.contains("<a")) {
            // getStrippedText and getLinks take no source argument and are called after setSource,
            // so they work on the content set here; these calls must stay in this order.
            ViewUtils.setSource(content);
            SpannableString spannable = FaceTextUtils.convertFace(context,
                    PinyinUtils.convert(ViewUtils.getStrippedText()), null);
            // Link spans are added to the same spannable after face conversion, using links found
            // in the stripped text.
            ViewUtils.addLinkSpans(spannable, ViewUtils.getLinks(ViewUtils.getStrippedText()));
            return spannable;
        }
        return FaceTextUtils.convertFace(context, PinyinUtils.convert(content), null);
    }

    public Date getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Date create_time) {
        this.create_time = create_time;
    }

    /** 创建时间 yyyy-MM-dd HH:mm:ss */
    public String getTime() {
        // create_time is formatted once and cached in time, so once time is set, a later
        // setCreate_time no longer changes what this returns.
        if (StringUtils.isEmpty(time)) {
            time = DateUtils.formatDate(create_time);
        }
        return time;
    }

    public void setTime(String time) {
        this.time = time;
        // A non-empty string is also parsed into create_time. A null or empty string leaves
        // create_time alone, so getTime reformats create_time instead.
        if (!StringUtils.isEmpty(time)) {
            this.create_time = DateUtils.parseDate(time);
        }
    }

    public String getTimeWorked() {
        // Goes through getTime, so it also works for posts that have only create_time.
        return DateUtils.formatFriendlyTime(getTime());
    }

    public User getCreate_user() {
        return create_user;
    }

    public void setCreate_user(User create_user) {
        this.create_user = create_user;
    }

    public int getSend_status() {
        return send_status;
    }

    public void setSend_status(int send_status) {
        this.send_status = send_status;
    }

    public List<Attachment> getFile() {
        // A null field returns null. A List is returned as is, so changes to it change the post.
        // Any other collection is copied into a new ArrayList, so changes to the result do not
        // reach the post.
        return file == null || file instanceof List ? (List<Attachment>) file : new ArrayList<Attachment>(file);
    }

    public void setFile(Collection<Attachment> file) {
        this.file = file;
    }

    public Attachment getFirstFile() {
        // Takes the first element in the collection's iteration order; returns null when the field
        // is null or empty.
        if (file == null) {
            return null;
        }
        Iterator<Attachment> it = file.iterator();
        return it.hasNext() ? it.next() : null;
    }

    public int getEnt_id() {
        return ent_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public List<Comment> getComment() {
        return comment;
    }

    public void setComment(List<Comment> comment) {
        this.comment = comment;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public boolean isHas_like() {
        return has_like;
    }

    public void setHas_like(boolean has_like) {
        this.has_like = has_like;
    }

    public boolean isHas_fav() {
        return has_fav;
    }

    /**
     * Returns the same field as isHas_fav.
     */
    public boolean getHas_fav() {
        return has_fav;
    }

    public void setHas_fav(boolean has_fav) {
        this.has_fav = has_fav;
    }

    /** 收藏动作：已收藏时为取消 */
    public String getFavAction() {
        // Only reads has_fav and never flips it; setHas_fav must be called separately to change
        // which action comes next.
        return has_fav ? ShareTypeConstants.ACTIONS[1] : ShareTypeConstants.ACTIONS[0];
    }

    /** 点赞动作：已点赞时为取消 */
    public String getZanAction() {
        return has_like ? ShareTypeConstants.ACTIONS[1] : ShareTypeConstants.ACTIONS[0];
    }

    public boolean isIs_note() {
        return is_note;
    }

    public void setIs_note(boolean is_note) {
        this.is_note = is_note;
    }

    public void setCan_delete(boolean can_delete) {
        this.can_delete = can_delete;
    }

    public void setFav_type(String fav_type) {
        this.fav_type = fav_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public Book getBook() {
        return book;
    }

    public void setBook(Book book) {
        this.book = book;
    }

    public String getRefer_type() {
        return refer_type;
    }

    public void setRefer_type(String refer_type) {
        this.refer_type = refer_type;
    }

    public void setRefer_id(int refer_id) {
        this.refer_id = refer_id;
    }

    public void setRefer_name(String refer_name) {
        this.refer_name = refer_name;
    }

    public void setRefer_author(String refer_author) {
        this.refer_author = refer_author;
    }

    public int getSync_id() {
        return sync_id;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public List<ServiceLinkInfo> getNews() {
        return news;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getOff_time() {
        return off_time;
    }

    public void setOff_time(String off_time) {
        this.off_time = off_time;
    }

    /** 设了报名截止时间 */
    public boolean hasOffTime() {
        // Uses DateUtils.isEmpty, not StringUtils.isEmpty, so DateUtils decides what counts as no
        // deadline.
        return !DateUtils.isEmpty(off_time);
    }

    public int getLimit_num() {
        return limit_num;
    }

    public void setLimit_num(int limit_num) {
        this.limit_num = limit_num;
    }

    public int getApply_num() {
        return apply_num;
    }

    public void setApply_num(int apply_num) {
        this.apply_num = apply_num;
    }

    public String getApply_user_ids() {
        return apply_user_ids;
    }

    public void setApply_user_ids(String apply_user_ids) {
        this.apply_user_ids = apply_user_ids;
    }

    public String getJoin_status() {
        return join_status;
    }

    public void setJoin_status(String join_status) {
        this.join_status = join_status;
    }

    /** 报名截止（没有截止时间时为活动结束）之前可以报名 */
    public boolean canJoin() {
        // The deadline is off_time when hasOffTime is true, otherwise end_time. An empty deadline
        // leaves joining always open; otherwise joining is allowed only while the deadline is
        // after now. Example: with no off_time and an end_time later than now, this returns true.
        String now = DateUtils.getNow();
        String deadline = hasOffTime() ? off_time : end_time;
        return DateUtils.isEmpty(deadline) || DateUtils.isAfter(deadline, now);
    }

    /** 活动状态：未开始、进行中、已结束 */
    public String getActiveStatus() {
        // Checked in order: a start after now gives 未开始; otherwise an empty end time or one after
        // now gives 进行中; anything else gives 已结束. Example: an event that has started but has no
        // end time stays 进行中.
        String now = DateUtils.getNow();
        if (DateUtils.isAfter(start_time, now)) {
            return "未开始";
        }
        if (DateUtils.isEmpty(end_time) || DateUtils.isAfter(end_time, now)) {
            return "进行中";
        }
        return "已结束";
    }

    /** 清空评论 */
    public void clearListData() {
        // Only the comment list is emptied; comment_num and the other counters keep their values,
        // and a null list stays null.
        if (comment != null) {
            comment.clear();
        }
    }

    public PostSave getPostSave() {
        return postSave;
    }

    public void setPostSave(PostSave postSave) {
        this.postSave = postSave;
    }

    public AudioPlayInfo getAudioPlayInfo() {
        return audioPlayInfo;
    }

    public void setAudioPlayInfo(AudioPlayInfo audioPlayInfo) {
        this.audioPlayInfo = audioPlayInfo;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }
}
