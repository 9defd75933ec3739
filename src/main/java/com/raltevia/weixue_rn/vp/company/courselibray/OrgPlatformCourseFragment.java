/*
 * Shows a course list whose header has three tags; each tag switches the presenter's course type
 * and reloads. Each row binds one course plus a grid of action buttons supplied by the presenter.
 * A tap on a button, or on an entry of the overflow menu that type 15 opens, goes through
 * parseAction, which navigates, asks for confirmation or calls the presenter. App events drive
 * reloads: in search mode a keyword event feeds getKeyWord, and a count event relabels the tags,
 * hides empty ones and may switch once to the first non-empty type. The pageAttr argument chooses
 * search behaviour.
 */
package com.raltevia.weixue_rn.vp.company.courselibray;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.raltevia.common.adapter.SimpleViewHolderAdapter;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;
import com.raltevia.weixue_rn.vp.company.arrange.online.management.CompanyManagementFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.guestmanager.GuestManagerFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.online.CourseManagerOnlineFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.series.SeriesCourseManagerFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.series.SeriesOrgAttendSituationActivity;
import com.raltevia.weixue_rn.vp.company.exam.course_manager.CourseExamManageActivity;
import com.raltevia.weixue_rn.vp.company.newhome.work.ExerciseSummaryPresenter;
import com.raltevia.weixue_rn.wxui.WxPopWindow;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

