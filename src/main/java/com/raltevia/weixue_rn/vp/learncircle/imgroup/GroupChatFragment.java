/*
 * Shows a learning circle's group chat. The presenter gets the circle detail, either from the
 * fragment's arguments or fetched by learn id, and hands it back through setLCDetail, which then
 * wires the chat panel's input. Each sent message is saved on the server through the presenter,
 * and on success returns through setData to be added to the panel under the sender's name.
 * onRefresh starts both the circle lookup and the user-sign request.
 */
package com.raltevia.weixue_rn.vp.learncircle.imgroup;

import android.os.Bundle;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;
import com.raltevia.weixue_rn.model.im.ImData;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.tencent.qcloud.uikit.business.chat.group.view.GroupChatPanel;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.view.ChatCircleBottomInputGroup;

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
     * The presenter's handleArguments reads back the same two keys, "HttpLCDetail" and "learn_id";
     * the fragment itself keeps only learn_id.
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
        learn_id = getArguments().getString("learn_id");
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // initUserInfo ends in setLCDetail, at once when a detail was passed in, otherwise after
        // the lookup request returns.
        getPresenter().initUserInfo();
        getPresenter().getUserSign();
    }

    /**
     * A message typed in the panel goes to the server with the circle's group id.
     */
    private void initView() {
        if (lcDetail == null) {
            return;
        }
        chatPanel.getInput().setMsgHandler(new ChatCircleBottomInputGroup.MessageHandler() {
            @Override
            public void sendMessage(MessageInfo msg) {
                // The message extra is cast to String as the text, the sender is Config's default
                // user, and the third ImData argument stays null.
                ImData data = new ImData(Config.getDefaultUser(), (String) msg.getExtra(), null);
                data.setGroup_id(lcDetail.getGroup_id());
                getPresenter().send2Server(data);
            }
        });
    }

    @Override
    public void setData(Object data) {
        // The object here is the ImData that send2Server was given, so the cast holds for messages
        // sent from this panel; the line shows its name and the text of its ext part.
        chatPanel.addMessage(((ImData) data).getName(), ((ImData) data).getExt().getText());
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
        // Stored before initView because the input handler reads this detail's group id on every
        // send; a null detail leaves the input with no handler.
        this.lcDetail = lcDetail;
        initView();
    }
}
