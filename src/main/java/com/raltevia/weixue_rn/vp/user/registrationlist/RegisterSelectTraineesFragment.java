/*
 * Reuses the trainee picker for sign-up. Its addPeople marks the order as having a selected person
 * rather than an added customer, then opens the order screen with true.
 */
package com.raltevia.weixue_rn.vp.user.registrationlist;

import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.vp.user.addtrainee.SelectTraineesFragment;
import com.raltevia.weixue_rn.vp.user.makeorder.OrderModel;

//报名选人
public class RegisterSelectTraineesFragment extends SelectTraineesFragment {

    @Override
    protected void addPeople(OrderModel orderModel) {
        orderModel.setAddCustomer(false);
        orderModel.setHasSelectPepple(true);
        WxActivityUtil.toMakeOrderActivity(getContext(), orderModel , true);
    }

}
