/*
 * Binds the activity_out_online_search layout, whose root is a FrameLayout, to five final fields:
 * an EditText, an ImageView, a LinearLayout, a TextView and a WxViewPager. It looks up the same
 * IDs in the same order as the offline search binding, with wx_view_pager in place of
 * wxrecyclerview, so a missing view is reported the same way. Callers either inflate, which calls
 * bind on the new root, or call bind directly on a tree they already hold.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public final class ActivityOutOnlineSearchBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, whereas activity_out_offline_search is bound with a
   * LinearLayout root; code shared between the two must not assume the root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final LinearLayout layoutHint;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final WxViewPager wxViewPager;

  private ActivityOutOnlineSearchBinding(@NonNull FrameLayout rootView,
      @NonNull EditText editSearch, @NonNull ImageView ivClearText,
      @NonNull LinearLayout layoutHint, @NonNull TextView tvSearch,
      @NonNull WxViewPager wxViewPager) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivClearText = ivClearText;
    this.layoutHint = layoutHint;
    this.tvSearch = tvSearch;
    this.wxViewPager = wxViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutOnlineSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent may be null and is used only by the inflater for layout
   * parameters.
   */
  @NonNull
  public static ActivityOutOnlineSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_out_online_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutOnlineSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // findViewById searches rootView itself and its descendants, so a view with this ID
      // elsewhere on screen but outside this tree does not satisfy the lookup.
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

      id = R.id.wx_view_pager;
      WxViewPager wxViewPager = rootView.findViewById(id);
      if (wxViewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast must match the layout's root type.
      return new ActivityOutOnlineSearchBinding((FrameLayout) rootView, editSearch, ivClearText,
          layoutHint, tvSearch, wxViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
