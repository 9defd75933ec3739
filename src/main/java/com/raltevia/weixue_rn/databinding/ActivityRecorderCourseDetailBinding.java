/*
 * Binds the views of the activity_recorder_course_detail layout to typed final fields. Both
 * inflate overloads inflate the layout and pass its root to bind, and a root that was already
 * inflated can also go straight to bind. bind looks up each required child by resource id in a
 * fixed order and builds the object only when every lookup succeeds. Otherwise the first id that
 * finds no view is turned into its resource name and thrown as a NullPointerException. getRoot and
 * every public field then point into that one tree.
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
import android.widget.SeekBar;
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
import com.raltevia.weixue_rn.vp.common.media.JzvdStdMp3;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.tencent.liteav.demo.play.SuperPlayerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances come only from bind, through the private constructor, so holding one means every
 * listed view was found. Each inflate call builds a new tree and a new binding, and an older
 * binding keeps pointing at its older views.
 */
public final class ActivityRecorderCourseDetailBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to FrameLayout. getRoot returns it, and it is also stored
   * as contentFf, so both refer to one object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WxTextView alphaBack;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottomProgressLayout;

  @NonNull
  public final TextView bottomViewAllTime;

  @NonNull
  public final TextView bottomViewTime;

  @NonNull
  public final GridView buttonGrid;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout catalogLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * No id lookup sets this field. bind assigns the root itself here, so contentFf is the same
   * object getRoot() returns, and no null check guards it.
   */
  @NonNull
  public final FrameLayout contentFf;

  @NonNull
  public final WxTextView courseStatus;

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
  public final JzvdStdMp3 jzMp3;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final WxImageView mainImage;

  @NonNull
  public final RelativeLayout mediaBackLayout;

  @NonNull
  public final ImageView playerLeftButton;

  @NonNull
  public final TextView singleDivideView;

  @NonNull
  public final TextView singleHintMessageView;

  @NonNull
  public final TextView singleMediaPause;

  @NonNull
  public final RelativeLayout singleNetChangeLayout;

  @NonNull
  public final TextView singlePlayMediaButton;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView videoBotPlay;

  @NonNull
  public final SuperPlayerView videoPlay;

  @NonNull
  public final RelativeLayout videoPlayLayout;

  @NonNull
  public final SeekBar videoSeekBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to build a binding. It only stores the references it is given
   * and does no checks of its own.
   */
  private ActivityRecorderCourseDetailBinding(@NonNull FrameLayout rootView,
      @NonNull WxTextView alphaBack, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout bottomProgressLayout, @NonNull TextView bottomViewAllTime,
      @NonNull TextView bottomViewTime, @NonNull GridView buttonGrid,
      @NonNull LinearLayout buttonLayout, @NonNull LinearLayout catalogLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout contentFf,
      @NonNull WxTextView courseStatus, @NonNull LinearLayout curriculumEvaluation,
      @NonNull DragView floatView, @NonNull FrameLayout fragmentCourseDetail,
      @NonNull WxTextView innerCourseBg, @NonNull WxTextView innerCourseStatus,
      @NonNull ImageView ivLearnCircle, @NonNull ImageView ivLeftBack,
      @NonNull JzvdStdMp3 jzMp3, @NonNull MagicIndicator magicIndicator,
      @NonNull WxImageView mainImage, @NonNull RelativeLayout mediaBackLayout,
      @NonNull ImageView playerLeftButton, @NonNull TextView singleDivideView,
      @NonNull TextView singleHintMessageView, @NonNull TextView singleMediaPause,
      @NonNull RelativeLayout singleNetChangeLayout, @NonNull TextView singlePlayMediaButton,
      @NonNull TextView titleTv, @NonNull Toolbar toolbar, @NonNull ImageView videoBotPlay,
      @NonNull SuperPlayerView videoPlay, @NonNull RelativeLayout videoPlayLayout,
      @NonNull SeekBar videoSeekBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.alphaBack = alphaBack;
    this.appbar = appbar;
    this.bottomProgressLayout = bottomProgressLayout;
    this.bottomViewAllTime = bottomViewAllTime;
    this.bottomViewTime = bottomViewTime;
    this.buttonGrid = buttonGrid;
    this.buttonLayout = buttonLayout;
    this.catalogLayout = catalogLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.contentFf = contentFf;
    this.courseStatus = courseStatus;
    this.curriculumEvaluation = curriculumEvaluation;
    this.floatView = floatView;
    this.fragmentCourseDetail = fragmentCourseDetail;
    this.innerCourseBg = innerCourseBg;
    this.innerCourseStatus = innerCourseStatus;
    this.ivLearnCircle = ivLearnCircle;
    this.ivLeftBack = ivLeftBack;
    this.jzMp3 = jzMp3;
    this.magicIndicator = magicIndicator;
    this.mainImage = mainImage;
    this.mediaBackLayout = mediaBackLayout;
    this.playerLeftButton = playerLeftButton;
    this.singleDivideView = singleDivideView;
    this.singleHintMessageView = singleHintMessageView;
    this.singleMediaPause = singleMediaPause;
    this.singleNetChangeLayout = singleNetChangeLayout;
    this.singlePlayMediaButton = singlePlayMediaButton;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.videoBotPlay = videoBotPlay;
    this.videoPlay = videoPlay;
    this.videoPlayLayout = videoPlayLayout;
    this.videoSeekBar = videoSeekBar;
    this.viewPager = viewPager;
  }

  /**
   * Returns the FrameLayout that bind received. On the inflate paths this is the newly inflated
   * layout root, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater has no
   * container to build layout parameters from, so the root's own layout attributes are not turned
   * into LayoutParams.
   */
  @NonNull
  public static ActivityRecorderCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecorderCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams that suit it. attachToRoot stays
    // false because inflating with true would return the parent, and bind must receive the
    // layout's own root to cast it to FrameLayout.
    View root = inflater.inflate(R.layout.activity_recorder_course_detail, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true; a null parent with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one inflated here. It searches
   * downward from rootView, so rootView must be the layout's top-level FrameLayout, or the final
   * cast throws ClassCastException.
   */
  @NonNull
  public static ActivityRecorderCourseDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup jumps out of this labeled block to the shared error path. A full pass
    // leaves through the return inside the block, so the code after the block runs only on a miss.
    missingId: {
      // id is set before each lookup so that it still holds the failing id on a break. For
      // example, if alpha_back is found but appbar is not, id equals R.id.appbar when control
      // leaves the block. The message then names appbar, and bottom_progress_layout and the later
      // ids are never searched.
      id = R.id.alpha_back;
      // findViewById's result is cast to the declared type. A view of another class under this id
      // therefore throws ClassCastException here instead of reaching the missing-id message.
      WxTextView alphaBack = rootView.findViewById(id);
      if (alphaBack == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_progress_layout;
      LinearLayout bottomProgressLayout = rootView.findViewById(id);
      if (bottomProgressLayout == null) {
        break missingId;
      }

      id = R.id.bottom_view_all_time;
      TextView bottomViewAllTime = rootView.findViewById(id);
      if (bottomViewAllTime == null) {
        break missingId;
      }

      id = R.id.bottom_view_time;
      TextView bottomViewTime = rootView.findViewById(id);
      if (bottomViewTime == null) {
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

      // content_ff is the root itself, so it comes from rootView by a cast instead of a lookup and
      // needs no null check. id still holds the previous value here, which does no harm because
      // nothing at this step can break out.
      FrameLayout contentFf = (FrameLayout) rootView;

      id = R.id.course_status;
      WxTextView courseStatus = rootView.findViewById(id);
      if (courseStatus == null) {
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

      id = R.id.jz_mp3;
      JzvdStdMp3 jzMp3 = rootView.findViewById(id);
      if (jzMp3 == null) {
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

      id = R.id.media_back_layout;
      RelativeLayout mediaBackLayout = rootView.findViewById(id);
      if (mediaBackLayout == null) {
        break missingId;
      }

      id = R.id.player_left_button;
      ImageView playerLeftButton = rootView.findViewById(id);
      if (playerLeftButton == null) {
        break missingId;
      }

      id = R.id.single_divide_view;
      TextView singleDivideView = rootView.findViewById(id);
      if (singleDivideView == null) {
        break missingId;
      }

      id = R.id.single_hint_message_view;
      TextView singleHintMessageView = rootView.findViewById(id);
      if (singleHintMessageView == null) {
        break missingId;
      }

      id = R.id.single_media_pause;
      TextView singleMediaPause = rootView.findViewById(id);
      if (singleMediaPause == null) {
        break missingId;
      }

      id = R.id.single_net_change_layout;
      RelativeLayout singleNetChangeLayout = rootView.findViewById(id);
      if (singleNetChangeLayout == null) {
        break missingId;
      }

      id = R.id.single_play_media_button;
      TextView singlePlayMediaButton = rootView.findViewById(id);
      if (singlePlayMediaButton == null) {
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

      id = R.id.video_bot_play;
      ImageView videoBotPlay = rootView.findViewById(id);
      if (videoBotPlay == null) {
        break missingId;
      }

      id = R.id.video_play;
      SuperPlayerView videoPlay = rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.video_play_layout;
      RelativeLayout videoPlayLayout = rootView.findViewById(id);
      if (videoPlayLayout == null) {
        break missingId;
      }

      id = R.id.video_seekBar;
      SeekBar videoSeekBar = rootView.findViewById(id);
      if (videoSeekBar == null) {
        break missingId;
      }

      // This is the last lookup in the chain. Passing its check means every required child exists,
      // so the block can return.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbouring
      // parameters share a type, such as the TextView and LinearLayout runs, so swapping two of
      // them still compiles but binds fields to the wrong views. The root is passed twice, once
      // cast here and once as contentFf.
      return new ActivityRecorderCourseDetailBinding((FrameLayout) rootView, alphaBack, appbar,
          bottomProgressLayout, bottomViewAllTime, bottomViewTime, buttonGrid, buttonLayout,
          catalogLayout, collapsingToolbar, contentFf, courseStatus, curriculumEvaluation,
          floatView, fragmentCourseDetail, innerCourseBg, innerCourseStatus, ivLearnCircle,
          ivLeftBack, jzMp3, magicIndicator, mainImage, mediaBackLayout, playerLeftButton,
          singleDivideView, singleHintMessageView, singleMediaPause, singleNetChangeLayout,
          singlePlayMediaButton, titleTv, toolbar, videoBotPlay, videoPlay, videoPlayLayout,
          videoSeekBar, viewPager);
    }
    // Reached only through a break. getResourceName turns the failing int id into its
    // package:type/entry name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. For example, a tree lacking
    // view_pager yields a message ending in id/view_pager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
