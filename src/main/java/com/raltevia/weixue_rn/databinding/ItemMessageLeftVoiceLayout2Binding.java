/*
 * Wraps the item_message_left_voice_layout2 layout, whose root is a ConstraintLayout, and exposes
 * no child views; inflate creates the tree and bind wraps its root.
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

public final class ItemMessageLeftVoiceLayout2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemMessageLeftVoiceLayout2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageLeftVoiceLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageLeftVoiceLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only, and attaching is done by hand so that the result is
    // the layout root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_left_voice_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageLeftVoiceLayout2Binding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard on the argument. A root of another type
    // fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMessageLeftVoiceLayout2Binding((ConstraintLayout) rootView);
  }
}
