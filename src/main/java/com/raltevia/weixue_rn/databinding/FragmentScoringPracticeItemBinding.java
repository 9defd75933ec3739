/*
 * Binds a layout that offers only its LinearLayout root and no child fields. inflate creates the
 * tree from the layout resource, and bind wraps it after rejecting a null root.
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

public final class FragmentScoringPracticeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private; instances come only through bind.
   */
  private FragmentScoringPracticeItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoringPracticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoringPracticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only. The attach step below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scoring_practice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoringPracticeItemBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView". A non-null root that
    // is not a LinearLayout fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentScoringPracticeItemBinding((LinearLayout) rootView);
  }
}
