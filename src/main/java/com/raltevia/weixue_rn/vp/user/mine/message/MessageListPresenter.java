/*
 * Message list presenter that issues no request. Each list load reports a null list to the view
 * straight away, and the request hooks return null. newInstance builds the matching fragment.
 */
package com.raltevia.weixue_rn.vp.user.mine.message;

import android.os.Bundle;

import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * 消息中心：服务端没有消息接口，列表为空
 */
public class MessageListPresenter extends WxListPresenter<MessageListView> {

    /**
     * Attaches an empty bundle so getArguments on the fragment returns a bundle rather than null.
     */
    public static MessageListFragment newInstance() {
        Bundle args = new Bundle();
        MessageListFragment fragment = new MessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected HttpPackage getListHttpPackage(boolean isLoadMore) {
        // Reporting a null list here lets the view fall into its empty state on both refresh and
        // load-more.
        getView().setList(null, isLoadMore);
        return null;
    }

    @Override
    protected void setMap(WxMap map) {
    }

    @Override
    protected Observable getObservable(WxMap wxMap) {
        return null;
    }

    @Override
    protected Observer getSubscriber(boolean isLoadMore) {
        return null;
    }
}
