/*
 * A home-page card that shows a staff learning leaderboard. It inflates its layout, wires a
 * RecyclerView to an adapter, and then waits for setBillboardData to supply rows. setBillboardData
 * pads the incoming list with placeholder entries and passes at most four rows to the adapter. The
 * adapter's convert method picks a rank badge and colour by row position, and uses the item's
 * isUser field to switch between a real-student layout and a placeholder layout. Tapping the
 * header opens the full ranking page; tapping a real student row opens that student's study chart.
 */
package com.raltevia.weixue_rn.vp.user.homepage.newhomepage;

import android.content.Context;
import android.text.TextUtils;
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
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.homepage.StaffRankModelItem;
import com.raltevia.weixue_rn.ui.ShadowLayout;
import com.raltevia.weixue_rn.vp.base.h5.RankWebViewActivity;
import com.raltevia.weixue_rn.wxui.userhead.RatioCornerImageView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.ArrayList;
import java.util.List;

public class StaffBillBoardView extends LinearLayout {

    private RatioCornerImageView courseImage;
    public ShadowLayout mShadowLayout;
    private LinearLayout shadowLayout;
    private RelativeLayout topImage;
    private TextView seeAll;
    private ImageView ivTag;

    private TextView billboardName;

    private RecyclerView mRecyclerView;
    private EasyAdapter mAdapter;

    private int viewType;


    public StaffBillBoardView(Context context) {
        super(context);
        initView(context);
    }

