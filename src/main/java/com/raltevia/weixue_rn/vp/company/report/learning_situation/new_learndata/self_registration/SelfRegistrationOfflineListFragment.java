/*
 * Shows one page of an employee's course records. Each row has a title with a badge, a schedule or
 * duration line, a progress or status text, an optional report button and a horizontal list of
 * sign-in times. newInstance stores the filter model in the arguments, and doConvert fills each
 * HttpUserLearningLog row. When the presenter reports status counts through setStatusNum, the
 * fragment posts an Event through EventWrapper.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.self_registration;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearningLog;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.base.h5.report.ReportWebActivity;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.EmployeeLearnStatusModel;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;

public class SelfRegistrationOfflineListFragment extends WxListFragment<HttpUserLearningLog, SelfRegistrationOfflineListView, SelfRegistationOfflineListPresenter> implements SelfRegistrationOfflineListView {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_self_registration_offline_list;
    }

    /**
     * doConvert looks up its child views by id in this layout, so every id it uses must exist
     * here.
     */
    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_employee_learn_status_list_item;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    /**
     * The model is stored under employee_learn_status_model, the same key the activity uses for
     * its own extra.
     */
    public static SelfRegistrationOfflineListFragment newInstance(EmployeeLearnStatusModel model) {
        SelfRegistrationOfflineListFragment fragment = new SelfRegistrationOfflineListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("employee_learn_status_model", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SelfRegistationOfflineListPresenter createPresenter() {
        return new SelfRegistationOfflineListPresenter();
    }

    @Override
    protected void doConvert(ViewHolder holder, final HttpUserLearningLog model, int i) {

        ((WxImageView) holder.getView(R.id.course_image)).show(model.getImage());
        final WxTextView wxTextView = (WxTextView) holder.getView(R.id.title);
        // Badges: public_type 1 with recommend_type 1 gets a green label, and with recommend_type
        // 2 a red one; every other case uses type_str as the badge instead.
        if (Pub.parseInt(model.getPublic_type()) == 1) {
            if (Pub.parseInt(model.getRecommend_type()) == 1) {
                wxTextView.setBrandText3("精品", model.getTitle(), 12, R.color.green);
            } else if (Pub.parseInt(model.getRecommend_type()) == 2) {
                wxTextView.setBrandText3("王牌", model.getTitle(), 12, R.color.red1);
            } else {
                wxTextView.setBrandText(model.getType_str(), model.getTitle());
            }
        } else {
            wxTextView.setBrandText(model.getType_str(), model.getTitle());
        }

        // Rows with public_type 7 show the lecturer and the section count, hide the lecturer line
        // when teachers is empty, and report progress as sections done. Other rows go through
        // showDuration. When it is true, the start line shows the duration in hours (5400 seconds
        // gives 1.5h), the end line is hidden and progress shows as a yellow percentage. When it
        // is false, both dates show and progress falls back to status_name, or to empty text, in
        // gray.
        if (Pub.getInt(model.getPublic_type()) == 7){
            ((TextView) holder.getView(R.id.time_start)).setText(String.format("讲师：%s", model.getTeachers()));
            ((TextView) holder.getView(R.id.time_end)).setText(String.format("共%s小讲", model.getSection_num()));
            ((TextView) holder.getView(R.id.time_start)).setVisibility(Pub.isStringNotEmpty(model.getTeachers()) ? View.VISIBLE : View.GONE);
            ((TextView) holder.getView(R.id.time_end)).setVisibility(View.VISIBLE);

            ((TextView) holder.getView(R.id.learn_progress)).setText(String.format("已学%s讲", model.getDone_section_num()));
            ((TextView) holder.getView(R.id.learn_progress)).setTextColor(Pub.FONT_COLOR_YELLOW);


        } else{
            ((TextView) holder.getView(R.id.time_start)).setText(showDuration(model) ? String.format("预计时长：%sh", Pub.div(Pub.getDouble(model.getDuration()), 3600.0, 2)) : String.format("开课：%s", model.getTime_start()));
            ((TextView) holder.getView(R.id.time_end)).setText(String.format("结课：%s", model.getTime_end()));
            ((TextView) holder.getView(R.id.time_start)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.time_end)).setVisibility(showDuration(model) ? View.GONE : View.VISIBLE);

            ((TextView) holder.getView(R.id.learn_progress)).setText(showDuration(model) ? String.format("已学%s", model.getProgress()) + "%" : (Pub.isStringNotEmpty(model.getStatus_name()) ? model.getStatus_name() : ""));
            ((TextView) holder.getView(R.id.learn_progress)).setTextColor(showDuration(model) ? Pub.FONT_COLOR_YELLOW : Pub.FONT_COLOR_GRAY3);

        }

        // The report link appears only when report_id is above zero and getRole returns 1; every
        // other path sets it GONE explicitly, so a reused holder never keeps the link from an
        // earlier row.
        if (Pub.getInt(model.getReport_id()) > 0) {
            if (getRole() == 1) {
                ((TextView) holder.getView(R.id.see_report)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) holder.getView(R.id.see_report)).setVisibility(View.GONE);
            }
        } else {
            ((TextView) holder.getView(R.id.see_report)).setVisibility(View.GONE);
        }

        ((LinearLayout) holder.getView(R.id.status_layout)).setVisibility(Pub.isListExists(model.getSign_info()) ? View.VISIBLE : View.GONE);


        // A fresh EasyAdapter is built on every bind, so the nested sign-in list never carries
        // rows over from the previous item.
        RecyclerViewUtils.initHorizotalRecyclerView(((RecyclerView) holder.getView(R.id.recycle_view)), getContext());
        final EasyAdapter mAdapter = initAdapter();

        ((RecyclerView) holder.getView(R.id.recycle_view)).setAdapter(mAdapter);
        ((RecyclerView) holder.getView(R.id.recycle_view)).setFocusable(false);

        // The list is filled even when status_layout is hidden above, because that visibility
        // depends only on whether sign_info exists.
        mAdapter.putList(model.getSign_info());

        ((TextView) holder.getView(R.id.see_report)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportWebActivity.showUserReport(getContext(), model.getReport_id(), model.getPublic_type());
            }
        });

        // Only course_id, type and public_type are copied into the detail request; the course
        // screen gets nothing else from this row.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HttpCourseDetail httpCourseDetail = new HttpCourseDetail();
                httpCourseDetail.setCourse_id(model.getCourse_id());
                httpCourseDetail.setType(model.getType());
                httpCourseDetail.setPublic_type(model.getPublic_type());
                WxActivityUtil.goToCourseDetailActivity(getContext(), httpCourseDetail);
            }
        });
    }

    /**
     * True only for public_type 4, 5 or 6, except type 3 records whose status is 3 or 4. For
     * example, public_type 5 with type 3 and status 2 gives true, public_type 5 with type 3 and
     * status 4 gives false, and public_type 2 gives false.
     */
    private boolean showDuration(HttpUserLearningLog model) {
        if (Pub.getInt(model.getPublic_type()) == 4
                || Pub.getInt(model.getPublic_type()) == 5
                || Pub.getInt(model.getPublic_type()) == 6) {
            if (Pub.getInt(model.getType()) == 3) {
                if (Pub.getInt(model.getStatus()) == 3
                        || Pub.getInt(model.getStatus()) == 4) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each sign-in entry shows its date above a start and end pair joined by a slash.
     */
    private EasyAdapter initAdapter() {
        EasyAdapter mAdapter = new EasyAdapter<HttpUserLearningLog.SignInfoBean, ViewHolder>(getContext(), R.layout.item_texts_vertical) {
            @Override
            public void convert(ViewHolder holder, final HttpUserLearningLog.SignInfoBean model, int i) {
                ((TextView) holder.getView(R.id.tv_content_1)).setText(model.getSign_date());
                ((TextView) holder.getView(R.id.tv_content_2)).setText(String.format("%s/%s", model.getSign_start(), model.getSign_end()));
            }
        };
        return mAdapter;

    }

    /**
     * The company check runs first, so a company login returns 1 even if the later condition also
     * holds; 3 covers every remaining case, including a logged-out user.
     */
    public int getRole() {
        if (Config.isCompany()) {
            return 1;
        } else if (Config.isLogin() && Config.getCompany() != null) {
            return 2;
        }
        return 3;
    }

    @Override
    public void setStatusNum(HttpHasStatusPageModelData<HttpUserLearningLog> data) {
        // A null result posts nothing. Otherwise the event always carries the string "10", and
        // carries the integer 2056 only when the presenter's model has type 1.
        if (data == null) {
            return;
        }

        new ArrayList<>();
        Event event = Event.create(R.id.event_notify_has_json);
        if (Pub.getInt(getPresenter().getModel().getType()) == 1) {
            event.putParam(Integer.class, 2056);
        }
        event.putParam(String.class, "10");
        EventWrapper.post(event);
    }
}
