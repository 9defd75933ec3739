/*
 * Binds the fragment_course_image layout, rooted at a FrameLayout, to five typed view fields. Both
 * inflate overloads inflate the layout and pass it to bind, which checks each ID in order and
 * either builds the binding or throws naming the first missing ID; getRoot hands back the frame.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public final class FragmentCourseImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeHint;

  @NonNull
  public final FrameLayout hintMessageLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final WxButton upLoadImage;

  @NonNull
  public final RecyclerView wxrecyclerview;

  /**
   * Only assigns; bind is its sole caller, so the argument order there must follow this parameter
   * list.
   */
  private FragmentCourseImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeHint,
      @NonNull FrameLayout hintMessageLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull WxButton upLoadImage, @NonNull RecyclerView wxrecyclerview) {
    this.rootView = rootView;
    this.closeHint = closeHint;
    this.hintMessageLayout = hintMessageLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.upLoadImage = upLoadImage;
    this.wxrecyclerview = wxrecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the inflated frame, not parent; parent only
    // shapes the layout parameters, and a true attachToParent needs it non-null for addView.
    View root = inflater.inflate(R.layout.fragment_course_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseImageBinding bind(@NonNull View rootView) {
    int id;
    // A break skips past the return to the error path; lookups run from close_hint to
    // wxrecyclerview, and id holds whichever one failed.
    missingId: {
      id = R.id.close_hint;
      ImageView closeHint = rootView.findViewById(id);
      if (closeHint == null) {
        break missingId;
      }

      id = R.id.hint_message_layout;
      FrameLayout hintMessageLayout = rootView.findViewById(id);
      if (hintMessageLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.up_load_image;
      WxButton upLoadImage = rootView.findViewById(id);
      if (upLoadImage == null) {
        break missingId;
      }

      id = R.id.wxrecyclerview;
      RecyclerView wxrecyclerview = rootView.findViewById(id);
      if (wxrecyclerview == null) {
        break missingId;
      }

      // Throws ClassCastException if bind gets a root that is not a FrameLayout, even when all
      // five IDs were found.
      return new FragmentCourseImageBinding((FrameLayout) rootView, closeHint, hintMessageLayout,
          swipeRefreshLayout, upLoadImage, wxrecyclerview);
    }
    // A layout lacking up_load_image, for example, leaves id at R.id.up_load_image, and the
    // message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
