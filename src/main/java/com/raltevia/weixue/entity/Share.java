/*
 * Holds one feed share both as an ORMLite row in the share table and as a serializable object
 * filled from outside data, and adds derived views for display. Only fields marked @DatabaseField
 * or @ForeignCollectionField are stored; the rest, such as comments, likes, user name and photo,
 * live only in memory. Several getters fill values lazily from other fields: user id from
 * create_user, time text from create_time, tag from tags. Because of this, call order matters for
 * setUser_name and setRefer_id. getItemType, getShareItemType and getContentType turn the type
 * code and an optional src share into integer view types.
 */
package com.raltevia.weixue.entity;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import com.raltazo.common.entity.DbEntity;
import com.raltazo.annotation.util.LogUtil;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.raltevia.weixue.entity.model.AudioPlayInfo;
import com.raltevia.weixue.entity.presenter.Producer;
import com.raltevia.weixue.utils.PinyinUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.FollowRemarkManager;
import com.raltevia.weixue.utils.ViewUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.FaceTextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

@DatabaseTable(tableName = "share")
public class Share extends DbEntity implements Serializable, Cloneable{

	private static final long serialVersionUID = 1L;
	
    /**
     * Database-generated key assigned on insert. It is separate from share_id, which is indexed,
     * and equals compares share_id, not this key.
     */
    @DatabaseField(columnName = "local_id", generatedId = true, index = true, dataType = DataType.INTEGER, useGetSet = true,canBeNull = false)
    private int                  local_id;

 	@DatabaseField(columnName = "share_id", dataType = DataType.INTEGER, useGetSet = true,canBeNull = false, index = true)
 	private int                  share_id;
 	
 	@DatabaseField(columnName = "book_id", dataType = DataType.INTEGER, useGetSet = true)
 	private int                  book_id;
 	
 	@DatabaseField(columnName = "course_id", dataType = DataType.INTEGER, useGetSet = true)
 	private int                  course_id;

    /**
     * Stored as a long string; getContentWorked may overwrite this field with link-stripped text.
     */
    @DatabaseField(columnName = "content", width = 2000, dataType = DataType.LONG_STRING, useGetSet = true,canBeNull = false)
    private String               content                   = "";

    @DatabaseField(columnName = "scope", width = 5, dataType = DataType.STRING, useGetSet = true,canBeNull = false)
    private String               scope                     = "";

    /**
     * Loaded eagerly with the row. setFile may put any Collection here, which is why getFile
     * copies it into a list when it is not already one.
     */
    @ForeignCollectionField(columnName = "files", eager = true)
    private Collection<Attachment> file            = new ArrayList<Attachment>(); // 分享附件

    @DatabaseField(columnName = "style", dataType = DataType.STRING, useGetSet = true,canBeNull = false)
    private String               style                     = "0"; // 分享样式

    @ForeignCollectionField(columnName = "tags", eager = true)
    private Collection<ShareTag>   tags; // 标签

    /**
     * Starts as an empty User because setUser_id, setUser_name and setUser_photo write through to
     * it without a null check. foreignAutoRefresh loads the full user row when the share is read.
     */
    @DatabaseField(columnName = "create_user", foreign = true, foreignAutoRefresh = true, useGetSet = true,canBeNull = false, index = true)
    private User create_user    = new User();

    /**
     * In-memory tag list, filled from tags by the first getTag call that finds it empty.
     */
    private List<Tag>              tag                       = new ArrayList<Tag>(); // 标签集合

    @DatabaseField(columnName = "create_time", dataType = DataType.DATE, useGetSet = true,canBeNull = false)
    private Date                   create_time;              // 创建时间

    /**
     * Cached display text of create_time. setTime sets it from text, or getTime formats it lazily.
     */
    private String                 time;

    @DatabaseField(columnName = "comment_num", dataType = DataType.INTEGER, useGetSet = true,canBeNull = false)
    private int                  comment_num               = 0;  // 评论数

    private List<Comment>          comment                   = new ArrayList<Comment>(); // 评论

	private List<ForwardUser>          forward_user                   = new ArrayList<ForwardUser>(); // 转发用户

    @DatabaseField(columnName = "forward_num", dataType = DataType.INTEGER, useGetSet = true,canBeNull = false)
    private int                  forward_num               = 0; // 转发数量

    @DatabaseField(columnName = "like_num", dataType = DataType.INTEGER, useGetSet = true,canBeNull = false)
    private int                  like_num                  = 0; // 赞数量

