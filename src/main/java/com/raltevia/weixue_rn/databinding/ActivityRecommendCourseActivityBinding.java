/*
 * Gives typed access to the activity_recommend_course_activity layout: a LinearLayout root and one
 * WxButton with the wx_button id. The inflate overloads delegate to bind, which constructs the
 * object only after finding that button.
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
import com.raltevia.weixue_rn.wxui.WxButton;

public final class ActivityRecommendCourseActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxButton wxButton;

  private ActivityRecommendCourseActivityBinding(@NonNull LinearLayout rootView,
      @NonNull WxButton wxButton) {
    this.rootView = rootView;
    this.wxButton = wxButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendCourseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root. When attachToParent is set,
    // the root is added to a parent that must then be non-null.
    View root = inflater.inflate(R.layout.activity_recommend_course_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendCourseActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.wx_button;
      WxButton wxButton = rootView.findViewById(id);
      if (wxButton == null) {
        break missingId;
      }

      return new ActivityRecommendCourseActivityBinding((LinearLayout) rootView, wxButton);
    }
    // Only wx_button can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
