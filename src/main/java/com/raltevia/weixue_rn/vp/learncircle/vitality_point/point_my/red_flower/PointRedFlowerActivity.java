/*
 * Activity listing red flower records, with a header layout and a WxButton, driven by
 * PointRedFlowerPresenter through the list activity base class. The generated ViewBinding fills
 * wxButton, and init sets the button's caption after the base setup has run.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.point_my.red_flower;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;
import com.raltevia.weixue_rn.wxui.WxButton;

public class PointRedFlowerActivity extends WxListQuickActivity<Object, PointRedFlowerView, PointRedFlowerPresenter> implements PointRedFlowerView {
    /**
     * Starts this screen with an explicit intent that carries no extras.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, PointRedFlowerActivity.class));
    }

    /**
     * Assigned by PointRedFlowerActivity_ViewBinding from the view with id wx_button. It is null
     * before binding and again after unbind.
     */
    @BindView(R.id.wx_button)
    WxButton wxButton;

    @Override
    public PointRedFlowerPresenter createPresenter() {
        return new PointRedFlowerPresenter();
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Unlike the job list, this builder also sets a title text and a header layout alongside
        // the page and row layouts.
        return new BaseQuickControl.Builder()
                .setLayoutResId(R.layout.activity_point_red_flower)
                .setItemResourceId(R.layout.item_point_red_flower)
                .setAppTitle("我的小红花")
                .setHeadViewId(R.layout.head_point_red_flower);
    }

    @Override
    protected void init() {
        // Runs after the base init, and wxButton must be bound by then, otherwise setText throws a
        // NullPointerException.
        super.init();
        wxButton.setText("赠人玫瑰，手留余香");
    }

    @Override
    protected void doConvert(BaseViewHolder helper, Object item, int i) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvSend = helper.getView(R.id.tv_send);
        ImageView ivRed = helper.getView(R.id.iv_red);
        TextView tvPoint = helper.getView(R.id.tv_point);
        TextView tvResend = helper.getView(R.id.tv_resend);
    }

}