    private String               also_comment              = ""; // 是否同时评论

    public String getBook_type() {
        return book_type;
    }

    public void setBook_type(String book_type) {
        this.book_type = book_type;
    }

    // 服务商标题/服务标题
    private String               serv_title;

    // 服务商头像/服务封面图
    private String               serv_photo;

    // 服务H5页面地址
    private String               serv_jump_url;

    private String               fav_type; // 收藏类型

    @DatabaseField(columnName = "type", dataType = DataType.STRING, useGetSet = true,canBeNull = false)
    private String               type;                     // 分享类型

    @DatabaseField(columnName = "has_fav", canBeNull = false, dataType = DataType.BOOLEAN, useGetSet = true)
    private boolean              has_fav;

    @DatabaseField(columnName = "has_like", canBeNull = false, dataType = DataType.BOOLEAN, useGetSet = true)
    private boolean              has_like;

    private boolean              can_delete;

    /**
     * The share this one refers to, as a self-reference. Auto refresh follows the chain at most
     * three levels deep. A non-null src changes the result of getContentType and getShareItemType.
     */
    @DatabaseField(columnName = "src_id", canBeNull = true, foreign = true, foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 3, useGetSet = true)
    private Share src;              //这个表引用的对像。

    @DatabaseField(columnName = "ent_id", dataType = DataType.STRING, useGetSet = true)
    private String ent_id;

    @DatabaseField(columnName = "clubs_id", dataType = DataType.STRING, useGetSet = true)
    private String clubs_id;

    @DatabaseField(columnName = "tags_id", dataType = DataType.STRING, useGetSet = true)
    private String tags_ids;

    @DatabaseField(columnName = "page_num", dataType = DataType.INTEGER, useGetSet = true)
    private int page_num;   //获取数据的页数

    /**
     * Not stored. A value of 0 means unset, and then getUser_id, getUser_name and getUser_photo
     * read from create_user.
     */
    private int user_id;

    private String refer_author;            //公共号|服务号名称

    private String refer_name;              //分享书|课程名称

    private int refer_id;                   //分享书|课程 ID
    private String refer_type;              //分享类型 包书|在线课程

    private String user_name;
    private String user_photo;
    private List<LikeEntity> like;      //赞列表
    /**
     * transient, so Java serialization skips the playback info; it is null after deserialization.
     */
    private transient AudioPlayInfo audioPlayInfo;
    private int progress = -1;

    private boolean isVoicePlaying; // 是否在播放
    private boolean isCollapsed;// 是否折叠

    private String book_type;

    public String getServ_title() {
        return serv_title;
    }

    public void setServ_title(String serv_title) {
        this.serv_title = serv_title;
    }

    public String getServ_photo() {
        return serv_photo;
    }

    public void setServ_photo(String serv_photo) {
        this.serv_photo = serv_photo;
    }

    public String getServ_jump_url() {
        return serv_jump_url;
    }

    public void setServ_jump_url(String serv_jump_url) {
        this.serv_jump_url = serv_jump_url;
    }

    public AudioPlayInfo getAudioPlayInfo() {
        return audioPlayInfo;
    }

