/*
 * Binds the activity's seven view fields to views from its layout and clears them again on unbind.
 * Each lookup requires the id to exist and to have the stated type, and it uses the field name in
 * the failure message. unbind nulls every field and refuses a second call.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.agencyhomepage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.AutoPlayViewPager;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AgencyHomePageActivity_ViewBinding implements Unbinder {
  private AgencyHomePageActivity target;

  public AgencyHomePageActivity_ViewBinding(AgencyHomePageActivity target) {
    // Searches the whole window, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AgencyHomePageActivity_ViewBinding(AgencyHomePageActivity target, View source) {
    this.target = target;

    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", WxUserHeadView.class);
    target.mAgencyName = Utils.findRequiredViewAsType(source, R.id.agency_name, "field 'mAgencyName'", WxTextView.class);
    target.mVpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'mVpBanner'", AutoPlayViewPager.class);
    target.mIndicatorBanner = Utils.findRequiredViewAsType(source, R.id.indicator_banner, "field 'mIndicatorBanner'", MagicIndicator.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_ll, "field 'bannerLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AgencyHomePageActivity target = this.target;
    // The target reference doubles as a bound flag: once it is null the bindings have been
    // cleared, so a second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogo = null;
    target.mAgencyName = null;
    target.mVpBanner = null;
    target.mIndicatorBanner = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.bannerLayout = null;
  }
}
