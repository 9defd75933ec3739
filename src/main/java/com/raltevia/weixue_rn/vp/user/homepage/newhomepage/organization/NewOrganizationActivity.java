/*
 * Hosts two course-list fragments in a tabbed pager labelled 直播课 and 在线课, plus a search box whose
 * text is sent to both. init builds the fragment list, attaches it to the pager together with the
 * labels, and wires the search button. It then jumps to the tab index passed in the intent.
 */
package com.raltevia.weixue_rn.vp.user.homepage.newhomepage.organization;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewOrganizationActivity extends WxActivtiy<Object, OrganizationInternalClassView, OrganizationInternalClassPresenter> {


    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * These are the tab labels, and their order must match the fragment order built in
     * getFragments.
     */
    private String titleFirst = "直播课", titleSecond = "在线课";
    private int tab = 0;
    List<OrganizationCourseListFragment> fragments;

    @Override
    public OrganizationInternalClassPresenter createPresenter() {
        return new OrganizationInternalClassPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_organization;
    }

    @Override
    protected void init() {
        super.init();
        // tab_pos selects the starting page and defaults to 0 when absent. It is applied only
        // after the adapter is set, because the pager has no pages before then.
        tab = getIntent().getIntExtra("tab_pos", 0);
        fragmentList = getFragments();
        // With two pages, a limit of 2 keeps both fragments created instead of destroying the one
        // off screen.
        mWxViewPager.setOffscreenPageLimit(2);
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getFragmentManagerDelegate().fragmentManager, fragmentList), getLabels());
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This returns the same list built during init, so the search text reaches the
                // fragments that are actually in the pager.
                List<OrganizationCourseListFragment> fragments = getFragments();
                for (int i = 0; i < fragments.size(); i++) {
                    fragments.get(i).searchKey(edit_search.getText().toString());
                }
            }
        });
        mWxViewPager.getViewPager().setCurrentItem(tab);
    }

    @Override
    public String setAppTitle() {
        return "组织内部线上课程";
    }

    private List<OrganizationCourseListFragment> fragmentList;

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.edit_search)
    EditText edit_search;

    /**
     * The first call, made while fragmentList is still unset, builds the two fragments and stores
     * them in fragments. Later calls return that stored list.
     */
    public List<OrganizationCourseListFragment> getFragments() {
        if (!Pub.isListExists(fragmentList)) {
            List<OrganizationCourseListFragment> fragments = new ArrayList<>();

            fragments.add(OrganizationCourseListFragment.newInstance("1"));
            fragments.add(OrganizationCourseListFragment.newInstance("2"));
            this.fragments = fragments;
        }

        return fragments;
    }

    public List<String> getLabels() {
        List<String> labels = new ArrayList<>();
        labels.add(titleFirst);
        labels.add(titleSecond);
        return labels;
    }
}
