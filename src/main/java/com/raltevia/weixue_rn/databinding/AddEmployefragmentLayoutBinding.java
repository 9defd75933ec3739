/*
 * Holds typed references to the views of the add_employefragment_layout screen, so callers can
 * reach its fields, save button, switch and container rows without searching the view tree
 * themselves. Either inflate overload builds the layout and hands the new root to bind. bind
 * resolves all thirteen children by id and only then calls the private constructor, so a binding
 * exists only when every child was found. After that, callers just read the public final fields;
 * nothing is looked up again.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class AddEmployefragmentLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts whatever view it receives to FrameLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WxEditText addEmployefragmentLayoutEmail;

  @NonNull
  public final LinearLayout addEmployefragmentLayoutEmailLayout;

  @NonNull
  public final WxEditText addEmployefragmentLayoutName;

  @NonNull
  public final WxTextView addEmployefragmentLayoutParent;

  @NonNull
  public final LinearLayout addEmployefragmentLayoutParentLayout;

  @NonNull
  public final WxEditText addEmployefragmentLayoutRemark;

  @NonNull
  public final LinearLayout addEmployefragmentLayoutRemarkLayout;

  @NonNull
  public final WxButton addEmployefragmentLayoutSave;

  @NonNull
  public final WxTextView addEmployefragmentLayoutSelect;

  @NonNull
  public final LinearLayout addEmployefragmentLayoutSelectLayout;

  @NonNull
  public final WxEditText addEmployefragmentLayoutTel;

  /**
   * Looked up by R.id.layout_course_online rather than an id carrying the screen's
   * add_employefragment_layout_ prefix; the same holds for switchButton and R.id.switch_button.
   */
  @NonNull
  public final LinearLayout layoutCourseOnline;

  @NonNull
  public final SwitchButton switchButton;

  private AddEmployefragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull WxEditText addEmployefragmentLayoutEmail,
      @NonNull LinearLayout addEmployefragmentLayoutEmailLayout,
      @NonNull WxEditText addEmployefragmentLayoutName,
      @NonNull WxTextView addEmployefragmentLayoutParent,
      @NonNull LinearLayout addEmployefragmentLayoutParentLayout,
      @NonNull WxEditText addEmployefragmentLayoutRemark,
      @NonNull LinearLayout addEmployefragmentLayoutRemarkLayout,
      @NonNull WxButton addEmployefragmentLayoutSave,
      @NonNull WxTextView addEmployefragmentLayoutSelect,
      @NonNull LinearLayout addEmployefragmentLayoutSelectLayout,
      @NonNull WxEditText addEmployefragmentLayoutTel,
      @NonNull LinearLayout layoutCourseOnline, @NonNull SwitchButton switchButton) {
    this.rootView = rootView;
    this.addEmployefragmentLayoutEmail = addEmployefragmentLayoutEmail;
    this.addEmployefragmentLayoutEmailLayout = addEmployefragmentLayoutEmailLayout;
    this.addEmployefragmentLayoutName = addEmployefragmentLayoutName;
    this.addEmployefragmentLayoutParent = addEmployefragmentLayoutParent;
    this.addEmployefragmentLayoutParentLayout = addEmployefragmentLayoutParentLayout;
    this.addEmployefragmentLayoutRemark = addEmployefragmentLayoutRemark;
    this.addEmployefragmentLayoutRemarkLayout = addEmployefragmentLayoutRemarkLayout;
    this.addEmployefragmentLayoutSave = addEmployefragmentLayoutSave;
    this.addEmployefragmentLayoutSelect = addEmployefragmentLayoutSelect;
    this.addEmployefragmentLayoutSelectLayout = addEmployefragmentLayoutSelectLayout;
    this.addEmployefragmentLayoutTel = addEmployefragmentLayoutTel;
    this.layoutCourseOnline = layoutCourseOnline;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the View declared by ViewBinding to FrameLayout, so callers get the concrete root
    // type without casting.
    return rootView;
  }

  @NonNull
  public static AddEmployefragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root-level layout_ attributes have no parent to build
    // params from; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddEmployefragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent is passed only so the root gets layout
    // params generated from it, and the call then returns the new root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.add_employefragment_layout, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent throws NullPointerException
      // here, before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEmployefragmentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants. Assigning to a typed local casts the
      // result, so a view found under this id but of another class throws ClassCastException
      // instead of breaking out.
      id = R.id.add_employefragment_layout_email;
      WxEditText addEmployefragmentLayoutEmail = rootView.findViewById(id);
      if (addEmployefragmentLayoutEmail == null) {
        break missingId;
      }

      id = R.id.add_employefragment_layout_email_layout;
      LinearLayout addEmployefragmentLayoutEmailLayout = rootView.findViewById(id);
      if (addEmployefragmentLayoutEmailLayout == null) {
        break missingId;
      }

      id = R.id.add_employefragment_layout_name;
      WxEditText addEmployefragmentLayoutName = rootView.findViewById(id);
      if (addEmployefragmentLayoutName == null) {
        break missingId;
      }

      id = R.id.add_employefragment_layout_parent;
      WxTextView addEmployefragmentLayoutParent = rootView.findViewById(id);
      if (addEmployefragmentLayoutParent == null) {
        break missingId;
      }

      id = R.id.add_employefragment_layout_parent_layout;
      LinearLayout addEmployefragmentLayoutParentLayout = rootView.findViewById(id);
      if (addEmployefragmentLayoutParentLayout == null) {
        break missingId;
      }

      id = R.id.add_employefragment_layout_remark;
      WxEditText addEmployefragmentLayoutRemark = rootView.findViewById(id);
      if (addEmployefragmentLayoutRemark == null) {
        break missingId;
      }

      id = R.id.add_employefragment_layout_remark_layout;
      LinearLayout addEmployefragmentLayoutRemarkLayout = rootView.findViewById(id);
      if (addEmployefragmentLayoutRemarkLayout == null) {
        break missingId;
      }

      id = R.id.add_employefragment_layout_save;
      WxButton addEmployefragmentLayoutSave = rootView.findViewById(id);
      if (addEmployefragmentLayoutSave == null) {
        break missingId;
      }

      id = R.id.add_employefragment_layout_select;
      WxTextView addEmployefragmentLayoutSelect = rootView.findViewById(id);
      if (addEmployefragmentLayoutSelect == null) {
        break missingId;
      }

      id = R.id.add_employefragment_layout_select_layout;
      LinearLayout addEmployefragmentLayoutSelectLayout = rootView.findViewById(id);
      if (addEmployefragmentLayoutSelectLayout == null) {
        break missingId;
      }

      id = R.id.add_employefragment_layout_tel;
      WxEditText addEmployefragmentLayoutTel = rootView.findViewById(id);
      if (addEmployefragmentLayoutTel == null) {
        break missingId;
      }

      id = R.id.layout_course_online;
      LinearLayout layoutCourseOnline = rootView.findViewById(id);
      if (layoutCourseOnline == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; any earlier null jumps past this return
      // to the throw below.
      return new AddEmployefragmentLayoutBinding((FrameLayout) rootView,
          addEmployefragmentLayoutEmail, addEmployefragmentLayoutEmailLayout,
          addEmployefragmentLayoutName, addEmployefragmentLayoutParent,
          addEmployefragmentLayoutParentLayout, addEmployefragmentLayoutRemark,
          addEmployefragmentLayoutRemarkLayout, addEmployefragmentLayoutSave,
          addEmployefragmentLayoutSelect, addEmployefragmentLayoutSelectLayout,
          addEmployefragmentLayoutTel, layoutCourseOnline, switchButton);
    }
    // Reached only through a break, because the labeled block ends in a return; id still holds the
    // constant of the failed lookup. getResourceName turns it into package:id/name form, so a
    // missing save button reports something ending in :id/add_employefragment_layout_save.
    String missingId = rootView.getResources().getResourceName(id);
    // The String reuses the label's name; that is legal because Java keeps statement labels in a
    // separate namespace from variables.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
