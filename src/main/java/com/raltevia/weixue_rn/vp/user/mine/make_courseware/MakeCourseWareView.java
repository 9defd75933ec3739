/*
 * Callbacks the courseware presenter drives: document images with the publishing flag and video
 * info, per-item upload state, and the loading indicator.
 */
package com.raltevia.weixue_rn.vp.user.mine.make_courseware;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.common.MediaDetail;
import com.raltevia.weixue_rn.model.httpmodel.course.document.HttpVideoInfo;

import java.util.ArrayList;

public interface MakeCourseWareView extends BaseView<Object>{

    void showDocumentImages(String title, ArrayList<String> showList, String is_publishing, HttpVideoInfo video_info);

    void refreshOptionUpload(MediaDetail item);

    void showProgressBar(boolean show);

}
