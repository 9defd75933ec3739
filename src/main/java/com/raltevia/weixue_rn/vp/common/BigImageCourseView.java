/*
 * Compound view that inflates a course header layout and fills it from an HttpCourseDetail: the
 * large image, a branded title, a time line, an address and a live marker. setCourseDetail chooses
 * the image and the time text from the detail's status, public type and start and end times.
 * showDetailAddress, setWorkTogetherNum and setOpenCourseTag are separate calls that reveal the
 * address block, the collaborator count and the two open-course tags. The address block and the
 * count start hidden in initView, so each appears only once its own setter turns it on.
 */
package com.raltevia.weixue_rn.vp.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.TimeUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * 详情地址.
 * 课程图片(大图).
 * 多人协作 数量.
 */
public class BigImageCourseView extends FrameLayout {
    WxImageView mCourseImage;// 课程大图
    WxTextView mCourseTitle,mCourseTimeStart, detailAddress, workTogetherNum;
    LinearLayout detailAddressLayout;
    TextView jinping,wangpai;// 公开课标签
    ImageView opencourse_live_iv;// 公开课直播标记

    HttpCourseDetail mCourseDetail;
    /**
     * Relative image path shown in place of the real image when an unapproved course is viewed by
     * an institution; see setCourseDetail.
     */
    protected static final String DEFAULT_IMAGE = "/img/20180104/56b3b83b9a629a05e120d24b1664c87c.jpg";

    public BigImageCourseView(Context context) {
        super(context);
        initView(context);
    }

    public BigImageCourseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BigImageCourseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this. Inflating with this view as root attaches the layout's
     * children directly to this FrameLayout, so the findViewById calls below search those
     * children.
     */
    protected void initView(Context context) {
        inflate(context, R.layout.view_course_image_address_layout, this);
        mCourseImage = findViewById(R.id.course_image);
        mCourseTitle = findViewById(R.id.course_title);
        mCourseTimeStart = findViewById(R.id.course_time_start);
        detailAddressLayout = findViewById(R.id.detail_address_layout);
        detailAddress = findViewById(R.id.detail_address);
        workTogetherNum = findViewById(R.id.work_together_num);
        opencourse_live_iv = findViewById(R.id.opencourse_live_iv);
        jinping = findViewById(R.id.jinping);
        wangpai = findViewById(R.id.wangpai);
        // Both start hidden. Only showDetailAddress(true) and a count accepted by
        // setWorkTogetherNum make them visible.
        detailAddressLayout.setVisibility(View.GONE);
        workTogetherNum.setVisibility(GONE);
    }

    /**
     * 展示课程大图，标题，地址，多人协作数字
     * @param mCourseDetail
     */
    public void setCourseDetail(HttpCourseDetail mCourseDetail) {
        // A null detail returns early, leaving the stored detail and everything on screen as they
        // were.
        if(mCourseDetail == null) return;
        this.mCourseDetail = mCourseDetail;
        // 课程详情图片在审核未通过的时候，只有机构查看才会显示默认图片，用户查看显示真实图片
        if (Pub.getInt(mCourseDetail.getStatus()) == -1 && Config.isCompany()) {
            this.mCourseImage.show(DEFAULT_IMAGE);
        } else {
            this.mCourseImage.show(mCourseDetail.getImage());
        }
        mCourseTitle.setBrandText(mCourseDetail.getType_str(), mCourseDetail.getTitle());
        // Public type 6 shows an estimated duration in hours instead of dates. For any other type
        // the date range is shown only when neither bound equals the zero datetime string;
        // otherwise the time line is hidden.
        if (Pub.getInt(mCourseDetail.getPublic_type()) == 6) {
            mCourseTimeStart.setVisibility(VISIBLE);
            mCourseTimeStart.setText(String.format("预计时长：%sh", TimeUtil.convertSecondsHour(mCourseDetail.getAbout_duration())));
        } else if (!TextUtils.equals(mCourseDetail.getTime_start(), "0000-00-00 00:00:00") && !TextUtils.equals(mCourseDetail.getTime_end(), "0000-00-00 00:00:00")) {
            mCourseTimeStart.setVisibility(VISIBLE);
            mCourseTimeStart.setText(String.format("课程时间：%s~%s", TimeUtils.getShortTime(mCourseDetail.getTime_start()), TimeUtils.getShortTime(mCourseDetail.getTime_end())));
        } else {
            mCourseTimeStart.setVisibility(GONE);
        }
        // A missing or empty address sets empty text, so the address from an earlier detail is not
        // left on screen.
        detailAddress.setText(Pub.isStringNotEmpty(mCourseDetail.getAddress()) ? mCourseDetail.getAddress() :"");
        // The live marker shows only when public type parses to 1 and is_live parses to 1; every
        // other combination hides it.
        if (Pub.parseInt(this.mCourseDetail.getPublic_type()) == 1) {
            if (Pub.parseInt(this.mCourseDetail.getIs_live()) == 1) {// 直播公开课
                opencourse_live_iv.setVisibility(VISIBLE);
            } else {
                opencourse_live_iv.setVisibility(GONE);
            }
        } else {
            opencourse_live_iv.setVisibility(GONE);
        }
    }

    /**
     * 显示详情地址.
     *
     * @param is 是否显示
     */
    public void showDetailAddress(boolean is) {
        if (is) {
            detailAddressLayout.setVisibility(VISIBLE);
        } else {
            detailAddressLayout.setVisibility(GONE);
        }
    }

    /**
     * 设置多人协作数量
     * @param num
     */
    public void setWorkTogetherNum(String num) {
        // When Pub.isStringExists rejects num, nothing changes. This method never hides the count,
        // so a count shown earlier stays visible.
        if (Pub.isStringExists(num)) {
            workTogetherNum.setVisibility(VISIBLE);
            workTogetherNum.setText(num);
        }
    }

    /**
     * 设置公开课标签.
     * 精品课程显示,
     * 网牌课程显示
     * @param type
     */
    public void setOpenCourseTag(int type) {
        // Type 1 shows only the jinping tag and type 2 only the wangpai tag; any other value hides
        // both.
        if (type == 1) {
            jinping.setVisibility(VISIBLE);
            wangpai.setVisibility(GONE);
        } else if (type == 2) {
            wangpai.setVisibility(VISIBLE);
            jinping.setVisibility(GONE);
        } else {
            jinping.setVisibility(GONE);
            wangpai.setVisibility(GONE);
        }
    }
}
