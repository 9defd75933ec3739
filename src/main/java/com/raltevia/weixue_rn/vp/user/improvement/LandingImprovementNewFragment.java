/*
 * Hosts the landing-improvement screen: a titled pager of four LandingImprovementListFragment tabs
 * for statuses 0 to 3. It also has a title button that opens the supervised-improvement list and a
 * hint link to the user's own improvement list. Each tab's presenter posts code 3028 with its page
 * data; the first such event picks the tab to show, and every one relabels the tabs with
 * per-status counts. onRefresh asks the presenter for header numbers. setImproveNum puts a count
 * on the title badge, and setMyImproveTotal shows the hint only for a positive total.
 */
package com.raltevia.weixue_rn.vp.user.improvement;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseImprove;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.user.mine.landingimprovement.LandingImprovementFragment;
import com.raltevia.weixue_rn.vp.user.mine.landingimprovement.superviseimprovement.SuperviseImprovementListPresenter;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class LandingImprovementNewFragment extends WxFragment<HttpCourseImprove, LandingImprovementView, LandingImprovementPresenter> implements LandingImprovementView {

    List<Fragment> list;
    /**
     * False until the first 3028 event has moved the pager. After that, events only update tab
     * labels, so a tab the user has picked is not overridden.
     */
    private boolean mTabChosen;
    @BindView(R.id.wx_view_pager)
    WxViewPager mViewPager;
    @BindView(R.id.hint_view)
    TextView hintView;

    @OnClick(R.id.hint_view)
    void onClick(View view) {//我的改进列表
        // Opens the user's own improvement list in a generic fragment host, passing the list's
        // endpoint path and a flag to show the host's right-side control.
        Bundle bundle = new Bundle();
        bundle.putString("url", "/v1/user/course/improve/index");
        bundle.putBoolean("isShowRight", true);
        SimpleFragmentActivity.gotoFragmentActivity(getContext(), LandingImprovementFragment.class, bundle);
    }

    @Override
    protected void init() {
        // No tab is more than three pages from another, so an offscreen limit of 4 keeps all four
        // tabs alive, with their loaded lists, while switching.
        super.init();
        //设置缓存个数
        mViewPager.setOffscreenPageLimit(4);
        //初始化
        mViewPager.setAdapter(new WxViewPagerAdapter(getChildFragmentManager(), getFragments()), getLabels());
        // The second right title text opens the supervised list as a new fragment, with false
        // passed to SuperviseImprovementListPresenter.newInstance.
        mTitleLayout.setRightText2("监督改进", 0);
        mTitleLayout.setOnRightText2ClickListener(new TitleLayout.OnRightText2ClickListener() {
            @Override
            public void onRightClick(View view) {
                addFragment(SuperviseImprovementListPresenter.newInstance(false));
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Both calls fetch header numbers only: the supervision count for the badge and the user's
        // own improvement total for the hint.
        getPresenter().supervisorImprove();
        getPresenter().getMineImproveTotal();
    }

    @Override
    public LandingImprovementPresenter createPresenter() {
        return new LandingImprovementPresenter();
    }

    /**
     * Labels are in tab order and must line up with the statuses in getFragments: to submit, in
     * progress, to assess, assessed.
     */
    private List<String> getLabels() {
        List<String> list = new ArrayList<>();
        list.add("待提交");
        list.add("进行中");
        list.add("待评估");
        list.add("已评估");
        return list;
    }

    /**
     * Index i holds the tab for status i, which lets event() use a status number directly as the
     * pager index.
     */
    private List<Fragment> getFragments() {
        list = new ArrayList<>();
        list.add(LandingImprovementListPresenter.newInstance("0"));
        list.add(LandingImprovementListPresenter.newInstance("1"));
        list.add(LandingImprovementListPresenter.newInstance("2"));
        list.add(LandingImprovementListPresenter.newInstance("3"));
        return list;
    }

    @Override
    public void event(int what, String json) {
        super.event(what, json);
        if (Pub.isStringEmpty(json))return;
        // Every list tab posts 3028 when it loads; only the first one moves the pager.
        if (what == 3028) {
            HttpHasStatusPageModelData model = new Gson().fromJson(json, HttpHasStatusPageModelData.class);
            String status0_num = model.getStatus0_num();
            String status1_num = model.getStatus1_num();
            String status2_num = model.getStatus2_num();
            String status3_num = model.getStatus3_num();
            // The first non-zero count in status order picks the tab. For example, counts 0, 0, 5,
            // 2 select tab 2, and all zeros fall back to tab 0.
            if (mTabChosen) {
                // The pager was already moved by an earlier load.
            } else if (Pub.parseInt(status0_num) == 0) {
                if (Pub.parseInt(status1_num) == 0) {
                    if (Pub.parseInt(status2_num) == 0) {
                        if (Pub.parseInt(status3_num) == 0) {
                            mViewPager.getViewPager().setCurrentItem(0);
                        } else {
                            mViewPager.getViewPager().setCurrentItem(3);
                        }
                    } else {
                        mViewPager.getViewPager().setCurrentItem(2);
                    }
                } else {
                    mViewPager.getViewPager().setCurrentItem(1);
                }
            } else {
                mViewPager.getViewPager().setCurrentItem(0);
            }
            // Set after any first 3028 event, even one that left tab 0 selected.
            mTabChosen = true;
            // Each tab label becomes its name followed by its count in brackets, for example
            // 待提交(3).
            List<String> counts = getStatusCount(model);
            // Any exception while relabeling is caught and ignored; the tab selection above has
            // already been applied by then.
            try {
                CommonNavigatorAdapter adapter = mViewPager.getCommonNavigator().getAdapter();
                if (adapter == null)return;
                for (int i = 0; i < adapter.getCount(); i++) {
                    IPagerTitleView titleView = mViewPager.getCommonNavigator().getPagerTitleView(i);
                    // Only title views of this type are relabeled; any others keep their plain
                    // label.
                    if (titleView instanceof ColorTransitionPagerTitleView) {
                        ((ColorTransitionPagerTitleView)titleView).setText(String.format("%s(%s)", getLabels().get(i), counts.get(i)));
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    private List<String> getStatusCount(HttpHasStatusPageModelData model){
        List<String> list = new ArrayList<>();
        // A null model yields an empty list.
        if (null == model)return list;
        list.add(model.getStatus_0_num());
        list.add(model.getStatus_1_num());
        list.add(model.getStatus_2_num());
        list.add(model.getStatus_3_num());
        return list;
    }

    @Override
    public void setImproveNum(String score) {
        // The parsed count goes on the badge of the second right title text, the supervision
        // button.
        mTitleLayout.setRightCount2(Pub.getInt(score));
    }

    @Override
    public void setMyImproveTotal(int count) {
        // The hint link to the user's own list is shown only when the total is positive.
        hintView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_pager_has_title;
    }

    @Override
    public String setAppTitle() {
        return "落地改进";
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }
}
