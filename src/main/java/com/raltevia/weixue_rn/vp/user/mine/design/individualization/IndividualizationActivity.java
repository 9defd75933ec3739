/*
 * Shows one switch that turns interest-based personalization on or off and saves the choice in
 * Config. The switch starts inverted from the stored closed flag, so it is on unless
 * BoolEnum.isTrue reports that flag as true. Turning it on saves "N" and posts a refresh event at
 * once. Turning it off first asks for confirmation: only the sure button saves "Y" and posts the
 * same event, while cancel puts the switch back on.
 */
package com.raltevia.weixue_rn.vp.user.mine.design.individualization;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;

public class IndividualizationActivity extends WxActivtiy {
    /**
     * Launches the screen with a plain Intent that carries no extras.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, IndividualizationActivity.class));
    }

    /**
     * Filled in by IndividualizationActivity_ViewBinding from R.id.switch_button and set back to
     * null on unbind.
     */
    @BindView(R.id.switch_button)
    SwitchButton mSwitchButton;


    @Override
    protected void init() {
        super.init();
        // Checked means personalization is on, so the stored closed flag is inverted before it is
        // shown.
        mSwitchButton.setChecked(!BoolEnum.isTrue(Config.getHasCloseIndividualization()));
        mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Re-enabling needs no confirmation. The flag is cleared and the same refresh
                    // event as the confirm branch is posted, carrying the integer parameter 2030.
                    Config.setHasCloseIndividualization("N");
                    Event event = Event.create(R.id.event_notify_onrefresh);
                    event.putParam(Integer.class, 2030);
                    EventWrapper.post(event);
                } else if (!isChecked) {
                    showDialog(new DialogModel("关闭后将无法使用首页根据兴趣标签推荐的模块等功能，确认关闭吗?")
                            .setCancelable(true)
                            .setSureText("关闭")
                            .setCancelText("再想想")
                            .setCancelClickListen(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // setCheckedNoEvent turns the switch back on without calling
                                    // this listener. A plain setChecked would run the enable
                                    // branch and post a refresh event for a change that never
                                    // happened.
                                    mSwitchButton.setCheckedNoEvent(true);
                                }
                            })
                            .setSureClickListen(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The closed flag is saved only after the user confirms. Then
                                    // the same refresh event as the enable branch is posted.
                                    Config.setHasCloseIndividualization("Y");
                                    Event event = Event.create(R.id.event_notify_onrefresh);
                                    event.putParam(Integer.class, 2030);
                                    EventWrapper.post(event);
                                }
                            })
                    );


                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_individualization;
    }

    @Override
    public String setAppTitle() {
        return "隐私";
    }
}
