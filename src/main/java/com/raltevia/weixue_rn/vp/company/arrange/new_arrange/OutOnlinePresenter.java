/*
 * Supplies the pager's two course-list pages and their titles; index 0 is the online tab and index
 * 1 the topic tab.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange;

import androidx.fragment.app.Fragment;

import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.company.arrange.new_arrange.online.OutOnlineListFragment;
import com.raltevia.weixue_rn.vp.company.arrange.new_arrange.online.OutOnlineListFragment2;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.EmployeeLearnStatusModel;

import java.util.ArrayList;
import java.util.List;

public class OutOnlinePresenter extends AppPresenter<OutOnlineView> {

    /**
     * Each page gets a config model holding its position, type, status filter ("3,4" or "5"), sale
     * flag "1" and course_type "2".
     */
    public List<Fragment> getFragments(HttpTagList data,boolean isOut){
        List<Fragment> fragments = new ArrayList<>();

        EmployeeLearnStatusModel status = new EmployeeLearnStatusModel();
        status.setPosition(0);
        status.setType("1");
        status.setStatus("3,4");
        status.setSale("1");
        status.setCourse_type("2");

        fragments.add(OutOnlineListFragment.newInstance(status));

        EmployeeLearnStatusModel status2 = new EmployeeLearnStatusModel();
        status2.setPosition(1);
        status2.setType("2");
        status2.setSale("1");
        status2.setStatus("5");
        status2.setCourse_type("2");

        fragments.add(OutOnlineListFragment2.newInstance(status2));

        return fragments;
    }
    /**
     * The order must match getFragments, because the activity uses these entries by index for the
     * tab titles.
     */
    public List<String> getLabel(){
        List<String> fragments = new ArrayList<>();
        fragments.add("在线课");
        fragments.add("专题课");
        return fragments;
    }

}
