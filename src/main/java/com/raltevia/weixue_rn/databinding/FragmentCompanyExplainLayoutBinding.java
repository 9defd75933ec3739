/*
 * Wraps the fragment_company_explain_layout root in a binding whose only field, cancelView, is
 * that same LinearLayout root. No child lookup is made, so bind cannot fail for a missing ID; it
 * fails only on a null view or a root of another type.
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

public final class FragmentCompanyExplainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancelView;

  private FragmentCompanyExplainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancelView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyExplainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyExplainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_company_explain_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyExplainLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass both casts, since casting null succeeds, and yield
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cancelView and rootView end up as the same object.
    LinearLayout cancelView = (LinearLayout) rootView;
    return new FragmentCompanyExplainLayoutBinding((LinearLayout) rootView, cancelView);
  }
}
