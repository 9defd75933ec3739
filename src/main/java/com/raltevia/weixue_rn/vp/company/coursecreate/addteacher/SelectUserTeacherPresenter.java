/*
 * Fetches the whole teacher list for the user's organization in one unpaged request. It removes
 * teachers whose teacher_id is already in the selected list, then sorts the rest by first
 * character, with "#" last, and by full name within a group. The result goes to the view together
 * with a first-character-to-index map for the side bar. The selected list starts empty and is
 * replaced by the "selected" argument in handleArguments. The screen also changes it while the
 * user toggles teachers.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpTeacher;
import com.raltevia.weixue_rn.model.httpmodel.HttpTeacherList;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 功能描述：选择用户为讲师P
 */
public class SelectUserTeacherPresenter extends WxListPresenter<SelectUserTeacherView>{
    private String type;
    private List<HttpTeacher> selectedTeacher = new ArrayList<>();


    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        selectedTeacher = (List<HttpTeacher>) getParams("selected");
    }

    @Override
    protected Observer getSubscriber(final boolean isLoadMore) {
        // On success, the server list is filtered, sorted and shown by setList, while the index
        // bar's visibility is judged from the unfiltered list.
        return new WxNetWorkObserver<HttpModel<HttpTeacherList>>(){
            @Override
            public void onSuccess(HttpModel<HttpTeacherList> httpTeacherListHttpModel) {
                HttpTeacherList httpTeacherList = httpTeacherListHttpModel.getData();
                List<HttpTeacher> list = httpTeacherList.getList();
                SelectUserTeacherPresenter.this.setList(list, isLoadMore);
                getView().showIndexBar(list);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(UserService.class).getTeacherList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // The type is sent as is and stays null unless setType was called.
        map.put("type", type);
        // 不分页，一次取全部讲师
        map.remove("page");
        map.remove("per_page");
        map.put("status", "1");
        map.put("action", "1");
        map.put("organization_id", Config.getUserOrganization_id());
    }

    public List<HttpTeacher> getSelectedTeacher() {
        return selectedTeacher;
    }

    public void setSelectedTeacher(List<HttpTeacher> selectedTeacher) {
        this.selectedTeacher = selectedTeacher;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    protected void setList(List<HttpTeacher> list, boolean isLoadMore) {
        // A null or empty response returns before the view is updated, so the previously shown
        // list stays.
        if (! Pub.isListExists(list)) {
            return;
        }
        // 去掉已选中的讲师
        List<HttpTeacher> list2 = new ArrayList<>();
        if (Pub.isListExists(selectedTeacher)) {
            for (int i = 0; i < list.size(); i++) {
                HttpTeacher temp1 = list.get(i);
                // A teacher is kept only when the inner loop reaches the last selected entry
                // without an id match. For example, selected ids {2, 5} and server ids {1, 2, 3}
                // leave {1, 3}. With no selected teachers, the list is used unfiltered.
                for (int j = 0; j < selectedTeacher.size(); j++) {
                    HttpTeacher temp2 = selectedTeacher.get(j);
                    if (temp1.getTeacher_id().equals(temp2.getTeacher_id())) {
                        break;
                    } else {
                        if (j == selectedTeacher.size()-1) {
                            list2.add(temp1);
                        }
                    }
                }
            }
            list = list2;
        }

        // Same first character compares by full name, "#" sorts after every other character, and
        // other characters compare as strings. For example, first characters "#", "B", "A" sort to
        // A, B, #.
        Collections.sort(list, new Comparator<HttpTeacher>() {
            @Override
            public int compare(HttpTeacher r1, HttpTeacher r2) {
                if (r1.getFirstChart().equals(r2.getFirstChart())) {
                    return r1.getFullname().compareTo(r2.getFullname());
                } else {
                    if ("#".equals(r1.getFirstChart())) {
                        return 1;
                    } else if ("#".equals(r2.getFirstChart())) {
                        return -1;
                    } else {
                        return r1.getFirstChart().compareTo(r2.getFirstChart());
                    }
                }
            }
        });

        getView().setList(list, isLoadMore);
        // 更新底部选中数
        getView().setSelectedNum(list.size());

        // The map is built after sorting so each stored index is the first data position of its
        // character. For example, sorted A, A, B gives {A: 0, B: 2} and the letter string "AB".
        // Null entries are skipped.
        StringBuilder chars = new StringBuilder();
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        if (Pub.isListExists(list)) {
            for (int i = 0; i < list.size(); i++) {
                HttpTeacher teacher = list.get(i);
                if (teacher == null) {
                    continue;
                }
                if (!map.containsKey(teacher.getFirstChart())) {
                    map.put(teacher.getFirstChart(), i);
                    chars.append(teacher.getFirstChart());
                }
            }

        }
        getView().setLinkMap(map,chars.toString());
    }
}
