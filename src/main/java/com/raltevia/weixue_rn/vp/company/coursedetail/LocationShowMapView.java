/*
 * View contract for the location map fragment, adding nothing beyond BaseView.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail;

import com.raltevia.common.base.BaseView;

public interface LocationShowMapView extends BaseView<Object>{

}
