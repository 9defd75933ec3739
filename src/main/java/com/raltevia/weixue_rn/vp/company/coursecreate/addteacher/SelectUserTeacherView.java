/*
 * View contract for the teacher picker. On top of the base list callbacks, it receives the
 * side-bar letter map, a trigger to recount the selection, and the index bar's visibility.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpTeacher;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 功能描述：选择用户为讲师V
 */
public interface SelectUserTeacherView extends BaseListView<HttpTeacher>{
    void setLinkMap(LinkedHashMap<String, Integer> map, String chars);

    void setSelectedNum(int num);

    void showIndexBar(List<HttpTeacher> list);
}
