/*
 * View contract for PointMyJobActivity that fixes BaseView's data type to Object and adds no
 * methods.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.point_my.job;

import com.raltevia.common.base.BaseView;

public interface PointMyJobView extends BaseView<Object> {

}
