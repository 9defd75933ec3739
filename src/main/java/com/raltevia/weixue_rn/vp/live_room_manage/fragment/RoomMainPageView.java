/*
 * View contract for the main page list, adding setDatas so the header's room model is delivered
 * alongside the list items.
 */
package com.raltevia.weixue_rn.vp.live_room_manage.fragment;

import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface RoomMainPageView extends WxListQuickView<HttpCompanyInCourse> {
    void setDatas(RoomModel item);
}
