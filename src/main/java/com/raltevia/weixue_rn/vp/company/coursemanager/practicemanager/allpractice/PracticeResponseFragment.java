/*
 * Hosts a two-tab pager of answer lists for one course practice and keeps answer counts in the tab
 * titles. init builds the pages and labels from PracticeResponsePresenter and selects the tab
 * given by "position". When event code 2021 arrives with a JSON page summary, the titles are
 * rewritten as label plus count, and event code 2022 triggers onRefresh. The page order from
 * getFragments, the labels from label() and the counts from getStatusCount must line up by index.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.allpractice;

import android.view.View;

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

public class PracticeResponseFragment extends WxFragment<Object, PracticeResponseView, PracticeResponsePresenter> implements PracticeResponseView {

    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;
    private String courseId = "";
    /**
     * Index of the tab selected first; getParamsFromBundle fills it from the "position" argument.
     */
    private  int position = 0;
    private String practiceId = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.view_pager_has_title;
    }

    @Override
    protected void init() {
        super.init();

        // getFragments and label() return their lists in the same order, so tab i shows page i
        // under label i.
        WxViewPagerAdapter wxViewPagerAdapter = new WxViewPagerAdapter(getChildFragmentManager(),getPresenter().getFragments(courseId,practiceId));
        mWxViewPager.setAdapter(wxViewPagerAdapter,
                getPresenter().label(),position);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        courseId = getParamsString("course_id");
        practiceId = getParamsString("practice_id");
        position = getParamsInt("position");
    }

    @Override
    public PracticeResponsePresenter createPresenter() {
        return new PracticeResponsePresenter();
    }

    @Override
    public String setAppTitle() {
        return "练习回答";
    }

    @Override
    public void event(int nWhat, String strMsg) {
        super.event(nWhat, strMsg);
        if (nWhat == 2021) {
            // strMsg is the JSON of the page data object that AllPracticePresenter serialised.
            HttpHasStatusPageModelData httpHasStatusPageModelData = new Gson().fromJson(strMsg, HttpHasStatusPageModelData.class);
            // Yields the all count and then the awaiting count, in the same order as the labels;
            // the list is empty if parsing gave null.
            List<String> status_data = getStatusCount(httpHasStatusPageModelData);
            List<String> label = getPresenter().label();
            // Any exception during the update is swallowed and the titles keep their previous
            // text. One example is status_data.get(0) on an empty list.
            try {
                CommonNavigatorAdapter commonNavigatorAdapter = mWxViewPager.getCommonNavigator().getAdapter();
                // With no adapter the navigator has no titles yet, so there is nothing to update.
                if(commonNavigatorAdapter == null){
                    return ;
                }
                for (int i = 0; i < commonNavigatorAdapter.getCount(); i++) {
                    View pagerTitleView = mWxViewPager.getCommonNavigator().getPagerTitleView(i);
                    if (pagerTitleView instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView colorTransitionPagerTitleView = (ColorTransitionPagerTitleView) pagerTitleView;
                        String itemStatusCount = status_data.get(i);
                        // The parsed count picks the format. A count of 3 on the first tab gives
                        // the first label followed by "(3)", and a negative value leaves the bare
                        // label.
                        int nItemStatusCount = Pub.getInt(itemStatusCount);
                        if (nItemStatusCount >= 0) {
                            colorTransitionPagerTitleView.setText(String.format("%s(%s)", label.get(i), status_data.get(i)));
                        } else {
                            colorTransitionPagerTitleView.setText(label.get(i));
                        }
                    }
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * A null input gives an empty list. Otherwise the list has two entries in fixed order, all_num
     * then wait_num, which matches the tab order.
     */
    private List<String> getStatusCount(HttpHasStatusPageModelData httpDataStatusPageModelData) {
        List<String> list = new ArrayList<>();
        if (httpDataStatusPageModelData == null) {
            return list;
        }
        list.add(httpDataStatusPageModelData.getAll_num());
        list.add(httpDataStatusPageModelData.getWait_num());
        return list;
    }

    @Override
    public void event(int nWhat) {
        super.event(nWhat);
        if(nWhat == 2022){
            onRefresh();
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
