/*
 * Binds the add-user-teacher layout, a FrameLayout root, to thirteen typed final fields. These are
 * the same ids that ActivityAddTeacherBinding looks up, plus delete_teahcer_btn, read from the
 * separate activity_add_user_teacher layout. inflate inflates without attaching, adds the root to
 * the parent only on request, and hands it to bind. bind checks each id in turn and either
 * constructs the binding or throws, naming the first id it could not find.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class ActivityAddUserTeacherBinding implements ViewBinding {
  /**
   * The root is the view given to bind rather than a child found by id, and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The in and out checkboxes are independent fields; the binding sets no relation between their
   * states.
   */
  @NonNull
  public final WxCheckBox addTeacherFragmentItemCheckboxIn;

  @NonNull
  public final LinearLayout addTeacherFragmentItemCheckboxLayout;

  @NonNull
  public final WxCheckBox addTeacherFragmentItemCheckboxOut;

  @NonNull
  public final WxEditText addTeacherFragmentItemDesc;

  @NonNull
  public final WxTextView addTeacherFragmentItemDescNum;

  @NonNull
  public final WxEditText addTeacherFragmentItemName;

  @NonNull
  public final WxTextView closeText;

  /**
   * Typed as LinearLayout, a container rather than a button widget. The field follows the spelling
   * of the id delete_teahcer_btn that bind looks up.
   */
  @NonNull
  public final LinearLayout deleteTeahcerBtn;

  /**
   * Held as WxUserHeadView, so a different view class under the header id fails the cast in bind.
   */
  @NonNull
  public final WxUserHeadView header;

  /**
   * A platform TextView, unlike the WxTextView fields, so Wx-specific methods need a cast.
   */
  @NonNull
  public final TextView save;

  @NonNull
  public final WxTextView selectTv;

  @NonNull
  public final LinearLayout teacherType;

  @NonNull
  public final WxTextView type;

  /**
   * Private, so every instance comes from bind with all thirteen views already found.
   */
  private ActivityAddUserTeacherBinding(@NonNull FrameLayout rootView,
      @NonNull WxCheckBox addTeacherFragmentItemCheckboxIn,
      @NonNull LinearLayout addTeacherFragmentItemCheckboxLayout,
      @NonNull WxCheckBox addTeacherFragmentItemCheckboxOut,
      @NonNull WxEditText addTeacherFragmentItemDesc,
      @NonNull WxTextView addTeacherFragmentItemDescNum,
      @NonNull WxEditText addTeacherFragmentItemName, @NonNull WxTextView closeText,
      @NonNull LinearLayout deleteTeahcerBtn, @NonNull WxUserHeadView header, @NonNull TextView save,
      @NonNull WxTextView selectTv, @NonNull LinearLayout teacherType, @NonNull WxTextView type) {
    this.rootView = rootView;
    this.addTeacherFragmentItemCheckboxIn = addTeacherFragmentItemCheckboxIn;
    this.addTeacherFragmentItemCheckboxLayout = addTeacherFragmentItemCheckboxLayout;
    this.addTeacherFragmentItemCheckboxOut = addTeacherFragmentItemCheckboxOut;
    this.addTeacherFragmentItemDesc = addTeacherFragmentItemDesc;
    this.addTeacherFragmentItemDescNum = addTeacherFragmentItemDescNum;
    this.addTeacherFragmentItemName = addTeacherFragmentItemName;
    this.closeText = closeText;
    this.deleteTeahcerBtn = deleteTeahcerBtn;
    this.header = header;
    this.save = save;
    this.selectTv = selectTv;
    this.teacherType = teacherType;
    this.type = type;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUserTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUserTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the inflated root; attach true would
    // return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_add_user_teacher, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUserTeacherBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The fixed order decides which id is reported: with both close_text and delete_teahcer_btn
      // absent, the message names close_text because it is checked first.
      id = R.id.add_teacher_fragment_item_checkbox_in;
      WxCheckBox addTeacherFragmentItemCheckboxIn = (WxCheckBox) rootView.findViewById(id);
      if (addTeacherFragmentItemCheckboxIn == null) {
        break missingId;
      }

      id = R.id.add_teacher_fragment_item_checkbox_layout;
      LinearLayout addTeacherFragmentItemCheckboxLayout = (LinearLayout) rootView.findViewById(id);
      if (addTeacherFragmentItemCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.add_teacher_fragment_item_checkbox_out;
      WxCheckBox addTeacherFragmentItemCheckboxOut = (WxCheckBox) rootView.findViewById(id);
      if (addTeacherFragmentItemCheckboxOut == null) {
        break missingId;
      }

      id = R.id.add_teacher_fragment_item_desc;
      WxEditText addTeacherFragmentItemDesc = (WxEditText) rootView.findViewById(id);
      if (addTeacherFragmentItemDesc == null) {
        break missingId;
      }

      id = R.id.add_teacher_fragment_item_desc_num;
      WxTextView addTeacherFragmentItemDescNum = (WxTextView) rootView.findViewById(id);
      if (addTeacherFragmentItemDescNum == null) {
        break missingId;
      }

      id = R.id.add_teacher_fragment_item_name;
      WxEditText addTeacherFragmentItemName = (WxEditText) rootView.findViewById(id);
      if (addTeacherFragmentItemName == null) {
        break missingId;
      }

      id = R.id.close_text;
      WxTextView closeText = (WxTextView) rootView.findViewById(id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.delete_teahcer_btn;
      // Without this view the layout cannot be bound here at all, even though
      // ActivityAddTeacherBinding requires no such id.
      LinearLayout deleteTeahcerBtn = (LinearLayout) rootView.findViewById(id);
      if (deleteTeahcerBtn == null) {
        break missingId;
      }

      id = R.id.header;
      WxUserHeadView header = (WxUserHeadView) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = (TextView) rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.select_tv;
      WxTextView selectTv = (WxTextView) rootView.findViewById(id);
      if (selectTv == null) {
        break missingId;
      }

      id = R.id.teacher_type;
      LinearLayout teacherType = (LinearLayout) rootView.findViewById(id);
      if (teacherType == null) {
        break missingId;
      }

      id = R.id.type;
      WxTextView type = (WxTextView) rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // Casting rootView requires a FrameLayout root; another root type throws ClassCastException
      // after every child lookup has succeeded.
      return new ActivityAddUserTeacherBinding((FrameLayout) rootView,
          addTeacherFragmentItemCheckboxIn, addTeacherFragmentItemCheckboxLayout,
          addTeacherFragmentItemCheckboxOut, addTeacherFragmentItemDesc,
          addTeacherFragmentItemDescNum, addTeacherFragmentItemName, closeText, deleteTeahcerBtn,
          header, save, selectTv, teacherType, type);
    }
    // Only a break reaches this line. The id still holds the failing lookup, which getResourceName
    // turns into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
