/*
 * Sets up the recent-arrangement list with its own presenter, the organize_internal_course_item
 * row and the fragment_recent_arrange_list layout. doConvert binds nothing, so each row shows the
 * item layout without course data.
 */
package com.raltevia.weixue_rn.vp.user.homepage.newhomepage.organization;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;

/**
 * 最近安排
 */

public class RecentArrangeListFragment extends WxListQuickFragment<HttpCourseDetail, RecentArrangeListView, RecentArrangeListPresenter> implements RecentArrangeListView {
    private String type;

    @Override
    public RecentArrangeListPresenter createPresenter() {
        return new RecentArrangeListPresenter();
    }

    /**
     * Puts type under the "type" key, the key RecentArrangeListPresenter.handleArguments reads to
     * build its request.
     */
    public static RecentArrangeListFragment newInstance(String type){
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        RecentArrangeListFragment overAllFragment = new RecentArrangeListFragment();
        overAllFragment.setArguments(bundle);
        return overAllFragment;
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        isUserControl = true;
        return new BaseQuickControl.Builder()
                .setUserEmptyView(true)
                .setItemResourceId(R.layout.organize_internal_course_item)
                .setLayoutResId(R.layout.fragment_recent_arrange_list);
    }

    /**
     * No view of the holder is touched, so rows keep whatever the inflated layout shows.
     */
    @Override
    protected void doConvert(BaseViewHolder baseViewHolder, HttpCourseDetail httpCourseDetail, int i) {

    }
}
