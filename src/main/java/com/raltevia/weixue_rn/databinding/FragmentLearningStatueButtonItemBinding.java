/*
 * Binds the views of the fragment_learning_statue_button_item layout: a LinearLayout root with an
 * ImageView icon and a WxTextView name. The root is exposed twice, once through getRoot and once
 * as the public field layoutView, which refer to the same object. The inflate overloads inflate
 * the layout and hand the root to bind, which finds the two children and fails fast if either is
 * absent.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentLearningStatueButtonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutView;

  @NonNull
  public final WxTextView name;

  private FragmentLearningStatueButtonItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull LinearLayout layoutView, @NonNull WxTextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.layoutView = layoutView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearningStatueButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningStatueButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, and the parent still shapes the root's layout
    // params; the flag below decides whether the view is added.
    View root = inflater.inflate(R.layout.fragment_learning_statue_button_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearningStatueButtonItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // layoutView is the root itself, taken by a cast rather than by a search, so it can never be
      // the reported missing view.
      LinearLayout layoutView = (LinearLayout) rootView;

      id = R.id.name;
      WxTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root is cast again here, so layoutView and the value getRoot returns are the same
      // object.
      return new FragmentLearningStatueButtonItemBinding((LinearLayout) rootView, icon, layoutView,
          name);
    }
    // If name is missing, id was last set to R.id.name, so the exception names that entry even
    // though the cast happened in between.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
