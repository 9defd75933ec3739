/*
 * Hosts the course review screen, with two tabs in a WxViewPager: one for courses awaiting review
 * and one for courses that failed review. Each tab is a fragment built with a type code ("0" or
 * "2") and an optional organization id from the launching intent. init reads the id first, then
 * builds the fragments and the tab labels, which start with a count of 0. Each fragment reports
 * its count back through setTypeAndSize, which rewrites the matching label and, for the pending
 * tab, also posts an app event carrying the count.
 */
package com.raltevia.weixue_rn.vp.user.mine.auditing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseAuditingActivity extends WxActivtiy {

    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;

    /**
     * Stays null when the screen is opened through the one-argument show; the presenter then falls
     * back to the company id from Config.
     */
    String organization_id;

    private String titleFirst = "待审核";
    private String titleSecond = "未通过课程";

    public static void show(Context context ) {
        Intent intent = new Intent(context ,CourseAuditingActivity.class );
        context.startActivity(intent);
    }

    //organization_id 机构id
    public static void show(Context context , String organization_id ) {
        // Stores the id under the key init reads back; a null id is stored as is.
        Intent intent = new Intent(context ,CourseAuditingActivity.class );
        Bundle bundle = new Bundle();
        bundle.putString("organization_id", organization_id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_auditing;
    }

    /**
     * Index order must match getFragments: label 0 is the pending tab and label 1 the failed tab,
     * because setTypeAndSize updates labels by these positions.
     */
    public List<String> getLabels() {
        List<String> labels = new ArrayList<>();
        labels.add(titleFirst + "(0)");
        labels.add(titleSecond + "(0)");
        return labels;
    }

    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CourseAuditingPresenter.newInstance("0", organization_id));
        fragments.add(CourseAuditingPresenter.newInstance("2", organization_id));
        return fragments;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public String setAppTitle() {
        return "课程审核";
    }

    @BindView(R.id.wx_head_yellow)
    WxTextView wxTextView;

    /**
     * The id must be read from the extras before getFragments runs, because each fragment receives
     * it in its arguments when it is created.
     */
    @Override
    protected void init() {
        super.init();
        Bundle bundle  = getIntent().getExtras() ;
        if (bundle != null) {
            organization_id = bundle.getString("organization_id");
        }

        mWxViewPager.setAdapter(new WxViewPagerAdapter(getFragmentManagerDelegate().fragmentManager, getFragments()), getLabels());
        wxTextView.setText("审核通过的课程才会出现在企业内部课程");

    }

    /**
     * Only type codes 0 and 2 change anything. For example, type "0" with size 3 posts event 2053
     * with "3" and turns the first label into the pending title followed by "(3)". Any other code
     * leaves the labels untouched.
     */
    public void setTypeAndSize(String type, int size) {
        if (null == mWxViewPager){
            return;
        }
        List<String> labels = mWxViewPager.getLabels();
        switch (Pub.getInt(type)) {
            case 0:
                Event event = Event.create(R.id.event_notify_has_json);
                event.putParam(Integer.class, 2053);
                event.putParam(String.class, String.valueOf(size));
                EventWrapper.post(event);
                labels.set(0, titleFirst + "(" + size + ")");
                mWxViewPager.setLabels(labels);
                break;
            case 2:
                labels.set(1, titleSecond + "(" + size + ")");
                mWxViewPager.setLabels(labels);
                break;
        }
    }

}
