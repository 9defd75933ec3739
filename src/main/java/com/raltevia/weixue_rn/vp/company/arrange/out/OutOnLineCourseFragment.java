/*
 * Lists a company's online and live courses in three tabs: scheduled or live (type 0), online
 * (type 1) and taken off sale (type 2). It can also run as a search page, with no tabs, where
 * results load only after a keyword arrives. The chosen tab is stored on the presenter, and the
 * presenter supplies each row's action buttons. Button taps are routed by a string type code, and
 * a "more" button opens a popup menu routed by the same codes as integers. Event-bus flags trigger
 * refreshes, set the search keyword and update the tab counts.
 */
package com.raltevia.weixue_rn.vp.company.arrange.out;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.google.gson.Gson;
import com.raltevia.common.adapter.SimpleViewHolderAdapter;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.common.InternalCourseLayout;
import com.raltevia.weixue_rn.vp.company.arrange.online.OnlineUserStudentFragment;
import com.raltevia.weixue_rn.vp.company.arrange.online.management.CompanyManagementFragment;
import com.raltevia.weixue_rn.vp.company.arrange.out.presenter.OutOnLineCoursePresenter;
import com.raltevia.weixue_rn.vp.company.arrange.out.view.OutOnLineCourseView;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListButtonModel;
import com.raltevia.weixue_rn.vp.company.coursemanager.guestmanager.GuestManagerFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.online.CourseManagerOnlineFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.PracticeManagerPresenter;
import com.raltevia.weixue_rn.vp.company.exam.course_manager.CourseExamManageActivity;
import com.raltevia.weixue_rn.wxui.WxPopWindow;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

public class OutOnLineCourseFragment extends WxListFragment<HttpCompanyInCourse, OutOnLineCourseView, OutOnLineCoursePresenter> implements OutOnLineCourseView {
    //正在直播和直播安排中
    public static final String COURSEING = "3,4";
    //已经结束的
    public static final String END = "5";
    /**
     * Search keyword handed to the presenter through getKeyWord; it stays null until a 2054 event
     * supplies one.
     */
    String keyword;
    private String status;
    //直播安排中
    WxTextView arrageTv;
    //在线
    WxTextView onlineTv;
    //已下架
    WxTextView outLineTv;
    //页面类型，如果是search类型，默认加载全部课
    String pageAttr;


    public static OutOnLineCourseFragment newInstance(String status) {
        return newInstance(status, null);
    }

