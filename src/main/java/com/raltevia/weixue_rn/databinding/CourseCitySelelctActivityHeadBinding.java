/*
 * Binds a header layout rooted at a LinearLayout, exposing a text view and a RecyclerView found by
 * id. inflate builds the tree and calls bind; bind checks both lookups in order and throws on the
 * first missing one, so both fields are set whenever an instance exists.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class CourseCitySelelctActivityHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseCitySelelctActivityHead;

  /**
   * Only the view is held; no adapter or layout manager is set here, so the caller must attach
   * them before the list can show items.
   */
  @NonNull
  public final RecyclerView courseCitySelelctActivityHeadList;

  private CourseCitySelelctActivityHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseCitySelelctActivityHead,
      @NonNull RecyclerView courseCitySelelctActivityHeadList) {
    this.rootView = rootView;
    this.courseCitySelelctActivityHead = courseCitySelelctActivityHead;
    this.courseCitySelelctActivityHeadList = courseCitySelelctActivityHeadList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCitySelelctActivityHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCitySelelctActivityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the header root, which is what bind needs.
    View root = inflater.inflate(R.layout.course_city_selelct_activity_head, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCitySelelctActivityHeadBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups run in order; if the text view is absent, the list is never searched and the
    // error names the text view's id.
    missingId: {
      id = R.id.course_city_selelct_activity_head;
      TextView courseCitySelelctActivityHead = rootView.findViewById(id);
      if (courseCitySelelctActivityHead == null) {
        break missingId;
      }

      id = R.id.course_city_selelct_activity_head_list;
      RecyclerView courseCitySelelctActivityHeadList = rootView.findViewById(id);
      if (courseCitySelelctActivityHeadList == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout throws
      // ClassCastException.
      return new CourseCitySelelctActivityHeadBinding((LinearLayout) rootView,
          courseCitySelelctActivityHead, courseCitySelelctActivityHeadList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
