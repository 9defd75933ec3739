/*
 * Carries one feed or circle entry: who posted it, its text, images and videos, what kind of entry
 * it is, the viewer's edit, delete, top and like flags, and its likes and comments. Most members
 * are plain getter and setter pairs over private fields with no checks, so values come back
 * exactly as stored, null included. The one field with logic is images, which may hold a
 * comma-separated String or a list. getImageList turns either form into a List<String>, and both
 * setImages overloads write that same field.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.answer;

import com.raltevia.weixue_rn.model.httpmodel.course.document.HttpDocument;
import com.raltevia.weixue_rn.vp.user.recordercoursedetail.VideoModel;
import com.raltevia.weixue_rn.wxui.comment.HttpAllLike;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 朋友圈model
 */

public class HttpCircleOfFriends {
    private String customer_id;
    private String fullname;
    private String nickname;
    private String avatar;
    private String content;
    /*图片有两种 数组 和 字符*/
    private Object images;
    private String idea_id;
    private String image;
    private String task_title;
    /**
     * type is kept as a String, so the codes in the comment are compared as text such as "7", not
     * as numbers.
     */
    private String type;//1:课程推送 2:动作发布 3:课件发布4:评论 5:点赞、6日更摘录',7作业打卡'
    private String time;//时间
    private String course_id;
    private String course_from;
    private String times;
    /**
     * operate is an int, so an entry where it was never set reads 0, which the comment lists as no
     * match.
     */
    private int operate;      //0：无匹配 1：代表播放语音 2：代表课程 3：课程 4：课件 5：点赞 6：课件动态 //图片 7：活动动态
    private String relation_id;      //语音id:为动态id，课程id、课件id：为课程id、课件id
    private String share_id;      //动态id
    private String expand_id;      //课程id、点赞人id
    /**
     * These flag fields are Strings, not booleans, and this class does not interpret their values.
     */
    private String can_edit;//是否可以编辑
    private String is_like;//是否已经点赞
    private String can_delete;//是否可以删除
    private String can_top;//是否可以置顶
    private String is_top;//当前动态是否已置顶
    private String is_self;
    private String created_at;
    private String top_at;
    private String customer_num;//打卡人数
    private String live_time;//直播时间
    private String circle_image;
    private String circle_title;//圈子名称
    private String is_record;//1:有录播；0:无录播
    private String id;

    /**
     * Holds a nested HttpDocument object; it stays null until set.
     */
    private HttpDocument word_message;

    /*圈子*/
    private String task_idea_id;
    private String learn_id;
    private String learn_circle_task_id;
    private String learn_customer_count;
    private String type_content;

    /**
     * Videos are a separate list of VideoModel, apart from the images field and its String-or-list
     * handling.
     */
    private List<VideoModel> video; //视频

    /**
     * comment holds one HttpComment while comment_list holds many; they are independent fields,
     * and neither is filled from the other.
     */
    private HttpComment comment;    //评论

    /*答案详情*/
    private List<HttpAllLike> like_list;
    private List<HttpComment> comment_list;

    public String getCourse_from() {
        return course_from;
    }

    public void setCourse_from(String course_from) {
        this.course_from = course_from;
    }

    public String getCircle_image() {
        return circle_image;
    }

