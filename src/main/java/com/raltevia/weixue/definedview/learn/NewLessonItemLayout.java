/*
 * List row for a lesson that shows name, organisation, lesson type, address, teacher and picture,
 * and hides each optional text when its value is empty. It can be bound from a Lesson or from a
 * Plan, and the row click opens the lesson detail from the lesson stored by the latest binding.
 * The Plan variant adds a countdown line whose wording and coloured span depend on the refer type.
 */
package com.raltevia.weixue.definedview.learn;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.Lesson;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.Plan;
import com.raltevia.weixue.fragment.study.StudyNavigation;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.SpanUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.ViewUtils;

/**
 * 课程列表条目
 */
public class NewLessonItemLayout extends LinearLayout {
    private Plan plan;
    public String TAG = "ShareItemLayout";
    ImageView lessonPicIV;
    TextView lessonCountDownTV;
    TextView lessonNameTV;
    TextView lessonTeacherTV;
    TextView addressTextView;
    TextView companyTextView;
    CheckedTextView lessonTypeText;
    private OnClickListener mOnClickListener;
    private int position;
    private ShareService mShareService;
    private boolean isindex;
    private String planTimeFormat = "%s至%s";
    private String TEACHER_FORMAT = "讲师:%s";
    private String countHaveFormat = "剩余%s天过期";
    private String countFormat = "倒计时%s天";
    private Lesson lesson;
    private Context mContext;

    public NewLessonItemLayout(Context context) {
        super(context);
        this.mContext = context;
        // Only this constructor sets isindex to true; the constructors taking attributes leave it
        // false.
        isindex = true;
        init();
    }

