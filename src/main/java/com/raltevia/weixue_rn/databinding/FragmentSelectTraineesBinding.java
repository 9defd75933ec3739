/*
 * Binds the fragment_select_trainees layout, whose FrameLayout root holds a LinearLayout, a
 * TextView and a WxButton. Inflation through either overload ends in bind, which resolves the
 * three children by id, in declaration order. The first missing id ends bind with a
 * NullPointerException naming it, so a returned binding never carries a null field.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public final class FragmentSelectTraineesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addUser;

  @NonNull
  public final TextView fragmentSelectTraineesItemTip;

  @NonNull
  public final WxButton makeSure;

  /**
   * Private, so only bind, after its null checks, can build an instance.
   */
  private FragmentSelectTraineesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addUser, @NonNull TextView fragmentSelectTraineesItemTip,
      @NonNull WxButton makeSure) {
    this.rootView = rootView;
    this.addUser = addUser;
    this.fragmentSelectTraineesItemTip = fragmentSelectTraineesItemTip;
    this.makeSure = makeSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTraineesBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTraineesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching here is always off, and the step
    // after it does the attaching instead.
    View root = inflater.inflate(R.layout.fragment_select_trainees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTraineesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search so that the failure path knows which id was missing.
      id = R.id.add_user;
      // Throws ClassCastException rather than the missing-view exception if add_user exists but is
      // not a LinearLayout.
      LinearLayout addUser = (LinearLayout) rootView.findViewById(id);
      if (addUser == null) {
        break missingId;
      }

      id = R.id.fragment_select_trainees_item_tip;
      TextView fragmentSelectTraineesItemTip = (TextView) rootView.findViewById(id);
      if (fragmentSelectTraineesItemTip == null) {
        break missingId;
      }

      id = R.id.make_sure;
      // Cast to WxButton; a view with this id of another class fails the cast.
      WxButton makeSure = (WxButton) rootView.findViewById(id);
      if (makeSure == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child lookup has succeeded.
      return new FragmentSelectTraineesBinding((FrameLayout) rootView, addUser,
          fragmentSelectTraineesItemTip, makeSure);
    }
    // For example, if add_user is found but the tip id is absent, the break leaves id at that tip
    // id, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
