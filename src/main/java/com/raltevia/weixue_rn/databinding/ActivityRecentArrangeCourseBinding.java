/*
 * Exposes the activity_recent_arrange_course layout as a LinearLayout root plus seven views found
 * by id, among them an EditText, two LinearLayout sections and a WxViewPager. Either inflate
 * overload inflates the layout and forwards it to bind, and bind can also be used on a tree
 * inflated elsewhere. bind returns an instance only when every id resolves, so callers can use
 * each field without null checks. Otherwise it throws a NullPointerException naming the first
 * missing id.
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

public final class ActivityRecentArrangeCourseBinding implements ViewBinding {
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

  private ActivityRecentArrangeCourseBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRecentArrangeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is created unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentArrangeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root, not the parent, as the return value, which bind
    // relies on for its cast.
    View root = inflater.inflate(R.layout.activity_recent_arrange_course, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentArrangeCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is overwritten before each lookup, so a break reports the id being searched
    // at that moment. For example, if the first six views are found and only the last is missing,
    // the message names wx_view_pager.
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

      // All seven views are found at this point, but the root must still be a LinearLayout or the
      // cast throws.
      return new ActivityRecentArrangeCourseBinding((LinearLayout) rootView, editSearch, flContent,
          ivClearText, llHead, tvSearch, viewPagerEmptyLayout, wxViewPager);
    }
    // getResourceName maps the integer to its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
