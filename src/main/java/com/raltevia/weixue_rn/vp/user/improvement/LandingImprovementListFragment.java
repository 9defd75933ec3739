/*
 * Shows one status's landing-improvement items as a refreshable list, with paging and loading
 * handled by the base list fragment and LandingImprovementListPresenter. doConvert fills each row
 * from an HttpImprove: title, content, supervisor, a time line and a status button whose caption
 * and action follow the item's status. Some rows also get a supervisor assessment or a linked
 * course or learning circle. Taps on the row, the button and the course area open other screens
 * for the same item, and three event codes make the list reload.
 */
package com.raltevia.weixue_rn.vp.user.improvement;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpImprove;
import com.raltevia.weixue_rn.ui.StarBar;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.base.h5.landing_improvement.LandingImprovementWebActivity;
import com.raltevia.weixue_rn.vp.learncircle.LearnCircleActivity;
import com.raltevia.weixue_rn.vp.user.improvement.complete.CompleteLandingImprovementActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.Date;

public class LandingImprovementListFragment extends WxListQuickFragment<HttpImprove, LandingImprovementListView, LandingImprovementListPresenter> implements LandingImprovementListView {

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Names the same row layout that setItemResoureId returns.
        return new BaseQuickControl.Builder().setLayoutResId(R.layout.recyclerview_refresh_nocontain_notitle).setItemResourceId(R.layout.fragment_landing_improvement_list_item);
    }

    @Override
    public LandingImprovementListPresenter createPresenter() {
        return new LandingImprovementListPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, final HttpImprove item, int position) {
        // Rows are recycled, so every view a branch below may change (comment area, button
        // caption, enabled state, colours, time text) is first reset to its default. Without this,
        // an overdue or assessed row would pass its look to the next item bound to the same
        // holder. Status 0, 1 and 2 show the button with the captions go-complete, add-progress
        // and assess; status 3 and above hide it.
        helper.getView(R.id.comment_view).setVisibility(View.GONE);
        ((RelativeLayout) helper.getView(R.id.comment_area_layout)).setVisibility(View.GONE);
        ((TextView) helper.getView(R.id.improve_title)).setText(item.getImprove_title());
        ((TextView) helper.getView(R.id.content)).setText(item.getContent());
        ((TextView) helper.getView(R.id.content)).setVisibility(Pub.isStringNotEmpty(item.getContent()) ? View.VISIBLE : View.GONE);
        ((TextView) helper.getView(R.id.supervisor_name)).setText(String.format("监督人：%s", item.getSupervisor_name()));
        ((WxTextView) helper.getView(R.id.status_button)).setVisibility(Pub.getInt(item.getStatus()) > 2 ? View.GONE : View.VISIBLE);
        ((WxTextView) helper.getView(R.id.status_button)).setText(Pub.getInt(item.getStatus()) == 0 ? "去完成" : Pub.getInt(item.getStatus()) == 1 ? "+执行情况" : Pub.getInt(item.getStatus()) == 2 ? "评估" : "");
        ((WxTextView) helper.getView(R.id.status_button)).setEnabled(true);
        ((WxTextView) helper.getView(R.id.status_button)).setTextColor(Pub.FONT_COLOR_MAIN);
        ((WxTextView) helper.getView(R.id.status_button)).setBackgroundResource(R.drawable.button_halfround_board_on);
        ((TextView) helper.getView(R.id.time)).setText("");
        // A start time equal to the all-zero date string means the item has no time limit. Any
        // other non-empty start time shows the period, and an empty one leaves the time line
        // blank. For status 0 only the end time is shown, as a deadline; other statuses show the
        // full start-to-end range.
        if (Pub.isStringNotEmpty(item.getStart_time()) && TextUtils.equals("0000-00-00 00:00:00", item.getStart_time())) {
            ((TextView) helper.getView(R.id.time)).setText("无时间限制");
        } else if (Pub.isStringNotEmpty(item.getStart_time())) {
            ((TextView) helper.getView(R.id.time)).setText(Pub.getInt(item.getStatus()) == 0 ? String.format("%s 截止", item.getEnd_time()) : String.format("时间：%s至%s", item.getStart_time(), item.getEnd_time()));
            // The check below treats a negative difference between now and the parsed end time as
            // overdue.
            int remainingTime = TimeUtils.getDiffmm(new Date(), TimeUtils.getDate(item.getEnd_time()));
            // Only a status-0 item can become overdue. Its button turns into a disabled overdue
            // label with white text on the off background, so the button's click listener no
            // longer fires.
            if (Pub.getInt(item.getStatus()) == 0 && remainingTime < 0) {
                ((WxTextView) helper.getView(R.id.status_button)).setText("已逾期");
                ((WxTextView) helper.getView(R.id.status_button)).setEnabled(false);
                ((WxTextView) helper.getView(R.id.status_button)).setTextColor(Pub.FONT_COLOR_WHITE);
                ((WxTextView) helper.getView(R.id.status_button)).setBackgroundResource(R.drawable.button_halfround_off);
            }
        }
        // The supervisor's assessment block appears only for assessed items (status 3) whose
        // supervisor_status is true. The score goes to the star bar as a float, with 0.0 passed as
        // the fallback, and is shown as text with a points suffix.
        if (Pub.getInt(item.getStatus()) == 3 && BoolEnum.isTrue(item.getSupervisor_status())) {
            helper.getView(R.id.comment_view).setVisibility(View.VISIBLE);
            ((RelativeLayout) helper.getView(R.id.comment_area_layout)).setVisibility(View.VISIBLE);
            ((WxUserHeadView) helper.getView(R.id.user_head)).show(item.getSupervisor_name(), "");
            ((TextView) helper.getView(R.id.user_name)).setText(item.getSupervisor_name());
            ((TextView) helper.getView(R.id.create_time)).setText(item.getSupervisor_time());
            ((TextView) helper.getView(R.id.answer)).setText(item.getSupervisor_assessment());
            ((StarBar) helper.getView(R.id.starBar)).setStarMark(Pub.getFloat(item.getSupervisor_score(), 0.0F));
            ((TextView) helper.getView(R.id.score)).setText(String.format("%s分", item.getSupervisor_score()));
        }
        //课程标题
        helper.getView(R.id.course_view).setVisibility(Pub.isStringNotEmpty(item.getCourse_title()) ? View.VISIBLE : View.GONE);
        ((LinearLayout) helper.getView(R.id.course_layout)).setVisibility(Pub.isStringNotEmpty(item.getCourse_title()) ? View.VISIBLE : View.GONE);
        ((TextView) helper.getView(R.id.course_name)).setText(Pub.getInt(item.getType()) == 1 ? String.format("【课程】%s", item.getCourse_title()): item.getCourse_title());
        ((LinearLayout) helper.getView(R.id.course_layout)).setOnClickListener(new View.OnClickListener() {//课程响应事件
            @Override
            public void onClick(View view) {
                // The course area is visible only when the item has a course title. Type 1 opens a
                // course and type 2 opens a learning circle, both by object_id; any other type
                // makes the tap do nothing.
                if (Pub.getInt(item.getType()) == 1) {
                    HttpCourseDetail courseDetail = item.getCourse();
                    if(null != courseDetail) {
                        // The nested course gets object_id as its course id before the detail
                        // screen opens; this changes the item the list holds. With no nested
                        // course the tap is ignored.
                        courseDetail.setCourse_id(item.getObject_id());
                        WxActivityUtil.goToCourseDetailActivity(getContext(), courseDetail);
                    }
                } else if (Pub.getInt(item.getType()) == 2) {
                    LearnCircleActivity.show(getContext(), item.getObject_id());
                }
            }
        });
        ((WxTextView) helper.getView(R.id.status_button)).setOnClickListener(new View.OnClickListener() {//立即行动
            @Override
            public void onClick(View view) {
                // Drops a rapid repeat tap so the next screen is not opened twice.
                if (Pub.isFastDoubleClick())return;
                // Status 0 opens the completion screen, and statuses 1 and 2 open the improvement
                // detail page with false as its last flag. Status 3 never gets here because its
                // button is hidden.
                if (Pub.getInt(item.getStatus()) == 0) {
                    CompleteLandingImprovementActivity.show(getContext(), item.getIc_id(), item.getImprove_id());
                } else {
                    LandingImprovementWebActivity.improveDetail(getContext(), item.getImprove_id(), item.getIc_id(), false);
                }
            }
        });
        helper.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Pub.isFastDoubleClick())return;
                // A tap anywhere else on the row opens the improvement's dynamic page for the same
                // improve and ic ids.
                LandingImprovementWebActivity.improveDynamic(getContext(), item.getImprove_id(), item.getIc_id());
            }
        });
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_landing_improvement_list_item;
    }

    @Override
    public void event(int what) {
        super.event(what);
        // Codes 3026, 3027 and 3031 trigger a reload of this tab; other codes only reach the base
        // handler.
        if (what == 3026
                ||what == 3027
                || what == 3031) {
            onRefresh();
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public String setAppTitle() {
        // A null title, since this list is shown as a pager tab under
        // LandingImprovementNewFragment's own title.
        return null;
    }
}
