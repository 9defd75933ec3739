/*
 * Shows an organization's course section on the home page in three blocks: a looping banner of
 * live courses with a dot indicator, a vertical list of up to three upcoming courses, and either a
 * single course card or a horizontal strip of up to six courses. Every constructor runs initView,
 * which inflates the layout, finds the child views, attaches both adapters and wires the "more"
 * links. After that, setNewCourseModel fills or hides each block from one
 * OrganizeInternalClassModel and sets tabPos. The live_more and online_more links then read tabPos
 * when they are clicked.
 */
package com.raltevia.weixue_rn.vp.user.homepage.newhomepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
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
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.homepage.OrganizeInternalClassModel;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.RatioCornerImageView;
import com.raltevia.weixue_rn.wxui.viewpager.viewpager.WxLoopViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

/**
 * 机构内训自定义view
 */
public class OrganizeInternalClassView extends LinearLayout {
    LinearLayout moreCourse;
    LinearLayout banner_lll;
    WxLoopViewPager mWxLoopViewPager;
    RecyclerView liveRecycle;
    RecyclerView OnlineRecycle;
    LinearLayout onlineLayout;
    TextView online_more;
    LinearLayout liveLayout;
    LinearLayout liveMoreLayout;

    TextView live_more;
    private EasyAdapter mFirstAdapter;
    private EasyAdapter mSecondAdapter;
    /**
     * Tab index passed to the organization course activity by live_more and online_more. It stays
     * 0 until setNewCourseModel runs, then becomes 0 or 1.
     */
    private int tabPos = 0;
    private int type;

    LinearLayout single_layout;
    RatioCornerImageView single_course_image;
    TextView single_title;
    LinearLayout teacher_layout;
    TextView single_teacher_name;
    MagicIndicator magicIndicator;
    TextView more;

    public OrganizeInternalClassView(Context context) {
        super(context);
        initView(context);
    }

