/*
 * Binds the activity_out_offline_search layout: inflate builds it and hands the root to bind,
 * which finds the five child views by ID and stores them in final fields beside the LinearLayout
 * root. Some IDs here, such as edit_search and wxrecyclerview, are also used by other bindings.
 * Each lookup searches only the tree given to bind, so the same ID in another layout does not
 * satisfy it.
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

public final class ActivityOutOfflineSearchBinding implements ViewBinding {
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

  private ActivityOutOfflineSearchBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ActivityOutOfflineSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false, so the
    // root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutOfflineSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_out_offline_search, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; addView places the root after parent's existing
      // children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutOfflineSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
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

      // Checked last, so it is reported only when the four earlier views all exist.
      id = R.id.wxrecyclerview;
      WxRecyclerView wxrecyclerview = rootView.findViewById(id);
      if (wxrecyclerview == null) {
        break missingId;
      }

      return new ActivityOutOfflineSearchBinding((LinearLayout) rootView, editSearch, ivClearText,
          layoutHint, tvSearch, wxrecyclerview);
    }
    // Converts the failed ID to its resource name; the label missingId and this local variable
    // share a name but live in separate Java namespaces, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
