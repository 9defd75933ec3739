/*
 * Gives typed access to the fragment_out_online_list layout, whose root is a LinearLayout and
 * which exposes no child views. Inflation funnels through bind, the single place that creates an
 * instance. The binding keeps only the root view.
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

public final class FragmentOutOnlineListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentOutOnlineListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutOnlineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutOnlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view yet; the addView below does that and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_out_online_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutOnlineListBinding bind(@NonNull View rootView) {
    // Throws with the message "rootView" because the annotation alone does not stop a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new FragmentOutOnlineListBinding((LinearLayout) rootView);
  }
}
