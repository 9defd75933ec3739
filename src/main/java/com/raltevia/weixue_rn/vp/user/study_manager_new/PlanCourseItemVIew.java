/*
 * Fills one study-plan course entry inside a fixed inflated layout. The data comes either from a
 * course detail (setData) or from a learning-log record (setData2). Both fill methods take the
 * same path. They first set the teacher row, the cover image and the title badge. They then branch
 * on public type 1 versus all other values, and within each side on delivery method or course
 * type, which decides the status labels, time rows, address row and arrangement row. Two flags
 * hold shared state: canCancel is read while filling, so it has to be set before a fill call,
 * while canToLocation is read only when the address row is tapped.
 */
package com.raltevia.weixue_rn.vp.user.study_manager_new;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.CenteredImageSpan;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.SpannableUtils;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseOnlineBean;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearningLog;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.company.coursedetail.LocationShowMapFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Child references are bound once in the constructors, so every fill call writes into the same
 * views. Text or visibility that a branch does not touch keeps whatever an earlier fill left
 * there.
 */
public class PlanCourseItemVIew extends FrameLayout {
    LinearLayout teacher_layout;
    WxTextView teache_name;
    WxImageView course_image;
    WxTextView course_name;

    LinearLayout item_layout;
    WxTextView course_status;

    LinearLayout open_course_status_ll;
    WxImageView opencourse_live_iv;
    LinearLayout opencourse_currentclass_ll;
    TextView opencourse_currentclass_tv;
    WxTextView opencourse_status_tv;
    WxTextView opencourse_type_tv;
    WxTextView opencourse_duration_tv;

    LinearLayout num_layout;
    WxTextView time_start;
    LinearLayout time_layout;
    WxTextView start_time;
    LinearLayout location_layout;
    TextView location;

    LinearLayout arrange_time_layout;
    TextView arrange_time;

    LinearLayout status_layout3;
    TextView status3_tv;

    /**
     * The visibility of this row is decided at the end of each fill call from canCancel and the
     * public type; cancelBtn is only looked up here.
     */
    private LinearLayout canceCourseLayout;
    private WxTextView cancelBtn;

    /**
     * Each constructor calls initView, so the children are bound whether the view is built in code
     * or from XML.
     */
    public PlanCourseItemVIew(Context context) {
        super(context);
        initView(context);
    }

