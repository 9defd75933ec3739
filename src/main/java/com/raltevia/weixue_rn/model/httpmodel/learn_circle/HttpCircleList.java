/*
 * Data holder for one circle feed entry: the poster's id, names and avatar, the post type, text
 * and image, its creation time, attached like and comment lists, and ids and scores tying it to a
 * topic, course or learning circle. Accessors read and write fields directly, with no validation.
 * Two pairs of getters share one field each: getContent and getContents, and getComments and
 * getComment_list. The class is Serializable and Cloneable, and clone gives a shallow copy.
 */
package com.raltevia.weixue_rn.model.httpmodel.learn_circle;

import com.raltevia.weixue_rn.wxui.comment.HttpAllLike;
import com.raltevia.weixue_rn.wxui.comment.HttpComments;

import java.io.Serializable;
import java.util.List;

/**
 * 圈子基础列表
 */
public class HttpCircleList implements Cloneable, Serializable
{
    private String customer_id;//用户id
    private String nickname;//用户昵称
    private String avatar;//用户头像
    private String is_top;

    private String type;//动态类型
    private String contents;//动态内容
    private String image;//动态图片
    private String created_at;//发布时间
    private String dynamics_id;
    /**
     * A clone shares these same list objects, so adding to one copy's list shows up in the other.
     * Serializing this object also serializes both lists, which works only if their element types
     * are serializable too.
     */
    private List<HttpAllLike> like_list;
    private List<HttpComments> comment_list;

    private String avg_score;//动态话题得分
    private String activity_id;//动态话题id
    private String relation_id;//动态话题关联id
    private String is_like;
    private String comment_id;

    public String getAvg_score() {
        return avg_score;
    }

    public void setAvg_score(String avg_score) {
        this.avg_score = avg_score;
    }

    /**
     * score is a separate field from avg_score, declared below; the two getters return different
     * values, and neither is derived from the other.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    private String score;//动态话题得分


    public String getExpand_id() {
        return expand_id;
    }

    public void setExpand_id(String expand_id) {
        this.expand_id = expand_id;
    }

    /**
     * expand_id and relation_id carry the same inline description but are separate fields, set
     * independently.
     */
    private String expand_id;//动态话题关联id

    private String learn_id;//学圈id
    private String course_id;//课程id
    private String course_name;//课程名字
    private String type_content;//动态类型中文解释
    private String customer_name;//动态用户名字
    /**
     * commentIndex is a primitive int, so it starts at 0 rather than null, and it is not part of
     * toString.
     */
    private int commentIndex;

    public int getCommentIndex() {
        return commentIndex;
    }

    public void setCommentIndex(int commentIndex) {
        this.commentIndex = commentIndex;
    }

    public String getType_content() {
        return type_content;
    }

    public void setType_content(String type_content) {
        this.type_content = type_content;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }


    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setDynamics_id(String dynamics_id) {
        this.dynamics_id = dynamics_id;
    }

    public String getLearn_id() {
        return learn_id;
    }

    public void setLearn_id(String learn_id) {
        this.learn_id = learn_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setLike_list(List<HttpAllLike> like_list) {
        this.like_list = like_list;
    }

    public List<HttpComments> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<HttpComments> comment_list) {
        this.comment_list = comment_list;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Returns the same contents field as getContents; either name reads what setContents wrote.
     */
    public String getContent() {
        return contents;
    }

    public String getDynamics_id() {
        return dynamics_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getIs_top() {
        return is_top;
    }

    public List<HttpAllLike> getLike_list() {
        return like_list;
    }

    /**
     * Same list as getComment_list; there is no setComments, so writes go through setComment_list.
     */
    public List<HttpComments> getComments() {
        return comment_list;
    }

    @Override
    public String toString() {
        // Prints the poster, type, contents (labelled content), image and both lists. The ids such
        // as dynamics_id, learn_id and course_id and the scores are left out.
        return "HttpCircleList{" +
                "customer_id='" + customer_id + '\'' +
                ", customer_name='" + customer_name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", is_top='" + is_top + '\'' +
                ", type='" + type + '\'' +
                ", content='" + contents + '\'' +
                ", image=" + image +
                ", like_list=" + like_list +
                ", comment_list=" + comment_list +
                '}';
    }

    @Override
    public Object clone() {
        // Object.clone copies each field value into a new instance, so strings and lists are
        // shared, not duplicated. Because the class implements Cloneable the catch branch is not
        // expected to run; if it did, it prints the stack trace and returns null.
        Object obj = null;
        try {
            obj=super.clone();
            return obj;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
