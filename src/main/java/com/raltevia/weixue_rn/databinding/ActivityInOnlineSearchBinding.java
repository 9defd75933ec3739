/*
 * Inflates or wraps the activity_in_online_search layout and exposes its FrameLayout root plus
 * five child views as typed, non-null final fields. Callers either use an inflate overload, which
 * inflates the layout and then hands the tree to bind, or call bind directly on a view tree that
 * already exists. bind resolves every required ID before the private constructor runs, so an
 * instance exists only when all five views were found; otherwise it throws, naming the first
 * missing ID.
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

public final class ActivityInOnlineSearchBinding implements ViewBinding {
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

  private ActivityInOnlineSearchBinding(@NonNull FrameLayout rootView, @NonNull EditText editSearch,
      @NonNull ImageView ivClearText, @NonNull LinearLayout layoutHint, @NonNull TextView tvSearch,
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
  public static ActivityInOnlineSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from any container and is never
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInOnlineSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // is done by hand below. If attachToParent is true while parent is null, parent.addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_in_online_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInOnlineSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching; the first null result breaks out of this
    // labeled block with id still naming that view, so later views are not checked and only the
    // first missing one is reported.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = (EditText) rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      ImageView ivClearText = (ImageView) rootView.findViewById(id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.layout_hint;
      LinearLayout layoutHint = (LinearLayout) rootView.findViewById(id);
      if (layoutHint == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.wx_view_pager;
      WxViewPager wxViewPager = (WxViewPager) rootView.findViewById(id);
      if (wxViewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityInOnlineSearchBinding((FrameLayout) rootView, editSearch, ivClearText,
          layoutHint, tvSearch, wxViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
