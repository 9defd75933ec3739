/*
 * Lets the presenter pass each loaded page back to the activity, after setList, for follow-up
 * work.
 */
package com.raltevia.weixue_rn.vp.common;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.common.MediaDetail;

import java.util.List;

public interface UploadMediaView extends BaseListView<MediaDetail> {
    void afterGetList(List<MediaDetail> data);
}
