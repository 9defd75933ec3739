/*
 * Shows up to three organization training courses: one in a single-column list and up to two more
 * in a two-column grid below it. setInnerCourseDate is the only public method besides the
 * constructors. It stores the keyword and total, hides the whole view unless Pub.isListExists
 * accepts the list, and decides which list is visible and which courses each adapter receives.
 * Every row opens the course detail screen on tap. The more-courses row reads the stored keyword
 * and total to pick its label and visibility, and again on tap to decide whether to open the
 * course search screen.
 */
package com.raltevia.weixue_rn.vp.user.homepage.newhomepage;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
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
import com.raltevia.weixue_rn.global.tool.SpannableUtils;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.user.searchcourse.othercourse.SearchOtherCourseFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

public class OrganizationalTrainingView extends LinearLayout {
    private LinearLayout moreTrainingCourse;

    private RecyclerView mFirstRecycle;
    private RecyclerView mSecondRecycle;

    private EasyAdapter mFirstAdapter;
    private EasyAdapter mSecondAdapter;

    /**
     * keyWords and total are copied on each setInnerCourseDate call and read at click time by the
     * more-courses listener, so a tap uses the values from the latest call.
     */
    private String keyWords;
    private int total;

    private TextView moreCourse;

    public OrganizationalTrainingView(Context context) {
        super(context);
        initView(context);
    }

