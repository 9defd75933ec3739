/*
 * Shows one URL as a large QR code. newInstance stores the URL in the arguments under "url",
 * getParamsFromBundle copies it into the url field, and init draws it as a 360 by 360 bitmap.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.studentqrcode;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.QrCodeUtils;
import com.raltevia.weixue_rn.vp.base.WxFragment;

public class BigQrCodeFragment extends WxFragment {
    private String url = "";

    public static BigQrCodeFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        BigQrCodeFragment fragment = new BigQrCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.qr_code_image)
    ImageView mQrCodeImage;
    @Override
    protected void init() {
        super.init();
        // An empty url leaves the image blank rather than encoding an empty code;
        // StudentQrcodeFragment passes an empty url when the button is tapped before its data has
        // loaded.
        if (Pub.isStringExists(url)) {
            mQrCodeImage.setImageBitmap(QrCodeUtils.encodeAsBitmap(url, 360, 360));
        }

    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        url = getParamsString("url");
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_big_qr_code;
    }

}
