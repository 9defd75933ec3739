/*
 * Binds a two-title tab strip to a ViewPager. Scroll, selection and scroll-state events from the
 * pager are passed on to the MagicIndicator, and tapping a title moves the pager to that page. The
 * titles come from getLabel and are drawn as colour-changing text with a line indicator under
 * them. The navigator is built, given its adapter and only then attached to the indicator. The
 * pager's adapter is not set here, so its page count has to match the two titles.
 */
package com.raltevia.weixue_rn.vp.common.live.opencourselive;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.raltevia.common.base.Pub;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class BusinessLivePlay2 {
    public static void initMagicIndicator(Context mContext, ViewPager mViewPager, MagicIndicator mMagicIndicator, int index) {

        CommonNavigator mCommonNavigator = new CommonNavigator(mContext);
        // Clearing first keeps repeated calls from stacking listeners, but it also drops every
        // other page-change listener already on this pager.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
        // The pager and the navigator both start at the same index, which has to be 0 or 1 because
        // there are only two titles.
        mViewPager.setCurrentItem(index);
        mCommonNavigator.onPageSelected(index);
        List<String> mDataList = getLabel();
        // Adjust mode gives the titles equal shares of the strip's width instead of letting it
        // scroll.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setNormalColor(Pub.FONT_COLOR_BLACK);
                colorTransitionPagerTitleView.setSelectedColor(Pub.FONT_COLOR_MAIN);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The line's width follows the title text rather than the full tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(Pub.FONT_COLOR_MAIN);
                return linePagerIndicator;
            }
        });
        // The navigator is attached last, after its adapter and mode are set.
        mMagicIndicator.setNavigator(mCommonNavigator);
    }

    /**
     * Builds a new two-element list on each call. Its size drives getCount, and its order matches
     * page positions 0 and 1.
     */
    private static List<String> getLabel() {
        List<String> list = new ArrayList<>();
        list.add("互动");
        list.add("PPT");
        return list;
    }

}
