/*
 * Confirms a PC login for a uuid. On start it sends action "1" for the uuid and organization id
 * taken from its extras. The login button sends action "2", and cancel closes the screen. Replies
 * arrive in handleLogin, where only "2" closes the screen after a success toast.
 */
package com.raltevia.weixue_rn.vp.user.mine.pc_login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;

public class PcLoginActivity extends WxActivtiy<Object, PCLoginView, PCLoginPresenter> implements PCLoginView {

    @BindView(R.id.login_pc)
    TextView login;
    @BindView(R.id.cancel)
    TextView cancel;
    /**
     * Filled from the extras before init sends the first request.
     */
    private String UUID, organization_id;
    private boolean isOrg;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        UUID = getParamsString("uuid");
        organization_id = getParamsString("organization_id");
        isOrg = getParamsBoolean("isOrg");
    }

    @Override
    protected void init() {
        super.init();
        // Runs once when the screen starts; a reply of "1" changes nothing, so the screen then
        // waits for a button.
        getPresenter().loginPc(UUID, "1", organization_id);

    }

    @Override
    public PCLoginPresenter createPresenter() {
        return new PCLoginPresenter();
    }

    /**
     * Stores UUID and filterId under the keys getParamsFromBundle reads, with filterId becoming
     * organization_id.
     */
    public static void show(Context context, String UUID, String filterId) {
        Intent intent = new Intent();
        intent.setClass(context, PcLoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("uuid", UUID);
        bundle.putString("organization_id", filterId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void handleLogin(String auth) {

        // Only "0", "1" and "2" are handled: "0" shows a failure toast and keeps the screen open,
        // "1" does nothing, and "2" shows success and finishes. auth cannot be null here, because
        // the presenter passes only non-empty values.
        switch (auth) {
            case "0"://false
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                break;
            case "1":
                break;
            case "2"://success
                Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }

    @OnClick({R.id.login_pc, R.id.cancel})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.login_pc:
                getPresenter().loginPc(UUID, "2", organization_id);
                break;
            case R.id.cancel:
                finish();
                break;
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pc_login;
    }

    @Override
    public String setAppTitle() {
        return "登录PC端";
    }
}
