/*
 * Fills a certificate card from a course detail response. setData uses the certificate type to
 * pick the background image and to decide which seal and footer blocks show. It then writes the
 * underlined student name, study time and bracketed course title, along with the certificate
 * number, issuing organisation and time. initView looks up the child views once, after inflating
 * course_detail_cert_view into this layout, and setData depends on that lookup having run. The
 * organisation name also goes to the StampleVIew, which draws it around its ring.
 */
package com.raltevia.weixue_rn.dialog.certificate;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpCertDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

/**
 * 证书样式View
 */
public class CourseDetailCertView extends LinearLayout  {
    TextView user_name;
    TextView course_tv;
    TextView cert_no_tv1;
    TextView cert_no_tv2;
    TextView study_time;
    TextView org_name_tv;
    TextView cert_time_tv;
    ImageView qr_code_iv;
    ImageView qr_code_i2;
    ImageView cert_iv;
    FrameLayout yinzhang_ll;
    LinearLayout bottom_ll1;
    LinearLayout bottom_ll2;
    private StampleVIew stampleVIew;
    /**
     * Kept from the last setData call that had a certificate; a null detail or a null certificate
     * leaves these unchanged.
     */
    private HttpCertDetail certDetail;
    private HttpCourseDetail courseDetail;
    private String certType ;
    ConstraintLayout viewLayout;

    public CourseDetailCertView(Context context) {
        super(context);
    }

    public CourseDetailCertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public CourseDetailCertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    /**
     * Inflates with this view as parent, so the layout's views become children here and
     * findViewById on this view finds them; the attrs parameter is not read.
     */
    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.course_detail_cert_view, this);
        user_name = (TextView) findViewById(R.id.user_name);
        course_tv = (TextView) findViewById(R.id.course_tv);
        study_time = (TextView) findViewById(R.id.study_time);
        qr_code_iv = (ImageView) findViewById(R.id.qr_code_iv);
        qr_code_i2 = (ImageView) findViewById(R.id.qr_code_i2);
        cert_iv = (ImageView) findViewById(R.id.cert_iv);
        yinzhang_ll = (FrameLayout) findViewById(R.id.yinzhang_ll);
        bottom_ll1 = (LinearLayout) findViewById(R.id.bottom_ll1);
        bottom_ll2 = (LinearLayout) findViewById(R.id.bottom_ll2);
        cert_no_tv1 = (TextView) findViewById(R.id.cert_no_tv1);
        cert_no_tv2 = (TextView) findViewById(R.id.cert_no_tv2);
        org_name_tv = (TextView) findViewById(R.id.org_name_tv);
        cert_time_tv = (TextView) findViewById(R.id.cert_time_tv);
        stampleVIew = (StampleVIew) findViewById(R.id.stample_view);

    }
    public ConstraintLayout getViewLayout() {
        if(viewLayout != null){
            return viewLayout;
        }else {
            return null;
        }
    }

    public void setCourseCertificate(final CertificateModel certificateModel) {

    }

    /**
     * Does nothing when the detail or its certificate is null, so whatever was shown before stays
     * on screen.
     */
    public void setData(HttpCourseDetail courseDetail) {
        if (courseDetail!=null&&courseDetail.getCert()!=null){
            this.courseDetail = courseDetail;
            certDetail = courseDetail.getCert();
            certType = certDetail.getCert_type();
            // Types 0, 30, 20 or 21, and 22 each select one background. Types 20 to 22 also show
            // the seal frame, and every listed type except 0 shows the second footer block. Any
            // other parsed value falls through, keeping the previous image and visibilities while
            // the texts below are still replaced.
            if(Pub.parseInt(certType)==0){
                cert_iv.setImageResource(R.drawable.course_cert1);
                yinzhang_ll.setVisibility(View.GONE);
                bottom_ll1.setVisibility(View.VISIBLE);
                bottom_ll2.setVisibility(View.GONE);
            }else if(Pub.parseInt(certType)==30){
                cert_iv.setImageResource(R.drawable.course_cert2);
                yinzhang_ll.setVisibility(View.GONE);
                bottom_ll1.setVisibility(View.GONE);
                bottom_ll2.setVisibility(View.VISIBLE);
            }else if(Pub.parseInt(certType)==20||Pub.parseInt(certType)==21){
                cert_iv.setImageResource(R.drawable.course_cert3);
                yinzhang_ll.setVisibility(View.VISIBLE);
                bottom_ll1.setVisibility(View.GONE);
                bottom_ll2.setVisibility(View.VISIBLE);
            }else if(Pub.parseInt(certType)==22){
                cert_iv.setImageResource(R.drawable.course_cert4);
                yinzhang_ll.setVisibility(View.VISIBLE);
                bottom_ll1.setVisibility(View.GONE);
                bottom_ll2.setVisibility(View.VISIBLE);
            }
            String name = certDetail.getCert_student_name();
            // Each underline span covers the whole string, from 0 to its length;
            // exclusive-exclusive means text inserted at either edge would not be underlined.
            SpannableStringBuilder nameSpan = new SpannableStringBuilder(name);
            nameSpan.setSpan(new UnderlineSpan(), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            user_name.setText(nameSpan);
            String timeStr = certDetail.getCert_time();
            SpannableStringBuilder timeSpan = new SpannableStringBuilder(timeStr);
            timeSpan.setSpan(new UnderlineSpan(), 0, timeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            study_time.setText(timeSpan);
            // The title is wrapped in corner brackets before underlining, so a 4 character title
            // gives a 6 character underlined span.
            String courseTitle = "《"+courseDetail.getTitle()+"》";
            SpannableStringBuilder courseSpan = new SpannableStringBuilder(courseTitle);
            courseSpan.setSpan(new UnderlineSpan(), 0, courseTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            course_tv.setText(courseSpan);
            // The number is written to both number views, whichever footer block the type branch
            // made visible.
            cert_no_tv1.setText(certDetail.getCert_no());
            cert_no_tv2.setText(certDetail.getCert_no());
            org_name_tv.setText(certDetail.getCert_org_name());
            cert_time_tv.setText(certDetail.getCert_time());
            // The seal redraws with the organisation name along its arc; see setCircleText.
            stampleVIew.setCircleText(certDetail.getCert_org_name());
        }

    }

}
