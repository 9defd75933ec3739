/*
 * Binds the activity_course_detail_warn_layout layout, whose LinearLayout root is exposed both
 * through getRoot and as warnLayout. inflate builds the layout and calls bind. bind requires one
 * child, search_more, and throws a NullPointerException naming it when it is absent.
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
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ActivityCourseDetailWarnLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView searchMore;

  /**
   * Same object as rootView: bind assigns the root itself here instead of looking up an id.
   */
  @NonNull
  public final LinearLayout warnLayout;

  private ActivityCourseDetailWarnLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView searchMore, @NonNull LinearLayout warnLayout) {
    this.rootView = rootView;
    this.searchMore = searchMore;
    this.warnLayout = warnLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailWarnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailWarnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_detail_warn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailWarnLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_more;
      WxTextView searchMore = rootView.findViewById(id);
      if (searchMore == null) {
        break missingId;
      }

      // No findViewById is done for the root, so its own id is never checked and only its type
      // matters. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout warnLayout = (LinearLayout) rootView;

      return new ActivityCourseDetailWarnLayoutBinding((LinearLayout) rootView, searchMore,
          warnLayout);
    }
    // search_more is the only lookup, so this message can only ever name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
