/*
 * Holds one learning circle's summary: identifiers, title and images, course and member counts, a
 * member list and a nested score object. Counts come in two forms, int fields such as course_num
 * and unlock_num and String fields such as course_total and course_unlock, and the class keeps no
 * link between them. The class implements Serializable, so Java serialization writes its
 * non-transient fields, including the nested score object.
 */
package com.raltevia.weixue_rn.model.httpmodel.learn_circle;

import com.raltevia.weixue_rn.model.httpmodel.User;

import java.io.Serializable;
import java.util.List;

public class HttpLCDetail implements Serializable {
    private String learn_id;
    private String title;
    private String image;
    /**
     * int fields default to 0 when never set, so an absent count cannot be told apart from a real
     * zero; the String fields default to null instead.
     */
    private int course_num;
    private int unlock_num;
    private int finish_num;
    private String is_read;
    private String group_id;
    private String cover;
    private int self_ranking;
    private int customer_count;
    private int self_course_count;
    private int learning_num;
    private int course_count;
    /**
     * Stored and returned as the same reference, null if never set.
     */
    private List<User> customer_list;
    private String im_group_id;
    /**
     * These three counts are text, unlike the int counts above; comparing course_total "12" with
     * course_num 12 needs a parse first.
     */
    private String course_total;
    private String course_unlock;
    private String organization_id;
    private String customer_total;

    public String getCustomer_total() {
        return customer_total;
    }

    public void setCustomer_total(String customer_total) {
        this.customer_total = customer_total;
    }

    public String getCourse_unlock() {
        return course_unlock;
    }

    public void setCourse_unlock(String course_unlock) {
        this.course_unlock = course_unlock;
    }

    public String getCourse_total() {
        return course_total;
    }

    public void setCourse_total(String course_total) {
        this.course_total = course_total;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public List<User> getCustomer_list() {
        return customer_list;
    }

    public void setCustomer_list(List<User> customer_list) {
        this.customer_list = customer_list;
    }

    public String getIm_group_id() {
        return im_group_id;
    }

    public void setIm_group_id(String im_group_id) {
        this.im_group_id = im_group_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * created_at is declared further down, after the accessors; Java lets a method use a field
     * declared later in the class.
     */
    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getCourse_num() {
        return course_num;
    }

    public void setCourse_num(int course_num) {
        this.course_num = course_num;
    }

    public int getUnlock_num() {
        return unlock_num;
    }

    public void setUnlock_num(int unlock_num) {
        this.unlock_num = unlock_num;
    }

    public int getFinish_num() {
        return finish_num;
    }

    public void setFinish_num(int finish_num) {
        this.finish_num = finish_num;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getSelf_ranking() {
        return self_ranking;
    }

    public void setSelf_ranking(int self_ranking) {
        this.self_ranking = self_ranking;
    }

    public int getCustomer_count() {
        return customer_count;
    }

    public void setCustomer_count(int customer_count) {
        this.customer_count = customer_count;
    }

    public int getSelf_course_count() {
        return self_course_count;
    }

    public void setSelf_course_count(int self_course_count) {
        this.self_course_count = self_course_count;
    }

    public int getCourse_count() {
        return course_count;
    }

    public void setCourse_count(int course_count) {
        this.course_count = course_count;
    }

    public int getLearning_num() {
        return learning_num;
    }

    public void setLearning_num(int learning_num) {
        this.learning_num = learning_num;
    }

    private String created_at;

    private HttpScore score;

    /**
     * A non-static inner class, so each HttpScore instance holds a hidden reference to its
     * enclosing HttpLCDetail, and serializing an HttpScore also writes that outer object.
     */
    private class HttpScore implements Serializable{
        /**
         * pk and vis are plain strings; because HttpScore is private, only code inside
         * HttpLCDetail can name this type.
         */
        private String pk;
        private String vis;

        public String getPk() {
            return pk;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        public String getVis() {
            return vis;
        }

        public void setVis(String vis) {
            this.vis = vis;
        }
    }


}
