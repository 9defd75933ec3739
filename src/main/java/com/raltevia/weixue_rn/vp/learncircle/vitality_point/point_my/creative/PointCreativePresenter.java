/*
 * Presenter for PointCreativeActivity that adds nothing to AppPresenter beyond fixing its view
 * type.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.point_my.creative;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

public class PointCreativePresenter extends AppPresenter<PointCreativeView> {
}
