/*
 * Declares what ShowDepartStaffPresenter calls besides list delivery: the letter-to-index map with
 * its section string for the side bar, and the member total.
 */
package com.raltevia.weixue_rn.vp.user.mine.staff_group.show_depart;

import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

import java.util.LinkedHashMap;

public interface ShowDepartStaffView extends WxListQuickView<HttpContacts> {

    void setLinkMap(LinkedHashMap<String, Integer> linkMap, String sections);

    void setTotal(int size);
}