public class OrgPlatformCourseFragment extends WxListFragment<HttpCourseDetail, OrgPlatformCourseView, OrgPlatformCoursePresenter> implements OrgPlatformCourseView {
    /**
     * Set when the count event switches tabs on its own, so that switch happens at most once until
     * a new search keyword clears it.
     */
    boolean autoJump = false;
    /**
     * Rebuilt each time the overflow menu opens; the menu's click listener dismisses it.
     */
    private WxPopWindow popWindowMenu = null;
    WxTextView tv_tag_series;
    WxTextView tv_tag_subject;
    WxTextView tv_tag_single;
    /**
     * Latest search keyword, returned by getKeyWord; it stays null until the first keyword event
     * in search mode.
     */
    String keyword;
    /**
     * pageAttr travels in the arguments and is read back by getParamsFromBundle; the value
     * "attr_search" turns on the search-page branches.
     */
    public static OrgPlatformCourseFragment newInstance(String pageAttr) {

        Bundle args = new Bundle();
        args.putString("pageAttr", pageAttr);
        OrgPlatformCourseFragment fragment = new OrgPlatformCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected View setHeadView() {

        // The header holds the three course-type tags that execHeadView looks up and wires.
        View headView = View.inflate(getContext(), R.layout.org_platform_course_head_layout, null);
        return headView;
    }

    @Override
    public void onRefresh() {
        // 搜索页跳过第一次刷新
        if ("attr_search".equals(pageAttr)) {
            // rqNum goes from 0 to 1 on the first call and then stays 1. Only the very first
            // refresh in search mode is dropped, whether a tag, a keyword or an event asked for
            // it.
            if (rqNum == 0) {
                rqNum++;
            } else {
                super.onRefresh();
            }
        } else {
            super.onRefresh();
        }
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        // Each tag handler sets the selection and the presenter type before refreshing, so the
        // reload uses the new type.
        tv_tag_series = (WxTextView) domHeadView(R.id.tv_tag_series);
        tv_tag_series.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrageType(0);
                onRefresh();
            }
        });
        tv_tag_subject = (WxTextView) domHeadView(R.id.tv_tag_subject);
        tv_tag_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrageType(1);
                onRefresh();
            }
        });
        tv_tag_single = (WxTextView) domHeadView(R.id.tv_tag_single);
        tv_tag_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrageType(2);
                onRefresh();
            }
        });
    }

    String pageAttr;
    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // onRefresh and both event handlers branch on this value.
        pageAttr = getParamsString("pageAttr");
    }

    @Override
    protected void init() {
        super.init();
        // Selects the series tag and presenter type 0 without reloading. execHeadView must already
        // have run, because setCurrageType dereferences the tag views.
        setCurrageType(0);
        // Platform courses get an empty empty-state message.
        if (getPresenter().isPlatFormCourse()) {
            setEmptyText("");
        }
    }

    /**
     * Unchecks all three tags, checks the one for type 0, 1 or 2, and hands the type to the
     * presenter. Any other value leaves no tag checked but still reaches the presenter.
     */
    public void setCurrageType(int type){
        tv_tag_series.setDefaultCheckType(false);
        tv_tag_subject.setDefaultCheckType(false);
        tv_tag_single.setDefaultCheckType(false);
        switch (type){
            case 0:
                tv_tag_series.setDefaultCheckType(true);
                break;
            case 1:
                tv_tag_subject.setDefaultCheckType(true);
                break;
            case 2:
                tv_tag_single.setDefaultCheckType(true);
                break;
            default:
                break;
        }
        getPresenter().setCurrentType(type);
    }

    @Override
    protected void doConvert(ViewHolder holder, HttpCourseDetail model, int pos) {
        NormalCourseView normalCourseView = holder.getView(R.id.normal_course_view);
        normalCourseView.setCourseDetail(model);
        normalCourseView.findViewById(R.id.status).setVisibility(View.GONE);
        // The presenter derives the buttons from the course and its status, then filters them for
        // display.
        List<CompanyBrandListButtonModel> companyBrandListButtonModels = getPresenter().getButtonData(model, model.getStatus());
        // onBindViewHolder indexes this first filtered list, not the one given to replaceAll
        // below, so both calls must return lists of the same length and order.
        final SimpleViewHolderAdapter adapter = initGridAdapter(getPresenter().getShowButtonData(companyBrandListButtonModels, model));
        ((GridView) holder.getView(R.id.grid_view)).setNumColumns(4);
        ((GridView) holder.getView(R.id.grid_view)).setAdapter(adapter);
        adapter.replaceAll(getPresenter().getShowButtonData(companyBrandListButtonModels, model));
        // 点击课程
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row opens the detail screen for this course.
                WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), model);
            }
        });
        holder.getView(R.id.second_layout).setVisibility(View.VISIBLE);
        TextView secondeLayoutText = holder.getView(R.id.second_layout_text);
        secondeLayoutText.setText(String.format("参课人员：%s人", model.getStudent_num()));
        normalCourseView.getStartTime().setVisibility(View.GONE);
        normalCourseView.getEndTime().setVisibility(View.GONE);

        View firstLayout = holder.getView(R.id.first_layout);
        View thirdLayout = holder.getView(R.id.third_layout);
        // Types 1 and 2 show an estimated duration in hours and hide the teacher and lesson rows.
        // Type 0, and any other value, hides the duration and shows the teacher, view count and
        // lesson count instead.
        if (getPresenter().getmCurrentType() == 1 || getPresenter().getmCurrentType() == 2) {
            normalCourseView.setDurationTime(String.format("预计时长：%sh", model.getDuration()));
            firstLayout.setVisibility(View.GONE);
            thirdLayout.setVisibility(View.GONE);
        } else {
            normalCourseView.getDuration().setVisibility(View.GONE);
            firstLayout.setVisibility(View.VISIBLE);
            TextView firstLayoutStatue = holder.getView(R.id.first_layout_text);
            // A null teacher_info prints as an empty string rather than the text null.
            firstLayoutStatue.setText(String.format("讲师：%s %s", model.getTeachers(), model.getTeacher_info()==null?"":model.getTeacher_info()));
            thirdLayout.setVisibility(View.VISIBLE);
            TextView thirdLayoutText = holder.getView(R.id.third_layout_text);
            TextView thirdLayoutStatue = holder.getView(R.id.third_layout_statue);
            // The view count is shown only for a non-empty pv_index and is hidden otherwise, so a
            // recycled row never keeps an earlier course's count.
            if(!TextUtils.isEmpty(model.getPv_index())){
                thirdLayoutStatue.setTextColor(ContextCompat.getColor(getContext(), R.color.gray1));
                thirdLayoutStatue.setVisibility(View.VISIBLE);
                thirdLayoutStatue.setText(String.format("%s人次学习", model.getPv_index()));
            }else{
                thirdLayoutStatue.setVisibility(View.GONE);
            }
            thirdLayoutText.setText(String.format("小讲：%s讲", model.getSection_count()));
        }
    }

    /**
     * Maps codes 0, 1 and 2 to three badge drawables; an empty code or any other number gives 0.
     */
    private int getImageResource(String code) {
        if (Pub.isStringNotEmpty(code)) {
            switch (Pub.getInt(code)) {
                case 0:
                    return R.drawable.ic_jiaob_qysc_xh;
                case 1:
                    return R.drawable.ic_jiaob_ygsc_xh;
                case 2:
                    return R.drawable.ic_jiaob_gmkj_xh;
            }
        }
        return 0;
    }

    @Override
    public OrgPlatformCoursePresenter createPresenter() {
        return new OrgPlatformCoursePresenter();
    }

    /**
     * Each cell shows its model's icon and name, and passes taps to initListener with that model
     * and the tapped view, which anchors the overflow menu.
     */
    private SimpleViewHolderAdapter initGridAdapter(final List<CompanyBrandListButtonModel> list) {
        return new SimpleViewHolderAdapter<CompanyBrandListButtonModel>(getContext()) {
            @Override
            public void onBindViewHolder(SimpleViewHolder holder, int position) {
                final CompanyBrandListButtonModel model = list.get(position);
                ((ImageView)holder.getView(R.id.icon)).setImageResource(model.getIcon());
                ((WxTextView)holder.getView(R.id.name)).setText(model.getName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initListener(model, v);
                    }
                });
            }

            @Override
            public int getItemLayoutRes(ViewGroup parent, int position) {
                return R.layout.fragment_learning_statue_button_item;
            }
        };
    }


    /**
     * Returns early for a null model or a model with no course. Type 15 has no case in
     * parseAction, so its only effect is to open the menu built from getCompanyMoreDataList.
     */
    private void initListener(CompanyBrandListButtonModel model, View v) {
        if (model == null) {
            return;
        }
        final HttpCourseDetail oneCourde = model.getDetail();
        if (oneCourde == null) {
            return;
        }
        parseAction(model.getType(), oneCourde);
        if ("15".equals(model.getType())) {
            initPopWindow(v, model.getCompanyMoreDataList());
        }
    }

    /**
     * Dispatches on the action code, and codes without a case do nothing. code must not be null,
     * because a switch on a null String throws NullPointerException. Public type 6 selects the
     * series versions of the manage, company and attendance screens.
     */
    public void parseAction(String code, final HttpCourseDetail oneCourde) {
        switch (code) {
            case "1":// 课程管理
                // Course id, public type and sale go to whichever manager fragment opens, as
                // serializable extras.
                Bundle bundle = new Bundle();
                bundle.putSerializable("course_id", oneCourde.getCourse_id());
                bundle.putSerializable("public_type", oneCourde.getPublic_type());
                bundle.putSerializable("sale", oneCourde.getSale());
                if (Pub.getInt(oneCourde.getPublic_type()) == 6) {
                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), SeriesCourseManagerFragment.class, bundle);
                }
                else {
                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerOnlineFragment.class, bundle);
                }
                break;
            case "2":// 企业管理
                if (Pub.getInt(oneCourde.getPublic_type()) == 6) {
                    addFragment(CompanyManagementFragment.newInstanceSeries(oneCourde.getCourse_id(), oneCourde.getSale(), oneCourde.getPublic_type()));
                }
                else {
                    addFragment(CompanyManagementFragment.newInstance(oneCourde.getCourse_id(), oneCourde.getPublic_type(), oneCourde.getSale(), true));
                }
                break;
            case "3":// 编辑
                // Editing requires approve_auth to be true; otherwise a toast explains the course
                // may be used but not edited.
                if (BoolEnum.isTrue(oneCourde.getApprove_auth())) {
                    WxActivityUtil.toPerfectOnlineCourseActivity(getContext(), oneCourde.getCourse_id(), false);
                } else {
                    showToast("非企业发的课，只有使用权无编辑权");
                }
                break;
            case "4":// 删除
                // Deletion is offered only for source 0 with no participants. For example, source
                // 0 with 3 students gives the cannot-delete toast, and source 1 gives the
                // take-it-off-sale toast.
                if (Pub.getInt(oneCourde.getSource()) == 0) {
                    if (Pub.getInt(oneCourde.getStudent_num()) > 0) {
                        showToast("已有参课人员，无法删除");
                    }
                    else {
                        showDialog(new DialogModel("确认删除").setCancelText("取消").setSureText("确定").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The delete request is sent only after the user confirms.
                                getPresenter().deleteInterCourseBrand(oneCourde.getCourse_id());
                            }
                        }));
                    }
                }
                else {
                    showToast("非企业自己发的课，无法删除，可下架");
                }
                break;
            case "5":// 练习汇总
                addFragment(ExerciseSummaryPresenter.newInstance(oneCourde.getCourse_id()));
                break;
            case "7":// 参课情况
                if (Pub.getInt(oneCourde.getPublic_type()) == 6) {
                    SeriesOrgAttendSituationActivity.show(getContext(), oneCourde);
                }
                else {
                    WxActivityUtil.toOrgAttendSituationActivity(getHoldingActivity(), oneCourde);
                }
                break;
            case "12":// 嘉宾管理
                if (BoolEnum.isTrue(oneCourde.getApprove_auth())) {
                    addFragment(GuestManagerFragment.newInstance(oneCourde.getCourse_id()));
                }
                else {
                    showToast("您未拥有此权限");
                }
                break;
            case "13":// 下架 N N不在售 已上架
                // Taking a course off sale sends "N" only after confirmation. Putting it on sale,
                // below, sends "Y" at once through a different presenter call.
                showDialog(new DialogModel("确认下架").setSureText("确定").setCancelText("取消").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().onLineCourseSale(oneCourde.getCourse_id(), "N");
                    }
                }));
                break;
            case "14":// 上架 Y Y在售 待上架
                getPresenter().courseGetCourseStatus(oneCourde.getCourse_id(), "Y");
                break;
            case "17":// 考试管理
                CourseExamManageActivity.show(getContext(),oneCourde);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int eventID) {
        // 课程列表需要刷新的事件
        if (eventID == 2029
                || eventID == 2037) {
            // Events 2029 and 2037 reload the list; every other id goes to the base handler.
            onRefresh();
        } else {
            super.event(eventID);
        }
    }

    /**
     * Starts at 0 and becomes 1 once onRefresh has skipped the first search-mode refresh.
     */
    int rqNum=0;
    @Override
    public void event(int eventType, String msg) {
        // The base handler sees every event first.
        super.event(eventType, msg);
        switch (eventType) {
            case 2054:// 搜索关键字
                // Only the search page reacts. A new keyword also re-arms the automatic tab switch
                // before reloading.
                if ("attr_search".equals(pageAttr)) {
                    keyword = msg;
                    autoJump = false;
                    onRefresh();
                }
                break;
            case 3015:// 各类课程数量
                HttpHasStatusPageModelData hasStatusPageModelData = new Gson().fromJson(msg, HttpHasStatusPageModelData.class);
                // The update is skipped if parsing gives nothing or the header tags are not yet
                // assigned.
                if (hasStatusPageModelData!=null && tv_tag_series!=null) {
                    // Counts apply only when the presence of inner_data matches the presence of
                    // pageAttr. A null pageAttr accepts data without inner_data, a set pageAttr
                    // accepts data with it, and any other message is ignored.
                    if ((pageAttr==null&&hasStatusPageModelData.getInner_data()!=null)||
                            (pageAttr!=null&&hasStatusPageModelData.getInner_data()==null)
                    ) {
                        return;
                    }
                    tv_tag_series.setText(String.format("系列课(%s)",Pub.getInt(hasStatusPageModelData.getStatus1_num())));
                    tv_tag_subject.setText(String.format("专题课(%s)",Pub.getInt(hasStatusPageModelData.getStatus2_num())));
                    tv_tag_single.setText(String.format("单课(%s)",Pub.getInt(hasStatusPageModelData.getStatus3_num())));
                    // A tag whose count is 0 or less is hidden.
                    tv_tag_series.setVisibility(Pub.getInt(hasStatusPageModelData.getStatus1_num())>0?View.VISIBLE:View.GONE);
                    tv_tag_subject.setVisibility(Pub.getInt(hasStatusPageModelData.getStatus2_num())>0?View.VISIBLE:View.GONE);
                    tv_tag_single.setVisibility(Pub.getInt(hasStatusPageModelData.getStatus3_num())>0?View.VISIBLE:View.GONE);
                    // Example: counts 0, 3, 5 hide the series tag and, if no automatic switch has
                    // happened yet, select subject courses (type 1) and reload; counts 0, 0, 5
                    // select single courses (type 2). Any positive series count leaves the current
                    // tab alone.
                    if(!autoJump && Pub.getInt(hasStatusPageModelData.getStatus1_num())<=0 && Pub.getInt(hasStatusPageModelData.getStatus2_num())>0){
                        autoJump = true;
                        setCurrageType(1);
                        onRefresh();
                    }else if(!autoJump && Pub.getInt(hasStatusPageModelData.getStatus1_num())<=0 && Pub.getInt(hasStatusPageModelData.getStatus2_num())<=0 && Pub.getInt(hasStatusPageModelData.getStatus3_num())>0){
                        autoJump = true;
                        setCurrageType(2);
                        onRefresh();
                    }
                }
                break;
        }
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    public String getKeyWord() {
        return keyword;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_normal_course_action_item;
    }

    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_notitle;
    }

    /**
     * 初始化更多按钮弹出PopWindow
     */
    private void initPopWindow(View view, List<CompanyBrandListButtonModel> list) {
        if (!Pub.isListExists(list)) {
            return;
        }
        // Every menu entry shares a listener built from the first model, so all entries act on
        // that model's course.
        this.popWindowMenu = new WxPopWindow(100, getContext(), new PopWindowMenuClickListener(list.get(0)));
        for (CompanyBrandListButtonModel model : list) {
            // Each entry is added with its type parsed to an int.
            popWindowMenu.addItem(Pub.getInt(model.getType()), 0, model.getName());
        }
        popWindowMenu.show(view, 0, 0);
    }

    /**
     * Holds the model whose course every menu action applies to.
     */
    private class PopWindowMenuClickListener implements View.OnClickListener {

        CompanyBrandListButtonModel modelDetail;

        public PopWindowMenuClickListener(CompanyBrandListButtonModel modelDetail) {
            this.modelDetail = modelDetail;
        }

        @Override
        public void onClick(View v) {
            // The menu closes before the null checks, so any tap dismisses it.
            popWindowMenu.dismiss();
            if (this.modelDetail == null || this.modelDetail.getDetail() == null) {
                return;
            }
            HttpCourseDetail oneCourde = this.modelDetail.getDetail();
            // The clicked view's tag, as a string, becomes the action code for parseAction.
            parseAction(String.valueOf(v.getTag()), oneCourde);
        }
    }

    private boolean isCanEdit(HttpCourseDetail oneCourde) {
        return false;
    }
}
