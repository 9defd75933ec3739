/*
 * Wraps the view_rich_edittext layout, whose root is itself a DeletableEditText, so there are no
 * child lookups and bind only checks for null and casts. Inflation runs through bind, and getRoot
 * returns that editor view.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.editor.DeletableEditText;

public final class ViewRichEdittextBinding implements ViewBinding {
  @NonNull
  private final DeletableEditText rootView;

  private ViewRichEdittextBinding(@NonNull DeletableEditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DeletableEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRichEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRichEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_rich_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRichEdittextBinding bind(@NonNull View rootView) {
    // There is no view id to report here, so a null root throws with the parameter name. A root
    // that is not a DeletableEditText fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    DeletableEditText view = (DeletableEditText) rootView;
    return new ViewRichEdittextBinding(view);
  }
}
