/*
 * Binds one row of the fragment_personnel_list_item layout: a LinearLayout holding a
 * WxUserHeadView avatar and a WxTextView name. Both inflate methods route through bind, which
 * requires both ids to resolve before it constructs the binding. The binding is built separately
 * for each inflated row, so each instance refers only to its own views.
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
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class FragmentPersonnelListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always non-null once bind returns, because bind throws instead of leaving a field unset.
   */
  @NonNull
  public final WxUserHeadView avatar;

  @NonNull
  public final WxTextView fullname;

  private FragmentPersonnelListItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxUserHeadView avatar, @NonNull WxTextView fullname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.fullname = fullname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonnelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonnelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching follows separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_personnel_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonnelListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // avatar is checked before fullname, so when both are absent the exception names avatar.
    missingId: {
      id = R.id.avatar;
      WxUserHeadView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.fullname;
      WxTextView fullname = rootView.findViewById(id);
      if (fullname == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a LinearLayout.
      return new FragmentPersonnelListItemBinding((LinearLayout) rootView, avatar, fullname);
    }
    // Resolves the id to its package:id/name form so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
