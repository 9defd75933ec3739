/*
 * Builds a two-tab strip on a MagicIndicator and keeps it in step with a ViewPager in both
 * directions. Scroll and selection events from the pager are forwarded to the indicator, and
 * tapping a tab title moves the pager to that tab's index. The titles come from a fixed two-entry
 * list, so the pager should hold that many pages for the indexes to line up.
 */
package com.raltevia.weixue_rn.vp.common.live.audience;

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

public class BusinessLivePlay {

	/**
	 * 初始化标签指示器并与ViewPager联动
	 * @param context
	 * @param mViewPager
	 * @param mMagicIndicator
	 * @param _position
	 */
	public static void initMagicIndicator(final Context context, final ViewPager mViewPager, final MagicIndicator mMagicIndicator, final int _position) {

		CommonNavigator eventBusCommonNavigator = new CommonNavigator(context);

		// Clearing first drops every listener already on the pager, including ones other code
		// added, so repeated calls never forward an event twice.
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
		// Jumps to the starting tab before the navigator is built, then tells the navigator the
		// same index so its selection matches the pager.
		mViewPager.setCurrentItem(_position);
		eventBusCommonNavigator.onPageSelected(_position);

		final List<String> labels = getLabel();

		// Adjust mode spreads the titles across the strip's width instead of letting them scroll.
		eventBusCommonNavigator.setAdjustMode(true);
		eventBusCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return labels.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
				titleView.setText(labels.get(index));
				titleView.setNormalColor(Pub.FONT_COLOR_BLACK);
				titleView.setSelectedColor(Pub.FONT_COLOR_MAIN);
				titleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// index is the final parameter captured per title, so each title moves the
						// pager to its own page.
						mViewPager.setCurrentItem(index);
					}
				});
				return titleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				// MODE_WRAP_CONTENT makes the underline as wide as the title text.
				indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
				indicator.setColors(Pub.FONT_COLOR_MAIN);
				return indicator;
			}

		});
		mMagicIndicator.setNavigator(eventBusCommonNavigator);
	}

	private static List<String> getLabel() {
		List<String> labels = new ArrayList<>();
		labels.add("讨论");
		labels.add("图片");
		return labels;
	}
}
