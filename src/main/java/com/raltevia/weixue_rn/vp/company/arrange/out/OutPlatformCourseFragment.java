/*
 * Shows platform courses as a paged list backed by OutPlatformCoursePresenter. Each row carries
 * course info and a four-column grid of action buttons. Outside search mode, a header of
 * selectable labels sets the presenter's current type and reloads the list. In search mode there
 * is no header, and the list loads only once a keyword event arrives. Numbered event codes can
 * trigger a reload, supply the keyword, or deliver JSON status counts that relabel the header and
 * choose the empty-state content.
 */
package com.raltevia.weixue_rn.vp.company.arrange.out;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.raltevia.common.adapter.SimpleViewHolderAdapter;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.ToolsUtils;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.common.InternalCourseLayout;
import com.raltevia.weixue_rn.vp.company.arrange.online.OnlineUserStudentFragment;
import com.raltevia.weixue_rn.vp.company.arrange.online.management.CompanyManagementFragment;
import com.raltevia.weixue_rn.vp.company.arrange.out.presenter.OutPlatformCoursePresenter;
import com.raltevia.weixue_rn.vp.company.arrange.out.view.OutPlatformView;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListButtonModel;
import com.raltevia.weixue_rn.vp.company.coursemanager.online.CourseManagerOnlineFragment;
import com.raltevia.weixue_rn.vp.company.exam.course_manager.CourseExamManageActivity;
import com.raltevia.weixue_rn.wxui.WxPopWindow;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

/**
 * Generic parameters pair the list with HttpCourseDetail rows and make this fragment the
 * OutPlatformView for its presenter.
 */
public class OutPlatformCourseFragment extends WxListFragment<HttpCourseDetail, OutPlatformView, OutPlatformCoursePresenter> implements OutPlatformView {
    /**
     * When null or empty, doConvert switches the row's time display by the presenter's current
     * type; any other value leaves the row as setOutPlatformCourseData left it.
     */
    private String status;
    WxTextView actionTv1, actionTv2, actionTv3;
    private WxPopWindow popWindowMenu = null;
    /**
     * Counts dropped refreshes in search mode; it goes from 0 to 1 once and then stays there.
     */
    int rqNum = 0;
    /**
     * pageAttr equal to "attr_search" turns on search mode everywhere below; keyword is set only
     * by event 2054 in that mode.
     */
    String keyword, pageAttr;


    public static OutPlatformCourseFragment newInstance(String status) {
            // A null pageAttr gives the normal list with header labels.
            return newInstance(status, null);
    }

