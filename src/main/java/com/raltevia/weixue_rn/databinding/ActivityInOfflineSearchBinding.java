/*
 * Binds the activity_in_offline_search layout to five child views under a LinearLayout root, among
 * them an EditText and a WxRecyclerView. Inflation and direct binding both go through bind, which
 * looks up the ids in a fixed order from edit_search to wxrecyclerview. bind builds the instance
 * only when every id resolves. The first id not found is turned into its resource name and thrown
 * in a NullPointerException, so a caller never receives a binding with a null field.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxRecyclerView;

public final class ActivityInOfflineSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final LinearLayout layoutHint;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final WxRecyclerView wxrecyclerview;

  /**
   * Private; bind supplies the found views in field order.
   */
  private ActivityInOfflineSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSearch, @NonNull ImageView ivClearText,
      @NonNull LinearLayout layoutHint, @NonNull TextView tvSearch,
      @NonNull WxRecyclerView wxrecyclerview) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivClearText = ivClearText;
    this.layoutHint = layoutHint;
    this.tvSearch = tvSearch;
    this.wxrecyclerview = wxrecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with a null parent and no attach.
   */
  @NonNull
  public static ActivityInOfflineSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInOfflineSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's LinearLayout root even when a
    // parent is given, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.activity_in_offline_search, parent, false);
    // parent must be non-null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInOfflineSearchBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Each break leaves id at the failed lookup, where the code after the block picks it up.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      ImageView ivClearText = rootView.findViewById(id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.layout_hint;
      LinearLayout layoutHint = rootView.findViewById(id);
      if (layoutHint == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.wxrecyclerview;
      WxRecyclerView wxrecyclerview = rootView.findViewById(id);
      if (wxrecyclerview == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after all five lookups have passed.
      return new ActivityInOfflineSearchBinding((LinearLayout) rootView, editSearch, ivClearText,
          layoutHint, tvSearch, wxrecyclerview);
    }
    // For example, with layout_hint absent, edit_search and iv_clear_text resolve, id is
    // R.id.layout_hint, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
