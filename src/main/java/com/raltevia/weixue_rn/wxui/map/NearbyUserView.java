/*
 * Shows one nearby user's card, inflated from view_nearby_student, from a HttpNearby.CustomList
 * record. setData fills in the company address, main business, company name, avatar, full name and
 * phone, and always makes the content block visible. The raw mobile number is kept for callers
 * through getMobile, while the text view shows the number formatted by Pub.getPhoneNum.
 * setContentVisible lets callers collapse the content block again, for example when no user is
 * selected.
 */
package com.raltevia.weixue_rn.wxui.map;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpNearby;
import com.raltevia.weixue_rn.vp.user.homepage.nearby.NearbyStudentPresenter;
import com.raltevia.weixue_rn.wxui.userhead.WxGlideUserHeadView;

public class NearbyUserView extends LinearLayout{
    private ImageView ivLocation;
    private TextView tvPhone;
    private LinearLayout llContent;
    private TextView tvCompanyAddress;
    private TextView tvCompanyName;
    private TextView tvCompanyBusiness;
    private ImageView ivPhone;
    private WxGlideUserHeadView wxGlideUserHeadView;
    private TextView tvName;

    /**
     * Null when the last record had no mobile; setData resets it on every call, so a number from a
     * previous record never survives.
     */
    private String mobile;
    public NearbyUserView(Context context) {
        this(context, null);
    }

    public NearbyUserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearbyUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_nearby_student,this);
        ivLocation = findViewById(R.id.iv_location);
        llContent = findViewById(R.id.ll_content);
        tvCompanyAddress = findViewById(R.id.tv_company_address);
        tvCompanyName = findViewById(R.id.tv_company_name);
        tvCompanyBusiness = findViewById(R.id.tv_company_business);
        ivPhone = findViewById(R.id.iv_phone);
        wxGlideUserHeadView = findViewById(R.id.iv_image);
        tvName = findViewById(R.id.tv_name);
        tvPhone = findViewById(R.id.tv_phone);
    }

    public ImageView getIvLocation() {
        return ivLocation;
    }

    public TextView getTvPhone() {
        return tvPhone;
    }

    /**
     * Returns the unformatted number, which may be null, rather than the text shown in tvPhone.
     */
    public String getMobile() {
        return mobile;
    }

    public NearbyUserView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    public void setData(HttpNearby.CustomList customList){
        // setData always reveals the content block, even if setContentVisible(false) was called
        // earlier.
        setContentVisible(true);
        // A null or empty address still shows the label, leaving nothing after the colon: "企业地址：".
        tvCompanyAddress.setText(String.format("企业地址：%s", !TextUtils.isEmpty(customList.getAddress()) ? customList.getAddress() : ""));
        // The business row is hidden entirely when empty, instead of showing a bare label as the
        // address row does.
        if (TextUtils.isEmpty(customList.getBusiness())){
            tvCompanyBusiness.setVisibility(View.GONE);
        }else {
            tvCompanyBusiness.setText(String.format("主营业务：%s", !TextUtils.isEmpty(customList.getBusiness()) ? customList.getBusiness() : ""));
            tvCompanyBusiness.setVisibility(View.VISIBLE);
        }
        tvCompanyName.setText(customList.getCompany());

        // The avatar and name come from getTrueName and getAvatar, the same inputs MarkerView uses
        // for its marker.
        wxGlideUserHeadView.show(NearbyStudentPresenter.getTrueName(customList),customList.getAvatar());
        tvName.setText(customList.getFullname());
        // Both branches update mobile, the phone icon and the phone text together, so the three
        // always describe the same record.
        if (TextUtils.isEmpty(customList.getMobile())){
            mobile = null;
            ivPhone.setVisibility(View.GONE);
            tvPhone.setText("");
        }else {
            mobile = customList.getMobile();
            ivPhone.setVisibility(View.VISIBLE);
            // Only the displayed text is formatted; mobile keeps the raw value for dialing or
            // copying.
            tvPhone.setText(Pub.getPhoneNum(customList.getMobile()));
        }


    }

    public void setContentVisible(boolean isVisible){
        llContent.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
