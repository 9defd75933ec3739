/*
 * Shows a paged list of admin operation log entries with pull-to-refresh and load-more. The base
 * list activity takes its title, switches and layouts from initWxQuickParams, gets its pages
 * through AdminLogPresenter, and calls doConvert to fill each row.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.log;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;

public class AdminLogActivity extends WxListQuickActivity<HttpAdminLog, AdminLogView, AdminLogPresenter> implements AdminLogView {
    /**
     * Starts this screen from any context; no extras are passed.
     */
    public static void show(Context con ){
        con.startActivity(new Intent(con,AdminLogActivity.class));
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        return new BaseQuickControl.Builder()
                .setAppTitle("操作日志")
                .setRefreshEnable(true)
                .setLoadEnable(true)
                .setItemResourceId(R.layout.item_admin_log)
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_hastitle);
    }

    @Override
    public AdminLogPresenter createPresenter() {
        return new AdminLogPresenter();
    }

    /**
     * Fills one row: the content and creation time are shown as given, and the operator's full
     * name gets the "操作人:" prefix.
     */
    @Override
    protected void doConvert(BaseViewHolder helper, HttpAdminLog item, int position) {
        TextView tv_content =  helper.getView(R.id.tv_content);
        TextView tv_time =  helper.getView(R.id.tv_time);
        TextView tv_name =  helper.getView(R.id.tv_name);
        tv_content.setText(item.getContent());
        tv_time.setText(item.getCreated_at());
        tv_name.setText("操作人:"+item.getFullname());
    }
}
