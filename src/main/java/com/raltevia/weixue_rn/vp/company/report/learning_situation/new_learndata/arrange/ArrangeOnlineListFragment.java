/*
 * Shows a filterable list of one employee's online learning logs and lets the user open each
 * course or its report. newInstance stores an EmployeeLearnStatusModel in the arguments,
 * getParamsFromBundle reads it back, and init uses its position to choose which filter headers to
 * show. Each of the four header bars opens its own MenuView drop-down. A chosen option comes back
 * through event as JSON; its group decides which filter field of the presenter's model is set and
 * which header shows the option's name, then the menus close and the list reloads. doConvert binds
 * each HttpUserLearningLog row: title badge, timing and progress text, report button and sign-in
 * records.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.arrange;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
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
import com.raltevia.weixue_rn.vp.common.MenuView;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.EmployeeLearnStatusModel;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

//线上课
public class ArrangeOnlineListFragment extends WxListFragment<HttpUserLearningLog,ArrangeOnlineListFgView,ArrangeOnlineListFgPresenter> implements ArrangeOnlineListFgView {
    /**
     * Filled in getParamsFromBundle and read in init with no null check, so the fragment needs an
     * argument stored under the key used by newInstance.
     */
    EmployeeLearnStatusModel mModel;
    @BindView(R.id.menu_iv1)
    ImageView menu_iv1;
    @BindView(R.id.menu_iv2)
    ImageView menu_iv2;
    @BindView(R.id.menu_iv3)
    ImageView menu_iv3;
    @BindView(R.id.menu_iv4)
    ImageView menu_iv4;
    @BindView(R.id.menu1)
    TextView menu1;
    @BindView(R.id.menu1_dialog)
    MenuView menu1_dialog;
    @BindView(R.id.menu1_layout)
    LinearLayout menu1_layout;
    @BindView(R.id.menu2)
    TextView menu2;
    @BindView(R.id.menu2_dialog)
    MenuView menu2_dialog;
    @BindView(R.id.menu2_layout)
    LinearLayout menu2_layout;
    @BindView(R.id.menu3)
    TextView menu3;
    @BindView(R.id.menu3_dialog)
    MenuView menu3_dialog;
    @BindView(R.id.menu3_layout)
    LinearLayout menu3_layout;
    @BindView(R.id.menu4)
    TextView menu4;
    @BindView(R.id.menu4_dialog)
    MenuView menu4_dialog;
    @BindView(R.id.menu4_layout)
    LinearLayout menu4_layout;

    /**
     * The key string must match the one newInstance writes; a different key leaves mModel null and
     * init fails on getPosition().
     */
    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        mModel = (EmployeeLearnStatusModel) getParams("employee_learn_status_model");
    }

    /**
     * The model travels as a Serializable argument, so it is still in the arguments when the
     * fragment is recreated from them.
     */
    public static ArrangeOnlineListFragment newInstance(EmployeeLearnStatusModel model) {
        ArrangeOnlineListFragment fragment = new ArrangeOnlineListFragment();
        Bundle args = new Bundle();
        args.putSerializable("employee_learn_status_model", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();
        // Position 0 shows menu 1 and hides menus 2 and 4; any other position shows 2 and 4 and
        // hides 1. Menu 3's layout is not touched here, so its visibility comes from the layout
        // file.
        if (mModel.getPosition() == 0) {
            menu1_layout.setVisibility(View.VISIBLE);
            menu2_layout.setVisibility(View.GONE);
            menu4_layout.setVisibility(View.GONE);
        } else {
            menu1_layout.setVisibility(View.GONE);
            menu2_layout.setVisibility(View.VISIBLE);
            menu4_layout.setVisibility(View.VISIBLE);
        }
        menu1_dialog.setBaseView((BaseView) getMvpView());
        menu2_dialog.setBaseView((BaseView) getMvpView());
        menu3_dialog.setBaseView((BaseView) getMvpView());
        menu4_dialog.setBaseView((BaseView) getMvpView());
        // Each drop-down gets its starting option list from the presenter; menu 4's list can be
        // swapped later in event when a group 2 option is chosen.
        if (menu1_dialog != null) {
            menu1_dialog.setBrandListData(getPresenter().getBrandList1());
        }

        if (menu2_dialog != null) {
            menu2_dialog.setBrandListData(getPresenter().getBrandList2());
        }

        if (menu3_dialog != null) {
            menu3_dialog.setBrandListData(getPresenter().getBrandList3());
        }

        if (menu4_dialog != null) {
            menu4_dialog.setBrandListData(getPresenter().getBrandList4());
        }

        // Listeners are attached last, after every drop-down has its base view and its data.
        initListener();
    }
    /**
     * Each header click marks its own label selected and the other three unselected, points only
     * its own arrow up, and shows only its own drop-down, so at most one is open. Clicking the
     * header of a menu that is already open leaves it open; it closes only through dismissMenu.
     */
    private void initListener(){
        menu1_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setViewSelectStatus(menu1,true);
                setViewSelectStatus(menu2,false);
                setViewSelectStatus(menu3,false);
                setViewSelectStatus(menu4,false);

                menu_iv1.setBackground(getResources().getDrawable(R.drawable.menu_arrow_up));
                menu_iv2.setBackground(getResources().getDrawable(R.drawable.menu_arrow_down));
                menu_iv3.setBackground(getResources().getDrawable(R.drawable.menu_arrow_down));
                menu_iv4.setBackground(getResources().getDrawable(R.drawable.menu_arrow_down));
                menu1.setTextColor(getResources().getColor(R.color.main));;

                menu1_dialog.setVisibility(View.VISIBLE);
                menu2_dialog.setVisibility(View.GONE);
                menu3_dialog.setVisibility(View.GONE);
                menu4_dialog.setVisibility(View.GONE);
            }
        });
        menu2_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setViewSelectStatus(menu1,false);
                setViewSelectStatus(menu2,true);
                setViewSelectStatus(menu3,false);
                setViewSelectStatus(menu4,false);

                menu_iv1.setBackground(getResources().getDrawable(R.drawable.menu_arrow_down));
                menu_iv2.setBackground(getResources().getDrawable(R.drawable.menu_arrow_up));
                menu_iv3.setBackground(getResources().getDrawable(R.drawable.menu_arrow_down));
                menu_iv4.setBackground(getResources().getDrawable(R.drawable.menu_arrow_down));
                menu1_dialog.setVisibility(View.GONE);
                menu2_dialog.setVisibility(View.VISIBLE);
                menu3_dialog.setVisibility(View.GONE);
                menu4_dialog.setVisibility(View.GONE);
            }
        });
        menu3_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setViewSelectStatus(menu1,false);
                setViewSelectStatus(menu2,false);
                setViewSelectStatus(menu3,true);
                setViewSelectStatus(menu4,false);

                menu_iv1.setBackground(getResources().getDrawable(R.drawable.menu_arrow_down));
                menu_iv2.setBackground(getResources().getDrawable(R.drawable.menu_arrow_down));
                menu_iv3.setBackground(getResources().getDrawable(R.drawable.menu_arrow_up));
                menu_iv4.setBackground(getResources().getDrawable(R.drawable.menu_arrow_down));

                menu1_dialog.setVisibility(View.GONE);
                menu2_dialog.setVisibility(View.GONE);
                menu3_dialog.setVisibility(View.VISIBLE);
                menu4_dialog.setVisibility(View.GONE);
            }
        });
        menu4_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setViewSelectStatus(menu1,false);
                setViewSelectStatus(menu2,false);
                setViewSelectStatus(menu3,false);
                setViewSelectStatus(menu4,true);

                menu_iv1.setBackground(getResources().getDrawable(R.drawable.menu_arrow_down));
                menu_iv2.setBackground(getResources().getDrawable(R.drawable.menu_arrow_down));
                menu_iv3.setBackground(getResources().getDrawable(R.drawable.menu_arrow_down));
                menu_iv4.setBackground(getResources().getDrawable(R.drawable.menu_arrow_up));

                menu1_dialog.setVisibility(View.GONE);
                menu2_dialog.setVisibility(View.GONE);
                menu3_dialog.setVisibility(View.GONE);
                menu4_dialog.setVisibility(View.VISIBLE);
            }
        });
        // Tapping a drop-down view itself, as opposed to choosing an option, which arrives through
        // event, closes every menu and restores all headers.
        menu1_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissMenu();
            }
        });
        menu2_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissMenu();
            }
        });
        menu3_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissMenu();
            }
        });
        menu4_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissMenu();
            }
        });
    }

    @Override
    public ArrangeOnlineListFgPresenter createPresenter() {
        return new ArrangeOnlineListFgPresenter();
    }

    /**
     * Layout used for each row that doConvert binds.
     */
    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_employee_learn_status_list_item;
    }

    /**
     * Rows are recycled, so every view that one branch sets must also be set by the other branch;
     * visibility and listeners are reassigned on each bind for that reason.
     */
    @Override
    protected void doConvert(ViewHolder holder, HttpUserLearningLog model, int pos) {
        WxImageView course_image = (WxImageView) holder.getView(R.id.course_image);
        course_image.show(model.getImage());
        // 标题

        WxTextView tv_course_title = (WxTextView) holder.getView(R.id.title);
        // With public_type 1, recommend_type 1 gives a green badge and 2 a red badge, each with
        // text size 12. Any other recommend_type, and any other public_type, uses type_str as the
        // badge before the title.
        if (Pub.parseInt(model.getPublic_type()) == 1) {
            WxTextView msg = (WxTextView) holder.getView(R.id.title);
            if (Pub.parseInt(model.getRecommend_type()) == 1) {
                msg.setBrandText3("精品", model.getTitle(), 12, R.color.green);
            } else if (Pub.parseInt(model.getRecommend_type()) == 2) {
                msg.setBrandText3("王牌", model.getTitle(), 12, R.color.red1);
            }else{
                msg.setBrandText(model.getType_str(),model.getTitle());
            }
        }else{
            tv_course_title.setBrandText(model.getType_str(), model.getTitle());
        }
        // public_type 7 shows teacher names (hidden when empty), section count and sections done
        // in yellow. Other types use showDuration: when true, the first line shows the duration
        // divided by 60.0 * 60 (e.g. 5400 gives 1.5h), the end line is hidden, and progress reads
        // as a percentage in yellow. When false, it shows start and end dates and status_name in
        // gray, or blank if that is empty.
        if (Pub.getInt(model.getPublic_type()) == 7) {
            ((TextView) holder.getView(R.id.time_start)).setText(String.format("讲师：%s", model.getTeachers()));
            ((TextView) holder.getView(R.id.time_end)).setText(String.format("共%s小讲", model.getSection_num()));
            ((TextView) holder.getView(R.id.time_start)).setVisibility(Pub.isStringNotEmpty(model.getTeachers())?View.VISIBLE:View.GONE);
            ((TextView) holder.getView(R.id.time_end)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.learn_progress)).setText(String.format("已学%s讲", model.getDone_section_num()));
            ((TextView) holder.getView(R.id.learn_progress)).setTextColor(Pub.FONT_COLOR_YELLOW);
        } else {
            ((TextView) holder.getView(R.id.time_start)).setText(showDuration(model) ? String.format("预计时长：%sh", Pub.div(Pub.getDouble(model.getDuration()), 60.0 * 60, 2)) : String.format("开课：%s", model.getTime_start()));
            ((TextView) holder.getView(R.id.time_end)).setText(String.format("结课：%s", model.getTime_end()));
            ((TextView) holder.getView(R.id.time_end)).setVisibility(showDuration(model)?View.GONE:View.VISIBLE);
            ((TextView) holder.getView(R.id.time_start)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.learn_progress)).setText(showDuration(model) ? String.format("已学%s", model.getProgress()) + "%" : Pub.isStringNotEmpty(model.getStatus_name()) ? model.getStatus_name() : "");
            ((TextView) holder.getView(R.id.learn_progress)).setTextColor(showDuration(model) ? Pub.FONT_COLOR_YELLOW : Pub.FONT_COLOR_GRAY3);
        }
        // The report button needs both a positive report_id and getRole() == 1. With report_id 12
        // and role 2 it stays hidden.
        if (Pub.getInt(model.getReport_id()) > 0) {
            if (getRole()==1){
                ((TextView)holder.getView(R.id.see_report)).setVisibility(View.VISIBLE);
            }else{
                ((TextView)holder.getView(R.id.see_report)).setVisibility(View.GONE);
            }

        } else {
            ((TextView)holder.getView(R.id.see_report)).setVisibility(View.GONE);
        }
        ((LinearLayout)holder.getView(R.id.status_layout)).setVisibility(Pub.isListExists(model.getSign_info())?View.VISIBLE:View.GONE);
        // Every bind sets up the row's horizontal list and gives it a new adapter filled with this
        // row's sign_info, so a recycled row never shows the previous row's records.
        // setFocusable(false) keeps the inner list from taking focus. status_layout is hidden when
        // sign_info does not exist.
        RecyclerViewUtils.initHorizotalRecyclerView((RecyclerView) holder.getView(R.id.recycle_view), getContext());
        EasyAdapter easyAdapter = initAdapter();
        ((RecyclerView) holder.getView(R.id.recycle_view)).setAdapter(easyAdapter);
        ((RecyclerView) holder.getView(R.id.recycle_view)).setFocusable(false);
        easyAdapter.putList(model.getSign_info());
        (((TextView)holder.getView(R.id.see_report))).setOnClickListener(new View.OnClickListener() {
            // The listener is replaced on each bind and captures this row's model, so a recycled
            // button opens the report for the row it now shows.
            @Override
            public void onClick(View view) {
                ReportWebActivity.showUserReport(getContext(),model.getReport_id(), model.getPublic_type());
            }
        });
        // Only course_id, type and public_type are copied into the HttpCourseDetail passed to the
        // course detail screen.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HttpCourseDetail course = new HttpCourseDetail();
                course.setCourse_id(model.getCourse_id());
                course.setType(model.getType());
                course.setPublic_type(model.getPublic_type());
                WxActivityUtil.goToCourseDetailActivity(getContext(), course);
            }
        });
    }

    @Override
    public void setStatusNum(HttpHasStatusPageModelData data) {
        // A null payload leaves everything as it was.
        if (data == null){
            return;
        }
        List<String> timeStones = new ArrayList<>();
        List<String> totals = new ArrayList<>();
        totals.add(data.getPlan_num());
        totals.add(data.getDone_num());
        totals.add(data.getDone_num());
        List<String> totals2 = new ArrayList<>();
        totals2.add(data.getPlan_num());
        totals2.add(data.getDone_num());

        List<String> totals1 = new ArrayList<>();
        totals1.add(data.getPlan_num());
        totals1.add(data.getDone_num());
        totals1.add(data.getDone_num());
    }

    /**
     * Each sign-in record shows its date on the first line and "start/end" on the second;
     * sign_start 09:00 with sign_end 10:00 gives "09:00/10:00".
     */
    private EasyAdapter initAdapter() {
        return new EasyAdapter<HttpUserLearningLog.SignInfoBean, ViewHolder>(getContext(), R.layout.item_texts_vertical) {
            @Override
            public void convert(ViewHolder holder, HttpUserLearningLog.SignInfoBean bean, int position) {
                ((TextView) holder.getView(R.id.tv_content_1)).setText(bean.getSign_date());
                ((TextView) holder.getView(R.id.tv_content_2)).setText(String.format("%s/%s",bean.getSign_start(),bean.getSign_end()));
            }
        };
    }
    /**
     * Only public_type 4, 5 or 6 can be true. Among those, it is false only when type is 3 and
     * status is 3 or 4. Example: public_type 5, type 3, status 4 gives false, so dates are shown;
     * public_type 5 with type 1 gives true, so the duration is shown.
     */
    private boolean showDuration(HttpUserLearningLog httpLearnData) {
        return Pub.getInt(httpLearnData.getPublic_type()) == 4 || Pub.getInt(httpLearnData.getPublic_type()) == 5 || Pub.getInt(httpLearnData.getPublic_type()) == 6 ? Pub.getInt(httpLearnData.getType()) != 3 || (Pub.getInt(httpLearnData.getStatus()) != 3 && Pub.getInt(httpLearnData.getStatus()) != 4) : false;
    }
    /**
     * The checks run in order, so a company account returns 1 even when it also has a company set.
     * 2 needs both a login and a non-null company. Everything else is 3. In this fragment only 1
     * reveals the report button.
     */
    public int getRole() {
        if (Config.isCompany()) {    //是企业用户
            return 1;
        } else if (Config.isLogin() && Config.getCompany() != null) {  //非企管但是企业员工
            return 2;
        } else {
            //未登录 或者 非企业员工
            return 3;
        }
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_arrange_online_list;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    /**
     * Returns true so that event below is enabled for this fragment.
     */
    @Override
    public boolean eventEnable() {
        return true;
    }

    /**
     * Only type 2055 is handled. Its key carries an HttpTagList serialized as JSON.
     */
    @Override
    public void event(int type, String key) {
        super.event(type, key);
        if (type == 2055) {
            Gson g = new Gson();
            // Gson returns null for a null key, and that case returns before any filter or label
            // changes.
            HttpTagList httpTag = g.fromJson(key, HttpTagList.class);
            if (httpTag == null) {
                return;
            }
            // Groups 1 and 4/5 both copy status and sort into the model's status and sale; they
            // differ only in which header shows the name. Group 3 sets status_study. Group 2 sets
            // type and, for the two course names it checks, gives menu 4 the presenter's fifth
            // list instead of the fourth. Any other group_id changes no filter but still closes
            // the menus and refreshes.
            if (Pub.parseInt(httpTag.getGroup_id()) == 1) {
                getPresenter().getModel().setStatus((httpTag.getStatus()));
                getPresenter().getModel().setSale((httpTag.getSort()));
                menu1.setText(httpTag.getName());
            } else if (Pub.parseInt(httpTag.getGroup_id()) == 3) {
                getPresenter().getModel().setStatus_study(httpTag.getStatus_study());
                menu3.setText(httpTag.getName());
            } else if (Pub.parseInt(httpTag.getGroup_id()) == 2) {
                if (httpTag.getName().equals("系列课") || httpTag.getName().equals("专题课")) {
                    menu4_dialog.setBrandListData(getPresenter().getBrandList5());
                } else {
                    menu4_dialog.setBrandListData(getPresenter().getBrandList4());
                }
                getPresenter().getModel().setType((httpTag.getType()));
                menu2.setText(httpTag.getName());
            } else if (Pub.parseInt(httpTag.getGroup_id()) == 4 || Pub.parseInt(httpTag.getGroup_id()) == 5) {
                getPresenter().getModel().setStatus(httpTag.getStatus());
                getPresenter().getModel().setSale(httpTag.getSort());
                menu4.setText(httpTag.getName());
            }
            // Closing the menus before onRefresh makes the reload run with the filter value
            // written just above.
            dismissMenu();
            onRefresh();
        }
    }
    /**
     * Leaves every header in the same state whichever menu was open: all labels unselected, all
     * drop-downs hidden, all arrows down.
     */
    private void dismissMenu(){

        setViewSelectStatus(menu1,false);
        setViewSelectStatus(menu2,false);
        setViewSelectStatus(menu3,false);
        setViewSelectStatus(menu4,false);

        menu1_dialog.setVisibility(View.GONE);
        menu2_dialog.setVisibility(View.GONE);
        menu3_dialog.setVisibility(View.GONE);
        menu4_dialog.setVisibility(View.GONE);

        menu_iv1.setBackground(getResources().getDrawable(R.drawable.menu_arrow_down));
        menu_iv2.setBackground(getResources().getDrawable(R.drawable.menu_arrow_down));
        menu_iv3.setBackground(getResources().getDrawable(R.drawable.menu_arrow_down));
        menu_iv4.setBackground(getResources().getDrawable(R.drawable.menu_arrow_down));
    }
    /**
     * Changes only the text color: main when selected, black1 otherwise. Arrows and drop-down
     * visibility are set by the callers.
     */
    private void setViewSelectStatus(TextView view,boolean isSelect){
        if (isSelect){
            view.setTextColor(getResources().getColor(R.color.main));
        }else{
            view.setTextColor(getResources().getColor(R.color.black1));
        }
    }

}
