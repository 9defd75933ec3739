/*
 * Gives a fragment typed handles to the eleven required views of the fragment_add_trainee layout
 * under a LinearLayout root: three WxButtons, five WxEditText inputs, two LinearLayout containers
 * and a plain View. The inflate overloads build the tree and call bind, while bind alone can wrap
 * a tree the caller already inflated. bind walks the ids one by one and builds the binding only
 * after every lookup succeeds, so any instance handed out has no null fields.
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

public final class FragmentAddTraineeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxButton btnLogin;

  @NonNull
  public final WxButton btnSave;

  @NonNull
  public final WxButton delLogin;

  @NonNull
  public final WxEditText inputCompany;

  @NonNull
  public final WxEditText inputInviter;

  @NonNull
  public final WxEditText inputPosition;

  @NonNull
  public final WxEditText inputTel;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final WxEditText name;

  @NonNull
  public final LinearLayout pleaseInputValidcodeLayout;

  /**
   * Typed only as View, so code using viewSpace gets no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewSpace;

  private FragmentAddTraineeBinding(@NonNull LinearLayout rootView, @NonNull WxButton btnLogin,
      @NonNull WxButton btnSave, @NonNull WxButton delLogin, @NonNull WxEditText inputCompany,
      @NonNull WxEditText inputInviter, @NonNull WxEditText inputPosition,
      @NonNull WxEditText inputTel, @NonNull LinearLayout llEdit, @NonNull WxEditText name,
      @NonNull LinearLayout pleaseInputValidcodeLayout, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSave = btnSave;
    this.delLogin = delLogin;
    this.inputCompany = inputCompany;
    this.inputInviter = inputInviter;
    this.inputPosition = inputPosition;
    this.inputTel = inputTel;
    this.llEdit = llEdit;
    this.name = name;
    this.pleaseInputValidcodeLayout = pleaseInputValidcodeLayout;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTraineeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTraineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, the explicit addView below
    // does it. That call throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_add_trainee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTraineeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_login;
      WxButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_save;
      WxButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.del_login;
      WxButton delLogin = rootView.findViewById(id);
      if (delLogin == null) {
        break missingId;
      }

      id = R.id.input_company;
      WxEditText inputCompany = rootView.findViewById(id);
      if (inputCompany == null) {
        break missingId;
      }

      id = R.id.input_inviter;
      WxEditText inputInviter = rootView.findViewById(id);
      if (inputInviter == null) {
        break missingId;
      }

      id = R.id.input_position;
      WxEditText inputPosition = rootView.findViewById(id);
      if (inputPosition == null) {
        break missingId;
      }

      id = R.id.input_tel;
      WxEditText inputTel = rootView.findViewById(id);
      if (inputTel == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants and returns the first match. A
      // duplicate id elsewhere in the tree could therefore bind a different view here.
      id = R.id.name;
      WxEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.please_input_validcode_layout;
      LinearLayout pleaseInputValidcodeLayout = rootView.findViewById(id);
      if (pleaseInputValidcodeLayout == null) {
        break missingId;
      }

      id = R.id.view_space;
      // Declared as View, so any widget type with this id is accepted. In the typed lookups above,
      // the generic return of findViewById fails with ClassCastException on a type mismatch
      // instead of breaking out of the block.
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // All eleven children are passed in constructor order; rootView must itself be a
      // LinearLayout, or the cast throws ClassCastException.
      return new FragmentAddTraineeBinding((LinearLayout) rootView, btnLogin, btnSave, delLogin,
          inputCompany, inputInviter, inputPosition, inputTel, llEdit, name,
          pleaseInputValidcodeLayout, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
