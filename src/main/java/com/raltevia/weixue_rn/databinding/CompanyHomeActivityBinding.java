/*
 * Holds typed references to the views of the company_home_activity layout: a FrameLayout root, a
 * home FrameLayout, four TabIndicator tabs and a ViewStub. The inflate overloads inflate the
 * layout, optionally add it to a parent, and then pass the root to bind. bind looks up each view
 * by ID in a fixed order and builds the instance only when all six are found. The fields are final
 * and set once in the private constructor, so an instance keeps the views it was bound to.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.TabIndicator;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate.
 */
public final class CompanyHomeActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout homeFrame;

  @NonNull
  public final TabIndicator tabCenterManger;

  @NonNull
  public final TabIndicator tabCompanyCourseArrange;

  @NonNull
  public final TabIndicator tabCompanyCourseLib;

  @NonNull
  public final TabIndicator tabCompanyHome;

  /**
   * This is the stub object as found at bind time. When inflated, a ViewStub replaces itself in
   * its parent, but this field still points at the stub.
   */
  @NonNull
  public final ViewStub viewStub;

  private CompanyHomeActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout homeFrame, @NonNull TabIndicator tabCenterManger,
      @NonNull TabIndicator tabCompanyCourseArrange, @NonNull TabIndicator tabCompanyCourseLib,
      @NonNull TabIndicator tabCompanyHome, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.homeFrame = homeFrame;
    this.tabCenterManger = tabCenterManger;
    this.tabCompanyCourseArrange = tabCompanyCourseArrange;
    this.tabCompanyCourseLib = tabCompanyCourseLib;
    this.tabCompanyHome = tabCompanyHome;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the inflater returns the layout's
    // own root rather than the parent. The parent is still used to build layout params for that
    // root.
    View root = inflater.inflate(R.layout.company_home_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyHomeActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception below.
    int id;
    missingId: {
      id = R.id.home_frame;
      FrameLayout homeFrame = rootView.findViewById(id);
      if (homeFrame == null) {
        break missingId;
      }

      id = R.id.tab_center_manger;
      TabIndicator tabCenterManger = rootView.findViewById(id);
      if (tabCenterManger == null) {
        break missingId;
      }

      id = R.id.tab_company_course_arrange;
      TabIndicator tabCompanyCourseArrange = rootView.findViewById(id);
      if (tabCompanyCourseArrange == null) {
        break missingId;
      }

      id = R.id.tab_company_course_lib;
      TabIndicator tabCompanyCourseLib = rootView.findViewById(id);
      if (tabCompanyCourseLib == null) {
        break missingId;
      }

      id = R.id.tab_company_home;
      TabIndicator tabCompanyHome = rootView.findViewById(id);
      if (tabCompanyHome == null) {
        break missingId;
      }

      id = R.id.view_stub;
      ViewStub viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type fails with
      // ClassCastException, and only after all six lookups succeed.
      return new CompanyHomeActivityBinding((FrameLayout) rootView, homeFrame, tabCenterManger,
          tabCompanyCourseArrange, tabCompanyCourseLib, tabCompanyHome, viewStub);
    }
    // Turns the int ID into its package-qualified resource name, of the form package:id/entry, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
