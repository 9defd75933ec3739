/*
 * Loads the data for the group-course confirm screen and places its order, in one of two modes.
 * show() opens the screen for an appointment with pinke_id and course_id and sets isAppoint to
 * true; showEnroll() opens it for an existing group order with pinke_order_id and sets it to
 * false. getAppoint or getJoinEnroll fetch details through CourseService and hand them to the
 * view, and postAppointOrder or postEnrollOrder then create the order and pass back an OrderModel.
 * All inputs come from the launching Intent, and postEnrollOrder relies on getJoinEnroll having
 * stored pk_order_id first.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail.liveroom.join;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpJoinAppoint;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpJoinCourseOrder;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.user.makeorder.OrderModel;

public class CollageCoursePresenter extends AppPresenter<CollageCourseView>{
    // 页面是否加载成功
    boolean isLoadSuccess = false;
    /**
     * Set by getAppoint from the Intent; postAppointOrder reads its own local copy from the Intent
     * instead of this field.
     */
    private String pinke_id ;
    /**
     * Set only by getJoinEnroll; postEnrollOrder returns without a request while it is empty, so
     * enrollment data must be loaded first.
     */
    private String pk_order_id;

    public  void getAppoint(){
        WxMap map = new WxMap();
        pinke_id = getIntent().getStringExtra("pinke_id");
        String course_id = getIntent().getStringExtra("course_id");
        map.put("pinke_id", pinke_id);
        map.put("course_id", course_id);
        doHttpGoError(RetrofitClient.createApi(CourseService.class).getJoinAppointDetail(map), new WxNetWorkObserver<HttpModel<HttpJoinAppoint>>() {
            @Override
            public void onSuccess(HttpModel<HttpJoinAppoint> httpModel) {
                super.onSuccess(httpModel);
                // The view may be gone by the time the response arrives; a null data body also
                // leaves the screen unchanged and isLoadSuccess false.
                if (getView() == null) {
                    return;
                }
                if (httpModel.getData() == null) {
                    return;
                }
                getView().setJoinAppointData(httpModel.getData());
                isLoadSuccess = true;
                getView().viewReload(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() == null) {
                    return;
                }
                // isLoadSuccess is shared by both loads and never reset, so once any load has
                // succeeded, later failures keep the shown content instead of switching to the
                // reload state.
                if (isLoadSuccess) {
                    return;
                }
                getView().viewReload(true);
            }
        });
    }

    public void getJoinEnroll(){
        WxMap map = new WxMap();
        pk_order_id = getIntent().getStringExtra("pinke_order_id");
        map.put("pk_order_id", pk_order_id);
        doHttpGoError(RetrofitClient.createApi(CourseService.class).getJoinEnrollDetail(map), new WxNetWorkObserver<HttpModel<HttpJoinAppoint>>() {
            @Override
            public void onSuccess(HttpModel<HttpJoinAppoint> httpModel) {
                super.onSuccess(httpModel);
                if (getView() == null) {
                    return;
                }
                if (httpModel.getData() == null) {
                    return;
                }
                getView().setJoinEnrollData(httpModel.getData());
                isLoadSuccess = true;
                getView().viewReload(false);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() == null) {
                    return;
                }
                if (isLoadSuccess) {
                    return;
                }
                getView().viewReload(true);
            }
        });
    }

    public void postAppointOrder() {
        WxMap map = new WxMap();
        String course_id = getIntent().getStringExtra("course_id");
        String pinke_id = getIntent().getStringExtra("pinke_id");
        String share_customer_id = getIntent().getStringExtra("share_customer_id");
        map.put("course_id", course_id);
        map.put("pinke_id", pinke_id);
        // organization_id is sent only when a company config exists with a non-empty organization
        // id and Config.isCompany() is false.
        if (Config.getCompany()!=null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()) && !Config.isCompany()){
            map.put("organization_id", Config.getCompany().getOrganization_id());
        }
        // Unlike the loads, failures here are left to the observer's default handling; no onError
        // override changes the view.
        doHttp(RetrofitClient.createApi(CourseService.class).postAppointOrder(map), new WxNetWorkObserver<HttpModel<HttpJoinCourseOrder>>() {
            @Override
            public void onSuccess(HttpModel<HttpJoinCourseOrder> httpModel) {
                super.onSuccess(httpModel);
                if (getView() == null || httpModel.getData() == null) {
                    return;
                }
                String order_id = httpModel.getData().getOrder_id();
                OrderModel orderModel = new OrderModel();
                // The appointment flow tags its order with action type "6"; postEnrollOrder uses
                // "7" for the same hand-off to the view.
                orderModel.setAction_type("6");
                orderModel.setOrder_id(order_id);
                getView().postAppointOrderId(orderModel);

            }

        });
    }

    public void postEnrollOrder() {
        WxMap map = new WxMap();
        String course_id = getIntent().getStringExtra("course_id");
        // An empty pk_order_id means getJoinEnroll has not run or the Intent lacked
        // pinke_order_id; the call then does nothing.
        if(TextUtils.isEmpty(pk_order_id))return;
        map.put("pk_order_id", pk_order_id);
        map.put("course_id", course_id);
        doHttp(RetrofitClient.createApi(CourseService.class).postEnrollOrder(map), new WxNetWorkObserver<HttpModel<HttpJoinCourseOrder>>() {
            @Override
            public void onSuccess(HttpModel<HttpJoinCourseOrder> httpModel) {
                super.onSuccess(httpModel);
                if (getView() == null || httpModel.getData() == null) {
                    return;
                }
                String order_id = httpModel.getData().getOrder_id();
                OrderModel orderModel = new OrderModel();
                orderModel.setAction_type("7");
                orderModel.setOrder_id(order_id);
                getView().postEnrollOrderId(orderModel);
            }

        });
    }

    /**
     * Both ids must be non-empty or no screen opens; isAppoint set to true selects the appointment
     * flow.
     */
    public static void show(Context context,String pinke_id,String course_id) {
        if (TextUtils.isEmpty(pinke_id)) return;
        if (TextUtils.isEmpty(course_id)) return;
        Intent intent = new Intent(context,CollageCourseConfirmActivity.class);
        intent.putExtra("pinke_id",pinke_id);
        intent.putExtra("course_id",course_id);
        intent.putExtra("isAppoint",true);
        context.startActivity(intent);
    }

    public static void showEnroll(Context context, String pinke_id, String course_id,String pinkeOrderId) {
        // Only pinkeOrderId is checked here; pinke_id and course_id are passed through even if
        // empty.
        if(TextUtils.isEmpty(pinkeOrderId))return;
        Intent intent = new Intent(context,CollageCourseConfirmActivity.class);
        intent.putExtra("pinke_id",pinke_id);
        intent.putExtra("course_id",course_id);
        intent.putExtra("pinke_order_id",pinkeOrderId);
        intent.putExtra("isAppoint",false);
        context.startActivity(intent);
    }
}
