/*
 * Holds typed references to the four child views of the view_teacher_item layout and its
 * LinearLayout root. Both inflate methods end in bind. bind looks up each child by id in a fixed
 * order and builds the binding only if all four are present; otherwise it throws a
 * NullPointerException that names the first missing id.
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
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

/**
 * A view binding class for the XML layout file R.layout.view_teacher_item.
 */
public final class ViewTeacherItemBinding implements ViewBinding {

  /**
   * Top-level view of the layout, handed back by getRoot; it is the view given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /** Corrisponding property of Id: {@link R.id#teacher_description}. */
  @NonNull
  public final WxTextView teacherDescription;

  /** Corrisponding property of Id: {@link R.id#teacher_image}. */
  @NonNull
  public final WxUserHeadView teacherImage;

  /** Corrisponding property of Id: {@link R.id#teacher_name}. */
  @NonNull
  public final WxTextView teacherName;

  /** Corrisponding property of Id: {@link R.id#teacher_tag}. */
  @NonNull
  public final WxTextView teacherTag;


  private ViewTeacherItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull WxTextView teacherDescription,
      @NonNull WxUserHeadView teacherImage,
      @NonNull WxTextView teacherName,
      @NonNull WxTextView teacherTag
  ) {
    this.rootView = rootView;
    this.teacherDescription = teacherDescription;
    this.teacherImage = teacherImage;
    this.teacherName = teacherName;
    this.teacherTag = teacherTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to obtain layout params; when attachToParent is true the root
    // is added afterwards, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.view_teacher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTeacherItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it pointing at the missing child that
    // the error path reports.
    missingId: {
      id = R.id.teacher_description;
      WxTextView teacherDescription = rootView.findViewById(id);
      if (teacherDescription == null) {
        break missingId;
      }

      id = R.id.teacher_image;
      WxUserHeadView teacherImage = rootView.findViewById(id);
      if (teacherImage == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      WxTextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.teacher_tag;
      WxTextView teacherTag = rootView.findViewById(id);
      if (teacherTag == null) {
        break missingId;
      }

      // Runs only after all four lookups succeeded; a root that is not a LinearLayout throws a
      // ClassCastException here.
      return new ViewTeacherItemBinding((LinearLayout) rootView, teacherDescription, teacherImage,
          teacherName, teacherTag);
    }
    // Turns the failing id into its resource name, such as one ending in id/teacher_tag, and
    // aborts instead of returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
