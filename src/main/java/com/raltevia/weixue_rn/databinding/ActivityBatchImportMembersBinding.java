/*
 * Wraps the activity_batch_import_members layout, whose root is a ConstraintLayout, in a holder
 * that exposes only that root, because no child views are bound. Both inflate overloads go through
 * bind, which looks up no children and so never reports a missing view.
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

public final class ActivityBatchImportMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityBatchImportMembersBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchImportMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchImportMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_batch_import_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchImportMembersBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only guard against a null root. A
    // non-null root that is not a ConstraintLayout fails the cast below with ClassCastException
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBatchImportMembersBinding((ConstraintLayout) rootView);
  }
}
