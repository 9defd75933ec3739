/*
 * Holds typed references to the views of the home_activity layout: a FrameLayout root, five
 * TabIndicator tabs, a content FrameLayout, an ImageView and an option LinearLayout. A caller gets
 * a binding in one of two ways. It can call one of the inflate overloads, which build the tree and
 * hand it to bind, or it can pass an existing tree to bind directly. bind resolves each of the
 * eight ids once, so later code reads the public fields instead of searching the hierarchy again.
 * A tree missing any of those ids makes bind throw a NullPointerException naming the id, instead
 * of returning a binding with null fields.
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

public final class HomeActivityBinding implements ViewBinding {
  /**
   * The root exactly as passed to bind; getRoot returns this same object, so it is what a caller
   * sets as content or adds to a container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabIndicator courseLibrary;

  @NonNull
  public final TabIndicator courseOrg;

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

  private HomeActivityBinding(@NonNull FrameLayout rootView, @NonNull TabIndicator courseLibrary,
      @NonNull TabIndicator courseOrg, @NonNull FrameLayout homeFrame,
      @NonNull ImageView ivSendCourse, @NonNull TabIndicator learningManager,
      @NonNull LinearLayout llOption, @NonNull TabIndicator tabHome, @NonNull TabIndicator tabMe) {
    this.rootView = rootView;
    this.courseLibrary = courseLibrary;
    this.courseOrg = courseOrg;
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

  /**
   * Inflates with no parent, so layout_ attributes on the XML root are not resolved against any
   * container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it generate layout params for the root, while attachToRoot false keeps
    // the returned view as the inflated root rather than the parent; adding happens below only on
    // request.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor with id still
    // holding the id that failed; only a run where all eight lookups succeed reaches the return.
    missingId: {
      id = R.id.course_library;
      TabIndicator courseLibrary = rootView.findViewById(id);
      if (courseLibrary == null) {
        break missingId;
      }

      id = R.id.course_org;
      TabIndicator courseOrg = rootView.findViewById(id);
      if (courseOrg == null) {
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

      // The cast requires the tree's root to be a FrameLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new HomeActivityBinding((FrameLayout) rootView, courseLibrary, courseOrg, homeFrame,
          ivSendCourse, learningManager, llOption, tabHome, tabMe);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so if tab_home were
    // the first missing view the message would end in id/tab_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
