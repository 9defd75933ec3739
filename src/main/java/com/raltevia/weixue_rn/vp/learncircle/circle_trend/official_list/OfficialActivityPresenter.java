/*
 * Loads a paged list of official activities for one learn circle and, after each page arrives,
 * also fetches role data for that circle before handing the page to the view. handleArguments
 * stores learn_id, setMap sends it with every list request along with the organization id when one
 * is set, and getObservable supplies the list request itself. The success callback scans the page
 * for an item with status "1" to set the view's publishing flag, then issues the role request, and
 * only that request's callbacks deliver the list. Delete, finish and praise each post one activity
 * id and ask the view to refresh on success.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.official_list;

import android.os.Bundle;
import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpOfficialActivity;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCircleRole;
import com.raltevia.weixue_rn.model.service.LearnCircleService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class OfficialActivityPresenter extends WxListQuickPresenter<OfficialActivityView> {
    /**
     * Read from the arguments in handleArguments and null until then; both the list request and
     * the role request send it exactly as stored.
     */
    String learn_id;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        learn_id= getParamsString("learn_id");
    }

    @Override
    protected Observer<HttpPageModel<HttpOfficialActivity>> getSubscriber(boolean isRefresh, boolean deta) {
        return new AppPresenter<OfficialActivityView>.WxNetWorkObserver<HttpPageModel<HttpOfficialActivity>>() {

            @Override
            public void onSuccess(HttpPageModel<HttpOfficialActivity> httpOfficialActivityHttpModel) {
                super.onSuccess(httpOfficialActivityHttpModel);
                if (getView()!=null){
                    boolean isPublishing=false;
                    WxMap map=new WxMap();
                    // The loop stops at the first item whose status is "1" and passes that status
                    // to the view; the guard skips the scan when the response, its page or its
                    // item list is null or empty.
                    if (httpOfficialActivityHttpModel != null && httpOfficialActivityHttpModel.getData() !=null && Pub.isListExists(httpOfficialActivityHttpModel.getData().getData())) {
                        for (int i = 0; i < httpOfficialActivityHttpModel.getData().getData().size(); i++) {
                            if (TextUtils.equals(httpOfficialActivityHttpModel.getData().getData().get(i).getStatus(),"1")) {
                                getView().setIsPublishing(httpOfficialActivityHttpModel.getData().getData().get(i).getStatus());
                                isPublishing=true;
                                break;
                            }
                        }
                    }
                    // If no item has status "1" on a refreshed first page, including an empty one,
                    // the view is told "0" so an earlier flag does not stay set. isRefresh carries
                    // the load-more flag.
                    if (!isPublishing && !isRefresh){
                        getView().setIsPublishing("0");
                    }

                    // A fresh map is built for the role request, so it carries only learn_id and
                    // not the organization id that setMap adds to list requests.
                    map.put("learn_id",learn_id);
                    // setList is called only inside the role callback, so on success it follows
                    // setRole. If the role request fails, the page is shown without a role.
                    doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).getLearnCircleRole(map), new AppPresenter<OfficialActivityView>.WxNetWorkObserver<HttpModel<HttpLearnCircleRole>>() {
                        @Override
                        public void onSuccess(HttpModel<HttpLearnCircleRole> httpLearnHomeHeadInfoHttpModel) {
                            super.onSuccess(httpLearnHomeHeadInfoHttpModel);
                            // The role is set to null when the response wrapper itself is null.
                            getView().setRole(httpLearnHomeHeadInfoHttpModel!=null? httpLearnHomeHeadInfoHttpModel.getData() :null);
                            // The items come from the captured outer page response, so a null
                            // response or page reaches setList as a null list, the same on this
                            // path and in onError.
                            getView().setList(httpOfficialActivityHttpModel!=null&& httpOfficialActivityHttpModel.getData() !=null? httpOfficialActivityHttpModel.getData().getData() :null,isRefresh,true);
                        }

                        @Override
                        public void onError(Throwable error) {
                            super.onError(error);
                            getView().setList(httpOfficialActivityHttpModel!=null&& httpOfficialActivityHttpModel.getData() !=null? httpOfficialActivityHttpModel.getData().getData() :null,isRefresh,true);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        // Returned as a raw Observable; the observer built in getSubscriber expects
        // HttpPageModel<HttpOfficialActivity> items from it.
        return RetrofitClient.createApi(LearnCircleService.class).getActivityList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // organization_id is added only when the configured value is non-empty, while learn_id is
        // put on every call even when it is null.
        if (!TextUtils.isEmpty(Config.getUserOrganization_id())) {
            map.put("organization_id", Config.getUserOrganization_id());
        }
        map.put("learn_id",learn_id);
    }

    /**
     * Sends the activity id for deletion and asks the view to refresh once the server succeeds;
     * activity must be non-null because its id is read right away.
     */
    public void deleteActivity(HttpOfficialActivity activity){
        WxMap map=new WxMap();
        map.put("activity_id",activity.getActivity_id());
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).deleteActivity(map), new AppPresenter<OfficialActivityView>.WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> objectHttpModel) {
                super.onSuccess(objectHttpModel);
                if(getView()!=null){
                    getView().onRefresh();
                }
            }
        });
    }

    /**
     * Ends the given activity. On success the publishing flag is cleared to an empty string before
     * the view is asked to refresh.
     */
    public void finishActivity(HttpOfficialActivity activity){
        WxMap map=new WxMap();
        map.put("activity_id",activity.getActivity_id());
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).finishActivity(map), new AppPresenter<OfficialActivityView>.WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> objectHttpModel) {
                super.onSuccess(objectHttpModel);
                if(getView()!=null){
                    getView().setIsPublishing("");
                    getView().onRefresh();
                }
            }
        });
    }

    /**
     * Sends a like action keyed by the activity id as dynamics_id: action is "1" when
     * BoolEnum.isTrue reports the activity's is_like as true and "0" otherwise, with type fixed at
     * "1". The view refreshes on success.
     */
    @Deprecated
    public void addPraise(HttpOfficialActivity activity){
        WxMap map =new WxMap();
        map.put("dynamics_id",activity.getActivity_id());
        map.put("action", BoolEnum.isTrue(activity.getIs_like())?"1":"0");
        map.put("type", "1");
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).addPraise(map), new AppPresenter<OfficialActivityView>.WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> objectHttpModel) {
                super.onSuccess(objectHttpModel);
                if(getView()!=null){
                    getView().onRefresh();
                }
            }
        });
    }

}
