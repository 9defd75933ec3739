/*
 * Thin factory that forwards brand params unchanged to
 * LineBaseBrandCourseListFragment.newInstance.
 */
package com.raltevia.weixue_rn.vp.user.courselibrary.brand;

import com.raltevia.weixue_rn.vp.user.courselibrary.brand.courselist.LineBaseBrandCourseListFragment;

/**
 * 品牌专区：按课程状态筛选的课程列表
 */
public class BaseBrandPresenter {

    public static LineBaseBrandCourseListFragment newInstance(BrandParams params) {
        return LineBaseBrandCourseListFragment.newInstance(params);
    }
}
