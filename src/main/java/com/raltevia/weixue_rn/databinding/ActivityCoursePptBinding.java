/*
 * Binds six required child views of the activity_course_ppt layout, rooted in a FrameLayout, to
 * typed fields. inflate builds the layout and passes its root to bind. bind looks up the children
 * by id in field order and throws a NullPointerException naming the first id not found. The
 * binding is built only when all six are present.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ActivityCoursePptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final FrameLayout closeHint;

  @NonNull
  public final LinearLayout description;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView upLoadPpt;

  @NonNull
  public final RecyclerView wxrecyclerview;

  private ActivityCoursePptBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull FrameLayout closeHint,
      @NonNull LinearLayout description, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView upLoadPpt, @NonNull RecyclerView wxrecyclerview) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.closeHint = closeHint;
    this.description = description;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.upLoadPpt = upLoadPpt;
    this.wxrecyclerview = wxrecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursePptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursePptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout params. Attaching is left to
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursePptBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it pointing at the missing view for the
    // message below.
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.close_hint;
      FrameLayout closeHint = rootView.findViewById(id);
      if (closeHint == null) {
        break missingId;
      }

      id = R.id.description;
      LinearLayout description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // The view under swipe_refresh_layout is cast to SwipeRefreshLayout here, so another class
      // throws ClassCastException rather than reaching the null check.
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.up_load_ppt;
      TextView upLoadPpt = rootView.findViewById(id);
      if (upLoadPpt == null) {
        break missingId;
      }

      id = R.id.wxrecyclerview;
      RecyclerView wxrecyclerview = rootView.findViewById(id);
      if (wxrecyclerview == null) {
        break missingId;
      }

      // All six children are known non-null at this point. The root is cast to FrameLayout, and a
      // root of another type throws ClassCastException.
      return new ActivityCoursePptBinding((FrameLayout) rootView, buttonLayout, closeHint,
          description, swipeRefreshLayout, upLoadPpt, wxrecyclerview);
    }
    // Example: if button_layout and close_hint are found but description is absent, id holds
    // R.id.description and the message names it. The last three ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
