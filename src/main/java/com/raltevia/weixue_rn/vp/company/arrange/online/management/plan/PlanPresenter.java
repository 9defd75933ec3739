/*
 * Builds PlanFragment instances with their arguments and sends the request that removes a student
 * from an online course. The four argument keys written in newInstance are the ones
 * PlanFragment.getParamsFromBundle reads back. On a successful removal it posts a refresh event
 * with the integer 2076 attached, after the fragment has already dropped the row. The list-loading
 * hooks supply no request, because the fragment's rows come from the bundled model.
 */
package com.raltevia.weixue_rn.vp.company.arrange.online.management.plan;

import android.os.Bundle;

import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.OrderService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.arrange.online.HttpOnlineStudentCount;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class PlanPresenter extends WxListPresenter<PlanView> {

    /**
     * The model is stored as a serializable extra under "model"; the flags go under "isLimited"
     * and "isOnLine".
     */
    public static PlanFragment newInstance(HttpOnlineStudentCount contacts, String courseId, boolean isLimited, boolean isOnLine) {

        Bundle args = new Bundle();
        args.putSerializable("model",contacts);
        args.putString("course_id",courseId);
        args.putBoolean("isLimited",isLimited);
        args.putBoolean("isOnLine",isOnLine);

        PlanFragment fragment = new PlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No extra query parameters are added for this list.
     */
    @Override
    protected void setMap(WxMap map) {

    }

    /**
     * 从线上课程剔除某个学员
     * @param studentId 学员id
     * @param courseId 课程id
     */
    public void  orderCloseOnlineOrderAdmin(final String studentId, final String courseId){
        // The request carries only course_id and student_id.
        WxMap wxMap = new WxMap();
        wxMap.put("course_id",courseId);
        wxMap.put("student_id",studentId);
        doHttp(RetrofitClient.createApi(OrderService.class).orderCloseOnlineOrderAdmin(wxMap),new AppPresenter<PlanView>.WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                // Only a successful response posts the notify-refresh event, with 2076 set as its
                // Integer parameter.
                Event event = Event.create(R.id.event_notify_onrefresh);
                event.putParam(Integer.class, 2076);
                EventWrapper.post(event);
            }
        });
    }

    /**
     * Returns null because this screen has no paged list request.
     */
    @Override
    protected Observable getObservable(WxMap map) {
        return null;
    }

    @Override
    protected Observer getSubscriber(boolean isLoadMore) {
        return null;
    }
}
