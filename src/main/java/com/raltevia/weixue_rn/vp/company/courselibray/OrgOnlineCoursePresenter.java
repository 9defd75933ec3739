/*
 * Supplies the pager's pages and labels in matching order. Index 0 is the in-house course list
 * limited to the given tag, and index 1 is the platform course list. Each call builds new lists
 * and new fragment instances.
 */
package com.raltevia.weixue_rn.vp.company.courselibray;

import androidx.fragment.app.Fragment;

import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.company.arrange.online.ArrangeOnlineFragment;

import java.util.ArrayList;
import java.util.List;

public class OrgOnlineCoursePresenter extends AppPresenter<OrgOnlineCourseView> {

    public List<Fragment> getFragmentList(HttpTagList brandItem) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ArrangeOnlineFragment.newInstance(brandItem, null));
        fragments.add(OrgPlatformCourseFragment.newInstance(null));
        return fragments;
    }

    public List<String> getLabels() {
        List<String> names = new ArrayList<>();
        names.add("企业内部");
        names.add("平台课");
        return names;
    }
}
