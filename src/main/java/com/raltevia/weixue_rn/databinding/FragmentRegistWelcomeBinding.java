/*
 * Gives typed access to the fragment_regist_welcome layout, a RelativeLayout root holding one
 * TextView with ID button. inflate builds the tree and passes it to bind, which finds that view or
 * throws.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class FragmentRegistWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView button;

  private FragmentRegistWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root; when attaching, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_regist_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistWelcomeBinding bind(@NonNull View rootView) {
    // With one required view the check is inline rather than in a labeled block; if button is
    // absent, the message names id/button.
    TextView button = rootView.findViewById(R.id.button);
    if (button == null) {
      String missingId = rootView.getResources().getResourceName(R.id.button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException when the root is not a RelativeLayout.
    return new FragmentRegistWelcomeBinding((RelativeLayout) rootView, button);
  }
}
