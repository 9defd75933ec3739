/*
 * Binds the add_course_desc_layout layout to typed final fields: a LinearLayout root holding a
 * WxTextView, a WxButton, a WxEditText and a RichTextEditor. inflate always ends in bind. bind
 * resolves the four IDs in declaration order and throws a NullPointerException naming the first
 * one that findViewById cannot find. The fields are public and final, so callers read the views
 * directly but cannot swap them.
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
import com.raltevia.weixue_rn.wxui.editor.RichTextEditor;

public final class AddCourseDescLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView addCourseDescLayoutNum;

  @NonNull
  public final WxButton addCourseDescLayoutSave;

  @NonNull
  public final WxEditText addCourseDescLayoutText;

  /**
   * In bind, the generic result of findViewById is cast to RichTextEditor at assignment. A view of
   * another class under et_new_content would therefore fail there with ClassCastException.
   */
  @NonNull
  public final RichTextEditor etNewContent;

  private AddCourseDescLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView addCourseDescLayoutNum, @NonNull WxButton addCourseDescLayoutSave,
      @NonNull WxEditText addCourseDescLayoutText, @NonNull RichTextEditor etNewContent) {
    this.rootView = rootView;
    this.addCourseDescLayoutNum = addCourseDescLayoutNum;
    this.addCourseDescLayoutSave = addCourseDescLayoutSave;
    this.addCourseDescLayoutText = addCourseDescLayoutText;
    this.etNewContent = etNewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCourseDescLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only for LayoutParams. Adding the view to it is done
   * separately, and only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static AddCourseDescLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_course_desc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a layout lacking add_course_desc_layout_save passes the first lookup and breaks on
   * the second. The exception carries that ID's resource name, and the later text and editor
   * lookups never run.
   */
  @NonNull
  public static AddCourseDescLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its ID is then reported.
    int id;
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

      id = R.id.et_new_content;
      RichTextEditor etNewContent = rootView.findViewById(id);
      if (etNewContent == null) {
        break missingId;
      }

      return new AddCourseDescLayoutBinding((LinearLayout) rootView, addCourseDescLayoutNum,
          addCourseDescLayoutSave, addCourseDescLayoutText, etNewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
