/*
 * Binds the activity_search_course layout, rooted in a RelativeLayout, to a holder with nine
 * required views: two LinearLayouts, an EditText, an ImageView, a TextView, a FrameLayout, a
 * SwipeRefreshLayout, a WxViewPager and a WxRecyclerView. Callers use inflate for a new tree or
 * bind for an already inflated one; both end in bind, which checks the nine ids one by one and
 * builds the holder only after all have been found. Any absent id ends in a NullPointerException
 * naming that id.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxRecyclerView;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public final class ActivitySearchCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final LinearLayout viewPagerEmptyLayout;

  @NonNull
  public final WxViewPager wxViewPager;

  @NonNull
  public final WxRecyclerView wxrecyclerview;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivitySearchCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editSearch, @NonNull FrameLayout flContent,
      @NonNull ImageView ivClearText, @NonNull LinearLayout llHead,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvSearch,
      @NonNull LinearLayout viewPagerEmptyLayout, @NonNull WxViewPager wxViewPager,
      @NonNull WxRecyclerView wxrecyclerview) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.flContent = flContent;
    this.ivClearText = ivClearText;
    this.llHead = llHead;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvSearch = tvSearch;
    this.viewPagerEmptyLayout = viewPagerEmptyLayout;
    this.wxViewPager = wxViewPager;
    this.wxrecyclerview = wxrecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is done separately
    // so the returned value stays the RelativeLayout root.
    View root = inflater.inflate(R.layout.activity_search_course, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCourseBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups run in the order shown and stop at the first miss, so when several views are absent
    // only the earliest is reported; for example, with both fl_content and wxrecyclerview missing,
    // the message names fl_content.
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

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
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

      id = R.id.wxrecyclerview;
      WxRecyclerView wxrecyclerview = rootView.findViewById(id);
      if (wxrecyclerview == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a RelativeLayout; any other type throws
      // ClassCastException before a holder exists.
      return new ActivitySearchCourseBinding((RelativeLayout) rootView, editSearch, flContent,
          ivClearText, llHead, swipeRefreshLayout, tvSearch, viewPagerEmptyLayout, wxViewPager,
          wxrecyclerview);
    }
    // Reached only through a break; the value left in id is converted to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
