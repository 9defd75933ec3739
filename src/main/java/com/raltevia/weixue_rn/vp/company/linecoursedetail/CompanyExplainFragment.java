/*
 * Shows a fixed explanation layout with no title. Tapping the cancel view runs the same action as
 * the left menu button, wired through CompanyExplainFragment_ViewBinding.
 */
package com.raltevia.weixue_rn.vp.company.linecoursedetail;

import android.view.View;

import butterknife.OnClick;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxFragment;

public class CompanyExplainFragment extends WxFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_company_explain_layout;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @OnClick(R.id.cancel_view)
    void onCLick(View view){
        OnLeftMenuClick();
    }
}
