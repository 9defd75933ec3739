/*
 * Shows two tabbed pages in a view pager, each built by
 * LandingImprovementPresenter.newInstanceDesign with a type flag, and later rewrites the tab
 * titles with per-type counts. init pairs getFragmetList and getLabels by index, so the "1" page
 * sits under the first label and the "0" page sits under the second. When event receives code
 * 2030, it parses the JSON payload, and getStatusCount returns the counts in that same order,
 * ptype1 then ptype0, so each count lands on its matching tab.
 */
package com.raltevia.weixue_rn.vp.user.mine.landingimprovement.linelanding;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.user.mine.landingimprovement.LandingImprovementPresenter;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class LineDesignLandingImprovementFragment extends WxFragment {
    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;

    @Override
    protected int getLayoutResId() {
        return R.layout.view_pager_has_title;
    }

    @Override
    protected void init() {
        super.init();
        // Tab positions index both lists, so their sizes and order must agree.
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getChildFragmentManager(), getFragmetList()), getLabels());
    }


    public List<Fragment> getFragmetList() {
        List<Fragment> mList = new ArrayList<>();
        // Position 0 gets type "1" and position 1 gets type "0"; getStatusCount follows the same
        // order.
        mList.add(LandingImprovementPresenter.newInstanceDesign(String.valueOf(1)));
        mList.add(LandingImprovementPresenter.newInstanceDesign(String.valueOf(0)));
        return mList;
    }

    public List<String> getLabels() {
        List<String> mLabel = new ArrayList<>();
        mLabel.add("在线课程");
        mLabel.add("面授课程");
        return mLabel;
    }

    @Override
    public void event(int eventCode, String t) {
        super.event(eventCode, t);
        // status counts for the tab titles
        if (eventCode == 2030) {
            HttpHasStatusPageModelData data = new Gson().fromJson(t, HttpHasStatusPageModelData.class);
            List<String> mLabels = getStatusCount(data);
            try {
                // Any exception in this block is swallowed and the titles stay as they were. One
                // case is an out-of-range get when a null payload gave an empty count list.
                CommonNavigatorAdapter navigatorAdapter=mWxViewPager.getCommonNavigator().getAdapter();
                if (navigatorAdapter==null){
                    return;
                }
                for (int pos = 0; pos < navigatorAdapter.getCount(); pos++) {
                    View view=mWxViewPager.getCommonNavigator().getPagerTitleView(pos);
                    if (view instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView titleView = (ColorTransitionPagerTitleView) view;
                        // A count is appended when Pub.getInt gives zero or more, so a count of
                        // "3" turns the first tab into 在线课程(3); any other value leaves the bare
                        // label.
                        if (Pub.getInt(mLabels.get(pos)) >= 0) {
                            titleView.setText(String.format("%s(%s)", getLabels().get(pos), mLabels.get(pos)));
                        } else {
                            titleView.setText(getLabels().get(pos));
                        }
                    }
                }
            }catch (Exception ignore){

            }


        }
    }

    private List<String> getStatusCount(HttpHasStatusPageModelData t) {
        List<String> mLabels = new ArrayList<>();
        // A null payload yields an empty list, which the caller's get calls cannot index.
        if (t == null) {
            return mLabels;
        }
        mLabels.add(t.getPtype1_num());
        mLabels.add(t.getPtype0_num());
        return mLabels;
    }
    @Override
    public boolean eventEnable() {
        return false;
    }

    @Override
    public String setAppTitle() {
        return "待设置落地改进";
    }
}
