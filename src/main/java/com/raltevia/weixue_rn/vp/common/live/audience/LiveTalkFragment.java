/*
 * Shows a live course's chat as a list of ImData messages that is filled in two ways: refreshData
 * hands a group id to LiveTalkPresenter and triggers a history load, and notifyMsg appends one
 * incoming message at a time. Both paths end by scrolling to the newest entry. doConvert fills
 * each row with an avatar, a shortened name, a role label, a time and text. Pull-to-refresh and
 * load-more are switched off, so history is only loaded through refreshData.
 */
package com.raltevia.weixue_rn.vp.common.live.audience;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.DateUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.GuestTypeEnum;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpOnlineCourseComment;
import com.raltevia.weixue_rn.model.im.ImData;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public class LiveTalkFragment extends WxListQuickFragment<ImData, LiveTalkViews, LiveTalkPresenter> implements LiveTalkViews {
    @BindView(R.id.ll_message_layout)
    LinearLayout llMessageLayout;
    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        isUserControl = true;
        // The builder turns off pull-to-refresh and paging and uses a custom empty view, so the
        // list changes only through refreshData, notifyMsg and setList.
        return new BaseQuickControl.Builder().setLayoutResId(R.layout.fragment_live_talk)
                .setItemResourceId(R.layout.item_fragment_live_talk)
                .setRefreshEnable(false)
                .setUserEmptyView(true)
                .setLoadEnable(false);
    }
    /**
     * The course id is stored under "course_id", the key that LiveTalkPresenter.handleArguments
     * reads back.
     */
    public static Fragment newInstance(String courseId){
        LiveTalkFragment liveTalkFragment = new LiveTalkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        liveTalkFragment.setArguments(bundle);
        return liveTalkFragment;
    }

    @Override
    public void scrollBottom() {
        // 没有适配器的时候不需要执行操作
        if (getAdapter() == null) {
            return;
        }

        // 滚动到底部
        if (Pub.getListSize(getAdapter().getData()) > 1 && mRecyclerView != null) {
            mRecyclerView.scrollToPosition(getAdapter().getData().size() - 1);
        }
    }

    public void notifyMsg(ImData body){
        // 消息超过1000条时裁剪到900条
        if (Pub.getListSize(getData()) > 1000) {
            while (Pub.getListSize(getData()) > 900) {
                getData().remove(0);
            }
        }
        getData().add(body);

        // A full refresh is used because removing entries from the front shifts every position.
        getAdapter().notifyDataSetChanged();
        scrollBottom();
    }

    @Override
    public LiveTalkPresenter createPresenter() {
        return new LiveTalkPresenter();
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.item_fragment_live_talk;
    }

    @Override
    protected void doConvert(BaseViewHolder holder, ImData item, int position) {
        WxUserHeadView wxUserHeadView = holder.getView(R.id.wx_user_header);
        // The divider is hidden on the first row so the list does not start with a line above it.
        if(position == 0) holder.getView(R.id.view_line).setVisibility(View.GONE);
        else holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvRole = holder.getView(R.id.tv_role);
        ImageView ivAsk = holder.getView(R.id.iv_ask);
        // Comment type 2 shows the ask icon, while types 0 and 1 hide it.
        switch (item.getComment_type()) {
            case 0:
                ivAsk.setVisibility(View.GONE);
                break;
            case 1:
                ivAsk.setVisibility(View.GONE);
                break;
            case 2:
                ivAsk.setVisibility(View.VISIBLE);
                break;
        }
        TextView tvTime = holder.getView(R.id.tv_time);
        // created_at is shown as month-day hour:minute.
        tvTime.setText(DateUtil.getFormatTimeString(item.getCreated_at(), "MM-dd HH:mm"));
        TextView tvContent = holder.getView(R.id.tv_content);
        wxUserHeadView.show(item.getName(), item.getAvatar());
        String name = item.getName();
        // Names of four or more characters are cut to their first four plus "...", e.g.
        // "Alexandra" becomes "Alex...". The avatar above still gets the full name.
        if(!TextUtils.isEmpty(name) && name.length() >= 4){
            name = name.substring(0, 4) + "...";
        }
        tvName.setText(name);
        // An empty role string falls back to the "学员" label; any other value is mapped through
        // GuestTypeEnum.
        if(TextUtils.isEmpty(item.getRoleString())){
            tvRole.setText(String.format("-%s", "学员"));
        }else {
            tvRole.setText(String.format("-%s", GuestTypeEnum.getRole(item.getRoleString())));
        }
        // Only type 0 shows text, and it needs getExt() to be non-null.
        if(item.getType() == 0){
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(item.getExt().getText());
        } else {
            tvContent.setText("");
        }

    }

    public void setDatas(HttpPageModel<HttpOnlineCourseComment> datas) {
        setList(null);
    }

    /**
     * Takes a View visibility constant and scrolls afterwards so the newest message stays in view
     * after the layout change.
     */
    public void setMessageLayoutVisible(int visible){
        if(llMessageLayout != null) llMessageLayout.setVisibility(visible);
        scrollBottom();
    }

    /**
     * The group id must be set before onRefresh, because the presenter returns no request while it
     * is empty.
     */
    public void refreshData(String groupId) {
        getPresenter().setGroupId(groupId);
        onRefresh();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_talk;
    }

    @Override
    public String setAppTitle() {
        return null;
    }
}
