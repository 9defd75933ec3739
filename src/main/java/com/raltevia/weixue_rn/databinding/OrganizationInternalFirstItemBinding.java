/*
 * Wraps a ConstraintLayout root that has no child views bound by ID, so the binding holds only the
 * root. inflate builds the layout and hands it to bind, which checks and casts it.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

/**
 * A view binding for {@code R.layout.organization_internal_first_item}
 * layout file.
 */
@SuppressWarnings("ALL")
public final class OrganizationInternalFirstItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private OrganizationInternalFirstItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationInternalFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationInternalFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that root, not parent, comes back; the attach is then
    // done by hand.
    View root = inflater.inflate(R.layout.organization_internal_first_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationInternalFirstItemBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this check is the only guard; a null root throws a
    // NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    return new OrganizationInternalFirstItemBinding((ConstraintLayout) rootView);
  }
}
