/*
 * Binds the footer text layout, R.layout.foot_text: inflate builds it and bind finds the one
 * TextView by ID. The binding keeps that view with the FrameLayout root, so callers set the footer
 * text through tvContent.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class FootTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  private FootTextBinding(@NonNull FrameLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created unattached, for example to be handed to a list as a footer.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params, and the add below attaches the root only on request. A
    // null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.foot_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootTextBinding bind(@NonNull View rootView) {
    // If tv_content is absent, the block is left and the exception names that ID. A root that is
    // not a FrameLayout fails the cast at construction instead.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new FootTextBinding((FrameLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
