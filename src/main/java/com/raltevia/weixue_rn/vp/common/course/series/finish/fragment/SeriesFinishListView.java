/*
 * List view contract for the finish pages. Rows are typed as Object, and the fragment checks each
 * one for FinishCourseBean before drawing it.
 */
package com.raltevia.weixue_rn.vp.common.course.series.finish.fragment;

import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface SeriesFinishListView extends WxListQuickView<Object> {

}
