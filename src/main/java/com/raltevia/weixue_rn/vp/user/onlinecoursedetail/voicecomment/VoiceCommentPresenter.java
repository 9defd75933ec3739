/*
 * Supplies the paged comment list for a broadcast course and handles comment permissions and
 * deletion. handleArguments takes the HttpBroadcast from the arguments and copies its group,
 * course and IM group ids; before that they are empty strings. setMap adds the group and course
 * ids to every page request sent through LineCourseService.getOnlineCourseComment. Each page that
 * loads updates the stored total, shows it in the title and passes the rows to the view.
 * deleteComment removes a comment on the server, then drops the row and lowers the same total.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicecomment;

import android.os.Bundle;
import android.text.TextUtils;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpBroadcast;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpOnlineCourseComment;
import com.raltevia.weixue_rn.model.service.LineCourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class VoiceCommentPresenter extends WxListPresenter<VoiceCommentView> {
    String group_id = "";
    String course_id = "";
    String im_group_id = "";
    /**
     * Last total reported by the server, lowered by one for each successful delete until the next
     * page arrives.
     */
    int total;
    HttpBroadcast httpBroadcast;

    @Override
    public void handleArguments(Bundle arg) {
        super.handleArguments(arg);
        httpBroadcast = (HttpBroadcast) arg.getSerializable("model");
        group_id = httpBroadcast.getGroup_id();
        course_id = httpBroadcast.getCourse_id();
        im_group_id = httpBroadcast.getIm_group_id();
    }

    @Override
    protected Observer<HttpHasStatusPageModel<HttpOnlineCourseComment>> getSubscriber(final boolean loadmore) {
        return new AppPresenter<VoiceCommentView>.WxNetWorkObserver<HttpHasStatusPageModel<HttpOnlineCourseComment>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpOnlineCourseComment> t) {
                // Every page carries the total for the whole list, so loading another page
                // replaces any local decrement with the server's count.
                total = t.getData().getTotal();
                setCommentTitle(total);
                // loadmore is passed through so the view can tell a first page from a following
                // one.
                getView().setList(t.getData().getData(), loadmore);
            }
        };
    }

    private void setCommentTitle(int total_) {
        // For example, a total of 12 gives the title 讨论区(12).
        getView().setCommentTitle("讨论区(" + total_ + ")");
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(LineCourseService.class).getOnlineCourseComment(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // Only the group and course ids copied in handleArguments are added here.
        map.p("group_id", group_id).p("course_id", course_id);
    }

    /**
     * 是否显示删除按钮
     */
    public boolean canDelete(HttpOnlineCourseComment modelDetail) {
        // The promulgator or a guest may delete any comment; anyone else may delete only comments
        // whose customer id matches Config.getCustomer_id().
        return httpBroadcast != null &&
                (BoolEnum.isTrue(httpBroadcast.getIs_promulgator())
                        || BoolEnum.isTrue(httpBroadcast.getIs_guest())
                        || TextUtils.equals(modelDetail.getCustomer_id(), Config.getCustomer_id()));
    }

    public void deleteComment(final HttpOnlineCourseComment comment) {
        LineCourseService lineCourseService = RetrofitClient.createApi(LineCourseService.class);
        WxMap map = new WxMap();
        // The server identifies the comment by its group id and message id.
        map.p("group_id", group_id)
                .p("msg_id", comment.getMsg_id());

        doHttp(lineCourseService.deleteComment(map), new AppPresenter<VoiceCommentView>.WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> t) {
                super.onSuccess(t);
                // The row is removed and the title is lowered only after the server confirms; for
                // example, a total of 12 becomes 11.
                getView().deleteCommentSuccess(comment);
                total = total - 1;
                setCommentTitle(total);
            }
        });
    }

    /**
     * 显示禁言
     */
    public boolean canSetSilence() {
        // Only the promulgator and guest flags count here, so a comment's author alone does not
        // get the mute action.
        return httpBroadcast != null && (BoolEnum.isTrue(httpBroadcast.getIs_promulgator()) || BoolEnum.isTrue(httpBroadcast.getIs_guest()));
    }

    /**
     * 禁言，暂未实现
     */
    public void setSilence(HttpOnlineCourseComment modelDetail) {

    }
}
