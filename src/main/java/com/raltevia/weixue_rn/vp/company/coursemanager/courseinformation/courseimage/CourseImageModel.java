/*
 * Holds a course id and its image list and turns them into request parameters.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.courseinformation.courseimage;

import com.google.gson.Gson;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDatum;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.util.List;

public class CourseImageModel {

    private String        course_id;
    private List<HttpCourseDatum> image;

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public List<HttpCourseDatum> getImage() {
        return image;
    }

    public void setImage(List<HttpCourseDatum> image) {
        this.image = image;
    }

    public WxMap toMap(){
        WxMap map = new WxMap();
        map.put("course_id",course_id);
        // The whole list goes out as one JSON string under "image". A null list serializes as the
        // text null.
        map.put("image",new Gson().toJson(image));
        return map;
    }

}
