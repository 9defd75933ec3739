/*
 * Hosts the "my courses" screen: a ViewPager of the five course-status pages from
 * LearningManagerAdapter, a scrollable MagicIndicator tab strip above it and a search button in
 * the title. getParamsFromBundle reads the starting tab and the home flag. init then builds the
 * pager and the indicator, and bindViewPager keeps the strip and the pager in step. Tab titles
 * later gain counts from two sources: event code 2007 fills tabs 1 to 4 from a JSON status
 * summary, and an EventBus MessageEvent fills tab 0. The labels array, the adapter's page order
 * and getStatusCount must all list the tabs in the same order.
 */
package com.raltevia.weixue_rn.vp.user.learningmanager;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.MessageEvent;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.user.study_manage.search.SearchStudyManageActivity;
import com.raltevia.weixue_rn.wxui.viewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LearningManagerFragment extends WxFragment<Object, LearningManagerView, LearningManagerPresenter> implements LearningManagerView {

    /**
     * Index i names adapter page i and count i from getStatusCount, so reordering one without the
     * others puts counts on the wrong tab.
     */
    private static final String[] labels = new String[]{"待学课程", "在线课程", "系列课", "专题课", "面授课程"};
    /**
     * Must equal the key that LearningManagerPresenter.newInstance writes.
     */
    private static final String FROMEHOME = "fromHome";
    boolean fromHome = false;

    @BindView(R.id.practice_magic_indicator)
    MagicIndicator mPracticeMagicIndicator;
    @BindView(R.id.practice_viewpager)
    NoScrollViewPager mPracticeViewpager;

    private LearningManagerAdapter mAdapter;
    private CommonNavigator commonNavigator;

    /**
     * Selected tab index: read from the "status" argument, used as the first page in init and
     * bindViewPager, and updated on each page change.
     */
    int statue = 0;

    @Override
    protected void init() {
        super.init();

        mTitleLayout.setRightIcon(R.drawable.ic_sousuo_wdw_xh);
        mTitleLayout.setOnRightButtonClickListener(new TitleLayout.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick(View v) {
                SearchStudyManageActivity.show(getContext());
            }
        });

        // The title views are forced visible only when the screen is opened from home; otherwise
        // their visibility is left as the base class set it.
        if (fromHome) {
            mTitleLayout.setViewsVisible(View.VISIBLE);
        }
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        mAdapter = new LearningManagerAdapter(getChildFragmentManager());
        commonNavigator = new CommonNavigator(getContext());
        mPracticeViewpager.setNoScroll(true);
        mPracticeViewpager.setAdapter(mAdapter);
        // Keeps up to two pages on each side of the current one alive, so with five pages the
        // middle tab (index 2) holds all of them.
        mPracticeViewpager.setOffscreenPageLimit(2);
        // This runs before the navigator exists; bindViewPager sets the item again and syncs the
        // navigator afterwards.
        mPracticeViewpager.setCurrentItem(statue);
        initMagicIndicator();
        bindViewPager();
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(FROMEHOME)) {
            fromHome = bundle.getBoolean(FROMEHOME);
        }
        // init reads statue, so the starting tab applies only if this runs before init.
        statue = getParamsInt("status");
    }

    @Override
    public LearningManagerPresenter createPresenter() {
        return new LearningManagerPresenter();
    }

    private void initMagicIndicator() {
        // With adjust mode off the five titles keep their natural width and scroll, instead of
        // being squeezed to share the screen width.
        commonNavigator.setNeedArrow(true);
        commonNavigator.setAdjustMode(false);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return labels.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);

                simplePagerTitleView.setText(labels[index]);
                simplePagerTitleView.setNormalColor(Pub.FONT_COLOR_BLACK);
                simplePagerTitleView.setSelectedColor(Pub.FONT_COLOR_MAIN);
                // Tapping a title selects its page directly; onPageSelected then updates statue
                // and the indicator.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPracticeViewpager.setCurrentItem(index);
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
        });

        mPracticeMagicIndicator.setNavigator(commonNavigator);
    }

    private void bindViewPager() {
        // Clearing first keeps a repeated call from stacking a second listener that would forward
        // every scroll twice.
        mPracticeViewpager.clearOnPageChangeListeners();
        mPracticeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mPracticeMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mPracticeMagicIndicator.onPageSelected(position);
                // Remembered so that the same tab is restored if the pager is bound again.
                statue = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mPracticeMagicIndicator.onPageScrollStateChanged(state);
            }
        });
        mPracticeViewpager.setCurrentItem(statue);
        // The pager may not report a page it is already on, so the navigator is told about the
        // start tab directly.
        commonNavigator.onPageSelected(statue);
    }


    @Override
    public void event(int what, String data) {
        // Code 2007 carries JSON parsed as HttpHasStatusPageModelData; this method ignores all
        // other codes.
        if (what == 2007) {
            List<String> statusCount = getStatusCount(new Gson().fromJson(data, HttpHasStatusPageModelData.class));
            // Any failure is swallowed and leaves the titles as they were; for instance, a null
            // parse gives an empty count list, so the first get throws and nothing changes.
            try {
                CommonNavigatorAdapter commonNavigatorAdapter;
                commonNavigatorAdapter = commonNavigator.getAdapter();
                if (commonNavigatorAdapter == null) {
                    return;
                }
                // Starts at 1 because tab 0's count comes only from onMessageEvent, and the "0"
                // placeholder only keeps the indexes aligned. For example, ptype1_num "3" makes
                // tab 1 read 在线课程(3), while a negative value restores the bare label.
                for (int i = 1; i < commonNavigatorAdapter.getCount(); i++) {
                    IPagerTitleView pagerTitleView = commonNavigator.getPagerTitleView(i);
                    if (pagerTitleView instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView pagerTitleView1 = ((ColorTransitionPagerTitleView) pagerTitleView);
                        if (Pub.getInt(statusCount.get(i)) >= 0) {
                            pagerTitleView1.setText(String.format("%s(%s)", labels[i], statusCount.get(i)));
                        } else {
                            pagerTitleView1.setText(labels[i]);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 更新第一个标签的数量角标
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // event.objects must hold an Integer; any other type throws here, outside the try.
        String num = ((Integer) event.objects).toString();
        try {
            CommonNavigatorAdapter commonNavigatorAdapter;
            commonNavigatorAdapter = commonNavigator.getAdapter();
            if (commonNavigatorAdapter == null) {
                return;
            }
            // Only tab 0 is touched; the counts for tabs 1 to 4 come from event code 2007.
            IPagerTitleView pagerTitleView = commonNavigator.getPagerTitleView(0);
            if (pagerTitleView instanceof ColorTransitionPagerTitleView) {
                ColorTransitionPagerTitleView pagerTitleView1 = ((ColorTransitionPagerTitleView) pagerTitleView);
                if (Pub.getInt(num) >= 0) {
                    pagerTitleView1.setText(String.format("%s(%s)", labels[0], num));
                } else {
                    pagerTitleView1.setText(labels[0]);
                }
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.viewpager_magicindicator_view;
    }

    /**
     * Returns five entries in tab order: a "0" placeholder for tab 0, then the ptype1, ptype3,
     * ptype2 and ptype0 counts to match the adapter's pages. Null input gives an empty list.
     */
    private List<String> getStatusCount(HttpHasStatusPageModelData statusPageModelData) {
        List<String> datas = new ArrayList<>();
        if (statusPageModelData == null) {
            return datas;
        }
        datas.add("0");
        datas.add(statusPageModelData.getPtype1_num());
        datas.add(statusPageModelData.getPtype3_num());
        datas.add(statusPageModelData.getPtype2_num());
        datas.add(statusPageModelData.getPtype0_num());
        return datas;
    }


    @Override
    public String setAppTitle() {
        return "我的课程";
    }

    @Override
    public boolean isFinishByActivity() {
        return true;
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

}
