/*
 * Empty view contract that extends BaseView and adds no methods.
 */
package com.raltevia.weixue_rn.vp.common.course.series.finish;

import com.raltevia.common.base.BaseView;

public interface SeriesFinishListViews extends BaseView {

}
