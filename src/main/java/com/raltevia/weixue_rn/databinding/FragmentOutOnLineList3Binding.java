/*
 * Binds the fragment_out_on_line_list3 layout and exposes only its root LinearLayout through
 * getRoot. inflate creates the tree and hands it to bind, which does no child lookups.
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

public final class FragmentOutOnLineList3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentOutOnLineList3Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutOnLineList3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutOnLineList3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_out_on_line_list3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutOnLineList3Binding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so this explicit check throws
    // instead, with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayout.
    return new FragmentOutOnLineList3Binding((LinearLayout) rootView);
  }
}
