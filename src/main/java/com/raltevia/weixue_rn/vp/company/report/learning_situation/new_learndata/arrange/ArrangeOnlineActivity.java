/*
 * Shows a student's arranged online courses in two pager tabs, each an ArrangeOnlineListFragment
 * built from its own copy of the model passed to show. show packs the model into the intent and
 * getParamsFromBundle reads it back. init then builds the fragments and labels and attaches them
 * to the pager, so the model must already be read when init runs. event listens for code 2034,
 * adds the first reported total to the matching tab title, and picks the tab to open on once both
 * tabs have reported. tab1, tab2 and isPosition carry that state between events.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.arrange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ArrangeOnlineActivity extends WxActivtiy<Object, ArrangeOnlineView2, ArrangeOnlinePresenter2> implements ArrangeOnlineView2 {
    private String title1 = "组织内部课程";
    private String title2 = "平台课程";

    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private List<Fragment> fragmentList;
    private ArrangeOnlineListFragment mFragment1, mFragment2, mFragment3;
    protected EmployeeLearnStatusModel mModel = null;
    /**
     * Set once the starting tab has been chosen, so later events never move the pager again.
     */
    private boolean isPosition = false;

    /**
     * Last total reported for each tab; -1 means no total has arrived yet.
     */
    private int tab1 = -1;
    private int tab2 = -1;

    public static void show(Context context,EmployeeLearnStatusModel model) {
        Intent intent = new Intent(context, ArrangeOnlineActivity.class);
        Bundle bundle = new Bundle();
        // The key must match the one getParamsFromBundle reads back.
        bundle.putSerializable("employee_learn_status_model", model);
        intent.putExtras(bundle);
        intent.putExtra("employee_learn_status_model", model);
        context.startActivity(intent);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();

        mModel = (EmployeeLearnStatusModel) getParams("employee_learn_status_model");
    }

    @Override
    public ArrangeOnlinePresenter2 createPresenter() {
        return new ArrangeOnlinePresenter2();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_arrange_online;
    }

    @Override
    protected void init() {
        super.init();
        fragmentList = new ArrayList<Fragment>();
        getFragments();
        mWxViewPager.setOffscreenPageLimit(3);
        // Labels pair with fragmentList by index, so their order must match the order in which
        // getFragments adds fragments.
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getFragmentManagerDelegate().fragmentManager, fragmentList), getLabels());
    }

    public List<String> getLabels() {
        List<String> tabs = new ArrayList<>();
        tabs.add(title1);
        tabs.add(title2);
        return tabs;
    }

    /**
     * Copies only the student, dates and style from mModel into a fresh object, so each tab can
     * set its own position, type and course_type without touching the shared model; mModel must be
     * non-null here.
     */
    protected EmployeeLearnStatusModel getModel() {
        EmployeeLearnStatusModel model = new EmployeeLearnStatusModel();
        model.setStudent_id(mModel.getStudent_id());
        model.setEnd_date(mModel.getEnd_date());
        model.setStart_date(mModel.getStart_date());
        model.setStyle(mModel.getStyle());
        return model;
    }

    /**
     * Both tabs use type "2" and differ only in course_type, "1" for the first and "2" for the
     * second. position equals the pager index, so a tab value of 0 or 1 in event maps directly to
     * a title view.
     */
    public List<Fragment> getFragments() {
        fragmentList = new ArrayList<>();

        EmployeeLearnStatusModel model1 = getModel();
        model1.setPosition(0);
        model1.setType("2");
        model1.setCourse_type("1");

        fragmentList.add(ArrangeOnlineListFragment.newInstance(model1));

        EmployeeLearnStatusModel model2 = getModel();
        model2.setPosition(1);
        model2.setType("2");
        model2.setCourse_type("2");

        fragmentList.add(ArrangeOnlineListFragment.newInstance(model2));
        return fragmentList;
    }

    @Override
    public void event(int event, String eventData) {
        // Title views are looked up through the navigator's adapter, so events that arrive before
        // it exists are dropped.
        if (mWxViewPager.getCommonNavigator().getAdapter() == null) {
            return;
        }
        // 2034: tab page data posted by the list presenters
        if (event == 2034) {
            try{
                // Any exception while parsing or updating views is caught below, and the event is
                // then ignored.
                HttpHasStatusPageModelData data = new Gson().fromJson(eventData, HttpHasStatusPageModelData.class);
                if (Pub.parseInt(data.getTab()) == 0) {
                    View pagerTitleView = mWxViewPager.getCommonNavigator().getPagerTitleView(0);
                    // The total is recorded only when the navigator uses
                    // ColorTransitionPagerTitleView; with another title view, tab1 stays
                    // unchanged.
                    if (pagerTitleView instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView titleView = (ColorTransitionPagerTitleView) pagerTitleView;
                        int tmpTotal = data.getTotal();
                        // Only the first total sets the title, and a later event for this tab
                        // updates tab1 but keeps the text. A total of -1 shows the plain title and
                        // leaves tab1 at -1, so a later event can still set the count.
                        if (tab1 == -1){
                            if (tmpTotal >= 0) {
                                titleView.setText(String.format("%s(%s)", title1, tmpTotal));
                            } else {
                                titleView.setText(title1);
                            }
                        }
                        tab1 = tmpTotal;
                    }

                    // Once both totals are known, the pager opens on the second tab only when the
                    // first is empty and the second is not. For example, tab1 0 with tab2 5
                    // selects item 1, while tab1 3, or both 0, select item 0.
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
                } else if (Pub.parseInt(data.getTab()) == 1) {
                    // Mirrors the tab 0 branch using title2 and tab2; tab values other than 0 and
                    // 1 fall through and are ignored.
                    View pagerTitleView = mWxViewPager.getCommonNavigator().getPagerTitleView(1);
                    if (pagerTitleView instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView titleView = (ColorTransitionPagerTitleView) pagerTitleView;
                        int tmpTotal = data.getTotal();
                        if (tab2 == -1){
                            if (tmpTotal >= 0) {
                                titleView.setText(String.format("%s(%s)", title2, tmpTotal));
                            } else {
                                titleView.setText(title2);
                            }
                        }
                        tab2 = tmpTotal;
                    }

                    // Same selection rule as above, so whichever tab reports second triggers the
                    // choice.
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
            }catch (Exception e) {

            }
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public String setAppTitle() {
        return "组织安排线上课";
    }
}
