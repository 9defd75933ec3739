/*
 * Binds the fragment_select_group_item layout: a LinearLayout root containing one WxCheckBox and
 * two TextViews. Either inflate overload produces the view and hands it to bind. bind checks the
 * three ids one after another and returns a fully populated binding, or throws as soon as one id
 * is absent.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxCheckBox;

public final class FragmentSelectGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxCheckBox contactItemWxcheckbox;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView groupNum;

  /**
   * Private, so every instance comes from bind with all three children already checked for null.
   */
  private FragmentSelectGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxCheckBox contactItemWxcheckbox, @NonNull TextView groupName,
      @NonNull TextView groupNum) {
    this.rootView = rootView;
    this.contactItemWxcheckbox = contactItemWxcheckbox;
    this.groupName = groupName;
    this.groupNum = groupNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done separately so that bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_select_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectGroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order checkbox, name, number; if several ids are missing, the exception
      // reports the first of these.
      id = R.id.contact_item_wxcheckbox;
      WxCheckBox contactItemWxcheckbox = (WxCheckBox) rootView.findViewById(id);
      if (contactItemWxcheckbox == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = (TextView) rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.group_num;
      TextView groupNum = (TextView) rootView.findViewById(id);
      if (groupNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups have passed.
      return new FragmentSelectGroupItemBinding((LinearLayout) rootView, contactItemWxcheckbox,
          groupName, groupNum);
    }
    // id still holds the value whose lookup failed, because each step assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
