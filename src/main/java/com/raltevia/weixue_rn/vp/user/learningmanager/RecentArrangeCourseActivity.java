/*
 * Shows a search box over a two-tab pager of recent-course lists. init reads an optional "type"
 * extra and builds one fragment per tab. getLabels supplies the tab titles in the same order as
 * the fragment list, so that index i titles fragment i. A tap on the search label sends the
 * current text to both fragments, so both tabs filter by the same keyword.
 */
package com.raltevia.weixue_rn.vp.user.learningmanager;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecentArrangeCourseActivity extends WxActivtiy<Object, RecentArrangeCourseView, RecentArrangeCoursePresenter> {

    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.edit_search)
    EditText edit_search;
    private String titleFirst = "待开课";
    private String titleSecond = "未学完";
    private List<Fragment> fragmentList;
    private RecentArrangeCourseFragment1 mFragment1;
    private RecentArrangeCourseFragment2 mFragment2;

    /**
     * Stays 0 when the launching intent has no "type" extra, and is handed to the pager together
     * with the adapter and labels.
     */
    private int type = 0;

    @Override
    public RecentArrangeCoursePresenter createPresenter() {
        return new RecentArrangeCoursePresenter();
    }


    @Override
    protected void init() {
        super.init();
        type = getIntent().getIntExtra("type", 0);
        fragmentList = new ArrayList<>();
        mFragment1 = RecentArrangeCourseFragment1.newInstance("1");
        mFragment2 = RecentArrangeCourseFragment2.newInstance("2");
        fragmentList.add(mFragment1);
        fragmentList.add(mFragment2);
        // Matches the two pages in fragmentList.
        mWxViewPager.setOffscreenPageLimit(2);
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getFragmentManagerDelegate().fragmentManager, fragmentList),
                getLabels(), type);
        // The same string, possibly empty, goes to both fragments, so switching tabs never shows
        // results for a different keyword.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment1.searchKey(edit_search.getText().toString());
                mFragment2.searchKey(edit_search.getText().toString());
            }
        });
    }

    /**
     * Builds a new list on each call; its order must stay aligned with fragmentList in init.
     */
    public List<String> getLabels() {
        List<String> labels = new ArrayList<>();
        labels.add(titleFirst);
        labels.add(titleSecond);
        return labels;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recent_arrange_course;
    }

    @Override
    public String setAppTitle() {
        return "近期安排课程";
    }
}