    public OrganizeInternalClassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrganizeInternalClassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Must run before setNewCourseModel, because that method relies on the adapters and views
     * assigned here.
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_organize_inernal, this);
        moreCourse = findViewById(R.id.more_organization_course);
        banner_lll = findViewById(R.id.banner_lll);
        mWxLoopViewPager = (WxLoopViewPager) findViewById(R.id.vp_loop);
        magicIndicator = (MagicIndicator) findViewById(R.id.indicator_banner);
        liveRecycle = findViewById(R.id.live_recycle);
        OnlineRecycle = findViewById(R.id.online_recycle);
        onlineLayout = findViewById(R.id.online_layout);
        online_more = findViewById(R.id.online_more);
        more = findViewById(R.id.more);
        liveLayout = findViewById(R.id.live_layout);
        liveMoreLayout = findViewById(R.id.live_layout);
        live_more = findViewById(R.id.live_more);
        single_layout = findViewById(R.id.single_layout);
        single_course_image = findViewById(R.id.single_course_image);
        single_title = findViewById(R.id.single_title);
        teacher_layout = findViewById(R.id.teacher_layout);
        single_teacher_name = findViewById(R.id.single_teacher_name);

        // The vertical list has nested scrolling and focus turned off, so it lays out inside the
        // page's own scrolling container and does not take focus from it.
        RecyclerViewUtils.initRecyclerView(liveRecycle, context);
        liveRecycle.setFocusable(false);
        liveRecycle.setNestedScrollingEnabled(false);
        initFirstAdapter(context);
        liveRecycle.setAdapter(mFirstAdapter);

        RecyclerViewUtils.initHorizotalRecyclerView(OnlineRecycle, context);
        OnlineRecycle.setFocusable(false);
        OnlineRecycle.setNestedScrollingEnabled(false);
        initSecondAdapter(context);
        OnlineRecycle.setAdapter(mSecondAdapter);

        // The "more" text and the more-course row post the same event, with 3058 as its Integer
        // parameter, through EventWrapper instead of starting an activity directly.
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Event mEvent = Event.create(R.id.event_notify_has_json);
                mEvent.putParam(Integer.class, 3058);
                EventWrapper.post(mEvent);
            }
        });
        moreCourse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Event mEvent = Event.create(R.id.event_notify_has_json);
                mEvent.putParam(Integer.class, 3058);
                EventWrapper.post(mEvent);
            }
        });
        // Both section links open the same activity and read tabPos at click time, so they follow
        // the last model passed to setNewCourseModel.
        live_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WxActivityUtil.toOrganizeNewCourseActivity(getContext(), tabPos);
            }
        });
        online_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WxActivityUtil.toOrganizeNewCourseActivity(getContext(), tabPos);
            }
        });
    }

    /**
     * Binds upcoming courses into rows of the vertical list, showing image, title, a time range,
     * the teacher and the enrollment state.
     */
    private void initFirstAdapter(Context context) {
        mFirstAdapter = new EasyAdapter<HttpCourseDetail, ViewHolder>(context, R.layout.organization_internal_second_item2) {
            @Override
            public void convert(ViewHolder holder, HttpCourseDetail model, int position) {

                ((WxImageView)holder.getView(R.id.course_image)).show(model.getImage());
                ((WxTextView)holder.getView(R.id.course_name)).setText(model.getTitle());
                ((TextView)holder.getView(R.id.start_time)).setText(String.format("%s - %s", TimeUtils.getMMDDtTime2(model.getTime_start()), TimeUtils.getHHmmString(model.getTime_end())));
                ((WxTextView)holder.getView(R.id.teacher_name)).setVisibility(Pub.isStringEmpty(model.getTeachers()) ? View.INVISIBLE : View.VISIBLE);
                ((WxTextView)holder.getView(R.id.teacher_name)).setText(String.format("讲师：%s", model.getTeachers()));

                // Both branches set the text color and the background because RecyclerView reuses
                // holders, and a row that was enrolled must not keep its outlined look when
                // rebound to an unenrolled course. Enrolled courses show "已报名" ("enrolled") in the
                // outlined style. The others show "报名课程" ("enroll in course") with white text on a
                // filled background.
                if (BoolEnum.isTrue(model.getIs_enroll())) {
                    ((WxTextView)holder.getView(R.id.course_status)).setTextColor(ContextCompat.getColor(OrganizeInternalClassView.this.getContext(), R.color.main));
                    ((WxTextView)holder.getView(R.id.course_status)).setBackgroundResource(R.drawable.button_halfround_board_off);
                } else {
                    ((WxTextView)holder.getView(R.id.course_status)).setTextColor(ContextCompat.getColor(OrganizeInternalClassView.this.getContext(), R.color.white));
                    ((WxTextView)holder.getView(R.id.course_status)).setBackgroundResource(R.drawable.button_halfround_on);
                }
                ((WxTextView)holder.getView(R.id.course_status)).setText(BoolEnum.isTrue(model.getIs_enroll()) ? "已报名" : "报名课程");

                ((LinearLayout) holder.getView(R.id.item_layout)).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener captures the model bound in this call, so a recycled row
                        // always opens the course it currently shows.
                        WxActivityUtil.goToCourseDetailActivity(context, model);
                    }
                });
            }
        };
    }

    /**
     * Binds courses into the horizontal strip with image, title and teacher.
     */
    private void initSecondAdapter(Context context) {
        mSecondAdapter = new EasyAdapter<HttpCourseDetail, ViewHolder>(context, R.layout.search_course_new_item2) {
            @Override
            public void convert(ViewHolder holder, HttpCourseDetail model, int position) {
                LinearLayout item_layout = holder.getView(R.id.item_layout);

                ViewGroup.LayoutParams layoutParams = item_layout.getLayoutParams();
                // Each card's width is forced to 166dp, converted to pixels for this context, so
                // cards in the horizontal strip have equal widths whatever their content.
                layoutParams.width = UIUtil.dip2px(context, 166);
                ((WxImageView)holder.getView(R.id.course_image)).show(model.getImage());
                ((WxTextView)holder.getView(R.id.course_name)).setText(model.getTitle());
                ((WxTextView)holder.getView(R.id.teacher_name)).setVisibility(Pub.isStringEmpty(model.getTeachers()) ? View.INVISIBLE : View.VISIBLE);
                ((WxTextView)holder.getView(R.id.teacher_name)).setText(String.format("讲师：%s", model.getTeachers()));
                item_layout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WxActivityUtil.goToCourseDetailActivity(context, model);
                    }
                });
            }
        };
    }

    /**
     * Call this after construction with the section's data. It hides the whole view when the model
     * is null or when none of its three lists exists according to Pub.isListExists. Otherwise it
     * sets up each block on its own. A null model leaves every child block and tabPos as they
     * were.
     */
    public void setNewCourseModel(OrganizeInternalClassModel organizeInternalClassModel) {


        setVisibility(organizeInternalClassModel == null || (!Pub.isListExists(organizeInternalClassModel.getWait_course_list())
                && !Pub.isListExists(organizeInternalClassModel.getCourse_list()) && !Pub.isListExists(organizeInternalClassModel.getLive_course_list())) ? GONE : VISIBLE);
        if (organizeInternalClassModel != null) {
            if (Pub.isListExists(organizeInternalClassModel.getLive_course_list())) {

                // The number of indicator dots equals the number of live courses. The navigator is
                // attached before the pager is initialised, because the pager is handed the same
                // indicator.
                CircleNavigator circleNavigator = new CircleNavigator(getContext());
                circleNavigator.setCircleColor(getResources().getColor(R.color.gray4));
                circleNavigator.setCircleCount(organizeInternalClassModel.getLive_course_list().size());
                magicIndicator.setNavigator(circleNavigator);
                // With exactly one live course the dots are hidden, since a single page has
                // nothing to switch between.
                if (Pub.getListSize(organizeInternalClassModel.getLive_course_list())==1){
                    magicIndicator.setVisibility(GONE);
                }else{
                    magicIndicator.setVisibility(VISIBLE);
                }
                mWxLoopViewPager.initWxLoopViewPager2(magicIndicator, organizeInternalClassModel.getLive_course_list(), getContext());
                banner_lll.setVisibility(VISIBLE);
            } else {
                banner_lll.setVisibility(GONE);
            }
            if (Pub.isListExists(organizeInternalClassModel.getWait_course_list())) {
                // The list is capped at three. For example, five upcoming courses become
                // subList(0,3), so rows 0 to 2 are shown.
                if (Pub.getListSize(organizeInternalClassModel.getWait_course_list())>3){
                    mFirstAdapter.putList(organizeInternalClassModel.getWait_course_list().subList(0,3));
                }else {
                    mFirstAdapter.putList(organizeInternalClassModel.getWait_course_list());
                }
                liveLayout.setVisibility(VISIBLE);
            } else {
                liveLayout.setVisibility(GONE);
            }
            if (Pub.isListExists(organizeInternalClassModel.getCourse_list())) {

                // Exactly one course switches to the large single card and hides the strip. In
                // this branch mSecondAdapter is not updated, but the strip it feeds is not
                // visible.
                if (Pub.getListSize(organizeInternalClassModel.getCourse_list())==1){
                    HttpCourseDetail course =  organizeInternalClassModel.getCourse_list().get(0);
                    single_layout.setVisibility(VISIBLE);
                    OnlineRecycle.setVisibility(GONE);
                    GlideHelps.showImage(course.getImage(),single_course_image);
                    single_title.setText(course.getTitle());
                    // Unlike the list rows, the card drops its teacher row entirely (GONE) when
                    // there is no teacher text.
                    teacher_layout.setVisibility(Pub.isStringEmpty(course.getTeachers()) ? GONE : VISIBLE);
                    single_teacher_name.setText(course.getTeachers());
                    // The listener is replaced on every call and captures this call's course, so
                    // the card opens whatever course it last displayed.
                    single_layout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WxActivityUtil.goToCourseDetailActivity(getContext(),course);
                        }
                    });
                }else {
                    single_layout.setVisibility(GONE);
                    OnlineRecycle.setVisibility(VISIBLE);
                    // The strip is capped at six. For example, eight courses become subList(0,6),
                    // and courses 0 to 5 are bound.
                    if (Pub.getListSize(organizeInternalClassModel.getCourse_list())>6){
                        mSecondAdapter.putList(organizeInternalClassModel.getCourse_list().subList(0,6));
                    }else {
                        mSecondAdapter.putList(organizeInternalClassModel.getCourse_list());
                    }
                }
                onlineLayout.setVisibility(VISIBLE);
            } else {
                onlineLayout.setVisibility(GONE);
            }
            // tabPos is 1 when either the live list or the upcoming list is missing, and 0 only
            // when both exist. For example, two live courses and no upcoming ones give tabPos 1.
            if (!Pub.isListExists(organizeInternalClassModel.getLive_course_list()) || !Pub.isListExists(organizeInternalClassModel.getWait_course_list())) {
                tabPos = 1;
            }else {
                tabPos = 0;
            }
        }

    }

}
