/*
 * Gives typed access to the adddepartment_fragment layout: a name edit field, parent and main-user
 * text views, the main-user container row and a save button. Callers obtain an instance through
 * inflate or bind. bind checks the five children in order and throws on the first that is absent,
 * so every field of a returned binding is set.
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

public final class AdddepartmentFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView adddepartmentFragmentMainUser;

  @NonNull
  public final LinearLayout adddepartmentFragmentMainUserLayout;

  @NonNull
  public final WxEditText adddepartmentFragmentName;

  @NonNull
  public final WxTextView adddepartmentFragmentParent;

  /**
   * Looked up by R.id.company_register_activity_save, not an adddepartment_fragment_ id, so this
   * layout must declare that id for bind to succeed.
   */
  @NonNull
  public final WxButton companyRegisterActivitySave;

  private AdddepartmentFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView adddepartmentFragmentMainUser,
      @NonNull LinearLayout adddepartmentFragmentMainUserLayout,
      @NonNull WxEditText adddepartmentFragmentName,
      @NonNull WxTextView adddepartmentFragmentParent,
      @NonNull WxButton companyRegisterActivitySave) {
    this.rootView = rootView;
    this.adddepartmentFragmentMainUser = adddepartmentFragmentMainUser;
    this.adddepartmentFragmentMainUserLayout = adddepartmentFragmentMainUserLayout;
    this.adddepartmentFragmentName = adddepartmentFragmentName;
    this.adddepartmentFragmentParent = adddepartmentFragmentParent;
    this.companyRegisterActivitySave = companyRegisterActivitySave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Root typed as LinearLayout; bind's cast enforces that type.
    return rootView;
  }

  @NonNull
  public static AdddepartmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdddepartmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false means the inflater returns the new root, not the
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.adddepartment_fragment, parent, false);
    if (attachToParent) {
      // Adds the root only after inflation and before bind; the lookups search the root's own
      // subtree, so attaching first does not change what they find.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdddepartmentFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.adddepartment_fragment_main_user;
      WxTextView adddepartmentFragmentMainUser = rootView.findViewById(id);
      if (adddepartmentFragmentMainUser == null) {
        break missingId;
      }

      id = R.id.adddepartment_fragment_main_user_layout;
      LinearLayout adddepartmentFragmentMainUserLayout = rootView.findViewById(id);
      if (adddepartmentFragmentMainUserLayout == null) {
        break missingId;
      }

      id = R.id.adddepartment_fragment_name;
      WxEditText adddepartmentFragmentName = rootView.findViewById(id);
      if (adddepartmentFragmentName == null) {
        break missingId;
      }

      id = R.id.adddepartment_fragment_parent;
      WxTextView adddepartmentFragmentParent = rootView.findViewById(id);
      if (adddepartmentFragmentParent == null) {
        break missingId;
      }

      // Checked last, so when several ids are missing, any earlier one is reported instead of this
      // one.
      id = R.id.company_register_activity_save;
      WxButton companyRegisterActivitySave = rootView.findViewById(id);
      if (companyRegisterActivitySave == null) {
        break missingId;
      }

      // Only path out of the block without a break.
      return new AdddepartmentFragmentBinding((LinearLayout) rootView,
          adddepartmentFragmentMainUser, adddepartmentFragmentMainUserLayout,
          adddepartmentFragmentName, adddepartmentFragmentParent, companyRegisterActivitySave);
    }
    // id holds the last constant assigned before the break, e.g. R.id.adddepartment_fragment_name
    // if the name field was absent, and is reported in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
