/*
 * Shows the internal face-to-face courses as a titled pager with three course-list tabs. Each tab
 * is an InternalCourseFragment built with its own status code and ptype "0". init pairs
 * getFragmentList with getLabels by index, and getNumList returns counts in that same order, so a
 * subclass that overrides one of the three must keep all three aligned. Whenever a tab's presenter
 * loads a page, it posts event 2032 with the counts as JSON, and event() then rewrites every tab
 * title to include its count.
 */
package com.raltevia.weixue_rn.vp.user.homepage.course;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CompanyInternalCourseFragment extends WxFragment {
    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;

    @Override
    protected void init() {
        super.init();
        // The child fragment manager makes this fragment the owner of the tab fragments. Label i
        // titles fragment i.
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getChildFragmentManager(), getFragmentList()), getLabels());
    }

    public List<Fragment> getFragmentList() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(InternalCoursePresenter.newInstance("3", "0"));
        fragments.add(InternalCoursePresenter.newInstance("4", "0"));
        fragments.add(InternalCoursePresenter.newInstance("5", "0"));
        return fragments;

    }


    public List<String> getLabels() {
        List<String> labels = new ArrayList<>();
        labels.add("待开始");
        labels.add("开课中");
        labels.add("已完成");

        return labels;
    }

    @Override
    public void event(int eventID, final String json) {
        super.event(eventID, json);
        // course counts per status, posted by InternalCoursePresenter
        if (eventID == 2032) {
            // The JSON is the presenter's model.getData(), so one response carries the counts for
            // all three tabs, whichever tab posted it.
            HttpHasStatusPageModelData data = new Gson().fromJson(json, HttpHasStatusPageModelData.class);

            List<String> list = getNumList(data);
            try {
                CommonNavigatorAdapter adapter = mWxViewPager.getCommonNavigator().getAdapter();
                if (adapter == null) {
                    return;
                }


                // The loop runs to the navigator's count but indexes the three-entry list and
                // labels. Any exception in here is swallowed by the catch below, and the titles
                // keep their previous text.
                for (int i = 0; i < adapter.getCount(); i++) {
                    View object = mWxViewPager.getCommonNavigator().getPagerTitleView(i);
                    if (object instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView colorTransitionPagerTitleView = (ColorTransitionPagerTitleView) object;
                        // A count that parses to zero or more is appended to the label: label 待开始
                        // with count "7" becomes 待开始(7). Otherwise the bare label is written back.
                        if (Pub.getInt(list.get(i)) >= 0) {
                            colorTransitionPagerTitleView.setText(String.format("%s(%s)", getLabels().get(i), list.get(i)));
                        } else {
                            colorTransitionPagerTitleView.setText(getLabels().get(i));
                        }
                    }
                }
            } catch (Exception e) {
            }

        }
    }

    public List<String> getNumList(HttpHasStatusPageModelData data) {
        List<String> list = new ArrayList<>();
        list.add(data.getStatus3_num());
        list.add(data.getStatus4_num());
        list.add(data.getStatus5_num());
        return list;
    }

    @Override
    public String setAppTitle() {
        return "内部面授课程";
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_pager_has_title;
    }


}
