/*
 * Shows the check-in QR code for one course. The course id comes from the "course_id" argument,
 * and onRefresh asks StudentQrcodePresenter for that course's info. The presenter then calls back
 * setQrCode, which builds the check-in URL, draws it and keeps it in url. The enlarge button opens
 * BigQrCodeFragment with that url.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.studentqrcode;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.QrCodeUtils;
import com.raltevia.weixue_rn.vp.base.WxFragment;

public class StudentQrcodeFragment extends WxFragment<Object, StudentQrCodeView, StudentQrcodePresenter> implements StudentQrCodeView {

    @BindView(R.id.qr_code)
    ImageView mQrCode;
    String courseId = "";
    String url = "";

    /**
     * Passes the current url; before setQrCode has run it is still empty, so the enlarged page
     * shows no code.
     */
    @OnClick(R.id.see_big_image)
    public void onClick(View view) {
        getFragmentManagerDelegate().addFragment(BigQrCodeFragment.newInstance(url));
    }


    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        courseId = getParamsString("course_id");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (Pub.isStringExists(courseId)) {
            getPresenter().getCourseInfo(courseId);
        }
    }

    @Override
    public void setQrCode(String courseId) {
        if (Pub.isStringExists(courseId)) {
            url = String.format("%s/user/course/%s/checkin", "http://m.learning.example", courseId);
            mQrCode.setImageBitmap(QrCodeUtils.encodeAsBitmap(url));
        }
    }

    @Override
    public StudentQrcodePresenter createPresenter() {
        return new StudentQrcodePresenter();
    }

    @Override
    public String setAppTitle() {
        return "学员签到签退二维码";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_student_qrcode;
    }
}
