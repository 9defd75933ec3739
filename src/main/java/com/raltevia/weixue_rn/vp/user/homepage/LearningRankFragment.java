/*
 * Shows a learning leaderboard as a list with a header row for the current user's own rank.
 * WxListFragment drives loading through LearningRankPresenter and calls doConvert for each row.
 * execHeadView binds the header's child views, and setHeadView fills them in later. The first
 * non-null user record is kept in myInfo, and once it is stored, later setHeadView calls change
 * nothing. The load switch in the base list is turned off.
 */
package com.raltevia.weixue_rn.vp.user.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpLearningRank;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public class LearningRankFragment extends WxListFragment<HttpLearningRank, LearningRankView, LearningRankPresenter> implements LearningRankView {


    ImageView iv_column_1;
    WxTextView tv_column_1;
    LinearLayout layout_info1;
    LinearLayout layout_info2;
    WxUserHeadView user_head;
    WxTextView learning_num;
    WxTextView learning_hours;
    WxTextView user_name;
    LinearLayout layout_out;

    /**
     * The current user's rank record. setHeadView stores the first non-null one and then refuses
     * further updates.
     */
    HttpLearningRank myInfo;

    /**
     * Attaches an empty arguments bundle, so the fragment needs no arguments to start.
     */
    public static LearningRankFragment newInstance() {

        Bundle args = new Bundle();

        LearningRankFragment fragment = new LearningRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View setHeadView() {
        return View.inflate(getContext(), R.layout.head_layout_learning_rank, null);
    }

    /**
     * Each bind resets the row: badge image shown, number text hidden, first info block hidden,
     * second shown. Recycled rows therefore do not keep the numeric style from an earlier
     * position.
     */
    @Override
    protected void doConvert(ViewHolder holder, HttpLearningRank data, int position) {
        ((ImageView) holder.getView(R.id.iv_column_1)).setVisibility(View.VISIBLE);
        ((WxTextView) holder.getView(R.id.tv_column_1)).setVisibility(View.GONE);
        holder.getView(R.id.layout_info1).setVisibility(View.GONE);
        holder.getView(R.id.layout_info2).setVisibility(View.VISIBLE);

        // Positions 0 to 2 get the top-three badge images. Later rows show a 1-based number
        // instead, so position 3 shows "4".
        if (position == 0) {
            ((ImageView) holder.getView(R.id.iv_column_1)).setImageResource(R.drawable.ic_top_no1_xh);
        } else if (position == 1) {
            ((ImageView) holder.getView(R.id.iv_column_1)).setImageResource(R.drawable.ic_top_no2_xh);
        } else if (position == 2) {
            ((ImageView) holder.getView(R.id.iv_column_1)).setImageResource(R.drawable.ic_top_no3_xh);
        } else {
            ((WxTextView) holder.getView(R.id.tv_column_1)).setVisibility(View.VISIBLE);
            ((ImageView) holder.getView(R.id.iv_column_1)).setVisibility(View.GONE);
            ((WxTextView) holder.getView(R.id.tv_column_1)).setText(String.valueOf(position + 1));
        }

        ((WxUserHeadView) holder.getView(R.id.user_head)).show(data.getNickname(), data.getAvatar());
        ((WxTextView) holder.getView(R.id.learning_num)).setText(String.format("已学完%s门", data.getNum()));
        ((WxTextView) holder.getView(R.id.learning_hours)).setText(String.format("累计%s学时", data.getLeaning_hours()));
        ((WxTextView) holder.getView(R.id.user_name)).setText(Pub.isStringNotEmpty(data.getNickname()) ? data.getNickname() : "");


        // Opens the study chart screen for the student of this row.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.toStudyChartsActivity(getContext(),data.getStudent_id());
            }
        });

    }

    @Override
    public LearningRankPresenter createPresenter() {
        return new LearningRankPresenter();
    }

    /**
     * Calls the base class first, then looks up each header child through domHeadView. setHeadView
     * writes to these fields, so they must be bound before it runs.
     */
    @Override
    protected void execHeadView() {
        super.execHeadView();
        layout_out = ((LinearLayout) domHeadView(R.id.layout_out));
        iv_column_1 = ((ImageView) domHeadView(R.id.iv_column_1));
        tv_column_1 = ((WxTextView) domHeadView(R.id.tv_column_1));
        layout_info1 = ((LinearLayout) domHeadView(R.id.layout_info1));
        layout_info2 = ((LinearLayout) domHeadView(R.id.layout_info2));
        user_head = ((WxUserHeadView) domHeadView(R.id.user_head));
        learning_num = ((WxTextView) domHeadView(R.id.learning_num));
        learning_hours = ((WxTextView) domHeadView(R.id.learning_hours));
        user_name = ((WxTextView) domHeadView(R.id.user_name));
    }

    @Override
    public void setHeadView(HttpLearningRank myInfo) {
        // Once a record has been stored, the header is not redrawn, even for a newer record.
        if (this.myInfo != null) return;
        if (myInfo != null) {
            this.myInfo = myInfo;
        }
        layout_out.setVisibility(View.VISIBLE);
        iv_column_1.setVisibility(View.VISIBLE);
        tv_column_1.setVisibility(View.GONE);
        layout_info1.setVisibility(View.GONE);
        layout_info2.setVisibility(View.VISIBLE);

        // The header uses the server rank, not a list position: ranks 1 to 3 get badges and others
        // show text. A rank above 100 shows "99+", so 150 gives "99+" and 100 gives "100".
        if (Pub.getInt(this.myInfo.getRank()) == 1) {
            iv_column_1.setImageResource(R.drawable.ic_top_no1_xh);
        } else if (Pub.getInt(this.myInfo.getRank()) == 2) {
            iv_column_1.setImageResource(R.drawable.ic_top_no2_xh);
        } else if (Pub.getInt(this.myInfo.getRank()) == 3) {
            iv_column_1.setImageResource(R.drawable.ic_top_no3_xh);
        } else {
            tv_column_1.setVisibility(View.VISIBLE);
            iv_column_1.setVisibility(View.GONE);
            tv_column_1.setText(Pub.getInt(this.myInfo.getRank()) > 100 ? "99+" : this.myInfo.getRank());
        }

        user_head.show(this.myInfo.getNickname(), this.myInfo.getAvatar());
        learning_num.setText(String.format("已学完%s门", this.myInfo.getNum()));
        learning_hours.setText(String.format("累计%s学时", this.myInfo.getLeaning_hours()));
        // Above rank 100, the name gets the "(您未上榜)" suffix ("not on the board"), or shows that
        // text alone when there is no nickname.
        if (Pub.getInt(this.myInfo.getRank()) > 100) {
            user_name.setText(Pub.isStringNotEmpty(this.myInfo.getNickname()) ? String.format("%s(您未上榜)", this.myInfo.getNickname()) : "您未上榜");
        } else {
            user_name.setText(Pub.isStringNotEmpty(this.myInfo.getNickname()) ? this.myInfo.getNickname() : "");
        }

        // The header click reads the stored myInfo, which opens the chart screen for the current
        // user.
        layout_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.toStudyChartsActivity(getContext(),LearningRankFragment.this.myInfo.getStudent_id());
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }

    @Override
    public String setAppTitle() {
        return "学习排行榜";
    }

    /**
     * Returning false turns off the base list's load switch for this leaderboard.
     */
    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    /**
     * Rows and the header share the same id set (iv_column_1, layout_info2 and so on), so
     * doConvert and setHeadView set up the same kind of views.
     */
    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_employee_learning_ranking_list_item;
    }
}
