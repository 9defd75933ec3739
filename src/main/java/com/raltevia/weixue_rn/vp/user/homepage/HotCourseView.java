/*
 * Shows a hot-course block as a header card plus a two-column grid, filled from one list of
 * HttpHotCourseDetail. setHotCourseList decides the layout from the list size. Item 0 goes to the
 * header card, with its tags in a horizontal row, and the rest go to the grid. The grid adapter
 * reads the shared mList to choose each rank badge. That is why mList is assigned before any
 * putList call. Tapping the header or a grid item opens the course detail screen.
 */
package com.raltevia.weixue_rn.vp.user.homepage;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHotCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

public class HotCourseView extends FrameLayout {
    WxImageView courseImage;
    WxTextView courseName;
    WxTextView timeStart;
    WxTextView timeEnd;
    RecyclerView hotCourseRecycle;
    WxTextView courseDescriptionContent;

    RelativeLayout firstCourseLayout;
    /**
     * Used both as the grid's column count and as the list size for the "two items, no header"
     * layout.
     */
    private static final int LIST_SIZE2 = 2;
    /**
     * A list of exactly this size shows only the header card, with the grid hidden.
     */
    private static final int LIST_SIZE1 = 1;
    private EasyAdapter tagAdapter;
    private EasyAdapter mAdapter;

