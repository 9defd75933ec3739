/*
 * Lets an enterprise user set a new deal password in one of two ways, chosen by a boolean argument
 * read in onAttach. When the old password is remembered, all three fields show and the confirm
 * button sends old, new and confirmation with the enterprise id. Otherwise the old-password row is
 * hidden and the request carries the phone number and identification code from the arguments. Both
 * paths check the new password against the confirmation first, and on a successful callback pop
 * the back stack and show a success toast.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.raltevia.weixue.R;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.EnterpriseService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;

public class ChangeDealPasswordFragment extends BaseEnterpriseFragment {


    /**
     * Argument keys; a caller must put its values under these exact strings, or the defaults read
     * in onAttach apply.
     */
    public static final String KEY_ENT_PHONE_NUM = "phone_num";
    public static final String KEY_ENT_IDENTIFICATION_CODE = "identification_code";
    public static final String KEY_IS_REMENBER_PASSWORDS = "is_remenber_paw";
    private LinearLayout oldDealPasswordLL;
    private EditText oldDealPassword;
    private EditText newDealPassword;
    private EditText surePassword;
    private Button sureButton;
    /**
     * Captured once in onViewCreated and used only by the no-old-password path; the other path
     * reads the enterprise id from the delegate at click time.
     */
    private String endId;
    private String mPhone;
    private String mCode;
    private EnterpriseService mService;
    private boolean isRememberPaw;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Without arguments, or with a key missing, isRememberPaw stays false and phone and code
        // stay null, which selects the no-old-password path.
        Bundle arguments = getArguments();
        if (arguments != null) {
            isRememberPaw = arguments.getBoolean(KEY_IS_REMENBER_PASSWORDS);
            mPhone = arguments.getString(KEY_ENT_PHONE_NUM);
            mCode = arguments.getString(KEY_ENT_IDENTIFICATION_CODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ent_change_deal_password_fragment, container, false);
        oldDealPasswordLL = (LinearLayout) view.findViewById(R.id.ent_change_deal_password_old_ll);
        oldDealPassword = (EditText) view.findViewById(R.id.ent_change_deal_password_old_et);
        newDealPassword = (EditText) view.findViewById(R.id.ent_change_deal_password_new_et);
        surePassword = (EditText) view.findViewById(R.id.ent_change_deal_password_sure_et);
        sureButton = (Button) view.findViewById(R.id.ent_change_deal_password_sure_btn);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The service must exist before initListener, since both click handlers call it.
        mService = new EnterpriseService(getActivity());

        endId = getEnterpriseDelegate().getEnterpriseId();
        // Both steps use the views bound in onCreateView, which runs before this method.
        initView();
        initListener();
    }

    /**
     * Pops back to the fragment offset entries below the top of the back stack. With five entries
     * and offset 2, the entry at index 3 is found and popped inclusively, removing entries 3 and
     * 4, so the two top entries go.
     */
    private void goBackToTarget(int offset) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        int fcount = fm.getBackStackEntryCount();
        // With fewer than three entries only the top entry is popped and offset is ignored; this
        // also keeps fcount - offset at zero or above for the offsets 2 and 3 used here.
        if (fcount < 3) {
            fm.popBackStack();

        } else {
            FragmentManager.BackStackEntry target = fm.getBackStackEntryAt(fcount - offset);
            fm.popBackStack(target.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    private void initListener() {

        // The listener is chosen once, at setup; isRememberPaw decides which request the button
        // sends for the life of this view.
        if (isRememberPaw) {
            sureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String oldPassword = oldDealPassword.getText().toString().trim();
                    String newPassword = newDealPassword.getText().toString().trim();
                    String surePassword = ChangeDealPasswordFragment.this.surePassword.getText().toString().trim();
                    // The request is sent only when checkPasswords returns true for new and
                    // confirmation; the old password gets no local check.
                    if (StringUtils.checkPasswords(getActivity(), newPassword, surePassword)) {
                        mService.changeDealPasswords(getActivity(), getEnterpriseDelegate().getEnterpriseId(), oldPassword, newPassword, surePassword, new AbsService.ServiceCallback() {
                            @Override
                            public void callback(Object... data) {
                                // The first callback value is unboxed as the outcome; on false
                                // nothing happens and the user stays on the form with the entered
                                // values.
                                boolean isSuccess = (boolean) data[0];
                                if (isSuccess) {
                                    goBackToTarget(2);
                                    ToastUtils.show(getActivity(),"交易密码修改成功！");
                                }
                            }
                        });
                    }
                }
            });
        } else {
            sureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String newPassword = newDealPassword.getText().toString().trim();
                    String surePassword = ChangeDealPasswordFragment.this.surePassword.getText().toString().trim();
                    if (StringUtils.checkPasswords(getActivity(), newPassword, surePassword)) {
                        // This path proves identity with the phone number and code passed in the
                        // arguments instead of the old password.
                        mService.messageChangeDealPasswords(getActivity(), mPhone, mCode, endId, newPassword, surePassword, new AbsService.ServiceCallback() {
                            @Override
                            public void callback(Object... data) {
                                boolean isSuccess = (boolean) data[0];
                                if (isSuccess) {
                                    // Offset 3 pops one entry more than the remembered-password
                                    // path does.
                                    goBackToTarget(3);
                                    ToastUtils.show(getActivity(),"交易密码修改成功！");
                                }
                            }
                        });
                    }
                }
            });
        }


    }

    private void initView() {
        addBackToolbar();
        TitleBarUtils.setTitle(this, "修改交易密码");

        // The old-password row is only needed when the old password is sent.
        if (!isRememberPaw) {
            oldDealPasswordLL.setVisibility(View.GONE);
        }

    }
}
