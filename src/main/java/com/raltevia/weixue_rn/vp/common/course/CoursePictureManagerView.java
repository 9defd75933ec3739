/*
 * List-view contract for CoursePicture items, adding no methods of its own.
 */
package com.raltevia.weixue_rn.vp.common.course;

import com.raltevia.common.base.BaseListView;

public interface CoursePictureManagerView extends BaseListView<CoursePictureManagerFragment.CoursePicture> {
}