    public HotCourseView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HotCourseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HotCourseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Inflates the layout and binds the views, then sets up both adapters and their layout
     * managers. Both RecyclerViews are made non-focusable. The whole view starts hidden, and only
     * setHotCourseList with a non-empty list shows it.
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_hot_course_layout, this);
        courseImage = findViewById(R.id.course_image);
        courseName = findViewById(R.id.course_name);
        timeStart = findViewById(R.id.time_start);
        timeEnd = findViewById(R.id.time_end);
        firstCourseLayout = findViewById(R.id.first_course_layout);
        RecyclerView tagReycle = findViewById(R.id.tag_recycle);
        hotCourseRecycle = findViewById(R.id.hot_course_recycle);
        courseDescriptionContent = findViewById(R.id.course_description_content);

        tagReycle.setFocusable(false);
        hotCourseRecycle.setFocusable(false);

        initTagAdapter();
        initHotCourseAdapter();
        RecyclerViewUtils.initHorizotalRecyclerView(tagReycle, context);
        RecyclerViewUtils.InitGridRecyclerView(hotCourseRecycle, context, LIST_SIZE2);
        hotCourseRecycle.setAdapter(mAdapter);
        tagReycle.setAdapter(tagAdapter);
        courseDescriptionContent.setVisibility(GONE);
        setVisibility(GONE);
    }

    private void initTagAdapter() {
        tagAdapter = new EasyAdapter<HttpTagList, ViewHolder>(getContext(), R.layout.view_hot_course_tag_item) {
            @Override
            public void convert(ViewHolder holder, HttpTagList model, int position) {
                WxTextView tagName = holder.getView(R.id.tag_name);
                tagName.setText(model.getName());
            }
        };
    }

    private void initHotCourseAdapter() {
        mAdapter = new EasyAdapter<HttpHotCourseDetail, ViewHolder>(getContext(), R.layout.view_hot_course_item) {
            @Override
            public void convert(ViewHolder holder, HttpHotCourseDetail model, int position) {
                WxImageView courseImage = holder.getView(R.id.course_image);
                WxTextView courseName = holder.getView(R.id.course_title);
                courseImage.show(model.getImage());
                courseName.setBrandText(model.getType_str(), model.getTitle());
                // With exactly two items the grid holds the whole list, so position 0 is first
                // place. Otherwise the header shows item 0 and the grid starts at item 1. For five
                // items the grid holds items 1 to 4: position 0 gets the no.2 badge and positions
                // 1 to 3 get the no.3 badge.
                if (Pub.getListSize(HotCourseView.this.mList) == LIST_SIZE2) {
                    if (position == 0) {
                        ((ImageView) holder.getView(R.id.icon)).setImageResource(R.drawable.ic_a_no1_xh);
                    } else {
                        ((ImageView) holder.getView(R.id.icon)).setImageResource(R.drawable.ic_a_no2_xh);
                    }
                } else {
                    if (position == 0) {
                        ((ImageView) holder.getView(R.id.icon)).setImageResource(R.drawable.ic_a_no2_xh);
                    } else {
                        ((ImageView) holder.getView(R.id.icon)).setImageResource(R.drawable.ic_a_no3_xh);
                    }
                }
                // Builds a new HttpCourseDetail with only public_type, course_id and type copied
                // over, which is all the detail screen is given.
                holder.getConvertView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HttpCourseDetail bean = new HttpCourseDetail();
                        bean.setPublic_type(model.getPublic_type());
                        bean.setCourse_id(model.getCourse_id());
                        bean.setType(model.getType());
                        WxActivityUtil.goToCourseDetailActivity(getContext(), bean);
                    }
                });
            }
        };
    }

    /**
     * The last non-empty list passed to setHotCourseList. The grid adapter reads it in convert. An
     * empty or null input does not change it.
     */
    List<HttpHotCourseDetail> mList;

    /**
     * Hides the view first, so a null or empty list leaves the whole block gone. Only a list with
     * at least one element reaches the layout logic.
     */
    public void setHotCourseList(List<HttpHotCourseDetail> datas) {
        setVisibility(GONE);
        if (Pub.isListExists(datas)) {
            mList = datas;
            setVisibility(VISIBLE);
            hotCourseRecycle.setVisibility(VISIBLE);
            firstCourseLayout.setVisibility(VISIBLE);
            HttpHotCourseDetail courseDetail = datas.get(0);
            // A null first element skips the header fill, but the size-based layout below still
            // runs.
            if (courseDetail != null) {
                courseImage.show(courseDetail.getImage());
                courseName.setBrandText(courseDetail.getType_str(), courseDetail.getTitle());
                // Line courses (public_type "4", "5" or "6") hide the start and end times and show
                // a built description in their place. Other courses do the reverse.
                timeStart.setVisibility(isLineCourse(courseDetail) ? GONE : VISIBLE);
                timeEnd.setVisibility(isLineCourse(courseDetail) ? GONE : VISIBLE);
                courseDescriptionContent.setVisibility(isLineCourse(courseDetail) ? VISIBLE : GONE);
                // Both time texts are set even when they are hidden, so each bind leaves them
                // current.
                timeStart.setText(String.format("开课：%s", TimeUtils.getShortTime(courseDetail.getTime_start())));
                timeEnd.setText(String.format("结课：%s", TimeUtils.getShortTime(courseDetail.getTime_end())));
                if (isLineCourse(courseDetail)) {
                    // Builds the line-course description in pieces, each ending in a full-width
                    // comma. For example, intro "A", teacher "B", 12 students and a creation time
                    // give "A，讲师：B，永久回听，12人学习，" followed by the short time. An empty intro or
                    // teacher drops that piece.
                    StringBuilder builder = new StringBuilder();
                    if (Pub.isStringNotEmpty(courseDetail.getIntro())) {
                        builder.append(courseDetail.getIntro() + "，");
                    }
                    if (Pub.isStringNotEmpty(courseDetail.getTeacher_expand())) {
                        builder.append(String.format("讲师：%s，", courseDetail.getTeacher_expand()));
                    }
                    builder.append(String.format("永久回听，%s人学习", Pub.getInt(courseDetail.getStudent_num())));
                    if (Pub.isStringNotEmpty(courseDetail.getCreated_at())) {
                        builder.append(String.format("，%s", TimeUtils.getShortTime(courseDetail.getCreated_at())));
                    }
                    courseDescriptionContent.setText(builder.toString());
                }
                firstCourseLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HttpCourseDetail bean = new HttpCourseDetail();
                        bean.setType(courseDetail.getType());
                        bean.setCourse_id(courseDetail.getCourse_id());
                        bean.setPublic_type(courseDetail.getPublic_type());
                        WxActivityUtil.goToCourseDetailActivity(getContext(), bean);
                    }
                });

                // Tags are replaced when the first course has some. Otherwise the tag row is
                // emptied.
                if (Pub.isListExists(courseDetail.getTags())) {
                    tagAdapter.putList(courseDetail.getTags());
                } else {
                    tagAdapter.putList(new ArrayList<HttpTagList>());
                }
            }

            // One item shows only the header with the grid hidden. Two items hide the header and
            // put both into the grid. Three or more show item 0 in the header and the rest, from
            // getList, in the grid.
            if (Pub.getListSize(datas) == LIST_SIZE1) {
                hotCourseRecycle.setVisibility(GONE);
            } else if (Pub.getListSize(datas) == LIST_SIZE2) {
                firstCourseLayout.setVisibility(GONE);
                mAdapter.putList(datas);
            } else {
                mAdapter.putList(getList(datas));
            }
        }
    }

    /**
     * Returns a new list with every element except index 0, in order. For example, five items give
     * four, and a list of size 0 or 1 gives an empty list.
     */
    private List<HttpHotCourseDetail> getList(List<HttpHotCourseDetail> datas) {
        List<HttpHotCourseDetail> list = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (i > 0) {
                list.add(datas.get(i));
            }
        }
        return list;
    }

    /**
     * Matches public_type against the strings "4", "5" and "6". TextUtils.equals returns false for
     * a null public_type instead of throwing.
     */
    private boolean isLineCourse(HttpHotCourseDetail courseDetail) {
        return TextUtils.equals(courseDetail.getPublic_type(), "4") || TextUtils.equals(courseDetail.getPublic_type(), "5") || TextUtils.equals(courseDetail.getPublic_type(), "6");
    }
}
