/*
 * Binds the new-organization screen: a search field with its clear icon and search label, a head
 * row, a content frame, an empty-state container and a pager. Both inflate overloads build the
 * view tree and hand it to bind. bind resolves the seven child ids in field order and either
 * returns a fully populated instance or throws naming the first absent id. The fields are final
 * and public, so callers read them directly once bind has returned.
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

public final class ActivityNewOrganizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final LinearLayout viewPagerEmptyLayout;

  @NonNull
  public final WxViewPager wxViewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityNewOrganizationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSearch, @NonNull FrameLayout flContent, @NonNull ImageView ivClearText,
      @NonNull LinearLayout llHead, @NonNull TextView tvSearch,
      @NonNull LinearLayout viewPagerEmptyLayout, @NonNull WxViewPager wxViewPager) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.flContent = flContent;
    this.ivClearText = ivClearText;
    this.llHead = llHead;
    this.tvSearch = tvSearch;
    this.viewPagerEmptyLayout = viewPagerEmptyLayout;
    this.wxViewPager = wxViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root itself rather than the
    // parent, which is what bind expects. A given parent is still used to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_new_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewOrganizationBinding bind(@NonNull View rootView) {
    int id;
    // findViewById matches the root or any descendant; a missing edit_search ends the checks at
    // once, and the error names edit_search.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      ImageView ivClearText = rootView.findViewById(id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_pager_empty_layout;
      LinearLayout viewPagerEmptyLayout = rootView.findViewById(id);
      if (viewPagerEmptyLayout == null) {
        break missingId;
      }

      id = R.id.wx_view_pager;
      WxViewPager wxViewPager = rootView.findViewById(id);
      if (wxViewPager == null) {
        break missingId;
      }

      return new ActivityNewOrganizationBinding((LinearLayout) rootView, editSearch, flContent,
          ivClearText, llHead, tvSearch, viewPagerEmptyLayout, wxViewPager);
    }
    // getResourceName yields the package-qualified name of the id, so the message identifies the
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
