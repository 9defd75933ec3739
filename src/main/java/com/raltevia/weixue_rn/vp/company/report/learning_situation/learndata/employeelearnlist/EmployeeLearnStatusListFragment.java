/*
 * Renders one tab of an employee's learning records as a list of HttpUserLearningLog rows, under a
 * header holding a TopRecycleBrandView. doConvert fills each row with a lecture-series layout, a
 * duration layout or a start/end-time layout, and wires the row and report clicks. When the
 * presenter delivers status counts, setStatusNum sums them for the course type and posts the total
 * so the parent's tab title can show it. It also hands the per-status counts to the brand view. A
 * 2055 event carrying new tag filters updates the presenter's request and reloads the list.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.employeelearnlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raltevia.common.base.BaseView;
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
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearningLog;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.base.h5.report.ReportWebActivity;
import com.raltevia.weixue_rn.vp.common.TopRecycleBrandView;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

public class EmployeeLearnStatusListFragment extends WxListFragment<HttpUserLearningLog, EmployeeLearnStatusListView, EmployeeLearnStatusListPresent> implements EmployeeLearnStatusListView {



    /**
     * Assigned in setHeadView; setStatusNum checks it for null before using it.
     */
    TopRecycleBrandView mTopRecycleBrandView;


    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_notitle;
    }

    @Override
    protected View setHeadView() {
        // The header layout supplies the brand view, which receives this fragment's MVP view as
        // its BaseView.
        headView= View.inflate(getContext(), R.layout.fragment_employee_learn_status_list_head,null);
        mTopRecycleBrandView =(TopRecycleBrandView) domHeadView(R.id.brand_view);
        mTopRecycleBrandView.setBaseView((BaseView) getMvpView());
        return headView;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_employee_learn_status_list_item;
    }

    /**
     * Returns 1 for a company account, 2 for a logged-in user with a company, and 3 otherwise.
     * Only role 1 sees the report button in doConvert.
     */
    public int getRole() {
        if(Config.isCompany()){
            return 1;
        }
        if(Config.isLogin()&& Config.getCompany()!=null){
            return 2;
        }

        return 3;
    }

    @Override
    protected void doConvert(final ViewHolder holder, final HttpUserLearningLog model, int position) {
        WxImageView courseImageView = (WxImageView) holder.getView(R.id.course_image);
        courseImageView.show(model.getImage());
        WxTextView courseTypeTextView = (WxTextView) holder.getView(R.id.title);
        courseTypeTextView.setBrandText(model.getType_str(), model.getTitle());
        // Public type 7 rows show the teachers, the section count and the sections done, hiding
        // the teacher line when no teacher names are given. All other rows follow showDuration.
        // When it holds, the row shows an estimated length in hours from Pub.div of the duration
        // by 3600, hides the end time and shows a yellow learned percentage. Otherwise it shows
        // the start and end times and the status name in gray.
        if(Pub.getInt(model.getPublic_type())==7){
            ((TextView) holder.getView(R.id.time_start)).setText(String.format("讲师：%s",model.getTeachers()));
            ((TextView) holder.getView(R.id.time_end)).setText(String.format("共%s小讲",model.getSection_num()));
            ((TextView) holder.getView(R.id.time_end)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.time_start)).setVisibility(Pub.isStringNotEmpty(model.getTeachers())?View.VISIBLE:View.GONE);
            ((TextView) holder.getView(R.id.learn_progress)).setText(String.format("已学%s讲",model.getDone_section_num()));
            ((TextView) holder.getView(R.id.learn_progress)).setTextColor(Pub.FONT_COLOR_YELLOW);
        }else{
            ((TextView) holder.getView(R.id.time_start)).setText(showDuration(model) ? String.format("预计时长：%sh", Pub.div(Pub.getDouble(model.getDuration()),3600,2)) : String.format("开课：%s", model.getTime_start()));
            ((TextView) holder.getView(R.id.time_start)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.time_end)).setText(String.format("结课：%s", model.getTime_end()));
            ((TextView) holder.getView(R.id.time_end)).setVisibility(showDuration(model) ? View.GONE : View.VISIBLE);
            ((TextView) holder.getView(R.id.learn_progress)).setText(showDuration(model) ? (String.format("已学%s", model.getProgress()) + "%") : (Pub.isStringNotEmpty(model.getStatus_name()) ? model.getStatus_name() : ""));

            ((TextView) holder.getView(R.id.learn_progress)).setTextColor(showDuration(model) ? Pub.FONT_COLOR_YELLOW : Pub.FONT_COLOR_GRAY3);
        }

        // The report button appears only when the row has a positive report id and the viewer has
        // role 1; a missing or zero id hides it.
        if (Pub.getInt(model.getReport_id()) > 0) {
            if (getRole() == 1) {
                ((TextView) holder.getView(R.id.see_report)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) holder.getView(R.id.see_report)).setVisibility(View.GONE);
            }
        } else {
            ((TextView) holder.getView(R.id.see_report)).setVisibility(View.GONE);
        }

        // Sign-in records get their own horizontal list inside the row, and the status layout is
        // hidden when there are none. A new adapter from initAdapter is created on every bind
        // rather than reusing the one the recycled row last held.
        LinearLayout statusLL = (LinearLayout) holder.getView(R.id.status_layout);
        statusLL.setVisibility(Pub.isListExists(model.getSign_info()) ? View.VISIBLE : View.GONE);
        RecyclerViewUtils.initHorizotalRecyclerView((RecyclerView) holder.getView(R.id.recycle_view), getContext());
        EasyAdapter adapter=initAdapter();
        ((RecyclerView) holder.getView(R.id.recycle_view)).setAdapter(adapter);
        ((RecyclerView) holder.getView(R.id.recycle_view)).setFocusable(false);
        adapter.putList(model.getSign_info());
        ((TextView) holder.getView(R.id.see_report)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportWebActivity.showUserReport(getContext(), model.getReport_id(), model.getPublic_type());
            }
        });


        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the course id, type and public type are copied into the request that opens
                // the course detail screen.
                HttpCourseDetail data=new HttpCourseDetail();
                data.setCourse_id(model.getCourse_id());
                data.setType(model.getType());
                data.setPublic_type(model.getPublic_type());
                WxActivityUtil.goToCourseDetailActivity(getContext(), data);
            }
        });

    }

    //初始化适配器
    private EasyAdapter initAdapter() {
        // Each sign-in entry shows its date on the first line and "start/end" on the second.
        return new EasyAdapter<HttpUserLearningLog.SignInfoBean, ViewHolder>(getContext(), R.layout.item_texts_vertical) {
            @Override
            public void convert(ViewHolder holder, HttpUserLearningLog.SignInfoBean model, int position) {
                ((TextView)holder.getView(R.id.tv_content_1)).setText(model.getSign_date());
                ((TextView)holder.getView(R.id.tv_content_2)).setText(String.format("%s/%s", model.getSign_start(), model.getSign_end()));

            }
        };
    }

    /**
     * True only for public types 4, 5 and 6, and for those with type 3 only when the status is
     * neither 3 nor 4. For example, public type 5 with type 3 and status 4 gives false, so that
     * row shows times instead of a duration.
     */
    private boolean showDuration(HttpUserLearningLog model) {

        if (Pub.getInt(model.getPublic_type()) == 4|| Pub.getInt(model.getPublic_type()) == 5 || Pub.getInt(model.getPublic_type()) == 6) {
            if(Pub.getInt(model.getType()) != 3){
                return true;
            }else {
                if(Pub.getInt(model.getStatus()) != 3 && Pub.getInt(model.getStatus()) != 4) return true;
            }
        }

        return false;
    }

    @Override
    public EmployeeLearnStatusListPresent createPresenter() {
        return new EmployeeLearnStatusListPresent();
    }


    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    public void event(int code, String json) {
        super.event(code, json);
        switch (code) {
            case 2055:
                // Gson yields null for an empty payload, and that case is ignored. Otherwise the
                // tag status and sort replace the request's status and sale before onRefresh
                // reloads the list.
                HttpTagList tagList = new Gson().fromJson(json, HttpTagList.class);
                if (tagList == null) {
                    return;
                }
                getPresenter().getModel().setStatus(tagList.getStatus());
                getPresenter().getModel().setSale(tagList.getSort());
                onRefresh();
                break;
            default:
                break;
        }
    }


    @Override
    public void setStatusNum(HttpHasStatusPageModelData statusData) {
        if (statusData == null) return;

        // Collects the per-status counts, in a fixed order for each course type, and their total
        // for this tab.
        List<String> list = new ArrayList<>();//学习状态 数量
        Event event = Event.create(R.id.event_notify_has_json);
        int count = 0;
        // Type 1 reports planned and done. Type 2 merges statuses 3 and 4 into one in-progress
        // figure, then adds status 5 and unsale. Types 3 and 4 report status 5 and unsale. For an
        // online tab with status3 2, status4 1, status5 4 and unsale 0, the list is 3, 4, 0 and a
        // total of 7 is posted with code 2057.
        if(Pub.getInt(getPresenter().getModel().getType())==1){//面授课程 计划 已完成
            list.add( statusData.getPlan_num());
            list.add(statusData.getDone_num());
            count = Pub.getInt(statusData.getPlan_num()) + Pub.getInt(statusData.getDone_num());
            event.putParam(Integer.class, 2056);//面授
        }else if(Pub.getInt(getPresenter().getModel().getType())==2){//在线课程 进行中 已完成 已撤销
            list.add("" + (Pub.getInt(statusData.getStatus3_num()) + Pub.getInt(statusData.getStatus4_num() )) );
            list.add(statusData.getStatus5_num());
            list.add(statusData.getUnsale_num());
            count = Pub.getInt(statusData.getStatus3_num()) + Pub.getInt(statusData.getStatus4_num() ) + Pub.getInt(statusData.getStatus5_num()) + Pub.getInt(statusData.getUnsale_num());
            event.putParam(Integer.class, 2057);//在线
        }else if(Pub.getInt(getPresenter().getModel().getType())==3){//专题课程 已完成 已失效
            list.add(statusData.getStatus5_num());
            list.add(statusData.getUnsale_num());
            count =Pub.getInt(statusData.getStatus5_num())  + Pub.getInt(statusData.getUnsale_num());
            event.putParam(Integer.class, 2070);//专题
        }else if(Pub.getInt(getPresenter().getModel().getType())==4){//系列课程 已完成 已失效
            list.add(statusData.getStatus5_num());
            list.add(statusData.getUnsale_num());
            count = Pub.getInt(statusData.getStatus5_num())  + Pub.getInt(statusData.getUnsale_num());
            event.putParam(Integer.class, 3019);//系列
        }
        //通知页签数量
        event.putParam(String.class, count + "");
        // The event carries the tab code and the total as a string. The codes are the ones
        // EmployeeLearnStatusFragment.event maps to tab indexes.
        EventWrapper.post(event);

        // reChangeList pairs the counts with the brand view's current tags when it has any,
        // otherwise with the presenter's getBrandList.
        if (mTopRecycleBrandView != null) {//设置品牌
            mTopRecycleBrandView.setBrandListData(getPresenter().reChangeList(list, Pub.isListExists(mTopRecycleBrandView.getCurrentTagList()) ? mTopRecycleBrandView.getCurrentTagList() : getPresenter().getBrandList()));
        }
    }

}
