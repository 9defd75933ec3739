/*
 * Runs a paged list of dynamics for one learning circle, named by learn_id, plus the actions on
 * each item: comments, likes, pinning, deletion, sharing, the circle detail and routing to exam
 * pages. setMap fills the list query, getObservable names the list call, and getSubscriber's
 * observer receives each page. On a first load or refresh, the user's role in the circle is
 * fetched before the page reaches the view, and it is parsed into mPermission. mPermission then
 * gates isStudent and the exam routing, so those reflect the role only after a role request has
 * succeeded. Every success callback checks that the view is still attached before using it.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.global.tool.LearnBusiness;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpOfficialActivity;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpAllPreview;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCircleList;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCommentRepsonse;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCircleRole;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnShare;
import com.raltevia.weixue_rn.model.service.LearnCircleService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.vp.base.h5.exam.ExamWebViewActivity;
import com.raltevia.weixue_rn.vp.learncircle.due_time.basic.LearnBasicInfoPresenter;
import com.raltevia.weixue_rn.vp.learncircle.due_time.basic.PostClockInParams;
import com.raltevia.weixue_rn.wxui.comment.HttpComments;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class CircleTrendListPresenter extends WxListQuickPresenter<CircleTrendListView> {
    /**
     * Read from the arguments in handleArguments. It is sent as learn_id by the list, role,
     * detail, share and finish-info requests.
     */
    private String learnId;
    /**
     * Sent as the sort query value. It changes only through setSort, which also triggers a
     * refresh.
     */
    private int sort = 0; //排序方式
    /**
     * Sent as the type query value. Only setType changes it, so it must be set before a load for
     * that load to use it.
     */
    int mType;
    /**
     * Role code parsed from the role response. The LearnBusiness checks read it in isStudent,
     * goToAfterExam and goToBeforeExam.
     */
    private int mPermission;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        learnId = getParamsString("learn_id");
    }

    @Override
    protected Observer<HttpPageModel<HttpCircleList>> getSubscriber(final boolean isLoadMore, boolean totalItems) {
        return new WxNetWorkObserver<HttpPageModel<HttpCircleList>>(){
            @Override
            public void onSuccess(HttpPageModel<HttpCircleList> data) {
                super.onSuccess(data);
                if (getView() == null) {
                    return;
                }
                // The role query carries only learn_id and no paging values.
                WxMap wxMap = new WxMap();
                wxMap.put("learn_id", learnId);
                // For a first page or refresh, the role is fetched before the list is shown, so
                // setList runs inside the role request's success and error callbacks.
                if (!isLoadMore) {
                    //请求角色后再设置列表
                    doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).getLearnCircleRole(wxMap), new WxNetWorkObserver<HttpModel<HttpLearnCircleRole>>() {
                        @Override
                        public void onSuccess(HttpModel<HttpLearnCircleRole> roleData) {
                            super.onSuccess(roleData);
                            if (getView() == null) {
                                return;
                            }
                            // The view may receive null when the response or its data is missing.
                            getView().setRole(roleData != null ? roleData.getData() : null);
                            // When no role data arrives, an empty string is parsed instead of the
                            // role.
                            mPermission = Pub.getInt(roleData != null && roleData.getData() != null ? roleData.getData().getRole() : "");
                            // The page is delivered only after the role is set, so the view can
                            // already use the role while it binds the items.
                            getView().setList(data != null && data.getData() != null ? data.getData().getData() : null, isLoadMore, true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (getView() == null) {
                                return;
                            }
                            // A failed role lookup still shows the page. mPermission then keeps
                            // whatever value it held before.
                            getView().setList(data != null && data.getData() != null ? data.getData().getData() : null, isLoadMore, true);
                        }
                    });
                } else {
                    // A load-more skips the role request and keeps the role fetched with the first
                    // page.
                    getView().setList(data != null && data.getData() != null ? data.getData().getData() : null, isLoadMore, true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(LearnCircleService.class).getCircleList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // organization_id is added only when the user's organization id is non-empty.
        if (!TextUtils.isEmpty(Config.getUserOrganization_id())) {
            map.put("organization_id", Config.getUserOrganization_id());
        }
        // Values are sent as decimal strings, e.g. a sort of 1 becomes "1".
        map.put("type", String.valueOf(mType));
        map.put("sort", String.valueOf(sort));
        map.put("learn_id", learnId);
    }

    /**
     * Stores the new order, then asks the view to refresh so the next request picks it up in
     * setMap.
     */
    public void setSort(int sort) {
        this.sort = sort;
        if (getView() != null) {
            getView().onRefresh();
        }
    }

    //请求角色
    @Deprecated
    public void getRole() {
        // Does the same role step as getSubscriber, but delivers no list.
        WxMap wxMap = new WxMap();
        wxMap.put("learn_id", learnId);
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).getLearnCircleRole(wxMap), new WxNetWorkObserver<HttpModel<HttpLearnCircleRole>>() {
            @Override
            public void onSuccess(HttpModel<HttpLearnCircleRole> roleData) {
                super.onSuccess(roleData);
                if (getView() == null) {
                    return;
                }
                getView().setRole(roleData != null ? roleData.getData() : null);
                mPermission = Pub.getInt(roleData != null && roleData.getData() != null ? roleData.getData().getRole() : "");
            }
        });
    }


    /**
     * pid is the post author's customer id and is sent only when the current user is not the
     * author. A comment on one's own post carries no pid. On success, the item's comment index and
     * the returned comment_info go to the view; nothing happens if the response has no data.
     */
    public void addActivityComment(HttpCircleList circleList, String comment) {
        WxMap map = new WxMap();
        map.put("dynamics_id", circleList.getDynamics_id());
        if (!TextUtils.equals(Config.getCustomer_id(), circleList.getCustomer_id())) {
            map.put("pid", circleList.getCustomer_id());
        }
        map.put("contents", comment);
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).addOfficialComment(map), new WxNetWorkObserver<HttpModel<HttpCommentRepsonse>>() {
            @Override
            public void onSuccess(HttpModel<HttpCommentRepsonse> data) {
                super.onSuccess(data);
                if (getView() != null && data != null && data.getData() != null) {
                    HttpComments comment_info = data.getData().getComment_info();
                    getView().addCommentSuccess(circleList.getCommentIndex(), comment_info);
                }
            }
        });
    }

    public void addLike(HttpCircleList circleList) {
        WxMap map = new WxMap();
        map.put("dynamics_id", circleList.getDynamics_id());
        // Chosen from the item's current state: "1" when is_like is already true, "0" otherwise.
        // The item is not changed here, and the refresh reloads the state from the server.
        map.put("action", BoolEnum.isTrue(circleList.getIs_like()) ? "1" : "0");
        map.put("type", "1");
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).addPraise(map), new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> data) {
                super.onSuccess(data);
                if (getView() != null) {
                    getView().onRefresh();
                }
            }
        });
    }

    public void setType(int type) {
        this.mType = type;
    }

    /**
     * position and parent are not sent. They are only handed back to the view on success so it can
     * find the comment to remove.
     */
    public void deleteChildComment(int position, int parent, HttpComments httpComments) {
        WxMap map = new WxMap();
        map.put("comment_id", httpComments.getComment_id());
        map.put("user_organization_id", Config.getUserOrganization_id());
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).deleteComment(map), new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> data) {
                super.onSuccess(data);
                if (getView() != null) {
                    getView().deleteCommentSuccess(position, parent);
                }
            }
        });
    }

    public void getDetail() {
        WxMap wxMap = new WxMap();
        wxMap.put("learn_id", learnId);
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).getLearnCircleDetail(wxMap), new WxNetWorkObserver<HttpModel<HttpOfficialActivity>>() {
            @Override
            public void onSuccess(HttpModel<HttpOfficialActivity> data) {
                super.onSuccess(data);
                if (getView() != null) {
                    // The view receives null when the response or its data is missing.
                    getView().setHeadData(data != null ? data.getData() : null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public String getLearnId() {
        return learnId;
    }

    /**
     * action is "2" when the item is already pinned, "0" otherwise. The toast is picked from the
     * same state before the refresh: an unpinned item gives the pinned-success text, and a pinned
     * one gives the cancelled text.
     */
    public void setTop(HttpCircleList circleList) {
        WxMap wxMap = new WxMap();
        wxMap.put("dynamics_id", circleList.getDynamics_id());
        wxMap.put("action", BoolEnum.isTrue(circleList.getIs_top()) ? "2" : "0");
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).setTop(wxMap), new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> data) {
                super.onSuccess(data);
                if (getView() != null) {
                    if (!BoolEnum.isTrue(circleList.getIs_top())) {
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
     * Removes the whole dynamic by dynamics_id with action "1". On success it refreshes the list,
     * then shows the deleted toast.
     */
    public void deleteComment(HttpCircleList circleList) {
        WxMap wxMap = new WxMap();
        wxMap.put("dynamics_id", circleList.getDynamics_id());
        wxMap.put("action", "1");
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).deleteDynamic(wxMap), new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> data) {
                super.onSuccess(data);
                if (getView() != null) {
                    getView().onRefresh();
                    getView().showToast("删除成功");
                }
            }
        });
    }

    /**
     * Delegates to the shared mapping in LearnBasicInfoPresenter.
     */
    public String getTypeString(String item_type) {
        return LearnBasicInfoPresenter.getTypeString(item_type);
    }

    /**
     * 设置分享
     */
    public void share() {
        // The share request sends the user's organization id and learn_id. The view gets title,
        // image and learnId only when the response carries data.
        WxMap wxMap = new WxMap();
        wxMap.put("user_organization_id", Config.getUserOrganization_id());
        wxMap.put("learn_id", learnId);
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).getCircleShare(wxMap), new WxNetWorkObserver<HttpModel<HttpLearnShare>>() {
            @Override
            public void onSuccess(HttpModel<HttpLearnShare> httpLearnShareHttpModel) {
                super.onSuccess(httpLearnShareHttpModel);
                if (getView() != null && httpLearnShareHttpModel != null && httpLearnShareHttpModel.getData() != null) {
                    getView().setShareOption(httpLearnShareHttpModel.getData().getTitle(), httpLearnShareHttpModel.getData().getImage(), learnId);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Visible when showComment is true or the current user wrote the item. For example,
     * showComment false on another user's item gives GONE.
     */
    public int getVisible(boolean showComment, HttpCircleList circleList) {
        return  (showComment || TextUtils.equals(Config.getCustomer_id(), circleList.getCustomer_id())) ? View.VISIBLE : View.GONE;
    }

    /**
     * 案例复盘参数
     */
    public PostClockInParams getCaseReplayParams(HttpCircleList openList) {
        // Takes the same item fields as getAfterJobParams and getBeforeJobParams. The three differ
        // only in the final int: 6 here, 5 and 2 there.
        return new PostClockInParams(openList.getLearn_id(),
                openList.getCourse_id(),
                openList.getCourse_name(),
                openList.getType_content(),
                openList.getRelation_id(),
                6);
    }

    public PostClockInParams getAfterJobParams(HttpCircleList openList) {
        return new PostClockInParams(openList.getLearn_id(),
                openList.getCourse_id(),
                openList.getCourse_name(),
                openList.getType_content(),
                openList.getRelation_id(),
                5);
    }

    public PostClockInParams getBeforeJobParams(HttpCircleList openList) {
        return new PostClockInParams(
                openList.getLearn_id(),
                openList.getCourse_id(),
                openList.getCourse_name(),
                openList.getType_content(),
                openList.getRelation_id(),
                2);
    }

    //问卷：有权限直接预览；否则检查是否参加过，参加过跳转到预览页面，没有则进入问卷
    public void goToAfterExam(HttpCircleList openList) {
        // With isHavePermission, the detail page opens for the item's relation id and no request
        // is sent. Otherwise finish info is fetched with type "4".
        WxMap wxMap = new WxMap();
        wxMap.put("learn_id", learnId);
        wxMap.put("course_id", openList.getCourse_id());
        wxMap.put("organization_id", Config.getUserOrganization_id());
        wxMap.put("type", String.valueOf(4));
        if (LearnBusiness.isHavePermission(mPermission)) {
            BaseWebViewActivity.showAfterExamDetail(getHoldingActivity(), openList.getRelation_id());
        } else {
            doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).getLearnFinishInfo(wxMap), new WxNetWorkObserver<HttpModel<HttpAllPreview>>() {
                @Override
                public void onSuccess(HttpModel<HttpAllPreview> model) {
                    super.onSuccess(model);
                    if (getView() == null || model == null || model.getData() == null) {
                        return;
                    }
                    boolean isTest = BoolEnum.isTrue(model.getData().getIs_test());  //是否参加过问卷
                    boolean canTest = BoolEnum.isTrue(model.getData().getIs_can_test()); //是否有权限参加
                    // Navigation happens only when the role passes both checks. A taken exam opens
                    // the detail for the returned cp_id, an untaken one opens the exam for the
                    // course id, and any other role does nothing.
                    if (LearnBusiness.isGetPermission(mPermission)  && LearnBusiness.isStudent(mPermission) ) {
                        if (isTest) {
                            BaseWebViewActivity.showAfterExamDetail(getHoldingActivity(), model.getData().getCp_id());
                        } else {
                            ExamWebViewActivity.showExam(getHoldingActivity(), openList.getCourse_id());
                        }
                    }
                }
            });
        }
    }

    /**
     * Same flow as goToAfterExam, but with type "3", the before-exam detail page, and showExamType
     * with "1" when the exam is not yet taken.
     */
    public void goToBeforeExam(HttpCircleList openList) {
        WxMap wxMap = new WxMap();
        wxMap.put("learn_id", learnId);
        wxMap.put("course_id", openList.getCourse_id());
        wxMap.put("organization_id", Config.getUserOrganization_id());
        wxMap.put("type", String.valueOf(3));
        if (LearnBusiness.isHavePermission(mPermission)) {
            BaseWebViewActivity.showBeforeExamDetail(getHoldingActivity(), openList.getRelation_id());
        } else {
            doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).getLearnFinishInfo(wxMap), new WxNetWorkObserver<HttpModel<HttpAllPreview>>() {

                @Override
                public void onSuccess(HttpModel<HttpAllPreview> model) {
                    super.onSuccess(model);
                    if (getView() == null || model == null || model.getData() == null) {
                        return;
                    }
                    boolean isTest = BoolEnum.isTrue(model.getData().getIs_test());  //是否参加过问卷
                    boolean canTest = BoolEnum.isTrue(model.getData().getIs_can_test()); //是否有权限参加
                    if (LearnBusiness.isGetPermission(mPermission) && LearnBusiness.isStudent(mPermission)) {
                        if (isTest) {
                            BaseWebViewActivity.showBeforeExamDetail(getHoldingActivity(), model.getData().getCp_id());
                        } else {
                            ExamWebViewActivity.showExamType(getHoldingActivity(), openList.getCourse_id(), "1");
                        }
                    }
                }
            });
        }
    }

    /**
     * Reflects the last parsed role, so it stays false-or-default until a role request succeeds.
     */
    public boolean isStudent() {
        return LearnBusiness.isStudent(mPermission);
    }

    /**
     * True only for operation types parsing to 1, 2, 5 or 6. For example, "5" gives true and "3"
     * gives false.
     */
    public boolean isNeedEdit(String operationType) {
         return Pub.getInt(operationType) == 2 || Pub.getInt(operationType) == 5
                || Pub.getInt(operationType) == 1 || Pub.getInt(operationType) == 6;
    }
}
