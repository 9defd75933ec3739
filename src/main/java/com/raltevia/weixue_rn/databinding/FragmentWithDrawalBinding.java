/*
 * Binds the views of a withdrawal form inside a content layout: three text inputs for name,
 * account and amount, a label showing the available amount, and the action control. inflate builds
 * the tree from the layout resource and passes its root to bind. bind finds each required child by
 * ID and constructs the instance, or throws naming the first child that is absent. Callers read
 * and write the inputs through the public final fields.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentWithDrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView actionWithDrawal;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editMoney;

  @NonNull
  public final EditText editName;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvAvailableAmount;

  private FragmentWithDrawalBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView actionWithDrawal, @NonNull EditText editAccount,
      @NonNull EditText editMoney, @NonNull EditText editName,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvAvailableAmount) {
    this.rootView = rootView;
    this.actionWithDrawal = actionWithDrawal;
    this.editAccount = editAccount;
    this.editMoney = editMoney;
    this.editName = editName;
    this.layoutContent = layoutContent;
    this.tvAvailableAmount = tvAvailableAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithDrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since the root is added to it
   * directly. When false, the parent only influences the root's layout params.
   */
  @NonNull
  public static FragmentWithDrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_with_drawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithDrawalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup a single exit: any null result breaks out to the shared
    // error path below instead of repeating the throw.
    missingId: {
      id = R.id.action_with_drawal;
      WxTextView actionWithDrawal = rootView.findViewById(id);
      if (actionWithDrawal == null) {
        break missingId;
      }

      id = R.id.edit_account;
      EditText editAccount = rootView.findViewById(id);
      if (editAccount == null) {
        break missingId;
      }

      id = R.id.edit_money;
      EditText editMoney = rootView.findViewById(id);
      if (editMoney == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_available_amount;
      TextView tvAvailableAmount = rootView.findViewById(id);
      if (tvAvailableAmount == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a LinearLayout; any other type
      // throws ClassCastException even after every child was found.
      return new FragmentWithDrawalBinding((LinearLayout) rootView, actionWithDrawal, editAccount,
          editMoney, editName, layoutContent, tvAvailableAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
