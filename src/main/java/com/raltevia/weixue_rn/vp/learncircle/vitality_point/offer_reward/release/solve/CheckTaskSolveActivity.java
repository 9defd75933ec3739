/*
 * Screen titled as a task's solution. Its one button hands the confirm action to
 * CheckTaskSolvePresenter on every tap. It is opened without extras through show, and its button
 * field is bound by CheckTaskSolveActivity_ViewBinding.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward.release.solve;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.wxui.WxButton;

public class CheckTaskSolveActivity extends WxActivtiy<Object, CheckTaskSolveView, CheckTaskSolvePresenter> implements CheckTaskSolveView {
    public static void show(Context context) {
        // No data is put in the intent, so the screen receives nothing from its caller.
        Intent intent = new Intent(context, CheckTaskSolveActivity.class);
        context.startActivity(intent);
    }
    @BindView(R.id.wx_single)
    WxButton wxSingle;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_check_task_solve;
    }

    @Override
    public CheckTaskSolvePresenter createPresenter() {
        return new CheckTaskSolvePresenter();
    }

    @Override
    public String setAppTitle() {
        return "解决方案";
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

    @Override
    protected void init() {
        super.init();
        // The listener is attached after super.init, which relies on the button field already
        // being bound when init runs.
        wxSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().confirm();
            }
        });
    }
}
