/*
 * Combines a tab indicator above a plain ViewPager taken from a fixed layout, so pages can also be
 * swiped. setAdapter stores the adapter and labels, builds the indicator's title adapter, and
 * rebinds the page listener that mirrors scroll events onto the indicator. It then selects the
 * requested page. Titles are ColorTransitionPagerTitleView instances coloured with the shared main
 * font color from Pub.
 */
package com.raltevia.weixue_rn.wxui.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.company.arrange.IWXViewPager;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class WxViewPager extends FrameLayout {
    MagicIndicator mMagicIndicator;
    protected CommonNavigator commonNavigator;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    private PagerAdapter mAdapter;
    private List<String> labels;
    /**
     * Last selected page. The page listener writes it, and bindViewPager reads it back to restore
     * the selection after a new adapter is set.
     */
    private int statue;
    /**
     * Navigator adjust mode, read only inside initMagicIndicator, so changes need a later
     * setAdapter.
     */
    private boolean adjustMOdel = true;

    public WxViewPager(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WxViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WxViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected ViewPager mViewPager;

    private void init(Context context) {
        View.inflate(getContext(), R.layout.wxviewpager_layout, this);
        mMagicIndicator = UIUtil.dom(this, R.id.magic_indicator);
        mViewPager = UIUtil.dom(this, R.id.view_pager);
        // Created once and kept for the view's life; each setAdapter gives it a new adapter.
        commonNavigator = new CommonNavigator(context);
    }

    public void setOffscreenPageLimit(int page) {
        mViewPager.setOffscreenPageLimit(page);
    }

    public void setFragments(@NonNull FragmentManager fm, @NonNull IWXViewPager fragments) {
        // Fragments and labels come from one holder and should have equal counts; the first page
        // is selected.
        setAdapter(new WxViewPagerAdapter(fm, fragments.getFragments()), fragments.getLabels(), 0);
    }

    public void setAdapter(PagerAdapter adapter, List<String> labels) {
        setAdapter(adapter, labels, 0);
    }

    public void setAdapter(PagerAdapter adapter, List<String> labels, int item) {
        this.mAdapter = adapter;
        // The adapter must be on the pager before the navigator is built, because the tab count is
        // read from mAdapter. Setting item last makes it override the page restored in
        // bindViewPager.
        mViewPager.setAdapter(adapter);
        this.labels = labels;
        initMagicIndicator();
        bindViewPager();
        mViewPager.setCurrentItem(item);
    }

    private void initMagicIndicator() {
        commonNavigator.setAdjustMode(adjustMOdel);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Titles come from labels by index, so a labels list shorter than the page count
                // makes get(index) throw when that tab is built.
                return mAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(labels.get(index));
                simplePagerTitleView.setNormalColor(Pub.FONT_COLOR_BLACK);
                simplePagerTitleView.setSelectedColor(Pub.FONT_COLOR_MAIN);
                simplePagerTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap on a tab moves the pager; the indicator follows through the page
                        // listener.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Pub.FONT_COLOR_MAIN);
                return indicator;
            }
        };

        commonNavigator.setAdapter(commonNavigatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
    }

    private void bindViewPager() {
        // Removing old listeners stops them from piling up over repeated setAdapter calls, and
        // also drops any listener added through getViewPager.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
                statue = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Moves to the remembered page and marks it on the navigator directly, so the tabs are
        // right even when the pager reports no page change.
        mViewPager.setCurrentItem(statue);
        commonNavigator.onPageSelected(statue);
    }

    public boolean isAdjustMOdel() {
        return adjustMOdel;
    }

    public void setAdjustMOdel(boolean adjustMOdel) {
        this.adjustMOdel = adjustMOdel;
    }

    public CommonNavigator getCommonNavigator() {
        return commonNavigator;
    }

    public MagicIndicator getMagicIndicator() {
        return mMagicIndicator;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        // Rebuilds the tab titles from the new list once an adapter exists; earlier, the list is
        // only kept.
        this.labels = labels;
        if (commonNavigatorAdapter != null) {
            commonNavigatorAdapter.notifyDataSetChanged();
        }
    }
}
