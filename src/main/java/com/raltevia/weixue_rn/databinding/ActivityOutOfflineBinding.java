/*
 * Binds the activity_out_offline layout, whose LinearLayout root holds the three views exposed as
 * fields: an EditText, the ImageView found by R.id.open and a WxRecyclerView. inflate builds the
 * layout and delegates to bind. bind resolves the three IDs in order and throws naming the first
 * missing one; otherwise it builds an instance whose fields never change.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxRecyclerView;

public final class ActivityOutOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView open;

  @NonNull
  public final WxRecyclerView wxrecyclerview;

  private ActivityOutOfflineBinding(@NonNull LinearLayout rootView, @NonNull EditText editSearch,
      @NonNull ImageView open, @NonNull WxRecyclerView wxrecyclerview) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.open = open;
    this.wxrecyclerview = wxrecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent only supplies layout parameters and is
    // joined explicitly below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_out_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutOfflineBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Order matters only for reporting: with edit_search and wxrecyclerview both missing, the
      // exception names edit_search.
      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.open;
      ImageView open = rootView.findViewById(id);
      if (open == null) {
        break missingId;
      }

      id = R.id.wxrecyclerview;
      WxRecyclerView wxrecyclerview = rootView.findViewById(id);
      if (wxrecyclerview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, which is also the type getRoot
      // returns.
      return new ActivityOutOfflineBinding((LinearLayout) rootView, editSearch, open,
          wxrecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