    /**
     * Passes both values through arguments, and getParamsFromBundle reads them back under the same
     * keys "status" and "pageAttr".
     */
    public static OutOnLineCourseFragment newInstance(String status, String pageAttr) {
        Bundle bundle = new Bundle();
        OutOnLineCourseFragment fragment = new OutOnLineCourseFragment();
        bundle.putString("status", status);
        bundle.putString("pageAttr", pageAttr);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Counts skipped refreshes in search mode; after the first call it stays at 1, so every later
     * refresh goes through.
     */
    int rqNum = 0;

    @Override
    public void onRefresh() {
        //如果是搜索类型，第一次不加载数据
        if ("attr_search".equals(pageAttr)) {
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
    protected View setHeadView() {
        // The search page has no tab header, so none of the three tab views is created from it.
        if ("attr_search".equals(pageAttr)) {
            return null;
        }
        return View.inflate(getContext(), R.layout.arrange_online_fragment_layout, null);
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();

        arrageTv = (WxTextView) domHeadView(R.id.arrange_online_fragment_layout_1);

        // Each tab selects its type and reloads at once, so the list always matches the
        // highlighted tab.
        arrageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrageType(0);
                onRefresh();
            }
        });
        onlineTv = (WxTextView) domHeadView(R.id.arrange_online_fragment_layout_2);

        onlineTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrageType(1);
                onRefresh();
            }
        });

        outLineTv = (WxTextView) domHeadView(R.id.arrange_online_fragment_layout_3);

        outLineTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrageType(2);
                onRefresh();
            }
        });

    }

    /**
     * type   0正在直播和直播安排中,1在线,2下架
     *
     * @param type
     */
    public void setCurrageType(int type) {
        // All three tabs are cleared first so exactly one stays checked; a type outside 0 to 2
        // leaves none checked but still reaches the presenter.
        arrageTv.setDefaultCheckType(false);
        onlineTv.setDefaultCheckType(false);
        outLineTv.setDefaultCheckType(false);
        switch (type) {
            case 0:
                arrageTv.setDefaultCheckType(true);
                break;
            case 1:
                onlineTv.setDefaultCheckType(true);
                break;
            case 2:
                outLineTv.setDefaultCheckType(true);
                break;
        }
        getPresenter().setCurrentType(type);

    }

    @Override
    protected void init() {
        super.init();
        // Search mode gets type -1 directly on the presenter rather than through setCurrageType,
        // because that method uses the tab views and no header exists here.
        if ("attr_search".equals(pageAttr)) {
            //搜索页特殊处理
            getPresenter().setCurrentType(-1);
        } else {
            setCurrageType(0);
        }
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_company_brand_list_item;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_notitle;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        status = getParamsString("status");
        pageAttr = getParamsString("pageAttr");
    }

    @Override
    public OutOnLineCoursePresenter createPresenter() {
        return new OutOnLineCoursePresenter();
    }

    @Override
    protected void doConvert(ViewHolder holder, HttpCompanyInCourse model, int position) {
        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setLineCompanyInCourseData(model);
        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setOnLineStatue(model);
        ((InternalCourseLayout) holder.getView(R.id.internal_course_view)).setBrandIcon(getImageResource(model.getSource()));
        // The presenter's full button list is filtered down to the buttons shown for this course;
        // the filtered list is built twice, once to back the adapter's click lookup and once to
        // fill it through replaceAll.
        List<CompanyBrandListButtonModel> allButtonData = getPresenter().getButtonData(model);
        SimpleViewHolderAdapter<CompanyBrandListButtonModel> gridViewAdapter = initGridAdapter(getPresenter().getShowButtonData(allButtonData, model));
        ((GridView) holder.getView(R.id.grid_view)).setNumColumns(4);
        ((GridView) holder.getView(R.id.grid_view)).setAdapter(gridViewAdapter);
        gridViewAdapter.replaceAll(getPresenter().getShowButtonData(allButtonData, model));
        // Tapping anywhere on the row outside the buttons opens the course detail.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), model);
            }
        });
        // Time fields are adjusted only on the tabbed list; search rows keep whatever
        // InternalCourseLayout shows by default.
        if (TextUtils.isEmpty(pageAttr)) {
            // Online and off-sale courses hide start and end times and show an estimated duration
            // instead; for hours "1.5" the text reads "预计时长：1.5h". Scheduled courses show both
            // times and hide the duration.
            if (getPresenter().getmCurrentType() == 1 || getPresenter().getmCurrentType() == 2) {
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

    private SimpleViewHolderAdapter<CompanyBrandListButtonModel> initGridAdapter(List<CompanyBrandListButtonModel> list) {

        // Each grid cell shows the button's icon and name, and a tap passes the button model and
        // the tapped view to initListener; the view anchors the popup for the "more" button.
        return new SimpleViewHolderAdapter<CompanyBrandListButtonModel>(getContext()) {
            @Override
            public void onBindViewHolder(SimpleViewHolder holder, int position) {
                // Reads from the list captured at creation, not from the adapter's own data, so
                // the two must stay the same list.
                CompanyBrandListButtonModel model = list.get(position);
                ((ImageView) holder.getView(R.id.icon)).setImageResource(model.getIcon());
                ((WxTextView) holder.getView(R.id.name)).setText(model.getName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initListener(model, v);
                    }


                });
            }

            @Override
            public int getItemLayoutRes(ViewGroup parent, int viewType) {
                return R.layout.fragment_learning_statue_button_item;
            }
        };


    }


    /**
     * Maps the course source code to a corner badge: 0, 1 and 2 each have their own drawable. An
     * empty string or any other number returns 0, meaning no resource.
     */
    private int getImageResource(String resource) {
        int res = 0;
        if (Pub.isStringNotEmpty(resource)) {
            int source = Pub.getInt(resource);
            if (source == 0) {
                res = R.drawable.ic_jiaob_qysc_xh;
            } else if (source == 1) {

                res = R.drawable.ic_jiaob_ygsc_xh;
            } else if (source == 2) {
                res = R.drawable.ic_jiaob_gmkj_xh;
            }
        }
        return res;
    }

    private void initListener(final CompanyBrandListButtonModel model, View view) {
        // Buttons with no model or no attached course detail are ignored, since every branch needs
        // the course.
        if (model == null) {
            return;
        }
        HttpCompanyInCourse courseDetail = model.getCourseDetail();
        if (courseDetail == null)
            return;

        // Type codes arrive as strings; codes not listed here do nothing.
        switch (model.getType()) {
            case "1": {
                // Opens the live-management page with the course id, public type and sale flag
                // packed under the keys that page reads.
                Bundle bundle = new Bundle();
                bundle.putSerializable("course_id", courseDetail.getCourse_id());
                bundle.putSerializable("public_type", courseDetail.getPublic_type());
                bundle.putSerializable("sale", courseDetail.getSale());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerOnlineFragment.class, bundle);

                break;
            }
            case "7":
                WxActivityUtil.toOrgAttendSituationActivity(getHoldingActivity(), courseDetail);
                break;
            case "2":
                // Company accounts get the company attendee management page; other accounts get
                // the student list.
                if (Config.isCompany()) {
                    addFragment(CompanyManagementFragment.newInstance(courseDetail.getCourse_id(), courseDetail.getPublic_type(), courseDetail.getSale(), true));
                } else {
                    addFragment(OnlineUserStudentFragment.newInstance(courseDetail.getCourse_id(), courseDetail.getSale()));
                }
                break;
            case "3":
                // Editing is allowed only for courses with source 0; any other source shows a
                // toast saying the course can be used but not edited.
                if (Pub.getInt(courseDetail.getSource()) == 0) {
                    WxActivityUtil.toPerfectOnlineCourseActivity(getContext(), courseDetail.getCourse_id(), false);
                } else {
                    showToast("非企业自己发的课，只有使用权无编辑权");
                }
                break;
            case "5":
                if (Pub.getInt(courseDetail.getSource()) == 0) {
                    addFragment(PracticeManagerPresenter.newInstance(courseDetail.getCourse_id()));
                } else {
                    showToast("非企业自己发的课，无设置练习的权限");
                }
                break;
            case "12":
                // Only the course author may invite and manage guests; BoolEnum decides whether
                // the author flag counts as true.
                if (BoolEnum.isTrue(courseDetail.getAuthor())) {
                    addFragment(GuestManagerFragment.newInstance(courseDetail.getCourse_id()));
                } else {
                    showToast("只有发课者才能邀请和管理嘉宾");
                }
                break;
            case "14": {
                // Asks the presenter to query the course status, passing "Y".
                getPresenter().courseGetCourseStatus(courseDetail.getCourse_id(), "Y");

                break;
            }
            case "15"://设置更多功能（打开弹窗）
                // The "more" button carries its own list of secondary actions, shown as a popup
                // anchored to the tapped cell.
                initPopWindow(view, model.getCompanyMoreDataList());
                break;
            case "17":
                //考试管理
                CourseExamManageActivity.show(getContext(), courseDetail);
                break;

        }
    }

    @Override
    public void deleteSuccess() {
        //删除成功后，刷新列表
        onRefresh();
    }


    @Override
    public String getKeyWord() {
        return keyword;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int flag) {
        // Flags 2029 and 2037 only reload the list; every other flag falls through to the base
        // class.
        switch (flag) {
            case 2029:
            case 2037: {
                onRefresh();
            }
            break;
            default: {
                super.event(flag);
            }

        }
    }

    @Override
    public void event(int flag, String data) {
        // The base class sees every flag first; this class then adds its own handling.
        super.event(flag, data);

        switch (flag) {
            case 2054: {
                //搜索页，监听关键字搜索
                if (!"attr_search".equals(pageAttr)) {
                    return;
                }
                keyword = data;
                onRefresh();
            }
            break;
            case 2034: {
                //更新各状态下的课程数量
                HttpHasStatusPageModelData modelData = new Gson().fromJson(data, HttpHasStatusPageModelData.class);
                // The counts arrive as JSON; the tab labels are updated only when parsing gave a
                // model and the header exists, so the search page is skipped. Example: status3_num
                // "2" and status4_num "1" give "直播安排中(3)", where the first tab sums both live
                // states.
                if (modelData != null && arrageTv != null) {
                    arrageTv.setText(String.format("直播安排中(%s)", Pub.getInt(modelData.getStatus3_num()) + Pub.getInt(modelData.getStatus4_num())));
                    onlineTv.setText(String.format("在线(%s)", Pub.getInt(modelData.getStatus5_num())));
                    outLineTv.setText(String.format("已下架(%s)", Pub.getInt(modelData.getUnsale_num())));
                }
            }
            break;

        }

    }

    @Override
    public String setAppTitle() {
        // An empty title; the fragment is hosted inside another page.
        return "";
    }


    @Override
    public void setCount(String count, String status) {

    }

    private WxPopWindow popWindowMenu = null;

    private void initPopWindow(View vRoot, List<CompanyBrandListButtonModel> list) {
        if (!Pub.isListExists(list)) {
            return;
        }
        // Each menu item's id is its type code parsed as an int, so popupClickMethod can switch on
        // the code directly; all items share order 1 and keep insertion order.
        PopupMenu popup = new PopupMenu(getContext(), vRoot);

        for (int i = 0; i < list.size(); i++) {
            popup.getMenu().add(Menu.NONE, Pub.getInt(list.get(i).getType()), 1, list.get(i).getName());
        }
        //绑定菜单项的点击事件
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The item id picks the action, while the course detail is taken from the list's
                // first entry.
                popupClickMethod(item.getItemId(), list.get(0));
                // Returning false reports the click as not consumed.
                return false;
            }
        });
        popup.show();

    }

    /**
     * Handles popup menu clicks by integer type code. As in the grid handler, case 5 is limited to
     * source 0, and delete and take-off-sale both wait for a confirm dialog.
     */
    private void popupClickMethod(Integer viewId, final CompanyBrandListButtonModel modelDetail) {
        switch (viewId) {
            // Same target and bundle keys as grid type "1".
            case 1: {//管理直播
                Bundle bundle = new Bundle();
                bundle.putSerializable("course_id", modelDetail.getCourseDetail().getCourse_id());
                bundle.putSerializable("public_type", modelDetail.getCourseDetail().getPublic_type());
                bundle.putSerializable("sale", modelDetail.getCourseDetail().getSale());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseManagerOnlineFragment.class, bundle);
                break;
            }
            case 2://管理参课，进入企业管理
                if (Config.isCompany()) {
                    addFragment(CompanyManagementFragment.newInstance(modelDetail.getCourseDetail().getCourse_id(), modelDetail.getCourseDetail().getPublic_type(), modelDetail.getCourseDetail().getSale(), true));
                } else {
                    addFragment(OnlineUserStudentFragment.newInstance(modelDetail.getCourseDetail().getCourse_id(), modelDetail.getCourseDetail().getSale()));
                }

                break;

            case 5://练习设置 跳转内部课练习页面
                if (Pub.getInt(modelDetail.getCourseDetail().getSource()) == 0) {
                    addFragment(PracticeManagerPresenter.newInstance(modelDetail.getCourseDetail().getCourse_id()));
                } else {
                    showToast("非企业自己发的课，无设置练习的权限");
                }
                break;
            case 3://编辑课程
                if (Pub.getInt(modelDetail.getCourseDetail().getSource()) == 0) {
                    WxActivityUtil.toPerfectOnlineCourseActivity(getContext(), modelDetail.getCourseDetail().getCourse_id(), false);
                } else {
                    showToast("非企业自己发的课，只有使用权无编辑权");
                }
                break;

            case 4://删除课程
                // Deleting needs two checks: the course must have source 0, and it must have no
                // enrolled students. For example, a student count of "3" blocks deletion with a
                // toast. Only then does a confirm dialog send the delete request.
                if (Pub.getInt(modelDetail.getCourseDetail().getSource()) == 0) {
                    if (Pub.getInt(modelDetail.getCourseDetail().getStudent_num()) > 0) {
                        showToast("已有参课人员，无法删除");
                    } else {
                        showDialog(new DialogModel("确认删除").setCancelText("取消").setSureText("确定").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().deleteInterCourseBrand(modelDetail.getCourseDetail().getCourse_id());
                            }
                        }));
                    }
                } else {
                    showToast("非企业自己发的课，无法删除，可下架");
                }
                break;

            case 13://下架课程
                // Taking a course off sale sends sale flag "N" to the presenter after
                // confirmation; unlike delete, it has no source check, which is why the delete
                // toast suggests it.
                showDialog(new DialogModel("确认下架").setSureText("确定").setCancelText("取消").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().onLineCourseSale(modelDetail.getCourseDetail().getCourse_id(), "N");
                    }
                }));
                break;
            case 7://考勤情况
                WxActivityUtil.toOrgAttendSituationActivity(getHoldingActivity(), modelDetail.getCourseDetail());
                break;

            case 17:
                //考试管理
                CourseExamManageActivity.show(getContext(), modelDetail.getCourseDetail());
                break;

        }
    }

    @Deprecated
    private class PopWindowMenuClickListener implements View.OnClickListener {
        CompanyBrandListButtonModel modelDetail;

        public PopWindowMenuClickListener(CompanyBrandListButtonModel modelDetail) {
            this.modelDetail = modelDetail;
        }

        @Override
        public void onClick(View v) {
            popWindowMenu.dismiss();
            // The window is closed before the null check, so a tap with no course detail still
            // closes it.
            if (modelDetail == null || modelDetail.getCourseDetail() == null) {
                return;
            }
            popupClickMethod((Integer) v.getTag(), modelDetail);

        }
    }


}