    public void setCircle_image(String circle_image) {
        this.circle_image = circle_image;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCircle_title() {
        return circle_title;
    }

    public void setCircle_title(String circle_title) {
        this.circle_title = circle_title;
    }

    public String getIs_record() {
        return is_record;
    }

    public void setIs_record(String is_record) {
        this.is_record = is_record;
    }

    public String getLive_time() {
        return live_time;
    }

    public void setLive_time(String live_time) {
        this.live_time = live_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomer_num() {
        return customer_num;
    }

    public void setCustomer_num(String customer_num) {
        this.customer_num = customer_num;
    }

    public List<VideoModel> getVideo() {
        return video;
    }

    public void setVideo(List<VideoModel> video) {
        this.video = video;
    }

    public HttpComment getComment() {
        return comment;
    }

    public void setComment(HttpComment comment) {
        this.comment = comment;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public String getExpand_id() {
        return expand_id;
    }

    public void setExpand_id(String expand_id) {
        this.expand_id = expand_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * dynamics_id is a separate field from share_id, whose comment also speaks of a dynamic id;
     * nothing here keeps the two in step.
     */
    private String dynamics_id;

    public String getDynamics_id() {
        return dynamics_id;
    }

    public void setDynamics_id(String dynamics_id) {
        this.dynamics_id = dynamics_id;
    }

    public String getIdea_id() {
        return idea_id;
    }

    public void setIdea_id(String idea_id) {
        this.idea_id = idea_id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTop_at() {
        return top_at;
    }

    public void setTop_at(String top_at) {
        this.top_at = top_at;
    }

    public String getShare_id() {
        return share_id;
    }

    public void setShare_id(String share_id) {
        this.share_id = share_id;
    }

    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public String getIs_self() {
        return is_self;
    }

    public void setIs_self(String is_self) {
        this.is_self = is_self;
    }

    public HttpDocument getWord_message() {
        return word_message;
    }

    public void setWord_message(HttpDocument word_message) {
        this.word_message = word_message;
    }


    public String getType_content() {
        return type_content;
    }

    public void setType_content(String type_content) {
        this.type_content = type_content;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getLearn_id() {
        return learn_id;
    }

    public void setLearn_id(String learn_id) {
        this.learn_id = learn_id;
    }

    public String getLearn_circle_task_id() {
        return learn_circle_task_id;
    }

    public void setLearn_circle_task_id(String learn_circle_task_id) {
        this.learn_circle_task_id = learn_circle_task_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * title is separate from task_title and circle_title, and each has its own accessors.
     */
    private String title;             //圈子任务标题

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLearn_customer_count() {
        return learn_customer_count;
    }

    public void setLearn_customer_count(String learn_customer_count) {
        this.learn_customer_count = learn_customer_count;
    }

    public String getTask_idea_id() {
        return task_idea_id;
    }

    public void setTask_idea_id(String task_idea_id) {
        this.task_idea_id = task_idea_id;
    }


    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns images exactly as stored, which can be a String, a List or null; getImageList gives
     * a uniform List<String>.
     */
    public Object getImages() {
        return images;
    }

    /**
     * Normalizes images: a String is split on commas, an ArrayList is returned as is, and anything
     * else, including null or a List of another class, gives null.
     */
    public List<String> getImageList() {
        if (images != null && images instanceof String) {
            List<String> data = new ArrayList<>();
            String _images = (String) images;
            // Splitting follows String.split: "a.jpg,b.jpg" gives [a.jpg, b.jpg], "a,,b" keeps an
            // empty middle entry, and "a," drops the trailing empty entry to give [a].
            // Arrays.asList returns a fixed-size list, so callers cannot add to or remove from
            // this result.
            if (_images.contains(",")) {
                data = Arrays.asList(_images.split(","));
            } else {
                // Without a comma the String becomes a one-item ArrayList, which, unlike the split
                // result, can grow.
                data.add(_images);
            }
            return data;
        } else if (images != null && images instanceof ArrayList) {
            return (List<String>) images;
        } else {
            return null;
        }

    }

    /**
     * Because images is typed Object, any value can be stored here, but getImageList only
     * understands String and ArrayList values.
     */
    public void setImages(Object images) {
        this.images = images;
    }

    /**
     * A List<String> argument picks this overload at compile time and stores into the same field.
     * A LinkedList set here makes getImageList return null, since only ArrayList is recognized.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }


    public String getTask_title() {
        return task_title;
    }

    public void setTask_title(String task_title) {
        this.task_title = task_title;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getCan_delete() {
        return can_delete;
    }

    public void setCan_delete(String can_delete) {
        this.can_delete = can_delete;
    }

    public String getCan_edit() {
        return can_edit;
    }

    public void setCan_edit(String can_edit) {
        this.can_edit = can_edit;
    }

    public String getCan_top() {
        return can_top;
    }

    public void setCan_top(String can_top) {
        this.can_top = can_top;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public List<HttpAllLike> getLike_list() {
        return like_list;
    }

    public void setLike_list(List<HttpAllLike> like_list) {
        this.like_list = like_list;
    }

    public List<HttpComment> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<HttpComment> comment_list) {
        this.comment_list = comment_list;
    }
}
