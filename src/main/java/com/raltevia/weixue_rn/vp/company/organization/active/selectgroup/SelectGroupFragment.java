/*
 * Shows the groups as a checkable list inside SelectUserActivity, with pull-to-refresh and
 * load-more turned off. The arguments bundle carries the SelectUserModel and an optional
 * isNoActive flag, and the fragment and presenter each read them separately. A row click asks the
 * presenter to toggle the group and its members through the activity, then redraws both the
 * activity's selected-list adapter and this list. notifyData lets outside code recompute each
 * group's check state after members changed elsewhere, and event 2064 reloads the list.
 */
package com.raltevia.weixue_rn.vp.company.organization.active.selectgroup;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserActivity;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;
import com.raltevia.weixue_rn.wxui.WxCheckBox;

/**
 * 分组选择
 */

public class SelectGroupFragment extends WxListFragment<HttpGroup, SelectGroupView, SelectGroupPresenter> implements SelectGroupView {
    TextView headBrandView;
    /**
     * Set only when the bundle came from newNoActiveInstance; it is passed to the presenter on
     * each click as bActive, which limits toggling to contacts whose active flag is true.
     */
    private boolean isNoActive;

    /**
     * The key "select_user_model" must match the key the presenter's handleArguments reads, or the
     * presenter gets no model.
     */
    public static SelectGroupFragment newInstance(SelectUserModel selectUserModel) {
        Bundle args = new Bundle();
        args.putSerializable("select_user_model", selectUserModel);
        SelectGroupFragment fragment = new SelectGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 未激活联系人进入时只显示分组联系人
     */
    public static SelectGroupFragment newNoActiveInstance(SelectUserModel selectUserModel) {
        Bundle args = new Bundle();
        args.putSerializable("select_user_model", selectUserModel);
        args.putBoolean("isNoActive", true);
        SelectGroupFragment fragment = new SelectGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // The presenter reads the same "isNoActive" key in its own handleArguments, so both sides
        // see the same flag.
        isNoActive = getParamsBoolean("isNoActive");
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_select_group_item;
    }

    @Override
    protected boolean setRefreshEnable() {
        return false;
    }

    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    protected View setHeadView() {
        headView = View.inflate(getContext(), R.layout.fragment_select_group_head, null);
        return headView;
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        // init calls setVisibility on this view, so it relies on this lookup having already run.
        headBrandView = domHeadView(R.id.select_user_fragment_head_count);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }

    @Override
    protected void init() {
        super.init();
        // The header count view is shown only when a model exists and its isShowOutSelect is
        // false; a null model hides it as well.
        SelectUserModel model = getPresenter().getModel();
        // 是否显示组织选择
        if (model == null || model.isShowOutSelect()) {
            headBrandView.setVisibility(View.GONE);
        } else {
            headBrandView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void doConvert(ViewHolder viewholder, final HttpGroup model, final int position) {
        WxCheckBox wxCheckBox = viewholder.getView(R.id.contact_item_wxcheckbox);
        wxCheckBox.setCheck(model.isChecked());
        TextView name = viewholder.getView(R.id.group_name);
        // A null or empty group name shows as blank text.
        name.setText(Pub.isStringNotEmpty(model.getName()) ? model.getName() : "");
        TextView num = viewholder.getView(R.id.group_num);
        // The count is the size of users after the presenter's processing, not the user_count
        // field; for example, three members show "(3人)".
        num.setText(String.format("(%s人)", Pub.getListSize(model.getUsers())));
        viewholder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order matters: the presenter changes the model states first, and both
                // adapters then redraw from those changed objects.
                getPresenter().changeSelectedStatus(isNoActive, adapter.getListData(), model);
                ((SelectUserActivity)getHoldingActivity()).getAdapter().notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public SelectGroupPresenter createPresenter() {
        return new SelectGroupPresenter();
    }

    @Override
    public boolean onBackHandled() {
        // Only when the activity is not showing its people-back state is the select-all button
        // restored: it is visible only if the activity's parameter model is non-null and
        // isShowSelectAll is true.
        if (!((SelectUserActivity) getHoldingActivity()).isShowPeopleBack()) {
            SelectUserModel mModel = ((SelectUserActivity) getHoldingActivity()).getParamModel();
            ((SelectUserActivity) getHoldingActivity()).getSelectAll().setVisibility(mModel != null && mModel.isShowSelectAll() ? View.VISIBLE:View.GONE);
        }
        return super.onBackHandled();
    }

    public void notifyData() {
        // This only recomputes each group's isChecked from its members. It does not redraw the
        // list, so the caller must refresh the adapter to show the change.
        getPresenter().reChangeData(adapter.getListData());
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int eventCode) {
        super.event(eventCode);
        switch (eventCode) {
            case 2064:// 刷新
                onRefresh();
                break;
        }
    }

    @Override
    public String setAppTitle() {
        return "员工分组";
    }
}
