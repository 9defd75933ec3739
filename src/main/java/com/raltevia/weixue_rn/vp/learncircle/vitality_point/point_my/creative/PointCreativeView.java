/*
 * View contract for PointCreativeActivity that fixes BaseView's data type to Object and adds no
 * methods.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.point_my.creative;

import com.raltevia.common.base.BaseView;

public interface PointCreativeView extends BaseView<Object> {

}
