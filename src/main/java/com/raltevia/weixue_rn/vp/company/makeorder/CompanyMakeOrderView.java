/*
 * Extends the make-order view contract with one more callback that receives a list of
 * HttpContacts.
 */
package com.raltevia.weixue_rn.vp.company.makeorder;

import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.user.makeorder.MakeOrderView;

import java.util.List;

public interface CompanyMakeOrderView extends MakeOrderView {

    /**
     * 设置外部学员
     */
    void setTraineeOutList(List<HttpContacts> list);
}
