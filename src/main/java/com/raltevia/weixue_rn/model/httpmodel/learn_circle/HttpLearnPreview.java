package com.raltevia.weixue_rn.model.httpmodel.learn_circle;

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import java.io.Serializable;
import java.util.List;

public class HttpLearnPreview implements Serializable {
    private List<HttpCourseDetail> list_course;
    private List<HttpLearnPreview.HttpLearnDoc> list_new_doc;
    private List<HttpLearnPreview.HttpLearnPpt> list_ppt;
    private String ppt_is_read;

    public List<HttpCourseDetail> getList_course() {
        return list_course;
    }

    public List<HttpLearnPreview.HttpLearnDoc> getList_new_doc() {
        return list_new_doc;
    }

    public List<HttpLearnPreview.HttpLearnPpt> getList_ppt() {
        return list_ppt;
    }

    public String getPpt_is_read() {
        return ppt_is_read;
    }

    public static class HttpLearnPpt implements Serializable {

    }

    public static class HttpLearnDoc implements Serializable {

    }
}
