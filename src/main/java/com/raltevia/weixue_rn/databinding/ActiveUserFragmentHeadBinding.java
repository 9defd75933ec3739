/*
 * Binds the active_user_fragment_head layout to a typed holder. inflate creates the view tree,
 * bind looks up its single text view by ID and throws if it is absent, and getRoot returns the
 * LinearLayout root.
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

public final class ActiveUserFragmentHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView activeUserFragmentHeadTv;

  private ActiveUserFragmentHeadBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView activeUserFragmentHeadTv) {
    this.rootView = rootView;
    this.activeUserFragmentHeadTv = activeUserFragmentHeadTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveUserFragmentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveUserFragmentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent. The
    // view is added separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.active_user_fragment_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveUserFragmentHeadBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits on a missing view with id still holding that view's ID, which the
    // code after the block turns into a resource name for the exception.
    missingId: {
      id = R.id.active_user_fragment_head_tv;
      WxTextView activeUserFragmentHeadTv = rootView.findViewById(id);
      if (activeUserFragmentHeadTv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws.
      return new ActiveUserFragmentHeadBinding((LinearLayout) rootView, activeUserFragmentHeadTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
