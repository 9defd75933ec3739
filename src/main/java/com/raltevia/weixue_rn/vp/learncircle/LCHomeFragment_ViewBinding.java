/*
 * Connects LCHomeFragment's view fields to the views in its inflated layout and disconnects them
 * again. The constructor looks up each id in the source view and assigns the matching fragment
 * field, checking the view's type for all but one field. Utils throws if a required view is
 * absent, so a missing layout id fails at binding time, not at first use. unbind sets every field
 * back to null and then refuses a second call.
 */
package com.raltevia.weixue_rn.vp.learncircle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gigamole.library.ShadowLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.raltevia.weixue_rn.R;

public class LCHomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is cleared by unbind, which uses this null value to detect a repeated
   * call.
   */
  private LCHomeFragment target;

  /**
   * Every annotated field of the fragment gets a view here, so the fragment's init may use any of
   * them right after binding.
   */
  public LCHomeFragment_ViewBinding(LCHomeFragment target, View source) {
    this.target = target;

    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.infoPhoneTabLayou, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.infoPhone_Fragment_pager, "field 'mViewPager'", ViewPager.class);
    target.collapseActionView = Utils.findRequiredViewAsType(source, R.id.collapseActionView, "field 'collapseActionView'", CollapsingToolbarLayout.class);
    target.layoutUserInfo = Utils.findRequiredViewAsType(source, R.id.layout_user_info, "field 'layoutUserInfo'", FrameLayout.class);
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);
    target.tvCirclePersons = Utils.findRequiredViewAsType(source, R.id.tv_circle_persons, "field 'tvCirclePersons'", TextView.class);
    target.tvSelfRanking = Utils.findRequiredViewAsType(source, R.id.tv_self_ranking, "field 'tvSelfRanking'", TextView.class);
    target.tvCustomerCount = Utils.findRequiredViewAsType(source, R.id.tv_customer_count, "field 'tvCustomerCount'", TextView.class);
    target.selfCourseCount = Utils.findRequiredViewAsType(source, R.id.self_course_count, "field 'selfCourseCount'", TextView.class);
    target.tvCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'tvCourseCount'", TextView.class);
    target.layoutShadow = Utils.findRequiredViewAsType(source, R.id.layout_shadow, "field 'layoutShadow'", ShadowLayout.class);
    target.layoutRank = Utils.findRequiredViewAsType(source, R.id.layout_rank, "field 'layoutRank'", LinearLayout.class);
    target.layoutTip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'layoutTip'", FrameLayout.class);
    // This lookup has no type check because the fragment declares the divider as a plain View.
    target.mViewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'mViewDivide'");
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.layoutHeadImages = Utils.findRequiredViewAsType(source, R.id.layout_head_images, "field 'layoutHeadImages'", FrameLayout.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.shadowLayoutPoint = Utils.findRequiredViewAsType(source, R.id.layout_shadow_point, "field 'shadowLayoutPoint'", ShadowLayout.class);
    target.tvLcPoint = Utils.findRequiredViewAsType(source, R.id.tv_lc_point, "field 'tvLcPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    LCHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.appBarLayout = null;
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.collapseActionView = null;
    target.layoutUserInfo = null;
    target.ivHeadImage = null;
    target.tvCirclePersons = null;
    target.tvSelfRanking = null;
    target.tvCustomerCount = null;
    target.selfCourseCount = null;
    target.tvCourseCount = null;
    target.layoutShadow = null;
    target.layoutRank = null;
    target.layoutTip = null;
    target.mViewDivide = null;
    target.tvTip = null;
    target.ivClose = null;
    target.ivCover = null;
    target.layoutHeadImages = null;
    target.iv_qr_code = null;
    target.shadowLayoutPoint = null;
    target.tvLcPoint = null;
  }
}