    public PlanCourseItemVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PlanCourseItemVIew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as root attaches the layout's children directly to this
        // FrameLayout, which is what lets findViewId look them up on this view.
        View.inflate(context, R.layout.recent_arrangements_first_item2, this);
        findViewId();
    }

    /**
     * Has to run after the inflate; findViewById returns null for an id the layout lacks, and the
     * fill methods would then fail on that reference.
     */
    private void findViewId() {
        teacher_layout = (LinearLayout) findViewById(R.id.teacher_layout);
        teache_name = (WxTextView) findViewById(R.id.teache_name);
        course_image = (WxImageView) findViewById(R.id.course_image);
        course_name = (WxTextView) findViewById(R.id.course_name);

        item_layout = (LinearLayout) findViewById(R.id.item_layout);
        course_status = (WxTextView) findViewById(R.id.course_status);

        num_layout = (LinearLayout) findViewById(R.id.num_layout);
        time_start = (WxTextView) findViewById(R.id.time_start);
        time_layout = (LinearLayout) findViewById(R.id.time_layout);

        start_time = (WxTextView) findViewById(R.id.start_time);
        location_layout = (LinearLayout) findViewById(R.id.location_layout);
        location = (TextView) findViewById(R.id.location);

        arrange_time_layout = (LinearLayout) findViewById(R.id.arrange_time_layout);
        arrange_time = (TextView) findViewById(R.id.arrange_time);
        status_layout3 = (LinearLayout) findViewById(R.id.status_layout3);
        status3_tv = (TextView) findViewById(R.id.status3_tv);

        // The generic findViewById infers the target type from the field, so no cast is needed for
        // these two.
        canceCourseLayout = findViewById(R.id.cancel_course_layout);
        cancelBtn = findViewById(R.id.cancel_btn);

        open_course_status_ll = (LinearLayout) findViewById(R.id.open_course_status_ll);
        opencourse_live_iv = (WxImageView) findViewById(R.id.opencourse_live_iv);
        opencourse_currentclass_ll = (LinearLayout) findViewById(R.id.opencourse_currentclass_ll);
        opencourse_currentclass_tv = (TextView) findViewById(R.id.opencourse_currentclass_tv);
        opencourse_status_tv = (WxTextView) findViewById(R.id.opencourse_status_tv);
        opencourse_type_tv = (WxTextView) findViewById(R.id.opencourse_type_tv);
        opencourse_duration_tv = (WxTextView) findViewById(R.id.opencourse_duration_tv);
    }

    /**
     * Defaults to false, so the cancel row stays hidden unless setCanCancel(true) runs before a
     * fill call.
     */
    private boolean canCancel = false;
    /**
     * Defaults to false, so taps on the address row do nothing until enabled.
     */
    private boolean canToLocation = false;

    public boolean isCanCancel() {
        return canCancel;
    }

    /**
     * Only consulted inside setData and setData2, so changing it has no effect on an already
     * filled view until the next fill.
     */
    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    /**
     * Read inside the click listener at tap time, so a change applies at once to an already filled
     * item without refilling it.
     */
    public void setCanToLocation(boolean canToLocation) {
        this.canToLocation = canToLocation;
    }

    /**
     * Fills every row from a course detail; the click listeners capture this model, so later taps
     * use the values it had when filled.
     */
    public void setData(final HttpCourseDetail model) {
        // The teacher row is hidden when the teacher text is empty, but the name text is still
        // written in both cases.
        teacher_layout.setVisibility(Pub.isStringNotEmpty(model.getTeachers()) ? VISIBLE : GONE);
        teache_name.setText(model.getTeachers());
        course_image.show(model.getImage());

        // 标签（精品or推荐极受欢迎之类）
        if (Pub.parseInt(model.getPublic_type()) == 1) {
            // Only public type 1 gets a recommendation badge: recommend type 1 shows a green 精品
            // badge and 2 a red 王牌 badge, both at size 12; any other value, and every non-public
            // course, falls back to a badge built from type_str.
            if (Pub.parseInt(model.getRecommend_type()) == 1) {
                course_name.setBrandText3("精品", model.getTitle(), 12, R.color.green);
            } else if (Pub.parseInt(model.getRecommend_type()) == 2) {
                course_name.setBrandText3("王牌", model.getTitle(), 12, R.color.red1);
            } else {
                course_name.setBrandText(model.getType_str(), model.getTitle());
            }
        } else {
            course_name.setBrandText(model.getType_str(), model.getTitle());
        }
        // The whole model is passed on, so the detail screen receives every field this item was
        // filled with.
        item_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.goToCourseDetailActivity(getContext(), model);
            }
        });
        // Public type 1 uses the open-course status row instead of the plain course_status label.
        if (Pub.parseInt(model.getPublic_type()) == 1) {
            course_status.setVisibility(View.GONE);

            // The start and end dates share one line, joined by 至, which is why the separate
            // end-time row is hidden.
            time_start.setText(TimeUtils.getMMDDtTime2(model.getTime_start()) + "至" + TimeUtils.getMMDDtTime2(model.getTime_end()));
            time_layout.setVisibility(GONE);


            open_course_status_ll.setVisibility(VISIBLE);
            // Method 1 takes the live path: it shows the live icon, hides the address row and
            // reports the status of the current class rather than of the course.
            if (Pub.parseInt(model.getMethod()) == 1) {
                opencourse_live_iv.setVisibility(VISIBLE);
                location_layout.setVisibility(View.GONE);
                HttpCourseOnlineBean currentClass = model.getCourse_online_list();
                // A null current class is treated as ended: the status reads 已结束, the reminder is
                // cleared and the class row is hidden.
                if (currentClass != null) {
                    opencourse_currentclass_ll.setVisibility(VISIBLE);
                    // Status 3, 4 and 5 map to 待直播, 直播中 and 已结束. Any other value writes no status
                    // text, so the text from a previous fill stays.
                    if (Pub.parseInt(currentClass.getStatus()) == 3) {
                        opencourse_status_tv.setText("待直播");
                    } else if (Pub.parseInt(currentClass.getStatus()) == 4) {
                        opencourse_status_tv.setText("直播中");
                    } else if (Pub.parseInt(currentClass.getStatus()) == 5) {
                        opencourse_status_tv.setText("已结束");
                        opencourse_currentclass_ll.setVisibility(GONE);//结束隐藏
                    }
                    // The reminder gets a leading bar only when it is non-empty: a reminder X
                    // becomes "|X", and an empty or null one clears the text.
                    opencourse_duration_tv.setText(TextUtils.isEmpty(currentClass.getStart_remind()) ? "" : "|" + currentClass.getStart_remind());
                    // The three %s slots take the class index, start and end in that order. For
                    // example, index 2 gives "第2节时间:" followed by the start, 至 and the end.
                    opencourse_currentclass_tv.setText(String.format("第%s节时间:%s至%s",
                            currentClass.getIndex(), currentClass.getTime_start(), currentClass.getTime_end()));

                } else {
                    opencourse_status_tv.setText("已结束");
                    opencourse_duration_tv.setText("");
                    opencourse_currentclass_ll.setVisibility(GONE);
                }
            } else {
                // Offline open course: the reminder comes from the course itself, and the address
                // row replaces the live icon.
                opencourse_duration_tv.setText(TextUtils.isEmpty(model.getStart_remind()) ? "" : "|" + model.getStart_remind());
                opencourse_live_iv.setVisibility(View.GONE);
                location_layout.setVisibility(View.VISIBLE);
                // The location icon is decoded from resources and scaled to 10 by 10 dp before it
                // is wrapped in a span.
                CenteredImageSpan imageSpanLocation = new CenteredImageSpan(getContext(), CenteredImageSpan.imageScale(BitmapFactory.decodeResource(getResources(), R.drawable.ic_item_location), UIUtil.dip2px(getContext(), 10), UIUtil.dip2px(getContext(), 10)));
                String editStr = "开课地址:" + model.getAddress();
                editStr += "    ";
                // Four trailing spaces are appended so the icon can replace the last one. For an
                // address "A", the text "开课地址:A" has 6 characters, padding makes 10, so index is
                // 10.
                int index = editStr.length();
                SpannableString builder1 = new SpannableString(editStr);
                // The span covers only the final character (9 to 10 in the example), so the icon
                // sits after three spaces of gap.
                builder1.setSpan(imageSpanLocation, index - 1, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // subSequence(0, index) spans the whole string and keeps the image span.
                location.setText(builder1.subSequence(0, index));

                opencourse_currentclass_ll.setVisibility(GONE);
                // Course-level status 3, 4 and 5 map to 待开课, 开课中 and 已结束; other values leave the
                // previous text.
                if (Pub.parseInt(model.getStatus()) == 3) {
                    opencourse_status_tv.setText("待开课");
                } else if (Pub.parseInt(model.getStatus()) == 4) {
                    opencourse_status_tv.setText("开课中");
                } else if (Pub.parseInt(model.getStatus()) == 5) {
                    opencourse_status_tv.setText("已结束");
                }
            }
            // The type label uses BoolEnum.isTrue on the method, a separate check from the
            // parseInt test that chose the branch above.
            opencourse_type_tv.setText(BoolEnum.isTrue(model.getMethod()) ? "在线直播课程" : "线下面授课程");

            // Make type 0 shows the arrangement period. Any other value hides it and shows the
            // self-enrolment label 自主报名 instead.
            if (Pub.getInt(model.getMake_type()) == 0) {
                arrange_time_layout.setVisibility(VISIBLE);
                // The plan period is used when plan_time_start is non-empty; otherwise the course
                // start and end are shown. Both go through getShortTime.
                arrange_time.setText(Pub.isStringEmpty(model.getPlan_time_start()) ? "组织安排:" + TimeUtils.getShortTime(model.getTime_start()) + "至" + TimeUtils.getShortTime(model.getTime_end()) : "组织安排:" + TimeUtils.getShortTime(model.getPlan_time_start()) + "至" + TimeUtils.getShortTime(model.getPlan_time_end()));
                status_layout3.setVisibility(GONE);
            } else {
                arrange_time_layout.setVisibility(GONE);
                status_layout3.setVisibility(VISIBLE);
                status3_tv.setText("自主报名");
            }

            // Attached on both method paths, although the row is hidden on the live path.
            location_layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canToLocation) {
                        // Quick repeated taps return early, so the map screen is not opened twice.
                        if (Pub.isFastDoubleClick()) {
                            return;
                        }
                        // Only the pair 0,0 counts as "no coordinates"; a position with just one
                        // zero coordinate still opens the map.
                        if (Pub.getDouble(model.getLat()) == 0 && Pub.getDouble(model.getLng()) == 0) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // Bundle lookups match on the exact key, so the receiving screen has to
                        // read these spellings as they stand.
                        bundle.putDouble("pisition_lat", Pub.getDouble(model.getLat()));
                        bundle.putDouble("pisition_long", Pub.getDouble(model.getLng()));
                        bundle.putString("address", model.getAddress());
                        SimpleFragmentActivity.gotoFragmentActivity(getContext(), LocationShowMapFragment.class, bundle);
                    }
                }
            });

        } else {
            // All three open-course views are hidden here, because this branch reports status
            // through course_status.
            open_course_status_ll.setVisibility(View.GONE);
            opencourse_live_iv.setVisibility(View.GONE);
            opencourse_currentclass_ll.setVisibility(GONE);
            // Type 1 uses course labels: status 4 shows 开课中 in rank1, and 3 and 5 show 待开课 and 已结束
            // in rank3; any other status hides the label.
            if (Pub.parseInt(model.getType()) == 1) {
                if (Pub.getInt(model.getStatus()) == 4) {
                    course_status.setVisibility(View.VISIBLE);
                    course_status.setText("开课中");
                    course_status.setTextColor(getResources().getColor(R.color.rank1));
                } else if (Pub.getInt(model.getStatus()) == 3) {
                    course_status.setVisibility(View.VISIBLE);
                    course_status.setText("待开课");
                    course_status.setTextColor(getResources().getColor(R.color.rank3));
                } else if (Pub.getInt(model.getStatus()) == 5) {
                    course_status.setVisibility(View.VISIBLE);
                    course_status.setText("已结束");
                    course_status.setTextColor(getResources().getColor(R.color.rank3));
                } else {
                    course_status.setVisibility(View.GONE);
                }
                num_layout.setVisibility(View.GONE);

                time_start.setVisibility(VISIBLE);
                // The start label is combined with the reminder in parentheses, or with an empty
                // string when there is no reminder.
                time_start.setText(SpannableUtils.getG1_G2(String.format("开课时间:%s", TimeUtils.getShortTime(model.getTime_start())), Pub.isStringEmpty(model.getStart_remind()) ? "" : "(" + model.getStart_remind() + ")"));
                time_layout.setVisibility(VISIBLE);
                // The end time goes in its own row here, unlike the public branch, which puts both
                // dates on one line.
                start_time.setText(TimeUtils.getShortTime(model.getTime_end()));
                location_layout.setVisibility(VISIBLE);

                CenteredImageSpan imageSpanLocation = new CenteredImageSpan(getContext(), CenteredImageSpan.imageScale(BitmapFactory.decodeResource(getResources(), R.drawable.ic_item_location), UIUtil.dip2px(getContext(), 10), UIUtil.dip2px(getContext(), 10)));
                String editStr = "开课地址:" + model.getAddress();
                editStr += "    ";
                int index = editStr.length();
                SpannableString builder1 = new SpannableString(editStr);
                builder1.setSpan(imageSpanLocation, index - 1, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                location.setText(builder1.subSequence(0, index));
                // Clears any map listener left by an earlier public-type fill, so tapping this
                // address does nothing.
                location_layout.setOnClickListener(null);

                if (Pub.getInt(model.getMake_type()) == 0) {
                    arrange_time_layout.setVisibility(VISIBLE);
                    // Unlike the public branch, these times are shown as raw strings, without
                    // getShortTime.
                    arrange_time.setText(Pub.isStringEmpty(model.getPlan_time_start()) ? "组织安排:" + model.getTime_start() + "至" + model.getTime_end() : "组织安排:" + model.getPlan_time_start() + "至" + model.getPlan_time_end());
                    status_layout3.setVisibility(GONE);
                } else {
                    arrange_time_layout.setVisibility(GONE);
                    status_layout3.setVisibility(VISIBLE);
                    status3_tv.setText("自主报名");
                }

            } else {

                // Other course types use live labels: 4 shows 直播中 and 3 shows 待直播; status 5 and
                // any other value hide the label.
                if (Pub.getInt(model.getStatus()) == 4) {
                    course_status.setVisibility(View.VISIBLE);
                    course_status.setText("直播中");
                    course_status.setTextColor(getResources().getColor(R.color.rank1));
                } else if (Pub.getInt(model.getStatus()) == 3) {
                    course_status.setVisibility(View.VISIBLE);
                    course_status.setText("待直播");
                    course_status.setTextColor(getResources().getColor(R.color.rank3));
                } else {
                    course_status.setVisibility(View.GONE);
                }
                num_layout.setVisibility(View.GONE);
                time_start.setVisibility(VISIBLE);
                time_start.setText(SpannableUtils.getG1_G2(String.format("开课时间:%s", TimeUtils.getShortTime(model.getTime_start())), Pub.isStringEmpty(model.getStart_remind()) ? "" : "(" + model.getStart_remind() + ")"));
                time_layout.setVisibility(VISIBLE);
                start_time.setText(TimeUtils.getShortTime(model.getTime_end()));
                // The address row is hidden for these courses, so no address text is written.
                location_layout.setVisibility(GONE);

                if (Pub.getInt(model.getMake_type()) == 0) {
                    arrange_time_layout.setVisibility(VISIBLE);
                    // Without a plan start this shows 无期限. With one, the plan times are shown.
                    arrange_time.setText(Pub.isStringEmpty(model.getPlan_time_start()) ? "组织安排:无期限" : "组织安排:" + model.getPlan_time_start() + "至" + model.getPlan_time_end());
                    status_layout3.setVisibility(GONE);
                } else {
                    arrange_time_layout.setVisibility(GONE);
                    status_layout3.setVisibility(VISIBLE);
                    status3_tv.setText("自主报名");
                }
            }
        }
        // Even with canCancel set, public types 1, 2 and 3 never show the cancel row; every other
        // type shows it.
        if (canCancel) {
            if (Pub.parseInt(model.getPublic_type()) == 1 || Pub.parseInt(model.getPublic_type()) == 2 || Pub.parseInt(model.getPublic_type()) == 3) {
                canceCourseLayout.setVisibility(GONE);
            } else {
                canceCourseLayout.setVisibility(VISIBLE);
            }
        } else {
            canceCourseLayout.setVisibility(GONE);
        }


    }

    /**
     * Follows the same path as setData for a learning-log record; it differs in the item click and
     * in the cancel rule at the end.
     */
    public void setData2(final HttpUserLearningLog model) {
        teacher_layout.setVisibility(Pub.isStringNotEmpty(model.getTeachers()) ? VISIBLE : GONE);
        teache_name.setText(model.getTeachers());
        course_image.show(model.getImage());

        // 标签（精品or推荐极受欢迎之类）
        if (Pub.parseInt(model.getPublic_type()) == 1) {
            if (Pub.parseInt(model.getRecommend_type()) == 1) {
                course_name.setBrandText3("精品", model.getTitle(), 12, R.color.green);
            } else if (Pub.parseInt(model.getRecommend_type()) == 2) {
                course_name.setBrandText3("王牌", model.getTitle(), 12, R.color.red1);
            } else {
                course_name.setBrandText(model.getType_str(), model.getTitle());
            }
        } else {
            course_name.setBrandText(model.getType_str(), model.getTitle());
        }
        item_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only when the record has a course id. It builds a minimal
                // course detail with just the id, public type and type, so the detail screen gets
                // no other fields.
                if (Pub.isStringNotEmpty(model.getCourse_id())) {
                    HttpCourseDetail model1 = new HttpCourseDetail();
                    model1.setCourse_id(model.getCourse_id());
                    model1.setPublic_type(model.getPublic_type());
                    model1.setType(model.getType());
                    WxActivityUtil.goToCourseDetailActivity(getContext(), model1);
                }
            }
        });
        // Same public-type branch as setData, with values read from the log record.
        if (Pub.parseInt(model.getPublic_type()) == 1) {
            course_status.setVisibility(View.GONE);

            time_start.setText(TimeUtils.getMMDDtTime2(model.getTime_start()) + "至" + TimeUtils.getMMDDtTime2(model.getTime_end()));
            time_layout.setVisibility(GONE);


            open_course_status_ll.setVisibility(VISIBLE);
            if (Pub.parseInt(model.getMethod()) == 1) {
                opencourse_live_iv.setVisibility(VISIBLE);
                location_layout.setVisibility(View.GONE);
                HttpCourseOnlineBean currentClass = model.getCourse_online_list();
                if (currentClass != null) {
                    opencourse_currentclass_ll.setVisibility(VISIBLE);
                    if (Pub.parseInt(currentClass.getStatus()) == 3) {
                        opencourse_status_tv.setText("待直播");
                    } else if (Pub.parseInt(currentClass.getStatus()) == 4) {
                        opencourse_status_tv.setText("直播中");
                    } else if (Pub.parseInt(currentClass.getStatus()) == 5) {
                        opencourse_status_tv.setText("已结束");
                        opencourse_currentclass_ll.setVisibility(GONE);//结束隐藏
                    }
                    opencourse_duration_tv.setText(TextUtils.isEmpty(currentClass.getStart_remind()) ? "" : "|" + currentClass.getStart_remind());
                    opencourse_currentclass_tv.setText(String.format("第%s节时间:%s至%s",
                            currentClass.getIndex(), currentClass.getTime_start(), currentClass.getTime_end()));

                } else {
                    opencourse_status_tv.setText("已结束");
                    opencourse_duration_tv.setText("");
                    opencourse_currentclass_ll.setVisibility(GONE);
                }
            } else {
                opencourse_duration_tv.setText(TextUtils.isEmpty(model.getStart_remind()) ? "" : "|" + model.getStart_remind());
                opencourse_live_iv.setVisibility(View.GONE);
                location_layout.setVisibility(View.VISIBLE);
                // Same icon span as in setData: the padded address text gets the icon on its last
                // space.
                CenteredImageSpan imageSpanLocation = new CenteredImageSpan(getContext(), CenteredImageSpan.imageScale(BitmapFactory.decodeResource(getResources(), R.drawable.ic_item_location), UIUtil.dip2px(getContext(), 10), UIUtil.dip2px(getContext(), 10)));
                String editStr = "开课地址:" + model.getAddress();
                editStr += "    ";
                int index = editStr.length();
                SpannableString builder1 = new SpannableString(editStr);
                builder1.setSpan(imageSpanLocation, index - 1, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                location.setText(builder1.subSequence(0, index));

                opencourse_currentclass_ll.setVisibility(GONE);
                if (Pub.parseInt(model.getStatus()) == 3) {
                    opencourse_status_tv.setText("待开课");
                } else if (Pub.parseInt(model.getStatus()) == 4) {
                    opencourse_status_tv.setText("开课中");
                } else if (Pub.parseInt(model.getStatus()) == 5) {
                    opencourse_status_tv.setText("已结束");
                }
            }
            opencourse_type_tv.setText(BoolEnum.isTrue(model.getMethod()) ? "在线直播课程" : "线下面授课程");

            if (Pub.getInt(model.getMake_type()) == 0) {
                arrange_time_layout.setVisibility(VISIBLE);
                arrange_time.setText(Pub.isStringEmpty(model.getPlan_time_start()) ? "组织安排:" + TimeUtils.getShortTime(model.getTime_start()) + "至" + TimeUtils.getShortTime(model.getTime_end()) : "组织安排:" + TimeUtils.getShortTime(model.getPlan_time_start()) + "至" + TimeUtils.getShortTime(model.getPlan_time_end()));
                status_layout3.setVisibility(GONE);
            } else {
                arrange_time_layout.setVisibility(GONE);
                status_layout3.setVisibility(VISIBLE);
                status3_tv.setText("自主报名");
            }

            // As in setData, the map opens only when canToLocation is true at tap time, the tap is
            // not a quick repeat and the coordinates are not both zero.
            location_layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canToLocation) {
                        if (Pub.isFastDoubleClick()) {
                            return;
                        }
                        if (Pub.getDouble(model.getLat()) == 0 && Pub.getDouble(model.getLng()) == 0) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putDouble("pisition_lat", Pub.getDouble(model.getLat()));
                        bundle.putDouble("pisition_long", Pub.getDouble(model.getLng()));
                        bundle.putString("address", model.getAddress());
                        SimpleFragmentActivity.gotoFragmentActivity(getContext(), LocationShowMapFragment.class, bundle);
                    }
                }
            });

        } else {
            open_course_status_ll.setVisibility(View.GONE);
            opencourse_live_iv.setVisibility(View.GONE);
            opencourse_currentclass_ll.setVisibility(GONE);
            if (Pub.parseInt(model.getType()) == 1) {
                if (Pub.getInt(model.getStatus()) == 4) {
                    course_status.setVisibility(View.VISIBLE);
                    course_status.setText("开课中");
                    course_status.setTextColor(getResources().getColor(R.color.rank1));
                } else if (Pub.getInt(model.getStatus()) == 3) {
                    course_status.setVisibility(View.VISIBLE);
                    course_status.setText("待开课");
                    course_status.setTextColor(getResources().getColor(R.color.rank3));
                } else if (Pub.getInt(model.getStatus()) == 5) {
                    course_status.setVisibility(View.VISIBLE);
                    course_status.setText("已结束");
                    course_status.setTextColor(getResources().getColor(R.color.rank3));
                } else {
                    course_status.setVisibility(View.GONE);
                }
                num_layout.setVisibility(View.GONE);

                time_start.setVisibility(VISIBLE);
                time_start.setText(SpannableUtils.getG1_G2(String.format("开课时间:%s", TimeUtils.getShortTime(model.getTime_start())), Pub.isStringEmpty(model.getStart_remind()) ? "" : "(" + model.getStart_remind() + ")"));
                time_layout.setVisibility(VISIBLE);
                start_time.setText(TimeUtils.getShortTime(model.getTime_end()));
                location_layout.setVisibility(VISIBLE);

                CenteredImageSpan imageSpanLocation = new CenteredImageSpan(getContext(), CenteredImageSpan.imageScale(BitmapFactory.decodeResource(getResources(), R.drawable.ic_item_location), UIUtil.dip2px(getContext(), 10), UIUtil.dip2px(getContext(), 10)));
                String editStr = "开课地址:" + model.getAddress();
                editStr += "    ";
                int index = editStr.length();
                SpannableString builder1 = new SpannableString(editStr);
                builder1.setSpan(imageSpanLocation, index - 1, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                location.setText(builder1.subSequence(0, index));
                // Clears a map listener that an earlier public-type fill of this view may have
                // attached.
                location_layout.setOnClickListener(null);

                if (Pub.getInt(model.getMake_type()) == 0) {
                    arrange_time_layout.setVisibility(VISIBLE);
                    arrange_time.setText(Pub.isStringEmpty(model.getPlan_time_start()) ? "组织安排:" + model.getTime_start() + "至" + model.getTime_end() : "组织安排:" + model.getPlan_time_start() + "至" + model.getPlan_time_end());
                    status_layout3.setVisibility(GONE);
                } else {
                    arrange_time_layout.setVisibility(GONE);
                    status_layout3.setVisibility(VISIBLE);
                    status3_tv.setText("自主报名");
                }

            } else {

                if (Pub.getInt(model.getStatus()) == 4) {
                    course_status.setVisibility(View.VISIBLE);
                    course_status.setText("直播中");
                    course_status.setTextColor(getResources().getColor(R.color.rank1));
                } else if (Pub.getInt(model.getStatus()) == 3) {
                    course_status.setVisibility(View.VISIBLE);
                    course_status.setText("待直播");
                    course_status.setTextColor(getResources().getColor(R.color.rank3));
                } else {
                    course_status.setVisibility(View.GONE);
                }
                num_layout.setVisibility(View.GONE);
                time_start.setVisibility(VISIBLE);
                time_start.setText(SpannableUtils.getG1_G2(String.format("开课时间:%s", TimeUtils.getShortTime(model.getTime_start())), Pub.isStringEmpty(model.getStart_remind()) ? "" : "(" + model.getStart_remind() + ")"));
                time_layout.setVisibility(VISIBLE);
                start_time.setText(TimeUtils.getShortTime(model.getTime_end()));
                location_layout.setVisibility(GONE);

                if (Pub.getInt(model.getMake_type()) == 0) {
                    arrange_time_layout.setVisibility(VISIBLE);
                    // As in setData, an empty plan start shows 无期限. Otherwise the plan times are
                    // shown.
                    arrange_time.setText(Pub.isStringEmpty(model.getPlan_time_start()) ? "组织安排:无期限" : "组织安排:" + model.getPlan_time_start() + "至" + model.getPlan_time_end());
                    status_layout3.setVisibility(GONE);
                } else {
                    arrange_time_layout.setVisibility(GONE);
                    status_layout3.setVisibility(VISIBLE);
                    status3_tv.setText("自主报名");
                }
            }
        }
        // Public types 1, 2 and 3 hide the cancel row here too.
        if (canCancel) {
            if (Pub.parseInt(model.getPublic_type()) == 1 || Pub.parseInt(model.getPublic_type()) == 2 || Pub.parseInt(model.getPublic_type()) == 3) {
                canceCourseLayout.setVisibility(GONE);
            } else {
                // Unlike setData, other public types also need make type 1. Make type 0, and any
                // other value, hides the row.
                if (Pub.parseInt(model.getMake_type()) == 1) {//非组织安排才能显示取消报名
                    canceCourseLayout.setVisibility(VISIBLE);
                } else {
                    canceCourseLayout.setVisibility(GONE);
                }

            }
        } else {
            canceCourseLayout.setVisibility(GONE);
        }


    }
}
