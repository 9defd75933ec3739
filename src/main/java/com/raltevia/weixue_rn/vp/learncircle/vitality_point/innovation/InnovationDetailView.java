/*
 * View contract for the detail list; it fixes the row type to HttpCircleList and adds no methods.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.innovation;

import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCircleList;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

interface InnovationDetailView extends WxListQuickView<HttpCircleList> {
}
