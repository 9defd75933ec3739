/*
 * Binds the add_teacher_fragment_item row: a LinearLayout with name and desc edit fields, each
 * paired with a num text view, plus in and out check boxes, a WxTextInputLayout, a delete
 * container and an add text view. The flow is the same as the other bindings here. inflate
 * produces the root, bind resolves the nine children in a fixed order, and the private constructor
 * stores them. No listeners or state are set up here; callers attach behavior to the exposed
 * fields.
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
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextInputLayout;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class AddTeacherFragmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain TextView, unlike the Wx types around it, so bind accepts any TextView subclass
   * under add_teacher_fragment_item_add.
   */
  @NonNull
  public final TextView addTeacherFragmentItemAdd;

  @NonNull
  public final WxCheckBox addTeacherFragmentItemCheckboxIn;

  /**
   * Looked up from rootView like the two check boxes. bind therefore succeeds whether or not those
   * boxes are nested inside this layout, as long as all three ids exist somewhere under the root.
   */
  @NonNull
  public final WxTextInputLayout addTeacherFragmentItemCheckboxLayout;

  @NonNull
  public final WxCheckBox addTeacherFragmentItemCheckboxOut;

  @NonNull
  public final LinearLayout addTeacherFragmentItemDelete;

  @NonNull
  public final WxEditText addTeacherFragmentItemDesc;

  @NonNull
  public final WxTextView addTeacherFragmentItemDescNum;

  @NonNull
  public final WxEditText addTeacherFragmentItemName;

  @NonNull
  public final WxTextView addTeacherFragmentItemNameNum;

  /**
   * Only bind calls this, after confirming all nine views are non-null.
   */
  private AddTeacherFragmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addTeacherFragmentItemAdd,
      @NonNull WxCheckBox addTeacherFragmentItemCheckboxIn,
      @NonNull WxTextInputLayout addTeacherFragmentItemCheckboxLayout,
      @NonNull WxCheckBox addTeacherFragmentItemCheckboxOut,
      @NonNull LinearLayout addTeacherFragmentItemDelete,
      @NonNull WxEditText addTeacherFragmentItemDesc,
      @NonNull WxTextView addTeacherFragmentItemDescNum,
      @NonNull WxEditText addTeacherFragmentItemName,
      @NonNull WxTextView addTeacherFragmentItemNameNum) {
    this.rootView = rootView;
    this.addTeacherFragmentItemAdd = addTeacherFragmentItemAdd;
    this.addTeacherFragmentItemCheckboxIn = addTeacherFragmentItemCheckboxIn;
    this.addTeacherFragmentItemCheckboxLayout = addTeacherFragmentItemCheckboxLayout;
    this.addTeacherFragmentItemCheckboxOut = addTeacherFragmentItemCheckboxOut;
    this.addTeacherFragmentItemDelete = addTeacherFragmentItemDelete;
    this.addTeacherFragmentItemDesc = addTeacherFragmentItemDesc;
    this.addTeacherFragmentItemDescNum = addTeacherFragmentItemDescNum;
    this.addTeacherFragmentItemName = addTeacherFragmentItemName;
    this.addTeacherFragmentItemNameNum = addTeacherFragmentItemNameNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout row itself, which is what a list or container adds as the item
    // view.
    return rootView;
  }

  @NonNull
  public static AddTeacherFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; the caller must add it to a parent before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTeacherFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row root and not parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.add_teacher_fragment_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTeacherFragmentItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.add_teacher_fragment_item_add;
      // The lookup order decides which id is reported when several are missing: the add view is
      // checked first, the name counter last.
      TextView addTeacherFragmentItemAdd = rootView.findViewById(id);
      if (addTeacherFragmentItemAdd == null) {
        break missingId;
      }

      id = R.id.add_teacher_fragment_item_checkbox_in;
      WxCheckBox addTeacherFragmentItemCheckboxIn = rootView.findViewById(id);
      if (addTeacherFragmentItemCheckboxIn == null) {
        break missingId;
      }

      id = R.id.add_teacher_fragment_item_checkbox_layout;
      WxTextInputLayout addTeacherFragmentItemCheckboxLayout = rootView.findViewById(id);
      if (addTeacherFragmentItemCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.add_teacher_fragment_item_checkbox_out;
      WxCheckBox addTeacherFragmentItemCheckboxOut = rootView.findViewById(id);
      if (addTeacherFragmentItemCheckboxOut == null) {
        break missingId;
      }

      id = R.id.add_teacher_fragment_item_delete;
      LinearLayout addTeacherFragmentItemDelete = rootView.findViewById(id);
      if (addTeacherFragmentItemDelete == null) {
        break missingId;
      }

      id = R.id.add_teacher_fragment_item_desc;
      WxEditText addTeacherFragmentItemDesc = rootView.findViewById(id);
      if (addTeacherFragmentItemDesc == null) {
        break missingId;
      }

      id = R.id.add_teacher_fragment_item_desc_num;
      WxTextView addTeacherFragmentItemDescNum = rootView.findViewById(id);
      if (addTeacherFragmentItemDescNum == null) {
        break missingId;
      }

      id = R.id.add_teacher_fragment_item_name;
      WxEditText addTeacherFragmentItemName = rootView.findViewById(id);
      if (addTeacherFragmentItemName == null) {
        break missingId;
      }

      id = R.id.add_teacher_fragment_item_name_num;
      WxTextView addTeacherFragmentItemNameNum = rootView.findViewById(id);
      if (addTeacherFragmentItemNameNum == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root really is a LinearLayout.
      return new AddTeacherFragmentItemBinding((LinearLayout) rootView, addTeacherFragmentItemAdd,
          addTeacherFragmentItemCheckboxIn, addTeacherFragmentItemCheckboxLayout,
          addTeacherFragmentItemCheckboxOut, addTeacherFragmentItemDelete,
          addTeacherFragmentItemDesc, addTeacherFragmentItemDescNum, addTeacherFragmentItemName,
          addTeacherFragmentItemNameNum);
    }
    // id holds the constant of whichever lookup broke out, so the message names exactly one
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
