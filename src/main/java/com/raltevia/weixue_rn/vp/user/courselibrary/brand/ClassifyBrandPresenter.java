/*
 * Factory for category-area course lists that adjusts the params before creating
 * LineClassifyBrandFragment.
 */
package com.raltevia.weixue_rn.vp.user.courselibrary.brand;

import com.raltevia.weixue_rn.vp.user.courselibrary.brand.courselist.LineClassifyBrandFragment;

/**
 * 分类专区：按二级分类筛选的课程列表
 */
public class ClassifyBrandPresenter {

    /**
     * This mutates the params it receives, so callers pass a copy; ClassifyBrandAdapter passes one
     * made by BaseBrandAdapter.copy.
     */
    public static LineClassifyBrandFragment newInstance(BrandParams params) {
        // 分类专区的“全部”取 id，与 orgCourseFragment.CourseAdapter 一样
        params.setId(params.getTag_id());
        // Marks the params as a category list, a flag kept in the object but not sent by toMap.
        params.setClassify(true);
        return LineClassifyBrandFragment.newInstance(params);
    }
}
