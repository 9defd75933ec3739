/*
 * Opens the out-class course screen with its main content hidden and, once the course data
 * arrives, shows a single fragment chosen by the "type" bundle value: course times or training
 * costs.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import android.view.View;

import butterknife.BindView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.BundleList;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.AddCourseTimeFragment;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.AddCourseTrainFragment;
import com.raltevia.weixue_rn.vp.company.coursecreate.outclass.PerfectOutClassActivity;

public class EmpterOutPerfectCourseActivity extends PerfectOutClassActivity {

    @BindView(R.id.perfect_course_activity_all)
    View all;

    /**
     * Value 1 selects the time fragment and 2 (0x02) the training fragment; any other type adds no
     * fragment.
     */
    public static final int TYPE_Add_TIME = 1;
    public static final int TYPE_Add_TRAIN = 0x02;

    int type;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        type = getParamsInt("type");
    }

    @Override
    protected void init() {
        super.init();
        // Hides the whole perfect-course content, so only the added fragment is visible.
        all.setVisibility(View.GONE);
    }

    @Override
    public void setData(PerfectCourseInfo data) {
        super.setData(data);
        switch (type) {
            case TYPE_Add_TIME:
                // Animation is switched off before the fragment is added, so it appears without a
                // transition.
                getFragmentManagerDelegate().setAnimEnable(false);
                // Passes the start and end times, a "late;retreat" string such as "5;10", and the
                // time list wrapped in a BundleList.
                addFragment(AddCourseTimeFragment.newInstance(getInfo().getTime_start(), getInfo().getTime_end(),
                        String.format("%s;%s", getInfo().getLate_minutes(), getInfo().getRetreat_minutes()), new BundleList(getInfo().getTime()), true));
                break;
            case TYPE_Add_TRAIN:
                getFragmentManagerDelegate().setAnimEnable(false);
                addFragment(AddCourseTrainFragment.newInstance(getInfo().getCosts(), "1"));
                break;
        }
    }

    /**
     * Answers true, so this screen finishes once no fragment is left.
     */
    @Override
    public boolean finishWhenNoFragment() {
        return true;
    }
}
