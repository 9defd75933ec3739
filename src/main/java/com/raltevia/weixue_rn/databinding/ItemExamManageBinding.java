/*
 * Binds the item_exam_manage layout's inner title row and three text views to final fields. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up
 * course_title_layout, tv_name, tv_time and tv_type in that order, stopping at the first null, and
 * it builds the binding only when all four are present. A missing view leads to a
 * NullPointerException whose message carries that view's resource name.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ItemExamManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id among the root's descendants; it is not the root itself, so it can differ from
   * getRoot().
   */
  @NonNull
  public final LinearLayout courseTitleLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemExamManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseTitleLayout, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.courseTitleLayout = courseTitleLayout;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and no container resolves its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so that the returned view is the item root; when
    // attachToParent is true, addView then runs on parent, which must not be null.
    View root = inflater.inflate(R.layout.item_exam_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.course_title_layout;
      // A view with this id that is not a LinearLayout fails the cast before the null check; a
      // missing one breaks out with id set to course_title_layout.
      LinearLayout courseTitleLayout = (LinearLayout) rootView.findViewById(id);
      if (courseTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // All four lookups have succeeded here, so the binding never holds a null view.
      return new ItemExamManageBinding((LinearLayout) rootView, courseTitleLayout, tvName, tvTime,
          tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
