/*
 * Contract through which the presenter gives the delete screen its letter index and its member
 * total.
 */
package com.raltevia.weixue_rn.vp.user.mine.staff_group.del_member;

import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

import java.util.LinkedHashMap;

public interface DeleteMemberView extends WxListQuickView<HttpContacts> {
    void setLinkMap(LinkedHashMap<String, Integer> map, String letters);

    void setTotal(int size);
}
