/*
 * Red flower view contract, the generic list view over Object items.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.point_my.red_flower;

import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface PointRedFlowerView extends WxListQuickView<Object> {

}
