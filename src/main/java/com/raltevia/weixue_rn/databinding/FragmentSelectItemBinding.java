/*
 * Binds fragment_select_item, a layout whose root is itself the only TextView. bind does no child
 * lookup and exposes that root twice, as rootView and as itemText.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class FragmentSelectItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the same instance as rootView.
   */
  @NonNull
  public final TextView itemText;

  private FragmentSelectItemBinding(@NonNull TextView rootView, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, a non-null parent is needed for the addView
    // call.
    View root = inflater.inflate(R.layout.fragment_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectItemBinding bind(@NonNull View rootView) {
    // With no ids to look up there is no missing-view path, so a null rootView is rejected here
    // with its own message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view that is not a TextView.
    TextView itemText = (TextView) rootView;
    return new FragmentSelectItemBinding((TextView) rootView, itemText);
  }
}
