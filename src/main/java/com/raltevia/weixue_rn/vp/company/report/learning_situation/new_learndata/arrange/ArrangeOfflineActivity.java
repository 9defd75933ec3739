/*
 * Shows two pages of offline course lists, each an ArrangeOfflineListFragment given its own copy
 * of the incoming model. Page 0 gets type and course_type "1", and page 1 gets "2". The list
 * fragments report their totals as type-2034 events carrying JSON. event writes each total into
 * the matching tab title and, once both totals are known, picks the starting page a single time.
 * getParamsFromBundle must run before init, because getModel reads mModel.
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

public class ArrangeOfflineActivity extends WxActivtiy<Object, ArrangeOfflineView, ArrangeOfflinePresenter> implements ArrangeOfflineView {

    private String title1 = "组织内部课程";
    private String title2 = "平台课程";
    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Set from the launch intent; getModel dereferences it without a null check.
     */
    protected EmployeeLearnStatusModel mModel = null;
    private ArrangeOnlineListFragment mFragment1;
    private ArrangeOnlineListFragment mFragment2;
    private ArrangeOnlineListFragment mFragment3;
    private List<Fragment> fragmentList;
    /**
     * Turns true after the first automatic page choice, so later total updates never move the
     * pager.
     */
    private boolean isPosition=false;
    /**
     * -1 means this tab has not reported a total yet; the automatic page choice waits until
     * neither tab1 nor tab2 is -1.
     */
    private int tab1=-1;
    private int tab2=-1;


    /**
     * The model goes in under the single key "employee_learn_status_model", which
     * getParamsFromBundle reads back.
     */
    public static void show(Context context, EmployeeLearnStatusModel model) {
        Intent intent = new Intent(context, ArrangeOfflineActivity.class);
        intent.putExtra("employee_learn_status_model", model);
        Bundle extras = new Bundle();
        extras.putSerializable("employee_learn_status_model", model);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_arrange_offline;
    }

    @Override
    public String setAppTitle() {
        return "组织安排线下课程";
    }

    @Override
    public ArrangeOfflinePresenter createPresenter() {
        return new ArrangeOfflinePresenter();
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        mModel = (EmployeeLearnStatusModel) getParams("employee_learn_status_model");
    }

    @Override
    protected void init() {
        super.init();
        fragmentList = new ArrayList<>();
        getFragments();
        // With only two pages, a limit of 2 creates both at once. The automatic page choice needs
        // totals from both tabs.
        mWxViewPager.setOffscreenPageLimit(2);
        // Label order must match fragment order: title1 names page 0 and title2 names page 1.
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getFragmentManagerDelegate().fragmentManager, fragmentList), getLabels());
    }

    public List<String> getLabels() {
        List<String> labels = new ArrayList<>();
        labels.add(title1);
        labels.add(title2);
        return labels;
    }

    /**
     * Copies only student id, dates and style, so each page starts from a fresh object and the
     * pages cannot change each other's filters.
     */
    protected EmployeeLearnStatusModel getModel() {
        final EmployeeLearnStatusModel employeeLearnStatusModel = new EmployeeLearnStatusModel();
        employeeLearnStatusModel.setStudent_id(mModel.getStudent_id());
        employeeLearnStatusModel.setEnd_date(mModel.getEnd_date());
        employeeLearnStatusModel.setStart_date(mModel.getStart_date());
        employeeLearnStatusModel.setStyle(mModel.getStyle());
        return employeeLearnStatusModel;
    }

    /**
     * Style is forced to "1" on both pages, overriding the copied value; position 0 and 1 match
     * each fragment's index in the pager.
     */
    public List<Fragment> getFragments() {
        fragmentList = new ArrayList<>();
        final EmployeeLearnStatusModel employeeLearnStatusModel1 = getModel();
        employeeLearnStatusModel1.setPosition(0);
        employeeLearnStatusModel1.setType("1");
        employeeLearnStatusModel1.setStyle("1");
        employeeLearnStatusModel1.setCourse_type("1");

        fragmentList.add(ArrangeOfflineListFragment.newInstance(employeeLearnStatusModel1));
        final EmployeeLearnStatusModel employeeLearnStatusModel2 = getModel();
        employeeLearnStatusModel2.setPosition(1);
        employeeLearnStatusModel2.setType("2");
        employeeLearnStatusModel2.setStyle("1");
        employeeLearnStatusModel2.setCourse_type("2");
        fragmentList.add(ArrangeOfflineListFragment.newInstance(employeeLearnStatusModel2));
        return fragmentList;
    }

    @Override
    public void event(int type, String msg) {
        // Title views are looked up by index through the navigator's adapter, so events that
        // arrive before it exists are dropped.
        if (mWxViewPager.getCommonNavigator().getAdapter() == null) {
            return;
        }
        {
            switch (type) {
                // tab totals reported by the list fragments
                case 2034:
                    try {
                        // Any parse failure, missing field or cast problem in this block is caught
                        // and ignored, leaving titles and page as they were.
                        HttpHasStatusPageModelData httpStatusPageModelData = new Gson().fromJson(msg, HttpHasStatusPageModelData.class);
                        if (Pub.parseInt(httpStatusPageModelData.getTab())==0){
                            View iPagerTitleView = mWxViewPager.getCommonNavigator().getPagerTitleView(0);
                            if (iPagerTitleView instanceof ColorTransitionPagerTitleView) {
                                ColorTransitionPagerTitleView colorTransitionPagerTitleView = (ColorTransitionPagerTitleView) iPagerTitleView;
                                // The total is recorded only when the title view is a
                                // ColorTransitionPagerTitleView; with another view type, tab1
                                // stays -1.
                                tab1=httpStatusPageModelData.getTotal();
                                // A total of 5 shows the title followed by "(5)"; a negative total
                                // shows the bare title.
                                if (tab1>= 0) {
                                    colorTransitionPagerTitleView.setText(String.format("%s(%s)", title1, tab1));
                                } else {
                                    colorTransitionPagerTitleView.setText(title1);
                                }
                            }
                            // First page choice: tab1=0 with tab2=3 opens page 1, both zero stays
                            // on page 0, and any non-zero tab1 opens page 0.
                            if (!isPosition&&tab1!=-1&&tab2!=-1){
                                if (tab1==0){
                                    if (tab2==0){
                                        mWxViewPager.getViewPager().setCurrentItem(0);
                                    }else {
                                        mWxViewPager.getViewPager().setCurrentItem(1);
                                    }
                                }else{
                                    mWxViewPager.getViewPager().setCurrentItem(0);
                                }
                                isPosition=true;
                            }
                        }else if (Pub.parseInt(httpStatusPageModelData.getTab())==1){
                            View iPagerTitleView = mWxViewPager.getCommonNavigator().getPagerTitleView(1);
                            if (iPagerTitleView instanceof ColorTransitionPagerTitleView) {
                                ColorTransitionPagerTitleView colorTransitionPagerTitleView = (ColorTransitionPagerTitleView) iPagerTitleView;
                                tab2=httpStatusPageModelData.getTotal();
                                if (tab2>= 0) {
                                    colorTransitionPagerTitleView.setText(String.format("%s(%s)", title2, tab2));
                                } else {
                                    colorTransitionPagerTitleView.setText(title2);
                                }
                            }
                            // The same rule repeats here, so the choice fires in whichever branch
                            // receives the second total.
                            if (!isPosition&&tab1!=-1&&tab2!=-1){
                                if (tab1==0){
                                    if (tab2==0){
                                        mWxViewPager.getViewPager().setCurrentItem(0);
                                    }else {
                                        mWxViewPager.getViewPager().setCurrentItem(1);
                                    }
                                }else{
                                    mWxViewPager.getViewPager().setCurrentItem(0);
                                }
                                isPosition=true;
                            }
                        }
                    }catch (Exception e){

                    }


                    break;
            }
        }
    }

    @Override
    public boolean eventEnable() {
        // Returning true lets the base class deliver events to event().
        return true;
    }
}
