/*
 * Request model for an activity, built on BaseReqModel, carrying a learn id, title, activity id
 * and a list of HttpDescription contents. getIntro/setIntro and getContents/setContents read and
 * write the same contents field, so either pair sees changes made through the other.
 */
package com.raltevia.weixue_rn.model.httpmodel.learn_circle;

import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;
import com.raltevia.weixue_rn.vp.company.register.BaseReqModel;

import java.util.List;

public class PerfectActivityInfo extends BaseReqModel {
    /**
     * transient means that if the object goes through Java serialization, introList is skipped and
     * comes back null.
     */
    private transient String introList;
    private String learn_id;
    private String title;
    private List<HttpDescription> contents;
    private String activity_id;

    public String getLearn_id(){
        return this.learn_id;
    }

    public void setLearn_id(String learn_id){
        this.learn_id = learn_id;
    }

    public String getTitle(){
        return this.title;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public List<HttpDescription> getIntro(){
        return this.contents;
    }

    public void setIntro(List<HttpDescription> contents){
        this.contents = contents;
    }

    public String getIntroList(){
        return this.introList;
    }
    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public List<HttpDescription> getContents() {
        return contents;
    }

    public void setContents(List<HttpDescription> contents) {
        this.contents = contents;
    }

    public void setIntroList(String introList){
        this.introList = introList;
    }

}
