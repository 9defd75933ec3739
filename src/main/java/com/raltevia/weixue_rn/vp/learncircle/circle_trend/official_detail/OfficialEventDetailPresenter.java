/*
 * Drives the detail page of one official activity: the activity read from the arguments bundle
 * supplies the activity_id and learn_id used by the header, list, role and share requests.
 * getObservable and setMap supply the paged list request and its query, and getSubscriber holds
 * each returned page until a circle-role request finishes, so the view gets the role before that
 * page's list. The remaining public methods each send one request (comment, like, delete, pin,
 * share). On success they either update the view directly or ask it to refresh, and a refresh
 * queries again with the current sort. Every view callback is skipped once getView() returns null.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.official_detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpOfficialActivity;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCircleList;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCommentRepsonse;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCircleRole;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnShare;
import com.raltevia.weixue_rn.model.service.LearnCircleService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;
import com.raltevia.weixue_rn.wxui.comment.HttpComments;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class OfficialEventDetailPresenter extends WxListQuickPresenter<OfficialEventDetailView> {
    /**
     * Set only in handleArguments. getHeadDetail and the list subscriber's success path read it
     * without a null check, so the arguments must be handled before either runs; setMap and
     * getLearnId do check for null.
     */
    HttpOfficialActivity officialModel;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        // Stays null when the bundle has no "model" entry.
        officialModel = (HttpOfficialActivity) bundle.getSerializable("model");
    }

    public void getHeadDetail() {
        WxMap param = new WxMap();
        param.put("activity_id", officialModel.getActivity_id());
        // The view gets null header data when the response wrapper itself is null, so
        // setHeadDetail must accept null.
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).getActivityInfo(param),new WxNetWorkObserver<HttpModel<HttpOfficialActivity>>(){
            @Override
            public void onSuccess(HttpModel<HttpOfficialActivity> t) {
                super.onSuccess(t);
                if (getView()!=null){
                    getView().setHeadDetail(t!=null?t.getData():null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Sent as a string in every list query built by setMap; starts at 1 until setSort changes it.
     */
    private int sort = 1;

    public void setSort(int sort) {
        // Only the stored value changes here; the view's refresh is what makes the next list query
        // carry it.
        this.sort = sort;
        if (getView()!=null){
            getView().onRefresh();
        }
    }

    @Override
    protected Observer<HttpPageModel<HttpCircleList>> getSubscriber(final boolean isLoadMore, boolean showLoading) {
        return new WxNetWorkObserver<HttpPageModel<HttpCircleList>>() {

            @Override
            public void onSuccess(final HttpPageModel<HttpCircleList> model) {
                super.onSuccess(model);
                if (getView() != null) {
                    // The role request is keyed by learn_id alone, so every page triggers an
                    // identical role lookup.
                    final WxMap param = new WxMap();
                    param.put("learn_id", officialModel.getLearn_id());
                    // The page is chained behind a role request. On success setRole runs before
                    // setList for the same page. On failure the page is delivered without a role.
                    doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).getLearnCircleRole(param), new WxNetWorkObserver<HttpModel<HttpLearnCircleRole>>() {

                        @Override
                        public void onSuccess(HttpModel<HttpLearnCircleRole> roleHttpModel) {
                            super.onSuccess(roleHttpModel);
                            if (getView() == null) {
                                return;
                            }
                            getView().setRole(roleHttpModel != null ? roleHttpModel.getData() : null);
                            // Left null when the page wrapper or its data is missing, and setList
                            // then receives null rather than an empty list.
                            List<HttpCircleList> list = null;
                            if (null != model && model.getData() != null) {
                                list = model.getData().getData();
                            }
                            // The third argument is always true, on both the role-success and
                            // role-failure paths.
                            getView().setList(list, isLoadMore, true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (getView() == null) {
                                return;
                            }
                            // Same extraction as the success branch, so a failed role lookup still
                            // shows the page.
                            List<HttpCircleList> list = null;
                            if (null != model && model.getData() != null) {
                                list = model.getData().getData();
                            }
                            getView().setList(list, isLoadMore, true);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed page request never reaches the role lookup or setList from this
                // override.
                super.onError(e);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap param) {
        // Returned raw, so its element type must match the HttpPageModel<HttpCircleList> that
        // getSubscriber expects.
        return RetrofitClient.createApi(LearnCircleService.class).getCircleList(param);
    }

    @Override
    protected void setMap(WxMap map) {
        // Without an activity only sort is sent. For example, activity_id "12", learn_id "5" and
        // sort 2 give activity_id=12, learn_id=5, sort="2".
        if (officialModel != null) {
            map.put("activity_id", officialModel.getActivity_id());
            map.put("learn_id",officialModel.getLearn_id());
        }
        map.put("sort", String.valueOf(sort));
    }

    /**
     * 调用接口 评论/回复
     * @param model  被评论的动态
     * @param comments 评论的内容
     */
    public void addActivityComment(final HttpCircleList model, String comments) {
        WxMap param = new WxMap();
        //动态id
        param.put("dynamics_id", model.getDynamics_id());
        //评论人id不等于自己，那就是回复信息，pid 就是回复的人
        if (!TextUtils.equals(Config.getCustomer_id(), model.getCustomer_id())) {
            param.put("pid", model.getCustomer_id());
        }
        //评论的内容
        param.put("contents", comments);
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).addOfficialComment(param), new WxNetWorkObserver<HttpModel<HttpCommentRepsonse>>() {
            @Override
            public void onSuccess(HttpModel<HttpCommentRepsonse> t) {
                super.onSuccess(t);
                if (getView() != null && t != null && t.getData() != null) {
                    // Only comment_info from the response is passed on. A response with null data
                    // does not call the view at all.
                    HttpComments commentsRespones = t.getData().getComment_info();
                    // The view is told where to insert by the post's own comment index, not by a
                    // value from the response.
                    getView().addCommentSuccess(model.getCommentIndex(), commentsRespones);
                }
            }
        });
    }

    /**
     * 点赞/取消点赞
     */
    public void addLike(HttpCircleList model) {
        WxMap param = new WxMap();
        param.put("dynamics_id", model.getDynamics_id());
        //取消点赞
        param.put("action", BoolEnum.isTrue(model.getIs_like()) ? "1" : "0");
        param.put("type", "1");
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).addPraise(param), new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> t) {
                super.onSuccess(t);
                if (getView() != null) {
                    //我点了个赞或者取消了赞就刷新一下咯
                    getView().onRefresh();
                }
            }
        });
    }

    /**
     * 活动的点赞/取消点赞
     */
    public void addOfficialActivityLike(HttpOfficialActivity model) {
        WxMap param = new WxMap();
        // The activity's id goes in the dynamics_id field, and the request uses the same addPraise
        // endpoint and type "1" as a post like.
        param.put("dynamics_id", model.getActivity_id());
        //取消点赞
        param.put("action", BoolEnum.isTrue(model.getIs_like()) ? "1" : "0");
        param.put("type", "1");
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).addPraise(param), new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> t) {
                super.onSuccess(t);
                if (getView() != null) {
                    //我点了个赞或者取消了赞就刷新一下咯
                    getView().onRefresh();
                    // Besides refreshing this page, other screens are notified; the official
                    // activity list in this document refreshes on event 3008.
                    notifyOtherOnRefresh(3007);
                    notifyOtherOnRefresh(3008);
                }
            }
        });
    }

    /**
     * Only the comment's comment_id and the user organization id are sent. The two int arguments
     * travel back unchanged to deleteCommentSuccess so the view can find the removed entry.
     */
    public void deleteChildComment(final int commentId, final int parentId, HttpComments model) {
        WxMap param = new WxMap();
        param.put("comment_id", model.getComment_id());
        param.put("user_organization_id", Config.getUserOrganization_id());
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).deleteComment(param), new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> t) {
                super.onSuccess(t);
                if (getView() != null) {
                    getView().deleteCommentSuccess(commentId, parentId);
                }
            }
        });
    }

    /**
     * 删除一条动态
     */
    public void deleteComment(final HttpCircleList model) {
        WxMap param = new WxMap();
        param.put("dynamics_id", model.getDynamics_id());
        param.put("action", "1");
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).deleteDynamic(param), new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> t) {
                super.onSuccess(t);
                if (getView() != null) {
                    getView().onRefresh();
                    getView().showToast("删除成功");
                }
            }
        });
    }

    /**
     * 置顶一个学习圈
     */
    public void setTop(final HttpCircleList model) {
        WxMap param = new WxMap();
        param.put("dynamics_id", model.getDynamics_id());
        //修改置顶状态
        param.put("action", BoolEnum.isTrue(model.getIs_top()) ? "2" : "0");
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).setTop(param), new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> t) {
                super.onSuccess(t);
                if (getView() != null) {
                    if (!BoolEnum.isTrue(model.getIs_top())) {
                        getView().showToast("置顶成功");
                    } else {
                        getView().showToast("已取消");
                    }
                    getView().onRefresh();
                }
            }
        });
    }



    /**
     * Returns "" when no activity was passed, and share then sends an empty learn_id.
     */
    public String getLearnId(){
        return officialModel!=null? officialModel.getLearn_id() :"";
    }

    /**
     * Only an unpublished post owned by someone else gives GONE. For example, isPublish false with
     * a different customer id gives GONE, and isPublish true gives VISIBLE for any owner.
     */
    public int getVisible(boolean isPublish,final HttpCircleList model){
       return !isPublish && !TextUtils.equals(Config.getCustomer_id(), model.getCustomer_id())?View.GONE:View.VISIBLE;
    }

    public void share(){
        WxMap wxMap = new WxMap();
        wxMap.put("user_organization_id",Config.getUserOrganization_id());
        wxMap.put("learn_id",getLearnId());
        // The share request is keyed by the organization and the learn circle, not by the
        // activity. The learn id is passed to the view again as the share key.
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).getCircleShare(wxMap),new WxNetWorkObserver<HttpModel<HttpLearnShare>>(){
            @Override
            public void onSuccess(HttpModel<HttpLearnShare> t) {
                super.onSuccess(t);
                if (getView()!=null&&t!=null&&t.getData()!=null){
                    getView().setShareOption(t.getData().getTitle(),t.getData().getImage(),getLearnId());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
