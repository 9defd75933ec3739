/*
 * Binds the wx_load_prepare layout to typed fields. inflate builds the view tree and hands the
 * root to bind. bind finds the required children by id and returns a binding, or throws naming the
 * first id missing. Its ids match those of the error layout's binding, but tvLoadMore here is a
 * WxTextView, so code using both bindings cannot treat the two fields as one type.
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

public final class WxLoadPrepareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoad;

  @NonNull
  public final LinearLayout llLoadRoot;

  @NonNull
  public final WxTextView tvLoadMore;

  /**
   * Private, so every instance comes from bind with all views already checked.
   */
  private WxLoadPrepareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLoad,
      @NonNull LinearLayout llLoadRoot, @NonNull WxTextView tvLoadMore) {
    this.rootView = rootView;
    this.llLoad = llLoad;
    this.llLoadRoot = llLoadRoot;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxLoadPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxLoadPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is always passed here so the inflater returns the layout's own root.
    // The optional attach is done by hand after inflation.
    View root = inflater.inflate(R.layout.wx_load_prepare, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxLoadPrepareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_load;
      LinearLayout llLoad = rootView.findViewById(id);
      if (llLoad == null) {
        break missingId;
      }

      // llLoadRoot is the root cast directly, not a found child, so it is the same object as
      // rootView.
      LinearLayout llLoadRoot = (LinearLayout) rootView;

      id = R.id.tv_load_more;
      // findViewById is generic, so the result is cast at this assignment. A view with this id
      // that is not a WxTextView throws ClassCastException instead of yielding null.
      WxTextView tvLoadMore = rootView.findViewById(id);
      if (tvLoadMore == null) {
        break missingId;
      }

      return new WxLoadPrepareBinding((LinearLayout) rootView, llLoad, llLoadRoot, tvLoadMore);
    }
    // id holds whichever lookup broke out of the block, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
