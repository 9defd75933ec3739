/*
 * Wraps the recyclerview_hascontain_hastitle layout, exposing only its LinearLayout root because
 * the binding keeps no child views. Both inflate overloads funnel into bind, which does no id
 * lookups and so can fail only on a null or wrongly typed root.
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

public final class RecyclerviewHascontainHastitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RecyclerviewHascontainHastitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewHascontainHastitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewHascontainHastitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recyclerview_hascontain_hastitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewHascontainHastitleBinding bind(@NonNull View rootView) {
    // Enforces the @NonNull contract at runtime: a null root throws a NullPointerException whose
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new RecyclerviewHascontainHastitleBinding((LinearLayout) rootView);
  }
}
