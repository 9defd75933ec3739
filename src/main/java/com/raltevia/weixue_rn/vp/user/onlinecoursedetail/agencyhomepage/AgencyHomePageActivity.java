/*
 * Shows an agency's home screen: a header with logo and name, an optional auto-playing banner of
 * recommended courses, and a tabbed pager of course lists followed by a description page. The host
 * id is read from the launch bundle. onRefresh asks the presenter to load the agency home data,
 * and the presenter's success callback passes it to setAgencyHome, which builds the tabs, pages,
 * header and banner in one pass. The tab navigator is created in init before bindViewPager uses
 * it, and the selected page index is kept in statue so the pager and the tab bar agree. The share
 * menu does nothing until data has loaded.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.agencyhomepage;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BasePagerAdapter;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpAgencyHome;
import com.raltevia.weixue_rn.model.httpmodel.HttpAgencyInfo;
import com.raltevia.weixue_rn.model.httpmodel.HttpBanner;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.wxui.AutoPlayViewPager;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class AgencyHomePageActivity extends WxActivtiy<HttpCourseDetail, AgencyHomePageView, AgencyHomePagePresenter> implements AgencyHomePageView {

    @BindView(R.id.logo)
    WxUserHeadView mLogo;

    @BindView(R.id.agency_name)
    WxTextView mAgencyName;

    @BindView(R.id.vp_banner)
    AutoPlayViewPager mVpBanner;

    @BindView(R.id.indicator_banner)
    MagicIndicator mIndicatorBanner;

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.banner_ll)
    RelativeLayout bannerLayout;

    /**
     * Index of the selected content page. The pager listener updates it, and bindViewPager uses it
     * to set the starting page on both the pager and the tab bar.
     */
    protected int statue = 0;

    /**
     * Host id from the launch bundle. It is sent with the load request, handed to each course list
     * page and put into the share path.
     */
    private String hostId = "";

    /**
     * Last loaded data, which may be null. The share menu reads it and returns early while it or
     * its agency info is null.
     */
    private HttpAgencyHome mAgencyHome;

    /**
     * Current banner listener, kept so it can be removed before a replacement is added when the
     * banner is rebuilt.
     */
    private ViewPager.OnPageChangeListener mBannerPageListener;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_agency_home_page;
    }

    @Override
    protected void init() {
        super.init();
        mTitleLayout.setRightIcon(R.drawable.ic_back_share_ac_l_xh);
        // This must be created before bindViewPager, which calls onPageSelected on it.
        commonNavigator = new CommonNavigator(this);
        // The banner stays hidden until loaded data shows that it has entries.
        bannerLayout.setVisibility(View.GONE);
        bindViewPager();
    }

    @Override
    public void OnRightMenuClick() {
        if (mAgencyHome == null || mAgencyHome.getAgency_info() == null){
            return;
        }
        // The share path carries this agency's host id and the current customer id in its two
        // placeholders.
        ShareDialogFragment.getInstance(mAgencyHome.getAgency_info().getAgency_name(), mAgencyHome.getAgency_info().getDesc(), mAgencyHome.getAgency_info().getLogo(), String.format("/user/live-room/agency-home?host_id=%s&source_customer_id=%s", hostId, Config.getCustomer_id())).show(getSupportFragmentManager(), AgencyHomePageActivity.class.getSimpleName());
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        hostId = getParamsString("host_id");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // The result arrives later through setAgencyHome.
        getPresenter().getAgencyHome(hostId);
    }

    @Override
    public AgencyHomePagePresenter createPresenter() {
        return new AgencyHomePagePresenter();
    }

    @Override
    public void setAgencyHome(HttpAgencyHome agencyHome) {
        // Stored even when null, so an empty response leaves sharing disabled.
        mAgencyHome = agencyHome;
        if (null == agencyHome){
            return;
        }

        // Labels and pages come from presenter methods that test the same conditions in the same
        // order, so tab N always matches page N.
        initMagicIndicator(getPresenter().getLabels(agencyHome));

        // Every load installs a new adapter, replacing the previous pages.
        mViewPager.setAdapter(new WxViewPagerAdapter(getSupportFragmentManager(), getPresenter().getAgencyFragmentList(agencyHome, hostId)));

        HttpAgencyInfo info = agencyHome.getAgency_info();
        if (info != null) {
            // An empty agency name becomes an empty string for both the title bar and the name
            // text.
            mTitleLayout.setAppTitle(Pub.isStringNotEmpty(info.getAgency_name()) ? info.getAgency_name() : "");
            mLogo.show(info.getAgency_name(), info.getLogo());
            mAgencyName.setText(Pub.isStringNotEmpty(info.getAgency_name()) ? info.getAgency_name() : "");
        }

        setBannerList(agencyHome.getRecommend_courses());

    }

    private void setBannerList(List<HttpBanner> bannerList) {
        // An empty list hides the banner area; three banners would show it with three indicator
        // dots.
        bannerLayout.setVisibility(Pub.isListExists(bannerList) ? View.VISIBLE : View.GONE);
        if (!Pub.isListExists(bannerList)) {
            return;
        }

        CircleNavigator circleNavigator = new CircleNavigator(getHoldingActivity());
        circleNavigator.setCircleColor(Color.WHITE);
        circleNavigator.setCircleCount(bannerList.size());
        mIndicatorBanner.setNavigator(circleNavigator);

        // Drops the listener from a previous load so repeated refreshes don't stack forwarding
        // listeners.
        mVpBanner.removeOnPageChangeListener(mBannerPageListener);
        mBannerPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicatorBanner.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mIndicatorBanner.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mIndicatorBanner.onPageScrollStateChanged(state);
            }
        };
        mVpBanner.addOnPageChangeListener(mBannerPageListener);

        BasePagerAdapter<HttpBanner> bannerAdapter = new BasePagerAdapter<HttpBanner>() {
            @Override
            protected View getView(ViewGroup container, int position) {
                WxImageView wxImg = new WxImageView(getHoldingActivity());
                wxImg.show(getItem(position).getImage());
                wxImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Ignores rapid repeat taps so the detail screen is not opened twice.
                        if (Pub.isFastDoubleClick()) {
                            return;
                        }

                        HttpBanner itemData = getItem(position);
                        // A banner without a course id does nothing on tap. Otherwise a detail
                        // object holding only the type, course id and public type is passed to the
                        // course detail screen.
                        if (Pub.isStringEmpty(itemData.getCourse_id())) {
                            return;
                        }

                        HttpCourseDetail detailData = new HttpCourseDetail();
                        detailData.setType(itemData.getType());
                        detailData.setCourse_id(itemData.getCourse_id());
                        detailData.setPublic_type(itemData.getPublic_type());
                        WxActivityUtil.goToCourseDetailActivity(getContext(), detailData);
                    }
                });
                return wxImg;
            }
        };
        bannerAdapter.replaceAll(bannerList);
        mVpBanner.setAdapter(bannerAdapter);
        // Gives the auto-play pager the real banner count, which matches the number of indicator
        // dots.
        mVpBanner.setCount(bannerList.size());
    }


    @Override
    public int setViewInVisible() {
        return 17;
    }

    @Override
    public String setAppTitle() {
        return null;
    }


    private CommonNavigator commonNavigator;

    private void initMagicIndicator(List<String> labels) {
        //自适应大小平分
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return labels.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(labels.get(index));
                simplePagerTitleView.setNormalColor(Pub.FONT_COLOR_BLACK);
                simplePagerTitleView.setSelectedColor(Pub.FONT_COLOR_MAIN);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the content pager to the same index.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline spans the width of the title text rather than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Pub.FONT_COLOR_MAIN);
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
    }


    private void bindViewPager() {
        // Clears all listeners first, so calling this more than once leaves a single forwarder.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
                // Remembers the page so it can be restored later.
                statue = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Puts the pager and the tab bar on the saved index, which starts at 0.
        mViewPager.setCurrentItem(statue);
        commonNavigator.onPageSelected(statue);
    }

    @Override
    protected void onDestroy() {
        // Stops the banner's auto-play timer before the base teardown runs.
        mVpBanner.stopImageTimerTask();
        super.onDestroy();
    }
}
