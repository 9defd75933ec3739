/*
 * A list fragment that shows a user's learning-log rows for one tab of ArrangeOfflineActivity.
 * newInstance stores the model under the same key the list presenters read. doConvert fills each
 * row: a title badge, time and progress lines chosen by public_type and showDuration, a report
 * button gated by getRole, and a horizontal list of sign-in records. Tapping the report button
 * opens the user report, and tapping the row opens course detail.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.arrange;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearningLog;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.base.h5.report.ReportWebActivity;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.EmployeeLearnStatusModel;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class ArrangeOfflineListFragment extends WxListFragment<HttpUserLearningLog, ArrangeOfflineListView, ArrangeOfflineListPresenter> implements ArrangeOfflineListView {

    public static ArrangeOfflineListFragment newInstance(EmployeeLearnStatusModel model) {
        ArrangeOfflineListFragment mFragment = new ArrangeOfflineListFragment();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("employee_learn_status_model", model);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_arrange_offline_list;
    }

    @Override
    public ArrangeOfflineListPresenter createPresenter() {
        return new ArrangeOfflineListPresenter();
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_employee_learn_status_list_item;
    }

    @Override
    protected void doConvert(ViewHolder helper, final HttpUserLearningLog item, int position) {
        WxImageView image = (WxImageView) helper.getView(R.id.course_image);
        image.show(item.getImage());
        final WxTextView wxTextView = (WxTextView) helper.getView(R.id.title);
        // Only public_type 1 can carry a coloured badge: recommend_type 1 gives the green label, 2
        // the red one, and any other value falls back to type_str.
        if (Pub.parseInt(item.getPublic_type())==1){
            if (Pub.parseInt(item.getRecommend_type())==1) {
                wxTextView.setBrandText3("精品",item.getTitle(),12, R.color.green);
            } else if (Pub.parseInt(item.getRecommend_type())==2) {
                wxTextView.setBrandText3("王牌",item.getTitle(),12, R.color.red1);
            } else {
                wxTextView.setBrandText(item.getType_str(),item.getTitle());
            }
        }else{
            wxTextView.setBrandText(item.getType_str(), item.getTitle());
        }
        // Public type 7 shows teachers, section count and sections done in yellow, and hides the
        // teacher line when it is empty. Every other type shows either an estimated duration with
        // a progress percentage, or start and end times with the status name in grey, depending on
        // showDuration.
        if (Pub.getInt(item.getPublic_type()) == 7){
            ((TextView) helper.getView(R.id.time_start)).setText(String.format("讲师：%s", item.getTeachers()));
            ((TextView) helper.getView(R.id.time_end)).setText(String.format("共%s小讲", item.getSection_num()));
            ((TextView) helper.getView(R.id.time_start)).setVisibility(Pub.isStringNotEmpty(item.getTeachers()) ? View.VISIBLE : View.GONE);
            ((TextView) helper.getView(R.id.time_end)).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.learn_progress)).setText(String.format("已学%s讲", item.getDone_section_num()));
            ((TextView) helper.getView(R.id.learn_progress)).setTextColor(Pub.FONT_COLOR_YELLOW);
        }else{
            ((TextView) helper.getView(R.id.time_start)).setText(showDuration(item) ? String.format("预计时长：%sh", Pub.div(Pub.getDouble(item.getDuration()), 3600d, 2)) : String.format("开课：%s", item.getTime_start()));
            ((TextView) helper.getView(R.id.time_start)).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.time_end)).setText(String.format("结课：%s", item.getTime_end()));
            ((TextView) helper.getView(R.id.time_end)).setVisibility(showDuration(item) ? View.GONE : View.VISIBLE);
            ((TextView) helper.getView(R.id.learn_progress)).setText(showDuration(item) ? String.format("已学%s", item.getProgress()) + "%" : Pub.isStringNotEmpty(item.getStatus_name()) ? item.getStatus_name() : "");
            ((TextView) helper.getView(R.id.learn_progress)).setTextColor(showDuration(item) ? Pub.FONT_COLOR_YELLOW : Pub.FONT_COLOR_GRAY3);
        }
        // The report button is visible only when report_id is positive and getRole is 1.
        if (Pub.getInt(item.getReport_id()) > 0) {
            if (getRole() == 1) {
                ((TextView) helper.getView(R.id.see_report)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) helper.getView(R.id.see_report)).setVisibility(View.GONE);
            }
        } else {
            ((TextView) helper.getView(R.id.see_report)).setVisibility(View.GONE);
        }
        ((LinearLayout) helper.getView(R.id.status_layout)).setVisibility(Pub.isListExists(item.getSign_info()) ? View.VISIBLE : View.GONE);
        // A new adapter is built on every bind, so a recycled row never keeps the previous item's
        // sign-in list.
        RecyclerViewUtils.initHorizotalRecyclerView(((RecyclerView) helper.getView(R.id.recycle_view)), getContext());
        final EasyAdapter adapter = initAdapter();
        ((RecyclerView) helper.getView(R.id.recycle_view)).setAdapter(adapter);
        ((RecyclerView) helper.getView(R.id.recycle_view)).setFocusable(false);
        adapter.putList(item.getSign_info());
        ((TextView) helper.getView(R.id.see_report)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends report_id and public_type to ReportWebActivity.
                ReportWebActivity.showUserReport(getContext(), item.getReport_id(), item.getPublic_type());
            }
        });
        // Tapping the row opens course detail with only course id, type and public_type filled in.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final HttpCourseDetail httpCourseDetail = new HttpCourseDetail();
                httpCourseDetail.setCourse_id(item.getCourse_id());
                httpCourseDetail.setType(item.getType());
                httpCourseDetail.setPublic_type(item.getPublic_type());
                WxActivityUtil.goToCourseDetailActivity(getContext(), httpCourseDetail);
            }
        });

    }


    // public types 4, 5 and 6 show a duration, except type 3 whose status is 3 or 4
    private boolean showDuration(HttpUserLearningLog item) {
        // && binds tighter than ||, so the second part means type != 3 OR status is neither 3 nor
        // 4. Example: public_type 5, type 3, status 2 gives true, and a duration of 5400 shows as
        // 1.5h. Status 4 gives false and shows start and end times.
        return (Pub.getInt(item.getPublic_type()) == 4
                || Pub.getInt(item.getPublic_type()) == 5
                || Pub.getInt(item.getPublic_type()) == 6)
                && (Pub.getInt(item.getType()) != 3
                || Pub.getInt(item.getStatus()) != 3 && Pub.getInt(item.getStatus()) != 4
        );
    }

    /**
     * Each sign-in record shows its date on one line and "start/end" on the next.
     */
    private EasyAdapter initAdapter() {
        return new EasyAdapter<HttpUserLearningLog.SignInfoBean, ViewHolder>(getContext(), R.layout.item_texts_vertical) {
            @Override
            public void convert(ViewHolder helper, HttpUserLearningLog.SignInfoBean item, int position) {
                ((TextView) helper.getView(R.id.tv_content_1)).setText(item.getSign_date());
                ((TextView) helper.getView(R.id.tv_content_2)).setText(String.format("%s/%s", item.getSign_start(), item.getSign_end()));
            }
        };
    }

    /**
     * Returns 1 in company mode, 2 when logged in with a company set, and 3 otherwise.
     */
    public int getRole() {
        if (Config.isCompany()) {
            return 1;
        } else if (Config.isLogin() && Config.getCompany() != null) {
            return 2;
        } else {
            return 3;
        }
    }
}
