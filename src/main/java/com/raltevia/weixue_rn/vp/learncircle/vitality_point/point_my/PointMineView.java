/*
 * View contract for PointMineFragment that fixes BaseView's data type to Object and adds no
 * methods.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.point_my;

import com.raltevia.common.base.BaseView;

interface PointMineView extends BaseView<Object> {

}