    /**
     * Both values go under the "status" and "pageAttr" keys that getParamsFromBundle reads back.
     */
    public static OutPlatformCourseFragment newInstance(String status, String pageAttr) {
        Bundle bundle = new Bundle();
        OutPlatformCourseFragment fragment = new OutPlatformCourseFragment();
        bundle.putString("status", status);
        bundle.putString("pageAttr", pageAttr);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * In search mode the first refresh is swallowed (rqNum 0 becomes 1 and it returns), so nothing
     * loads until a later call, such as the one after event 2054 sets a keyword. Other modes
     * always refresh.
     */
    @Override
    public void onRefresh() {
        if ("attr_search".equals(pageAttr)) {
            if (rqNum == 0) {
                rqNum ++;
                return;
            } else {
                super.onRefresh();
            }
        } else {
            super.onRefresh();
        }

    }

    /**
     * Returning null in search mode leaves the list with no header; otherwise the three-label
     * header is inflated.
     */
    @Override
    protected View setHeadView() {
        if ("attr_search".equals(pageAttr)) {
            return null;
        }
        return View.inflate(getContext(), R.layout.arrange_online_fragment_layout, null);
    }

    /**
     * Each label first selects its type on the presenter through setCurrageType and then
     * refreshes, so the reload already uses the new type.
     */
    @Override
    protected void execHeadView() {
        super.execHeadView();
        actionTv1 = (WxTextView) domHeadView(R.id.arrange_online_fragment_layout_1);
        actionTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrageType(0);
                onRefresh();
            }
        });
        actionTv2 = (WxTextView) domHeadView(R.id.arrange_online_fragment_layout_2);
        actionTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrageType(1);
                onRefresh();
            }
        });
        actionTv3 = (WxTextView) domHeadView(R.id.arrange_online_fragment_layout_3);
        actionTv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrageType(2);
                onRefresh();
            }
        });
        // The third label is hidden, so only types 0 and 1 can be picked by tapping.
        actionTv3.setVisibility(View.GONE);
    }

    /**
     * 选中对应的顶部标签，并设置当前类型
     *
     * @param type 标签序号（0、1、2）
     */
    public void setCurrageType(int type) {
        // All three labels are cleared first so at most one stays checked; a type outside 0 to 2
        // checks none but still reaches the presenter.
        actionTv1.setDefaultCheckType(false);
        actionTv2.setDefaultCheckType(false);
        actionTv3.setDefaultCheckType(false);
        switch (type) {
            case 0:
                actionTv1.setDefaultCheckType(true);
                break;
            case 1:
                actionTv2.setDefaultCheckType(true);
                break;
            case 2:
                actionTv3.setDefaultCheckType(true);
                break;
            default:
                break;
        }
        getPresenter().setCurrentType(type);

    }

    /**
     * Search mode sets type -1 straight on the presenter without touching header labels; other
     * modes check the first label and use type 0.
     */
    @Override
    protected void init() {
        super.init();
        if ("attr_search".equals(pageAttr)) {
            getPresenter().setCurrentType(-1);
        } else {
            setCurrageType(0);
        }
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        status = getParamsString("status");
        pageAttr = getParamsString("pageAttr");
    }

    @Override
    public OutPlatformCoursePresenter createPresenter() {
        return new OutPlatformCoursePresenter();
    }

    /**
     * Binds one course row: course info, action grid, row tap, and time display.
     */
    @Override
    protected void doConvert(ViewHolder holder, final HttpCourseDetail model, int position) {
        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setOutPlatformCourseData(model);
        // The adapter keeps this list for onBindViewHolder, while replaceAll fills its items from
        // a second getButtonData call for the same model.
        SimpleViewHolderAdapter adapter = initGridAdapter(getPresenter().getButtonData(model));
        ((GridView) holder.getView(R.id.grid_view)).setNumColumns(4);
        ((GridView) holder.getView(R.id.grid_view)).setAdapter(adapter);
        adapter.replaceAll(getPresenter().getButtonData(model));
        // Tapping the row outside the buttons opens the detail screen for this course.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), model);
            }
        });

        if (TextUtils.isEmpty(status)) {
            // Type 1 hides start and end time and shows the hours, so hours "2" reads "预计时长：2h";
            // other types show start and end and hide the duration.
            if (getPresenter().getmCurrentType() == 1) {
                ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).getStartTime().setVisibility(View.GONE);
                ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).getEndTime().setVisibility(View.GONE);
                ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setDurationTime(String.format("预计时长：%sh", model.getHours()));
            } else {
                ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).getStartTime().setVisibility(View.VISIBLE);
                ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).getEndTime().setVisibility(View.VISIBLE);
                ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).getDuration().setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_company_brand_list_item;
    }

    private SimpleViewHolderAdapter initGridAdapter(final List<CompanyBrandListButtonModel> list) {
        // Buttons are read by position from the captured list, not from the adapter's own items,
        // so that list must cover every position bound.
        return new SimpleViewHolderAdapter<CompanyBrandListButtonModel>(getContext()) {
            @Override
            public void onBindViewHolder(SimpleViewHolder holder, int position) {
                final CompanyBrandListButtonModel model = list.get(position);
                ((ImageView) holder.getView(R.id.icon)).setImageResource(model.getIcon());
                ((WxTextView) holder.getView(R.id.name)).setText(model.getName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the tapped button's model on to initListener, which acts on its
                        // type string.
                        initListener(model, v);
                    }
                });
            }

            @Override
            public int getItemLayoutRes(ViewGroup parent, int viewItemType) {
                return R.layout.fragment_learning_statue_button_item;
            }
        };
    }


    /**
     * A null model or a model without a course detail is ignored; type strings not handled below
     * also do nothing.
     */
    private void initListener(CompanyBrandListButtonModel model, View v) {
        if (model == null) return;
        final HttpCourseDetail detail = model.getDetail();
        if (detail == null) return;
        switch (model.getType()) {
            case "1":
                // Opens CourseManagerOnlineFragment inside a SimpleFragmentActivity with the
                // course id, public type, sale, the presenter's certificate flag and
                // is_platform_course true.
                Bundle bundle = new Bundle();
                bundle.putSerializable("course_id", detail.getCourse_id());
                bundle.putSerializable("public_type", detail.getPublic_type());
                bundle.putSerializable("sale", detail.getSale());
                bundle.putSerializable("isCertificate", getPresenter().isCertificate());
                bundle.putSerializable("is_platform_course", true);
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerOnlineFragment.class, bundle);
                break;
            case "17":
                CourseExamManageActivity.show(getContext(), detail);
                break;
            // Student management opens only when the presenter reports a certificate. Company
            // accounts get CompanyManagementFragment and other accounts get
            // OnlineUserStudentFragment, both passed "1". Without a certificate a toast is shown
            // instead.
            case "2":
                if (getPresenter().isCertificate()) {
                    if (Config.isCompany()) {
                        addFragment(CompanyManagementFragment.newInstance(detail.getCourse_id(), detail.getPublic_type(), "1", true));
                    } else {
                        addFragment(OnlineUserStudentFragment.newInstance(detail.getCourse_id(), "1"));
                    }
                } else {
                    showToast(getString(R.string.company_out_date_please_buy));
                }
                break;
            case "7":
                // Passes the course id and certificate flag to the attendance screen.
                WxActivityUtil.toOutPlatformOrgAttendSituationActivity(getHoldingActivity(), detail.getCourse_id(), getPresenter().isCertificate());
                break;

        }
    }

    @Override
    public String getKeyWord() {
        // Stays null until event 2054 arrives in search mode.
        return keyword;
    }

    @Override
    public void setCount(String attended, String noticeCount) {
    }


    @Override
    public void deleteSuccess() {
        // Reloads the list so the deleted course disappears.
        onRefresh();
    }

    @Override
    public void event(int type) {
        // Codes 2029 and 2037 reload the list; every other code goes to the base handler.
        switch (type) {
            case 2029:
            case 2037:
                onRefresh();
                break;
            default:
                super.event(type);
                break;
        }
    }


    @Override
    public void event(int type, String params) {
        // The base handler runs first for every code, before the cases below.
        super.event(type, params);
        switch (type) {
            case 2054:
                // Outside search mode the keyword is ignored here.
                if ("attr_search".equals(pageAttr)) {
                    this.keyword = params;
                    onRefresh();
                }
                break;
            case 2071:
                // The string is parsed as JSON into status counts.
                HttpHasStatusPageModelData data = new Gson().fromJson(params, HttpHasStatusPageModelData.class);
                // The actionTv1 check skips relabeling when the header was never bound, as in
                // search mode.
                if (data != null && actionTv1 != null) {
                    // The first label counts status3 plus status4 and the second counts status5;
                    // counts 2, 1 and 4 give "(3)" and "(4)".
                    int count1 = Pub.getInt(data.getStatus3_num())+Pub.getInt(data.getStatus4_num());
                    int count2 = Pub.getInt(data.getStatus5_num());
                    String c1 = Pub.getDefaultString("0", String.valueOf(count1));
                    String c2 = Pub.getDefaultString("0", String.valueOf(count2));
                    actionTv1.setText(String.format("直播安排中(%s)", c1));
                    actionTv2.setText(String.format("在线(%s)", c2));
                }

                if (data != null) {
                    // The sum of all three counts picks the empty state: 0, 0 and 0 give size 0
                    // and the purchase message with a dial button, while any nonzero total
                    // restores the plain "暂无数据" view with the button hidden.
                    int size = Pub.getInt(data.getStatus3_num()) + Pub.getInt(data.getStatus4_num()) + Pub.getInt(data.getStatus5_num());
                    if (size == 0) {
                        setEmptyText("购买在线课套餐即可获取平台在线课程\n如需购买套餐，请拨打电话");
                        // Each empty-state view is null-checked before it is styled.
                        if(emptyTv!=null){
                            emptyTv.setTextColor(Pub.FONT_COLOR_BLACK);
                        }
                        if(emptyImageView!=null){
                            emptyImageView.setImageResource(R.drawable.pic_quanzi);
                        }
                        if (emptyButton != null) {
                            emptyButton.setVisibility(View.VISIBLE);
                            emptyButton.setText("400-0000-000");
                            emptyButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Dials the button label's digits without the dashes.
                                    ToolsUtils.call(getHoldingActivity(), "4000000000");
                                }
                            });
                        }
                    } else {
                        emptyTv.setTextColor(Pub.FONT_COLOR_GRAY3);
                        setEmptyText("暂无数据");
                        emptyImageView.setImageResource(R.drawable.pic_default_aircraft_xh);
                        emptyButton.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_notitle;
    }


    @Override
    public String setAppTitle() {
        return "";
    }

}
