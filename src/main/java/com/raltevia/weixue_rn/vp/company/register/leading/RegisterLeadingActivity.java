/*
 * Runs a four-page swipe guide that hides both the title bar and the page indicator. Page 0 is
 * RegisterLeadingFragment1, and pages 1 to 3 are RegisterLeadingFragment2 built with types 1, 2
 * and 3. Each page calls next with its own index when tapped. next either moves the pager forward
 * or, from index 3, opens the company home screen and closes this screen.
 */
package com.raltevia.weixue_rn.vp.company.register.leading;

import android.view.View;

import butterknife.BindView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class RegisterLeadingActivity extends WxActivtiy {


    @BindView(R.id.wx_view_pager)
    WxViewPager     mWxViewPager;


    @Override
    protected int getLayoutResId() {
        return R.layout.view_pager_has_title;
    }

    @Override
    protected void init() {
        super.init();
        mTitleLayout.setVisibility(View.GONE);
        mWxViewPager.getMagicIndicator().setVisibility(View.GONE);
        WxViewPagerAdapter wxViewPagerAdapter = new WxViewPagerAdapter(
                getSupportFragmentManager(), new ArrayList<WxFragment>(Arrays.asList(
                new RegisterLeadingFragment1(),
                RegisterLeadingFragment2.newInstance(1),
                RegisterLeadingFragment2.newInstance(2),
                RegisterLeadingFragment2.newInstance(3))));

        // The title list has one empty entry per fragment, four in all; the titles never show
        // because the indicator is hidden.
        mWxViewPager.setAdapter(wxViewPagerAdapter,new ArrayList<String>(Arrays.asList("","","","")));
    }


    @Override   public String setAppTitle() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled while the guide is shown
    }

    /**
     * Example: next(1) selects page 2, while next(3) leaves the guide, so each fragment must pass
     * the index of the page it sits on.
     */
    public void next(int index) {
        if (index == 3) {
            // 回到首页
            WxActivityUtil.toCompanyHomeClear(getContext());
            getHoldingActivity().finish();
        }else {
            mWxViewPager.getViewPager().setCurrentItem(index + 1);
        }
    }
}
