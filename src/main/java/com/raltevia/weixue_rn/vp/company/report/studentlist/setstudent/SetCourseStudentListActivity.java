/*
 * Shows two enrollment lists for one course as pages of a titled view pager:
 * SetCourseStudentListFragment first, then SetUserSelfListFragment. Both pages get the course id
 * read from the launch bundle. Each fragment reports its list size back through resetFirst or
 * resetSecord, and the tab labels are then rebuilt with those counts.
 */
package com.raltevia.weixue_rn.vp.company.report.studentlist.setstudent;

import butterknife.BindView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SetCourseStudentListActivity extends WxActivtiy {

    private String course_id;
    private boolean isLineCourse;
    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        course_id = getParamsString("course_id");
        // When the bundle has no isLineCourse value it defaults to false; only the first page
        // receives this flag.
        isLineCourse=getParamsBoolean("isLineCourse",false);
    }

    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;

    @Override
    protected void init() {
        super.init();

        // Page order sets the tab index: index 0 is the first-count list and index 1 is the
        // secord-count list. The label list below must keep the same order, because
        // resetViewpagerTitle builds its labels in that order.
        WxViewPagerAdapter adapter = new WxViewPagerAdapter(getSupportFragmentManager(), new ArrayList<>(Arrays.asList(
                SetCourseStudentListFragment.newInstance(course_id,isLineCourse),
                SetUserSelfListFragment.newInstance(course_id)
                )));
        mWxViewPager.setAdapter(adapter,new ArrayList<>(Arrays.asList(
                "管理员报名",
                "学员主动报名"
        )));
    }

    /**
     * A value of -1 means that page has not reported a count yet, and its label is shown without a
     * number. For example, firstCount 3 and secord -1 give "管理员报名(3)" and "学员主动报名".
     */
    private int firstCount=-1;
    private int secord=-1;
    public void resetFirst(int count){
        firstCount=count;
        resetViewpagerTitle();
    }
    public void resetSecord(int count){
        secord=count;
        resetViewpagerTitle();
    }

    /**
     * Both labels are rebuilt on every call because setLabels is handed the full list, so one
     * page's update keeps the other page's current count.
     */
    private void resetViewpagerTitle(){
        List<String> labels = new ArrayList<>();
        if(firstCount>=0){
            labels.add(String.format("管理员报名(%s)",firstCount));
        }else{
            labels.add("管理员报名");
        }
        if(secord>=0){
            labels.add(String.format("学员主动报名(%s)",secord));
        }else{
            labels.add("学员主动报名");
        }
        mWxViewPager.setLabels(labels);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_pager_has_title;
    }

    @Override
    public String setAppTitle() {
        return "参课员工列表";
    }
}
