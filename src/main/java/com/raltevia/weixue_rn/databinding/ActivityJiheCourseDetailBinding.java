/*
 * Binds the activity_jihe_course_detail layout to twenty typed child-view fields under a
 * FrameLayout root. The children mix platform widgets, library widgets and app-specific views. The
 * inflate overloads inflate the layout and pass the tree to bind, which is the only caller of the
 * private constructor. bind finds each view by ID in a fixed order and returns an instance only
 * when all twenty lookups succeed. Every field is final and assigned once, so a binding stays tied
 * to the single view tree it was built from, and its fields hold the same view objects that sit in
 * that tree.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.raltevia.old.DragView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.user.jihe.HomeBrandView;
import com.tencent.liteav.demo.play.SuperPlayerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityJiheCourseDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final HomeBrandView brandView;

  @NonNull
  public final GridView buttonGrid;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final DragView floatView;

  /**
   * Declared as a plain View, so callers get no widget-specific methods. bind assigns it without a
   * cast, which means a view of any type carrying this ID passes the lookup.
   */
  @NonNull
  public final View hintView;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView pcLearn;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SuperPlayerView videoPlay;

  @NonNull
  public final RelativeLayout videoPlayLayout;

  @NonNull
  public final ImageView videoTypeImage;

  @NonNull
  public final TextView viewLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow the same order as the lookups in bind, and the call site passes them by
   * position. Reordering either side would silently swap fields of the same type, such as the five
   * ImageViews or the two RelativeLayouts, with no compile error.
   */
  private ActivityJiheCourseDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull HomeBrandView brandView,
      @NonNull GridView buttonGrid, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull DragView floatView, @NonNull View hintView, @NonNull ImageView ivLeftBack,
      @NonNull ImageView ivMore, @NonNull RelativeLayout layoutContainer,
      @NonNull MagicIndicator magicIndicator, @NonNull ImageView pcLearn, @NonNull ImageView share,
      @NonNull TextView title, @NonNull LinearLayout titleBarLayout, @NonNull Toolbar toolbar,
      @NonNull SuperPlayerView videoPlay, @NonNull RelativeLayout videoPlayLayout,
      @NonNull ImageView videoTypeImage, @NonNull TextView viewLine, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.brandView = brandView;
    this.buttonGrid = buttonGrid;
    this.collapsingToolbar = collapsingToolbar;
    this.floatView = floatView;
    this.hintView = hintView;
    this.ivLeftBack = ivLeftBack;
    this.ivMore = ivMore;
    this.layoutContainer = layoutContainer;
    this.magicIndicator = magicIndicator;
    this.pcLearn = pcLearn;
    this.share = share;
    this.title = title;
    this.titleBarLayout = titleBarLayout;
    this.toolbar = toolbar;
    this.videoPlay = videoPlay;
    this.videoPlayLayout = videoPlayLayout;
    this.videoTypeImage = videoTypeImage;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJiheCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is created without container layout params and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiheCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so parent is used only for layout params; the addView
    // below attaches the root when asked. A true attachToParent with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_jihe_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJiheCourseDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps one exit path for every failure: each null lookup breaks out with id
    // set to the view that was not found, and control skips the constructor call.
    missingId: {
      id = R.id.appbar;
      // findViewById searches rootView itself and all its descendants. The cast throws
      // ClassCastException if the view found under this ID is of another type, which is a separate
      // failure from the missing-view case.
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.brand_view;
      HomeBrandView brandView = (HomeBrandView) rootView.findViewById(id);
      if (brandView == null) {
        break missingId;
      }

      id = R.id.button_grid;
      GridView buttonGrid = (GridView) rootView.findViewById(id);
      if (buttonGrid == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.float_view;
      DragView floatView = (DragView) rootView.findViewById(id);
      if (floatView == null) {
        break missingId;
      }

      id = R.id.hint_view;
      View hintView = rootView.findViewById(id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.ivLeftBack;
      ImageView ivLeftBack = (ImageView) rootView.findViewById(id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_container;
      RelativeLayout layoutContainer = (RelativeLayout) rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.pc_learn;
      ImageView pcLearn = (ImageView) rootView.findViewById(id);
      if (pcLearn == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = (ImageView) rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      LinearLayout titleBarLayout = (LinearLayout) rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_play;
      SuperPlayerView videoPlay = (SuperPlayerView) rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.video_play_layout;
      RelativeLayout videoPlayLayout = (RelativeLayout) rootView.findViewById(id);
      if (videoPlayLayout == null) {
        break missingId;
      }

      id = R.id.video_type_image;
      ImageView videoTypeImage = (ImageView) rootView.findViewById(id);
      if (videoTypeImage == null) {
        break missingId;
      }

      id = R.id.view_line;
      TextView viewLine = (TextView) rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null. The FrameLayout cast fails with
      // ClassCastException if the inflated or supplied root is any other type.
      return new ActivityJiheCourseDetailBinding((FrameLayout) rootView, appbar, brandView,
          buttonGrid, collapsingToolbar, floatView, hintView, ivLeftBack, ivMore, layoutContainer,
          magicIndicator, pcLearn, share, title, titleBarLayout, toolbar, videoPlay, videoPlayLayout,
          videoTypeImage, viewLine, viewPager);
    }
    // Runs only after a break. id then holds the first missing ID in lookup order: for example, if
    // both appbar and share were absent, only appbar's name would appear, because the search stops
    // at the first step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
