/*
 * Binds a LinearLayout-rooted layout whose single required child is child_container. Inflating
 * goes through bind, which returns a binding only if that child is found and otherwise throws a
 * NullPointerException naming it.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ActivityDeleteDepartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout childContainer;

  private ActivityDeleteDepartBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout childContainer) {
    this.rootView = rootView;
    this.childContainer = childContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteDepartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteDepartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the addView below is the only attach step, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_delete_depart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteDepartBinding bind(@NonNull View rootView) {
    // id keeps the first required view that is missing, for the error message.
    int id;
    // With one lookup the block has a single exit, so id always names child_container when the
    // exception below is reached.
    missingId: {
      id = R.id.child_container;
      FrameLayout childContainer = rootView.findViewById(id);
      if (childContainer == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast; other types throw ClassCastException.
      return new ActivityDeleteDepartBinding((LinearLayout) rootView, childContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
