/*
 * Presenter for PointMineFragment that adds nothing to AppPresenter beyond fixing its view type.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.point_my;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

class PointMinePresenter extends AppPresenter<PointMineView> {

}
