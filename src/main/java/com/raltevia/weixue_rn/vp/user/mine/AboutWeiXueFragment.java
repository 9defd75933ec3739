/*
 * About screen titled 关于微学: init fills the version line from AppTool.getVersionName and wires two
 * taps, one opening the phone dialer with a fixed number and one handing off to
 * BaseX5WebViewActivity.toBeiAn. Its views are assigned by the ButterKnife binding class rather
 * than looked up here.
 */
package com.raltevia.weixue_rn.vp.user.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevia.core.tools.AppTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.base.h5.BaseX5WebViewActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class AboutWeiXueFragment extends WxFragment {

    /**
     * Package-private rather than private so the generated binding class in this package can
     * assign and clear them.
     */
    @BindView(R.id.version)
    WxTextView mVersion;
    @BindView(R.id.tv_call_phone)
    TextView tv_call_phone;
    @BindView(R.id.link_tv)
    TextView link_tv;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_about_wei_xue;
    }

    public static AboutWeiXueFragment newInstance() {
        Bundle args = new Bundle();
        AboutWeiXueFragment fragment = new AboutWeiXueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String setAppTitle() {
        return "关于微学";
    }

    @Override
    protected void init() {
        super.init();
        mVersion.setText(String.format("当前版本：%s", AppTool.getVersionName(getContext())));

        tv_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-0000-000")); // 跳转到拨号界面，同时传递电话号码
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        link_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseX5WebViewActivity.toBeiAn(getContext());
            }
        });
    }
}
