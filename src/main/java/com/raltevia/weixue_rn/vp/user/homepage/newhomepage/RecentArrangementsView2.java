/*
 * Shows a two-tab card in which each tab lists at most three course entries. Each tab has its own
 * RecyclerView and EasyAdapter, and the two adapters bind HttpCourseDetail rows in different ways.
 * The caller sets leftStatus and rightStatus and then calls firstInit; that call decides which
 * tabs are visible and which list goes into which adapter. Tab switches and tag-chip clicks load
 * nothing themselves: they send a tag index to the TagSelectListener. New data comes in through
 * setNewCourseModel, where the status value picks the adapter.
 */
package com.raltevia.weixue_rn.vp.user.homepage.newhomepage;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.CenteredImageSpan;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.SpannableUtils;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseOnlineBean;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.text.DecimalFormat;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class RecentArrangementsView2 extends LinearLayout {

    private LinearLayout tab1;
    private LinearLayout tab2;
    private TextView firstTab;
    private TextView secondTab;
    private View firstTabBottom;
    private View secondTabBottom;
    /**
     * Index of the highlighted tab, 0 for the first tab and 1 for the second. firstInit and
     * switchLayout set it, and the "more" button passes it on so the next screen opens on the same
     * tab.
     */
    private int selectTab = 0;
    private LinearLayout wait_course_layout;
    private LinearLayout no_course_layout;
    private RecyclerView firstRecycle;
    private RecyclerView secondRecycle;
    private TextView more_course;
    /**
     * Visibility flag for the second tab. In firstInit and setViewStatus a value of 0 means the
     * tab is shown. Any pair other than (0,1), (0,0) or (1,0) hides the whole view.
     */
    private int rightStatus;
    /**
     * Visibility flag for the first tab, read together with rightStatus. Both fields start at 0,
     * so a caller that never calls the setters gets both tabs.
     */
    private int leftStatus;
    /**
     * Adapter for the first tab's list. initFirstAdapter creates it before initView attaches it,
     * and setNewCourseModel refills it when status is 2 or less.
     */
    private EasyAdapter mFirsAdapter;
    private EasyAdapter mSecondAdapter;
    /**
     * Receives the tag indices produced by chip and tab clicks. When it is null, requetTag drops
     * the click without any other effect.
     */
    public TagSelectListener tagSelectListener;
    private WxTextView tag1;
    private WxTextView tag2;
    private WxTextView tag3;
    private WxTextView tag4;
    private WxTextView tag5;

    /**
     * Callback for tag changes. tag1 to tag3 report 0 to 2. tag4 and tag5 report 3 and 4. A tab
     * switch reports 0 or 3.
     */
    public interface TagSelectListener {
        void onTagSelect(int tagPosition);
    }

    /**
     * All three constructors call initView, so the layout and listeners are in place whether the
     * view is built in code or inflated from XML.
     */
    public RecentArrangementsView2(Context context) {
        super(context);
        initView(context);
    }

    public RecentArrangementsView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecentArrangementsView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout directly into this LinearLayout, looks up every child view, attaches the
     * click listeners and sets up both lists. The adapters must be created before setAdapter is
     * called, which is why each init*Adapter call comes just before its setAdapter call.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.recent_arrange_view2, this);
        more_course = findViewById(R.id.more_course);
        tab1 = findViewById(R.id.tab1);
        tab2 = findViewById(R.id.tab2);
        firstTab = findViewById(R.id.first_tab);
        secondTab = findViewById(R.id.second_tab);
        firstTabBottom = findViewById(R.id.tab1_bottom);
        secondTabBottom = findViewById(R.id.tab2_bottom);
        tag1 = findViewById(R.id.tag_All);
        tag2 = findViewById(R.id.tag_under);
        tag3 = findViewById(R.id.tag_on);
        tag4 = findViewById(R.id.tag_organization);
        tag5 = findViewById(R.id.tag_self);
        // The first three chips go through chooseTag1 and the last two through chooseTag2, which
        // shifts their index by 3 so the listener can tell the two tabs' tags apart.
        tag1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTag1(0);
            }
        });
        tag2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTag1(1);
            }
        });
        tag3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTag1(2);
            }
        });
        tag4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTag2(0);
            }
        });
        tag5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTag2(1);
            }
        });
        wait_course_layout = findViewById(R.id.wait_course_layout);
        no_course_layout = findViewById(R.id.no_course_layout);
        firstRecycle = findViewById(R.id.first_recycle);
        secondRecycle = findViewById(R.id.second_recycle);
        RecyclerViewUtils.initRecyclerView(firstRecycle, context);
        // Each list is neither focusable nor nested-scrolling, so it keeps its full height and
        // scrolls with whatever parent holds this card instead of scrolling on its own.
        firstRecycle.setFocusable(false);
        firstRecycle.setNestedScrollingEnabled(false);
        // Builds mFirsAdapter; the next line attaches it. If the order were swapped, the
        // RecyclerView would be given a null adapter.
        initFirstAdapter(context);
        firstRecycle.setAdapter(mFirsAdapter);
        RecyclerViewUtils.initRecyclerView(secondRecycle, context);
        secondRecycle.setFocusable(false);
        secondRecycle.setNestedScrollingEnabled(false);
        initSecondAdapter(context);
        secondRecycle.setAdapter(mSecondAdapter);
        // The tab labels call switchLayout, which restyles the tabs and then asks the listener for
        // that tab's default tag.
        firstTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchLayout(0);
            }
        });
        secondTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchLayout(1);
            }
        });
        more_course.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full arrangement screen for whichever tab is selected at the moment of
                // the click.
                WxActivityUtil.toRecentArrangeCurse(getContext(), selectTab);
            }
        });
    }


    /**
     * Builds the adapter for the first tab. convert splits into three layouts for one row:
     * public_type 1 (open course), type 1 (in-person course) and any other type (live course).
     * Rows are recycled, so each branch sets the visibility of the views it uses instead of
     * relying on the layout defaults.
     */
    private void initFirstAdapter(Context context) {
        mFirsAdapter = new EasyAdapter<HttpCourseDetail, ViewHolder>(context, R.layout.recent_arrangements_first_item2) {
            @Override
            public void convert(ViewHolder holder, HttpCourseDetail model, int position) {
                ((LinearLayout) holder.getView(R.id.teacher_layout)).setVisibility(Pub.isStringNotEmpty(model.getTeachers()) ? View.VISIBLE : View.GONE);
                ((WxTextView) holder.getView(R.id.teache_name)).setText(model.getTeachers());
                ((WxImageView) holder.getView(R.id.course_image)).show(model.getImage());
                // Title badge: an open course with recommend_type 1 gets a green "精品" prefix and
                // one with recommend_type 2 gets a red "王牌" prefix, both at size 12. Every other
                // row, including non-open courses, uses type_str as the prefix through
                // setBrandText.
                if (Pub.parseInt(model.getPublic_type()) == 1) {
                    if (Pub.parseInt(model.getRecommend_type()) == 1) {
                        ((WxTextView) holder.getView(R.id.course_name)).setBrandText3("精品", model.getTitle(), 12, R.color.green);
                    } else if (Pub.parseInt(model.getRecommend_type()) == 2) {
                        ((WxTextView) holder.getView(R.id.course_name)).setBrandText3("王牌", model.getTitle(), 12, R.color.red1);
                    } else {
                        ((WxTextView) holder.getView(R.id.course_name)).setBrandText(model.getType_str(), model.getTitle());
                    }
                } else {
                    ((WxTextView) holder.getView(R.id.course_name)).setBrandText(model.getType_str(), model.getTitle());
                }

                // These badge views are hidden in the non-open branch below; the open-course
                // branch leaves them as they are.
                WxTextView jinping = holder.getView(R.id.jinping);
                WxTextView wangpai = holder.getView(R.id.wangpai);
                ((LinearLayout) holder.getView(R.id.item_layout)).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click handler captures this row's model, so a recycled holder always
                        // opens the course it was last bound to.
                        WxActivityUtil.goToCourseDetailActivity(RecentArrangementsView2.this.getContext(), model);
                    }
                });

                // Open-course layout: the separate status label and the end-time row are hidden,
                // and time_start shows a month-day range built from time_start to time_end.
                if (Pub.parseInt(model.getPublic_type()) == 1) {
                    ((WxTextView) holder.getView(R.id.course_status)).setVisibility(View.GONE);
                    ((WxTextView) holder.getView(R.id.time_start)).setText(TimeUtils.getMMDDtTime2(model.getTime_start()) + "至" + TimeUtils.getMMDDtTime2(model.getTime_end()));
                    ((LinearLayout) holder.getView(R.id.time_layout)).setVisibility(View.GONE);
                    ((LinearLayout) holder.getView(R.id.open_course_status_ll)).setVisibility(View.VISIBLE);
                    //公开课,直播课
                    if (Pub.parseInt(model.getMethod()) == 1) {
                        ((WxImageView) holder.getView(R.id.opencourse_live_iv)).setVisibility(View.VISIBLE);
                        ((LinearLayout) holder.getView(R.id.location_layout)).setVisibility(View.GONE);
                        // Holds the session shown on the row. When it is null the row is treated
                        // as ended, the remind text is cleared and the current-session line is
                        // hidden.
                        HttpCourseOnlineBean course_online_list = model.getCourse_online_list();
                        if (course_online_list != null) {
                            ((LinearLayout) holder.getView(R.id.opencourse_currentclass_ll)).setVisibility(View.VISIBLE);
                            // Session status 3, 4 and 5 map to the upcoming-live, live-now and
                            // ended labels. Status 5 also hides the current-session line because
                            // no session is still to come.
                            if (Pub.parseInt(course_online_list.getStatus()) == 3) {
                                ((WxTextView) holder.getView(R.id.opencourse_status_tv)).setText("待直播");
                            } else if (Pub.parseInt(course_online_list.getStatus()) == 4) {
                                ((WxTextView) holder.getView(R.id.opencourse_status_tv)).setText("直播中");
                            } else if (Pub.parseInt(course_online_list.getStatus()) == 5) {
                                ((WxTextView) holder.getView(R.id.opencourse_status_tv)).setText("已结束");
                                ((LinearLayout) holder.getView(R.id.opencourse_currentclass_ll)).setVisibility(View.GONE);
                            }
                            ((WxTextView) holder.getView(R.id.opencourse_duration_tv)).setText(!TextUtils.isEmpty(course_online_list.getStart_remind()) ? "|" + course_online_list.getStart_remind() : "");
                            ((TextView) holder.getView(R.id.opencourse_currentclass_tv)).setText(String.format("第%s节时间:%s至%s", course_online_list.getIndex(), course_online_list.getTime_start(),
                                    course_online_list.getTime_end()));
                        } else {
                            ((WxTextView) holder.getView(R.id.opencourse_status_tv)).setText("已结束");
                            ((WxTextView) holder.getView(R.id.opencourse_duration_tv)).setText("");
                            ((LinearLayout) holder.getView(R.id.opencourse_currentclass_ll)).setVisibility(View.GONE);
                        }
                    } else {
                        ((WxTextView) holder.getView(R.id.opencourse_duration_tv)).setText(!TextUtils.isEmpty(model.getStart_remind()) ? "|" + model.getStart_remind() : "");
                        ((WxImageView) holder.getView(R.id.opencourse_live_iv)).setVisibility(View.GONE);
                        ((LinearLayout) holder.getView(R.id.location_layout)).setVisibility(View.VISIBLE);
                        // Decodes the location icon and scales it to a 10dp by 10dp bitmap so it
                        // matches the size of the address text.
                        CenteredImageSpan imageSpan = new CenteredImageSpan(RecentArrangementsView2.this.getContext(), CenteredImageSpan.imageScale(BitmapFactory.decodeResource(RecentArrangementsView2.this.getResources(),
                                R.drawable.ic_item_location), UIUtil.dip2px(RecentArrangementsView2.this.getContext(), 10), UIUtil.dip2px(RecentArrangementsView2.this.getContext(), 10)));
                        // Four spaces are added after the address so the icon span can replace the
                        // last one. For address "A" the string has 10 characters, the span covers
                        // index 9 to 10, and three spaces remain as a gap before the icon.
                        String strLocation = "开课地址:" + model.getAddress() + "    ";
                        int end = strLocation.length();
                        SpannableString spanString = new SpannableString(strLocation);
                        // SPAN_INCLUSIVE_INCLUSIVE attaches the image to the final character.
                        // subSequence(0, end) keeps the whole string, so the text keeps its span.
                        spanString.setSpan(imageSpan, end - 1, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        ((TextView) holder.getView(R.id.location)).setText(spanString.subSequence(0, end));
                        ((LinearLayout) holder.getView(R.id.opencourse_currentclass_ll)).setVisibility(View.GONE);
                        // For an offline open course the status comes from the course itself: 3, 4
                        // and 5 give upcoming, in-progress and ended. Other values leave the label
                        // unchanged.
                        if (Pub.parseInt(model.getStatus()) == 3) {
                            ((WxTextView) holder.getView(R.id.opencourse_status_tv)).setText("待开课");
                        } else if (Pub.parseInt(model.getStatus()) == 4) {
                            ((WxTextView) holder.getView(R.id.opencourse_status_tv)).setText("开课中");
                        } else if (Pub.parseInt(model.getStatus()) == 5) {
                            ((WxTextView) holder.getView(R.id.opencourse_status_tv)).setText("已结束");
                        }
                    }

                    ((WxTextView) holder.getView(R.id.opencourse_type_tv)).setText(BoolEnum.isTrue(model.getMethod()) ? "在线直播课程" : "线下面授课程");
                    // make_type 0 shows the arranged period with planned times when
                    // plan_time_start is set and the course times otherwise, both shortened by
                    // getShortTime. Any other value shows the self-enrollment badge.
                    if (Pub.getInt(model.getMake_type()) == 0) {
                        ((LinearLayout) holder.getView(R.id.arrange_time_layout)).setVisibility(View.VISIBLE);
                        ((TextView) holder.getView(R.id.arrange_time)).setText(Pub.isStringEmpty(model.getPlan_time_start()) ?
                                "组织安排:" + TimeUtils.getShortTime(model.getTime_start()) + "至" + TimeUtils.getShortTime(model.getTime_end())
                                : "组织安排:" + TimeUtils.getShortTime(model.getPlan_time_start()) + "至" + TimeUtils.getShortTime(model.getPlan_time_end()));
                        ((LinearLayout) holder.getView(R.id.status_layout3)).setVisibility(View.GONE);
                    } else {
                        ((LinearLayout) holder.getView(R.id.arrange_time_layout)).setVisibility(View.GONE);
                        ((LinearLayout) holder.getView(R.id.status_layout3)).setVisibility(View.VISIBLE);
                        ((TextView) holder.getView(R.id.status3_tv)).setText("自主报名");
                    }
                } else {
                    // Non-open courses hide every open-course view, because a recycled holder may
                    // still show them from an earlier open-course row.
                    jinping.setVisibility(View.GONE);
                    wangpai.setVisibility(View.GONE);
                    ((LinearLayout) holder.getView(R.id.open_course_status_ll)).setVisibility(View.GONE);
                    ((WxImageView) holder.getView(R.id.opencourse_live_iv)).setVisibility(View.GONE);
                    ((LinearLayout) holder.getView(R.id.opencourse_currentclass_ll)).setVisibility(View.GONE);
                    // type 1 is an in-person course. Status 4 is shown in the rank1 colour, status
                    // 3 and 5 in rank3, and any other status hides the label.
                    if (Pub.parseInt(model.getType()) == 1) {
                        if (Pub.getInt(model.getStatus()) == 4) {
                            ((WxTextView) holder.getView(R.id.course_status)).setVisibility(View.VISIBLE);
                            ((WxTextView) holder.getView(R.id.course_status)).setText("开课中");
                            ((WxTextView) holder.getView(R.id.course_status)).setTextColor(RecentArrangementsView2.this.getResources().getColor(R.color.rank1));
                        } else if (Pub.getInt(model.getStatus()) == 3) {
                            ((WxTextView) holder.getView(R.id.course_status)).setVisibility(View.VISIBLE);
                            ((WxTextView) holder.getView(R.id.course_status)).setText("待开课");
                            ((WxTextView) holder.getView(R.id.course_status)).setTextColor(RecentArrangementsView2.this.getResources().getColor(R.color.rank3));
                        } else if (Pub.getInt(model.getStatus()) == 5) {
                            ((WxTextView) holder.getView(R.id.course_status)).setVisibility(View.VISIBLE);
                            ((WxTextView) holder.getView(R.id.course_status)).setText("已结束");
                            ((WxTextView) holder.getView(R.id.course_status)).setTextColor(RecentArrangementsView2.this.getResources().getColor(R.color.rank3));
                        } else {
                            ((WxTextView) holder.getView(R.id.course_status)).setVisibility(View.GONE);
                        }
                        ((LinearLayout) holder.getView(R.id.num_layout)).setVisibility(View.GONE);
                        ((WxTextView) holder.getView(R.id.time_start)).setVisibility(View.VISIBLE);
                        ((WxTextView) holder.getView(R.id.time_start)).setText(
                                SpannableUtils.getG1_G2(
                                        String.format("开课时间:%s", TimeUtils.getShortTime(model.getTime_start())),
                                        !Pub.isStringEmpty(model.getStart_remind()) ? "(" + model.getStart_remind() + ")" : "")
                        );
                        ((LinearLayout) holder.getView(R.id.time_layout)).setVisibility(View.VISIBLE);
                        ((WxTextView) holder.getView(R.id.start_time)).setText(TimeUtils.getShortTime(model.getTime_end()));
                        ((LinearLayout) holder.getView(R.id.location_layout)).setVisibility(View.VISIBLE);
                        // Same location icon and trailing-space trick as the open-course branch,
                        // applied to the course address.
                        CenteredImageSpan imageSpan = new CenteredImageSpan(RecentArrangementsView2.this.getContext(), CenteredImageSpan.imageScale(BitmapFactory.decodeResource(RecentArrangementsView2.this.getResources(),
                                R.drawable.ic_item_location), UIUtil.dip2px(RecentArrangementsView2.this.getContext(), 10), UIUtil.dip2px(RecentArrangementsView2.this.getContext(), 10)));
                        String strLocation = "开课地址:" + model.getAddress() + "    ";
                        int end = strLocation.length();
                        SpannableString spanString = new SpannableString(strLocation);
                        spanString.setSpan(imageSpan, end - 1, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        ((TextView) holder.getView(R.id.location)).setText(spanString.subSequence(0, end));
                        // Same make_type rule as the open-course branch, except that the times
                        // here are shown exactly as the model holds them, without getShortTime.
                        if (Pub.getInt(model.getMake_type()) == 0) {
                            ((LinearLayout) holder.getView(R.id.arrange_time_layout)).setVisibility(View.VISIBLE);
                            ((TextView) holder.getView(R.id.arrange_time)).setText(Pub.isStringEmpty(model.getPlan_time_start()) ?
                                    "组织安排:" + model.getTime_start() + "至" + model.getTime_end()
                                    : "组织安排:" + model.getPlan_time_start() + "至" + model.getPlan_time_end());
                            ((LinearLayout) holder.getView(R.id.status_layout3)).setVisibility(View.GONE);
                        } else {
                            ((LinearLayout) holder.getView(R.id.arrange_time_layout)).setVisibility(View.GONE);
                            ((LinearLayout) holder.getView(R.id.status_layout3)).setVisibility(View.VISIBLE);
                            ((TextView) holder.getView(R.id.status3_tv)).setText("自主报名");
                        }
                    } else {
                        // Any type other than 1 is labelled as live: 4 is live now and 3 is
                        // upcoming. This branch has no ended label, so status 5 hides it.
                        if (Pub.getInt(model.getStatus()) == 4) {
                            ((WxTextView) holder.getView(R.id.course_status)).setVisibility(View.VISIBLE);
                            ((WxTextView) holder.getView(R.id.course_status)).setText("直播中");
                            ((WxTextView) holder.getView(R.id.course_status)).setTextColor(RecentArrangementsView2.this.getResources().getColor(R.color.rank1));
                        } else if (Pub.getInt(model.getStatus()) == 3) {
                            ((WxTextView) holder.getView(R.id.course_status)).setVisibility(View.VISIBLE);
                            ((WxTextView) holder.getView(R.id.course_status)).setText("待直播");
                            ((WxTextView) holder.getView(R.id.course_status)).setTextColor(RecentArrangementsView2.this.getResources().getColor(R.color.rank3));
                        } else {
                            ((WxTextView) holder.getView(R.id.course_status)).setVisibility(View.GONE);
                        }
                        ((LinearLayout) holder.getView(R.id.num_layout)).setVisibility(View.GONE);
                        ((WxTextView) holder.getView(R.id.time_start)).setVisibility(View.VISIBLE);
                        ((WxTextView) holder.getView(R.id.time_start)).setText(
                                SpannableUtils.getG1_G2(
                                        String.format("开课时间:%s", TimeUtils.getShortTime(model.getTime_start())),
                                        !Pub.isStringEmpty(model.getStart_remind()) ? "(" + model.getStart_remind() + ")" : "")
                        );
                        ((LinearLayout) holder.getView(R.id.time_layout)).setVisibility(View.VISIBLE);
                        ((WxTextView) holder.getView(R.id.start_time)).setText(TimeUtils.getShortTime(model.getTime_end()));
                        ((LinearLayout) holder.getView(R.id.location_layout)).setVisibility(View.GONE);
                        // For these courses an empty plan_time_start shows the fixed no-deadline
                        // text ("无期限") in place of the course's own times.
                        if (Pub.getInt(model.getMake_type()) == 0) {
                            ((LinearLayout) holder.getView(R.id.arrange_time_layout)).setVisibility(View.VISIBLE);
                            ((TextView) holder.getView(R.id.arrange_time)).setText(Pub.isStringEmpty(model.getPlan_time_start()) ?
                                    "组织安排:无期限" :
                                    "组织安排:" + model.getPlan_time_start() + "至" + model.getPlan_time_end());
                            ((LinearLayout) holder.getView(R.id.status_layout3)).setVisibility(View.GONE);
                        } else {
                            ((LinearLayout) holder.getView(R.id.arrange_time_layout)).setVisibility(View.GONE);
                            ((LinearLayout) holder.getView(R.id.status_layout3)).setVisibility(View.VISIBLE);
                            ((TextView) holder.getView(R.id.status3_tv)).setText("自主报名");
                        }
                    }
                }
            }
        };
    }


    /**
     * Builds the adapter for the second tab. Each row is either a learning-map entry or a course
     * entry, and course_id decides which one. The unused layout is hidden every time so recycled
     * rows don't mix the two.
     */
    private void initSecondAdapter(Context context) {
        mSecondAdapter = new EasyAdapter<HttpCourseDetail, ViewHolder>(context, R.layout.recent_arrangements_second_item2) {
            @Override
            public void convert(ViewHolder holder, HttpCourseDetail model, int position) {
                // Badge rule for this tab: the "精品" view shows for recommend_type 1 and the "王牌"
                // view for recommend_type 2, and only for open courses (public_type 1). All other
                // rows hide both.
                WxTextView jinping = holder.getView(R.id.jinping);
                WxTextView wangpai = holder.getView(R.id.wangpai);
                if (Pub.parseInt(model.getPublic_type()) == 1) {
                    if (Pub.parseInt(model.getRecommend_type()) == 1) {
                        jinping.setVisibility(View.VISIBLE);
                        wangpai.setVisibility(View.GONE);
                    } else if (Pub.parseInt(model.getRecommend_type()) == 2) {
                        jinping.setVisibility(View.GONE);
                        wangpai.setVisibility(View.VISIBLE);
                    } else {
                        jinping.setVisibility(View.GONE);
                        wangpai.setVisibility(View.GONE);
                    }
                } else {
                    jinping.setVisibility(View.GONE);
                    wangpai.setVisibility(View.GONE);
                }

                // An empty course_id or one that parses to 0 marks the row as a map entry: it
                // shows the map cover, name, stage, course count and progress, and opens the map
                // detail screen when clicked.
                if (TextUtils.isEmpty(model.getCourse_id()) || Pub.parseInt(model.getCourse_id()) == 0) {
                    ((LinearLayout) holder.getView(R.id.map_layout)).setVisibility(View.VISIBLE);
                    ((LinearLayout) holder.getView(R.id.course_layout)).setVisibility(View.GONE);
                    ((WxImageView) holder.getView(R.id.map_course_image)).show(model.getCover());
                    ((WxTextView) holder.getView(R.id.map_course_name)).setText(model.getMap_name());
                    ((WxTextView) holder.getView(R.id.map_stage)).setText(String.format("当前阶段名称：%s", model.getStage_name()));
                    ((WxTextView) holder.getView(R.id.map_course_num)).setText(String.format("课程门数：%s门", model.getCounts()));
                    // force_done 1 gives the prefix "强制" and any other value gives "建议". done_day
                    // "7" with force_done 1 gives "强制7天".
                    String strTime = Pub.parseInt(model.getForce_done()) == 1 ? "强制" : "建议";
                    ((WxTextView) holder.getView(R.id.map_total_num)).setText(strTime + String.format("%s天", model.getDone_day()));
                    ((TextView) holder.getView(R.id.map_status3_tv)).setText(Pub.parseInt(model.getType()) == 1 ? "组织安排" : "自主报名");
                    ((TextView) holder.getView(R.id.map_jindu_tv)).setText((model.getProgress() == null ? "0" : model.getProgress()) + "%");
                    ((ProgressBar) holder.getView(R.id.map_preview_progressBar)).setProgress((int) Pub.parseFloat(model.getProgress()));
                    ((LinearLayout) holder.getView(R.id.item_layout)).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the map detail page for this row's map_id, with "0" as the
                            // fixed second argument.
                            BaseWebViewActivity.showMaptail(RecentArrangementsView2.this.getContext(), model.getMap_id(), "0");
                        }
                    });
                } else {
                    ((LinearLayout) holder.getView(R.id.map_layout)).setVisibility(View.GONE);
                    ((LinearLayout) holder.getView(R.id.course_layout)).setVisibility(View.VISIBLE);
                    ((WxImageView) holder.getView(R.id.course_image)).show(model.getImage());
                    ((WxTextView) holder.getView(R.id.course_name)).setText(model.getTitle());
                    ((WxTextView) holder.getView(R.id.teacher_name)).setVisibility(Pub.isStringEmpty(model.getTeachers()) ? View.INVISIBLE : View.VISIBLE);
                    ((WxTextView) holder.getView(R.id.teacher_name)).setText(String.format("讲师：%s", model.getTeachers()));
                    // public_type 7 courses show section counts, and their progress is worked out
                    // from done sections over total sections instead of being read from the
                    // progress field.
                    if (Pub.parseInt(model.getPublic_type()) == 7) {
                        ((WxTextView) holder.getView(R.id.start_time)).setText(String.format("小讲：共%s讲 | 已学%s讲", model.getSection_num(), model.getDone_section_num()));
                        // If the section count is not positive, the progress is shown as 0.
                        float sectionNum = Pub.parseFloat(model.getSection_num());
                        // With section_num "10" and done_section_num "3" the progress is 3 / 10 *
                        // 100 = 30.0.
                        float progress = sectionNum > 0 ? Pub.parseFloat(model.getDone_section_num()) / sectionNum * 100 : 0;
                        // The "#" pattern prints no decimals. 2 done of 3 gives 66.67, which is
                        // printed as "67" while the bar gets (int) 66.67 = 66.
                        DecimalFormat df = new DecimalFormat("#");
                        String strProgress = df.format(progress);
                        ((TextView) holder.getView(R.id.jindu_tv)).setText(strProgress + "" + "%");
                        ((ProgressBar) holder.getView(R.id.preview_progressBar)).setProgress((int) progress);
                    } else {
                        ((WxTextView) holder.getView(R.id.start_time)).setText(String.format("课时：%sh", model.getHours()));
                        // Without a progress value the row shows "0%" and an empty bar. Otherwise
                        // the text shows the raw string and the bar gets its parsed value cut to
                        // an int.
                        if (model.getProgress() == null) {
                            ((TextView) holder.getView(R.id.jindu_tv)).setText("0%");
                            ((ProgressBar) holder.getView(R.id.preview_progressBar)).setProgress(0);
                        } else {
                            ((TextView) holder.getView(R.id.jindu_tv)).setText(model.getProgress() + "" + "%");
                            ((ProgressBar) holder.getView(R.id.preview_progressBar)).setProgress((int) Pub.parseFloat(model.getProgress()));
                        }
                    }
                    // make_type 0 shows the arranged period, or "无期限" when there is no plan start.
                    // make_type 1 shows self-enrollment. Both append over_remind in parentheses
                    // when it is set, and any other value hides the label.
                    if (Pub.parseInt(model.getMake_type()) == 0) {
                        ((TextView) holder.getView(R.id.status3_tv)).setVisibility(View.VISIBLE);
                        // Planned times go through getShortTime here, unlike the raw times in the
                        // first adapter's in-person branch.
                        String strTime = Pub.isStringEmpty(model.getPlan_time_start()) ?
                                "组织安排:无期限" :
                                String.format("组织安排:%s至%s", TimeUtils.getShortTime(model.getPlan_time_start()), TimeUtils.getShortTime(model.getPlan_time_end()));
                        ((TextView) holder.getView(R.id.status3_tv)).setText(
                                SpannableUtils.getG1_Gnew(strTime, !Pub.isStringEmpty(model.getOver_remind()) ? " (" + model.getOver_remind() + ")" : ""));
                    } else if (Pub.parseInt(model.getMake_type()) == 1) {
                        ((TextView) holder.getView(R.id.status3_tv)).setVisibility(View.VISIBLE);
                        ((TextView) holder.getView(R.id.status3_tv)).setText(SpannableUtils.getG1_Gnew("自主报名", !Pub.isStringEmpty(model.getOver_remind()) ? " (" + model.getOver_remind() + ")" : ""));
                    } else {
                        ((TextView) holder.getView(R.id.status3_tv)).setVisibility(View.GONE);
                    }
                    ((LinearLayout) holder.getView(R.id.item_layout)).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Course entries open the course detail screen with the row's model,
                            // the same target as rows in the first tab.
                            WxActivityUtil.goToCourseDetailActivity(RecentArrangementsView2.this.getContext(), model);
                        }
                    });
                }
            }
        };
    }


    /**
     * Sets tab visibility from leftStatus and rightStatus, picks the starting tab and loads that
     * tab's list directly without calling the listener. Both setters must be called before this
     * method, because it reads the stored values only once.
     */
    public void firstInit(List<HttpCourseDetail> first, List<HttpCourseDetail> second) {
        int select = 0;
        // (0,1) and (0,0) start on the first tab, and (1,0) shows only the second tab and starts
        // there. Any other pair hides the whole view, but select stays 0, so the first list is
        // still loaded into its adapter.
        if (leftStatus == 0 && rightStatus == 1) {
            // 左边展示 右边不展示
            tab1.setVisibility(View.VISIBLE);
            tab2.setVisibility(View.GONE);
            setVisibility(View.VISIBLE);
            select = 0;
        } else if (leftStatus == 0 && rightStatus == 0) {
            tab1.setVisibility(View.VISIBLE);
            tab2.setVisibility(View.VISIBLE);
            setVisibility(View.VISIBLE);
            select = 0;
        } else if (leftStatus == 1 && rightStatus == 0) {
            tab1.setVisibility(View.GONE);
            tab2.setVisibility(View.VISIBLE);
            setVisibility(View.VISIBLE);
            select = 1;
        } else {
            setVisibility(View.GONE);
        }
        // The first tab gets the black label, its underline and wait_course_layout. It loads the
        // first list with status 0, which setNewCourseModel routes to mFirsAdapter.
        if (select == 0) {
            firstTab.setTextColor(getResources().getColor(R.color.black1));
            secondTab.setTextColor(getResources().getColor(R.color.gray4));
            firstTabBottom.setVisibility(View.VISIBLE);
            secondTabBottom.setVisibility(View.GONE);
            wait_course_layout.setVisibility(View.VISIBLE);
            no_course_layout.setVisibility(View.GONE);
            selectTab = 0;
            setNewCourseModel(first, 0);
        } else {
            firstTab.setTextColor(getResources().getColor(R.color.gray4));
            secondTab.setTextColor(getResources().getColor(R.color.black1));
            firstTabBottom.setVisibility(View.GONE);
            secondTabBottom.setVisibility(View.VISIBLE);
            wait_course_layout.setVisibility(View.GONE);
            no_course_layout.setVisibility(View.VISIBLE);
            selectTab = 1;
            // Status 3 is greater than 2, so setNewCourseModel puts the second list into
            // mSecondAdapter.
            setNewCourseModel(second, 3);
        }
    }

    /**
     * Applies the same tab-visibility rule as firstInit but loads no data and leaves the selected
     * tab as it is. It can hide this view but never makes it visible again; only firstInit does
     * that.
     */
    public void setViewStatus() {
        if (leftStatus == 0 && rightStatus == 1) {
            // 左边展示 右边不展示
            tab1.setVisibility(View.VISIBLE);
            tab2.setVisibility(View.GONE);
        } else if (leftStatus == 0 && rightStatus == 0) {
            tab1.setVisibility(View.VISIBLE);
            tab2.setVisibility(View.VISIBLE);
        } else if (leftStatus == 1 && rightStatus == 0) {
            tab1.setVisibility(View.GONE);
            tab2.setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Routes the list by status: a value above 2 fills the second tab and anything else fills the
     * first. Each list is cut to its first three items. A null list is ignored and the adapter
     * keeps its old rows.
     */
    public void setNewCourseModel(List<HttpCourseDetail> list, int status) {
        if (list != null) {
            if (status > 2) {
                // With five items and status 3, subList(0, 3) passes items 0 to 2 to
                // mSecondAdapter. subList is a view, so it still depends on the caller's list.
                if (Pub.getListSize(list) > 3) {
                    mSecondAdapter.putList(list.subList(0, 3));
                } else {
                    mSecondAdapter.putList(list);
                }
            } else {
                if (Pub.getListSize(list) > 3) {
                    mFirsAdapter.putList(list.subList(0, 3));
                } else {
                    mFirsAdapter.putList(list);
                }
            }
        }
    }

    /**
     * Restyles the tabs in the same way as firstInit and records selectTab. It then asks the
     * listener for tag 0 (first tab) or tag 3 (second tab), and the new rows arrive through the
     * caller.
     */
    private void switchLayout(int position) {
        if (position == 0) {
            firstTab.setTextColor(getResources().getColor(R.color.black1));
            secondTab.setTextColor(getResources().getColor(R.color.gray4));
            firstTabBottom.setVisibility(View.VISIBLE);
            secondTabBottom.setVisibility(View.GONE);
            wait_course_layout.setVisibility(View.VISIBLE);
            no_course_layout.setVisibility(View.GONE);
            selectTab = 0;
            chooseTag1(0);
        } else {
            firstTab.setTextColor(getResources().getColor(R.color.gray4));
            secondTab.setTextColor(getResources().getColor(R.color.black1));
            firstTabBottom.setVisibility(View.GONE);
            secondTabBottom.setVisibility(View.VISIBLE);
            wait_course_layout.setVisibility(View.GONE);
            no_course_layout.setVisibility(View.VISIBLE);
            selectTab = 1;
            chooseTag2(0);
        }
    }

    /**
     * Passes positions 0 to 2 to requetTag unchanged. Any other position is ignored.
     */
    private void chooseTag1(int position) {
        switch (position) {
            case 0:
                requetTag(0);
                break;
            case 1:
                requetTag(1);
                break;
            case 2:
                requetTag(2);
                break;
        }
    }

    /**
     * Shifts this tab's chip positions by 3, so position 0 becomes tag 3 and 1 becomes tag 4.
     * Unlisted positions are ignored.
     */
    private void chooseTag2(int position) {
        switch (position) {
            case 0:
                requetTag(3);
                break;
            case 1:
                requetTag(4);
                break;
            case 2:
                requetTag(5);
                break;
        }
    }

    /**
     * Single exit point for tag indices. It does nothing when no listener is set.
     */
    private void requetTag(int position) {
        if (tagSelectListener != null) {
            tagSelectListener.onTagSelect(position);
        }
    }

    /**
     * Only stores the flag; the tabs change on the next firstInit or setViewStatus call.
     */
    public void setLeftStatus(int leftStatus) {
        this.leftStatus = leftStatus;
    }

    /**
     * Only stores the flag, like setLeftStatus; 0 lets the second tab show.
     */
    public void setRightStatus(int rightStatus) {
        this.rightStatus = rightStatus;
    }

    /**
     * Replaces any earlier listener. Passing null turns off tag reporting.
     */
    public void setTagSelectListener(TagSelectListener tagSelectListener) {
        this.tagSelectListener = tagSelectListener;
    }
}
