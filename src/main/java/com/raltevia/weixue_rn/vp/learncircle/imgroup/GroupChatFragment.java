package com.raltevia.weixue_rn.vp.learncircle.imgroup;

import android.os.Bundle;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.tencent.qcloud.uikit.business.chat.group.view.GroupChatPanel;

import butterknife.BindView;

/**
 * @description 小组聊天
 */
public class GroupChatFragment extends WxFragment<Object, GroupChatView, GroupChatPresenter> implements GroupChatView {

    @BindView(R.id.chat_panel)
    GroupChatPanel chatPanel;
    HttpLCDetail lcDetail;
    String learn_id;

    /**
     * The argument keys "HttpLCDetail" and "learn_id" must match the ones
     * GroupChatPresenter.handleArguments reads. The detail is stored as a Serializable.
     */
    public static GroupChatFragment newInstance(HttpLCDetail lcDetail, String learn_id) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("HttpLCDetail", lcDetail);
        bundle.putString("learn_id", learn_id);
        GroupChatFragment fragment = new GroupChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.chat_fragment_group;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // Only learn_id is copied here. The lcDetail field is filled later through setLCDetail
        // from the presenter.
        learn_id = getArguments().getString("learn_id");
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Both calls are repeated on every refresh, not only the first.
        getPresenter().initUserInfo();
        getPresenter().getUserSign();
    }

    private void initView() {
        if (lcDetail == null) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public GroupChatPresenter createPresenter() {
        return new GroupChatPresenter();
    }

    @Override
    public void setLCDetail(HttpLCDetail lcDetail) {
        this.lcDetail = lcDetail;
        initView();
    }
}
