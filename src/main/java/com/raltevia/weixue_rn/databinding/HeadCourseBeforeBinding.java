/*
 * Gives typed access to the views of the head_course_before layout: a search field with its clear
 * icon, two header rows, three text labels and a WxNoScrollViewPager. Both inflate methods end in
 * bind, and callers holding an existing view can also call bind directly. bind resolves every
 * child once, in a fixed order, and the constructor only stores what it found. The root view must
 * be a LinearLayout, and every listed id must exist in its tree, or bind throws.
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
import com.raltevia.weixue_rn.wxui.viewpager.WxNoScrollViewPager;

public final class HeadCourseBeforeBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout so getRoot can return the exact layout type rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final LinearLayout llHeadStatus;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WxNoScrollViewPager wxViewPager;

  private HeadCourseBeforeBinding(@NonNull LinearLayout rootView, @NonNull EditText editSearch,
      @NonNull ImageView ivClearText, @NonNull LinearLayout llHeadStatus,
      @NonNull LinearLayout llSearch, @NonNull TextView tvLabel, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull WxNoScrollViewPager wxViewPager) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivClearText = ivClearText;
    this.llHeadStatus = llHeadStatus;
    this.llSearch = llSearch;
    this.tvLabel = tvLabel;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.wxViewPager = wxViewPager;
  }

  /**
   * Returns the view passed to bind, which is the top of the inflated tree; callers attach or set
   * this view as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadCourseBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadCourseBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent while the attach step is left to the check below. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.head_course_before, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadCourseBeforeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id on the first absent
    // view. For example, if edit_search is found but iv_clear_text is not, the message names
    // iv_clear_text and the remaining ids are never looked up.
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

      id = R.id.ll_head_status;
      LinearLayout llHeadStatus = (LinearLayout) rootView.findViewById(id);
      if (llHeadStatus == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView) rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wx_view_pager;
      WxNoScrollViewPager wxViewPager = (WxNoScrollViewPager) rootView.findViewById(id);
      if (wxViewPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // given view is not a LinearLayout.
      return new HeadCourseBeforeBinding((LinearLayout) rootView, editSearch, ivClearText,
          llHeadStatus, llSearch, tvLabel, tvSubTitle, tvTitle, wxViewPager);
    }
    // Turns the numeric id into its full resource name so the exception says which layout child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
