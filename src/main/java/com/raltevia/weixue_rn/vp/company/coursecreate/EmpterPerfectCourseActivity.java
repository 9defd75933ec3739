/*
 * Reuses the full course-completion page as a launcher for a single sub-screen. It hides the page
 * body in init. Once setData has stored the course, it opens either the attendance edit flow or
 * the training-cost fragment, with transition animation turned off. Because finishWhenNoFragment
 * returns true, leaving that sub-screen closes the whole activity.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import android.view.View;

import butterknife.BindView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.AddCourseTrainFragment;

/**
 * Shows a single time or training fragment over an inner course page, chosen by the bundle
 * "type" (the inner-course twin of EmpterOutPerfectCourseActivity).
 */
public class EmpterPerfectCourseActivity extends PerfectCourseActivity {

    @BindView(R.id.perfect_course_activity_all)
    View all;

    public static final int TYPE_Add_TIME = 1;
    public static final int TYPE_Add_TRAIN = 0x02;

    /**
     * Holds TYPE_Add_TIME or TYPE_Add_TRAIN from the bundle; any other value makes setData open
     * nothing and leaves only the hidden page.
     */
    int type;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        type = getParamsInt("type");
    }

    @Override
    protected void init() {
        super.init();
        all.setVisibility(View.GONE);
    }

    @Override
    public void setData(PerfectCourseInfo data) {
        super.setData(data);
        // Runs on every setData call, so data delivered twice opens the sub-screen twice.
        switch (type) {
            case TYPE_Add_TIME:
                getFragmentManagerDelegate().setAnimEnable(false);
                // 与页面的考勤按钮相同（含扫码签到的判断）
                onViewClicked(findViewById(R.id.perfect_course_activity_kq_edit));
                break;
            case TYPE_Add_TRAIN:
                getFragmentManagerDelegate().setAnimEnable(false);
                // Reads the costs through getInfo(), so it relies on super.setData having stored
                // the course first.
                addFragment(AddCourseTrainFragment.newInstance(getInfo().getCosts()));
                break;
        }
    }

    @Override
    public boolean finishWhenNoFragment() {
        // True closes the activity once its fragment stack empties, so backing out of the
        // sub-screen leaves the page at once.
        return true;
    }
}
