/*
 * Binds the layout R.layout.view_pager_has_title to seven typed child views: an EditText, two
 * TextViews, an ImageView, two LinearLayouts and a WxViewPager, under a LinearLayout root. inflate
 * creates and optionally attaches the tree and hands it to bind, which looks the children up in a
 * fixed order and throws on the first one that is absent. A returned binding has every field
 * non-null, and the fields are final, so the references stay fixed for the binding's lifetime.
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
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public final class ViewPagerHasTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final ImageView ivClearText;

  /**
   * A LinearLayout found below the root by the id ll_head, separate from the root object returned
   * by getRoot.
   */
  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final LinearLayout viewPagerEmptyLayout;

  @NonNull
  public final WxViewPager wxViewPager;

  /**
   * Private, and the parameter order must match the argument order in bind's single return, since
   * several parameters share a type and a swap would still compile.
   */
  private ViewPagerHasTitleBinding(@NonNull LinearLayout rootView, @NonNull EditText editSearch,
      @NonNull TextView hintView, @NonNull ImageView ivClearText, @NonNull LinearLayout llHead,
      @NonNull TextView tvSearch, @NonNull LinearLayout viewPagerEmptyLayout,
      @NonNull WxViewPager wxViewPager) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.hintView = hintView;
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
  public static ViewPagerHasTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built from the root's layout_ attributes at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerHasTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; addView below attaches the root and throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_pager_has_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerHasTitleBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run edit_search, hint_view, iv_clear_text, ll_head, tv_search,
      // view_pager_empty_layout, then wx_view_pager, and the first one missing in that order is
      // reported.
      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.hint_view;
      TextView hintView = rootView.findViewById(id);
      if (hintView == null) {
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

      // Every field has passed its null check by this point; the root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ViewPagerHasTitleBinding((LinearLayout) rootView, editSearch, hintView,
          ivClearText, llHead, tvSearch, viewPagerEmptyLayout, wxViewPager);
    }
    // Example: if all views up to tv_search exist and view_pager_empty_layout does not, id holds
    // R.id.view_pager_empty_layout, so the message names it and wx_view_pager is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
