/*
 * Adds to the list view a callback taking each first letter's starting index plus the ordered
 * letters.
 */
package com.raltevia.weixue_rn.vp.company.organization.active.selectchild;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

import java.util.LinkedHashMap;

public interface SelectOutUserView extends BaseListView<HttpContacts> {
    void setLinkMap(LinkedHashMap<String, Integer> map,String first);

}
