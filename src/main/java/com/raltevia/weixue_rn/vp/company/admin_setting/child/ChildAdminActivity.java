/*
 * Shows sub-administrator groups in a list that can refresh and load more pages. The presenter
 * fills each group's user, scope and permission texts before the list arrives, and doConvert only
 * shows them. The button opens the add screen, and tapping a row opens the edit screen for that
 * group. Either of two event codes reloads from the start, so the list catches changes made on
 * those screens.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.child;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;
import com.raltevia.weixue_rn.vp.company.admin_setting.change.HttpAdminGroup;
import com.raltevia.weixue_rn.vp.company.admin_setting.edit.EditChildAdminActivity;
import com.raltevia.weixue_rn.wxui.WxButton;

public class ChildAdminActivity extends WxListQuickActivity<HttpAdminGroup, ChildAdminView, ChildAdminPresenter> implements ChildAdminView {
    @BindView(R.id.wx_button)
    WxButton wxButton;

    @Override
    public boolean eventEnable() {
        return true;
    }

    public static void show(Context context) {
        context.startActivity(new Intent(context, ChildAdminActivity.class));
    }
    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        return new BaseQuickControl.Builder().setAppTitle("设置子管理员")
                .setRefreshEnable(true)
                .setLoadEnable(true)
                .setItemResourceId(R.layout.item_admin_set_child)
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_hastitle_button);
    }

    @Override
    public void event(int eventCode) {
        super.event(eventCode);
        // admin groups changed elsewhere: reload the list
        if (eventCode == 3033 || eventCode == 3034)
            onRefresh();
    }

    @Override
    protected void init() {
        super.init();
        // The shared layout's button is relabelled for adding.
        wxButton.setText("添加");
        wxButton.setOnClickListener(v -> {
            EditChildAdminActivity.showAdd(getContext());
        });
    }

    @Override
    public ChildAdminPresenter createPresenter() {
        return new ChildAdminPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, HttpAdminGroup item, int position) {
        TextView tv1 = helper.getView(R.id.tv_1);
        TextView tv2 = helper.getView(R.id.tv_2);
        TextView tv3 = helper.getView(R.id.tv_3);

        tv1.setText(item.getUsersText());
        tv2.setText("管理范围："+ item.getDomainText());
        tv3.setText("分配权限:" + item.getAuthText());
        // The listener is reset on each bind, so a recycled row always opens the group it
        // currently shows.
        helper.itemView.setOnClickListener(v -> {
            EditChildAdminActivity.show(getContext(), item);
        });
    }
}