    public StaffBillBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StaffBillBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors call this, so the view is fully built however it is created. mAdapter
     * is created here, and setBillboardData uses it without a null check, so this must run first.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.view_billboard2, this);
        mShadowLayout = (ShadowLayout) findViewById(R.id.content_layout);
        courseImage = (RatioCornerImageView) findViewById(R.id.course_image);
        shadowLayout = (LinearLayout) findViewById(R.id.shadow_root);
        topImage = (RelativeLayout) findViewById(R.id.top_image);
        billboardName = (TextView) findViewById(R.id.billboard_name);
        ivTag = (ImageView) findViewById(R.id.iv_tag);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        seeAll = (TextView) findViewById(R.id.see_all);
        RecyclerViewUtils.initRecyclerView(mRecyclerView, context);
        // Focus and nested scrolling are turned off so the embedded list does not grab focus or
        // scroll on its own; it moves with its parent instead.
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        initAdapter(context);
        mRecyclerView.setAdapter(mAdapter);
        topImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                RankWebViewActivity.showBillBoardRank(getContext(),"0");
            }
        });
    }

    private void initAdapter(final Context context) {
        mAdapter = new EasyAdapter<StaffRankModelItem, ViewHolder>(context, R.layout.staff_billboard_view_item) {
            @Override
            public void convert(ViewHolder holder, final StaffRankModelItem model, final int position) {

                // Rows 0 to 2 each get their own badge drawable and number colour, and every later
                // row gets the rank4 badge with black1 text. Both properties are set in every
                // branch because the holder may be reused from another position.
                if (position == 0) {
                    ((ImageView) holder.getView(R.id.top)).setBackgroundResource(R.drawable.ic_user_rank2);
                    ((TextView) holder.getView(R.id.study_num)).setTextColor(StaffBillBoardView.this.getResources().getColor(R.color.rank1));
                } else if (position == 1) {
                    ((ImageView) holder.getView(R.id.top)).setBackgroundResource(R.drawable.ic_user_rank1);
                    ((TextView) holder.getView(R.id.study_num)).setTextColor(StaffBillBoardView.this.getResources().getColor(R.color.rank2));
                } else if (position == 2) {
                    ((ImageView) holder.getView(R.id.top)).setBackgroundResource(R.drawable.ic_user_rank3);
                    ((TextView) holder.getView(R.id.study_num)).setTextColor(StaffBillBoardView.this.getResources().getColor(R.color.rank3));
                } else {
                    ((ImageView) holder.getView(R.id.top)).setBackgroundResource(R.drawable.ic_user_rank4);
                    ((TextView) holder.getView(R.id.study_num)).setTextColor(StaffBillBoardView.this.getResources().getColor(R.color.black1));
                }
                // A non-empty isUser marks a placeholder row, since setBillboardData sets it to
                // "1". Only the non-user layout and its header image are shown for it.
                if (!TextUtils.isEmpty(model.getIsUser())) {
                    holder.getView(R.id.user_ll).setVisibility(GONE);
                    holder.getView(R.id.notuser_ll).setVisibility(View.VISIBLE);
                    ((WxUserHeadView) holder.getView(R.id.header)).setVisibility(GONE);
                    ((WxImageView) holder.getView(R.id.not_user_header)).setVisibility(View.VISIBLE);
                    // The listener is cleared because a recycled holder could still carry the
                    // click handler of a real student from an earlier bind.
                    holder.getView(R.id.content_item).setOnClickListener(null);
                } else {
                    // Real students show their name, department and three counts. The in-progress
                    // count is enrolled minus finished: for example, enroll "10" and finish "3"
                    // give "7学习中".
                    holder.getView(R.id.user_ll).setVisibility(View.VISIBLE);
                    holder.getView(R.id.notuser_ll).setVisibility(GONE);
                    ((WxImageView) holder.getView(R.id.not_user_header)).setVisibility(GONE);
                    ((WxUserHeadView) holder.getView(R.id.header)).setVisibility(VISIBLE);
                    ((WxUserHeadView) holder.getView(R.id.header)).show(model.getStudent_name(), model.getAvatar());
                    ((TextView) holder.getView(R.id.name)).setText(model.getStudent_name());
                    ((TextView) holder.getView(R.id.study_num)).setText(model.getFinish_num() + "已学");
                    ((TextView) holder.getView(R.id.baoming_num)).setText(model.getEnroll_num() + "报名");
                    ((TextView) holder.getView(R.id.studing_num)).setText(Pub.parseInt(model.getEnroll_num()) - Pub.parseInt(model.getFinish_num()) + "学习中");
                    ((TextView) holder.getView(R.id.position)).setText(model.getDepartment_name());
                    // The listener captures this row's model, so a tap opens the chart of the
                    // student shown at bind time.
                    holder.getView(R.id.content_item).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WxActivityUtil.toStudyChartsActivity(StaffBillBoardView.this.getContext(), model.getStudent_id());
                        }
                    });
                }
            }
        };
    }

    /**
     * Holds the padded list from the last setBillboardData call, including rows beyond the four
     * shown.
     */
    private List<StaffRankModelItem> billData;

    //设置数据
    public void setBillboardData(int viewType, List<StaffRankModelItem> list) {
        // One shared placeholder instance is added several times. It carries only an avatar path
        // and the isUser flag that switches convert to the placeholder layout.
        StaffRankModelItem model = new StaffRankModelItem();
        model.setAvatar("/img/9 d0f7a4b8f6056dd3c2429f6c8a3ca73.png");
        model.setIsUser("1");
        // A non-empty list gets four placeholders appended to the caller's own list object. An
        // empty or null list is replaced by a new list of five placeholders. For example, two real
        // rows become six, and the four shown are two students followed by two placeholders.
        if (Pub.isListExists(list)) {
            for (int i = 0; i < 4; i++) {
                list.add(model);
            }
        } else {
            list = new ArrayList<StaffRankModelItem>();
            for (int i = 0; i < 5; i++) {
                list.add(model);
            }
        }
        this.billData = list;
        // Only the first four rows reach the adapter. subList returns a view backed by the padded
        // list, not a copy.
        mAdapter.putList((Pub.getListSize(list) >= 4) ? list.subList(0, 4) : list);

        this.viewType = viewType;

        billboardName.setText("员工学习榜单");
        topImage.setBackgroundResource(R.drawable.staff_title_bg);
        ivTag.setBackgroundResource((R.drawable.ic_staff_bangdan));
    }
}
