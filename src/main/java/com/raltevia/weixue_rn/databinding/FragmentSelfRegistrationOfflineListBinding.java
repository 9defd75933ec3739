/*
 * Wraps the LinearLayout root of the fragment_self_registration_offline_list layout, which has no
 * child views looked up by id. Both inflate overloads build the view tree and hand it to bind.
 * bind only checks for null and casts, and getRoot returns that same root on every call.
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

public final class FragmentSelfRegistrationOfflineListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentSelfRegistrationOfflineListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfRegistrationOfflineListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfRegistrationOfflineListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so the parent only supplies layout parameters
    // here and addView does the attaching; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_self_registration_offline_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfRegistrationOfflineListBinding bind(@NonNull View rootView) {
    // The check runs even though the parameter is annotated @NonNull, since the annotation is not
    // enforced at run time; a null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a LinearLayout.
    return new FragmentSelfRegistrationOfflineListBinding((LinearLayout) rootView);
  }
}
