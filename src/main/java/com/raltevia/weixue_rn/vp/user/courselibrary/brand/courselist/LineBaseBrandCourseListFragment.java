/*
 * Course list whose header shows status chips. Each list response rebuilds the chips from its
 * counts, and tapping a chip sets that status on the shared params and reloads.
 */
package com.raltevia.weixue_rn.vp.user.courselibrary.brand.courselist;

import android.os.Bundle;

import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.user.courselibrary.brand.BrandParams;

/**
 * 按课程状态筛选的品牌专区课程列表
 */
public class LineBaseBrandCourseListFragment extends CourseListFragment {

    public static LineBaseBrandCourseListFragment newInstance(BrandParams params) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BrandParams", params);
        LineBaseBrandCourseListFragment f = new LineBaseBrandCourseListFragment();
        f.setArguments(bundle);

        return f;
    }

    @Override
    public void setStatusNum(HttpHasStatusPageModelData model) {
        // Replaces every chip with the three status entries built from the page counts, with the
        // current status selected.
        mAdapter.putList(getPresenter().getStatueList(model));
    }

    @Override
    protected void itemBrandClick(HttpTagList model) {
        BrandParams params = getPresenter().getBrandParams();
        // Changes the presenter's own BrandParams, so the request sent by onRefresh filters by
        // this status.
        params.setStatus(model.getStatus());
        onRefresh();
    }

    @Override
    protected boolean isShowHeadView() {
        return true;
    }
}
