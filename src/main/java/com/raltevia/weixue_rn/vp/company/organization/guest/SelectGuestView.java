/*
 * View contract for guest selection, adding nothing to CommanyMangerView.
 */
package com.raltevia.weixue_rn.vp.company.organization.guest;

import com.raltevia.weixue_rn.vp.company.organization.CommanyMangerView;

public interface SelectGuestView extends CommanyMangerView {

}
