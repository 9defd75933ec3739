/*
 * Home-page card for the course learning ranking, showing three course rows. setBillboardData
 * stores the list and hides the card for fewer than four entries. It also sizes the shadow
 * container by the list length and puts the first three rows into the adapter. Its title and
 * images are fixed whatever viewType is passed. Tapping the header opens the ranking page with the
 * argument "1", and tapping a row opens that course's detail screen.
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
import com.raltevia.common.tool.ScreenUtils;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CourseRankItemModel;
import com.raltevia.weixue_rn.ui.ShadowLayout;
import com.raltevia.weixue_rn.vp.base.h5.RankWebViewActivity;
import com.raltevia.weixue_rn.wxui.userhead.RatioCornerImageView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CourseBillBoardView extends LinearLayout {

    private RatioCornerImageView courseImage;
    private LinearLayout shadowLayout;
    private RelativeLayout topImage;
    private TextView billboardName;
    private ImageView ivTag;
    private RecyclerView mRecyclerView;
    private EasyAdapter mAdapter;
    private List<CourseRankItemModel> billData;
    private int viewType;
    private TextView seeAll;
    /**
     * Public container whose width setBillboardData resets on each call.
     */
    public ShadowLayout mShadowLayout;

    public CourseBillBoardView(Context context) {
        super(context);
        initView(context);
    }

    public CourseBillBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CourseBillBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        inflate(context, R.layout.view_billboard2, CourseBillBoardView.this);
        mShadowLayout = findViewById(R.id.content_layout);
        courseImage = findViewById(R.id.course_image);
        shadowLayout = findViewById(R.id.shadow_root);
        topImage = findViewById(R.id.top_image);
        billboardName = findViewById(R.id.billboard_name);
        ivTag = findViewById(R.id.iv_tag);
        mRecyclerView = findViewById(R.id.recycle_view);
        seeAll = findViewById(R.id.see_all);
        RecyclerViewUtils.initRecyclerView(mRecyclerView, context);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        initAdapter(context);
        mRecyclerView.setAdapter(mAdapter);

        // The header tap opens the ranking page whether or not any data has been set.
        topImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                RankWebViewActivity.showBillBoardRank(getContext(),"1");
            }
        });
    }

    private void initAdapter(final Context context) {
        mAdapter = new EasyAdapter<CourseRankItemModel, ViewHolder>(context, R.layout.course_billboard_view_item) {
            @Override
            public void convert(ViewHolder viewHolder, CourseRankItemModel model, int position) {
                ((TextView) viewHolder.getView(R.id.bottom_left_label)).setText(model.getPlay_num() + "学习人次");
                // When the card is visible exactly three rows are put, so these three branches
                // cover every visible row.
                if (position == 0) {
                    ((TextView) viewHolder.getView(R.id.bottom_right_label)).setTextColor(getResources().getColor(R.color.rank1));
                    ((TextView) viewHolder.getView(R.id.bottom_left_label)).setTextColor(getResources().getColor(R.color.rank1));
                    ((ImageView) viewHolder.getView(R.id.rank_iv)).setBackgroundResource(R.drawable.top1);
                } else if (position == 1) {
                    ((TextView) viewHolder.getView(R.id.bottom_right_label)).setTextColor(getResources().getColor(R.color.rank2));
                    ((TextView) viewHolder.getView(R.id.bottom_left_label)).setTextColor(getResources().getColor(R.color.rank2));
                    ((ImageView) viewHolder.getView(R.id.rank_iv)).setBackgroundResource(R.drawable.top2);
                } else if (position == 2) {
                    ((TextView) viewHolder.getView(R.id.bottom_right_label)).setTextColor(getResources().getColor(R.color.rank3));
                    ((TextView) viewHolder.getView(R.id.bottom_left_label)).setTextColor(getResources().getColor(R.color.rank3));
                    ((ImageView) viewHolder.getView(R.id.rank_iv)).setBackgroundResource(R.drawable.top3);
                }
                GlideHelps.showImageRadiusHold(model.getImage(), (ImageView) viewHolder.getView(R.id.course_image), R.drawable.loading_1080_xh, 4);
                ((TextView) viewHolder.getView(R.id.course_name)).setText(model.getTitle());
                ((LinearLayout) viewHolder.getView(R.id.content_item)).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HttpCourseDetail activityDetailObj = new HttpCourseDetail();
                        activityDetailObj.setCourse_id(model.getCourse_id());
                        // The model's type is copied into both public_type and type of the detail
                        // object.
                        activityDetailObj.setPublic_type(model.getType());
                        activityDetailObj.setType(model.getType());
                        WxActivityUtil.goToCourseDetailActivity(context, activityDetailObj);
                    }
                });
            }
        };
    }


    public void setBillboardData(int viewType, List<CourseRankItemModel> billData) {
        this.billData = billData;
        // Four or more entries show the card; fewer hide it.
        boolean isShow = Pub.getListSize(billData) >= 4;
        setVisibility(isShow ? View.VISIBLE : View.GONE);
        // Three or more entries get a fixed 335dp width; fewer get the full screen width. The -2
        // height is WRAP_CONTENT. Because visibility needs four entries, the full-width branch
        // only applies to a hidden card.
        if (Pub.getListSize(billData) >= 3) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtil.dip2px(getContext(), 335), -2);
            mShadowLayout.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(getContext()), -2);
            mShadowLayout.setLayoutParams(layoutParams);
        }

        // Four or more entries are cut to the first three, as a view of billData; e.g. 10 entries
        // show indices 0–2. Shorter lists are put as they are, while the card is hidden.
        mAdapter.putList(Pub.getListSize(billData) >= 4 ? billData.subList(0, 3) : billData);

        this.viewType = viewType;
        // Title and images are fixed; the viewType stored above does not affect them.
        billboardName.setText("课程学习榜单");
        topImage.setBackgroundResource(R.drawable.course_title_bg);
        ivTag.setBackgroundResource(R.drawable.ic_course_bangdan);
        if (Pub.getListSize(billData) > 4) {
            CourseRankItemModel data = billData.get(0);
        }
    }

}
