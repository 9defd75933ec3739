/*
 * Binds the views of the activity_course_detail layout to typed fields, so callers reach them
 * without repeated lookups. A caller either calls inflate, which builds the layout and hands its
 * root to bind, or calls bind on a root that is already inflated. bind looks up twenty-one
 * required child views by id in a fixed order. It stops at the first missing one with a
 * NullPointerException naming that id. Only when every lookup succeeds does it call the private
 * constructor, so a built binding never holds a null field.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.raltevia.old.DragView;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCourseDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot, which returns it typed as
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final GridView buttonGrid;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout catalogLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout curriculumEvaluation;

  @NonNull
  public final DragView floatView;

  @NonNull
  public final FrameLayout fragmentCourseDetail;

  @NonNull
  public final WxTextView innerCourseBg;

  @NonNull
  public final WxTextView innerCourseStatus;

  @NonNull
  public final ImageView ivLearnCircle;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final WxImageView mainImage;

  @NonNull
  public final ImageView mbaClose;

  @NonNull
  public final ImageView mbaIv;

  @NonNull
  public final LinearLayout mbaLayout;

  @NonNull
  public final LinearLayout opencourseLiveStatusLl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so all
   * twenty-two arguments are non-null when they reach the fields.
   */
  private ActivityCourseDetailBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull GridView buttonGrid, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout catalogLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout curriculumEvaluation, @NonNull DragView floatView,
      @NonNull FrameLayout fragmentCourseDetail, @NonNull WxTextView innerCourseBg,
      @NonNull WxTextView innerCourseStatus, @NonNull ImageView ivLearnCircle,
      @NonNull ImageView ivLeftBack, @NonNull MagicIndicator magicIndicator,
      @NonNull WxImageView mainImage, @NonNull ImageView mbaClose, @NonNull ImageView mbaIv,
      @NonNull LinearLayout mbaLayout, @NonNull LinearLayout opencourseLiveStatusLl,
      @NonNull TextView titleTv, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonGrid = buttonGrid;
    this.buttonLayout = buttonLayout;
    this.catalogLayout = catalogLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.curriculumEvaluation = curriculumEvaluation;
    this.floatView = floatView;
    this.fragmentCourseDetail = fragmentCourseDetail;
    this.innerCourseBg = innerCourseBg;
    this.innerCourseStatus = innerCourseStatus;
    this.ivLearnCircle = ivLearnCircle;
    this.ivLeftBack = ivLeftBack;
    this.magicIndicator = magicIndicator;
    this.mainImage = mainImage;
    this.mbaClose = mbaClose;
    this.mbaIv = mbaIv;
    this.mbaLayout = mbaLayout;
    this.opencourseLiveStatusLl = opencourseLiveStatusLl;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no parent layout params and leaves it detached from
    // any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent is used only to build layout params for
    // the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If an id is missing, the exception is thrown after the root may
    // already be attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. The normal path
    // leaves only through the return at the end of the block.
    missingId: {
      id = R.id.appbar;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type at this assignment, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button_grid;
      GridView buttonGrid = rootView.findViewById(id);
      if (buttonGrid == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.catalog_layout;
      LinearLayout catalogLayout = rootView.findViewById(id);
      if (catalogLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.curriculum_evaluation;
      LinearLayout curriculumEvaluation = rootView.findViewById(id);
      if (curriculumEvaluation == null) {
        break missingId;
      }

      id = R.id.float_view;
      DragView floatView = rootView.findViewById(id);
      if (floatView == null) {
        break missingId;
      }

      id = R.id.fragment_course_detail;
      FrameLayout fragmentCourseDetail = rootView.findViewById(id);
      if (fragmentCourseDetail == null) {
        break missingId;
      }

      id = R.id.inner_course_bg;
      WxTextView innerCourseBg = rootView.findViewById(id);
      if (innerCourseBg == null) {
        break missingId;
      }

      id = R.id.inner_course_status;
      WxTextView innerCourseStatus = rootView.findViewById(id);
      if (innerCourseStatus == null) {
        break missingId;
      }

      id = R.id.iv_learn_circle;
      ImageView ivLearnCircle = rootView.findViewById(id);
      if (ivLearnCircle == null) {
        break missingId;
      }

      id = R.id.ivLeftBack;
      ImageView ivLeftBack = rootView.findViewById(id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.main_image;
      WxImageView mainImage = rootView.findViewById(id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.mba_close;
      ImageView mbaClose = rootView.findViewById(id);
      if (mbaClose == null) {
        break missingId;
      }

      id = R.id.mba_iv;
      ImageView mbaIv = rootView.findViewById(id);
      if (mbaIv == null) {
        break missingId;
      }

      id = R.id.mba_layout;
      LinearLayout mbaLayout = rootView.findViewById(id);
      if (mbaLayout == null) {
        break missingId;
      }

      id = R.id.opencourse_live_status_ll;
      LinearLayout opencourseLiveStatusLl = rootView.findViewById(id);
      if (opencourseLiveStatusLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is not looked up by id but cast to FrameLayout. A root of any other type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityCourseDetailBinding((FrameLayout) rootView, appbar, buttonGrid,
          buttonLayout, catalogLayout, collapsingToolbar, curriculumEvaluation, floatView,
          fragmentCourseDetail, innerCourseBg, innerCourseStatus, ivLearnCircle, ivLeftBack,
          magicIndicator, mainImage, mbaClose, mbaIv, mbaLayout, opencourseLiveStatusLl, titleTv,
          toolbar, viewPager);
    }
    // Example: if appbar is found but button_grid is absent, id still holds R.id.button_grid. The
    // message then ends with that id's full package:type/entry name, and no later id is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
