/*
 * Renders one course certificate as a compound view: a QR code, user name, course title and two
 * formatted dates. XML attributes pick a small or full-size layout when the view is created.
 * setCourseCertificate then fills the children from a CertificateModel, and getViewLayout exposes
 * the inner layout for dialogs to save or share.
 */
package com.raltevia.weixue_rn.dialog.certificate;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.QrCodeUtils;
import com.raltevia.weixue_rn.model.common.Config;

public class CourseCertificateView extends LinearLayout{
    private boolean small;
    ImageView qrCode;
    ConstraintLayout viewLayout;
    TextView userName,studyTime,courseName,time;

    /**
     * Creating the view without attributes inflates nothing and leaves every child field null, so
     * only the XML constructors prepare it for setCourseCertificate.
     */
    public CourseCertificateView(Context context) {
        super(context);
    }

    public CourseCertificateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CourseCertificateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        // The typed array is recycled right after the flag is read, before inflation.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.CourseCertificateView);
        // The false default selects the full-size layout.
        small = typedArray.getBoolean(R.styleable.CourseCertificateView_certSmall,false);
        typedArray.recycle();
        int layoutId = getResource(small);
        // Inflates into this view itself, so the findViewById calls below search the chosen
        // layout's children.
        View.inflate(context,layoutId,this);

        viewLayout = findViewById(R.id.view_layout);
        qrCode = findViewById(R.id.qr_code);
        userName = findViewById(R.id.user_name);
        studyTime = findViewById(R.id.study_time);
        courseName = findViewById(R.id.course_name);
        time = findViewById(R.id.time);
    }

    public void setCourseCertificate(CertificateModel model) {
        // The QR payload embeds the model's course id and the current user's customer id; with no
        // user, the customer id part is left empty.
        String url = "http://m.learning-app.example"+String.format("/pay/course?course_id=%s&expand_customer_id=%s",
                model.getCourseId(),Config.getUser() != null ? Config.getUser().getCustomer_id() : "");
        // Produces a 200 by 200 bitmap with the app logo decoded from resources as an overlay.
        Bitmap bitmap = QrCodeUtils.createImage(url, 200, 200, BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
        qrCode.setImageBitmap(bitmap);
        // Empty or missing name and title become an empty string, so no earlier text survives.
        userName.setText(Pub.isStringNotEmpty(model.getName()) ? model.getName() : "");
        courseName.setText(Pub.isStringNotEmpty(model.getTitle()) ? model.getTitle() : "");
        // The same created_at value is parsed twice, once for a date-only format and once for a
        // date-time format. If it is empty, both date views keep whatever text they had before.
        if (Pub.isStringNotEmpty(model.getCreated_at())) {
            studyTime.setText(TimeUtils.getTime(TimeUtils.getDate(model.getCreated_at()),TimeUtils.FORMAT_YEAR_MOUTH_DAY_2));
            time.setText(TimeUtils.getTime(TimeUtils.getDate(model.getCreated_at()), TimeUtils.DATE_FORMAT_DATE_TIME));
        }

    }

    public ConstraintLayout getViewLayout(){
        // Returns null when the layout was never inflated or has no view_layout child.
        return viewLayout != null ? viewLayout : null;
    }

    private int getResource(boolean small){
        // Small when the certSmall attribute is true; otherwise the full layout.
        return small ? R.layout.view_course_certificate_small : R.layout.view_course_certificate;
    }
}
