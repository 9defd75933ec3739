/*
 * Binds the activity_common_search_list layout, a FrameLayout root, to four required children: an
 * EditText, an ImageView, a TextView and a WxRecyclerView. Both inflate overloads delegate to
 * bind, which looks up the children in a fixed order. bind returns a holder with every field
 * non-null or throws naming the first id it could not find. The final fields keep pointing at the
 * bound tree, so a replaced tree needs a new bind.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxRecyclerView;

public final class ActivityCommonSearchListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final WxRecyclerView wxrecyclerview;

  /**
   * Private, so the only route to an instance is bind, which has already null-checked each
   * argument.
   */
  private ActivityCommonSearchListBinding(@NonNull FrameLayout rootView,
      @NonNull EditText editSearch, @NonNull ImageView ivClearText, @NonNull TextView tvSearch,
      @NonNull WxRecyclerView wxrecyclerview) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivClearText = ivClearText;
    this.tvSearch = tvSearch;
    this.wxrecyclerview = wxrecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null because addView is called on it. The
    // one-argument overload avoids this by passing null and false.
    View root = inflater.inflate(R.layout.activity_common_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonSearchListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run edit_search, iv_clear_text, tv_search, wxrecyclerview. If the last two are both
    // absent, only tv_search is reported.
    missingId: {
      EditText editSearch = rootView.findViewById(R.id.edit_search);
      if (editSearch == null) {
        id = R.id.edit_search;
        break missingId;
      }
      ImageView ivClearText = rootView.findViewById(R.id.iv_clear_text);
      if (ivClearText == null) {
        id = R.id.iv_clear_text;
        break missingId;
      }
      TextView tvSearch = rootView.findViewById(R.id.tv_search);
      if (tvSearch == null) {
        id = R.id.tv_search;
        break missingId;
      }
      // The id and field share the name wxrecyclerview. The view under that id must be assignable
      // to WxRecyclerView, or this assignment throws ClassCastException.
      WxRecyclerView wxrecyclerview = rootView.findViewById(R.id.wxrecyclerview);
      if (wxrecyclerview == null) {
        id = R.id.wxrecyclerview;
        break missingId;
      }
      return new ActivityCommonSearchListBinding((FrameLayout) rootView, editSearch, ivClearText,
          tvSearch, wxrecyclerview);
    }
    // getResourceName gives the package:type/entry string, so a missing list view is reported with
    // a name ending in id/wxrecyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
