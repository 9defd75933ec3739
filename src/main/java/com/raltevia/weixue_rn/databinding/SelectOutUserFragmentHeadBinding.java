/*
 * Binds the select_out_user_fragment_head layout to a LinearLayout root, an add LinearLayout and a
 * count WxTextView. Callers either inflate the layout through this class or hand an existing root
 * to bind. bind resolves the two ids in the order declared and either returns a binding holding
 * final references or throws a NullPointerException with the missing id's resource name.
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

public final class SelectOutUserFragmentHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout selectOutUserFragmentHeadAdd;

  @NonNull
  public final WxTextView selectUserFragmentHeadCount;

  private SelectOutUserFragmentHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout selectOutUserFragmentHeadAdd,
      @NonNull WxTextView selectUserFragmentHeadCount) {
    this.rootView = rootView;
    this.selectOutUserFragmentHeadAdd = selectOutUserFragmentHeadAdd;
    this.selectUserFragmentHeadCount = selectUserFragmentHeadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectOutUserFragmentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectOutUserFragmentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is passed, it only shapes the root's layout params here. Attaching happens on
    // the next line, and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.select_out_user_fragment_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectOutUserFragmentHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.select_out_user_fragment_head_add;
      LinearLayout selectOutUserFragmentHeadAdd = rootView.findViewById(id);
      if (selectOutUserFragmentHeadAdd == null) {
        break missingId;
      }

      // The same id name select_user_fragment_head_count appears in two other bindings. Each bind
      // searches only its own rootView subtree, so the shared name causes no mix-up between
      // layouts.
      id = R.id.select_user_fragment_head_count;
      WxTextView selectUserFragmentHeadCount = rootView.findViewById(id);
      if (selectUserFragmentHeadCount == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's top element type and throws
      // ClassCastException otherwise.
      return new SelectOutUserFragmentHeadBinding((LinearLayout) rootView,
          selectOutUserFragmentHeadAdd, selectUserFragmentHeadCount);
    }
    // The id still holds the last value assigned before the break, so the message names the view
    // that was actually missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
