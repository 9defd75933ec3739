/*
 * Shows a full-screen company message dialog that closes when the user taps the enter button, or
 * by itself ten seconds after the view is built. The arguments carry an optional image URL. If the
 * URL is non-empty, that image is loaded into companyView. Otherwise the company stored in Config
 * supplies a name and logo for defaultView, and if there is no company neither view is shown.
 * onCreateDialog inflates the layout and reads the URL before onCreateView looks up the views and
 * schedules the timer.
 */
package com.raltevia.weixue_rn.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.base.dialog_fragment.BaseDialogFragment;
import com.raltevia.weixue_rn.vp.company.home.HttpCompany;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.RatioCornerImageView;

public class CompanyMessageDialogFragment extends BaseDialogFragment {

    protected View dialogLayout;

    private String companyUrl;
    private RatioCornerImageView companyView;
    private ConstraintLayout defaultView;
    private WxTextView enterHome;
    private TextView companyName;
    private ImageView logo;

    /**
     * The url may be null or empty; onCreateView then falls back to the saved company.
     */
    public static CompanyMessageDialogFragment getInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        CompanyMessageDialogFragment dialogFragment = new CompanyMessageDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogFragmentStyle);
        dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_company_message, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogLayout);
        setWindowAttributes(dialog);
        getParamsFromBundle();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        companyName = getDialog().findViewById(R.id.company_name);
        logo = getDialog().findViewById(R.id.logo);
        defaultView = getDialog().findViewById(R.id.default_view);
        companyView = getDialog().findViewById(R.id.company_view);
        enterHome = getDialog().findViewById(R.id.enter_home);
        // Both views start hidden so that only the branch taken below decides which one, if
        // either, becomes visible.
        companyView.setVisibility(View.GONE);
        defaultView.setVisibility(View.GONE);
        if (Pub.isStringNotEmpty(companyUrl)) {
            GlideHelps.showImage(companyUrl, companyView);
            companyView.setVisibility(View.VISIBLE);
        } else {
            HttpCompany company = Config.getCompany();
            if (company != null) {
                defaultView.setVisibility(View.VISIBLE);
                companyName.setText(company.getOrganization_name());
                GlideHelps.showRoundImage(company.getLogo(), logo, R.mipmap.logo);
            }
        }
        enterHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Starts the ten-second auto-dismiss each time the view is created.
        startTimer();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void setWindowAttributes(Dialog dialog) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // Outside touches cancel the dialog, in addition to the enter button and the timer.
        dialog.setCanceledOnTouchOutside(true);
    }

    protected void getParamsFromBundle() {
        if (getArguments() != null) {
            companyUrl = getArguments().getString("url");
        }
    }

    private void startTimer() {
        // The no-argument Handler binds to the calling thread's Looper, here the thread running
        // onCreateView, so the Runnable runs there after 10 * 1000 = 10000 ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Only dismisses a dialog that still exists and is showing, so an earlier close by
                // the user turns this into a no-op.
                if (getDialog() != null && getDialog().isShowing()) {
                    try {
                        // Any exception from dismiss is caught and dropped, so a late timer does
                        // not pass an error on.
                        dismiss();
                    } catch (Exception e) {
                    }
                }
            }
        }, 10 * 1000);
    }
}
