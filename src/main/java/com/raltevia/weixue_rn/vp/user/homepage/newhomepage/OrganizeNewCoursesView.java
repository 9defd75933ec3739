/*
 * Shows an organization's new-course section on the home page, built from a LearningModel. It has
 * a vertical list of live courses and, below it, either one large course card or a horizontal
 * strip of courses. Every constructor runs initView, which inflates the layout and attaches both
 * adapters. setNewCourseModel then feeds both lists and picks which blocks are visible. The "more"
 * row always opens the organization course activity at tab 0.
 */
package com.raltevia.weixue_rn.vp.user.homepage.newhomepage;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.global.tool.SpannableUtils;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.homepage.LearningModel;
import com.raltevia.weixue_rn.wxui.WxTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 机构新课程自定义view
 */
public class OrganizeNewCoursesView extends LinearLayout {
    private LinearLayout moreCourse;
    private RecyclerView mFirstRecycle;
    private RecyclerView mSecondRecycle;
    private FrameLayout singleCourse;

    private WxImageView courseImage;
    private WxTextView courseName;
    private WxTextView teacherIntro;
    private EasyAdapter mFirstAdapter;
    private EasyAdapter mSecondAdapter;

    private FrameLayout firstView;

    public OrganizeNewCoursesView(Context context) {
        super(context);
        initView(context);
    }

