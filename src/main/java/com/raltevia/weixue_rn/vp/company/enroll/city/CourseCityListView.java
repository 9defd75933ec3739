/*
 * Adds callbacks to the list view for the side bar's letter index and letters, and for the top
 * strip's cities.
 */
package com.raltevia.weixue_rn.vp.company.enroll.city;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.common.HttpCity;

import java.util.LinkedHashMap;
import java.util.List;

public interface CourseCityListView  extends BaseListView<HttpCity> {
    void setLinkMap(LinkedHashMap<String,Integer> map,String words);

    void setOrgCitys(List<HttpCity> list);
}
