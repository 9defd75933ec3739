/*
 * Home-page ranking card that lists up to five course entries and styles itself for one of two
 * board types. setBillboardData is the entry point. It stores the list and viewType, hides the
 * card unless more than four entries arrive, and swaps the title and backgrounds. Row binding and
 * the see-all click both read the viewType and billData fields when they run, so they follow the
 * latest setBillboardData call. For display, type 1 selects the learning board and any other value
 * the rating board.
 */
package com.raltevia.weixue_rn.vp.user.homepage.newhomepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpCourseLearningChart;
import com.raltevia.weixue_rn.vp.base.h5.RankWebViewActivity;
import com.raltevia.weixue_rn.wxui.userhead.RatioCornerImageView;

import java.util.List;

public class BillboardView extends LinearLayout {

    private RatioCornerImageView courseImage;
    private LinearLayout shadowLayout;
    private RelativeLayout topImage;
    private TextView billboardName;
    private ImageView ivTag;
    private RecyclerView mRecyclerView;
    private EasyAdapter mAdapter;
    /**
     * Last list given to setBillboardData; the see-all click needs it to be non-empty.
     */
    private List<HttpCourseLearningChart> billData;
    /**
     * Stays 0 until setBillboardData runs, so see-all does nothing before data arrives.
     */
    private int viewType;
    private TextView seeAll;

    public BillboardView(Context context) {
        super(context);
        initView(context);
    }

    public BillboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BillboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        // Inflates into this view, so the findViewById calls below find the layout's children.
        inflate(context, R.layout.view_billboard, BillboardView.this);
        courseImage = findViewById(R.id.course_image);
        shadowLayout = findViewById(R.id.shadow_root);
        topImage = findViewById(R.id.top_image);
        billboardName = findViewById(R.id.billboard_name);
        ivTag = findViewById(R.id.iv_tag);
        mRecyclerView = findViewById(R.id.recycle_view);
        seeAll = findViewById(R.id.see_all);
        RecyclerViewUtils.initRecyclerView(mRecyclerView, context);
        // Turning off focus and nested scrolling lets the list scroll with its parent rather than
        // on its own.
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        initAdapter(context);
        mRecyclerView.setAdapter(mAdapter);

        seeAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a rank page only for type 1 or 2 with a non-empty list; any other type, or
                // empty data, ignores the tap.
                if (viewType == 1 && Pub.isListExists(billData)){
                    RankWebViewActivity.showLearningRank(getContext());
                }else if (viewType == 2 && Pub.isListExists(billData)){
                    RankWebViewActivity.showCourseRank(getContext());
                }
            }
        });
    }

    private void initAdapter(final Context context) {
        mAdapter = new EasyAdapter<HttpCourseLearningChart, ViewHolder>(context, R.layout.view_billboard_item2) {
            @Override
            public void convert(ViewHolder viewHolder, HttpCourseLearningChart model, int position) {
                // Type 1 shows only the learner count on the left; other types show the
                // participant count and the score.
                if (viewType == 1){
                    ((TextView) viewHolder.getView(R.id.bottom_left_label)).setVisibility(View.VISIBLE);
                    ((TextView) viewHolder.getView(R.id.bottom_right_label)).setVisibility(View.GONE);
                    ((TextView) viewHolder.getView(R.id.bottom_left_label)).setText("共" + model.getLearning_num() + "人");
                }else {
                    ((TextView) viewHolder.getView(R.id.bottom_left_label)).setVisibility(View.VISIBLE);
                    ((TextView) viewHolder.getView(R.id.bottom_right_label)).setVisibility(View.VISIBLE);
                    ((TextView) viewHolder.getView(R.id.bottom_left_label)).setText(model.getScore_num() + "人参与");
                    ((TextView) viewHolder.getView(R.id.bottom_right_label)).setText(model.getScore() + "分");
                }
                // The first three positions get their own rank backgrounds; others are cleared
                // with 0, so a reused holder does not keep an old one.
                if (position == 0) {
                    ((TextView) viewHolder.getView(R.id.rank_label)).setBackgroundResource(R.drawable.rank_label_bg_1);
                } else if (position == 1) {
                    ((TextView) viewHolder.getView(R.id.rank_label)).setBackgroundResource(R.drawable.rank_label_bg_2);
                } else if (position == 2) {
                    ((TextView) viewHolder.getView(R.id.rank_label)).setBackgroundResource(R.drawable.rank_label_bg_3);
                } else {
                    ((TextView) viewHolder.getView(R.id.rank_label)).setBackgroundResource(0);
                }
                // Loads the thumbnail with a corner radius of 4 and a placeholder while loading.
                GlideHelps.showImageRadiusHold(model.getThumb(), (ImageView) viewHolder.getView(R.id.course_image), R.drawable.loading_1080_xh, 4);
                ((TextView) viewHolder.getView(R.id.rank_label)).setText("第" + (position + 1) + "名");
                ((TextView) viewHolder.getView(R.id.course_name)).setText(model.getTitle());
                ((LinearLayout) viewHolder.getView(R.id.content_item)).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the course id is set on the detail object passed to the course
                        // screen.
                        HttpCourseDetail activityDetailObj = new HttpCourseDetail();
                        activityDetailObj.setCourse_id(model.getCourse_id());
                        WxActivityUtil.goToCourseDetailActivity(context, activityDetailObj);
                    }
                });
            }
        };
    }


    public void setBillboardData(int viewType, List<HttpCourseLearningChart> billData) {
        this.billData = billData;
        // Fewer than five entries hide the whole card.
        boolean isShow = Pub.getListSize(billData) > 4;
        setVisibility(isShow ? View.VISIBLE : View.GONE);

        // More than five entries are cut to the first five; five or fewer are shown in full.
        // subList is backed by billData.
        mAdapter.putList(Pub.getListSize(billData)>5?billData.subList(0, 5):billData);

        this.viewType = viewType;
        // Type 1 picks the learning title and blue images; any other value picks the rating set.
        billboardName.setText(viewType == 1 ? "课程学习榜单" : "课程好评榜单");
        topImage.setBackgroundResource(viewType == 1 ? R.drawable.ic_bangdan_blue : R.drawable.ic_bangdan_zo);
        shadowLayout.setBackgroundResource(viewType == 1 ? R.drawable.back_official_activity_color_5b84a4 : R.drawable.back_official_activity_color_9f8167);
        ivTag.setBackgroundResource(viewType == 1 ? R.drawable.ic_home_ckhp : R.drawable.ic_home_kcbd);

        if (Pub.getListSize(billData) > 4){
            HttpCourseLearningChart data = billData.get(0);
        }
    }

}
