/*
 * Hosts the tabbed record screen: a ViewPager filled by SpellCourseRecordAdapter and a
 * MagicIndicator tab bar whose titles come from getLabels. init builds the adapter on the child
 * fragment manager, then the navigator, and then wires the two together in both directions. The
 * pager forwards scroll and selection events to the indicator, and a title tap moves the pager.
 * The selected index is kept in statue and applied again after the listener is bound. The five
 * labels line up by index with the adapter's five pages.
 */
package com.raltevia.weixue_rn.vp.user.spellcourse;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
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

public class SpellCourseRecordFragment extends WxFragment {

    @BindView(R.id.practice_magic_indicator)
    MagicIndicator mPracticeMagicIndicator;
    @BindView(R.id.practice_viewpager)
    ViewPager mPracticeViewpager;

    /**
     * Index of the selected page. It starts at the first tab and is updated on each page
     * selection.
     */
    private int statue = 0;

    private SpellCourseRecordAdapter mAdapter;
    private CommonNavigator commonNavigator;

    @Override
    public String setAppTitle() {
        return "拼课记录";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.viewpager_magicindicator_view;
    }

    @Override
    protected void init() {
        super.init();
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        mAdapter = new SpellCourseRecordAdapter(getChildFragmentManager());
        commonNavigator = new CommonNavigator(getContext());
        mPracticeViewpager.setAdapter(mAdapter);
        mPracticeViewpager.setCurrentItem(statue);
        initMagicIndicator();
        bindViewPager();
    }

    private void initMagicIndicator() {
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // getLabels builds a fresh list on every call, and its size of five must match the
                // adapter's page count.
                return getLabels().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(getLabels().get(index));
                colorTransitionPagerTitleView.setNormalColor(Pub.FONT_COLOR_BLACK);
                colorTransitionPagerTitleView.setSelectedColor(Pub.FONT_COLOR_MAIN);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moving the pager fires onPageSelected below, which updates both the
                        // indicator and statue.
                        mPracticeViewpager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Pub.FONT_COLOR_MAIN);
                return indicator;
            }
        });
        mPracticeMagicIndicator.setNavigator(commonNavigator);
    }

    private void bindViewPager() {
        // Clearing first keeps a repeated call from stacking duplicate listeners on the pager.
        mPracticeViewpager.clearOnPageChangeListeners();
        mPracticeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mPracticeMagicIndicator != null) {
                    mPracticeMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mPracticeMagicIndicator != null) {
                    mPracticeMagicIndicator.onPageSelected(position);
                    // statue is updated only while the indicator view is bound.
                    statue= position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mPracticeMagicIndicator != null) {
                    mPracticeMagicIndicator.onPageScrollStateChanged(state);
                }
            }
        });
        // setCurrentItem fires no selection event when the page is already current. Applying the
        // saved index again and calling the navigator directly therefore keeps the tab highlight
        // in step.
        mPracticeViewpager.setCurrentItem(statue);
        commonNavigator.onPageSelected(statue);
    }

    private List<String> getLabels() {
        List<String> strings = new ArrayList<>();
        strings.add("全部");
        strings.add("拼课中");
        strings.add("拼课成功");
        strings.add("拼课失败");
        strings.add("拼课取消");
        return strings;
    }
}
