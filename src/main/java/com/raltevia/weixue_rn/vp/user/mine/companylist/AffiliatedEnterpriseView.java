package com.raltevia.weixue_rn.vp.user.mine.companylist;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.vp.company.home.HttpCompany;

/**
 * 所属企业
 */
public interface AffiliatedEnterpriseView extends BaseListView<HttpCompany> {
}
