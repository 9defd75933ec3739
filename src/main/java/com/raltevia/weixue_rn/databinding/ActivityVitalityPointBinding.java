/*
 * Gives the activity_vitality_point screen typed access to its seven required views: four
 * TabIndicator views, the home_frame FrameLayout, an image view and a linear layout. inflate
 * builds the layout and hands its root to bind. bind finds each view by id in a fixed order. It
 * then either passes all of them with the FrameLayout root to the private constructor or throws a
 * NullPointerException naming the first id that was absent.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.TabIndicator;

public final class ActivityVitalityPointBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabIndicator courseLibrary;

  @NonNull
  public final FrameLayout homeFrame;

  @NonNull
  public final ImageView ivSendCourse;

  @NonNull
  public final TabIndicator learningManager;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final TabIndicator tabHome;

  @NonNull
  public final TabIndicator tabMe;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ActivityVitalityPointBinding(@NonNull FrameLayout rootView,
      @NonNull TabIndicator courseLibrary, @NonNull FrameLayout homeFrame,
      @NonNull ImageView ivSendCourse, @NonNull TabIndicator learningManager,
      @NonNull LinearLayout llOption, @NonNull TabIndicator tabHome, @NonNull TabIndicator tabMe) {
    this.rootView = rootView;
    this.courseLibrary = courseLibrary;
    this.homeFrame = homeFrame;
    this.ivSendCourse = ivSendCourse;
    this.learningManager = learningManager;
    this.llOption = llOption;
    this.tabHome = tabHome;
    this.tabMe = tabMe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVitalityPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVitalityPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout parameters while
    // keeping the returned view the layout root; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_vitality_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVitalityPointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Because id is reassigned before every lookup, its value at a break is the failing one; each
    // search covers rootView and all its descendants.
    missingId: {
      id = R.id.course_library;
      TabIndicator courseLibrary = rootView.findViewById(id);
      if (courseLibrary == null) {
        break missingId;
      }

      id = R.id.home_frame;
      FrameLayout homeFrame = rootView.findViewById(id);
      if (homeFrame == null) {
        break missingId;
      }

      id = R.id.iv_send_course;
      ImageView ivSendCourse = rootView.findViewById(id);
      if (ivSendCourse == null) {
        break missingId;
      }

      id = R.id.learning_manager;
      TabIndicator learningManager = rootView.findViewById(id);
      if (learningManager == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout llOption = rootView.findViewById(id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.tab_home;
      TabIndicator tabHome = rootView.findViewById(id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_me;
      TabIndicator tabMe = rootView.findViewById(id);
      if (tabMe == null) {
        break missingId;
      }

      // Built only after all seven lookups return non-null views; rootView must be a FrameLayout
      // or the cast throws ClassCastException.
      return new ActivityVitalityPointBinding((FrameLayout) rootView, courseLibrary, homeFrame,
          ivSendCourse, learningManager, llOption, tabHome, tabMe);
    }
    // If ll_option is missing, the lookups stop there, tab_home and tab_me are never searched, and
    // the message names the id/ll_option resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
