/*
 * A filterable list screen of a user's learning-log entries. `newInstance` packs an
 * `EmployeeLearnStatusModel` into the arguments, `getParamsFromBundle` reads it back, and `init`
 * uses its position to choose which filter headers to show. `init` also gives each of the four
 * `MenuView` panels a brand list from the presenter. Tapping a header opens only its panel, and
 * tapping any panel closes them all. A filter choice arrives in `event` as JSON, is written into
 * the presenter's model, and triggers `onRefresh`, after which `doConvert` binds each returned
 * `HttpUserLearningLog` row together with a nested horizontal list of its sign-in entries.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.self_registration;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.event.Event;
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
import com.raltevia.weixue_rn.vp.common.TopRecycleBrandView;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.EmployeeLearnStatusModel;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements `SelfRegistrationOnlineListFgView` itself, so the presenter can call `setStatusNum`
 * on this fragment; rows are `HttpUserLearningLog` items bound in `doConvert`.
 */
public class SelfRegistrationListFragment extends WxListFragment<HttpUserLearningLog, SelfRegistrationOnlineListFgView, SelfRegistrationListFgPresenter> implements SelfRegistrationOnlineListFgView {

    TopRecycleBrandView mTopRecycleBrandView;
    @BindView(R.id.menu1_layout)
    LinearLayout menu1_layout;
    @BindView(R.id.menu1)
    TextView menu1;
    @BindView(R.id.menu_iv1)
    ImageView menu_iv1;
    @BindView(R.id.menu1_dialog)
    MenuView menu1_dialog;

    @BindView(R.id.menu2_layout)
    LinearLayout menu2_layout;
    @BindView(R.id.menu2)
    TextView menu2;
    @BindView(R.id.menu_iv2)
    ImageView menu_iv2;
    @BindView(R.id.menu2_dialog)
    MenuView menu2_dialog;

    @BindView(R.id.menu3_layout)
    LinearLayout menu3_layout;
    @BindView(R.id.menu3)
    TextView menu3;
    @BindView(R.id.menu_iv3)
    ImageView menu_iv3;
    @BindView(R.id.menu3_dialog)
    MenuView menu3_dialog;

    @BindView(R.id.menu4_layout)
    LinearLayout menu4_layout;
    @BindView(R.id.menu4)
    TextView menu4;
    @BindView(R.id.menu_iv4)
    ImageView menu_iv4;
    @BindView(R.id.menu4_dialog)
    MenuView menu4_dialog;

    /**
     * Set only by `getParamsFromBundle` from the arguments built in `newInstance`; `init`
     * dereferences it, so the fragment must be created through `newInstance`.
     */
    EmployeeLearnStatusModel mModel;

