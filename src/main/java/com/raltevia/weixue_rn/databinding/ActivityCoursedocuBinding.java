/*
 * Gives typed access to the two required children of a FrameLayout-rooted layout. Both inflate
 * methods lead into bind, which either returns a fully populated binding or throws a
 * NullPointerException naming the first child it could not find.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public final class ActivityCoursedocuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView selectLocal;

  @NonNull
  public final WxViewPager wxViewPager;

  private ActivityCoursedocuBinding(@NonNull FrameLayout rootView, @NonNull TextView selectLocal,
      @NonNull WxViewPager wxViewPager) {
    this.rootView = rootView;
    this.selectLocal = selectLocal;
    this.wxViewPager = wxViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursedocuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursedocuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coursedocu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursedocuBinding bind(@NonNull View rootView) {
    // id keeps the first required view that is missing, for the error message.
    int id;
    // If select_local is missing, the block exits before wx_view_pager is searched, so id still
    // holds select_local when the message is built.
    missingId: {
      id = R.id.select_local;
      TextView selectLocal = rootView.findViewById(id);
      if (selectLocal == null) {
        break missingId;
      }

      id = R.id.wx_view_pager;
      WxViewPager wxViewPager = rootView.findViewById(id);
      if (wxViewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new ActivityCoursedocuBinding((FrameLayout) rootView, selectLocal, wxViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
