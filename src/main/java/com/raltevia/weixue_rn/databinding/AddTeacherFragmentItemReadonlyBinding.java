/*
 * Binds the read-only variant of the teacher row: name and desc shown as text views, a
 * WxUserHeadView, a source text view and a delete container. inflate builds the layout and passes
 * its root to bind, which finds all five children before the private constructor stores them. As
 * with the other bindings, a missing child aborts creation with NullPointerException.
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

public final class AddTeacherFragmentItemReadonlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same R.id constant as the editable item's desc field, but typed WxTextView here.
   * Lookups are scoped to the given root, so binding a read-only row finds its own view, not one
   * in a sibling row.
   */
  @NonNull
  public final WxTextView addTeacherFragmentItemDesc;

  @NonNull
  public final WxTextView addTeacherFragmentItemName;

  @NonNull
  public final WxUserHeadView contactItemImage;

  /**
   * Looked up by R.id.delete_teahcer_ll; the field name keeps the id's spelling.
   */
  @NonNull
  public final LinearLayout deleteTeahcerLl;

  @NonNull
  public final WxTextView teacherSource;

  private AddTeacherFragmentItemReadonlyBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView addTeacherFragmentItemDesc,
      @NonNull WxTextView addTeacherFragmentItemName, @NonNull WxUserHeadView contactItemImage,
      @NonNull LinearLayout deleteTeahcerLl, @NonNull WxTextView teacherSource) {
    this.rootView = rootView;
    this.addTeacherFragmentItemDesc = addTeacherFragmentItemDesc;
    this.addTeacherFragmentItemName = addTeacherFragmentItemName;
    this.contactItemImage = contactItemImage;
    this.deleteTeahcerLl = deleteTeahcerLl;
    this.teacherSource = teacherSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTeacherFragmentItemReadonlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTeacherFragmentItemReadonlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root itself; parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.add_teacher_fragment_item_readonly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTeacherFragmentItemReadonlyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.add_teacher_fragment_item_desc;
      WxTextView addTeacherFragmentItemDesc = rootView.findViewById(id);
      if (addTeacherFragmentItemDesc == null) {
        break missingId;
      }

      id = R.id.add_teacher_fragment_item_name;
      WxTextView addTeacherFragmentItemName = rootView.findViewById(id);
      if (addTeacherFragmentItemName == null) {
        break missingId;
      }

      id = R.id.contact_item_image;
      WxUserHeadView contactItemImage = rootView.findViewById(id);
      if (contactItemImage == null) {
        break missingId;
      }

      id = R.id.delete_teahcer_ll;
      LinearLayout deleteTeahcerLl = rootView.findViewById(id);
      if (deleteTeahcerLl == null) {
        break missingId;
      }

      id = R.id.teacher_source;
      WxTextView teacherSource = rootView.findViewById(id);
      if (teacherSource == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires a LinearLayout root.
      return new AddTeacherFragmentItemReadonlyBinding((LinearLayout) rootView,
          addTeacherFragmentItemDesc, addTeacherFragmentItemName, contactItemImage,
          deleteTeahcerLl, teacherSource);
    }
    // Converts the failed id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
