/*
 * Binds the views of the fragment_line_base_menud_item layout: a LinearLayout root holding one
 * WxTextView, menuTv. Both inflate overloads inflate the layout and pass the root to bind, which
 * finds menu_tv and throws if it is absent, so callers can set the item label directly.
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

public final class FragmentLineBaseMenudItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView menuTv;

  private FragmentLineBaseMenudItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView menuTv) {
    this.rootView = rootView;
    this.menuTv = menuTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLineBaseMenudItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLineBaseMenudItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, so false here keeps the
    // view from being added twice.
    View root = inflater.inflate(R.layout.fragment_line_base_menud_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLineBaseMenudItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // menu_tv is the single required child and the only ID that can be reported.
      id = R.id.menu_tv;
      WxTextView menuTv = rootView.findViewById(id);
      if (menuTv == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException.
      return new FragmentLineBaseMenudItemBinding((LinearLayout) rootView, menuTv);
    }
    // Reached only when menu_tv is absent, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
