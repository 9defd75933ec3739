/*
 * Hosts the course purchase record screen: a ViewPager of four record pages with a tab indicator
 * above it. init builds the adapter, then the navigator, then binds the two together. The page
 * change listener forwards scroll events to the indicator and stores the selected page in statue.
 * statue restores the selection whenever the pager is bound again. The tab count, the label list
 * and the adapter's page list each have four entries and must stay equal.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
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

public class CourseRecordFragment extends WxFragment<Object, CourseRecordView, CourseRecordPresenter> implements CourseRecordView {

    @BindView(R.id.practice_magic_indicator)
    MagicIndicator mPracticeMagicIndicator;
    @BindView(R.id.practice_viewpager)
    ViewPager mPracticeViewpager;

    /**
     * Index of the selected page, 0 to 3; updated in onPageSelected and reapplied in init and
     * bindViewPager.
     */
    private int statue = 0;
    private CommonNavigator commonNavigator;
    private CourseRecordAdapter mAdapter;


    @Override
    protected void init() {
        super.init();
        // Uses the child fragment manager so the record pages belong to this fragment.
        mAdapter = new CourseRecordAdapter(getChildFragmentManager());
        commonNavigator = new CommonNavigator(getContext());
        mPracticeViewpager.setAdapter(mAdapter);
        // With four pages, a limit of 3 keeps every page alive, so switching tabs does not rebuild
        // them.
        mPracticeViewpager.setOffscreenPageLimit(3);
        mPracticeViewpager.setCurrentItem(statue);
        // initMagicIndicator has to run before bindViewPager, which calls onPageSelected on the
        // navigator it sets up.
        initMagicIndicator();
        bindViewPager();
    }

    @Override
    public String setAppTitle() {
        return "购课记录";
    }



    private void initMagicIndicator() {
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);

                // The label comes from getLabels by index; that list is rebuilt on each call, so
                // labels follow the current account type.
                simplePagerTitleView.setText(getLabels().get(index));

                //设置标题栏的正常状态颜色与激活状态颜色
                simplePagerTitleView.setNormalColor(Pub.FONT_COLOR_BLACK);
                simplePagerTitleView.setSelectedColor(Pub.FONT_COLOR_MAIN);

                //点击标题切换页面

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; the page listener then updates the
                        // indicator and statue.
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

            @Override
            public int getCount() {
                // Fixed at 4 to match getLabels and CourseRecordAdapter; a larger value would make
                // getLabels().get(index) throw.
                return 4;
            }
        });
        mPracticeMagicIndicator.setNavigator(commonNavigator);
    }

    private void bindViewPager() {
        // Clears earlier listeners so a repeated bind does not forward each event twice.
        mPracticeViewpager.clearOnPageChangeListeners();
        mPracticeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mPracticeMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mPracticeMagicIndicator.onPageSelected(position);
                statue = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mPracticeMagicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Reapplies statue to both pager and navigator so the highlighted tab matches the shown
        // page.
        mPracticeViewpager.setCurrentItem(statue);
        commonNavigator.onPageSelected(statue);
    }

    private List<String> getLabels() {
        List<String> list = new ArrayList<>();
        // Only the first label depends on the account type: company accounts see "购买课件", others
        // "在线课程".
        if (Config.isCompany()){
            list.add("购买课件");
        }
        else{
            list.add("在线课程");
        }
        list.add("面授课");
        list.add("系列课");
        list.add("退款记录");


        return list;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.viewpager_magicindicator_view;
    }

}
