/*
 * Marker view for the series course report that adds nothing to BaseView.
 */
package com.raltevia.weixue_rn.vp.common.course.series;

import com.raltevia.common.base.BaseView;

public interface SeriesCourseReportView extends BaseView<Object> {
}
