/*
 * Binds the about screen layout from R.layout.fragment_about_wei_xue. inflate builds the tree and
 * bind finds two TextViews and one WxTextView by ID, storing them with the LinearLayout root.
 * Callers fill the version text and set up the link and phone views through these fields.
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
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentAboutWeiXueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView linkTv;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final WxTextView version;

  private FragmentAboutWeiXueBinding(@NonNull LinearLayout rootView, @NonNull TextView linkTv,
      @NonNull TextView tvCallPhone, @NonNull WxTextView version) {
    this.rootView = rootView;
    this.linkTv = linkTv;
    this.tvCallPhone = tvCallPhone;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutWeiXueBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutWeiXueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here, and attachment happens in the add below. That
    // add throws NullPointerException if attachToParent is true and no parent was given.
    View root = inflater.inflate(R.layout.fragment_about_wei_xue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutWeiXueBinding bind(@NonNull View rootView) {
    // id is updated before each of the three lookups, so the thrown message names whichever of
    // link_tv, tv_call_phone or version is missing first.
    int id;
    missingId: {
      id = R.id.link_tv;
      TextView linkTv = rootView.findViewById(id);
      if (linkTv == null) {
        break missingId;
      }

      id = R.id.tv_call_phone;
      TextView tvCallPhone = rootView.findViewById(id);
      if (tvCallPhone == null) {
        break missingId;
      }

      id = R.id.version;
      WxTextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the three
      // views have been found.
      return new FragmentAboutWeiXueBinding((LinearLayout) rootView, linkTv, tvCallPhone, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
