/*
 * Screen listing the people who have read a notice, built on the shared list fragment. newInstance
 * stores the notice id in the arguments, and the presenter created here reads it under the same
 * key to load the list. doConvert binds each row's avatar and name. Load-more is off, to match the
 * presenter, which disables paging.
 */
package com.raltevia.weixue_rn.vp.user.homepage.notice.detail.personnel;

import android.os.Bundle;

import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

/**
 * @desction: 通知公告已读人员
 */
public class PersonnelFragment extends WxListFragment<UserListModel.Personnel, PersonnelView, PersonnelPresenter> implements PersonnelView {

    public static PersonnelFragment newInstance(String noticeId) {
        Bundle args = new Bundle();
        // This key must match the one PersonnelPresenter.setMap reads with getParamsString.
        args.putString("notice_id", noticeId);
        PersonnelFragment fragment = new PersonnelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_personnel_list_item;
    }

    /**
     * Binds one row: the head view gets both the name and the avatar value, and the name is also
     * shown as text beside it.
     */
    @Override
    protected void doConvert(ViewHolder holder, UserListModel.Personnel model, int position) {
        ((WxUserHeadView) holder.getView(R.id.avatar)).show(model.getFullname(), model.getAvatar());
        ((WxTextView) holder.getView(R.id.fullname)).setText(model.getFullname());
    }

    /**
     * Returns false to match PersonnelPresenter, which turns paging off in its constructor.
     */
    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    public PersonnelPresenter createPresenter() {
        return new PersonnelPresenter();
    }

    @Override
    public String setAppTitle() {
        return "已读人员";
    }
}
