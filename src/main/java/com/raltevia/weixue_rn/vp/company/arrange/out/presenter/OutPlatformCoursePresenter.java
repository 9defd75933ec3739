/*
 * Loads a paged list of the organization's online courses and builds the action buttons for one
 * course. setMap fills the query from the selected tab (mCurrentType) and, on a search page, from
 * the view's keyword. getObservable sends that map to getOrgOnlineCourseList. The observer from
 * getSubscriber posts each non-null page as JSON with tag 2071, passes its list to the view, and
 * records the page's certificate flag in isCertificate. deleteInterCourseBrand removes a course
 * and only tells the view when it succeeds.
 */
package com.raltevia.weixue_rn.vp.company.arrange.out.presenter;

import android.os.Bundle;

import com.google.gson.Gson;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.arrange.out.view.OutPlatformView;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListButtonModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class OutPlatformCoursePresenter extends WxListPresenter<OutPlatformView>{
    /**
     * Chooses the filter in setMap: only 0, 1 and 2 add sale and status, and any other value sends
     * neither.
     */
    private int mCurrentType;
    private HttpTagList mHttpTagList;
    private String status = "";
    /**
     * Set from the "pageAttr" argument in handleArguments. When it is null or not "attr_search",
     * setMap adds no keyword.
     */
    String pageAttr;
    /**
     * Stays false until the first non-null page arrives, then is overwritten by every later page.
     */
    private boolean isCertificate;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        pageAttr = getParamsString("pageAttr");
    }

    public boolean isCertificate() {
        return isCertificate;
    }

    public void setCertificate(boolean certificate) {
        isCertificate = certificate;
    }

    @Override
    protected Observer<HttpHasStatusPageModel<HttpCompanyInCourse>> getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpCompanyInCourse>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCompanyInCourse> out) {
                super.onSuccess(out);
                // A page without data changes neither the view's list nor isCertificate.
                if(out.getData() == null){
                    return;
                }
                Event notify = Event.create(R.id.event_notify_has_json);
                notify.putParam(Integer.class, 2071);
                // Serializes the whole page object, not only the course list inside it.
                notify.putParam(String.class, new Gson().toJson(out.getData()));
                EventWrapper.post(notify);
                // Passes on the isLoadMore flag that was captured when this request's observer was
                // created.
                getView().setList(out.getData().getData(),isLoadMore);

                String certificate = out.getData().getCertificate();
                // This is updated after setList runs, so code that reads isCertificate() during
                // setList still sees the previous page's value.
                isCertificate = BoolEnum.isTrue(certificate);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getOrgOnlineCourseList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // course_type "2" and tag_type "3" are sent on every request, whatever the tab.
        map.put("course_type", "2");
        // For example, mCurrentType 1 sends sale "1" with status "5", and mCurrentType 2 sends
        // sale "0" with an empty status.
        switch (mCurrentType){
            case 0:
                map.put("sale", "1");
                map.put("status", "3,4");
                break;
            case 1:
                map.put("sale", "1");
                map.put("status", "5");
                break;
            case 2:
                map.put("sale", "0");
                map.put("status", "");
                break;
        }

        map.put("tag_type", "3");

        // Reads the keyword from the view, so a view must be attached when the map is built.
        if("attr_search".equals(pageAttr)){
            map.put("keyword", getView().getKeyWord());
        }
    }



    public void setCurrentType(int currentType) {
        this.mCurrentType = currentType;
    }

    public int getmCurrentType() {
        return mCurrentType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void deleteInterCourseBrand(String courseId){
        // On success it only calls the view's deleteSuccess and does not reload the list itself.
        doHttp(RetrofitClient.createApi(CourseService.class).deleteInterCourseBrand(courseId),new WxNetWorkObserver<HttpModel<String>>() {
            @Override
            public void onSuccess(HttpModel<String> out) {
                getView().deleteSuccess();
            }
        });
    }



    /**
     * Returns four buttons in a fixed order (types 1, 2, 7 and 17). All of them share the same
     * httpCourseDetail reference.
     */
    public List<CompanyBrandListButtonModel> getButtonData(HttpCourseDetail httpCourseDetail){
        List<CompanyBrandListButtonModel> buttonData = new ArrayList<>();
        CompanyBrandListButtonModel cb01 = new CompanyBrandListButtonModel();
        cb01.setType("1");
        cb01.setName("课程管理");
        cb01.setIcon(R.drawable.ic_d_gr_kecgul_xh);
        cb01.setDetail(httpCourseDetail);

        CompanyBrandListButtonModel cb02 = new CompanyBrandListButtonModel();
        cb02.setType("2");
        cb02.setName("设置参课人员");
        cb02.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        cb02.setDetail(httpCourseDetail);

        CompanyBrandListButtonModel cb07 = new CompanyBrandListButtonModel();
        cb07.setType("7");
        cb07.setName("学员参课情况");
        cb07.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        cb07.setDetail(httpCourseDetail);

        CompanyBrandListButtonModel cb09 = new CompanyBrandListButtonModel();
        // The variable is named cb09, but its type is "17".
        cb09.setType("17");
        cb09.setName("考试管理");
        cb09.setIcon(R.drawable.ic_tab_xiaox_kaoshi_gl_xh);
        cb09.setDetail(httpCourseDetail);

        buttonData.add(cb01);
        buttonData.add(cb02);
        buttonData.add(cb07);
        buttonData.add(cb09);

        return buttonData;
    }
}
