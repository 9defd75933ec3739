/*
 * Loads data for the share-free page: paged free courses for the grid, today's shared course for
 * the header, and the free enrolment that follows a share. Requests run through doHttp or the base
 * list flow and report back through the view. A successful enrolment broadcasts 2043 so that
 * listening pages refresh. The class also builds the intro text for share descriptions and hosts
 * newInstance for the fragment.
 */
package com.raltevia.weixue_rn.vp.user.mine.sharingfree;

import android.os.Bundle;
import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.core.common.BaseEntity;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.LineCourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class ShareListOfFreeCoursesPresenter  extends WxListPresenter<ShareListOfFreeCoursesView> {
    /**
     * Creates the page fragment with an empty argument Bundle.
     */
    public static ShareListOfFreeCoursesFragment newInstance() {
        Bundle args = new Bundle();
        ShareListOfFreeCoursesFragment fragment = new ShareListOfFreeCoursesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Observer<HttpPageModel<HttpCourseDetail>> getSubscriber(final boolean isLoadMore) {
        // Unwraps the page model's inner list and passes isLoadMore through, so setList can tell a
        // next page from a first load.
        return new WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> detailHttpPageModel) {
                super.onSuccess(detailHttpPageModel);
                getView().setList(detailHttpPageModel.getData().getData(), isLoadMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(LineCourseService.class).getFreeList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // Page size of 6.
        map.put("per_page", "6");
    }

    public void getTodayFreeCourse() {
        doHttp(RetrofitClient.createApi(LineCourseService.class).getTodayFreeCourse(), new WxNetWorkObserver<HttpModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpModel<HttpCourseDetail> httpModel) {
                super.onSuccess(httpModel);
                getView().setTodayFreeCourse(httpModel.getData());
            }

            @Override
            protected void onFailure(BaseEntity baseEntity) {
                // Code 301 means no course was shared today, so the view gets null and shows its
                // not-shared layout. Every other failure gets the default handling.
                if (Pub.getInt(baseEntity.getCode()) != 301) {
                    super.onFailure(baseEntity);
                } else {
                    //今日没有分享免费学课程
                    getView().setTodayFreeCourse(null);
                }
            }
        });
    }

    /**
     * 免费报名
     */
    public void makeFreeOnlineOrder(String course_id) {
        // Sends only course_id. On success it shows a toast and posts 2043, which both share-free
        // fragments handle by refreshing.
        WxMap wxMap = new WxMap();
        wxMap.put("course_id", course_id);
        doHttp(RetrofitClient.createApi(LineCourseService.class).makeFreeOnlineOrder(wxMap), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> httpModel) {
                super.onSuccess(httpModel);
                getView().showToast("课程报名成功");
                notifyOtherOnRefresh(2043);
            }
        });
    }


    /**
     * 获取分享介绍
     */
    public String getIntroStr(List<HttpDescription> list)
    {
        // Joins the values of entries whose type is "p", each followed by "、". For example, p "A",
        // img "x", p "" and p "B" give "A、B、", and a missing or empty list gives "". The trailing
        // "、" lets share append the teacher or the learner count directly.
        String intros = "";
        if(Pub.isListExists(list))
        {
            for(HttpDescription httpDescription : list)
            {
                if(Pub.isStringNotEmpty(httpDescription.getType()) && TextUtils.equals("p",httpDescription.getType()))
                {
                    //仅仅标签p 的就是课程简介。
                    if(Pub.isStringNotEmpty(httpDescription.getValue()))
                    {
                        intros += httpDescription.getValue() + "、";
                    }
                }
            }
        }
        return intros;
    }





}