    public OrganizationalTrainingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrganizationalTrainingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The adapters must be built before setAdapter, since initFirstAdapter and initSecondAdapter
     * assign the fields that setAdapter is given.
     */
    private void initView(final Context context) {
        View.inflate(context, R.layout.view_organizational_training, this);
        moreTrainingCourse = (LinearLayout) findViewById(R.id.more_training_course);
        mFirstRecycle = (RecyclerView) findViewById(R.id.first_recycle);
        mSecondRecycle = (RecyclerView) findViewById(R.id.second_recycle);
        moreCourse = (TextView) findViewById(R.id.more_course);

        RecyclerViewUtils.initRecyclerView(mFirstRecycle, context);
        // Not focusable and out of nested scrolling, so the list does not take focus and does not
        // scroll on its own inside an enclosing scrolling parent.
        mFirstRecycle.setFocusable(false);
        mFirstRecycle.setNestedScrollingEnabled(false);
        initFirstAdapter(context);
        mFirstRecycle.setAdapter(mFirstAdapter);

        // Two-column grid; the slicing in setInnerCourseDate never gives it more than two courses,
        // so it shows one row at most.
        RecyclerViewUtils.InitGridRecyclerView(mSecondRecycle, context, 2);
        mSecondRecycle.setFocusable(false);
        mSecondRecycle.setNestedScrollingEnabled(false);
        initSecondAdapter(context);
        mSecondRecycle.setAdapter(mSecondAdapter);
        //更多培训课程
        moreTrainingCourse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the visibility rule for moreCourse: with a keyword and a total of three
                // or fewer the tap does nothing. Otherwise the search screen opens with type 3 and
                // the keyword, which may be empty or null here.
                if (Pub.isStringNotEmpty(keyWords) && total <= 3) {

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 3);
                    bundle.putString("keyword", keyWords);
                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), SearchOtherCourseFragment.class, bundle);
                }
            }
        });


    }

    private void initFirstAdapter(final Context context) {
        mFirstAdapter = new EasyAdapter<HttpCourseDetail, ViewHolder>(context, R.layout.view_organizational_training_first_item) {
            @Override
            public void convert(ViewHolder holder, final HttpCourseDetail model, int position) {

                // Hidden first and shown again only when both times are present, because a
                // recycled holder keeps the visibility it had for an earlier course.
                holder.getView(R.id.time).setVisibility(View.GONE);
                ((WxImageView) holder.getView(R.id.course_image)).show(model.getImage());


                ((WxTextView) holder.getView(R.id.course_name)).setText(model.getTitle());
                ((WxTextView) holder.getView(R.id.teacher_name)).setVisibility(Pub.isStringNotEmpty(model.getTeachers()) ? View.VISIBLE : View.GONE);
                ((WxTextView) holder.getView(R.id.teacher_name)).setText(String.format("讲师：%s", model.getTeachers()));
                // Start is formatted with getNormalShortTime and end with getHHmmString, joined by
                // a hyphen after the 开课时间 label.
                if (Pub.isStringNotEmpty(model.getTime_start()) && Pub.isStringNotEmpty(model.getTime_end())) {
                    ((TextView) holder.getView(R.id.time)).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.time)).setText(String.format("开课时间：%s-%s", TimeUtils.getNormalShortTime(model.getTime_start()),
                            TimeUtils.getHHmmString(model.getTime_end())));
                }
                ((LinearLayout) holder.getView(R.id.item_layout)).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // model is captured on each bind, so a row opens the course it currently
                        // shows.
                        WxActivityUtil.goToCourseDetailActivity(context, model);
                    }
                });
            }
        };
    }

    private void initSecondAdapter(final Context context) {
        mSecondAdapter = new EasyAdapter<HttpCourseDetail, ViewHolder>(context, R.layout.view_organizational_training_second_item) {
            @Override
            public void convert(ViewHolder holder, final HttpCourseDetail model, int position) {

                // Reset for recycled holders, as in the first adapter.
                holder.getView(R.id.time_layout).setVisibility(View.GONE);
                ((WxImageView) holder.getView(R.id.course_image)).show(model.getImage());


                ((WxTextView) holder.getView(R.id.course_name)).setText(model.getTitle());
                ((WxTextView) holder.getView(R.id.teacher_intro)).setText(String.format("讲师：%s", model.getTeachers()));
                ((WxTextView) holder.getView(R.id.teacher_intro)).setVisibility(Pub.isStringNotEmpty(model.getTeachers()) ? View.VISIBLE : View.GONE);
                // Both times use getNormalShortTime and are stacked on two lines inside the
                // time_start view.
                if (Pub.isStringNotEmpty(model.getTime_start()) && Pub.isStringNotEmpty(model.getTime_end())) {
                    ((LinearLayout) holder.getView(R.id.time_layout)).setVisibility(View.VISIBLE);
                    ((WxTextView) holder.getView(R.id.time_start)).setText(String.format("%s\n%s", TimeUtils.getNormalShortTime(model.getTime_start()),
                            TimeUtils.getNormalShortTime(model.getTime_end())));
                }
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
     * Example: five courses put course 0 into the first list and courses 1 and 2 into the grid,
     * and courses 3 and 4 are not shown. One course goes only to the first list and two go only to
     * the grid. Only the adapter for the branch taken is refilled, so a list hidden by the new
     * size keeps its old items.
     */
    public void setInnerCourseDate(List<HttpCourseDetail> courseDetailList, String keyWords, int total) {
        this.total = total;
        setVisibility(Pub.isListExists(courseDetailList) ? View.VISIBLE : View.GONE);
        this.keyWords = keyWords;
        // Hidden in exactly the case where the click listener does nothing: a keyword is present
        // and total is at most 3.
        moreCourse.setVisibility(Pub.isStringNotEmpty(keyWords) && this.total <= 3 ? View.GONE : View.VISIBLE);
        // With a keyword, the label is built by SpannableUtils.getG1_G_G1 from 共, the total and
        // >>; a total of 12 gives the parts 共, 12 and >>. Without a keyword the label is 更多>.
        moreCourse.setText(Pub.isStringNotEmpty(keyWords) ? SpannableUtils.getG1_G_G1("共", "" + this.total, ">>") : "更多>");
        // Visible for one course or for more than two. For exactly two, only the grid shows, and
        // for zero both lists are hidden.
        mFirstRecycle.setVisibility(Pub.getListSize(courseDetailList) == 1 || !(Pub.getListSize(courseDetailList) <= 2) ? VISIBLE : GONE);
        // Visible for two or more courses.
        mSecondRecycle.setVisibility(Pub.getListSize(courseDetailList) == 2 || Pub.getListSize(courseDetailList) > 2 ? VISIBLE : GONE);
        if (Pub.getListSize(courseDetailList) == 1) {
            mFirstAdapter.putList(courseDetailList);
        } else if (Pub.getListSize(courseDetailList) == 2) {
            mSecondAdapter.putList(courseDetailList);
        } else if (Pub.getListSize(courseDetailList) > 2) {
            // subList(0, 1) and subList(1, 3) split the first three courses; both need at least
            // three elements, which the size > 2 branch guarantees.
            mFirstAdapter.putList(courseDetailList.subList(0, 1));
            mSecondAdapter.putList(courseDetailList.subList(1, 3));
        }
    }
}
