/*
 * Binds the edit_employe_activity layout, which exposes no child views: the object holds only the
 * root LinearLayout that inflate builds and hands to bind.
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

public final class EditEmployeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EditEmployeActivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditEmployeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root that the caller must set as content or add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditEmployeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_employe_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditEmployeActivityBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing would use rootView before the cast, so this check makes a
    // null argument fail with a named message. A root that is not a LinearLayout fails the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EditEmployeActivityBinding((LinearLayout) rootView);
  }
}
