/*
 * Binds the add-teacher layout, a FrameLayout root holding mostly Wx widgets, to twelve typed
 * final fields. inflate inflates the layout without attaching it, attaches it by hand only on
 * request, and passes the root to bind. bind looks up each id in a fixed order, casts it to its
 * declared type, and either returns a binding holding all of them or throws, naming the first id
 * not found. Callers read the fields directly and get the root through getRoot.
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

public final class ActivityAddTeacherBinding implements ViewBinding {
  /**
   * Not looked up by id; it is the view passed to bind, cast to FrameLayout and returned by
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The two checkboxes are separate fields that this class never links, so any relation between
   * their checked states is kept by the code that uses the binding.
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
   * Held as WxUserHeadView, so bind fails with ClassCastException if the header id points at
   * another view class.
   */
  @NonNull
  public final WxUserHeadView header;

  /**
   * Typed as a platform TextView while the other text views here are WxTextView, so only TextView
   * methods are available on it without a cast.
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
   * Private, so instances exist only after bind has found every view.
   */
  private ActivityAddTeacherBinding(@NonNull FrameLayout rootView,
      @NonNull WxCheckBox addTeacherFragmentItemCheckboxIn,
      @NonNull LinearLayout addTeacherFragmentItemCheckboxLayout,
      @NonNull WxCheckBox addTeacherFragmentItemCheckboxOut,
      @NonNull WxEditText addTeacherFragmentItemDesc,
      @NonNull WxTextView addTeacherFragmentItemDescNum,
      @NonNull WxEditText addTeacherFragmentItemName, @NonNull WxTextView closeText,
      @NonNull WxUserHeadView header, @NonNull TextView save, @NonNull WxTextView selectTv,
      @NonNull LinearLayout teacherType, @NonNull WxTextView type) {
    this.rootView = rootView;
    this.addTeacherFragmentItemCheckboxIn = addTeacherFragmentItemCheckboxIn;
    this.addTeacherFragmentItemCheckboxLayout = addTeacherFragmentItemCheckboxLayout;
    this.addTeacherFragmentItemCheckboxOut = addTeacherFragmentItemCheckboxOut;
    this.addTeacherFragmentItemDesc = addTeacherFragmentItemDesc;
    this.addTeacherFragmentItemDescNum = addTeacherFragmentItemDescNum;
    this.addTeacherFragmentItemName = addTeacherFragmentItemName;
    this.closeText = closeText;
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
  public static ActivityAddTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflater call because inflate with attach true returns the
    // parent; this way bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_add_teacher, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTeacherBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Only the first missing id in this order is reported: if checkbox_in and type were both
      // absent, the message would name add_teacher_fragment_item_checkbox_in.
      id = R.id.add_teacher_fragment_item_checkbox_in;
      // Each cast throws ClassCastException, not the missing-view error, when the id exists but
      // belongs to a view of another type.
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

      // All twelve children are required; casting the root throws if the layout's top element is
      // not a FrameLayout.
      return new ActivityAddTeacherBinding((FrameLayout) rootView, addTeacherFragmentItemCheckboxIn,
          addTeacherFragmentItemCheckboxLayout, addTeacherFragmentItemCheckboxOut,
          addTeacherFragmentItemDesc, addTeacherFragmentItemDescNum, addTeacherFragmentItemName,
          closeText, header, save, selectTv, teacherType, type);
    }
    // Reached only through a break. getResourceName maps the failing id to its package:type/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
