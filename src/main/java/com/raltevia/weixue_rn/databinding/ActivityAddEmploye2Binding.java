/*
 * Typed holder for activity_add_employe2, a FrameLayout-rooted form. It holds edit texts for name,
 * tel, email and remark, text views for parent and select, four LinearLayout rows, and a save
 * button. inflate builds the view tree and passes it to bind, which resolves all eleven views by
 * ID and throws on the first missing one. So a returned binding never holds a null field; callers
 * reach the views through the public final fields and the root through getRoot.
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

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ActivityAddEmploye2Binding implements ViewBinding {
  /**
   * The root here is a FrameLayout, unlike the LinearLayout roots of the other bindings in this
   * package.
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
   * bind calls this constructor only after every lookup has succeeded, so none of the arguments is
   * null.
   */
  private ActivityAddEmploye2Binding(@NonNull FrameLayout rootView,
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
      @NonNull WxEditText addEmployefragmentLayoutTel) {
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
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEmploye2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEmploye2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the tree is attached by hand below, so a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_add_employe2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEmploye2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the alphabetical order of the IDs, each setting id before its null check, so
    // a break leaves id on the first absent view. For example, if only
    // add_employefragment_layout_save is missing, the seven earlier lookups pass and the exception
    // names save.
    missingId: {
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

      // The cast needs the inflated root to be a FrameLayout; otherwise a ClassCastException is
      // thrown instead of the missing-ID exception.
      return new ActivityAddEmploye2Binding((FrameLayout) rootView, addEmployefragmentLayoutEmail,
          addEmployefragmentLayoutEmailLayout, addEmployefragmentLayoutName,
          addEmployefragmentLayoutParent, addEmployefragmentLayoutParentLayout,
          addEmployefragmentLayoutRemark, addEmployefragmentLayoutRemarkLayout,
          addEmployefragmentLayoutSave, addEmployefragmentLayoutSelect,
          addEmployefragmentLayoutSelectLayout, addEmployefragmentLayoutTel);
    }
    // The message carries the full resource name, e.g.
    // "com.raltevia.weixue_rn:id/add_employefragment_layout_tel".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing was dereferenced, so a caller handling a
    // missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
