/*
 * Renders supervised improvement records as list rows, each showing content, a sentence naming who
 * set the user as supervisor, a time range and a status link. The presenter's isShowOldView flag,
 * read from the fragment arguments, chooses between two row texts and two detail screens. It also
 * chooses which endpoint the presenter loads from, so the rows and click targets follow the same
 * data source. Tapping a row opens a native detail screen in the old mode and a web detail screen
 * otherwise.
 */
package com.raltevia.weixue_rn.vp.user.mine.landingimprovement.superviseimprovement;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpImprove;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.base.h5.landing_improvement.LandingImprovementWebActivity;
import com.raltevia.weixue_rn.vp.user.mine.landingimprovement.detail.LandDetailActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * Description:监督落地改进
 */
public class SuperviseImprovementListFragment extends WxListFragment<HttpImprove, SuperviseImprovementListView, SuperviseImprovementListPresenter>
        implements SuperviseImprovementListView {
    @Override
    public SuperviseImprovementListPresenter createPresenter() {
        return new SuperviseImprovementListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }


    @Override
    public String setAppTitle() {
        return "落地改进监督";
    }

    @Override
    protected boolean isInitRefresh() {
        return false;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_supervise_improvement_list_item;
    }

    @Override
    protected void doConvert(ViewHolder holder, final HttpImprove model, int position) {
        ((WxTextView) holder.getView(R.id.content)).setText(Pub.isStringNotEmpty(model.getContent()) ? model.getContent() : "");
        if (getPresenter().isShowOldView()) {
            // Student name and title must both be non-null here, because their lengths drive the
            // span offsets below.
            String SepStr = String.format("【%s】在学习了【%s】后，将您设置为ta落地改进的监督人：", model.getStudent_name(), model.getTitle());
            SpannableString msp = new SpannableString(SepStr);
            // The opening bracket, the name and "】在学习了" together run to name length + 6. For a
            // 2-char name and a 4-char title, 0–8 is black, 8–14 (the bracketed title) is yellow,
            // and 14 to the end is black again.
            msp.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_BLACK), 0, model.getStudent_name().length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            msp.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_YELLOW), model.getStudent_name().length() + 6, model.getStudent_name().length() + 8 + model.getTitle().length()
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            msp.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_BLACK), model.getStudent_name().length() + 8 + model.getTitle().length(), msp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((WxTextView) holder.getView(R.id.improvement_course_name)).setText(msp);
            ((WxTextView) holder.getView(R.id.improvement_course_name)).setText(msp);
            ((WxTextView) holder.getView(R.id.improve_timer)).setText(String.format("%s—%s", TimeUtils.getDayTime(model.getStart_time()), TimeUtils.getDayTime(model.getEnd_time())));
        } else {
            // Unlike the old branch, a missing name is replaced by an empty string, and no colour
            // spans are applied.
            String nameStr=Pub.isStringNotEmpty(model.getFullname())?model.getFullname() : "";
            String SepStr = String.format("【%s】将你设置为ta落地改进的监督人：",nameStr );
            SpannableString msp = new SpannableString(SepStr);
            ((WxTextView) holder.getView(R.id.improvement_course_name)).setText(msp);
            // A start time equal to the all-zero timestamp means no time limit, so 无期限 is shown
            // instead of a date range.
            if (Pub.isStringNotEmpty(model.getStart_time()) && TextUtils.equals("0000-00-00 00:00:00", model.getStart_time())) {
                ((WxTextView) holder.getView(R.id.improve_timer)).setText("无期限");
            } else {
                ((WxTextView) holder.getView(R.id.improve_timer)).setText(String.format("%s—%s", TimeUtils.getDayTime(model.getStart_time()), TimeUtils.getDayTime(model.getEnd_time())));
            }
        }
        // A true supervisor status marks the row as viewable in the main colour; otherwise the row
        // invites the user to supervise, in yellow.
        if (BoolEnum.isTrue(model.getSupervisor_status())) {
            ((WxTextView) holder.getView(R.id.supervisor_status)).setText("查看>>");
            ((WxTextView) holder.getView(R.id.supervisor_status)).setTextColor(Pub.FONT_COLOR_MAIN);
        } else {
            ((WxTextView) holder.getView(R.id.supervisor_status)).setText("进行监督>>");
            ((WxTextView) holder.getView(R.id.supervisor_status)).setTextColor(Pub.FONT_COLOR_YELLOW);
        }
        // Because model is final, the listener captures this row's own record, and each bind
        // replaces the listener on a recycled view.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read at click time, matching the branch used when the row was drawn.
                if (getPresenter().isShowOldView()) {
                    LandDetailActivity.show(getContext(), model.getStudent_id(), model.getCourse_improve_id(), model.getCourse_id());
                } else {
                    // The supervisor status is passed on so the web screen knows whether
                    // supervision was already given.
                    LandingImprovementWebActivity.improveDetail(getContext(), model.getImprove_id(), model.getIc_id(), BoolEnum.isTrue(model.getSupervisor_status()));
                }
            }
        });
    }
}
