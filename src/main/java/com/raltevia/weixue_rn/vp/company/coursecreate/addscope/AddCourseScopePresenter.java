/*
 * Supplies the fixed enrollment-scope options for the fragment, moves the selected flag between
 * them and finds the selected one. It also fetches a course's saved contacts from the server and
 * hands them to the view.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addscope;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class AddCourseScopePresenter extends WxListPresenter<AddCourseScopeView> {

    /**
     * Puts the starting CourseScope under the "model" key, which the fragment's
     * getParamsFromBundle reads back.
     */
    public static AddCourseScopeFragment newInstance(CourseScope contactsList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", contactsList);
        AddCourseScopeFragment fragment = new AddCourseScopeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setMap(WxMap map) {

    }

    @Override
    protected Observable getObservable(WxMap map) {
        return null;
    }

    @Override
    protected Observer getSubscriber(boolean isPullDownRefresh) {
        return null;
    }

    public void getCustomerScopeList(String course_id) {
        WxMap map = new WxMap();
        map.put("course_id", course_id);
        // On success the contact list goes straight to the view's setContactsList, which decides
        // whether to apply it.
        doHttp(RetrofitClient.createApi(CompanyService.class).getCustomerScopeList(map), new AppPresenter<AddCourseScopeView>.WxNetWorkObserver<HttpModel<List<HttpContacts>>>() {

            @Override
            public void onSuccess(HttpModel<List<HttpContacts>> data) {
                super.onSuccess(data);
                getView().setContactsList(data.getData());
            }
        });
    }

    /**
     * Builds new option objects on each call, in the order 4, 5, 1, then 3 only when isLive, then
     * 2. The list therefore has four or five entries, and scope "2" is always last, which the
     * fragment relies on when it indexes the final row.
     */
    public List<CourseScope> getCourseList(boolean isLive) {
        List<CourseScope> list = new ArrayList<>();

        CourseScope scope = new CourseScope();
        scope.setTitle("不开放报名");
        scope.setDesc("仅添加的参课学员可以学习，其他人员不开放报名");
        scope.setScope("4");

        CourseScope scope1 = new CourseScope();
        scope1.setTitle("仅限组织架构人员");
        scope1.setDesc("仅企业组织架构人员可参课,其他人员不开放报名");
        scope1.setScope("5");

        CourseScope scope2 = new CourseScope();
        scope2.setTitle("仅限内部报名");
        scope2.setDesc("支持公司内部员工和企业外部合作伙伴报名");
        scope2.setScope("1");

        CourseScope scope3 = new CourseScope();
        scope3.setTitle("支持内外部人员报名");
        scope3.setDesc("课程分享后非企业员工可自主报名参课，同时支持企业内部自主报名");
        scope3.setScope("3");

        CourseScope scope4 = new CourseScope();
        scope4.setTitle("部分人员报名");
        scope4.setDesc("仅设定范围内的员工可自主报名参课，不在设定范围内的员工不可报名");
        scope4.setScope("2");

        list.add(scope);
        list.add(scope1);
        list.add(scope2);
        if (isLive) {
            list.add(scope3);
        }
        list.add(scope4);
        return list;
    }

    /**
     * Sets each option's selected flag in place by comparing Pub.getInt of its scope with that of
     * the given scope, and returns a new list holding the same objects. For example, "1" on the
     * non-live list selects only the third entry, while "3" there selects nothing.
     */
    public List<CourseScope> reChangeList(List<CourseScope> list, String scope) {
        List<CourseScope> list1 = new ArrayList<>();
        if (Pub.isListExists(list)) {
            for (CourseScope scope1 : list) {
                scope1.setSelect(Pub.getInt(scope1.getScope()) == Pub.getInt(scope));
                list1.add(scope1);
            }
        }
        return list1;
    }

    /**
     * Returns the first option flagged selected, or null when none is flagged.
     */
    public CourseScope getSelectScope(List<CourseScope> list) {
        if (Pub.isListExists(list)) {
            for (CourseScope scope : list) {
                if (scope.isSelect()) {
                    return scope;
                }
            }
        }
        return null;
    }
}
