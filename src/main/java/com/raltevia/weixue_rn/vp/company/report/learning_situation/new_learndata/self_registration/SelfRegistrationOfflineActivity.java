/*
 * Hosts a two-tab pager of course lists for one employee's learning record. The caller passes an
 * EmployeeLearnStatusModel through show, and getParamsFromBundle stores it in mModel. Then init
 * copies the student, date range and style into a fresh model for each tab, tags each copy with
 * its own type and course_type, and gives it to a SelfRegistrationOfflineListFragment. Later,
 * event 2034 delivers per-tab totals as JSON; these are written into the tab titles and used once
 * to pick the tab to show.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.self_registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.EmployeeLearnStatusModel;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class SelfRegistrationOfflineActivity extends WxActivtiy<Object, SelfRegistrationOfflineView, SelfRegistrationOfflinePresenter> implements SelfRegistrationOfflineView {

    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * Rebuilt by getFragments; its order must match getLabels, with index 0 paired with title1 and
     * index 1 with title2.
     */
    private List<Fragment> fragmentList;

    private SelfRegistrationOfflineListFragment mFragment1;
    private SelfRegistrationOfflineListFragment mFragment2;

    private String title1 = "组织内部课程";
    private String title2 = "平台课程";

    /**
     * Set from the launch extras; getModel dereferences it, so a missing extra fails as soon as
     * init builds the tabs.
     */
    protected EmployeeLearnStatusModel mModel = null;

    /**
     * The model is stored under employee_learn_status_model, the key that getParamsFromBundle
     * reads back; putSerializable requires the model to be Serializable.
     */
    public static void show(Context context, EmployeeLearnStatusModel model) {
        Intent intent = new Intent(context, SelfRegistrationOfflineActivity.class);
        intent.putExtra("employee_learn_status_model", model);
        Bundle bundle = new Bundle();
        bundle.putSerializable("employee_learn_status_model", model);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        mModel = (EmployeeLearnStatusModel) getParams("employee_learn_status_model");
    }

    @Override
    public SelfRegistrationOfflinePresenter createPresenter() {
        return new SelfRegistrationOfflinePresenter();
    }

    @Override
    public String setAppTitle() {
        return "自主报名线下课程";
    }

    @Override
    protected void init() {
        super.init();
        fragmentList = new ArrayList<>();
        getFragments();
        // A limit of 3 exceeds the two pages, so both list fragments stay alive when the user
        // switches tabs.
        mWxViewPager.setOffscreenPageLimit(3);
        // The labels are passed in the same order as fragmentList, so each title lines up with its
        // fragment.
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getFragmentManagerDelegate().fragmentManager, fragmentList), getLabels());
    }

    public List<String> getLabels() {
        List<String> list = new ArrayList<>();
        list.add(title1);
        list.add(title2);
        return list;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_self_registration_offline;
    }

    /**
     * Copies only the student id, date range and style into a new object, so the per-tab changes
     * made in getFragments touch neither mModel nor the other tab's model.
     */
    protected EmployeeLearnStatusModel getModel() {
        EmployeeLearnStatusModel entity = new EmployeeLearnStatusModel();
        entity.setStudent_id(mModel.getStudent_id());
        entity.setEnd_date(mModel.getEnd_date());
        entity.setStart_date(mModel.getStart_date());
        entity.setStyle(mModel.getStyle());
        return entity;
    }

    /**
     * Tab 0 gets type and course_type "1", tab 1 gets "2", and both set sale to an empty string.
     */
    public List<Fragment> getFragments() {
        fragmentList = new ArrayList<>();
        EmployeeLearnStatusModel entity = getModel();
        entity.setType("1");
        entity.setSale("");
        entity.setCourse_type("1");
        fragmentList.add(SelfRegistrationOfflineListFragment.newInstance(entity));

        EmployeeLearnStatusModel entity2 = getModel();
        entity2.setType("2");
        entity2.setSale("");
        entity2.setCourse_type("2");
        fragmentList.add(SelfRegistrationOfflineListFragment.newInstance(entity2));

        return fragmentList;
    }

    /**
     * Becomes true after the first automatic tab choice, so later totals only update the titles
     * and never move the user's selection.
     */
    private boolean isPosition = false;

    @Override
    public void event(int eventID, String json) {
        super.event(eventID, json);
        // Only event 2034 is handled: the JSON is read as HttpHasStatusPageModelData, a tab value
        // of 1 updates the first title, and any other value updates the second.
        if (eventID == 2034) {
            try {
                // Malformed JSON, a null result or a missing navigator all end in the empty catch
                // below, which leaves the titles unchanged.
                Gson gson = new Gson();
                HttpHasStatusPageModelData data = gson.fromJson(json, HttpHasStatusPageModelData.class);
                if (Pub.parseInt(data.getTab()) == 1) {
                    IPagerTitleView pagerTitleView = mWxViewPager.getCommonNavigator().getPagerTitleView(0);
                    if (pagerTitleView instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView colorTransitionPagerTitleView = (ColorTransitionPagerTitleView) pagerTitleView;
                        int n = data.getTotal();
                        // The total is recorded only when the title view is a
                        // ColorTransitionPagerTitleView; otherwise tab1 stays -1 and the automatic
                        // selection stays pending.
                        tab1 = n;
                        // A total of 5 shows title1 followed by (5); a negative total shows the
                        // bare title.
                        if (n >= 0) {
                            colorTransitionPagerTitleView.setText(String.format("%s(%s)", title1, n));
                        } else {
                            colorTransitionPagerTitleView.setText(title1);
                        }
                    }
                    // Once both tab totals are known, select the first tab that has content
                    if (!isPosition && tab1 != -1 && tab2 != -1) {
                        // With tab1 = 0 and tab2 = 3 the second tab is selected; with both at 0,
                        // or with tab1 = 4, the first tab is selected.
                        if (tab1 == 0) {
                            if (tab2 == 0) {
                                mWxViewPager.getViewPager().setCurrentItem(0);
                            } else {
                                mWxViewPager.getViewPager().setCurrentItem(1);
                            }
                        } else {
                            mWxViewPager.getViewPager().setCurrentItem(0);
                        }
                        isPosition = true;
                    }
                } else{
                    IPagerTitleView pagerTitleView2 = mWxViewPager.getCommonNavigator().getPagerTitleView(1);
                    if (pagerTitleView2 instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView colorTransitionPagerTitleView2 = (ColorTransitionPagerTitleView) pagerTitleView2;
                        int n = data.getTotal();
                        tab2 = n;
                        if (n >= 0) {
                            colorTransitionPagerTitleView2.setText(String.format("%s(%s)", title2, n));
                        } else {
                            colorTransitionPagerTitleView2.setText(title2);
                        }
                    }
                    // Same rule as in the first branch, so the one-time selection runs when the
                    // second of the two totals arrives.
                    if (!isPosition && tab1 != -1 && tab2 != -1) {
                        if (tab1 == 0) {
                            if (tab2 == 0) {
                                mWxViewPager.getViewPager().setCurrentItem(0);
                            } else {
                                mWxViewPager.getViewPager().setCurrentItem(1);
                            }
                        } else {
                            mWxViewPager.getViewPager().setCurrentItem(0);
                        }
                        isPosition = true;
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * -1 marks a tab whose total has not arrived yet; any other value, including another negative
     * total, counts as known.
     */
    private int tab1 = -1;
    private int tab2 = -1;

    /**
     * Unlike event, this shows a count only when Pub.getInt(status) is above zero, so "0" gives
     * the bare label; position indexes getLabels, so only 0 and 1 are valid.
     */
    protected void setBrand(int position, String status) {
        CommonNavigator commonNavigator = mWxViewPager.getCommonNavigator();
        // Does nothing when the pager has no navigator yet.
        if (commonNavigator != null) {
            IPagerTitleView v = commonNavigator.getPagerTitleView(position);
            if (v instanceof ColorTransitionPagerTitleView) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = (ColorTransitionPagerTitleView) v;
                int n = Pub.getInt(status);
                if (n > 0) {
                    colorTransitionPagerTitleView.setText(String.format("%s(%s)", getLabels().get(position), status));
                } else {
                    colorTransitionPagerTitleView.setText(getLabels().get(position));
                }
            }
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
