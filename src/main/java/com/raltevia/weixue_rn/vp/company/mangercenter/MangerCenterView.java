/*
 * Callbacks through which MangerCenterPresenter delivers company info, the info map, admin-entry
 * visibility, group-edit permission and certificate data to the screen.
 */
package com.raltevia.weixue_rn.vp.company.mangercenter;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CertificateModel;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.home.HttpCompanyInfo;

public interface MangerCenterView extends BaseListView<Object> {

    void setCompanyInfo(HttpCompanyInfo data);

    void setInfoMap(WxMap wxMap);

    void showAdminEnter(boolean b);

    void setHasGroupPermission(boolean b);

    void setCertificateModel(CertificateModel data);
}
