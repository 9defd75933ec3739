/*
 * Shows an employee's self-registered online courses in a two-tab pager, one tab per course type.
 * show() passes an EmployeeLearnStatusModel in the Intent, and getParamsFromBundle reads it back
 * into mModel. init() then builds one list fragment per tab from a fresh copy of that model and
 * attaches the fragments to the pager with matching labels. Later, event() receives code 2034 JSON
 * payloads that carry a tab index and a total. The first count for each tab is written into that
 * tab's title. Once both tabs have reported, the pager picks a starting page a single time,
 * tracked through tab1, tab2 and isPosition.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.self_registration;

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

public class SelfRegistrationOnlineActivity extends WxActivtiy<Object, SelfRegistrationOnlineView, SelfRegistrationOnlinePresenter> implements SelfRegistrationOnlineView {
    @BindView(R.id.wx_view_pager)
    WxViewPager    mWxViewPager;
    @BindView(R.id.fl_content)
    FrameLayout    flContent;
    private List<Fragment> fragmentList;

    /**
     * The titles serve as the tab labels and as the prefix of the counted title, e.g. "平台课程(7)".
     */
    private String title1 = "组织内部课程";
    private         String title2 = "平台课程";
    /**
     * Set to true after the one-time automatic page choice in event(), so that later count events
     * never move the pager again.
     */
    private boolean isPosition = false;

    /**
     * Last total reported for each tab, where -1 means no report yet. While a value is still -1,
     * the matching tab title may be rewritten.
     */
    private int tab1 = -1;
    private int tab2 = -1;

    /**
     * The model is put under the same key that getParamsFromBundle reads, so it has to be
     * Serializable to fit into the Bundle.
     */
    public static void show(Context context, EmployeeLearnStatusModel mModel) {
        Intent intent = new Intent(context, SelfRegistrationOnlineActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("employee_learn_status_model", mModel);
        intent.putExtras(bundle);
        intent.putExtra("employee_learn_status_model", mModel);
        context.startActivity(intent);
    }

    /**
     * This stays null until getParamsFromBundle runs. getModel dereferences it, so the fragments
     * can only be built after the params are read.
     */
    protected EmployeeLearnStatusModel mModel = null;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        mModel = (EmployeeLearnStatusModel) this.getParams("employee_learn_status_model");
    }

    @Override
    public SelfRegistrationOnlinePresenter createPresenter() {
        return new SelfRegistrationOnlinePresenter();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_self_registration_online;
    }


    @Override
    protected void init() {
        super.init();
        fragmentList = new ArrayList<>();
        // getFragments assigns fragmentList itself, so the list created just above is replaced.
        // The return value is not needed here.
        getFragments();
        // The limit is larger than the two pages built here.
        mWxViewPager.setOffscreenPageLimit(3);
        // Label order has to match fragment order: title1 labels page 0 (course_type "1") and
        // title2 labels page 1 (course_type "2").
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getFragmentManagerDelegate().fragmentManager, fragmentList), getLabels());
    }

    public List<String> getLabels() {
        List<String> barTitle = new ArrayList<>();
        barTitle.add(title1);
        barTitle.add(title2);
        return barTitle;
    }

    /**
     * Builds a new model that copies only the student id, the date range and the style. Because
     * each tab gets its own instance, setters called on one tab's model don't touch the other
     * tab's model or mModel.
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
     * Page 0 gets course_type "1" and page 1 gets course_type "2". Each position is set to its
     * page index, and both fix style and type at "2".
     */
    public List<Fragment> getFragments(){
        fragmentList = new ArrayList<>();
        EmployeeLearnStatusModel model1 = getModel();
        model1.setPosition(0);
        // This overwrites the style that getModel copied from mModel, so the caller's style is not
        // what the fragment receives.
        model1.setStyle("2");
        model1.setType("2");
        model1.setCourse_type("1");//企业自己的课程
        fragmentList.add(SelfRegistrationListFragment.newInstance(model1));
        EmployeeLearnStatusModel model2 = getModel();
        model2.setPosition(1);
        model2.setStyle("2");
        model2.setType("2");
        model2.setCourse_type("2");//平台课程
        fragmentList.add(SelfRegistrationListFragment.newInstance(model2));
        return fragmentList;
    }

    @Override
    public void event(int code, String strEventData) {
        // Events that arrive before the navigator has an adapter are dropped, and any counts they
        // carry are lost.
        if (mWxViewPager.getCommonNavigator().getAdapter() == null) {
            return;
        }
        // Only code 2034 is handled. Its payload is JSON parsed into HttpHasStatusPageModelData,
        // and its tab field decides which title is updated, with 0 for the first and 1 for the
        // second.
        if (code == 2034) {
            try {
                Gson gson = new Gson();
                HttpHasStatusPageModelData hasStatusPageModelData = gson.fromJson(strEventData, HttpHasStatusPageModelData.class);
                if (Pub.parseInt(hasStatusPageModelData.getTab()) == 0) {
                    View pagerTitleView = mWxViewPager.getCommonNavigator().getPagerTitleView(0);
                    if (pagerTitleView instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView titleView = ((ColorTransitionPagerTitleView) pagerTitleView);

                        int total = hasStatusPageModelData.getTotal();
                        // The title changes only while tab1 is still -1. Example: a first event
                        // with total 5 gives "组织内部课程(5)". A later event with total 3 stores 3 but
                        // leaves the title at 5. A negative total shows the bare title.
                        if (tab1 == -1) {
                            if (total >= 0) {
                                titleView.setText(String.format("%s(%s)", title1, total));
                            } else {
                                titleView.setText(title1);

                            }
                        }
                        // tab1 is stored only when the title view is a
                        // ColorTransitionPagerTitleView. Any other view type leaves tab1 at -1,
                        // and no automatic page choice follows.
                        tab1 = total;
                    }
                    // Runs once both counts are known. Example: tab1=0 and tab2=0 go to page 0,
                    // tab1=0 and tab2=4 go to page 1, and tab1=3 goes to page 0 whatever tab2 is.
                    // A negative count other than -1 counts as known here.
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

                } else if (Pub.parseInt(hasStatusPageModelData.getTab()) == 1) {
                    // Mirrors the tab-0 branch, using tab index 1, title2 and tab2.
                    View pagerTitleView = mWxViewPager.getCommonNavigator().getPagerTitleView(1);
                    if (pagerTitleView instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView titleView = ((ColorTransitionPagerTitleView) pagerTitleView);

                        int total = hasStatusPageModelData.getTotal();
                        if (tab2 == -1) {
                            if (total >= 0) {
                                titleView.setText(String.format("%s(%s)", title2, total));
                            } else {
                                titleView.setText(title2);

                            }
                        }
                        tab2 = total;
                    }
                    // This is the same selection rule as in the tab-0 branch, so any change to the
                    // rule has to be made in both places.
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

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public String setAppTitle() {
        return "自主报名线上课";
    }
}