    public OrganizeNewCoursesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrganizeNewCoursesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Must run before setNewCourseModel, because that method uses the adapters and views assigned
     * here.
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_organize_new_courses, this);
        moreCourse = findViewById(R.id.more_organization_course);
        mFirstRecycle = findViewById(R.id.first_recycle);
        mSecondRecycle = findViewById(R.id.second_recycle);
        singleCourse = findViewById(R.id.single_course);
        courseImage = findViewById(R.id.course_image);
        courseName = findViewById(R.id.course_name);
        teacherIntro = findViewById(R.id.teacher_intro);
        firstView = findViewById(R.id.first_view);
        // Nested scrolling and focus are turned off on both lists so they lay out inside the
        // page's scrolling container.
        RecyclerViewUtils.initRecyclerView(mFirstRecycle, context);
        mFirstRecycle.setFocusable(false);
        mFirstRecycle.setNestedScrollingEnabled(false);
        initFirstAdapter(context);
        mFirstRecycle.setAdapter(mFirstAdapter);

        RecyclerViewUtils.initHorizotalRecyclerView(mSecondRecycle, context);
        mSecondRecycle.setFocusable(false);
        mSecondRecycle.setNestedScrollingEnabled(false);
        initSecondAdapter(context);
        mSecondRecycle.setAdapter(mSecondAdapter);

        moreCourse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WxActivityUtil.toOrganizeNewCourseActivity(getContext(),0);
            }
        });

    }

    /**
     * Binds live courses into the vertical list: image, title, teacher with enrollment count, an
     * optional live time, an animated status icon and an enrollment button.
     */
    private void initFirstAdapter(Context context) {
        mFirstAdapter = new EasyAdapter<HttpCourseDetail, ViewHolder>(context, R.layout.view_organize_new_courses_first_item) {
            @Override
            public void convert(ViewHolder holder, HttpCourseDetail model, int position) {

                ((TextView)holder.getView(R.id.time)).setVisibility(View.GONE);
                ((ImageView)holder.getView(R.id.course_status)).setVisibility(View.GONE);
                GlideHelps.showImage(model.getImage(),(ImageView)holder.getView(R.id.course_image));
                ((WxTextView)holder.getView(R.id.course_name)).setText(model.getTitle());
                // The text is built from three parts, with the student count in the middle. With
                // teacher text "A" it reads "讲师：A(" + count + "人已报名)". Without a teacher the first
                // part is empty and no parentheses appear.
                if(Pub.isStringNotEmpty(model.getTeachers())) {
                    ((WxTextView) holder.getView(R.id.teacher_name)).setText(SpannableUtils.getG1_G_G1(String.format("讲师：%s(", model.getTeachers()),model.getStudent_num(),"人已报名)"));
                }else{
                    ((WxTextView) holder.getView(R.id.teacher_name)).setText(SpannableUtils.getG1_G_G1("",model.getStudent_num(),"人已报名"));
                }
                // The live time appears only when both the start and the end are non-empty. It is
                // written as "直播时间：" followed by the short start time and the hour-minute end
                // time.
                if (Pub.isStringNotEmpty(model.getTime_start()) && Pub.isStringNotEmpty(model.getTime_end())) {
                    ((TextView)holder.getView(R.id.time)).setVisibility(View.VISIBLE);
                    ((TextView)holder.getView(R.id.time)).setText(String.format("直播时间：%s-%s", TimeUtils.getNormalShortTime(model.getTime_start()),TimeUtils.getHHmmString(model.getTime_end())));
                }
                // A status of 4 shows the status icon and starts its drawable. The cast requires
                // that the drawable in this layout is an AnimationDrawable.
                if (Pub.getInt(model.getStatus()) == 4) {
                    ((ImageView) holder.getView(R.id.course_status)).setVisibility(View.VISIBLE);
                    ((AnimationDrawable)((ImageView) holder.getView(R.id.course_status)).getDrawable()).start();
                }
                ((WxTextView)holder.getView(R.id.sign_up)).setText(BoolEnum.isTrue(model.getIs_enroll()) ? "已报名" : "去报名>>");
                ((WxTextView)holder.getView(R.id.sign_up)).setEnabled(!BoolEnum.isTrue(model.getIs_enroll()));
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
     * Binds courses into the horizontal strip. Each card is fixed at 186dp wide, and the teacher
     * line is removed (GONE) when there is no teacher text.
     */
    private void initSecondAdapter(Context context) {
        mSecondAdapter = new EasyAdapter<HttpCourseDetail, ViewHolder>(context, R.layout.view_organize_new_courses_second_item) {
            @Override
            public void convert(ViewHolder holder, HttpCourseDetail model, int position) {
                LinearLayout item_layout = holder.getView(R.id.item_layout);

                ViewGroup.LayoutParams layoutParams = item_layout.getLayoutParams();
                layoutParams.width = UIUtil.dip2px(context, 186);
                ((WxImageView)holder.getView(R.id.course_image)).show(model.getImage());
                ((WxTextView)holder.getView(R.id.course_name)).setText(model.getTitle());
                ((WxTextView)holder.getView(R.id.teacher_intro)).setVisibility(Pub.isStringNotEmpty(model.getTeachers()) ? View.VISIBLE : View.GONE);
                ((WxTextView)holder.getView(R.id.teacher_intro)).setText(String.format("讲师：%s", model.getTeachers()));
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
     * Hides the whole view when the model is null or neither list exists. Otherwise both adapters
     * receive their lists as given, even when a list is empty or absent. The adapters are filled
     * before the visibility checks below pick which blocks show.
     */
    public void setNewCourseModel(LearningModel organizeNewCoursesModel) {

        setVisibility(organizeNewCoursesModel == null || (!Pub.isListExists(organizeNewCoursesModel.getLive_list()) && !Pub.isListExists(organizeNewCoursesModel.getCourse_list())) ? GONE : VISIBLE);
        if (organizeNewCoursesModel != null) {
            mFirstAdapter.putList(organizeNewCoursesModel.getLive_list());
            mSecondAdapter.putList(organizeNewCoursesModel.getCourse_list());
            // The course count picks the layout: 0 hides both the card and the strip, 1 shows only
            // the single card, and 2 or more shows only the strip.
            firstView.setVisibility(Pub.isListExists(organizeNewCoursesModel.getLive_list()) ? VISIBLE : GONE);
            singleCourse.setVisibility(Pub.getListSize(organizeNewCoursesModel.getCourse_list())==1? VISIBLE : GONE);
            mSecondRecycle.setVisibility(Pub.getListSize(organizeNewCoursesModel.getCourse_list())>1 ? VISIBLE : GONE);
            if (Pub.getListSize(organizeNewCoursesModel.getCourse_list())==1){
                // The single card is filled from the only course. Its listener is replaced on each
                // call, so a click opens the course it currently shows.
                HttpCourseDetail model = organizeNewCoursesModel.getCourse_list().get(0);
                courseImage.show(model.getImage());
                courseName.setText(model.getTitle());
                teacherIntro.setText(String.format("讲师：%s", model.getTeachers()));
                teacherIntro.setVisibility(Pub.isStringNotEmpty(model.getTeachers()) ? View.VISIBLE : View.GONE);
                singleCourse.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WxActivityUtil.goToCourseDetailActivity(getContext(),model);
                    }
                });
            }
        }

    }


}
