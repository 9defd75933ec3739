/*
 * Opens a live-broadcast course detail screen by reusing the line-class detail activity and
 * overriding two hooks: which tab fragments it shows and how the share title reports learners.
 */
package com.raltevia.weixue_rn.vp.user.directbroadcastcoursedetail;

import androidx.fragment.app.Fragment;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.vp.company.coursedetail.courseinformation.CourseInformationPresenter;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.coursedetail.LineClassCourseDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class DirectBroadcastCourseDetailActivity extends LineClassCourseDetailActivity {


    /**
     * Tab order is the description first, then the course information; both receive the activity's
     * fromCompanyAuditing flag.
     */
    @Override
    public List<Fragment> getFragmentList(String courseId) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(DirectBroadcastCourseDescriptionFragment.newInstance(courseId, fromCompanyAuditing, mapId));
        fragments.add(CourseInformationPresenter.newInstance(courseId, fromCompanyAuditing));
        return fragments;
    }

    /**
     * Appends to and returns the same builder; with can_replay true and 12 learners it adds
     * "永久回看，12人学习", otherwise only "12人学习".
     */
    @Override
    protected StringBuilder setShareLearnTimes(StringBuilder title) {
        title.append(String.format("%s%s人学习", BoolEnum.isTrue(detail.getCan_replay()) ? "永久回看，" : "", Pub.getInt(detail.getLearning_times())));
        return title;
    }

}
