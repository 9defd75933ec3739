/*
 * Shows a course's learners in three swipeable lists, one LearningSituationFragment per status
 * (LISTEN, FINISH, NO_LISTEN), all sharing the course_id, type and public_type read from the
 * launching bundle. Each fragment's presenter posts event 2041 carrying "status;total" after each
 * successful load. event() stores that total in learningStat under the matching status and
 * rebuilds the tab labels with the counts. For type 0 it also rebuilds the title. init needs
 * getParamsFromBundle to have filled the fields first, since it passes them to the fragments.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.company.report.attend.HttpLearningStat;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LearningSituationActivity extends WxActivtiy {

    @BindView(R.id.wx_viewpager)
    WxViewPager mWxViewPager;

    /**
     * Replaced by a new list on every setLabels call, so it must be handed to the pager again
     * after each change.
     */
    List<String> labels = null;
    private String course_id;
    private int type;
    private int index;
    private boolean isSeries;
    private int publicType;
    /**
     * Holds the three totals as strings; a total that Pub.isStringNotEmpty rejects shows as 0 in
     * its label.
     */
    private HttpLearningStat learningStat = new HttpLearningStat();


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_learning_situation;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        course_id = getParamsString("course_id");
        type = getParamsInt("type");  //1:组织安排学习情况 2:自主报名学习情况 其他:本企业参课人员
        index = getParamsInt("index");
        isSeries = getParamsBoolean("isSeries");
        publicType = getParamsInt("public_type");
    }

    @Override
    public String setAppTitle() {
        if (type == 1 ) {
            return "组织安排学习情况";
        } else if (type ==2){
            return "自主报名学习情况";
        } else {
            return "本企业参课人员";
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int eventType, String data) {
        // data must have the form "status;total". For example, "1;12" has tag "1", which matches
        // FINISH, so finish_num becomes "12" and the second label reads 已学完人员(12).
        if (eventType == 2041){
            String tag = data.split(";")[0];
            String count = data.split(";")[1];
            if(LearningSituationFragment.LISTEN.equals(tag)){
                learningStat.setHeard_num(count);
            }else if(LearningSituationFragment.FINISH.equals(tag)){
                learningStat.setFinish_num(count);
            }else if(LearningSituationFragment.NO_LISTEN.equals(tag)){
                learningStat.setNo_heard_num(count);
            }
            setLabels();
            mWxViewPager.setLabels(labels);
        }else {
            super.event(eventType);
        }
    }

    @Override
    protected void init() {
        super.init();
        // Runs before the adapter is built so that labels is not null when the pager receives it.
        setLabels();
        // The page order LISTEN, FINISH, NO_LISTEN must match the label order built in setLabels;
        // index picks the page shown first.
        WxViewPagerAdapter adapter = new WxViewPagerAdapter(getSupportFragmentManager(),
                new ArrayList<>(Arrays.asList(
                        LearningSituationFragment.newInstance(LearningSituationFragment.LISTEN, course_id, type,publicType),
                        LearningSituationFragment.newInstance(LearningSituationFragment.FINISH, course_id, type,publicType),
                        LearningSituationFragment.newInstance(LearningSituationFragment.NO_LISTEN, course_id, type,publicType)
                )));
        if (isSeries) {
            mWxViewPager.setAdapter(adapter, labels, index);
        } else {
            mWxViewPager.setAdapter(adapter, labels, index);
        }
        // Asks the pager to keep up to two pages beside the visible one, which with three pages
        // covers all of them.
        mWxViewPager.setOffscreenPageLimit(2);
    }

    private void setLabels() {
        // Only type 0 puts a total in the title, e.g. 5 + 3 + 2 gives 本企业参课人员(10人); the null check
        // skips this when there is no title layout.
        if (type==0&&mTitleLayout != null) {
            int count = Pub.getInt(learningStat.getHeard_num())
                    + Pub.getInt(learningStat.getFinish_num())
                    + Pub.getInt(learningStat.getNo_heard_num());
            mTitleLayout.setAppTitle(String.format("本企业参课人员(%s人)",count));

        }
        labels = new ArrayList<>(Arrays.asList(
                String.format("听过课人员(%s)", Pub.isStringNotEmpty(learningStat.getHeard_num()) ? learningStat.getHeard_num() :0),
                String.format("已学完人员(%s)", Pub.isStringNotEmpty(learningStat.getFinish_num()) ? learningStat.getFinish_num() :0),
                String.format("未听课人员(%s)", Pub.isStringNotEmpty(learningStat.getNo_heard_num()) ? learningStat.getNo_heard_num() :0)));
    }
}
