/*
 * Collects the values of a course being created or edited, checks the required ones, and renders
 * itself as JSON. Callers fill it through setters, call valid() or studentValid() and stop on a
 * non-empty message. When httpTags holds a linked tag tree, they call cutTags() before reading the
 * JSON from toString().
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.vp.user.HttpTags;

import java.util.List;

/**
 * 创建/编辑课程提交的内容 (createCourse, updateCourse, createOnlineCourse, createUserOnlineCourse)。
 * type: 空为线下课，3 语音，2 音频，4 视频，5 视频直播，6 文档；public_type: 2 企业内训，3 外派。
 */
public class CreateCourseModel {
    private String course_id;
    private String in_course_id;
    private String organization_id;
    private String title;
    private String image;
    private String thumb;
    private String address;
    private String short_address;
    private String lat;
    private String lng;
    private String time_start;
    private String time_end;
    private String type;
    private String file_id;
    private String document_id;
    private String public_type;
    private String is_open_enrolment;
    private String enroll_limit;
    private String charge;
    private String password;
    private String price;
    private String original_price;
    private String cost;
    private String scope;
    private List<TagModel> tags;
    private List<HttpTags> httpTags;
    private List<String> category_ids;
    private List<String> students;
    private List<String> scope_customers;

    /**
     * 企业课程的必填项：个人在线课的各项再加封面。返回第一条提示，都齐时返回 ""。
     */
    public String valid() {
        // Runs the personal-course checks first, so a missing title or time is reported before a
        // missing cover. For example, title "Java", type "6" and an empty image give "" from
        // studentValid, and then the cover prompt.
        String msg = studentValid();
        if (msg.isEmpty() && Pub.isStringEmpty(image)) {
            return "请上传课程封面";
        }
        return msg;
    }

    /**
     * 个人在线课的必填项：课程名称，语音/直播课的开课与结课时间。
     */
    public String studentValid() {
        if (Pub.isStringEmpty(title)) {
            return "请输入课程名称";
        }
        // Times are required only when type is empty, "3" or "5". With type "4", timed is false,
        // so a course that has a title passes even without times.
        boolean timed = Pub.isStringEmpty(type) || "3".equals(type) || "5".equals(type);
        if (timed && Pub.isStringEmpty(time_start)) {
            return "请选择开课时间";
        }
        if (timed && Pub.isStringEmpty(time_end)) {
            return "请选择结课时间";
        }
        // An empty string, not null, means valid, which is what valid() tests with isEmpty().
        return "";
    }

    /**
     * 提交前断开标签的上下级引用，标签树才能序列化。
     */
    public void cutTags() {
        // With no tag list set, there is nothing to unlink.
        if (httpTags == null) {
            return;
        }
        // Changes the HttpTags objects themselves, and setHttpTags stores the caller's list by
        // reference, so the caller's tree loses its links as well. toString() serializes httpTags
        // with Gson, so this must run first whenever parents and children point at each other.
        for (HttpTags tag : httpTags) {
            tag.setChildren(null);
            tag.setParent(null);
            tag.setItemChangedListener(null);
        }
    }

    /**
     * scope is the only field with a getter; every other field is write-only and is read back only
     * through toString().
     */
    public String getScope() {
        return scope;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setIn_course_id(String in_course_id) {
        this.in_course_id = in_course_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setShort_address(String short_address) {
        this.short_address = short_address;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public void setDocument_id(String document_id) {
        this.document_id = document_id;
    }

    public void setPublic_type(String public_type) {
        this.public_type = public_type;
    }

    public void setIs_open_enrolment(String is_open_enrolment) {
        this.is_open_enrolment = is_open_enrolment;
    }

    public void setEnroll_limit(String enroll_limit) {
        this.enroll_limit = enroll_limit;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setTags(List<TagModel> tags) {
        this.tags = tags;
    }

    public void setHttpTags(List<HttpTags> httpTags) {
        this.httpTags = httpTags;
    }

    public void setCategory_ids(List<String> category_ids) {
        this.category_ids = category_ids;
    }

    public void setStudents(List<String> students) {
        this.students = students;
    }

    public void setScope_customers(List<String> scope_customers) {
        this.scope_customers = scope_customers;
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call and writes every field, both tag lists included. Gson
        // leaves out null fields by default, so unset values are missing from the JSON rather than
        // written as null.
        return new Gson().toJson(this);
    }

    /**
     * One tag entry serialized inside tags: an id and a type, both strings, set through setters
     * and never read back.
     */
    public static class TagModel {
        private String tag_id;
        private String type;

        public void setTag_id(String tag_id) {
            this.tag_id = tag_id;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
