/*
 * View contract for group selection, adding nothing to CommanyMangerView.
 */
package com.raltevia.weixue_rn.vp.company.organization.group;

import com.raltevia.weixue_rn.vp.company.organization.CommanyMangerView;

public interface SelectGroupView  extends CommanyMangerView {
}
