/*
 * Shows one tab's list of learning card batches. Each row gives the total count, the expiry date
 * and the remaining count. The tab type is passed in through newInstance as the "type" argument,
 * and the presenter reads it to pick the usable or the expired group. Tapping a row opens a web
 * page for that ticket, scoped to the user's organization.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.learningcard;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.vp.user.makeorder.HttpTicket;

public class LearningCardManagerListFragment extends WxListQuickFragment<HttpTicket,LearningCardManagerListView,LearningCardManagerListPresenter> implements LearningCardManagerListView{
    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Load-more is turned off, so this list does not page.
        return new BaseQuickControl.Builder()
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_notitle)
                .setItemResourceId(R.layout.fragment_learning_card_manager_list_item)
                .setLoadEnable(false);
    }

    public static LearningCardManagerListFragment newInstance(int type){
        Bundle bundle=new Bundle();
        // The key "type" must match the one LearningCardManagerListPresenter.handleArguments
        // reads.
        bundle.putInt("type",type);
        LearningCardManagerListFragment fragment=new LearningCardManagerListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LearningCardManagerListPresenter createPresenter() {
        return new LearningCardManagerListPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, final HttpTicket model, int position) {
        ((TextView) helper.getView(R.id.total_count)).setText(String.format("%s张",model.getTotal_count()));
        ((TextView) helper.getView(R.id.expire)).setText(String.format("有效期至：%s",model.getExpire()));
        ((TextView) helper.getView(R.id.remain_count)).setText(String.format("剩余%s张",model.getRemain_count()));
        ((LinearLayout) helper.getView(R.id.item_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path carries the ticket id and the organization id read from Config at tap
                // time. For example, ticket 12 in organization 5 gives
                // /org/ticket/12?organization_id=5.
                BaseWebViewActivity.show(getContext(), String.format("/org/ticket/%s?organization_id=%s", model.getTicket_id(), Config.getUserOrganization_id()));
            }
        });
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_learning_card_manager_list_item;
    }
}
