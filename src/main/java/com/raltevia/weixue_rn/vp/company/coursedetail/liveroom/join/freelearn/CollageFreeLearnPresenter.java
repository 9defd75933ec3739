/*
 * Loads the invitation data for the page and feeds it to the view. setMap builds the request from
 * intent extras: pinke_id comes from a CollageModel when it has one, otherwise from the plain
 * extra, and course_id comes from the extra. getObservable calls getFreeInfo with that map. The
 * observer passes the body to setBaseData, flags the last member as bottom, and hands the list to
 * setList. The two static show methods open the page with the extras that setMap and the activity
 * read.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail.liveroom.join.freelearn;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpFreeLearn;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;
import com.raltevia.weixue_rn.vp.user.collagecoursedetail.CollageModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class CollageFreeLearnPresenter extends WxListQuickPresenter<CollageFreeLearnView> {



    @Override
    protected Observer<HttpModel<HttpFreeLearn>> getSubscriber(final boolean isLoadMore, final boolean isForce) {
        return new WxNetWorkObserver<HttpModel<HttpFreeLearn>>() {

            @Override
            public void onSuccess(HttpModel<HttpFreeLearn> t) {
                // The base observer runs first; the view calls below are then skipped when the
                // view is already detached.
                super.onSuccess(t);

                if (getView() != null && t.getData() != null) {
                    getView().setBaseData(t.getData());
                    // isLoadSuccess is only set when there is a view and data; once true it stays
                    // true for this presenter.
                    isLoadSuccess = true;
                    getView().viewReload(false);
                }

                // The last member gets isBottom set. Removing it and adding it back leaves the
                // list order unchanged.
                if (t.getData() != null && Pub.isListExists(t.getData().getJoin_users())) {
                    List<HttpFreeLearn.JoinUsers> datas = t.getData().getJoin_users();
                    HttpFreeLearn.JoinUsers j = datas.get(datas.size() - 1);
                    j.setBottom(true);
                    datas.remove(datas.size() - 1);
                    datas.add(j);
                    if (getView() != null){
                        getView().setList(datas, isLoadMore, isForce);
                    }
                } else {
                    // An empty or missing member list clears the list instead of keeping old rows.
                    if (getView() != null)
                        getView().setList(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The reload area is shown only if no load has ever succeeded, so a failed refresh
                // after data has loaded keeps the content on screen.
                if (getView() != null && !isLoadSuccess) {
                    getView().viewReload(true);
                }
            }
        };

    }

    /**
     * Presenter-level flag shared by every observer that getSubscriber creates.
     */
    boolean isLoadSuccess = false;

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getFreeInfo(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // The extras read here match those put by the two show methods; collageModel is present
        // only through the deprecated overload.
        String pinke_id = getIntent().getStringExtra("pinke_id");
        String course_id = getIntent().getStringExtra("course_id");
        CollageModel collageModel = (CollageModel) getIntent().getSerializableExtra("collageModel");

        // A non-empty pinke_id inside collageModel takes priority over the plain pinke_id extra.
        if (collageModel != null && !TextUtils.isEmpty(collageModel.getPinke_id())) {
            map.put("pinke_id", collageModel.getPinke_id());
        } else {
            map.put("pinke_id", pinke_id);
        }
        // course_id always comes from the extra, in both launch paths.
        map.put("course_id", course_id);
    }

    @Deprecated
    public static void show(Context context, CollageModel collageModel, String course_id) {

        Intent intent = new Intent(context, CollageFreeLearnActivity.class);
        intent.putExtra("collageModel", collageModel);
        intent.putExtra("course_id", course_id);

        context.startActivity(intent);

    }

    /**
     * 按拼课 id 和课程 id 打开页面，任一为空则不打开
     */
    public static void show(Context context, String pinke_id, String course_id) {
        // When either id is empty, nothing is started and no message is shown.
        if (TextUtils.isEmpty(pinke_id)) return;
        if (TextUtils.isEmpty(course_id)) return;

        Intent intent = new Intent(context, CollageFreeLearnActivity.class);
        intent.putExtra("pinke_id", pinke_id);
        intent.putExtra("course_id", course_id);
        context.startActivity(intent);
    }
}
