/*
 * Binds the three WxTextView children of the org_platform_course_head_layout to final fields; the
 * layout's root must be a LinearLayout. inflate creates the layout and passes it to bind, which
 * looks up the children by ID and builds the instance only when all three are present.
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

/**
 * A view binding for {@code R.layout.org_platform_course_head_layout}
 * layout file.
 */
@SuppressWarnings("ALL")
public final class OrgPlatformCourseHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView tvTagSeries;

  @NonNull
  public final WxTextView tvTagSingle;

  @NonNull
  public final WxTextView tvTagSubject;

  /**
   * Private; bind is its only caller and has already checked each argument for null.
   */
  private OrgPlatformCourseHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView tvTagSeries, @NonNull WxTextView tvTagSingle,
      @NonNull WxTextView tvTagSubject) {
    this.rootView = rootView;
    this.tvTagSeries = tvTagSeries;
    this.tvTagSingle = tvTagSingle;
    this.tvTagSubject = tvTagSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgPlatformCourseHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgPlatformCourseHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns root rather than parent, and
    // parent only supplies LayoutParams. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.org_platform_course_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgPlatformCourseHeadLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of the block, skipping the return, with id holding the missing
    // ID. For example, if only the first lookup succeeds, id is R.id.tv_tag_single.
    missingId: {
      id = R.id.tv_tag_series;
      WxTextView tvTagSeries = rootView.findViewById(id);
      if (tvTagSeries == null) {
        break missingId;
      }

      id = R.id.tv_tag_single;
      WxTextView tvTagSingle = rootView.findViewById(id);
      if (tvTagSingle == null) {
        break missingId;
      }

      id = R.id.tv_tag_subject;
      WxTextView tvTagSubject = rootView.findViewById(id);
      if (tvTagSubject == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the lookups, so a wrong root type throws
      // ClassCastException only once all three children have been found.
      return new OrgPlatformCourseHeadLayoutBinding((LinearLayout) rootView, tvTagSeries,
          tvTagSingle, tvTagSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
