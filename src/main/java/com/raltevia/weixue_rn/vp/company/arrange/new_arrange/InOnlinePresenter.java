/*
 * Supplies the two pages of the online-course pager and their tab labels, in matching order.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange;

import androidx.fragment.app.Fragment;

import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.company.arrange.new_arrange.online.InOnlineListFragment;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.EmployeeLearnStatusModel;

import java.util.ArrayList;
import java.util.List;

class InOnlinePresenter extends AppPresenter<InOnlineView> {

    /**
     * Both pages are InOnlineListFragment instances that differ only in their model. The first
     * page uses type "1", sale "1" and status "3,4". The second uses type "2" and sale "0" with no
     * status. Both set course_type "1". The page order must match getLabel.
     */
    public List<Fragment> getFragments(HttpTagList tagList, boolean isFirstRequest) {
        List<Fragment> fragments = new ArrayList<>();
        EmployeeLearnStatusModel item1 = new EmployeeLearnStatusModel();
        item1.setType("1");
        item1.setSale("1");
        item1.setCourse_type("1");
        item1.setStatus("3,4");
        fragments.add(InOnlineListFragment.newInstance(item1));
        EmployeeLearnStatusModel item2 = new EmployeeLearnStatusModel();
        item2.setType("2");
        item2.setSale("0");
        item2.setCourse_type("1");
        fragments.add(InOnlineListFragment.newInstance(item2));
        return fragments;
    }

    public List<String> getLabel() {
        List<String> list = new ArrayList<>();
        list.add("上架中");
        list.add("已下架");
        return list;
    }
}
