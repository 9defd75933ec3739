/*
 * Pairs the FrameLayout root of recyclerview_nocontain_hastitle_button with its ensure_button
 * WxButton. Callers go through inflate, which builds the tree and calls bind, or bind an existing
 * tree directly; bind returns only when ensure_button is present, so the button field is never
 * null.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public final class RecyclerviewNocontainHastitleButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WxButton ensureButton;

  private RecyclerviewNocontainHastitleButtonBinding(@NonNull FrameLayout rootView,
      @NonNull WxButton ensureButton) {
    this.rootView = rootView;
    this.ensureButton = ensureButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewNocontainHastitleButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewNocontainHastitleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params fitted to that
    // parent; attachment then happens only when asked, and requires a non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_nocontain_hastitle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewNocontainHastitleButtonBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ensure_button;
      WxButton ensureButton = rootView.findViewById(id);
      if (ensureButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new RecyclerviewNocontainHastitleButtonBinding((FrameLayout) rootView, ensureButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
