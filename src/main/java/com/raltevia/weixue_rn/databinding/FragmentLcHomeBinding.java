/*
 * Holds a typed reference to each view in a screen layout whose root is a CoordinatorLayout,
 * including an app bar, a toolbar, a tab layout, a pager and two shadow layouts. The two inflate
 * methods inflate the layout without attaching it and then call bind. bind checks every ID in a
 * fixed order, and the first one that is absent ends the lookup with a NullPointerException
 * carrying its resource name. Only when all are found is the private constructor called, so every
 * public field of an instance is non-null.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.gigamole.library.ShadowLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.userhead.RatioCornerImageView;

public final class FragmentLcHomeBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It is the same object as layoutContainer, because bind fills
   * both from the root view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapseActionView;

  @NonNull
  public final ViewPager infoPhoneFragmentPager;

  @NonNull
  public final TabLayout infoPhoneTabLayou;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RatioCornerImageView ivHeadImage;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * Filled by casting the root view, not by an ID lookup, so a missing-view error can never name
   * this field.
   */
  @NonNull
  public final CoordinatorLayout layoutContainer;

  @NonNull
  public final FrameLayout layoutHeadImages;

  @NonNull
  public final LinearLayout layoutRank;

  @NonNull
  public final ShadowLayout layoutShadow;

  @NonNull
  public final ShadowLayout layoutShadowPoint;

  @NonNull
  public final FrameLayout layoutTip;

  @NonNull
  public final FrameLayout layoutUserInfo;

  @NonNull
  public final TextView selfCourseCount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCirclePersons;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvCustomerCount;

  @NonNull
  public final TextView tvLcPoint;

  @NonNull
  public final TextView tvSelfRanking;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewDivide;

  /**
   * Private and used only by bind after every lookup has succeeded; it stores each reference
   * unchanged.
   */
  private FragmentLcHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapseActionView,
      @NonNull ViewPager infoPhoneFragmentPager, @NonNull TabLayout infoPhoneTabLayou,
      @NonNull ImageView ivClose, @NonNull ImageView ivCover,
      @NonNull RatioCornerImageView ivHeadImage, @NonNull ImageView ivQrCode,
      @NonNull CoordinatorLayout layoutContainer, @NonNull FrameLayout layoutHeadImages,
      @NonNull LinearLayout layoutRank, @NonNull ShadowLayout layoutShadow,
      @NonNull ShadowLayout layoutShadowPoint, @NonNull FrameLayout layoutTip,
      @NonNull FrameLayout layoutUserInfo, @NonNull TextView selfCourseCount,
      @NonNull Toolbar toolbar, @NonNull TextView tvCirclePersons,
      @NonNull TextView tvCourseCount, @NonNull TextView tvCustomerCount,
      @NonNull TextView tvLcPoint, @NonNull TextView tvSelfRanking, @NonNull TextView tvTip,
      @NonNull View viewDivide) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapseActionView = collapseActionView;
    this.infoPhoneFragmentPager = infoPhoneFragmentPager;
    this.infoPhoneTabLayou = infoPhoneTabLayou;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivHeadImage = ivHeadImage;
    this.ivQrCode = ivQrCode;
    this.layoutContainer = layoutContainer;
    this.layoutHeadImages = layoutHeadImages;
    this.layoutRank = layoutRank;
    this.layoutShadow = layoutShadow;
    this.layoutShadowPoint = layoutShadowPoint;
    this.layoutTip = layoutTip;
    this.layoutUserInfo = layoutUserInfo;
    this.selfCourseCount = selfCourseCount;
    this.toolbar = toolbar;
    this.tvCirclePersons = tvCirclePersons;
    this.tvCourseCount = tvCourseCount;
    this.tvCustomerCount = tvCustomerCount;
    this.tvLcPoint = tvLcPoint;
    this.tvSelfRanking = tvSelfRanking;
    this.tvTip = tvTip;
    this.viewDivide = viewDivide;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout for callers.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the root gets default layout params.
   */
  @NonNull
  public static FragmentLcHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentLcHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater builds the root's layout params for it. With false,
    // the call returns the layout root itself, which bind casts to CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_lc_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be the CoordinatorLayout root of this layout, or the casts throw
   * ClassCastException; children are found from it by findViewById.
   */
  @NonNull
  public static FragmentLcHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this block leaves id set to the ID that failed. For example, if both iv_close
    // and tv_tip were absent, the message would name iv_close, because it is checked first.
    missingId: {
      id = R.id.appBarLayout;
      // The generic findViewById infers the target type from this variable. A view of a different
      // class under this ID throws ClassCastException instead of taking the missing-view path.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapseActionView;
      CollapsingToolbarLayout collapseActionView = rootView.findViewById(id);
      if (collapseActionView == null) {
        break missingId;
      }

      id = R.id.infoPhone_Fragment_pager;
      ViewPager infoPhoneFragmentPager = rootView.findViewById(id);
      if (infoPhoneFragmentPager == null) {
        break missingId;
      }

      id = R.id.infoPhoneTabLayou;
      TabLayout infoPhoneTabLayou = rootView.findViewById(id);
      if (infoPhoneTabLayou == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_head_image;
      RatioCornerImageView ivHeadImage = rootView.findViewById(id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      // This cast happens after eight lookups, so a wrong root type is reported only once they
      // have passed.
      CoordinatorLayout layoutContainer = (CoordinatorLayout) rootView;

      id = R.id.layout_head_images;
      FrameLayout layoutHeadImages = rootView.findViewById(id);
      if (layoutHeadImages == null) {
        break missingId;
      }

      id = R.id.layout_rank;
      LinearLayout layoutRank = rootView.findViewById(id);
      if (layoutRank == null) {
        break missingId;
      }

      id = R.id.layout_shadow;
      ShadowLayout layoutShadow = rootView.findViewById(id);
      if (layoutShadow == null) {
        break missingId;
      }

      id = R.id.layout_shadow_point;
      ShadowLayout layoutShadowPoint = rootView.findViewById(id);
      if (layoutShadowPoint == null) {
        break missingId;
      }

      id = R.id.layout_tip;
      FrameLayout layoutTip = rootView.findViewById(id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      FrameLayout layoutUserInfo = rootView.findViewById(id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.self_course_count;
      TextView selfCourseCount = rootView.findViewById(id);
      if (selfCourseCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_circle_persons;
      TextView tvCirclePersons = rootView.findViewById(id);
      if (tvCirclePersons == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = rootView.findViewById(id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_customer_count;
      TextView tvCustomerCount = rootView.findViewById(id);
      if (tvCustomerCount == null) {
        break missingId;
      }

      id = R.id.tv_lc_point;
      TextView tvLcPoint = rootView.findViewById(id);
      if (tvLcPoint == null) {
        break missingId;
      }

      id = R.id.tv_self_ranking;
      TextView tvSelfRanking = rootView.findViewById(id);
      if (tvSelfRanking == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      // Reached only when no break has run, so every argument here has been checked for null.
      return new FragmentLcHomeBinding((CoordinatorLayout) rootView, appBarLayout,
          collapseActionView, infoPhoneFragmentPager, infoPhoneTabLayou, ivClose, ivCover,
          ivHeadImage, ivQrCode, layoutContainer, layoutHeadImages, layoutRank, layoutShadow,
          layoutShadowPoint, layoutTip, layoutUserInfo, selfCourseCount, toolbar, tvCirclePersons,
          tvCourseCount, tvCustomerCount, tvLcPoint, tvSelfRanking, tvTip, viewDivide);
    }
    // Turns the numeric id left by the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
