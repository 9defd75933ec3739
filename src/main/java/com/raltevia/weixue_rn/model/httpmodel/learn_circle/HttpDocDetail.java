/*
 * Holds one document's identifiers, its title, its content as a list of HttpDescription items and
 * its attachments as a list of CLDocuData items, all set and read through plain getters and
 * setters.
 */
package com.raltevia.weixue_rn.model.httpmodel.learn_circle;

import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;

import java.util.List;

public class HttpDocDetail {

    private String doc_id;
    private String course_id;
    private String learn_id;  //关联的学习圈ID
    private String title;
    /**
     * Both lists are null until set, and their getters return the stored reference, so edits
     * through a returned list change this object.
     */
    private List<HttpDescription> content;  //文章内容
    private List<CLDocuData> attach;  //附件内容

    public String getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(String doc_id) {
        this.doc_id = doc_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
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

    public List<HttpDescription> getContent() {
        return content;
    }

    public void setContent(List<HttpDescription> content) {
        this.content = content;
    }

    public List<CLDocuData> getAttach() {
        return attach;
    }

    public void setAttach(List<CLDocuData> attach) {
        this.attach = attach;
    }
}
