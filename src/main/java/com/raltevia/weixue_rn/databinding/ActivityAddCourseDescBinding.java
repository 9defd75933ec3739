/*
 * Typed holder for activity_add_course_desc: a count text, a save button and an edit text under a
 * LinearLayout root. inflate creates the tree, and bind resolves the three views by ID in that
 * order, throwing with the name of the first one missing. getRoot returns the root.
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
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * 课程介绍
 */
public final class ActivityAddCourseDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView addCourseDescLayoutNum;

  @NonNull
  public final WxButton addCourseDescLayoutSave;

  @NonNull
  public final WxEditText addCourseDescLayoutText;

  private ActivityAddCourseDescBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView addCourseDescLayoutNum, @NonNull WxButton addCourseDescLayoutSave,
      @NonNull WxEditText addCourseDescLayoutText) {
    this.rootView = rootView;
    this.addCourseDescLayoutNum = addCourseDescLayoutNum;
    this.addCourseDescLayoutSave = addCourseDescLayoutSave;
    this.addCourseDescLayoutText = addCourseDescLayoutText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCourseDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCourseDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. It is added to parent afterwards only when attachToParent
    // is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_course_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCourseDescBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID of the view that was
    // not found. When all three views are present the block returns and the throw is skipped.
    missingId: {
      id = R.id.add_course_desc_layout_num;
      WxTextView addCourseDescLayoutNum = rootView.findViewById(id);
      if (addCourseDescLayoutNum == null) {
        break missingId;
      }

      id = R.id.add_course_desc_layout_save;
      WxButton addCourseDescLayoutSave = rootView.findViewById(id);
      if (addCourseDescLayoutSave == null) {
        break missingId;
      }

      id = R.id.add_course_desc_layout_text;
      WxEditText addCourseDescLayoutText = rootView.findViewById(id);
      if (addCourseDescLayoutText == null) {
        break missingId;
      }

      // Needs a LinearLayout root, otherwise the cast fails.
      return new ActivityAddCourseDescBinding((LinearLayout) rootView, addCourseDescLayoutNum,
          addCourseDescLayoutSave, addCourseDescLayoutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
