/*
 * Takes a new trade password typed twice and submits it for the current enterprise. The trimmed
 * input is checked by StringUtils.checkDealPassword, and only if that passes is the service
 * called. Its callback broadcasts action "2009" with is_trade_pass set to true, then closes the
 * screen.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.EnterpriseService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

public class SettingDealPasswordFragment extends BaseEnterpriseFragment {

    private EditText dealPassword;
    private EditText surePassword;
    private Button sureButton;
    /**
     * Created in onViewCreated before initListener attaches the click handler that uses it.
     */
    private EnterpriseService mService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.ent_setting_deal_password_fragment, container, false);
        dealPassword = (EditText) inflate.findViewById(R.id.ent_setting_deal_password_first_et);
        surePassword = (EditText) inflate.findViewById(R.id.ent_setting_deal_password_second_et);
        sureButton = (Button) inflate.findViewById(R.id.ent_setting_deal_password_sure_btn);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mService = new EnterpriseService(getActivity());
        initView();
        initListener();
    }

    private void initListener() {
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String password = dealPassword.getText().toString().trim();
                String secondPassword = surePassword.getText().toString().trim();
                // Nothing is sent when the check fails; both trimmed values go to the service.
                boolean legal = StringUtils.checkDealPassword(getActivity(), password, secondPassword);
                if (legal) {
                    mService.addDealPassword(getActivity(), getEnterpriseDelegate().getEnterpriseId(), password, secondPassword, new AbsService.ServiceCallback() {
                        @Override
                        public void callback(Object... objects) {
                            Intent intent = ConfigBoradCastReceiver.createConfigIntent();
                            intent.putExtra("action", "2009");
                            intent.putExtra("is_trade_pass", true);
                            getActivity().sendBroadcast(intent);
                            getActivity().onBackPressed();
                        }
                    });
                }
            }
        });
    }

    private void initView() {
        addBackToolbar();
        TitleBarUtils.setTitle(this, "设置交易密码");
    }
}
