/*
 * Shows a titled screen with a two-page pager that splits one series' courses into unfinished and
 * finished lists. show() puts the series id and public type into the intent under "course_id" and
 * "public_type", and getParamsFromBundle reads them back into fields. init builds the pager from
 * getFragments and getLabels. getFragments reads those fields, so the fragments only get real
 * values if getParamsFromBundle has run before init.
 */
package com.raltevia.weixue_rn.vp.common.course.series.finish;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.common.course.series.finish.fragment.SeriesFinishListFragment;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SeriesFinishListActivity extends WxActivtiy{

    @Override
    public boolean eventEnable() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_pager_has_title;
    }

    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;

    private String mCourseId;
    private String publicType;
    /**
     * The series id travels under the "course_id" key, and the fragments and presenter read it
     * under the same key.
     */
    public static void show(Context context, String series_id, String publicType) {
        Intent intent = new Intent(context, SeriesFinishListActivity.class);
        intent.putExtra("course_id", series_id);
        intent.putExtra("public_type", publicType);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();
        WxViewPagerAdapter wxViewPagerAdapter = new WxViewPagerAdapter(getFragmentManagerDelegate().fragmentManager, getFragments());
        mWxViewPager.setAdapter(wxViewPagerAdapter, getLabels());
    }

    @Override
    public String setAppTitle() {
        return "课程完成度";
    }

    /**
     * Labels pair with fragments by index, so this order must match getFragments.
     */
    public List<String> getLabels() {
        List<String> data = new ArrayList<>();
        data.add("未完成");
        data.add("已完成");
        return data;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        mCourseId = getParamsString("course_id");
        publicType = getParamsString("public_type");
    }

    public List<Fragment> getFragments() {
        List<Fragment> data = new ArrayList<>();
        // Type "1" makes the presenter pick the unfinished list and "2" the finished list, which
        // matches label 0 and label 1.
        data.add(SeriesFinishListFragment.newInstance("1", mCourseId, publicType));
        data.add(SeriesFinishListFragment.newInstance("2", mCourseId, publicType));

        return data;
    }

}
