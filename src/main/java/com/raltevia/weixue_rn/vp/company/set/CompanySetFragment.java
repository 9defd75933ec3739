/*
 * Company settings screen where four rows open company info editing, the splash image setting, the
 * help center and the about page, and two switches toggle the course-audit (CC) and notice (NC)
 * functions. A type argument passed through newInstance decides in init whether the switch rows
 * are shown. Each refresh asks the presenter for both function states. setFunctionStatus then
 * syncs the matching switch and wires its listener. That listener turns the function on directly,
 * and turns it off only after a confirm dialog.
 */
package com.raltevia.weixue_rn.vp.company.set;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpFunction;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.vp.company.functionmanagement.FunctionManagementPresenter;
import com.raltevia.weixue_rn.vp.company.functionmanagement.FunctionManagementView;
import com.raltevia.weixue_rn.vp.company.mangercenter.OrgAnimalSetFragment;
import com.raltevia.weixue_rn.vp.user.mine.AboutWeiXueFragment;

public class CompanySetFragment extends WxFragment<HttpFunction, FunctionManagementView, FunctionManagementPresenter>
        implements FunctionManagementView {

    /**
     * Stores type under the "type" key that getParamsFromBundle reads back; only the value 1 shows
     * the switch rows.
     */
    public static CompanySetFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        CompanySetFragment fragment = new CompanySetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.switch_button)
    SwitchButton mSwitchButton;
    @BindView(R.id.layout_course_audit)
    LinearLayout layout_course_audit;
    @BindView(R.id.notice_switch_button)
    SwitchButton noticeSwitchButton;
    @BindView(R.id.notice_layout)
    LinearLayout notice_layout;


    /**
     * Stays 0 until getParamsFromBundle reads the argument; any value other than 1 hides both
     * switch rows in init.
     */
    private int type = 0 ;
    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        type = getParamsInt("type");
    }

    @Override
    protected void init() {
        super.init();
        // Example: newInstance(1) shows both the course-audit and notice rows; newInstance(0), or
        // any other value, hides both.
        if (type == 1){
            layout_course_audit.setVisibility(View.VISIBLE);
            notice_layout.setVisibility(View.VISIBLE);
        }else {
            layout_course_audit.setVisibility(View.GONE);
            notice_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Both checks run whatever the type, so hidden switches are still synced. Each result
        // arrives separately in setFunctionStatus, tagged with its code.
        super.onRefresh();
            // 查询课程审核功能是否开启
            getPresenter().checkFunction("CC");
            // 查询公告通知功能是否开启
            getPresenter().checkFunction("NC");
    }

    @OnClick({R.id.company_set_fragment_set, R.id.company_set_fragment_begin_image, R.id.company_set_fragment_help, R.id.company_set_fragment_about_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.company_set_fragment_set:
                WxActivityUtil.toNextActivity(getContext(), CompanyInfoSetActivity.class);
                break;
            case R.id.company_set_fragment_begin_image:
                OrgAnimalSetFragment.show(getContext());
                break;
            case R.id.company_set_fragment_help:
                BaseWebViewActivity.showHelpCenter(getContext());
                break;
            case R.id.company_set_fragment_about_wx:
                addFragment(new AboutWeiXueFragment());
                break;
        }
    }

    @Override
    public void setFunctionStatus(boolean data,String functionCode) {
        // Empty codes and codes other than CC and NC fall through both branches and change
        // nothing.
        if (Pub.isStringNotEmpty(functionCode) && TextUtils.equals("CC",functionCode)){
            // 课程审核
            mSwitchButton.setOnCheckedChangeListener(null);
            // With the listener detached on the line above, this setChecked shows the server state
            // without sending a change request back; the listener is attached again right after.
            mSwitchButton.setChecked(data);
            mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isOpen) {
                    // Turning on is sent at once with "Y"; turning off waits for the user to
                    // confirm.
                    if (isOpen) {
                        getPresenter().changeFunction("CC", "Y");
                    }else if (!isOpen){
                        // The dialog can't be dismissed outside its buttons. Cancelling re-checks
                        // the switch while this listener is attached, so it re-enters here with
                        // true and sends "Y" again.
                        showDialog(new DialogModel("关闭后，仅隐藏“课程审核”模块，不会清空任何课程数据。")
                                .setCancelable(false)
                                .setSureText("确定")
                                .setCancelText("取消")
                                .setCancelClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mSwitchButton.setChecked(true);
                            }
                        })
                                .setSureClickListen(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only confirming sends "N". Until then the switch shows
                                        // off while the function is still on.
                                        getPresenter().changeFunction("CC", "N");
                                    }
                                }));
                    }
                }
            });
        }else if (Pub.isStringNotEmpty(functionCode) && TextUtils.equals("NC",functionCode)){
            // 公告通知
            noticeSwitchButton.setOnCheckedChangeListener(null);
            // Same detach, set and reattach sequence as the CC branch, applied to the notice
            // switch.
            noticeSwitchButton.setChecked(data);
            noticeSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isOpen) {
                    if (isOpen) {
                        getPresenter().changeFunction("NC", "Y");
                    }else if (!isOpen){
                        showDialog(new DialogModel("关闭后，仅隐藏“通知公告”模块，不会清空任何通知公告数据。")
                                .setCancelable(false)
                                .setSureText("确定")
                                .setCancelText("取消")
                                .setCancelClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // As in the CC branch, re-checking re-enters the listener and
                                // sends "Y" for NC.
                                noticeSwitchButton.setChecked(true);
                            }
                        })
                                .setSureClickListen(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getPresenter().changeFunction("NC", "N");
                                    }
                                }));
                    }
                }
            });
        }
    }

    @Override
    public FunctionManagementPresenter createPresenter() {
        return new FunctionManagementPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.company_set_fragment;
    }
    @Override
    public String setAppTitle() {
        return "设置";
    }
}