    public NewLessonItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public NewLessonItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    public NewLessonItemLayout(Context context, boolean isindex) {
        super(context);
        this.mContext = context;
        this.isindex = isindex;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.lesson_item, this);
        // The lesson type view is always made visible here, and ViewUtils.setLessonType fills it
        // on each binding.
        lessonTypeText = (CheckedTextView) findViewById(R.id.tv_lesson_type);
        lessonTypeText.setVisibility(View.VISIBLE);
        companyTextView = (TextView) findViewById(R.id.tv_company);
        addressTextView = (TextView) findViewById(R.id.tv_date_address);
        lessonCountDownTV = (TextView) findViewById(R.id.tv_countdown);
        lessonPicIV = (ImageView) findViewById(R.id.iv_lesson);
        lessonNameTV = (TextView) findViewById(R.id.tv_lesson_name);
        lessonTeacherTV = (TextView) findViewById(R.id.tv_teacher);
        // The click reads the lesson field at tap time; a tap before any non-null binding throws
        // NullPointerException.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StudyNavigation.gotoLessonDetail(mContext, lesson.getLesson_id() + "", lesson.getRefer_type());
            }
        });
    }

    private void initListener(int index) {
    }

    public void setCacheTag(String tag) {
        this.TAG = tag;
    }

    public void setService(ShareService service) {
        this.mShareService = service;
    }

    /**
     * A null entity is ignored. For a plain lesson the countdown is always hidden, and each
     * optional text is either set or hidden, so a reused row shows no old values in those fields.
     */
    public void setLessonData(Lesson entity, int index) {
        if (entity != null) {
            this.lesson = entity;
            lessonNameTV.setText(lesson.getName());
            if (!StringUtils.isEmpty(lesson.getOrg())) {
                companyTextView.setText(lesson.getOrg());
                companyTextView.setVisibility(View.VISIBLE);
            } else {
                companyTextView.setVisibility(View.GONE);
            }
            // The type comes from the lesson's refer type, parsed by
            // LessonDetail.LESSON_TYPE.parseType.
            ViewUtils.setLessonType(lessonTypeText, LessonDetail.LESSON_TYPE.parseType(lesson.getRefer_type()));
            lessonCountDownTV.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(lesson.getAddress())) {
                addressTextView.setText(lesson.getAddress());
                addressTextView.setVisibility(View.VISIBLE);
            } else {
                addressTextView.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(lesson.getTeacher())) {
                lessonTeacherTV.setText(String.format(TEACHER_FORMAT, lesson.getTeacher()));
                lessonTeacherTV.setVisibility(View.VISIBLE);
            } else {
                lessonTeacherTV.setVisibility(View.GONE);
            }
            ImageLoader2.display("LearnLessonListActivity", lesson.getPic(), lessonPicIV, true, R.drawable.no_lesson);
        }
    }

    /**
     * 学习计划课程
     *
     * @param plan
     * @param showCountDown
     */
    public void setLessonData(Plan plan, boolean showCountDown) {
        if (plan != null) {
            this.lesson = plan.convert2Lesson();
            // The countdown is made visible before the checks, and the final else hides it again
            // when no countdown is wanted or the value is empty.
            lessonCountDownTV.setVisibility(View.VISIBLE);
            if (showCountDown && !StringUtils.isEmpty(plan.getCountdown())) {
                if (Integer.parseInt(plan.getCountdown()) > 0) {
                    // The refer type must not be null here, since equals is called on it. Any type
                    // other than V uses countFormat: for countdown 12 the text is 倒计时12天, and the
                    // range 3 to 5 starts right after the three leading characters, on the digits.
                    if (!plan.getRefer_type().equals("V")) {
                        SpannableString counddown = SpanUtils.colorRange(String.format(countFormat, plan.getCountdown()), 3, 3 + plan.getCountdown().length(), mContext.getResources().getColor(R.color.color_point));
                        lessonCountDownTV.setText(counddown);
                    } else {
                        // Type V uses countHaveFormat: for 12 the text is 剩余12天过期, and the range 2
                        // to 5 starts at the digits after the two leading characters and ends one
                        // character later than the range used above.
                        SpannableString counddown = SpanUtils.colorRange(String.format(countHaveFormat, plan.getCountdown()), 2, 3 + plan.getCountdown().length(), mContext.getResources().getColor(R.color.color_point));
                        lessonCountDownTV.setText(counddown);
                    }
                } else if (Integer.parseInt(plan.getCountdown()) == 0) {
                    // Zero sets the text colour to color_3. The other branches set no colour, so a
                    // reused row keeps this one.
                    lessonCountDownTV.setTextColor(mContext.getResources().getColor(R.color.color_3));
                    lessonCountDownTV.setText("进行中");
                } else {
                    // A negative value shows 已结束 without changing the colour.
                    lessonCountDownTV.setText("已结束");
                }
            } else {
                lessonCountDownTV.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(lesson.getTeacher())) {
                lessonTeacherTV.setText(String.format(TEACHER_FORMAT, lesson.getTeacher()));
                lessonTeacherTV.setVisibility(View.VISIBLE);
            } else {
                lessonTeacherTV.setVisibility(View.GONE);
            }

            lessonNameTV.setText(lesson.getName());
            if (!StringUtils.isEmpty(lesson.getOrg())) {
                companyTextView.setText(lesson.getOrg());
                companyTextView.setVisibility(View.VISIBLE);
            } else {
                companyTextView.setVisibility(View.GONE);
            }
            // The type is taken from the plan's refer type, not from the converted lesson's.
            ViewUtils.setLessonType(lessonTypeText, LessonDetail.LESSON_TYPE.parseType(plan.getRefer_type()));
            if (!StringUtils.isEmpty(lesson.getAddress())) {
                addressTextView.setText(lesson.getAddress());
                addressTextView.setVisibility(View.VISIBLE);
            } else {
                addressTextView.setVisibility(View.GONE);
            }

            // A bitmap held by the plan is used first; otherwise the plan's own pic is loaded,
            // whereas the Lesson variant loads lesson.getPic().
            if (plan.getBitmap() != null) {
                lessonPicIV.setImageBitmap(plan.getBitmap());
            } else {
                ImageLoader2.display("LearnLessonListActivity", plan.getPic(), lessonPicIV, true, R.drawable.no_lesson);
            }
        }
    }
}