    public void setAudioPlayInfo(AudioPlayInfo audioPlayInfo) {
        this.audioPlayInfo = audioPlayInfo;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isVoicePlaying() {
        return isVoicePlaying;
    }

    public void setVoicePlaying(boolean isVoicePlaying) {
        this.isVoicePlaying = isVoicePlaying;
    }

    private int club_id;

    public int getClub_id() {
        return club_id;
    }

    public void setClub_id(int club_id) {
        this.club_id = club_id;
    }

    /**
     * 转发用户
     */
    public static class ForwardUser extends DbEntity implements Serializable, Producer<CharSequence>{
        private String user_id;
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        @Override
        public CharSequence produce() {
            return name;
        }
    }
	public List<ForwardUser> getForward_user() {
		return forward_user;
	}

	public void setForward_user(List<ForwardUser> forward_user) {
		this.forward_user = forward_user;
	}


    /**
     * Empties the list fields in place; forward_user is left as is. file and tags get new empty
     * lists instead, since clearing them as loaded foreign collections deletes their rows.
     */
    public void clearListData(){
        if(file!=null)file = new ArrayList<Attachment>();
        if(tags!=null)tags = new ArrayList<ShareTag>();
        if(comment!=null)comment.clear();
        if(tag!=null)tag.clear();
        if(like!=null)like.clear();
    }

    public String getAlso_comment() {
        return also_comment;
    }

    public void setAlso_comment(String also_comment) {
        this.also_comment = also_comment;
    }

    public String getFav_type() {
        return fav_type;
    }

    public void setFav_type(String fav_type) {
        this.fav_type = fav_type;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public List<Comment> getComment() {
        return comment;
    }

    public void setComment(List<Comment> comment) {
        this.comment = comment;
    }

    public int getLocal_id() {
        return local_id;
    }

    public void setLocal_id(int local_id) {
        this.local_id = local_id;
    }

    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public int getUser_id() {
        // Copies the id from create_user only while the field is 0, then keeps it; once non-zero,
        // later changes to create_user are not seen here.
        if (user_id == 0 && create_user != null) {
            user_id = create_user.getUser_id();
        }
        return user_id;
    }

    public void setUser_id(int user_id) {
        // Keeps create_user in step so the foreign row and the in-memory id agree.
        this.user_id = user_id;
        create_user.setUser_id(user_id);
    }

    public String getUser_name() {
        // With user_id 0 the name always comes from create_user; otherwise the cached field is
        // returned, which setUser_name may have replaced with a remark.
        if (user_id == 0) {
            user_name = create_user.getName();
        }
        return user_name;
    }

    /**
     * Checks the field user_id, not getUser_id, so setUser_id must run first for a remark to
     * apply. Example: after setUser_id(42), with a remark stored for 42, setUser_name stores that
     * remark instead of the given name, in both this field and create_user.
     */
    public void setUser_name(String user_name) {
        if (user_id == 0) {
            this.user_name = user_name;
            create_user.setName(this.user_name);
        } else {
            // 有备注时优先使用备注
            String remark = FollowRemarkManager.getInstance().getRemark(user_id);
            if (!StringUtils.isEmpty(remark)) {
                this.user_name = remark;
                create_user.setName(this.user_name);
            } else {
                this.user_name = user_name;
                create_user.setName(this.user_name);
            }
        }
    }

    public String getUser_photo() {
        // As with the name, the photo comes from create_user while user_id is 0.
        if (user_id == 0) {
            user_photo = create_user.getPhoto();
        }
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
        create_user.setPhoto(this.user_photo);
	}

    public boolean getHas_like() {
        return has_like;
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

    public boolean getHas_fav() {
        return has_fav;
    }

    public void setHas_fav(boolean has_fav) {
        this.has_fav = has_fav;
    }

    public String getTime() {
        // Formats create_time once and caches the text; a later setCreate_time does not refresh it
        // unless time has been emptied.
        if (StringUtils.isEmpty(time)) {
            time = DateUtils.formatDate(create_time);
        }
        return time;
    }

    public String getTimeWorked() {
        return DateUtils.formatFriendlyTime(getTime());
    }

    public void setTime(String time) {
        this.time = time;
        // Empty text leaves create_time unchanged; any other text must follow the yyyy-MM-dd
        // HH:mm:ss pattern to be parsed.
        if (!StringUtils.isEmpty(time))
            this.create_time = DateUtils.parseDate(time, "yyyy-MM-dd HH:mm:ss");
    }

    public List<Tag> getTag() {
        // Copies from the ORMLite tags collection only while tag is empty, so a filled list is not
        // doubled; if tags yields nothing, each call checks again.
        if (tag.size() == 0 && tags != null) {
            for (ShareTag shareTag : tags) {
                this.tag.add(shareTag.getTag());
            }
        }
        return tag;
    }

    public void setTag(List<Tag> tag) {
        this.tag = tag;
    }


    /**
     * 为最后一个附件补充用户ID，包书类型时补充分享ID
     */
    public List<Attachment> getFile() {
        // Returns the stored list itself when file is already a List, or else a new ArrayList over
        // the same Attachment objects. Either way, the changes below land on the stored
        // attachments.
        List<Attachment> attachments = this.file instanceof List
                ? (List<Attachment>) this.file : new ArrayList<Attachment>(this.file);
        if (attachments.size() > 0) {
            // Only the last attachment gets the owner id and book flags; earlier ones are left
            // unchanged.
            Attachment attachment = attachments.get(attachments.size() - 1);
            attachment.setUser_id(getUser_id());
            // A type or book_type of B marks a book share; the attachment then also carries this
            // share's id.
            if (StringUtils.isEqual(type, "B")    //包书
                    || StringUtils.isEqual(book_type, "B")) {
                attachment.setIsBook(true);
                attachment.setShare_id(share_id);
            }
        }
        return attachments;
    }

    /**
     * 不对附件对像进行加像改造
     */
    public Collection<Attachment> getFileWorker() {
        return this.file;
    }

    public void setFile(Collection<Attachment> file) {
        this.file = file;
    }

    public int getShare_id() {
        return share_id;
    }

    /**
     * String form of share_id, so an unset id gives "0".
     */
    public String getShareId() {
        return "" + share_id;
    }


    public void setShare_id(int share_id) {
        this.share_id = share_id;
    }

    public User getCreate_user() {
        return create_user;
    }

    public void setCreate_user(User create_user) {
        this.create_user = create_user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Date create_time) {
        this.create_time = create_time;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getForward_num() {
        return forward_num;
    }

    public void setForward_num(int forward_num) {
        this.forward_num = forward_num;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public Share getSrc() {
        return src;
    }

    public void setSrc(Share src) {
        this.src = src;
    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public CharSequence getContentWorked(Context context, TextView tv) {
        CharSequence temp = "";
        // Null or blank content gives an empty string; content without an <a tag is only
        // pinyin-converted and passed through face conversion.
        if (content == null || TextUtils.isEmpty(content.trim())) {
            return temp;
        }
        int href = content.indexOf("<a");
        // With a link tag, ViewUtils strips the markup and the field content is replaced by the
        // stripped text. Link positions are taken from that text, and spans are added to the
        // converted result. setSource must come before getStrippedText because ViewUtils keeps the
        // source between the calls.
        if (href >= 0) {
            ViewUtils.setSource(content);
            content = ViewUtils.getStrippedText();
            ArrayList<Map<String, Integer>> links = ViewUtils.getLinks(content);// 获取链接
            SpannableString spannable = FaceTextUtils.convertFace(context, PinyinUtils.convert(ViewUtils.getStrippedText()), null);
            ViewUtils.addLinkSpans(spannable, links);
            return spannable;
        } else {
            return FaceTextUtils.convertFace(context, PinyinUtils.convert(content), null);
        }
    }

    public boolean isCollapsed() {
        return isCollapsed;
    }

    public void setCollapsed(boolean isCollapsed) {
        this.isCollapsed = isCollapsed;
    }

    public String getFavAction() {
        // ACTIONS[1] when already favorited, ACTIONS[0] otherwise; getZanAction applies the same
        // rule to has_like.
        return has_fav ? ShareTypeConstants.ACTIONS[1] : ShareTypeConstants.ACTIONS[0];
    }

    public String getZanAction() {
        return has_like ? ShareTypeConstants.ACTIONS[1] : ShareTypeConstants.ACTIONS[0];
    }

    @Override
    public boolean equals(Object obj2) {
        // Two shares match when share_id is equal, and on a match this object also takes the
        // other's local_id. So list.contains(fresh) gives fresh the listed element's local_id. All
        // other cases defer to the inherited equals.
        if (obj2 == null) {
            return super.equals(obj2);
        }
        Share s = (Share) obj2;
        if (share_id == s.getShare_id()) {
            local_id = s.getLocal_id();
            return true;
        } else
            return super.equals(obj2);
    }

    public Attachment getMp3() {
        // First voice attachment in file order, or null when there is none.
        for (Attachment att : file) {
            if (att != null && att.attachmentType == Attachment.AttachmentType.VOICE) {
                return att;
            }
        }
        return null;
    }

    @Override
    public Share clone() {
        Share p = null;
        try {
            // If cloning is refused, the stack trace is printed and null is returned.
            p = (Share) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return p;
    }

    public String getRefer_author() {
        return refer_author;
    }

    public void setRefer_author(String refer_author) {
        this.refer_author = refer_author;
    }

    public String getRefer_name() {
        return refer_name;
    }

    public void setRefer_name(String refer_name) {
        this.refer_name = refer_name;
    }

    public int getRefer_id() {
        return refer_id;
    }

    public void setRefer_id(int refer_id) {
        // Routes the id by the current refer_type, so setRefer_type must be called first. Example:
        // with refer_type B, setRefer_id(12) sets book_id to 12; with refer_type null or any other
        // value it sets course_id instead.
        this.refer_id = refer_id;
        if("B".equals(refer_type))
            book_id = refer_id;
        else
            course_id = refer_id;
    }

    public String getRefer_type() {
        return refer_type;
    }

    public void setRefer_type(String refer_type) {
        this.refer_type = refer_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * 根据类型返回Item
     */

    public int getContentType() {
        // Any share with a src reports 10, the same number getItemType gives for P or for a
        // TYPES[2] share with pictures.
        return (getSrc() != null ? 10 : getItemType());
    }

    public int getShareItemType() {
        // Unknown types, reported as -1, map to 0 even when src is set. With src, a base number n
        // becomes (n+1)*2-1, which is 2n+1. Example: type 2 alone gives 2, and with src gives 5;
        // type 0 with src gives 1.
        int itemType = getItemType();
        if (itemType >= 0) {//说明有值
            if (getSrc() != null) {
                itemType += 1;
                itemType = itemType * 2 - 1;
            }
        } else {
            itemType = 0;
        }
        return itemType;
    }

    public int getItemType() {
        // Matches type against fixed positions in ShareTypeConstants.TYPES and the literal codes
        // H, C and P. TYPES[7] to TYPES[9] are not checked, and a TYPES[10] match gives 7. A null
        // or unmatched type gives -1. The type is logged on every call.
        int typeId = -1;
        LogUtil.log("debug", "Type ===  " + type);
        if (type != null) {
            if (type.equals(ShareTypeConstants.TYPES[0]))
                typeId = 0;
            else if (type.equals(ShareTypeConstants.TYPES[1]))
                typeId = 1;
            else if (type.equals(ShareTypeConstants.TYPES[2])) {
                // For this code the number depends on the attachments: 10 when file holds any
                // picture, 2 when it holds none.
                if (getBigPictures().isEmpty())
                    typeId = 2;
                else
                    typeId = 10;
            } else if (type.equals(ShareTypeConstants.TYPES[3]))
                typeId = 3;
            else if (type.equals(ShareTypeConstants.TYPES[4]))
                typeId = 4;
            else if (type.equals(ShareTypeConstants.TYPES[5]))
                typeId = 5;
            else if (type.equals(ShareTypeConstants.TYPES[6]))
                typeId = 6;
            else if (type.equals(ShareTypeConstants.TYPES[10]))
                typeId = 7;
            else if (type.equals("H"))
                typeId = 9;
            else if (type.equals("C"))
                typeId = 8;
            else if (type.equals("P"))
                typeId = 10;
        }
        return typeId;
    }

    public String getEnt_id() {
        return ent_id;
    }

    public void setEnt_id(String ent_id) {
        this.ent_id = ent_id;
    }

    public String getClubs_id() {
        return clubs_id;
    }

    public void setClubs_id(String clubs_id) {
        this.clubs_id = clubs_id;
    }

    public String getTags_ids() {
        return tags_ids;
    }

    public void setTags_ids(String tags_ids) {
        this.tags_ids = tags_ids;
    }

    public boolean getCan_delete() {
        return can_delete;
    }

    public void setCan_delete(boolean can_delete) {
        this.can_delete = can_delete;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    private String refer_address;  //服务 - 地址

    public String getRefer_address() {
        return refer_address;
    }

    public void setRefer_address(String refer_address) {
        this.refer_address = refer_address;
    }

    private String refer_date;  //服务 - 日期

    public String getRefer_date() {
        return refer_date;
    }

    public void setRefer_date(String refer_date) {
        this.refer_date = refer_date;
    }

    public Post share2post() {
        // Copies the raw fields, not the getters, so lazily filled values are not resolved.
        // user_id stays 0 and time stays null unless they were set or read before. The file
        // collection object is passed over as is.
        Post post = new Post();
        post.setPost_id(share_id);
        post.setClub_id(club_id);
        post.setContent(content);
        post.setTime(time);
        post.setUser_id(user_id);
        post.setUser_name(user_name);
        post.setUser_photo(user_photo);
        post.setFile(file);
        post.setHas_fav(has_fav);
        post.setCan_delete(can_delete);
        post.setHas_like(has_like);
        post.setType(type);
        post.setFav_type(fav_type);
        return post;
    }

    public List<LikeEntity> getLike() {
        return like;
    }

    public void setLike(List<LikeEntity> like) {
        this.like = like;
    }

    public List<String> getBigPictures() {
        // Collects picture URLs in attachment order; getItemType checks whether this result is
        // empty.
        List<String> pics = new ArrayList<String>();
        for (Attachment attachment : file) {
            if (attachment.attachmentType == Attachment.AttachmentType.PICTURE) {
                pics.add(attachment.getPicUrl());
            }
        }
        return pics;
    }

}
