/*
 * Callbacks through which CourseLibraryPresenter delivers a tag list, the platform college list
 * and the nine-grid college detail.
 */
package com.raltevia.weixue_rn.vp.user.courselibrary;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpColleges;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;

import java.util.List;

/**
 * 课程库：标签专区、平台学院和九宫格学院
 */
public interface CourseLibraryView extends BaseView<Object> {
    void setTagList(HttpTagList tagList);

    void setCollegeList(List<HttpColleges> collegesList);

    void setNineCollege(HttpColleges httpCollege);
}
