/*
 * Marked deprecated, this screen shows external courses in two pager tabs. Each tab is an
 * OutCourseArrangeFragment filtered by a status string, "3,4" for the first and "5" for the
 * second. Two buttons open the create-external-class screen or the company home for inviting
 * enrolment. Views and clicks are wired through OutCourseArrangeActivtiy_ViewBinding. Because
 * eventEnable returns true, event() receives messages; for type 2031 it parses a JSON status
 * payload, turns it into per-tab counts with numList, and appends each count to its tab's label.
 */
package com.raltevia.weixue_rn.vp.company.arrange;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.company.coursecreate.outclass.CreateOutClassActivity;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

@Deprecated
public class OutCourseArrangeActivtiy extends WxActivtiy {

    @BindView(R.id.wx_viewpager)
    WxViewPager mWxViewPager;

    /**
     * Tab labels, read at the same index as the pager pages and as numList's result in event().
     */
    List<String> labels = new ArrayList<>(Arrays.asList("课程安排", "已完成"));

    @Override
    protected void init() {
        super.init();
        // The page order must match labels: the first page covers statuses "3,4" and the second
        // covers "5".
        WxViewPagerAdapter adapter = new WxViewPagerAdapter(getSupportFragmentManager(), new ArrayList<>(Arrays.asList(OutCourseArrangeFragment.newInstance("3,4"), OutCourseArrangeFragment.newInstance("5"))));
        mWxViewPager.setAdapter(adapter, labels);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.out_course_arrange_activtiy;
    }

    @OnClick({R.id.out_course_arrange_activity_create_out, R.id.out_course_arrange_activity_enroll_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.out_course_arrange_activity_create_out: //新建外部培训
                WxActivityUtil.toNextActivity(getContext(), CreateOutClassActivity.class);
                break;
            case R.id.out_course_arrange_activity_enroll_out: //邀请用户报名
                WxActivityUtil.toCompanyHomeClear(getContext(), 2);
                break;
        }
    }

    @Override
    public String setAppTitle() {
        return "外部课程";
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int type, String message) {
        // The parent's handling runs first for every event type.
        super.event(type, message);
        switch (type) {
            case 2031: {
                // A null parse result gives an empty list from numList. The first list.get then
                // throws inside the try, and the titles stay unchanged.
                HttpHasStatusPageModelData statusData = new Gson().fromJson(message, HttpHasStatusPageModelData.class);
                List<String> list = numList(statusData);
                try{
                    CommonNavigatorAdapter adapter =  mWxViewPager.getCommonNavigator().getAdapter();
                    // Without an adapter there are no tab views yet, so the update is skipped.
                    if(adapter == null)
                        return;
                    // Walks every tab the adapter reports, reading list and labels at the same
                    // index. For example, plan "4" and done "7" give "label(4)" and "label(7)",
                    // while a padded "-1" leaves the first tab's label bare.
                    for (int i = 0;i < adapter.getCount();i++){
                        IPagerTitleView pagerTitleView = mWxViewPager.getCommonNavigator().getPagerTitleView(i);
                        if(pagerTitleView instanceof ColorTransitionPagerTitleView){
                            ColorTransitionPagerTitleView titleView =  (ColorTransitionPagerTitleView) pagerTitleView;
                            if (Pub.getInt(list.get(i)) >= 0) {
                                titleView.setText(String.format("%s(%s)", labels.get(i), list.get(i)));
                            } else {
                                titleView.setText(labels.get(i));
                            }
                        }
                    }

                }catch (Exception e){

                }
            }
            break;
        }
    }

    /**
     * A blank plan count is padded with "-1" so the done count keeps index 1 and the first tab shows
     * its bare label. A blank done count is skipped, and list.get(1) then throws inside event().
     */
    public List<String> numList(HttpHasStatusPageModelData statusData) {
        List<String> list = new ArrayList<>();
        // A null payload gives an empty list.
        if(statusData == null){
            return list;
        }
        if(Pub.isStringExists(statusData.getPlan_num())){
            list.add(statusData.getPlan_num());
        }else{
            list.add("-1");
        }
        if(Pub.isStringExists(statusData.getDone_num())){
            list.add(statusData.getDone_num());
        }
        return list;
    }
}
