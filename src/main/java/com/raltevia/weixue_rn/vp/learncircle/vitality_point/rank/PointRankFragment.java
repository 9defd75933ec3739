/*
 * Shows a learning circle's leaderboard as a list, with a header card for the current user. The
 * presenter fetches the ranking, then calls setList for the rows and setHeadView with the same
 * list and the user's rank. doConvert draws each row with a medal for the top three and a number
 * for the rest. setHeadView picks the user's own entry out of that list by rank and fills the
 * header card the same way. Row and card clicks open OtherCircleActivity with the circle id read
 * in getParamsFromBundle, and the title bar's right icon asks the presenter to share.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.rank;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpLearningRank;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.other_circle.OtherCircleActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.List;

public class PointRankFragment extends WxListQuickFragment<HttpLearningRank, PointRankView, PointRankPresenter> implements PointRankView {
    /**
     * Header views bound in execHeadView and filled by setHeadView; they stay null until
     * execHeadView has run.
     */
    private ImageView ivBg;

    private View mViewDivide;
    LinearLayout layout_out;
    ImageView iv_column_1;
    WxTextView tv_column_1;
    LinearLayout layout_info1;
    WxUserHeadView user_head;
    WxTextView has_learning_num;
    WxTextView user_name;
    private TextView tv_job;
    private TextView tv_company;
    /**
     * Circle id read from the bundle and passed to OtherCircleActivity by every row click and the
     * header card click.
     */
    private String learnId;
    /**
     * The current user's entry, taken from the ranked list by self_ranking; it is reset to null on
     * each header update, so an entry from an earlier list is never shown.
     */
    private HttpLearningRank myInfo;
    /**
     * The current user's 1-based rank as last passed to setHeadView.
     */
    private int self_ranking;

    public static PointRankFragment getInstance() {
        return new PointRankFragment();
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        isUserControl=true;
        return new BaseQuickControl.Builder().setHeadViewId(R.layout.head_point_rank).setLayoutResId(R.layout.recyclerview_refresh_nocontain_notitle).setItemResourceId(R.layout.item_point_rank);
    }

    @Override
    public PointRankPresenter createPresenter() {
        return new PointRankPresenter();
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

    /**
     * 自定义HeadView
     */
    @Override
    protected View setHeadView() {
        return View.inflate(getContext(), R.layout.head_layout_cl_ranklist, null);
    }

    /**
     * 从上个界面得到的东西
     */
    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // The click handlers in execHeadView and doConvert read this field when clicked, not when
        // bound.
        learnId = getParamsString("learn_id");
    }

    @Override
    protected void init() {
        super.init();
        // Shows the right-hand title icon as a share button; its clicks arrive in
        // onRightMenuClick.
        mTitleLayout.getIvRightComplete().setVisibility(View.VISIBLE);
        mTitleLayout.getIvRightComplete().setImageResource(R.drawable.ic_back_share_ac_b_xh);
        mTitleLayout.getIvLeft().setImageResource(R.drawable.ic_back_fc_ac_xh);
        mTitleLayout.setTitleTextColor(Color.parseColor("#ffffff"));
        mTitleLayout.setTitlelineVisiable();
        mTitleLayout.setBackgroundColor(Color.parseColor("#65C095"));
    }

    @Override
    protected void onRightMenuClick(View v) {
        super.onRightMenuClick(v);
        getPresenter().share();
    }

    /**
     *
     * 初始化HeadView中的控件
     */
    @Override
    protected void execHeadView() {
        super.execHeadView();

        ivBg = domHeadView(R.id.iv_bg);
        mViewDivide = domHeadView(R.id.view_divide);
        layout_out = domHeadView(R.id.layout_out);
        iv_column_1 = domHeadView(R.id.iv_column_1);
        tv_column_1 = domHeadView(R.id.tv_column_1);
        layout_info1 = domHeadView(R.id.layout_info1);
        user_head = domHeadView(R.id.user_head);
        has_learning_num = domHeadView(R.id.has_learning_num);
        user_name = domHeadView(R.id.user_name);
        tv_job = domHeadView(R.id.tv_job);
        tv_company = domHeadView(R.id.tv_company);

        // The card stays hidden until setHeadView finds the user's own entry in the list.
        layout_out.setVisibility(View.GONE);
        layout_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the circle page for the current user by Config's customer id, while rows
                // pass the customer id of their own item.
                OtherCircleActivity.show(getContext(), learnId, Config.getCustomer_id());
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

    }

    @Override
    public String setAppTitle() {
        return "排行榜";
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.item_cl_rank_list;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_refresh_nocontain_hastitle;
    }

    @Override
    protected boolean setLoadEnable() {
        // Returns false to turn off load-more for this list.
        return false;
    }

    @Override
    protected void doConvert(BaseViewHolder helper, HttpLearningRank item, int position) {
        // Shifts the incoming position down by one before choosing the rank badge: position 1
        // becomes 0 and gets the first medal, and position 4 becomes 3 and shows the text 4.
        position = position - 1;
        // Resets badge and info visibility on every bind, because a recycled row may still show
        // the text badge and hidden image left by a row ranked fourth or lower.
        helper.getView(R.id.iv_column_1).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_column_1).setVisibility(View.GONE);
        helper.getView(R.id.layout_info1).setVisibility(View.VISIBLE);
        if (position == 0) {
            ((ImageView) helper.getView(R.id.iv_column_1)).setImageResource(R.drawable.ic_top_no1_xh);
        } else if (position == 1) {
            ((ImageView) helper.getView(R.id.iv_column_1)).setImageResource(R.drawable.ic_top_no2_xh);
        } else if (position == 2) {
            ((ImageView) helper.getView(R.id.iv_column_1)).setImageResource(R.drawable.ic_top_no3_xh);
        } else {
            ((WxTextView) helper.getView(R.id.tv_column_1)).setVisibility(View.VISIBLE);
            ((ImageView) helper.getView(R.id.iv_column_1)).setVisibility(View.GONE);
            ((WxTextView) helper.getView(R.id.tv_column_1)).setText(String.valueOf(position + 1));
        }

        ((WxUserHeadView) helper.getView(R.id.user_head)).show(item.getNickname(), item.getAvatar());
        ((WxTextView) helper.getView(R.id.has_learning_num)).setText(item.getCourse_num());
        ((WxTextView) helper.getView(R.id.user_name)).setText(Pub.isStringNotEmpty(item.getNickname()) ? item.getNickname() : "");
        TextView tvJob = helper.getView(R.id.tv_job);
        TextView tvCompany = helper.getView(R.id.tv_company);
        // Job and company lines are hidden when empty, so a missing value leaves no blank line;
        // the text is still set either way.
        tvJob.setVisibility(Pub.isStringEmpty(item.getJob()) ? View.GONE : View.VISIBLE);
        tvJob.setText(item.getJob());
        tvCompany.setVisibility(Pub.isStringEmpty(item.getCompany()) ? View.GONE : View.VISIBLE);
        tvCompany.setText(item.getCompany());
        // Each bind replaces the click listener, so a recycled row opens the profile of the item
        // it now shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherCircleActivity.show(getContext(), learnId, item.getCustomer_id());
            }
        });
    }

    /**
     * 头部
     * @param list
     * @param self_ranking
     */
    @Override
    public void setHeadView(List<HttpLearningRank> list, int self_ranking) {
        // Reads fields bound in execHeadView, so it must not run before them; self_ranking is
        // 1-based and matches the number shown in the badge.
        this.self_ranking = self_ranking;
        if(getPresenter().showHead()){
            mViewDivide.setVisibility(View.VISIBLE);
            ivBg.setVisibility(View.VISIBLE);
            if (!Pub.isListExists(list)) {
                layout_out.setVisibility(View.GONE);
                return;
            }
            myInfo = null;
            // Bounds check on the 1-based rank: with a list of 10, rank 5 reads index 4, while
            // rank 0 or 11 leaves myInfo null and hides the card.
            if (this.self_ranking - 1 >= 0 && this.self_ranking - 1 < list.size()) {
                myInfo = list.get(this.self_ranking - 1);
            }
            if (myInfo == null) {
                layout_out.setVisibility(View.GONE);
                return;
            }
            layout_out.setVisibility(View.VISIBLE);

            iv_column_1.setVisibility(View.VISIBLE);
            tv_column_1.setVisibility(View.GONE);
            layout_info1.setVisibility(View.VISIBLE);
            // Unlike doConvert, the rank is used as is because it is already 1-based: ranks 1 to 3
            // get medals, and rank 7 shows the text 7.
            if (self_ranking == 1) {
                iv_column_1.setImageResource(R.drawable.ic_top_no1_xh);
            } else if (self_ranking == 2) {
                iv_column_1.setImageResource(R.drawable.ic_top_no2_xh);
            } else if (self_ranking == 3) {
                iv_column_1.setImageResource(R.drawable.ic_top_no3_xh);
            } else {
                tv_column_1.setVisibility(View.VISIBLE);
                iv_column_1.setVisibility(View.GONE);
                tv_column_1.setText(String.valueOf(self_ranking));
            }

            user_head.show(myInfo.getNickname(), myInfo.getAvatar());
            has_learning_num.setText(myInfo.getCourse_num());
            user_name.setText(Pub.isStringNotEmpty(myInfo.getNickname()) ? myInfo.getNickname() : "");
            tv_job.setVisibility(Pub.isStringEmpty(myInfo.getJob()) ? View.GONE : View.VISIBLE);
            tv_job.setText(myInfo.getJob());
            tv_company.setVisibility(Pub.isStringEmpty(myInfo.getCompany()) ? View.GONE : View.VISIBLE);
            tv_company.setText(myInfo.getCompany());
        }else {
            // When showHead is false, the card, the divider and the background are all hidden.
            layout_out.setVisibility(View.GONE);
            mViewDivide.setVisibility(View.GONE);
            ivBg.setVisibility(View.GONE);
        }
    }

    private ShareDialogFragment mShareDialog;

    @Override
    public void setShareOption(String learnTitle, String learnImage, String learnId) {
        // The dialog is built only once, so later calls reuse the title, image and link from the
        // first call.
        if (mShareDialog == null) {
            String desc = String.format("点击查看您的排名");
            // The link puts learnId into the path's query string, and the title is prefixed with
            // the leaderboard label.
            mShareDialog = ShareDialogFragment.getInstance("排行榜--" + learnTitle, desc, learnImage, String.format("/user/learing-circle/home?learnId=%s", learnId));
        }
        mShareDialog.show(getFragmentManagerDelegate().fragmentManager, getClass().getSimpleName());
    }

}
