/*
 * Contract for the company list screen, which ties BaseListView to HttpCompany rows without adding
 * methods.
 */
package com.raltevia.weixue_rn.vp.company.home;

import com.raltevia.common.base.BaseListView;

interface CompanyListView extends BaseListView<HttpCompany>{
}
