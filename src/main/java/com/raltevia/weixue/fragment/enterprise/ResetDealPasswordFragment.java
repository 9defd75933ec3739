/*
 * Offers two ways to reset the payment password and hands each to the enterprise delegate: one row
 * for a user who remembers the old password, one for a user who forgot it.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.TitleBarUtils;

/**
 * 重置支付密码
 */
public class ResetDealPasswordFragment extends BaseEnterpriseFragment {
    /**
     * Looked up in onCreateView, which Android runs before onViewCreated, so both rows are set by
     * the time initListener attaches the click handlers.
     */
    private LinearLayout rememberPwLL, forgetPwLL;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addBackToolbar();
        TitleBarUtils.setTitle(this, "重置密码");

        initListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View resetDealPasswordView = inflater.inflate(R.layout.ent_reset_dealpassword_fragment, container, false);

        rememberPwLL = (LinearLayout) resetDealPasswordView.findViewById(R.id.reset_dealpaw_remember_ll);
        forgetPwLL = (LinearLayout) resetDealPasswordView.findViewById(R.id.reset_dealpaw_forget_ll);
        return resetDealPasswordView;
    }


    private void initListener() {
        rememberPwLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the password-change screen with true and two null values, the route tied
                // to the remember row.
                getEnterpriseDelegate().showChangeDealPaw(true, null, null);
            }
        });

        forgetPwLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The forgot row goes through phone identification instead of the change screen.
                getEnterpriseDelegate().showCellPhoneIdentification();
            }
        });
    }
}
