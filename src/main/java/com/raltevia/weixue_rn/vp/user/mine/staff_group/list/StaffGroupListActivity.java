/*
 * Shows the staff groups as a refreshable, unpaged list in which each row gives the group name and
 * member count. Tapping a row opens the group in edit mode, and the bottom button opens the
 * add-group screen. Rows come from StaffGroupListPresenter. init subscribes to several LiveDataBus
 * channels so that departments, staff or groups added, deleted or renamed on other screens trigger
 * onRefresh and a full reload. The add button starts hidden and is shown or hidden by boolean
 * values posted on COMPANY_HAS_GROUP_PERMISSION.
 */
package com.raltevia.weixue_rn.vp.user.mine.staff_group.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.core.event.LiveDataBus;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;
import com.raltevia.weixue_rn.vp.company.organization.active.selectgroup.HttpGroup;
import com.raltevia.weixue_rn.vp.user.mine.staff_group.add_group.AddStaffGroupActivity;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * 员工分组列表页面
 */
public class StaffGroupListActivity extends WxListQuickActivity<HttpGroup, StaffGroupListView, StaffGroupListPresenter> implements StaffGroupListView {

    /**
     * Opens the list with no extras, because the presenter's request parameters are fixed and need
     * no input.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, StaffGroupListActivity.class));
    }

    @Override
    public StaffGroupListPresenter createPresenter() {
        return new StaffGroupListPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, HttpGroup item, int position) {
        final HttpGroup model = item;
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_count = helper.getView(R.id.tv_count);
        tv_name.setText(model.getName());
        // Appends the 人 suffix to the size of the group's user list, so a group with three users
        // shows 3人.
        tv_count.setText(String.format("%s人", Pub.getListSize(model.getUsers())));
        // The listener captures this row's model, so the editor opens on the group that was tapped
        // and not on a recycled row's data.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddStaffGroupActivity.showEdit(getContext(), model);
            }
        });
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Refresh is on and load-more is off, which matches the presenter turning paging off: the
        // whole group list arrives in one response, and a refresh replaces it.
        return new BaseQuickControl.Builder().setRefreshEnable(true)
                .setItemResourceId(R.layout.item_staff_group_list)
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_hastitle_button)
                .setHeadViewId(R.layout.item_recommend_yellow_head)
                .setLayoutBackGroundColor(Color.WHITE)
                .setLoadEnable(false)
                .setAppTitle("员工分组");
    }

    @Override
    protected void execHeadView() {
        // super runs first, then the banner text is set on a view looked up inside mHeadView, the
        // header given by setHeadViewId.
        super.execHeadView();
        WxTextView wx_head_yellow = mHeadView.findViewById(R.id.wx_head_yellow);
        wx_head_yellow.setText("选中部门后，部门中新增或删除员工，分组同步新增或删除");
    }

    private WxButton wxButton;
    @Override
    protected void init() {
        super.init();
        // The button must be looked up before the observers are registered, because the permission
        // observer below writes to wxButton.
        wxButton = findViewById(R.id.wx_button);
        // Each of these channels is used only as a signal: the payload is ignored and the list is
        // reloaded.
        LiveDataBus.get().with("DELETE_DEPART_SUCCESS").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object object) {
                 onRefresh();
            }
        });
        LiveDataBus.get().with("ADD_DEPART_SUCCESS").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object object) {
                onRefresh();
            }
        });
        LiveDataBus.get().with("ADD_GROUP_USE_SUCCESS").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object object) {
                onRefresh();

            }
        });
        LiveDataBus.get().with("DELETE_STAFF_SUCCESS").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object object) {
                onRefresh();
            }
        });LiveDataBus.get().with("DELETE_GROUP_SUCCESS").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object object) {
                 onRefresh();
            }
        });
        LiveDataBus.get().with("ADD_GROUP_SUCCESS").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object object) {
                 onRefresh();
            }
        });
        LiveDataBus.get().with("COMPANY_HAS_GROUP_PERMISSION").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object object) {
                // The payload is unboxed to boolean, so a non-Boolean value throws
                // ClassCastException and a null throws NullPointerException.
                boolean hast = (boolean) object;
                wxButton.setVisibility(hast?View.VISIBLE:View.GONE);
            }
        });
        // Hidden by default, so the add action stays unavailable until a permission value of true
        // is posted.
        wxButton.setVisibility(View.GONE);
        wxButton.setText("添加分组");
        wxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddStaffGroupActivity.showAdd(getContext());
            }
        });
        // Group renames come through noViscous typed to String; the new name is not used, and the
        // whole list is reloaded instead.
        LiveDataBus.noViscous("UPDATE_GROUP_NAME_SUCCESS", String.class,this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String object) {
                onRefresh();

            }
        });
    }

    @Override
    public void setHasPermission(boolean hasPermission) {

    }
}
