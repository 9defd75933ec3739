/*
 * Custom FrameLayout card that shows one course detail record. An integer course type, read from
 * the XML attribute or changed by setCourseType, decides which rows appear: type 0 shows the time
 * range and city or area, type 1 shows the section count, and type 3 shows the inner-training time
 * and address block. setCourseModel fills every child view, sets their visibility and makes the
 * whole item open the course detail screen. Because the type is read only while binding,
 * setCourseType has to be called before setCourseModel to change what is shown.
 */
package com.raltevia.weixue_rn.vp.user.searchcourse;

import android.content.Context;
import android.content.res.TypedArray;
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
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CourseMsgBigImageView extends FrameLayout {

    private WxImageView courseImage;
    private WxTextView courseName;
    private WxTextView courseIntro;
    private WxTextView teacherName;
    private WxTextView second;
    private LinearLayout teacherLayout;
    private LinearLayout courseTimeLayout;
    private WxTextView time;
    private ImageView addressIcon;
    private LinearLayout itemLayout;

    private LinearLayout innerCourseLayout;
    private WxTextView innerCourseTime;
    private WxTextView innerCourseAddress;

    private int courseType;

    private LinearLayout llPv;
    private TextView tvSectionNum;
    private TextView tvPv;

    private ImageView open_course_iv;

    public CourseMsgBigImageView(Context context) {
        super(context);
        initView(context, null);
    }

    public CourseMsgBigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CourseMsgBigImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }
    private void initView(Context context, AttributeSet attrs) {
        // The attributes are read from the styleable set, and the TypedArray is recycled as soon
        // as the type has been taken from it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CourseMsgBigImageView);
        // When the attribute is absent the type is 0.
        courseType = typedArray.getInt(R.styleable.CourseMsgBigImageView_msgCourseType, 0);
        typedArray.recycle();
        // Inflating with this view as root adds the layout's children under this FrameLayout, so
        // the lookups below search inside it.
        View view = View.inflate(context, R.layout.view_course_msg_big_image, this);
        courseImage = view.findViewById(R.id.course_image);
        courseName = view.findViewById(R.id.course_name);
        courseIntro = view.findViewById(R.id.course_intro);

        llPv = view.findViewById(R.id.ll_pv);
        tvSectionNum = view.findViewById(R.id.tv_section_num);
        tvPv = view.findViewById(R.id.tv_pv);
        teacherName = view.findViewById(R.id.teacher_name);
        second = view.findViewById(R.id.second);
        teacherLayout = view.findViewById(R.id.teacher_layout);
        courseTimeLayout = view.findViewById(R.id.course_time_layout);
        time = view.findViewById(R.id.time);
        addressIcon = view.findViewById(R.id.address_icon);
        itemLayout = view.findViewById(R.id.item_layout);
        innerCourseLayout = view.findViewById(R.id.inner_course_layout);
        innerCourseTime = view.findViewById(R.id.inner_course_time);
        innerCourseAddress = view.findViewById(R.id.inner_course_address);
        open_course_iv = view.findViewById(R.id.open_course_iv);
    }


    public void setCourseModel(HttpCourseDetail courseModel) {
        if (courseModel == null) {
            return;
        }
        // The intro line is hidden for every course type and model.
        courseIntro.setVisibility(GONE);
        // The time row needs type 0 and both a start and an end time, for example a course with a
        // start time but an empty end time hides the row.
        courseTimeLayout.setVisibility(courseType == 0 && Pub.isStringNotEmpty(courseModel.getTime_start()) && Pub.isStringNotEmpty(courseModel.getTime_end()) ? VISIBLE : GONE);
        addressIcon.setVisibility(courseType == 0 && Pub.isStringNotEmpty(courseModel.getCity()) ? VISIBLE : GONE);
        innerCourseLayout.setVisibility(courseType == 3 ? VISIBLE : GONE);
        courseImage.show(courseModel.getImage());
        // Public courses (public_type 1) get a coloured badge picked by recommend_type, 1 green
        // and 2 red; every other case shows type_str as the badge.
        if (Pub.parseInt(courseModel.getPublic_type()) == 1) {
            if (Pub.parseInt(courseModel.getRecommend_type()) == 1) {
                courseName.setBrandText3("精品", courseModel.getTitle(), 12, R.color.green);
            } else if (Pub.parseInt(courseModel.getRecommend_type()) == 2) {
                courseName.setBrandText3("王牌", courseModel.getTitle(), 12, R.color.red1);
            } else {
                courseName.setBrandText(courseModel.getType_str(), courseModel.getTitle());
            }
        } else {
            courseName.setBrandText(courseModel.getType_str(), courseModel.getTitle());
        }
        // Both time views get the same "start~end" text in short form, even when their rows are
        // hidden.
        time.setText(String.format("%s~%s", TimeUtils.getShortTime(courseModel.getTime_start()), TimeUtils.getShortTime(courseModel.getTime_end())));
        innerCourseTime.setText(String.format("%s~%s", TimeUtils.getShortTime(courseModel.getTime_start()), TimeUtils.getShortTime(courseModel.getTime_end())));
        // The teacher_expand text is preferred, the teachers text is used only when it is empty,
        // and with both empty the label is blank.
        teacherName.setText(Pub.isStringNotEmpty(courseModel.getTeacher_expand()) ? String.format("讲师：%s", courseModel.getTeacher_expand()) : Pub.isStringNotEmpty(courseModel.getTeachers()) ? String.format("讲师：%s", courseModel.getTeachers()) : "");
        if (courseType == 0) {
            // With area_pro true the area is shown, otherwise the city, otherwise nothing.
            second.setText(BoolEnum.isTrue(courseModel.getArea_pro()) ? courseModel.getArea() : Pub.isStringNotEmpty(courseModel.getCity()) ? courseModel.getCity() : "");
        } else if (courseType == 1) {
            second.setText(Pub.getInt(courseModel.getSection_num()) > 0 ? String.format("%s讲", courseModel.getSection_num()) : "");
        }
        innerCourseAddress.setText(String.format("开课地点：%s", courseModel.getAddress()));
        // This runs after both the teacher and second texts are set, and it hides the teacher row
        // only when both are empty.
        teacherLayout.setVisibility(Pub.isStringEmpty(teacherName.getText().toString()) && Pub.isStringEmpty(second.getText().toString()) ? GONE : VISIBLE);
        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.goToCourseDetailActivity(getContext(), courseModel);
            }
        });

        // A non-empty pv_index shows both the section count and the learner count, and an empty
        // one hides the whole row.
        if (!TextUtils.isEmpty(courseModel.getPv_index())) {
            llPv.setVisibility(View.VISIBLE);
            tvSectionNum.setText(courseModel.getSection_count() + "讲");
            tvPv.setText(String.format("%s人次学习", courseModel.getPv_index()));
        } else {
            llPv.setVisibility(View.GONE);
        }

        // The live marker appears only for a public course whose is_live flag is true, and is
        // hidden in every other case.
        if (Pub.parseInt(courseModel.getPublic_type()) == 1) {
            if (BoolEnum.isTrue(courseModel.getIs_live()))
                open_course_iv.setVisibility(View.VISIBLE);
            else
                open_course_iv.setVisibility(View.GONE);
        } else {
            open_course_iv.setVisibility(View.GONE);
        }
    }

    /**
     * Only the stored type changes; the views are not redrawn until setCourseModel is called
     * again.
     */
    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }
}
