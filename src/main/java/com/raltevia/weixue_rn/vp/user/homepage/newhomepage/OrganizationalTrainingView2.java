/*
 * Shows organization training courses either as one detailed card, when there is exactly one
 * course, or as a list of at most three rows. setInnerCourseDate stores the keyword and total,
 * hides the whole view unless Pub.isListExists accepts the list, and switches between the card
 * (singleLayout) and the list. The card and each row show enrollment status, image, title,
 * teacher, start and end time, and address, and open the course detail screen on tap. Tapping the
 * more-courses row posts an event through EventWrapper instead of starting a screen, unless a
 * keyword is set and the total is three or fewer.
 */
package com.raltevia.weixue_rn.vp.user.homepage.newhomepage;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.CenteredImageSpan;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class OrganizationalTrainingView2 extends LinearLayout {
    private LinearLayout moreTrainingCourse;

    private RecyclerView mFirstRecycle;
    private EasyAdapter mFirstAdapter;

    private String keyWords;
    private int total;

    private LinearLayout singleLayout;
    private TextView moreCourse;

    /**
     * Views of the single-course card, filled directly by setInnerCourseDate rather than through
     * an adapter.
     */
    private WxTextView course_status;
    private WxImageView single_course_image;
    private TextView single_title;
    private LinearLayout teacher_layout;
    private TextView teacher;
    private TextView start_time;
    private TextView end_time;
    private TextView address_tv;

    public OrganizationalTrainingView2(Context context) {
        super(context);
        initView(context);
    }

    public OrganizationalTrainingView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrganizationalTrainingView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The card and the list share one layout. The card views are looked up once here, so every
     * setInnerCourseDate call can refill them.
     */
    private void initView(final Context context) {
        View.inflate(context, R.layout.view_organizational_training2, this);
        moreTrainingCourse = (LinearLayout) findViewById(R.id.more_training_course);
        mFirstRecycle = (RecyclerView) findViewById(R.id.first_recycle);
        moreCourse = (TextView) findViewById(R.id.more_course);
        singleLayout = (LinearLayout) findViewById(R.id.single_layout);

        course_status = findViewById(R.id.course_status);
        single_course_image = findViewById(R.id.single_course_image);
        single_title = findViewById(R.id.single_title);
        teacher_layout = findViewById(R.id.teacher_layout);
        teacher = findViewById(R.id.teacher);
        start_time = findViewById(R.id.start_time);
        end_time = findViewById(R.id.end_time);
        address_tv = findViewById(R.id.address_tv);


        RecyclerViewUtils.initRecyclerView(mFirstRecycle, context);
        mFirstRecycle.setFocusable(false);
        mFirstRecycle.setNestedScrollingEnabled(false);
        initFirstAdapter(context);
        mFirstRecycle.setAdapter(mFirstAdapter);


        //更多培训课程
        moreTrainingCourse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as OrganizationalTrainingView, but the else branch posts an Event
                // with id event_notify_has_json and the Integer 3059 as its parameter, leaving the
                // reaction to whatever receives it.
                if (Pub.isStringNotEmpty(keyWords) && total <= 3) {

                } else {
                    Event event = Event.create(R.id.event_notify_has_json);
                    event.putParam(Integer.class, Integer.valueOf(3059));
                    EventWrapper.post(event);
                }
            }
        });


    }

    private void initFirstAdapter(final Context context) {
        mFirstAdapter = new EasyAdapter<HttpCourseDetail, ViewHolder>(context, R.layout.item_organization_under) {
            @Override
            public void convert(ViewHolder holder, final HttpCourseDetail model, int position) {
                ((WxImageView) holder.getView(R.id.course_image)).show(model.getImage());
                ((WxTextView) holder.getView(R.id.course_name)).setText(model.getTitle());
                ((LinearLayout) holder.getView(R.id.teacher_layout)).setVisibility(Pub.isStringEmpty(model.getTeachers()) ? View.GONE : View.VISIBLE);
                ((TextView) holder.getView(R.id.teacher)).setText("讲师:" + model.getTeachers());
                ((TextView) holder.getView(R.id.start_time)).setText("开课时间:" + TimeUtils.getShortTime(model.getTime_start()));
                ((TextView) holder.getView(R.id.end_time)).setText("结课时间:" + TimeUtils.getShortTime(model.getTime_end()));

                //富文本拼接图标
                CenteredImageSpan imageSpan = new CenteredImageSpan(mContext, CenteredImageSpan.imageScale(BitmapFactory.decodeResource(getResources(),
                        R.drawable.ic_item_location), UIUtil.dip2px(mContext, 10), UIUtil.dip2px(mContext, 10)));
                String text = "地址:" + model.getAddress();
                // Four trailing spaces pad the text so the icon span can replace the last one. For
                // address A, the text is 地址:A plus four spaces, length 8, and the span covers
                // index 7 to 8, leaving three spaces before the icon.
                text += "    ";
                int length = text.length();
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(imageSpan, length - 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ((TextView) holder.getView(R.id.address_tv)).setText(spannableString.subSequence(0, length));
                // Both branches set the color and the background, since a recycled holder keeps
                // the style of the course it showed before.
                if (BoolEnum.isTrue(model.getIs_enroll())) {
                    ((WxTextView) holder.getView(R.id.course_status)).setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                    ((WxTextView) holder.getView(R.id.course_status)).setBackgroundResource(R.drawable.button_halfround_board_off);
                } else {
                    ((WxTextView) holder.getView(R.id.course_status)).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    ((WxTextView) holder.getView(R.id.course_status)).setBackgroundResource(R.drawable.button_halfround_on);
                }
                ((WxTextView) holder.getView(R.id.course_status)).setText(BoolEnum.isTrue(model.getIs_enroll()) ? "已报名" : "报名课程");

                ((LinearLayout) holder.getView(R.id.item_layout)).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WxActivityUtil.goToCourseDetailActivity(context, model);
                    }
                });
            }
        };
    }


    /**
     * Exactly one course fills the card and hides the list. Any other size, including zero, fills
     * the list and hides the card. The label is fixed to 全部课程, and unlike
     * OrganizationalTrainingView the label's visibility is never changed here.
     */
    public void setInnerCourseDate(List<HttpCourseDetail> courseDetailList, String keyWords, int total) {
        this.total = total;
        setVisibility(Pub.isListExists(courseDetailList) ? View.VISIBLE : View.GONE);
        this.keyWords = keyWords;
        moreCourse.setText("全部课程");
        if (Pub.getListSize(courseDetailList) == 1) {
            singleLayout.setVisibility(View.VISIBLE);
            mFirstRecycle.setVisibility(View.GONE);
            HttpCourseDetail model = courseDetailList.get(0);
            // A null first element leaves the card visible but keeps whatever it showed before.
            if (model != null) {
                if (BoolEnum.isTrue(model.getIs_enroll())) {
                    course_status.setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                    course_status.setBackgroundResource(R.drawable.button_halfround_board_off);
                } else {
                    course_status.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    course_status.setBackgroundResource(R.drawable.button_halfround_on);
                }
                course_status.setText(BoolEnum.isTrue(model.getIs_enroll()) ? "已报名" : "报名课程");
                single_course_image.show(model.getImage());
                single_title.setText(model.getTitle());
                // The card reads getTeacher_name, while list rows use getTeachers. Both format
                // start and end times with getShortTime.
                teacher_layout.setVisibility(Pub.isStringNotEmpty(model.getTeacher_name()) ? View.VISIBLE : View.GONE);
                // Unlike the list rows, the card's teacher text has no 讲师: prefix.
                teacher.setText(model.getTeacher_name());
                start_time.setText("开课时间:" + TimeUtils.getShortTime(model.getTime_start()));
                end_time.setText("结课时间:" + TimeUtils.getShortTime(model.getTime_end()));
                // Plain text here, without the location icon that the list rows add.
                address_tv.setText("地址:" + model.getAddress());
                // A new listener replaces the previous one on each call, so a tap opens the course
                // bound most recently.
                singleLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WxActivityUtil.goToCourseDetailActivity(getContext(), model);
                    }
                });
            }
        } else {
            // At most three rows; seven courses show courses 0 to 2.
            if (Pub.getListSize(courseDetailList) > 3) {
                mFirstAdapter.putList(courseDetailList.subList(0, 3));
            } else {
                mFirstAdapter.putList(courseDetailList);
            }
            mFirstRecycle.setVisibility(View.VISIBLE);
            singleLayout.setVisibility(View.GONE);

        }


    }

}
