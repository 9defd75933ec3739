/*
 * Wraps the item_live_wait layout, whose LinearLayout root must contain one view with id
 * normal_course_view of class NormalCourseView. The inflate overloads and bind each return a new
 * binding holding that view and the root, and bind throws if the view is absent.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;

public final class ItemLiveWaitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalCourseView normalCourseView;

  private ItemLiveWaitBinding(@NonNull LinearLayout rootView,
      @NonNull NormalCourseView normalCourseView) {
    this.rootView = rootView;
    this.normalCourseView = normalCourseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to the constructor, which is the same view bind received.
    return rootView;
  }

  @NonNull
  public static ItemLiveWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveWaitBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // findViewById checks rootView itself and then its descendants, returning the first match;
      // the assignment casts the result, so a view of another class under this id throws
      // ClassCastException.
      id = R.id.normal_course_view;
      NormalCourseView normalCourseView = rootView.findViewById(id);
      if (normalCourseView == null) {
        break missingId;
      }

      return new ItemLiveWaitBinding((LinearLayout) rootView, normalCourseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
