/*
 * List row for a lesson, bound either from a Lesson or from a study Plan converted to a Lesson.
 * Both setLessonData variants store the lesson that the row click uses to open the lesson detail,
 * so a row must be bound before it is tapped. The Plan variant also shows read and share counts
 * and, when asked, a countdown state in place of the date range.
 */
package com.raltevia.weixue.definedview.learn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.Lesson;
import com.raltevia.weixue.entity.Plan;
import com.raltevia.weixue.fragment.study.StudyNavigation;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.StringUtils;

/**
 * 课程列表条目
 */
public class LessonItemLayout extends LinearLayout {

    private Plan plan;
    public String TAG = "ShareItemLayout";
    ImageView lessonPicIV;
    TextView lessonCountDownTV;
    TextView lessonNameTV;
    TextView lessonDateTV;
    TextView lessonShareReadTView;
    TextView lessonTeacherTV;
    private OnClickListener mOnClickListener;
    private int position;
    private ShareService mShareService;
    private boolean isindex;
    private String planTimeFormat = "%s至%s";
    private String TEACHER_FORMAT = "讲师:%s";
    private Lesson lesson;
    private Context mContext;

    public LessonItemLayout(Context context) {
        super(context);
        this.mContext = context;
        // Only this constructor sets isindex to true; the constructors taking attributes leave it
        // false.
        isindex = true;
        init();
    }

    public LessonItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public LessonItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    public LessonItemLayout(Context context, boolean isindex) {
        super(context);
        this.mContext = context;
        this.isindex = isindex;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.learn_lesson_list_item_layout, this);
        lessonCountDownTV = (TextView) findViewById(R.id.lesson_count_down_tv);
        lessonPicIV = (ImageView) findViewById(R.id.lesson_pic_iv);
        lessonNameTV = (TextView) findViewById(R.id.lesson_name_tv);
        lessonDateTV = (TextView) findViewById(R.id.lesson_date_tv);
        lessonTeacherTV = (TextView) findViewById(R.id.lesson_teacher_tv);
        lessonShareReadTView = (TextView) findViewById(R.id.lesson_read_share_num_tv);
        // The click reads the lesson field at tap time, so it follows the latest binding; a tap
        // before any non-null binding throws NullPointerException.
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
     * A null entity is ignored and the row keeps its earlier content. Only name, date, teacher and
     * picture are set here, so the countdown and read/share views keep the state left by an
     * earlier Plan binding.
     */
    public void setLessonData(Lesson entity, int index) {
        if (entity != null) {
            this.lesson = entity;
            lessonNameTV.setText(lesson.getName());
            // The date view is hidden when the lesson has no date and shown with the date otherwise.
            if (StringUtils.isEmpty(lesson.getLesson_date())) {
                lessonDateTV.setVisibility(View.GONE);
            } else {
                lessonDateTV.setText(lesson.getLesson_date());
                lessonDateTV.setVisibility(View.VISIBLE);
            }
            // TEACHER_FORMAT prefixes the teacher, so teacher X becomes 讲师:X.
            lessonTeacherTV.setText(String.format(TEACHER_FORMAT, lesson.getTeacher()));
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
            // The date is hidden and read/share shown first; the else branch below can show the
            // date again.
            lessonDateTV.setVisibility(GONE);
            lessonShareReadTView.setVisibility(VISIBLE);
            this.lesson = plan.convert2Lesson();
            lessonNameTV.setText(lesson.getName());
            // The counts are joined into one sentence, so read 3 and share 1 give 3人在学，1人在分享.
            lessonShareReadTView.setText(plan.getRead_num() + "人在学，" + plan.getShare_num() + "人在分享");
            // The countdown appears only when it is requested and present; a non-numeric string
            // makes parseInt throw NumberFormatException.
            if (showCountDown && !StringUtils.isEmpty(plan.getCountdown())) {
                lessonCountDownTV.setVisibility(View.VISIBLE);
                lessonDateTV.setVisibility(View.GONE);//倒计时和时间只能显示一个
                // A positive value shows the days left in white, so 5 gives 倒计时:5天; 0 shows 进行中 in
                // white, and a negative value shows 已结束 in color_3.
                if (Integer.parseInt(plan.getCountdown()) > 0) {
                    lessonCountDownTV.setText("倒计时:" + plan.getCountdown() + "天");
                    lessonCountDownTV.setTextColor(mContext.getResources().getColor(R.color.white));
                } else if (Integer.parseInt(plan.getCountdown()) == 0) {
                    lessonCountDownTV.setText("进行中");
                    lessonCountDownTV.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    lessonCountDownTV.setText("已结束");
                    lessonCountDownTV.setTextColor(mContext.getResources().getColor(R.color.color_3));
                }
            } else {
                lessonCountDownTV.setVisibility(View.GONE);
                // Without a countdown the date view shows the plan range, so start A and end B
                // give A至B.
                lessonDateTV.setText(String.format(planTimeFormat, plan.getStart_date(), plan.getEnd_date()));
                lessonDateTV.setVisibility(View.VISIBLE);
            }
            lessonTeacherTV.setText(String.format(TEACHER_FORMAT, lesson.getTeacher()));

            // A bitmap already held by the plan is used directly, and only otherwise is the
            // picture loaded from the lesson's pic.
            if (plan.getBitmap() != null) {
                lessonPicIV.setImageBitmap(plan.getBitmap());
            } else {
                ImageLoader2.display("LearnLessonListActivity", lesson.getPic(), lessonPicIV, true, R.drawable.no_lesson);
            }
        }
    }
}
