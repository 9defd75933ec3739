/*
 * Shows a learning circle's ranking list, with one row per ranked user and a head block that
 * repeats the viewer's own row when allowed. The base list fragment inflates the header and item
 * layouts named here. The presenter fills the list, then calls setHeadView with the same data and
 * the viewer's rank, and setHeadView asks the presenter's showHead flag whether to show the block.
 * Badge images mark ranks one to three and text shows any other rank, in rows and head block
 * alike. Tapping a row or the head block opens OtherCircleActivity; the title's right icon starts
 * the share request, whose reply returns through setShareOption.
 */
package com.raltevia.weixue_rn.vp.learncircle.home;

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
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.other_circle.OtherCircleActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.List;

public class CLRankListFragment
        extends WxListQuickFragment<HttpLearningRank,CLRankListView,CLRankListPresenter> implements CLRankListView {

    /**
     * Circle id read from the learn_id bundle key; it is passed to OtherCircleActivity on every
     * tap.
     */
    private String                          learnId;
    /**
     * Built on the first setShareOption call and reused by each later call.
     */
    private ShareDialogFragment             mShareDialog;
    /**head*/
    private ImageView                       ivBg;
    /**
     * Shown and hidden together with ivBg, following the presenter's showHead flag.
     */
    private View                            mViewDivide;
    /**
     * Container of the own-rank block; it starts hidden and becomes visible only when setHeadView
     * finds the viewer's entry.
     */
    LinearLayout                            layout_out;
    ImageView                               iv_column_1;
    WxTextView                              tv_column_1;
    LinearLayout                            layout_info1;
    WxUserHeadView                          user_head;
    WxTextView                              has_learning_num;
    WxTextView                              user_name;
    private TextView                        tv_job;
    private TextView                        tv_company;
    //个人的排名
    int                                     self_ranking;
    /**
     * Entry at index self_ranking - 1 of the last non-empty list, or null when that index falls
     * outside it.
     */
    HttpLearningRank                        myInfo;

    /**
     * The right title icon, made visible in init, only asks the presenter for share data; the
     * dialog opens later in setShareOption.
     */
    @Override
    protected void onRightMenuClick(View v) {
        super.onRightMenuClick(v);
        getPresenter().share();
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        learnId = getParamsString("learn_id");
    }

    /**
     * Inflated with no parent; execHeadView looks up its children afterwards.
     */
    @Override
    protected View setHeadView() {
        return View.inflate(getContext(), R.layout.head_layout_cl_ranklist, null);
    }

    @Override
    public CLRankListPresenter createPresenter() {
        return new CLRankListPresenter();
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.item_cl_rank_list;
    }

    @Override
    public String setAppTitle() {
        return "排行榜";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_refresh_nocontain_hastitle;
    }

    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    /**
     * Styles the title bar: share icon on the right, left back icon, white title text on a green
     * bar.
     */
    @Override
    protected void init() {
        super.init();
        mTitleLayout.getIvRightComplete().setVisibility(View.VISIBLE);
        mTitleLayout.getIvRightComplete().setImageResource(R.drawable.ic_back_share_ac_b_xh);
        mTitleLayout.getIvLeft().setImageResource(R.drawable.ic_back_fc_ac_xh);
        mTitleLayout.setTitleTextColor(Color.parseColor("#ffffff"));
        mTitleLayout.setTitlelineVisiable();
        mTitleLayout.setBackgroundColor(Color.parseColor("#65C095"));
    }

    /**
     * Binds the header children once after inflation. The own-rank block is hidden here so nothing
     * shows before setHeadView decides.
     */
    @Override
    protected void execHeadView() {
        super.execHeadView();
        ivBg = (ImageView) domHeadView(R.id.iv_bg);
        mViewDivide = domHeadView(R.id.view_divide);
        layout_out = (LinearLayout) domHeadView(R.id.layout_out);
        iv_column_1 = (ImageView) domHeadView(R.id.iv_column_1);
        tv_column_1 = (WxTextView) domHeadView(R.id.tv_column_1);
        layout_info1 = (LinearLayout) domHeadView(R.id.layout_info1);
        user_head = (WxUserHeadView) domHeadView(R.id.user_head);
        has_learning_num = (WxTextView) domHeadView(R.id.has_learning_num);
        user_name = (WxTextView) domHeadView(R.id.user_name);
        tv_job = (TextView) domHeadView(R.id.tv_job);
        tv_company = (TextView) domHeadView(R.id.tv_company);
        layout_out.setVisibility(View.GONE);
        layout_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the circle page for the customer id held in Config, not for a list entry.
                OtherCircleActivity.show(getContext(),learnId,Config.getCustomer_id());
            }
        });
    }

    /**
     * Fills one ranking row. The incoming i is one above the zero-based rank, so i=1 becomes 0 and
     * gets the first-place badge, while i=7 becomes 6 and shows the text 7.
     */
    @Override
    protected void doConvert(BaseViewHolder holder, HttpLearningRank model, int i) {
        //从1开始记排名
        i--;
        // Each row resets both rank views and the info block, because a reused row may still be in
        // the text state left by a lower rank.
        holder.getView(R.id.iv_column_1).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_column_1).setVisibility(View.GONE);
        holder.getView(R.id.layout_info1).setVisibility(View.VISIBLE);
        if (i == 0){
            ((ImageView)holder.getView(R.id.iv_column_1)).setImageResource(R.drawable.ic_top_no1_xh);
        }else if (i == 1){
            ((ImageView)holder.getView(R.id.iv_column_1)).setImageResource(R.drawable.ic_top_no2_xh);
        }else if (i == 2){
            ((ImageView)holder.getView(R.id.iv_column_1)).setImageResource(R.drawable.ic_top_no3_xh);
        }else{
            // Ranks from four on swap the badge for a number; i+1 restores the one-based value.
            holder.getView(R.id.tv_column_1).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_column_1).setVisibility(View.GONE);
            ((WxTextView)holder.getView(R.id.tv_column_1)).setText((i+1)+"");

        }
        ((WxUserHeadView)holder.getView(R.id.user_head)).show(model.getNickname(),model.getAvatar());
        ((WxTextView)holder.getView(R.id.has_learning_num)).setText(model.getCourse_num());
        ((WxTextView)holder.getView(R.id.user_name)).setText(Pub.isStringNotEmpty(model.getNickname()) ? model.getNickname() : "");

        TextView            tv_job;
        TextView            tv_company;
        tv_job = ((TextView)holder.getView(R.id.tv_job));
        tv_company = ((TextView)holder.getView(R.id.tv_company));

        // Job and company hide when empty, so a row without them leaves no blank line.
        tv_job.setVisibility(Pub.isStringEmpty(model.getJob()) ? View.GONE : View.VISIBLE);
        tv_job.setText(model.getJob());

        tv_company.setVisibility(Pub.isStringEmpty(model.getCompany()) ? View.GONE : View.VISIBLE);
        tv_company.setText(model.getCompany());

        // Each row opens the circle page of that row's own customer id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherCircleActivity.show(getContext(),learnId,model.getCustomer_id());
            }
        });
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().getRole();
    }

    /**
     * Called by the presenter right after setList, with the same list and the viewer's rank. When
     * showHead is false the block, divider and background all hide. When it is true but the list
     * is empty or the rank falls outside it, only the own-rank block hides.
     */
    @Override
    public void setHeadView(List<HttpLearningRank> data,int self_ranking) {
        this.self_ranking = self_ranking;
        if (getPresenter().showHead()) {
            mViewDivide.setVisibility(View.VISIBLE);
            ivBg.setVisibility(View.VISIBLE);
            if (!Pub.isListExists(data)) {
                layout_out.setVisibility(View.GONE);
                return;
            }
            // This loop runs at most once and only reads data[self_ranking - 1], so rank 3 reads
            // data.get(2). A rank above data.size(), or of 0 or less, leaves
            // myInfo null.
            myInfo = null;
            for (int i = 0; i < data.size(); i++) {
                int index = self_ranking - 1;
                if (index >= 0 && index < data.size()){
                    myInfo = data.get(index);
                }
                break;
            }
            if (myInfo == null) {
                layout_out.setVisibility(View.GONE);
                return;
            }
            layout_out.setVisibility(View.VISIBLE);
            // The rank is used as given, unlike doConvert's decremented index. A rank of 2 gets
            // the second-place badge, and a rank of 12 shows the text 12.
            int i = self_ranking;
            {
                iv_column_1.setVisibility(View.VISIBLE);
                tv_column_1.setVisibility(View.GONE);
                layout_info1.setVisibility(View.VISIBLE);
                if (i == 1){
                    iv_column_1.setImageResource(R.drawable.ic_top_no1_xh);
                }else if (i == 2){
                    iv_column_1.setImageResource(R.drawable.ic_top_no2_xh);
                }else if (i == 3){
                    iv_column_1.setImageResource(R.drawable.ic_top_no3_xh);
                }else{
                    tv_column_1.setVisibility(View.VISIBLE);
                    iv_column_1.setVisibility(View.GONE);
                    tv_column_1.setText((i)+"");

                }
                user_head.show(myInfo.getNickname(),myInfo.getAvatar());
                has_learning_num.setText(myInfo.getCourse_num());
                user_name.setText(Pub.isStringNotEmpty(myInfo.getNickname()) ? myInfo.getNickname() : "");
                // Same empty-text rule as the rows, so the head block matches its list row.
                tv_job.setVisibility(Pub.isStringEmpty(myInfo.getJob()) ? View.GONE : View.VISIBLE);
                tv_job.setText(myInfo.getJob());
                tv_company.setVisibility(Pub.isStringEmpty(myInfo.getCompany()) ? View.GONE : View.VISIBLE);
                tv_company.setText(myInfo.getCompany());
            }
        } else {
            // The header background hides too, leaving only the list.
            layout_out.setVisibility(View.GONE);
            mViewDivide.setVisibility(View.GONE);
            ivBg.setVisibility(View.GONE);
        }
    }

    /**
     * The first call builds the dialog from the title, the image and a link path with learnId
     * filled in. Later calls show that same dialog, so their arguments are not applied.
     */
    @Override
    public void setShareOption(String title, String image, String learnId) {
        if(mShareDialog == null){
            String desc = String.format("点击查看您的排名");
            mShareDialog = ShareDialogFragment.getInstance("排行榜--"+title,desc,image,String.format("/user/learing-circle/home?learnId=%s",learnId));
        }
        mShareDialog.show(getFragmentManagerDelegate().fragmentManager, this.getClass().getSimpleName());
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }
}
