/*
 * Binds recycleview_include, whose root view is itself a WxRecyclerView, so no child lookup is
 * needed. inflate builds the layout and calls bind, which checks for null and then exposes that
 * one view through both getRoot and wxrecyclerview.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxRecyclerView;

public final class RecycleviewIncludeBinding implements ViewBinding {
  @NonNull
  private final WxRecyclerView rootView;

  /**
   * Refers to the same object as rootView, so changes made through either are visible through the
   * other.
   */
  @NonNull
  public final WxRecyclerView wxrecyclerview;

  private RecycleviewIncludeBinding(@NonNull WxRecyclerView rootView,
      @NonNull WxRecyclerView wxrecyclerview) {
    this.rootView = rootView;
    this.wxrecyclerview = wxrecyclerview;
  }

  @Override
  @NonNull
  public WxRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycleview_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewIncludeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root instead of searching by id means a layout whose root is not a
    // WxRecyclerView throws ClassCastException here.
    WxRecyclerView wxrecyclerview = (WxRecyclerView) rootView;

    return new RecycleviewIncludeBinding((WxRecyclerView) rootView, wxrecyclerview);
  }
}
