/*
 * Binds the activity_pc_login layout to its LinearLayout root and to two TextViews found by
 * R.id.cancel and R.id.login_pc. inflate creates the tree and passes it to bind, which looks up
 * both IDs in that order and throws naming the first missing one. An instance therefore exists
 * only when both views are present.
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

public final class ActivityPcLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView loginPc;

  private ActivityPcLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView loginPc) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.loginPc = loginPc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPcLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPcLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root take that parent's layout parameters; if
    // attachToParent is true and parent is null, the call to addView fails.
    View root = inflater.inflate(R.layout.activity_pc_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPcLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // Reached only if cancel was found, so a tree missing both IDs is reported as missing
      // cancel.
      id = R.id.login_pc;
      TextView loginPc = rootView.findViewById(id);
      if (loginPc == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, the type getRoot returns.
      return new ActivityPcLoginBinding((LinearLayout) rootView, cancel, loginPc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
