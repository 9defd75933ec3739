/*
 * Adapts the course detail screen to document courses. It supplies two fragments: a course
 * description and course information. It sets isNetUnsubscribe to false after the parent's init
 * runs. When the screen stops while a video is playing, it saves the playback position, in whole
 * seconds, as the last-watched point, unless the course sits in a map. A button whose target is
 * "33" reopens course detail with playback started and document-study mode set. The map and stage
 * ids are carried along.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.documentcourse;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.vp.company.coursedetail.CourseDetailButton;
import com.raltevia.weixue_rn.vp.company.coursedetail.courseinformation.CourseInformationPresenter;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.coursedetail.LineClassCourseDescriptionFragment;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.coursedetail.LineClassCourseDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class DocumentCourseDetailActivity extends LineClassCourseDetailActivity {

    @Override
    public List<Fragment> getFragmentList(String courseId) {
        List<Fragment> fragmentList = new ArrayList<>();
        // The description fragment also gets mapId. The information fragment gets only the course
        // id and the auditing flag.
        fragmentList.add(LineClassCourseDescriptionFragment.newInstance(courseId, fromCompanyAuditing, mapId));
        fragmentList.add(CourseInformationPresenter.newInstance(courseId, fromCompanyAuditing));
        return  fragmentList;
    }

    @Override
    protected void init() {
        super.init();
        // Set after super.init(), so it overrides whatever the parent assigned.
        isNetUnsubscribe = false;
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Nothing is saved unless media is playing and a current player exists.
        if (!JZMediaManager.isPlaying() ||
                    JzvdMgr.getCurrentJzvd() == null) {
            return;
        }
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        long currentPosition = 0;
        // The position is read only in these player states. In any other state the saved value
        // stays 0.
        if (jzvd.currentState == 3
                || jzvd.currentState == 5
                || jzvd.currentState == 8) {
            try {
                currentPosition = JZMediaManager.getCurrentPosition();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        // Only runs when mapId is null or empty.
        if (TextUtils.isEmpty(mapId)) {
            // The course id falls back to lastCourseId when detail is null. The position is cast
            // to int and then divided, which truncates. For example, 125900 ms becomes "125".
            getPresenter().saveLastWatch(detail == null ? lastCourseId : detail.getCourse_id(), "" + (int) currentPosition / 1000);
        }
    }

    @Override
    protected void initButtonClickSkipTo(CourseDetailButton buttons) {
        // The parent handles the button first. The extra "33" case is then applied on top.
        super.initButtonClickSkipTo(buttons);
        switch (buttons.getTo()) {
            case "33":
                if (detail == null) {
                    return;
                }
                detail.setStartPlaying(true);
                detail.setDocumentStudy(true);
                detail.setMap_id(mapId);
                detail.setStage_id(stageId);
                WxActivityUtil.goToCourseDetailActivity(getContext(), detail);
                break;
            default:
                break;
        }
    }

}
