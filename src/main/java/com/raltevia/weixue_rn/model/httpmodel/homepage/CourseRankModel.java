/*
 * Serializable wrapper whose data field holds a list of CourseRankItemModel entries, with a plain
 * getter and setter.
 */
package com.raltevia.weixue_rn.model.httpmodel.homepage;

import java.io.Serializable;
import java.util.List;

public class CourseRankModel implements Serializable{
    private List<CourseRankItemModel> data;

    public List<CourseRankItemModel> getData() {
        return data;
    }

    public void setData(List<CourseRankItemModel> data) {
        this.data = data;
    }
}
