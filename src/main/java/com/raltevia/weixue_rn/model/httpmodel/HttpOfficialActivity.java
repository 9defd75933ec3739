/*
 * Holds one official activity post as read from an HTTP response, and implements Serializable so
 * an instance can go through Java serialization. Nearly every member is a plain getter or setter.
 * getContentString is the one method with logic: it flattens the typed content entries into a
 * single text string. toString prints every field for logging.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import android.text.TextUtils;

import com.raltevia.common.base.Pub;

import java.io.Serializable;
import java.util.List;

public class HttpOfficialActivity implements Serializable{

    private String role;
    private String activity_id;
    private String learn_id;
    private String title;
    /**
     * Ordered content blocks, each with a type tag and a value; getContentString reads only the
     * blocks whose type is p.
     */
    private List<HttpDescription> contents;
    /**
     * Typed as Object, so callers must check its runtime type before casting.
     */
    private Object image;
    private String customer_id;
    private String status;
    private String created_at;
    private String updated_at;
    /**
     * The counts and the like flag are kept as strings, so any numeric use needs parsing by the
     * caller.
     */
    private String comment_count;
    private String like_count;
    private String is_like;

    /**
     * Joins the values of every entry whose type equals p, in list order and with no separator,
     * then trims both ends. For entries [p "Hi ", img "x.png", p "there "] the result is "Hi
     * there". If the list check fails, or no entry has type p, the result is the empty string.
     */
    public String getContentString()
    {
        StringBuffer stringBuffer = new StringBuffer();
        if (Pub.isListExists(getContents()))
        {
            stringBuffer = new StringBuffer();
            for (int i = 0; i < getContents().size(); i++)
            {
                // only paragraph entries contribute text
                if (TextUtils.equals(getContents().get(i).getType(), "p"))
                {
                    // TextUtils.equals accepts a null type, so such entries are skipped without
                    // throwing; values are appended raw, and StringBuffer.append writes a null
                    // value as the text null.
                    stringBuffer.append(getContents().get(i).getValue());
                }
            }
        }

        // trim strips only leading and trailing whitespace; spaces inside or between the joined
        // paragraphs remain.
        return stringBuffer.toString().trim();
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getLearn_id() {
        return learn_id;
    }

    public void setLearn_id(String learn_id) {
        this.learn_id = learn_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<HttpDescription> getContents() {
        return contents;
    }

    public void setContents(List<HttpDescription> contents) {
        this.contents = contents;
    }

    public Object getImage() {
        return image;
    }

    public void setImage(Object image) {
        this.image = image;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    /**
     * The contents list is printed in quotes through its own toString, and the image unquoted
     * because it is a plain Object.
     */
    @Override
    public String toString() {
        return "HttpOfficialActivity{" +
                "role='" + role + '\'' +
                ", activity_id='" + activity_id + '\'' +
                ", learn_id='" + learn_id + '\'' +
                ", title='" + title + '\'' +
                ", contents='" + contents + '\'' +
                ", image=" + image +
                ", customer_id='" + customer_id + '\'' +
                ", status='" + status + '\'' +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", comment_count='" + comment_count + '\'' +
                ", like_count='" + like_count + '\'' +
                ", is_like='" + is_like + '\'' +
                '}';
    }
}
