/*
 * Hosts the training lists as tabs: assigned, open enrollment and, for admins only, the trainings
 * they published. Admins also get a title-bar add button that opens TrainingAddFragment. The tab
 * fragments and their titles come from two methods that apply the same admin check, which keeps
 * both lists the same length. A broadcast with action "2012", the one TrainingAddFragment sends
 * after publishing, moves the pager to the admin-only third tab.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.TabFragmentPagerAdapter;
import com.raltevia.weixue.definedview.TabViewPagerLayout;
import com.raltevia.weixue.entity.enterprise.TrainingListType;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

public class TrainingHomeFragment extends BaseEnterpriseFragment {

    private TabViewPagerLayout mTabViewPagerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.simple_tab_view_pager_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addBackToolbar();
        TitleBarUtils.setTitle(this, "内训");

        // 拥有发布内训能力的人才可拥有 即 管理员
        if (getEnterpriseDelegate().isAdmin()) {
            TitleBarUtils.addImageButton(R.drawable.nav_btn_add, this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getEnterpriseDelegate().showFragment(TrainingAddFragment.class);
                }
            });
        }
        mTabViewPagerLayout = (TabViewPagerLayout) view.findViewById(R.id.tab_view_pager_layout);

        TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(),
                createTrainingFragments(),
                createTrainingTitles());
        mTabViewPagerLayout.setPagerAdapter(tabFragmentPagerAdapter);
    }

    /**
     * Index 2 exists only when the admin tab was added, hence the isAdmin check; the null check
     * covers a broadcast arriving before onViewCreated has set the layout.
     */
    @Override
    public void handlerBoradCastReceiver(Intent intent) {
        // 已经发布了内训，切换到我发布的内训界面，显示出来发布的内训
        if ("2012".equals(intent.getStringExtra("action")) && isAdded() && getEnterpriseDelegate().isAdmin()
                && mTabViewPagerLayout != null) {
            mTabViewPagerLayout.getViewPager().setCurrentItem(2);
        }
    }

    /**
     * The order must match createTrainingTitles: ASSIGN, ENROLL, then PUBLISH for admins, giving
     * two or three pages.
     */
    private List<Fragment> createTrainingFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TrainingListFragment.create(TrainingListType.ASSIGN));
        fragments.add(TrainingListFragment.create(TrainingListType.ENROLL));
        // 拥有发布内训能力的人才可拥有 即 管理员
        if (getEnterpriseDelegate().isAdmin()) {
            fragments.add(TrainingListFragment.create(TrainingListType.PUBLISH));
        }
        return fragments;
    }

    private List<CharSequence> createTrainingTitles() {
        List<CharSequence> titles = new ArrayList<>();
        titles.add("指派参加");
        titles.add("公开报名");
        // 拥有发布内训能力的人才可拥有 即 管理员
        if (getEnterpriseDelegate().isAdmin()) {
            titles.add("我发布的");
        }
        return titles;
    }
}
