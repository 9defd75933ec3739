/*
 * Hosts the employee learning leaderboard as three tabbed list pages inside a WxViewPager, with a
 * search box above them. init builds the tab labels and the page fragments in matching order. The
 * search button pushes the trimmed keyword into every page, and each page then reloads itself.
 */
package com.raltevia.weixue_rn.vp.company.home.ranking;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class EmployeeLearningRankingFragment extends WxFragment<Object, EmployeeLearningRankingView, EmployeeLearningRankingPresenter> {

    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;
    @BindView(R.id.edit_search)
    EditText searchEdit;
    @BindView(R.id.tv_search)
    TextView searchBtn;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;

    /**
     * Kept so the search click can reach each page; null until init runs.
     */
    List<EmployeeLearningRankingListFragment> fragments;

    @Override
    protected int getLayoutResId() {
        return R.layout.view_pager_has_title;
    }

    @Override
    public String setAppTitle() {
        return "员工学习排行榜";
    }

    @Override
    protected void init() {
        super.init();
        ll_head.setVisibility(View.VISIBLE);
        fragments = getFragments();
        // Labels and fragments pair by index: 本周 shows the type "2" page, 月度 the "1" page and 总榜
        // the "0" page.
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getChildFragmentManager(), fragments), getLabels(), 2);
    }

    public List<String> getLabels() {
        List<String> labels = new ArrayList<>();
        labels.add("本周");
        labels.add("月度");
        labels.add("总榜");
        return labels;
    }

    /**
     * Each page gets its type argument through the presenter's newInstance factory; this order
     * must stay in step with getLabels.
     */
    public List<EmployeeLearningRankingListFragment> getFragments() {
        List<EmployeeLearningRankingListFragment> employeeLearningRankingListFragments = new ArrayList<>();
        employeeLearningRankingListFragments.add(EmployeeLearningRankingListPresenter.newInstance("2"));
        employeeLearningRankingListFragments.add(EmployeeLearningRankingListPresenter.newInstance("1"));
        employeeLearningRankingListFragments.add(EmployeeLearningRankingListPresenter.newInstance("0"));
        return employeeLearningRankingListFragments;
    }

    @OnClick(R.id.tv_search)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // Skipped when fragments is empty or not yet built. Every page gets the same
                // keyword, so the filter holds across tab switches; an empty box sends an empty
                // string.
                if(Pub.isListExists(fragments)){
                    for (EmployeeLearningRankingListFragment fragment : fragments) {
                        fragment.setKeyWord(searchEdit.getText().toString().trim());
                    }
                }
                break;
        }
    }
}
