/*
 * Enterprise settings screen with a trade-password entry, a clear-messages entry and a
 * push-message switch. The password entry is shown only to admins. The is_trade_pass flag comes
 * from fragment arguments and later from an action "2009" broadcast; it decides whether the entry
 * opens the set or the reset flow, and initView is rerun to rebuild it. The switch reads and
 * writes the PushService preferences file, and turning it on also stores the enterprise id.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.SwitchButton;
import com.raltevia.weixue.service.schm.EnterpriseService;
import com.raltevia.weixue.utils.PreferencesHelper;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;

/**
 * 企业—我的界面 - 设置 界面
 */
public class EntHomeSettingFragment extends BaseEnterpriseFragment{

    /**
     * Key used both as a Bundle argument and as a broadcast extra; it says whether a trade
     * password already exists, which selects the set or reset entry in initView.
     */
    static public final String ENTHOME_SETTING_TRADE_PASS = "is_trade_pass";
    /**
     * Key in the PushService preferences file that holds the push switch state; it is read when
     * the switch is set up and written on each toggle.
     */
    static public final String ENT_MESSAGE_OPEN_CLOSE = "is_open_or_close";
    private boolean isAdmin;
    private String endId;
    private TextView setPasswordTv, clearMessage;
    private SwitchButton mSwitchButton;

    private EnterpriseService mService;

    private boolean is_trade_pass;
    private boolean is_open_push;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Arguments are optional; without them is_trade_pass stays false and the screen offers to
        // set a new trade password.
        Bundle argc = getArguments();
        if(argc != null) {
            is_trade_pass = argc.getBoolean(ENTHOME_SETTING_TRADE_PASS, false );
        }
    }

    @Override
    public void handlerBoradCastReceiver(Intent intent) {
        // "2009": 交易密码设置成功
        if("2009".equals(intent.getStringExtra("action"))){
            // Only a true extra changes the flag; initView then swaps the label to reset and
            // replaces the click listener, so the same TextView leads to the reset flow.
            if(intent.getBooleanExtra(ENTHOME_SETTING_TRADE_PASS, false)){
                is_trade_pass = true;
                initView();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ent_home_setting, container, false);
        setPasswordTv = (TextView)view.findViewById(R.id.ent_home_setting_password_tv);
        clearMessage  = (TextView)view.findViewById(R.id.ent_home_setting_clear_message_tv);
        mSwitchButton = (SwitchButton) view.findViewById(R.id.ent_home_setting_switchbutton);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isAdmin = getEnterpriseDelegate().isAdmin();
        endId   = getEnterpriseDelegate().getEnterpriseId();

        addBackToolbar();
        TitleBarUtils.setTitle(this, "设置");
        initView();
        initListener();
    }


    /**
     * The label and the click listener both depend on is_trade_pass, so calling this again after
     * the flag changes rebuilds them; the admin check asks the delegate each time rather than
     * reading the isAdmin field.
     */
    private void initView(){
        //设置交易密码
        if(getEnterpriseDelegate().isAdmin()){
            setPasswordTv.setVisibility(View.VISIBLE);
            if(is_trade_pass){
                setPasswordTv.setText("重置交易密码");
                setPasswordTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getEnterpriseDelegate().showResetDealPaw();
                    }
                });
            } else {
                setPasswordTv.setText("设置交易密码");
                setPasswordTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getEnterpriseDelegate().showSettingDealPaw();
                    }
                });
            }
        } else {
            // The entry is hidden and takes no space when the delegate does not report an admin.
            setPasswordTv.setVisibility(View.GONE);
        }
    }


    private void initListener(){
        clearMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.show(getActivity(), "此功能暂未开通！");
            }
        });

        // The stored state, off by default, is applied before the change listener is attached, so
        // restoring it does not write back to preferences.
        mSwitchButton.setChecked(PreferencesHelper.of(getActivity()).file("PushService").getBoolean(ENT_MESSAGE_OPEN_CLOSE, false));

        mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                is_open_push = isChecked;
                // Turning push on also stores the current enterprise id; turning it off clears
                // only the flag and leaves the last ent_id in the file.
                if(is_open_push){
                    PreferencesHelper.of(getActivity()).file("PushService").putBoolean(ENT_MESSAGE_OPEN_CLOSE, true);
                    PreferencesHelper.of(getActivity()).file("PushService").putString("ent_id", getEnterpriseDelegate().getEnterpriseId());
                }else{
                    PreferencesHelper.of(getActivity()).file("PushService").putBoolean(ENT_MESSAGE_OPEN_CLOSE, false);
                }
            }
        });
    }
}
