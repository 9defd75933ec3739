/*
 * Binds the head_improvement layout, whose ConstraintLayout root holds a single required TextView,
 * tv_head. The inflate methods build the tree and hand it to bind. bind either finds tv_head or
 * throws a NullPointerException naming that id.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class HeadImprovementBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot exposes the concrete root class; bind's cast fails if the
   * root is anything else.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHead;

  private HeadImprovementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadImprovementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadImprovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.head_improvement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadImprovementBinding bind(@NonNull View rootView) {
    int id;
    // With a single child there is one lookup, so a break always leaves id equal to tv_head.
    missingId: {
      id = R.id.tv_head;
      TextView tvHead = (TextView) rootView.findViewById(id);
      if (tvHead == null) {
        break missingId;
      }

      return new HeadImprovementBinding((ConstraintLayout) rootView, tvHead);
    }
    // Resolves the id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