    /**
     * The bundle key here must match the one `getParamsFromBundle` reads; the model is stored with
     * `putSerializable`, so it has to be `Serializable`.
     */
    public static SelfRegistrationListFragment newInstance(EmployeeLearnStatusModel model) {
        SelfRegistrationListFragment fragment = new SelfRegistrationListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("employee_learn_status_model", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // Reads back the key written by `newInstance`; if the fragment was built without it,
        // `init` will fail on `mModel.getPosition()`.
        mModel = (EmployeeLearnStatusModel) getParams("employee_learn_status_model");
    }

    @Override
    protected void init() {
        super.init();
        // Position 0 shows the first header and hides the second and fourth; any other position
        // does the reverse. The third header is not touched here, so it keeps the visibility given
        // by the layout.
        if (mModel.getPosition() == 0) {
            menu1_layout.setVisibility(View.VISIBLE);
            menu2_layout.setVisibility(View.GONE);
            menu4_layout.setVisibility(View.GONE);
        } else {
            menu1_layout.setVisibility(View.GONE);
            menu2_layout.setVisibility(View.VISIBLE);
            menu4_layout.setVisibility(View.VISIBLE);
        }
        // All four panels get the same MVP view, so a selection made in any panel reaches this
        // fragment.
        this.menu1_dialog.setBaseView(getMvpView());
        this.menu2_dialog.setBaseView(getMvpView());
        this.menu3_dialog.setBaseView(getMvpView());
        this.menu4_dialog.setBaseView(getMvpView());
        // Each panel starts with its own presenter list; the fourth panel's list can later be
        // swapped in `event` when the type filter changes.
        if (menu1_dialog != null) menu1_dialog.setBrandListData(getPresenter().getBrandList1());
        if (menu2_dialog != null) menu2_dialog.setBrandListData(getPresenter().getBrandList2());
        if (menu3_dialog != null) menu3_dialog.setBrandListData(getPresenter().getBrandList3());
        if (menu4_dialog != null) menu4_dialog.setBrandListData(getPresenter().getBrandList4());

        // Listeners are attached only after the panels have their data, so a tap cannot open an
        // empty panel.
        initListener();


    }

    /**
     * Every header listener follows the same pattern: highlight its own label, point its arrow up
     * and the others down, and show only its own panel. The panel listeners at the end close
     * everything through `dismissMenu`.
     */
    private void initListener() {

        // First header; it is only reachable when `mModel` position is 0, because `init` hides it
        // otherwise.
        menu1_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                setViewSelectStatus(menu1, true);
                setViewSelectStatus(menu2, false);
                setViewSelectStatus(menu3, false);
                setViewSelectStatus(menu4, false);


                menu_iv1.setBackground(getResources().getDrawable(R.drawable.menu_arrow_up));
                menu_iv2.setBackground(getResources().getDrawable(R.drawable.menu_arrow_down));
                menu_iv3.setBackground(getResources().getDrawable(R.drawable.menu_arrow_down));
                menu_iv4.setBackground(getResources().getDrawable(R.drawable.menu_arrow_down));

                menu1.setTextColor(getResources().getColor(R.color.main));


                menu1_dialog.setVisibility(View.VISIBLE);
                menu2_dialog.setVisibility(View.GONE);
                menu3_dialog.setVisibility(View.GONE);
                menu4_dialog.setVisibility(View.GONE);
            }
        });

        // Second header; visible only when position is non-zero.
        menu2_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                setViewSelectStatus(menu1, false);
                setViewSelectStatus(menu2, true);
                setViewSelectStatus(menu3, false);
                setViewSelectStatus(menu4, false);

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

        // Third header; `init` never hides it, so it is available in both positions.
        menu3_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                setViewSelectStatus(menu1, false);
                setViewSelectStatus(menu2, false);
                setViewSelectStatus(menu3, true);
                setViewSelectStatus(menu4, false);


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

        // Fourth header; its panel may show either brand list 4 or brand list 5, depending on the
        // last type chosen in the second menu.
        menu4_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setViewSelectStatus(menu1, false);
                setViewSelectStatus(menu2, false);
                setViewSelectStatus(menu3, false);
                setViewSelectStatus(menu4, true);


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

        // A tap on a panel's own view (outside its items) resets all headers and hides every
        // panel.
        menu1_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMenu();
            }
        });
        menu2_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMenu();
            }
        });
        menu3_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMenu();
            }
        });
        menu4_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismissMenu();

            }
        });
    }

    /**
     * Main color marks the header whose panel is open; black1 restores the idle state used by
     * `dismissMenu`.
     */
    private void setViewSelectStatus(TextView text, boolean selected) {
        if (selected) {
            text.setTextColor(getResources().getColor(R.color.main));
        } else {
            text.setTextColor(getResources().getColor(R.color.black1));
        }
    }

    @Override
    public SelfRegistrationListFgPresenter createPresenter() {
        return new SelfRegistrationListFgPresenter();
    }


    /**
     * The row layout must contain every view id that `doConvert` looks up: `course_image`,
     * `title`, `time_start`, `time_end`, `learn_progress`, `see_report`, `status_layout` and
     * `recycle_view`.
     */
    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_employee_learn_status_list_item;
    }

    /**
     * Runs for each visible row. Every view that is shown in one branch is explicitly shown or
     * hidden in the other, so a recycled row never keeps state from its previous item.
     */
    @Override
    protected void doConvert(ViewHolder holder, HttpUserLearningLog model, int position) {
        ((WxImageView) holder.getView(R.id.course_image)).show(model.getImage());
        ((WxTextView) holder.getView(R.id.title)).setBrandText(model.getType_str(), model.getTitle());

        // A `public_type` of 7 gets a lecturer line, a section count and a done-section count in
        // yellow. The lecturer line is hidden when teachers is empty. Other types depend on
        // `showDuration`: if it returns true, the estimated duration goes through `Pub.div` with
        // 3600.0 and 2, so a duration of 5400 reads as 1.5h, and the progress is shown as a
        // percent. Otherwise the start and end times appear, with the status name in gray.
        if (Pub.getInt(model.getPublic_type()) == 7) {
            ((TextView) holder.getView(R.id.time_start)).setText(String.format("讲师：%s", model.getTeachers()));
            ((TextView) holder.getView(R.id.time_end)).setText(String.format("共%s小讲", model.getSection_num()));
            ((TextView) holder.getView(R.id.time_end)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.time_start)).setVisibility(Pub.isStringNotEmpty(model.getTeachers()) ? View.VISIBLE : View.GONE);
            ((TextView) holder.getView(R.id.learn_progress)).setText(String.format("已学%s讲", model.getDone_section_num()));
            ((TextView) holder.getView(R.id.learn_progress)).setTextColor(Pub.FONT_COLOR_YELLOW);

        } else {


            ((TextView) holder.getView(R.id.time_start)).setText(showDuration(model) ? String.format("预计时长：%sh", Pub.div(Pub.getDouble(model.getDuration()), 3600.0, 2)) : String.format("开课：%s", model.getTime_start()));
            ((TextView) holder.getView(R.id.time_start)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.time_end)).setText(String.format("结课：%s", model.getTime_end()));
            ((TextView) holder.getView(R.id.time_end)).setVisibility(showDuration(model) ? View.GONE : View.VISIBLE);
            ((TextView) holder.getView(R.id.learn_progress)).setText(showDuration(model) ? String.format("已学%s", model.getProgress()) + "%" : Pub.isStringNotEmpty(model.getStatus_name()) ? model.getStatus_name() : "");
            ((TextView) holder.getView(R.id.learn_progress)).setTextColor(showDuration(model) ? Pub.FONT_COLOR_YELLOW : Pub.FONT_COLOR_GRAY3);


        }

        // The report link appears only when `report_id` is positive and `getRole` returns 1; all
        // other rows hide it.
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

        // A fresh adapter is built for every bind, so the sign-in list of a recycled row is fully
        // replaced rather than merged.
        RecyclerViewUtils.initHorizotalRecyclerView(((RecyclerView) holder.getView(R.id.recycle_view)), getContext());
        EasyAdapter adapter = initAdapter();
        ((RecyclerView) holder.getView(R.id.recycle_view)).setAdapter(adapter);
        ((RecyclerView) holder.getView(R.id.recycle_view)).setFocusable(false);
        // `status_layout` above is hidden when `sign_info` is not a list with entries; the adapter
        // still receives whatever `getSign_info` returns.
        adapter.putList(model.getSign_info());
        ((TextView) holder.getView(R.id.see_report)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the row's `report_id` and `public_type` to `ReportWebActivity`; this
                // listener is reached only when the link is visible.
                ReportWebActivity.showUserReport(getContext(), model.getReport_id(), model.getPublic_type());

            }
        });
        // Tapping anywhere else on the row opens course detail. Only `course_id`, `type` and
        // `public_type` are copied into a new `HttpCourseDetail`.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpCourseDetail courseDetail = new HttpCourseDetail();
                courseDetail.setCourse_id(model.getCourse_id());
                courseDetail.setType(model.getType());
                courseDetail.setPublic_type(model.getPublic_type());
                WxActivityUtil.goToCourseDetailActivity(getContext(), courseDetail);

            }
        });

    }

    @Override
    public void setStatusNum(HttpHasStatusPageModelData data) {
        // A null payload returns before `event_notify_has_json` is created.
        if (data == null) return;
        List<String> status = new ArrayList<>();
        status.add(data.getPlan_num());
        status.add(data.getUnsale_num());
        status.add(data.getUnsale_num());


        List<String> num = new ArrayList<>();
        num.add(data.getPlan_num());
        num.add(data.getDone_num());

        List<String> studynum = new ArrayList<>();
        studynum.add(data.getPlan_num());
        studynum.add(data.getDone_num());
        studynum.add(data.getDone_num());

        // Creates the `event_notify_has_json` event once the counts are received.
        Event.create(R.id.event_notify_has_json);
    }


    /**
     * Each sign-in entry is shown as its date over a "start/end" line in `item_texts_vertical`.
     */
    private EasyAdapter initAdapter() {
        return new EasyAdapter<HttpUserLearningLog.SignInfoBean, ViewHolder>(getContext(), R.layout.item_texts_vertical) {

            @Override
            public void convert(ViewHolder holder, HttpUserLearningLog.SignInfoBean model, int position) {
                ((TextView) holder.getView(R.id.tv_content_1)).setText(model.getSign_date());
                ((TextView) holder.getView(R.id.tv_content_2)).setText(String.format("%s/%s", model.getSign_start(), model.getSign_end()));
            }
        };
    }

    /**
     * Returns true for `public_type` 4, 5 or 6, except when `type` is 3 and `status` is 3 or 4.
     * Every other `public_type` returns false. For example, `public_type` 5 with `type` 3 and
     * `status` 4 gives false, while `public_type` 5 with `type` 1 gives true.
     */
    private boolean showDuration(HttpUserLearningLog model) {
        if (Pub.getInt(model.getPublic_type()) == 4 ||
                Pub.getInt(model.getPublic_type()) == 5 ||
                Pub.getInt(model.getPublic_type()) == 6) {
            if (Pub.getInt(model.getType()) == 3) {
                if (Pub.getInt(model.getStatus()) == 3 || Pub.getInt(model.getStatus()) == 4) {
                    return false;
                } else return true;
            } else return true;
        } else {
            return false;
        }
    }

    /**
     * The checks run in order, so a company account returns 1 even if it also meets the
     * login-with-company condition.
     */
    public int getRole() {
        //1:企业管理 2:已登录且有企业的用户 3:其他
        if (Config.isCompany()) return 1;
        else if (Config.isLogin() && Config.getCompany() != null) return 2;
        else return 3;
    }

    /**
     * Shared by all panel taps and by `event`; it puts every header, panel and arrow back into the
     * closed state.
     */
    private void dismissMenu() {
        setViewSelectStatus(menu1, false);
        setViewSelectStatus(menu2, false);
        setViewSelectStatus(menu3, false);
        setViewSelectStatus(menu4, false);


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
     * Handles panel selections. Event id 2055 carries an `HttpTagList` as JSON, and its `group_id`
     * decides which filter field of the presenter's model is updated and which header label
     * changes.
     */
    @Override
    public void event(int eventId, String json) {
        super.event(eventId, json);

        // A JSON payload that Gson parses to null ends handling here, before the menus close or
        // the list reloads.
        if (eventId == 2055) {
            HttpTagList httpTagList = new Gson().fromJson(json, HttpTagList.class);
            if (httpTagList == null) return;

            // Group 1 writes `status` and `sort` (into `sale`) and relabels the first header.
            // Group 3 writes `status_study` and relabels the third header.
            if (Pub.parseInt(httpTagList.getGroup_id()) == 1) {

                getPresenter().getModel().setStatus(httpTagList.getStatus());
                getPresenter().getModel().setSale(httpTagList.getSort());

                menu1.setText(httpTagList.getName());
            } else if (Pub.parseInt(httpTagList.getGroup_id()) == 3) {

                getPresenter().getModel().setStatus_study(httpTagList.getStatus_study());

                menu3.setText(httpTagList.getName());

            } else if (Pub.parseInt(httpTagList.getGroup_id()) == 2) {

                // Group 2 is the type filter. Choosing one of the two named course kinds switches
                // the fourth panel to brand list 5, and any other choice restores list 4, before
                // the type is saved and the second header is relabeled.
                if (httpTagList.getName().equals("系列课") || httpTagList.getName().equals("专题课")) {
                    menu4_dialog.setBrandListData(getPresenter().getBrandList5());

                } else {
                    menu4_dialog.setBrandListData(getPresenter().getBrandList4());

                }

                getPresenter().getModel().setType(httpTagList.getType());

                menu2.setText(httpTagList.getName());

            } else if (Pub.parseInt(httpTagList.getGroup_id()) == 4 || Pub.parseInt(httpTagList.getGroup_id()) == 5) {

                // Groups 4 and 5 write the same `status` and `sale` fields as group 1 but relabel
                // the fourth header.
                getPresenter().getModel().setStatus(httpTagList.getStatus());
                getPresenter().getModel().setSale(httpTagList.getSort());

                menu4.setText(httpTagList.getName());

            }
            // Runs for every 2055 event that parsed, including unmatched group ids, so the menus
            // always close and the list always reloads with the current model filters.
            dismissMenu();
            onRefresh();

        }

    }

    /**
     * Returns true; `event` above relies on events reaching this fragment.
     */
    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_self_registration_list;
    }

    /**
     * Returns null for the app title.
     */
    @Override
    public String setAppTitle() {
        return null;
    }
}
