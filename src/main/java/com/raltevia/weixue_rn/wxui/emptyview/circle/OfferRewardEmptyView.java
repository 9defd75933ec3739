/*
 * Builds the empty-state view for reward tasks by handing its own layout to WxQuickEmptyView, and
 * exposes that layout's release button so a caller can attach click handling to it.
 */
package com.raltevia.weixue_rn.wxui.emptyview.circle;

import android.content.Context;
import android.view.ViewGroup;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.emptyview.WxQuickEmptyView;

/**
 * 悬赏任务的空页：多一个"发布"按钮
 */
public class OfferRewardEmptyView extends WxQuickEmptyView {
    private final WxButton wxButton;

    public OfferRewardEmptyView(Context context, ViewGroup parent) {
        super(context, parent, R.layout.empty_view_offer_reward_layout_quick);
        wxButton = emptyView.findViewById(R.id.wbt_release);
    }

    public WxButton getWxButton() {
        return wxButton;
    }
}
