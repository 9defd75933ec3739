/*
 * Binds the head_layout_learning_rank layout, whose LinearLayout root has no child references.
 * bind only checks that the view is non-null and casts it to LinearLayout. The inflate methods
 * create that root and route it through bind.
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

public final class HeadLayoutLearningRankBinding implements ViewBinding {
  /**
   * The only field; no children are bound, so the binding just wraps the root.
   */
  @NonNull
  private final LinearLayout rootView;

  private HeadLayoutLearningRankBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadLayoutLearningRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadLayoutLearningRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.head_layout_learning_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadLayoutLearningRankBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only check; a null view fails here with the
    // message rootView instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeadLayoutLearningRankBinding((LinearLayout) rootView);
  }
}
