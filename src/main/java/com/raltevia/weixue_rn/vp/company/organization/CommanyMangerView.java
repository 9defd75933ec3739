/*
 * Callbacks the contacts presenter drives: list rows with a first-letter index map, the bottom
 * selection bar, admin entry visibility, a total count and a data-authority string.
 */
package com.raltevia.weixue_rn.vp.company.organization;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

import java.util.LinkedHashMap;
import java.util.List;

public interface CommanyMangerView extends BaseListView<HttpContacts> {

    public void setLinkMap(LinkedHashMap<String, Integer> map, String chartOrder);

    public void setBottomSelect(List<HttpContacts> userList);

    public void showAdminEnter(boolean show);

    void setTotalNum(int total_num);

    void setDataAuth(String isDataAuth);

}
