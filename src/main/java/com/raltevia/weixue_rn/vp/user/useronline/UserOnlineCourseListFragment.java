/*
 * Shows a paged list of online courses under a header of three status tabs, with an add-course
 * button, and hands data loading and course actions to UserOnlineCourseListPresenter. Choosing a
 * tab calls setCurrageType, which checks one tab view and passes the type to the presenter;
 * onRefresh then reloads the list. Each row draws the course into InternalCourseLayout and adds a
 * four-column grid of action buttons built from presenter data. A button's type string decides
 * where a tap goes, and type "15" opens a popup menu whose items dispatch on the clicked view's
 * tag. Event callbacks either reload the list or, once only, pick the starting tab from status
 * counts.
 */
package com.raltevia.weixue_rn.vp.user.useronline;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.raltevia.common.adapter.SimpleViewHolderAdapter;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.common.InternalCourseLayout;
import com.raltevia.weixue_rn.vp.company.coursecreate.CreateOnlineUserCourseActivity;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListButtonModel;
import com.raltevia.weixue_rn.vp.company.coursemanager.guestmanager.GuestManagerFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.online.CourseManagerOnlineFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.PracticeManagerPresenter;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxPopWindow;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

public class UserOnlineCourseListFragment extends WxListFragment<HttpCompanyInCourse
        , UserOnlineCourseListView, UserOnlineCourseListPresenter>
        implements UserOnlineCourseListView {

    /**
     * Factory that stores tagId in the fragment arguments under "tag_id"; use it instead of the
     * bare constructor so the argument is set.
     */
    public static UserOnlineCourseListFragment newInstance(String tagId) {
        Bundle bundle = new Bundle();
        bundle.putString("tag_id", tagId);
        UserOnlineCourseListFragment fragment = new UserOnlineCourseListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Header tab views, assigned in execHeadView and null until then.
     */
    WxTextView arrageTv;
    WxTextView onlineTv;
    WxTextView outLineTv;
    // Counts of the three tabs from the first status event; -1 until then
    private int tab1 = -1;
    private int tab2 = -1;
    private int tab3 = -1;
    @Override
    protected View setHeadView() {
        // Inflated with a null parent, so the root's layout params are not resolved against a
        // container here.
        return View.inflate(getContext(), R.layout.arrange_online_fragment_layout, null);
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        // Each tab sets its type before onRefresh so that the reload already uses the new
        // presenter type; 0, 1 and 2 are the arranging, online and taken-down tabs.
        arrageTv = domHeadView(R.id.arrange_online_fragment_layout_1);
        arrageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrageType(0);
                onRefresh();
            }
        });
        onlineTv = domHeadView(R.id.arrange_online_fragment_layout_2);
        onlineTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrageType(1);
                onRefresh();
            }
        });
        outLineTv = domHeadView(R.id.arrange_online_fragment_layout_3);
        outLineTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrageType(2);
                onRefresh();
            }
        });
    }
    @Override
    protected void init() {
        super.init();
        // Starts on tab 0 until a status-count event picks another; setCurrageType dereferences
        // the header views, so execHeadView must already have assigned them.
        setCurrageType(0);
        // mButton is filled by the binding class from R.id.ensure_button and must be bound before
        // this line touches it.
        mButton.setText("新增课程");
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.toNextActivity(getContext(), CreateOnlineUserCourseActivity.class);
            }
        });
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_company_brand_list_item;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle_button;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
    /**
     * All three tabs are cleared first so that exactly one ends up checked. Any type other than 1
     * or 2 checks the first tab, while the presenter receives the type unchanged: type 5 checks
     * arrageTv and passes 5.
     */
    public void setCurrageType(int type) {
        arrageTv.setDefaultCheckType(false);
        onlineTv.setDefaultCheckType(false);
        outLineTv.setDefaultCheckType(false);
        switch (type) {
            case 1:
                onlineTv.setDefaultCheckType(true);
                break;
            case 2:
                outLineTv.setDefaultCheckType(true);
                break;
            default:
                arrageTv.setDefaultCheckType(true);
                break;
        }
        getPresenter().setCurrentType( type);
    }
    @Override
    protected void doConvert(com.raltevia.common.tool.recycleview.ViewHolder holder, final HttpCompanyInCourse model, int position) {
        ((InternalCourseLayout)holder.getView(R.id.internal_course_view)).setLineCourseManagerData(model);
        // Button models come from the presenter in two steps: getButtonData for this course, then
        // getShowButtonData for what the row shows.
        List<CompanyBrandListButtonModel> data = getPresenter().getButtonData(model);
        // The adapter binds rows by position from the list passed here, so this list and the one
        // given to replaceAll below are expected to match.
        SimpleViewHolderAdapter adapter = initGridAdapter(getPresenter().getShowButtonData(data, model));
        ((GridView) holder.getView(R.id.grid_view)).setNumColumns(4);
        ((GridView) holder.getView(R.id.grid_view)).setAdapter(adapter);
        adapter.replaceAll(getPresenter().getShowButtonData(data, model));
        // A tap on the row itself opens the course detail for this model.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), model);
            }
        });
    }
    /**
     * Maps a numeric type string to a badge drawable. An empty string, or any number outside 0 to
     * 2, returns 0, which is not a valid resource id.
     */
    private int getImageResource(String type) {
        if (Pub.isStringNotEmpty(type)) {
            int intType = Pub.getInt(type);
            switch (intType) {
                case 0:
                    //企业上传
                    return R.drawable.ic_jiaob_qysc_xh;
                case 1:
                    //员工上传
                    return R.drawable.ic_jiaob_ygsc_xh;
                case 2:
                    //公开课件
                    return R.drawable.ic_jiaob_gmkj_xh;
            }
        }
        return 0;
    }
    @Override
    public UserOnlineCourseListPresenter createPresenter() {
        return new UserOnlineCourseListPresenter();
    }
    /**
     * Each grid cell shows its model's icon and name and forwards taps to initListener together
     * with the tapped view, which the popup later uses as its anchor.
     */
    private SimpleViewHolderAdapter initGridAdapter(final List<CompanyBrandListButtonModel> list) {
        return new SimpleViewHolderAdapter<CompanyBrandListButtonModel>(getContext()) {
            @Override
            public int getItemLayoutRes(ViewGroup parent, int viewType) {
                return R.layout.fragment_learning_statue_button_item;
            }
            @Override
            public void onBindViewHolder(SimpleViewHolderAdapter.SimpleViewHolder holder, int position) {
                final CompanyBrandListButtonModel model = list.get(position);
                ((ImageView) holder.getView(R.id.icon)).setImageResource(model.getIcon());
                ((WxTextView) holder.getView(R.id.name)).setText(model.getName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initListener(model, v);
                    }
                });
            }
        };
    }
    /**
     * Dispatches a grid button by its type string; if either the button or its course detail is
     * null, the tap is ignored. Types 1 and 16 open the same section manager, and 16 also asks it
     * to scroll to the bottom. Type 14 asks the presenter for the course status with "Y", 15 opens
     * the extra-actions popup, and unknown types do nothing.
     */
    private void initListener(CompanyBrandListButtonModel model, View v) {
        if (model == null) return;
        final HttpCompanyInCourse detailModel = model.getCourseDetail();
        if (detailModel == null) return;
        switch (model.getType()) {
            case "1":
                // 课节
                Bundle bundle = new Bundle();
                // Values are put as Serializable, so the receiving fragment has to read them with
                // these same keys and types.
                bundle.putSerializable("course_id", detailModel.getCourse_id());
                bundle.putSerializable("public_type", detailModel.getPublic_type());
                bundle.putSerializable("sale", detailModel.getSale());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerOnlineFragment.class, bundle);
                break;
            case "16":
                // 新增课节
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("course_id", detailModel.getCourse_id());
                bundle1.putSerializable("public_type", detailModel.getPublic_type());
                bundle1.putBoolean("scroll_to_bottom", true);
                bundle1.putSerializable("sale", detailModel.getSale());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerOnlineFragment.class, bundle1);
                break;
            case "3":
                // 编辑课程
                WxActivityUtil.toPerfectUserOnlineCourseActivity(getContext(), detailModel.getCourse_id());
                break;
            case "5":
                // 练习管理
                addFragment(PracticeManagerPresenter.newInstance(detailModel.getCourse_id()));
                break;
            case "12":
                // 学员管理
                addFragment(GuestManagerFragment.newInstance(detailModel.getCourse_id()));
                break;
            case "14":
                getPresenter().courseGetCourseStatus(detailModel.getCourse_id(), "Y");
                break;
            case "15":
                // 更多
                initPopWindow(v, model.getCompanyMoreDataList());
                break;
            default:
                break;
        }
    }
    @Override
    public void event(int id) {
        // Ids 2029 and 2037 only trigger a reload; every other id goes to the base handler.
        switch (id) {
            case 2029:
            case 2037:
                onRefresh();
                break;
            default:
                super.event(id);
                break;
        }
    }
    @Override
    public void event(int id, String msg) {
        // The base handler always runs first. Only id 2034 is handled here, and its message is
        // parsed as JSON into HttpHasStatusPageModelData.
        super.event(id, msg);
        switch (id) {
            case 2034:
                HttpHasStatusPageModelData data = new Gson().fromJson(msg, HttpHasStatusPageModelData.class);
                if (data != null) {
                    // The labels update on every 2034 event. The first tab sums status3 and
                    // status4, so counts of 2 and 1 show "(3)".
                    arrageTv.setText(String.format("直播安排中(%s)", Pub.getInt(data.getStatus3_num()) + Pub.getInt(data.getStatus4_num())));
                    onlineTv.setText(String.format("在线(%s)", Pub.getInt(data.getStatus5_num())));
                    outLineTv.setText(String.format("已下架(%s)", Pub.getInt(data.getUnsale_num())));
                    // The start tab is chosen only while all three saved counts are still -1;
                    // after that, events only relabel the tabs. The first non-empty tab among
                    // arranging, online and taken-down wins, and arranging is the fallback when
                    // all are zero: counts 0, 0 and 4 select tab 2.
                    if (tab1 == -1 && tab2 == -1 && tab3 == -1) {
                        if (Pub.getInt(data.getStatus3_num()) + Pub.getInt(data.getStatus4_num()) == 0) {
                            if (Pub.getInt(data.getStatus5_num()) == 0) {
                                if (Pub.getInt(data.getUnsale_num()) == 0)
                                    setCurrageType(0);
                                else
                                    setCurrageType(2);
                            } else
                                setCurrageType(1);
                        } else
                            setCurrageType(0);
                        // Storing the counts ends the -1 state, so this block runs once per
                        // fragment instance.
                        tab1 = Pub.getInt(data.getStatus3_num()) + Pub.getInt(data.getStatus4_num());
                        tab2 = Pub.getInt(data.getStatus5_num());
                        tab3 = Pub.getInt(data.getUnsale_num());
                        // The reload is needed because setCurrageType only updates the tab views
                        // and the presenter type.
                        onRefresh();
                    }

                }
                break;
            default:
                break;
        }

    }
    /**
     * Kept in a field so the menu's click listener can dismiss its window; a new window replaces
     * it on each popup.
     */
    private WxPopWindow popWindowMenu = null;

    private void initPopWindow(View v, List<CompanyBrandListButtonModel> list) {
        // A null or empty list shows no popup.
        if (!Pub.isListExists(list))
            return;
        // All items share one listener built from the first model, so every menu action uses the
        // course detail from list.get(0).
        popWindowMenu = new WxPopWindow(100
                , getContext(), new PopWindowMenuClickListener(list.get(0)));
        for (CompanyBrandListButtonModel model : list) {
            // Each item's type is converted to an int; the cases in PopWindowMenuClickListener are
            // written against those numbers.
            popWindowMenu.addItem(Pub.getInt(model.getType()), 0, model.getName());
        }
        popWindowMenu.show(v, 0, 0);
    }

    @Override
    public String setAppTitle() {
        return "在线课程管理";
    }

    /**
     * Injected from R.id.ensure_button by UserOnlineCourseListFragment_ViewBinding, which sets it
     * back to null on unbind.
     */
    @BindView(R.id.ensure_button)
    WxButton mButton;

    /**
     * Handles popup item taps. The popup is dismissed first, then the tap is dropped if no course
     * detail exists. Delete and take-down call the presenter only after the user confirms in a
     * dialog.
     */
    private class PopWindowMenuClickListener implements View.OnClickListener {

        CompanyBrandListButtonModel modelDetail;

        public PopWindowMenuClickListener(CompanyBrandListButtonModel modelDetail) {
            this.modelDetail = modelDetail;
        }

        @Override
        public void onClick(View view) {
            popWindowMenu.dismiss();
            if (modelDetail == null || modelDetail.getCourseDetail() == null)
                return;
            // The tag must be an Integer for this cast to succeed.
            switch ((int) view.getTag()) {
                case 1:
                    //课节
                    Bundle editBundle = new Bundle();
                    editBundle.putSerializable("course_id", modelDetail.getCourseDetail().getCourse_id());
                    editBundle.putSerializable("public_type", modelDetail.getCourseDetail().getPublic_type());
                    editBundle.putSerializable("sale", modelDetail.getCourseDetail().getSale());
                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerOnlineFragment.class, editBundle);
                    break;
                case 4:
                    //删除课程
                    showDialog(new DialogModel("确认删除")
                            .setCancelText("取消").setSureText("确定").setCancelable(true)
                            .setSureClickListen(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getPresenter().deleteInterCourseBrand(modelDetail.getCourseDetail().getCourse_id());
                                }
                            }));
                    break;
                case 5:
                    //练习管理
                    addFragment(PracticeManagerPresenter.newInstance(modelDetail.getCourseDetail().getCourse_id()));
                    break;
                case 3:
                    //编辑课程
                    WxActivityUtil.toPerfectUserOnlineCourseActivity(getContext(), modelDetail.getCourseDetail().getCourse_id());
                    break;
                case 7:
                    //出勤情况
                    WxActivityUtil.toOrgAttendSituationActivity(getHoldingActivity(), modelDetail.getCourseDetail().getCourse_id());
                    break;
                case 13:
                    //下架
                    showDialog(new DialogModel("确认下架")
                            .setSureText("确定").setCancelText("取消").setCancelable(true)
                            .setSureClickListen(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // "N" is the sale flag sent when the course is taken down.
                                    getPresenter().onLineCourseSale(modelDetail.getCourseDetail().getCourse_id(), "N");
                                }
                            }));
                    break;
                default:
                    break;
            }
        }
    }
}
