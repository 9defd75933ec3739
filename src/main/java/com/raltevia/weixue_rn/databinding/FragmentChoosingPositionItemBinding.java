/*
 * Binds the fragment_choosing_position_item layout: bind finds a LinearLayout and a WxTextView by
 * id under a LinearLayout root and wraps the three in a new instance, throwing with the id's name
 * if either is missing. The inflate overloads build the tree from the layout and then call bind.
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
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentChoosingPositionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout classifyLayout;

  @NonNull
  public final WxTextView classifyName;

  private FragmentChoosingPositionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout classifyLayout, @NonNull WxTextView classifyName) {
    this.rootView = rootView;
    this.classifyLayout = classifyLayout;
    this.classifyName = classifyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoosingPositionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoosingPositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; the root is joined to it via addView below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choosing_position_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoosingPositionItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // classify_layout is checked first, so if both views are absent the message names
    // classify_layout.
    missingId: {
      id = R.id.classify_layout;
      LinearLayout classifyLayout = rootView.findViewById(id);
      if (classifyLayout == null) {
        break missingId;
      }

      id = R.id.classify_name;
      WxTextView classifyName = rootView.findViewById(id);
      if (classifyName == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, separate from the classifyLayout child found
      // above.
      return new FragmentChoosingPositionItemBinding((LinearLayout) rootView, classifyLayout,
          classifyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
