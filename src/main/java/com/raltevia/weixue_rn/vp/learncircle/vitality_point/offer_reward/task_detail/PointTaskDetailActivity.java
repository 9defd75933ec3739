/*
 * Task detail screen from which a task can be claimed. show passes an HttpOfferReward under the
 * key "model", and init reads it back to fill the name and point labels. The single button
 * forwards a claim request to PointTaskDetailPresenter. The view fields, including edit, delete
 * and the extra option buttons, are bound by PointTaskDetailActivity_ViewBinding.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward.task_detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward.UIPointDetailView;
import com.raltevia.weixue_rn.wxui.WxButton;

/**
 * 任务详情 ->去领取任务
 */
public class PointTaskDetailActivity extends WxActivtiy<Object, PointTaskDetailView, PointTaskDetailPresenter> implements PointTaskDetailView {

    public static void show(Context context, HttpOfferReward model) {
        Intent intent = new Intent(context, PointTaskDetailActivity.class);
        // This putExtra call compiles only if HttpOfferReward is Serializable or Parcelable. The
        // key must match the one read in init.
        intent.putExtra("model", model);
        context.startActivity(intent);
    }


    @BindView(R.id.wx_single)
    WxButton wxSingle;
    @BindView(R.id.ll_option_more)
    LinearLayout llOptionMore;
    @BindView(R.id.wx_first)
    WxButton wxFirst;
    @BindView(R.id.wx_second)
    WxButton wxSecond;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.view_point_detail)
    UIPointDetailView uiPointDetailView;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @Override
    protected void init() {
        super.init();
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        wxSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().receiveTask();
            }
        });
        // The detail view is filled before the model is read, so it is set up even when no model
        // arrives.
        uiPointDetailView.setData();
        HttpOfferReward model = getParams("model");
        // Without the extra, for example when the screen is started some other way, the name and
        // point labels keep their layout text.
        if (model != null) {
            setDetail(model);
        }
    }

    /**
     * Called only after the null check in init, so data is never null here.
     */
    private void setDetail(HttpOfferReward data ) {
        tvName.setText(data.getName());
        tvPoint.setText(data.getPoint());
    }

    @Override
    public PointTaskDetailPresenter createPresenter() {
        return new PointTaskDetailPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_point_task_detail;
    }

    @Override
    public String setAppTitle() {
        return "任务详情";
    }

}
