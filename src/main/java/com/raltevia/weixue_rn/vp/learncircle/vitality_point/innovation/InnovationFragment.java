/*
 * Shows the innovation screen: a pager of three InnovationChildFragment tabs under the labels from
 * getLabels, plus two icons on the title bar. init runs the base setup first. It then builds the
 * pager adapter on the child fragment manager, pairing fragments with labels by index, and sets
 * the title-bar icons and their click listeners.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.innovation;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.learncircle.vitality_point.innovation.innovation_child.InnovationChildFragment;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class InnovationFragment extends WxFragment<Object, InnovationView, InnovationPresenter> implements InnovationView {

    public static InnovationFragment getInstance() {
        return new InnovationFragment();
    }

    @Override
    public String setAppTitle() {
        return "创新改进";
    }

    /**
     * Filled by InnovationFragment_ViewBinding from the layout's wx_view_pager and iv_release ids.
     */
    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;
    @BindView(R.id.iv_release)
    ImageView ivRelease;

    @Override
    protected void init() {
        super.init();
        // getFragmentList and getLabels must keep the same length and order, because tab i shows
        // fragment i under label i.
        WxViewPagerAdapter adapter=new WxViewPagerAdapter(getChildFragmentManager(),getFragmentList());
        mWxViewPager.setAdapter(adapter, getLabels());
        mWxViewPager.setOffscreenPageLimit(0);

        mTitleLayout.setVisiableIvRightComplete2(R.drawable.ic_back_share_ac_b3_xh);
        mTitleLayout.setRightIcon(R.drawable.ic_back_share_ac_b_xh);
        mTitleLayout.getIvRightComplete2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        mTitleLayout.getIvRightComplete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    private List<InnovationChildFragment> getFragmentList(){
       List<InnovationChildFragment> fragments=new ArrayList<>();
       // Three separate instances, one per tab, each made by the same argument-free getInstance
       // call.
       fragments.add(InnovationChildFragment.getInstance());
        fragments.add(InnovationChildFragment.getInstance());
        fragments.add(InnovationChildFragment.getInstance());
       return fragments;
   }

    private List<String> getLabels(){
        List<String> labels=new ArrayList<>();
        labels.add("全部");
        labels.add("点子");
        labels.add("改进");
        return labels;
    }
    @Override
    public InnovationPresenter createPresenter() {
        return new InnovationPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_circle_innovation;
    }
}
