/*
 * Shows a course's overall completion progress, before or after class according to the int type
 * carried in the launch Intent. The static launchers pack learn id, course id, course name and
 * type as extras, getParamsFromBundle reads them back, and init builds three
 * WholeSituationFragment pages (indexes 0, 1, 2) under completed, in-progress and not-completed
 * tabs. Tab labels start at zero people and are rewritten through setNums, which the fragments
 * call when their data arrives.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.whole_situation;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.wxui.viewpager.WxNoScrollViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * @desc 课前课后进度-整体完成情况
 */

public class WholeSituationActivity extends WxActivtiy<Object, WholeSituationView, WholeSituationPresenter> implements WholeSituationView {
    @BindView(R.id.wx_view_pager)
    WxNoScrollViewPager mWxViewPager;
    private String courseId;
    private String courseName;
    private List<WholeSituationFragment> fragments;
    private String learnId;
    /**
     * Set by the launchers to 1 (before class) or 2 (after class); init tests only for 1.
     */
    private int type;

    /**
     * Opens the after-class view; the extra keys must match those read in getParamsFromBundle.
     */
    public static void showAfter(Context context, String learnId, String id, String courseName) {
        Intent intent = new Intent(context, WholeSituationActivity.class);
        intent.putExtra("learn_id", learnId);
        intent.putExtra("course_id", id);
        intent.putExtra("courseName", courseName);
        intent.putExtra("type", 2);
        context.startActivity(intent);
    }

    /**
     * Same as showAfter but with type 1, giving the before-class title.
     */
    public static void showBefore(Context context, String learnId, String id, String courseName) {
        Intent intent = new Intent(context, WholeSituationActivity.class);
        intent.putExtra("learn_id", learnId);
        intent.putExtra("course_id", id);
        intent.putExtra("courseName", courseName);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }



    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        learnId = getParamsString("learn_id");
        courseId = getParamsString("course_id");
        courseName = getParamsString("courseName");
        type = getParamsInt("type");
    }

    @Override
    protected void init() {
        super.init();
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(type == 1 ? "整体完成情况-课前" : "整体完成情况-课后");
        mTitleLayout.getTitleTv().setText(courseName);

        mWxViewPager.setAdjustMOdel(true);
        // 初始化各标签页的Fragment
        fragments = getFragments(null);
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getSupportFragmentManager(), fragments), getLabel());
        // With three pages, a limit of 3 covers every other page from any position.
        mWxViewPager.setOffscreenPageLimit(3);
    }

    private List<String> getLabel() {
        List<String> label = new ArrayList<>();
        label.add("已完成(0人)");
        label.add("进行中(0人)");
        label.add("未完成(0人)");
        return label;
    }

    private List<WholeSituationFragment> getFragments(Object bean) {
        return Arrays.asList(WholeSituationFragment.getInstance(type, 0, learnId, courseId, courseName),
                WholeSituationFragment.getInstance(type, 1, learnId, courseId, courseName),
                WholeSituationFragment.getInstance(type, 2, learnId, courseId, courseName)
        );
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_all_situation;
    }

    /**
     * 设置完成状态
     */
    public void setNums(int finishPeopleSize, int learningSize, int unLearnSize) {
        // Rewrites the tab titles in place; e.g. counts 5, 3, 2 give 已完成(5人), 进行中(3人), 未完成(2人).
        try {
            // Title views exist only once the navigator has an adapter, so earlier calls are
            // ignored and the labels keep their text.
            if (mWxViewPager.getCommonNavigator().getAdapter() == null) {
                return;
            }
            View v = mWxViewPager.getCommonNavigator().getPagerTitleView(0);
            View v2 = mWxViewPager.getCommonNavigator().getPagerTitleView(1);
            View v3 = mWxViewPager.getCommonNavigator().getPagerTitleView(2);
            // Each title is set only if it is a SimplePagerTitleView, as getPagerTitleView returns
            // a plain View.
            if (v instanceof SimplePagerTitleView) {
                ((SimplePagerTitleView) v).setText(String.format("已完成(%s人)", finishPeopleSize));
            }
            if (v2 instanceof SimplePagerTitleView) {
                ((SimplePagerTitleView) v2).setText(String.format("进行中(%s人)", learningSize));
            }
            if (v3 instanceof SimplePagerTitleView) {
                ((SimplePagerTitleView) v3).setText(String.format("未完成(%s人)", unLearnSize));
            }
        } catch (Exception e) {
        }
    }

}
