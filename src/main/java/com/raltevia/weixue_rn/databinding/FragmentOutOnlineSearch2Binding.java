/*
 * Binds the fragment_out_online_search2 layout, whose root is a LinearLayout, and exposes only
 * that root. The inflate overloads inflate the layout, optionally attach it, then delegate to
 * bind. bind rejects null and builds the instance around the cast root.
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

public final class FragmentOutOnlineSearch2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentOutOnlineSearch2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutOnlineSearch2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutOnlineSearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; actual attachment happens next, so
    // attachToParent true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_out_online_search2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutOnlineSearch2Binding bind(@NonNull View rootView) {
    // The annotation is advisory, so null must be caught explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than LinearLayout throws ClassCastException here.
    return new FragmentOutOnlineSearch2Binding((LinearLayout) rootView);
  }
}
