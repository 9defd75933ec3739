/*
 * The contract the presenter uses to hand HttpCircleList rows to the fragment's list.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.innovation.innovation_child;

import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCircleList;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface InnovationChildView extends WxListQuickView<HttpCircleList> {
}
