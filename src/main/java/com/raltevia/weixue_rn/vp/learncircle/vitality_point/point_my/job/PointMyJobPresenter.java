/*
 * Presenter for PointMyJobActivity that adds nothing to AppPresenter beyond fixing its view type.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.point_my.job;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

public class PointMyJobPresenter extends AppPresenter<PointMyJobView> {
}
