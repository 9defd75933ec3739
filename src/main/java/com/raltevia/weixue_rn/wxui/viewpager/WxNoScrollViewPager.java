/*
 * Combines a tab indicator placed above a NoScrollViewPager on which setNoScroll(true) is applied.
 * init inflates either the layout named by the wxPagerLayout attribute or a default one, then
 * finds the indicator and pager by id. setAdapter is the entry point: it stores the adapter and
 * labels, builds the navigator's title adapter, and rebinds a page listener that mirrors scroll
 * events onto the indicator. It then selects the requested page. The adjust-mode setting takes
 * effect only on the next setAdapter call.
 */
package com.raltevia.weixue_rn.wxui.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 不可滑动的ViewPager
 * 上下结构中，上面放置指示器 下面放置自定义的ViewPager
 */
public class WxNoScrollViewPager extends FrameLayout {
    MagicIndicator mMagicIndicator;
    protected CommonNavigator commonNavigator;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    private PagerAdapter mAdapter;
    private List<String> labels;
    /**
     * Index of the last selected page. The page listener updates it, and bindViewPager reuses it
     * to restore the selection when the adapter is replaced.
     */
    private int statue;
    /**
     * Color for selected tab text and for the underline, read once from the main color resource.
     */
    private int mainColor;
    /**
     * Adjust mode for the navigator, read only when initMagicIndicator runs during setAdapter.
     */
    private boolean adjustMOdel = true;
    private int layout;

    public WxNoScrollViewPager(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public WxNoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WxNoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    protected NoScrollViewPager mViewPager;

    private void init(Context context, AttributeSet attributeSet) {
        mainColor = ContextCompat.getColor(getContext(), R.color.main);
        if (attributeSet != null) {
            TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.WxNoScrollViewPager);
            // The layout resource is optional. A value of 0 means none was given.
            layout = ta.getResourceId(R.styleable.WxNoScrollViewPager_wxPagerLayout, 0);
            ta.recycle();
        }
        if (layout != 0) {
            View.inflate(getContext(), layout, this);
        } else {// 默认布局
            View.inflate(getContext(), R.layout.wx_no_scroll_viewpager_layout, this);
        }
        // A custom layout must contain views with ids magic_indicator and view_pager, because both
        // are looked up here whichever layout was inflated.
        mMagicIndicator = UIUtil.dom(this, R.id.magic_indicator);
        mViewPager = UIUtil.dom(this, R.id.view_pager);
        mViewPager.setNoScroll(true);
        // The navigator is created once and reused; each setAdapter only replaces its adapter.
        commonNavigator = new CommonNavigator(context);
    }

    public void setOffscreenPageLimit(int page) {
        mViewPager.setOffscreenPageLimit(page);
    }

    public void setFragments(@NonNull FragmentManager fm, @NonNull IWXViewPager fragments) {
        // Fragments and labels come from the same holder, so their counts need to match; the first
        // page is selected.
        setAdapter(new WxViewPagerAdapter(fm, fragments.getFragments()), fragments.getLabels(), 0);
    }

    public void setAdapter(PagerAdapter adapter, List<String> labels) {
        setAdapter(adapter, labels, 0);
    }

    public PagerAdapter getmAdapter() {
        return mAdapter;
    }

    public void setAdapter(PagerAdapter adapter, List<String> labels, int item) {
        this.mAdapter = adapter;
        // Order matters. The pager gets its adapter before the navigator is built, because the tab
        // count is read from mAdapter. The requested item is set last, so it overrides the page
        // that bindViewPager restores.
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
                // The tab count comes from the pager adapter while titles come from labels, so
                // labels needs at least as many entries as there are pages, or get(index) throws.
                return mAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(labels.get(index));
                simplePagerTitleView.setNormalColor(Pub.FONT_COLOR_BLACK);
                simplePagerTitleView.setSelectedColor(mainColor);
                simplePagerTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab selects its page, and the page listener then moves the
                        // indicator to match.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(mainColor);
                return indicator;
            }
        };

        commonNavigator.setAdapter(commonNavigatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
    }

    private void bindViewPager() {
        // Clearing first keeps repeated setAdapter calls from stacking listeners. It also removes
        // any listener added from outside through getViewPager.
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
        // Restores the last selected page and also marks it on the navigator directly, so the
        // indicator matches even when setCurrentItem sees no change.
        mViewPager.setCurrentItem(statue);
        commonNavigator.onPageSelected(statue);
    }

    public boolean isAdjustMOdel() {
        return adjustMOdel;
    }

    public void setAdjustMOdel(boolean adjustMOdel) {
        // Has no effect until the next setAdapter, where initMagicIndicator reads it.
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
        // Notifying rebuilds the titles from the new list. Before any setAdapter, the list is only
        // stored.
        this.labels = labels;
        if (commonNavigatorAdapter != null) {
            commonNavigatorAdapter.notifyDataSetChanged();
        }
    }

    public CommonNavigatorAdapter getCommonNavigatorAdapter() {
        return commonNavigatorAdapter;
    }
}
