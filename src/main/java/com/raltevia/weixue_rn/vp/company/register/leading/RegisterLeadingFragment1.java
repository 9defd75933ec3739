/*
 * Shows the first guide page: one image, plus a skip control and a next control that both hand off
 * to RegisterLeadingActivity.next.
 */
package com.raltevia.weixue_rn.vp.company.register.leading;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.core.tools.NetWorkUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxFragment;

public class RegisterLeadingFragment1 extends WxFragment {


    @BindView(R.id.register_leading_fragment1_image)
    WxImageView mImageView;

    @Override
    protected int getLayoutResId() {
        return R.layout.register_leading_fragment1;
    }

    @Override
    protected void init() {
        super.init();

        // With no network connection the bundled lead1 drawable is shown; otherwise the image is
        // loaded from a remote address.
        if (!NetWorkUtils.isNetworkConnected()){
            mImageView.showResPic(getContext(),mImageView,R.drawable.lead1);
        }else {
            mImageView.show("http://res.app.example/img/34e3e525808bad09877020d79ac01596.png");
        }
    }


    @OnClick({R.id.register_leading_fragment1_jump, R.id.register_leading_fragment1_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Skip passes 3, the last page's index, so next leaves the guide at once for the
            // company home screen.
            case R.id.register_leading_fragment1_jump:
                // The instanceof check makes the click do nothing when this fragment sits in any
                // other activity.
                if (getHoldingActivity() instanceof RegisterLeadingActivity ){
                    ((RegisterLeadingActivity) getHoldingActivity()).next(3) ;
                }
                break;
            // Passing 0, this page's own index, makes next select page 1.
            case R.id.register_leading_fragment1_next:
                if (getHoldingActivity() instanceof RegisterLeadingActivity ){
                    ((RegisterLeadingActivity) getHoldingActivity()).next(0) ;
                }
                break;
        }
    }

    @Override   public String setAppTitle() {
        return null;
    }

}
