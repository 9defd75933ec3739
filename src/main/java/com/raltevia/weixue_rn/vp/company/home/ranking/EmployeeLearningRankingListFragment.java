/*
 * Shows one page of the learning leaderboard as a paged list, with rows bound by doConvert from
 * HttpRankingModel items. The presenter supplies the data and filters, and setKeyWord forwards a
 * search term to it, which triggers a refresh. Tapping a row opens the study charts screen for
 * that row's student.
 */
package com.raltevia.weixue_rn.vp.company.home.ranking;

import android.view.View;
import android.widget.ImageView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpRankingModel;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public class EmployeeLearningRankingListFragment extends WxListFragment<HttpRankingModel, EmployeeLearningRankingListView, EmployeeLearningRankingListPresenter> implements EmployeeLearningRankingListView {
    /**
     * The rank column shows a medal image at positions 0 to 2 and the text i + 1 at later ones, so
     * index 3 shows 4. Both views are reset first because a recycled holder may still carry the
     * other state. The counts get a 门 suffix, and the name falls back to an empty string.
     */
    @Override
    protected void doConvert(ViewHolder holder, HttpRankingModel model, int i) {
        ((ImageView) holder.getView(R.id.iv_column_1)).setVisibility(View.VISIBLE);
        ((WxTextView) holder.getView(R.id.tv_column_1)).setVisibility(View.GONE);
        if (i == 0) {
            ((ImageView) holder.getView(R.id.iv_column_1)).setImageResource(R.drawable.ic_top_no1_xh);
        } else if (i == 1) {
            ((ImageView) holder.getView(R.id.iv_column_1)).setImageResource(R.drawable.ic_top_no2_xh);
        } else if (i == 2) {
            ((ImageView) holder.getView(R.id.iv_column_1)).setImageResource(R.drawable.ic_top_no3_xh);
        } else {
            ((WxTextView) holder.getView(R.id.tv_column_1)).setVisibility(View.VISIBLE);
            ((ImageView) holder.getView(R.id.iv_column_1)).setVisibility(View.GONE);
            ((WxTextView) holder.getView(R.id.tv_column_1)).setText(String.valueOf(i + 1));
        }
        ((WxUserHeadView) holder.getView(R.id.user_head)).show(model.getStudent_name(), model.getAvatar());
        ((WxTextView) holder.getView(R.id.has_learning_num)).setText(String.format("%s门", model.getFinish_num()));
        ((WxTextView) holder.getView(R.id.organization_number)).setText(String.format("%s门", model.getOrganization_number()));
        ((WxTextView) holder.getView(R.id.independent_number)).setText(String.format("%s门", model.getIndependent_number()));
        ((WxTextView) holder.getView(R.id.user_name)).setText(Pub.isStringNotEmpty(model.getStudent_name()) ? model.getStudent_name() : "");
        // The listener is set again on each bind, so a recycled row opens its current model's
        // student.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WxActivityUtil.toStudyChartsActivity(getContext(),model.getStudent_id());
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_employee_learning_ranking_list;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    public EmployeeLearningRankingListPresenter createPresenter() {
        return new EmployeeLearningRankingListPresenter();
    }

    @Override
    protected boolean setLoadEnable() {
        // Turns on load-more paging; the presenter asks for 20 items per page.
        return true;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_employee_learning_ranking_item_view;
    }

    /**
     * Passes the keyword to the presenter, which stores it and refreshes when its view is
     * attached.
     */
    public void setKeyWord(String keyword) {
        getPresenter().setKeyWord(keyword);
    }
}
