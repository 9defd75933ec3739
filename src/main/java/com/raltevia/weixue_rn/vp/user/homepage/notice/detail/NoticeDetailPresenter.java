/*
 * Presenter for the notice detail page. It extends the list presenter but turns off its paging
 * hooks, because comments arrive inside the detail from getNoticeInfo. addComment reloads that
 * detail after posting, and deleteService notifies other screens and then the view. getImageList
 * and getPosition work locally on the loaded content to pick out images and find the tapped one.
 */
package com.raltevia.weixue_rn.vp.user.homepage.notice.detail;

import android.text.TextUtils;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.NoticeService;
import com.raltevia.weixue_rn.vp.base.WxAction;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * @Description 通知公告详情：详情（含评论）、评论、删除
 */
public class NoticeDetailPresenter extends WxListPresenter<NoticeDetailView> {

    /**
     * 评论随详情一起返回，由getNoticeInfo加载，列表本身不单独请求
     */
    @Override
    protected HttpPackage getListHttpPackage(boolean isLoadMore) {
        return null;
    }

    /**
     * Nothing to add, because no list request is ever built.
     */
    @Override
    protected void setMap(WxMap map) {
    }

    /**
     * The list hooks return null because the list never loads on its own.
     */
    @Override
    protected Observable getObservable(WxMap wxMap) {
        return null;
    }

    @Override
    protected Observer getSubscriber(boolean isLoadMore) {
        return null;
    }

    public void getNoticeInfo(String noticeId) {
        WxMap map = new WxMap();
        map.put("notice_id", noticeId);
        doHttp(RetrofitClient.createApi(NoticeService.class).getNoticeInfo(map), new WxNetWorkObserver<HttpModel<NoticeInfoDetail>>() {
            @Override
            public void onSuccess(HttpModel<NoticeInfoDetail> model) {
                super.onSuccess(model);
                // A response with no data shows the empty view instead of a blank detail.
                if (model.getData() == null) {
                    getView().showEmptyView();
                } else {
                    getView().setNoticeInfo(model.getData());
                }
            }
        });
    }

    public void addComment(final String noticeId, String content) {
        WxMap map = new WxMap();
        map.put("notice_id", noticeId);
        map.put("content", content);
        doHttp(RetrofitClient.createApi(NoticeService.class).addComment(map), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel model) {
                super.onSuccess(model);
                // The whole detail, with its comments, is fetched again so the new comment
                // appears; the response to the post is not used.
                getNoticeInfo(noticeId);
            }
        });
    }

    public void deleteService(String noticeId) {
        WxMap map = new WxMap();
        map.put("notice_id", noticeId);
        doHttp(RetrofitClient.createApi(NoticeService.class).deleteNotice(map), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel model) {
                super.onSuccess(model);
                getView().showToast("删除成功");
                // Other screens are told about the deletion before the view reacts to it.
                notifyOtherOnRefresh(WxAction.COMPANY_DELETE_NOTICE_SUCCESS);
                getView().deleteNoticeSuccess();
            }
        });
    }

    /**
     * 通知内容中的图片地址，按内容顺序
     */
    public ArrayList<String> getImageList(List<HttpDescription> contents) {
        ArrayList<String> list = new ArrayList<>();
        // Only entries of type "img" are kept, in content order; text entries are skipped.
        for (HttpDescription content : contents) {
            if (TextUtils.equals(content.getType(), "img")) {
                list.add(content.getValue());
            }
        }
        return list;
    }

    public int getPosition(String url, ArrayList<String> imageList) {
        // indexOf returns the first match, so a repeated image maps to its first place, and an
        // address not in the list gives -1, turned into 0 so the viewer opens on the first image.
        int position = imageList.indexOf(url);
        return position < 0 ? 0 : position;
    }
}
