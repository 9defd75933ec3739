/*
 * Shows one course as a card by inflating a fixed layout and binding an HttpCourseDetail to its
 * image, branded title, time range and address text. The address row and the collaboration-count
 * text start hidden. Only showDetailAddress makes the address row visible, even after
 * setCourseDetail has filled in the address. Only a non-blank string passed to setWorkTogetherNum
 * makes the count visible.
 */
package com.raltevia.weixue_rn.vp.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class GridImageCourseView extends FrameLayout {

    WxImageView mCourseImage;
    WxTextView mCourseTitle;
    WxTextView mCourseTimeStart;

    LinearLayout detailAddressLayout;
    WxTextView detailAddress;
    WxTextView workTogetherNum;

    HttpCourseDetail mCourseDetail;


    /**
     * Relative image path passed to the image view in place of the course's own image when the
     * status is -1 and the app runs in company mode.
     */
    private static final String DEFAULT_IMAGE = "/img/20180104/56b3b83b9a629a05e120d24b1664c87c.jpg";
    public GridImageCourseView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public GridImageCourseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GridImageCourseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all three constructors, so a view built in code and a view inflated from XML end
     * up with the same children and the same initial visibility.
     */
    private void initView(Context context){
        View.inflate(context, R.layout.view_grid_course_image,this);
        mCourseImage = findViewById(R.id.course_image);
        mCourseTitle = findViewById(R.id.course_title);
        mCourseTimeStart = findViewById(R.id.course_time_start);
        detailAddressLayout = findViewById(R.id.detail_address_layout);
        detailAddress = findViewById(R.id.detail_address);
        workTogetherNum = findViewById(R.id.work_together_num);

        // Both optional rows start GONE, so a caller that never calls showDetailAddress or
        // setWorkTogetherNum sees neither.
        detailAddressLayout.setVisibility(GONE);
        workTogetherNum.setVisibility(GONE);
    }

    /**
     * A null detail returns at once, leaving whatever the card showed before.
     */
    public void setCourseDetail(HttpCourseDetail courseDetail){
        if(null == courseDetail){
            return;
        }
        mCourseDetail = courseDetail;
        if(Pub.getInt(mCourseDetail.getStatus()) == -1 && Config.isCompany()){
            // 状态为 -1 且为企业端时 显示 默认图
            mCourseImage.show(DEFAULT_IMAGE);
        }else{
            mCourseImage.show(mCourseDetail.getImage());
        }
        mCourseTitle.setBrandText(mCourseDetail.getType_str(),mCourseDetail.getTitle());
        // Both ends are shortened by TimeUtils.getShortTime and joined into a single "start~end"
        // label.
        mCourseTimeStart.setText(String.format("课程时间：%s~%s",TimeUtils.getShortTime(mCourseDetail.getTime_start()),TimeUtils.getShortTime(mCourseDetail.getTime_end())));
        // Writes an empty string when there is no address, so a rebound card does not keep the
        // previous course's address text.
        detailAddress.setText(Pub.isStringNotEmpty(mCourseDetail.getAddress())? mCourseDetail.getAddress() : "");
    }

    /**
     * 是否显示详细地址
     * @param isShow
     */
    public void showDetailAddress(boolean isShow){
        if(isShow){
            detailAddressLayout.setVisibility(VISIBLE);
        }else{
            detailAddressLayout.setVisibility(GONE);
        }
    }

    /**
     * Only a value accepted by Pub.isStringExists shows and sets the text; any other input leaves
     * the text and its visibility as they were.
     */
    public void setWorkTogetherNum(String workTogetherNums){
        if(Pub.isStringExists(workTogetherNums)){
            workTogetherNum.setVisibility(VISIBLE);
            workTogetherNum.setText(workTogetherNums);
        }
    }

}
