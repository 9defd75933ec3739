/*
 * Shows one of guide pages 1 to 3, chosen by the type stored in the fragment's arguments.
 * newInstance puts the type into a Bundle, and getParamsFromBundle reads it back into the type
 * field. init then uses the type to pick a local or remote image. Tapping the image calls
 * RegisterLeadingActivity.next with the type, so the type also serves as this page's index in the
 * pager.
 */
package com.raltevia.weixue_rn.vp.company.register.leading;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.core.tools.NetWorkUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxFragment;

public class RegisterLeadingFragment2 extends WxFragment {

    /**
     * Meaningful values are 1, 2 and 3. The value is read from the arguments rather than set
     * directly, so it survives the fragment being recreated.
     */
    private int type ;

    @BindView(R.id.register_leading_fragment2_image)
    WxImageView mImageView;



    public static RegisterLeadingFragment2 newInstance(int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        RegisterLeadingFragment2 fragment = new RegisterLeadingFragment2();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        type = getParamsInt("type");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.register_leading_fragment2;
    }

    @Override
    protected void init() {
        super.init();

        // Each case shows a bundled drawable when offline and a remote image when connected; a
        // type outside 1 to 3 matches no case and leaves the image unset.
        switch (type){
            case 1:
                if (!NetWorkUtils.isNetworkConnected()){
                    mImageView.showResPic(getContext(),mImageView,R.drawable.lead2);
                }else {
                    mImageView.show("http://res.app.example/img/299c5b080eb773a5301b409d40cb94eb.png");
                }

                break;

            case 2:
                if (!NetWorkUtils.isNetworkConnected()){
                    mImageView.showResPic(getContext(),mImageView,R.drawable.lead3);
                }else {
                    mImageView.show("http://res.app.example/img/ca9425e7ce723552fd235a6304994e78.png");
                }
                break;
            case 3:
                if (!NetWorkUtils.isNetworkConnected()){
                    mImageView.showResPic(getContext(),mImageView,R.drawable.lead4);
                }else {
                    mImageView.show("http://res.app.example/img/ad8ceda75fc7f39d53c9a1cedbe162e5.png");
                }
                break;
        }
    }


    @OnClick(R.id.register_leading_fragment2_image)
    public void onViewClicked() {
        // Example: type 2 calls next(2), which selects page 3; type 3 calls next(3), which leaves
        // the guide.
        if (getHoldingActivity() instanceof RegisterLeadingActivity ){
            ((RegisterLeadingActivity) getHoldingActivity()).next(type) ;
        }
    }

    @Override   public String setAppTitle() {
        return null;
    }

}
