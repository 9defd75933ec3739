/*
 * Adds to the base list view the callbacks CompanyBrandListPresenter fires after a delete or an
 * early finish, and the keyword it reads.
 */
package com.raltevia.weixue_rn.vp.company.courselibray;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;

/**
 * 企业内部（面授）课程列表
 */
public interface CompanyBrandListView extends BaseListView<HttpCompanyInCourse> {

    void deleteSuccess();//删除课程

    void finishSuccess();//提前结课

    /**
     * 搜索页的关键词，其他页为null
     */
    String getKeyWord();
}
