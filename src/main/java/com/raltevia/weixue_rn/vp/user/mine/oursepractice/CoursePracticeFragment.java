/*
 * Builds a two-tab screen in which a MagicIndicator title bar and a ViewPager of exercise
 * fragments stay in sync both ways: tapping a title moves the pager, and page changes drive the
 * indicator. init runs with views bound and creates the adapter and navigator before
 * initMagicIndicator and bindViewPager use them. statue holds the selected page so it can be
 * restored. Event 2008 carries per-tab counts as JSON and rewrites the tab titles with them.
 */
package com.raltevia.weixue_rn.vp.user.mine.oursepractice;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.vp.base.WxFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

@Deprecated
public class CoursePracticeFragment extends WxFragment<Object, CoursePracticeView, CoursePracticePresenter> implements CoursePracticeView {
	@BindView(R.id.practice_magic_indicator)
	MagicIndicator mPracticeMagicIndicator;
	@BindView(R.id.practice_viewpager)
	ViewPager mPracticeViewpager;
	/**
	 * Tab order here must match the fragment order in CoursePracticeAdapter and the count order
	 * returned by getStatusCount.
	 */
	private static final String[] labels = new String[]{"在线课程", "面授课程"};
	private CommonNavigator commonNavigator;
	/**
	 * Selected page index; it starts at 0 and is updated in onPageSelected.
	 */
	private int statue = 0;

	private CoursePracticeAdapter mAdapter;

	@Override
	protected void init() {
		super.init();
		mAdapter = new CoursePracticeAdapter(getChildFragmentManager());
		// The navigator is created here because initMagicIndicator configures it and bindViewPager
		// reads it.
		commonNavigator = new CommonNavigator(getContext());
		mPracticeViewpager.setAdapter(mAdapter);
		mPracticeViewpager.setCurrentItem(statue);
		initMagicIndicator();
		bindViewPager();
	}

	@Override
	public CoursePracticePresenter createPresenter() {
		return new CoursePracticePresenter();
	}

	/**
	 * 主指示器
	 */
	private void initMagicIndicator() {
		// 自适应大小
		commonNavigator.setAdjustMode(true);
		// The navigator builds titles and the indicator from this adapter, and each title's click
		// listener captures its own index.
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {

			@Override
			public int getCount() {
				return labels.length;
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
				colorTransitionPagerTitleView.setText(labels[index]);
				colorTransitionPagerTitleView.setNormalColor(Pub.FONT_COLOR_BLACK);
				colorTransitionPagerTitleView.setSelectedColor(Pub.FONT_COLOR_MAIN);
				colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						mPracticeViewpager.setCurrentItem(index);
					}
				});
				return colorTransitionPagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
				linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
				linePagerIndicator.setColors(Pub.FONT_COLOR_MAIN);
				return linePagerIndicator;
			}
		});
		mPracticeMagicIndicator.setNavigator(commonNavigator);
	}

	/**
	 * 主 viewpager 绑定
	 */
	private void bindViewPager() {
		// Clearing first means a repeated call leaves only one listener forwarding to the
		// indicator.
		mPracticeViewpager.clearOnPageChangeListeners();
		mPracticeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {
				mPracticeMagicIndicator.onPageScrolled(i, v, i1);
			}

			@Override
			public void onPageSelected(int i) {
				mPracticeMagicIndicator.onPageSelected(i);
				statue = i;
			}

			@Override
			public void onPageScrollStateChanged(int i) {
				mPracticeMagicIndicator.onPageScrollStateChanged(i);
			}
		});
		// The pager's current item was set before this listener existed, so the navigator is told
		// the selection directly.
		mPracticeViewpager.setCurrentItem(statue);
		commonNavigator.onPageSelected(statue);
	}

	@Override
	public void event(int what, String Jdata) {
		// For example, ptype1_num "3" and ptype0_num "0" give the titles 在线课程(3) and 面授课程.
		if (what == 2008) {
			List<String> statusCount = getStatusCount(new Gson().fromJson(Jdata, HttpHasStatusPageModelData.class));
			try {
				CommonNavigatorAdapter commonNavigatorAdapter = commonNavigator.getAdapter();
				if (commonNavigatorAdapter == null)
					return;
				// Any exception while updating is swallowed, including an index past an empty
				// count list when the data was null, and the remaining titles keep their text.
				for (int i = 0; i < commonNavigatorAdapter.getCount(); i++) {
					IPagerTitleView titleView = commonNavigator.getPagerTitleView(i);
					if (titleView instanceof ColorTransitionPagerTitleView) {
						ColorTransitionPagerTitleView colorTransitionPagerTitleView = (ColorTransitionPagerTitleView) titleView;
						if (Pub.getInt(statusCount.get(i)) > 0) {
							colorTransitionPagerTitleView.setText(String.format("%s(%s)", labels[i], statusCount.get(i)));
						} else {
							colorTransitionPagerTitleView.setText(labels[i]);
						}
					}
				}
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * Returns the counts in tab order, ptype1 first and ptype0 second, or an empty list for null
	 * data.
	 */
	private List<String> getStatusCount(HttpHasStatusPageModelData data){
		List<String> list = new ArrayList<>();
		if (data == null)
			return list;
		list.add(data.getPtype1_num());
		list.add(data.getPtype0_num());
		return list;
	}

	@Override
	public boolean eventEnable() {
		return true;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.viewpager_magicindicator_view;
	}

	@Override
	public String setAppTitle() {
		return "课程练习";
	}
}
