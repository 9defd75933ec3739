/*
 * Runs a paged list of learning-circle posts for one learn id and type, along with the actions a
 * user can take on one post. handleArguments reads the ids and type from the screen's
 * PostClockInParams. setMap turns them into the query that getObservable sends, and getSubscriber
 * passes each page to the view. On a refresh, the subscriber first fetches the user's role for the
 * learn id and stores it in mPermission and outGroup. getVisible, isStudent and the exam
 * navigation read that role later. The top, like, comment and delete actions each send one
 * request; all except commenting refresh the list on success.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.basic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.global.tool.LearnBusiness;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpAllPreview;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCircleList;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCommentRepsonse;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCircleRole;
import com.raltevia.weixue_rn.model.service.LearnCircleService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.vp.base.h5.exam.ExamWebViewActivity;
import com.raltevia.weixue_rn.wxui.comment.HttpComments;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class LearnBasicInfoPresenter extends WxListQuickPresenter<LearnBasicInfoView> {

    /**
     * Name filter for the list, set only through setKeyWord.
     */
    private String nickName;
    private String learnId;
    /**
     * Post type for this screen, copied from the params. It is package-private and also returned
     * by both getmType and getType.
     */
    int mType;
    private String relation_id;
    private String courseId;
    /**
     * Both stay -1 until a refresh's role request succeeds with a role, so permission checks made
     * before then see -1.
     */
    private int mPermission = -1;
    private int outGroup = -1;

    public int getmPermission() {
        return mPermission;
    }

    public int getOutGroup() {
        return outGroup;
    }

    public void setmPermission(int mPermission) {
        this.mPermission = mPermission;
    }

    public void setOutGroup(int outGroup) {
        this.outGroup = outGroup;
    }

    public int getmType() {
        return mType;
    }

    @Override
    protected void setMap(WxMap map) {
        map.put("type", String.valueOf(mType));
        map.put("nick_name", nickName);
        map.put("learn_id", learnId);
        map.put("course_id", courseId);
        map.put("relation_id", relation_id);
        map.put("per_page", "6");
    }

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        PostClockInParams clockInParams = (PostClockInParams) getParams("params");
        learnId = clockInParams.getLearnId();
        mType = clockInParams.getType();
        relation_id = clockInParams.getTaskId();
        courseId = clockInParams.getCourseId();
    }

    @Override
    protected Observer<HttpPageModel<HttpCircleList>> getSubscriber(final boolean isLoadMore, boolean showLoading) {
        return new WxNetWorkObserver<HttpPageModel<HttpCircleList>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCircleList> model) {
                super.onSuccess(model);
                if (getView() == null) {
                    return;
                }
                if (!isLoadMore) {
                    // on refresh, load the user's role before showing the list
                    WxMap wxMap = new WxMap();
                    wxMap.put("learn_id", learnId);
                    // The outer page model is captured here, and either callback of this nested
                    // request shows it.
                    doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).getLearnCircleRole(wxMap), new WxNetWorkObserver<HttpModel<HttpLearnCircleRole>>() {
                        @Override
                        public void onSuccess(HttpModel<HttpLearnCircleRole> model2) {
                            super.onSuccess(model2);
                            if (getView() == null) {
                                return;
                            }
                            // Without a role in the response, this callback returns early: neither
                            // the role fields nor the list change.
                            if (model2 == null || model2.getData() == null || model2.getData().getRole() == null) {
                                return;
                            }
                            // Role and out_group arrive as strings and are converted with
                            // Pub.getInt.
                            mPermission = Pub.getInt(model2.getData().getRole());
                            outGroup = Pub.getInt(model2.getData().getOut_group());
                            // data stays null when the page or its body is missing, and setList
                            // receives that null.
                            List<HttpCircleList> data = null;
                            if (model != null && model.getData() != null) {
                                data = model.getData().getData();
                            }
                            getView().setList(data, isLoadMore, true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (getView() == null) {
                                return;
                            }
                            List<HttpCircleList> data = null;
                            if (model != null && model.getData() != null) {
                                data = model.getData().getData();
                            }
                            getView().setList(data, isLoadMore, true);
                        }
                    });
                    return;
                } else {
                    List<HttpCircleList> data = null;
                    if (model != null && model.getData() != null) {
                        data = model.getData().getData();
                    }
                    getView().setList(data, isLoadMore, true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap wxMap) {
        return RetrofitClient.createApi(LearnCircleService.class).getCircleList(wxMap);
    }

    /**
     * setMap reads nickName when it builds a query, so the new keyword only affects requests made
     * after this call.
     */
    public void setKeyWord(String nickName) {
        this.nickName = nickName;
    }

    /**
     * action is "2" when the post is already on top and "0" otherwise; for example, is_top true
     * sends 2. The success toast is chosen from the same pre-request is_top, and the list is then
     * refreshed to load the new state.
     */
    public void setTop(HttpCircleList data) {
        WxMap wxMap = new WxMap();
        wxMap.put("dynamics_id", data.getDynamics_id());
        wxMap.put("action", BoolEnum.isTrue(data.getIs_top()) ? "2" : "0");
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).setTop(wxMap), new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> objectHttpModel) {
                super.onSuccess(objectHttpModel);
                if (getView() == null) {
                    return;
                }
                if (!BoolEnum.isTrue(data.getIs_top())) {
                    getView().showToast("置顶成功");
                } else {
                    getView().showToast("已取消");
                }
                getView().onRefresh();
            }
        });
    }

    /**
     * Shows a per-post control when the stored role has permission, or when the post's customer_id
     * equals the logged-in user's. For example, the user's own post is VISIBLE whatever
     * mPermission holds.
     */
    public int getVisible(HttpCircleList data) {
        if (LearnBusiness.isHavePermission(mPermission) || TextUtils.equals(Config.getCustomer_id(), data.getCustomer_id())) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * False for types 1, 2 and 5; for example, type 3 gives true.
     */
    public boolean isShowTypeContent() {
        return mType != 1 && mType != 2 && mType != 5;
    }

    /**
     * True only for types outside 2 to 5; for example, 1 gives true and 4 gives false.
     */
    public boolean isShowTypeCourse() {
        return mType != 2 && mType != 3 && mType != 4 && mType != 5;
    }

    /**
     * Types 3 and 4 are the same codes that goToBeforeExam and goToAfterExam send as their request
     * type.
     */
    public boolean isExam() {
        return mType == 3 || mType == 4;
    }

    public String getLearnId() {
        return learnId;
    }

    /**
     * action is "1" when the post is already liked and "0" otherwise, and type is fixed at 1. On
     * success the list is refreshed to reload the like state, rather than changing it locally.
     */
    public void addLike(HttpCircleList mCurrentModel) {
        WxMap wxMap = new WxMap();
        wxMap.put("dynamics_id", mCurrentModel.getDynamics_id());
        wxMap.put("action", BoolEnum.isTrue(mCurrentModel.getIs_like()) ? "1" : "0");
        wxMap.put("type", "1");
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).addPraise(wxMap), new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> objectHttpModel) {
                super.onSuccess(objectHttpModel);
                if (getView() == null) {
                    return;
                }
                getView().onRefresh();
            }
        });
    }

    public boolean isStudent() {
        return LearnBusiness.isStudent(mPermission);
    }

    /**
     * Parses type with Pub.getInt up to four times and is true for 1, 2, 5 and 6. For example, "6"
     * gives true and "3" gives false.
     */
    public boolean isNeedEdit(String type) {
        return Pub.getInt(type) == 2 || Pub.getInt(type) == 5 || Pub.getInt(type) == 1 || Pub.getInt(type) == 6;
    }

    /**
     * Does nothing without a post or a dynamics id. pid is sent only when the post has an author
     * other than the logged-in user, so commenting on one's own post sends none. On success, the
     * returned comment goes to the view with the post's getCommentIndex and the list is not
     * refreshed; an empty response body changes nothing.
     */
    public void addActivityComment(final HttpCircleList mCurrentModel, String commentStr) {
        if (mCurrentModel == null || TextUtils.isEmpty(mCurrentModel.getDynamics_id())) {
            return;
        }
        WxMap wxMap = new WxMap();
        wxMap.put("dynamics_id", mCurrentModel.getDynamics_id());
        if (!TextUtils.isEmpty(mCurrentModel.getCustomer_id()) && !TextUtils.equals(Config.getCustomer_id(), mCurrentModel.getCustomer_id())) {
            wxMap.put("pid", mCurrentModel.getCustomer_id());
        }
        wxMap.put("contents", commentStr);
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).addOfficialComment(wxMap), new WxNetWorkObserver<HttpModel<HttpCommentRepsonse>>() {
            @Override
            public void onSuccess(HttpModel<HttpCommentRepsonse> httpCommentRepsonseHttpModel) {
                super.onSuccess(httpCommentRepsonseHttpModel);
                if (getView() == null) {
                    return;
                }
                if (httpCommentRepsonseHttpModel == null || httpCommentRepsonseHttpModel.getData() == null) {
                    return;
                }
                HttpComments httpComments = httpCommentRepsonseHttpModel.getData().getComment_info();
                getView().addCommentSuccess(mCurrentModel.getCommentIndex(), httpComments);
            }
        });
    }

    public int getType() {
        return mType;
    }

    /**
     * Users whose role has permission open the pre-exam detail at once with the post's relation
     * id, and the prepared map is never sent. For everyone else, a finish-info request with type 3
     * is made first.
     */
    public void goToBeforeExam(HttpCircleList data) {
        final WxMap wxMap = new WxMap();
        wxMap.put("learn_id", getLearnId());
        wxMap.put("course_id", data.getCourse_id());
        wxMap.put("organization_id", Config.getUserOrganization_id());
        wxMap.put("type", String.valueOf(3));
        if (LearnBusiness.isHavePermission(mPermission)) {
            BaseWebViewActivity.showBeforeExamDetail(getHoldingActivity(), data.getRelation_id());
        } else {
            doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).getLearnFinishInfo(wxMap), new WxNetWorkObserver<HttpModel<HttpAllPreview>>() {
                @Override
                public void onSuccess(HttpModel<HttpAllPreview> httpAllPreview) {
                    super.onSuccess(httpAllPreview);
                    if (getView() == null) {
                        return;
                    }
                    if (httpAllPreview != null && httpAllPreview.getData() != null) {
                        boolean is_test = BoolEnum.isTrue(httpAllPreview.getData().getIs_test());       // true 已经答过卷了
                        boolean is_can_test = BoolEnum.isTrue(httpAllPreview.getData().getIs_can_test());
                        // Only a student whose role passes isGetPermission navigates; any other
                        // role, or an empty response, stays on this screen.
                        if (LearnBusiness.isGetPermission(mPermission) && isStudent()) {
                            // 考过就打开试卷详情页面, 没考过就进入考试
                            if (is_test) {
                                BaseWebViewActivity.showBeforeExamDetail(getHoldingActivity(), httpAllPreview.getData().getCp_id());
                            } else {
                                // Mode "1" is passed to the exam page together with the post's
                                // course id.
                                ExamWebViewActivity.showExamType(getHoldingActivity(), data.getCourse_id(), "1");
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Maps type codes 1 to 7 to an activity phrase. An empty string, or a code outside 1 to 7,
     * gives "".
     */
    public static String getTypeString(String type) {
        if (!TextUtils.isEmpty(type)) {
            switch (Pub.getInt(type)) {
                case 1:
                    return "发表了课前提问";
                case 2:
                    return "提交了课前任务";
                case 3:
                    return "参与了课前考试";
                case 4:
                    return "参与了课后考试";
                case 5:
                    return "提交了课后任务";
                case 6:
                    return "输出了案例复盘";
                case 7:
                    return "提交了课后练习";

            }

        }
        return "";
    }

    /**
     * Same mapping as getTypeString except for the phrase for code 1.
     */
    public static String getTypeStringLearn(String type) {
        if (!TextUtils.isEmpty(type)) {
            switch (Pub.getInt(type)) {
                case 1:
                    return "提交了课前提问";
                case 2:
                    return "提交了课前任务";
                case 3:
                    return "参与了课前考试";
                case 4:
                    return "参与了课后考试";
                case 5:
                    return "提交了课后任务";
                case 6:
                    return "输出了案例复盘";
                case 7:
                    return "提交了课后练习";

            }

        }
        return "";
    }

    /**
     * Short labels for codes 1 to 7, in the same order as getTypeString. Anything else, including
     * empty input, gives "".
     */
    public static String getPageType(String type) {
        if (!TextUtils.isEmpty(type)) {
            switch (Pub.getInt(type)) {
                case 1:
                    return "课前提问";
                case 2:
                    return "课前任务";
                case 3:
                    return "课前考试";
                case 4:
                    return "课后考试";
                case 5:
                    return "课后任务";
                case 6:
                    return "案例复盘";
                case 7:
                    return "课后练习";

            }

        }
        return "";
    }

    /**
     * Follows the same steps as goToBeforeExam, but with type 4. It opens the after-exam detail
     * pages and ExamWebViewActivity.showExam, which takes no mode argument.
     */
    public void goToAfterExam(HttpCircleList data) {
        final WxMap wxMap = new WxMap();
        wxMap.put("learn_id", getLearnId());
        wxMap.put("course_id", data.getCourse_id());
        wxMap.put("organization_id", Config.getUserOrganization_id());
        wxMap.put("type", String.valueOf(4));
        if (LearnBusiness.isHavePermission(mPermission)) {
            BaseWebViewActivity.showAfterExamDetail(getHoldingActivity(), data.getRelation_id());
        } else {
            doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).getLearnFinishInfo(wxMap), new WxNetWorkObserver<HttpModel<HttpAllPreview>>() {
                @Override
                public void onSuccess(HttpModel<HttpAllPreview> httpAllPreview) {
                    super.onSuccess(httpAllPreview);
                    if (getView() == null) {
                        return;
                    }
                    if (httpAllPreview != null && httpAllPreview.getData() != null) {
                        boolean is_test = BoolEnum.isTrue(httpAllPreview.getData().getIs_test());       // true 已经答过卷了
                        boolean is_can_test = BoolEnum.isTrue(httpAllPreview.getData().getIs_can_test());
                        if (LearnBusiness.isGetPermission(mPermission) && isStudent()) {
                            // 考过就打开试卷详情页面, 没考过就进入考试
                            if (is_test) {
                                BaseWebViewActivity.showAfterExamDetail(getHoldingActivity(), httpAllPreview.getData().getCp_id());
                            } else {
                                ExamWebViewActivity.showExam(getHoldingActivity(), data.getCourse_id());
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends the post's dynamics id to deleteDynamic with action "1". On success the list refresh
     * is started before the toast is shown.
     */
    public void deleteComment(HttpCircleList data) {
        WxMap wxMap = new WxMap();
        wxMap.put("dynamics_id", data.getDynamics_id());
        wxMap.put("action", "1");
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).deleteDynamic(wxMap), new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> objectHttpModel) {
                super.onSuccess(objectHttpModel);
                if (getView() == null) {
                    return;
                }
                getView().onRefresh();
                getView().showToast("删除成功");
            }
        });
    }
}
