/*
 * Binds the list-item layout R.layout.report_eval_item, giving typed references to its
 * LinearLayout root and eleven views found by id. These are five text views, two progress bars, an
 * image, a user head view and two nested linear layouts. Callers inflate once and then read the
 * public final fields instead of searching the tree again. bind looks the views up one by one in
 * the order the constructor takes them and stops at the first id it cannot find, reporting that id
 * by resource name in a NullPointerException.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

/**
 * A per-layout-file ViewBinding class containing direct access to all member
 * {@link View} instances, eliminating the need to use
 * {@code findViewById}.
 */
public final class ReportEvalItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and fixed at construction, like every field here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final WxTextView reportEvalItemAllTip;

  @NonNull
  public final WxTextView reportEvalItemAllUserTv;

  @NonNull
  public final ProgressBar reportEvalItemAllUserWidth;

  @NonNull
  public final TextView reportEvalItemCompanyTv;

  @NonNull
  public final WxUserHeadView reportEvalItemHead;

  @NonNull
  public final WxTextView reportEvalItemName;

  @NonNull
  public final LinearLayout reportEvalItemOrgLayout;

  @NonNull
  public final LinearLayout reportEvalItemOrgLayout2;

  @NonNull
  public final WxTextView reportEvalItemOrgText;

  @NonNull
  public final ProgressBar reportEvalItemOrgWidth;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ReportEvalItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUser,
      @NonNull WxTextView reportEvalItemAllTip, @NonNull WxTextView reportEvalItemAllUserTv,
      @NonNull ProgressBar reportEvalItemAllUserWidth, @NonNull TextView reportEvalItemCompanyTv,
      @NonNull WxUserHeadView reportEvalItemHead, @NonNull WxTextView reportEvalItemName,
      @NonNull LinearLayout reportEvalItemOrgLayout,
      @NonNull LinearLayout reportEvalItemOrgLayout2, @NonNull WxTextView reportEvalItemOrgText,
      @NonNull ProgressBar reportEvalItemOrgWidth) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.reportEvalItemAllTip = reportEvalItemAllTip;
    this.reportEvalItemAllUserTv = reportEvalItemAllUserTv;
    this.reportEvalItemAllUserWidth = reportEvalItemAllUserWidth;
    this.reportEvalItemCompanyTv = reportEvalItemCompanyTv;
    this.reportEvalItemHead = reportEvalItemHead;
    this.reportEvalItemName = reportEvalItemName;
    this.reportEvalItemOrgLayout = reportEvalItemOrgLayout;
    this.reportEvalItemOrgLayout2 = reportEvalItemOrgLayout2;
    this.reportEvalItemOrgText = reportEvalItemOrgText;
    this.reportEvalItemOrgWidth = reportEvalItemOrgWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ReportEvalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true makes this method add the root to parent itself, and with a null parent that
   * addView call throws a NullPointerException.
   */
  @NonNull
  public static ReportEvalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_eval_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportEvalItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each check breaks out of the labeled block and skips the remaining lookups and the return.
    // Even when several views are absent, only one missing id is reported.
    missingId: {
      // Lookups run in constructor order. If ivUser is present but report_eval_item_all_tip is
      // absent, the second check breaks with id set to that second constant.
      id = R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.report_eval_item_all_tip;
      WxTextView reportEvalItemAllTip = rootView.findViewById(id);
      if (reportEvalItemAllTip == null) {
        break missingId;
      }

      id = R.id.report_eval_item_all_user_tv;
      WxTextView reportEvalItemAllUserTv = rootView.findViewById(id);
      if (reportEvalItemAllUserTv == null) {
        break missingId;
      }

      id = R.id.report_eval_item_all_user_width;
      ProgressBar reportEvalItemAllUserWidth = rootView.findViewById(id);
      if (reportEvalItemAllUserWidth == null) {
        break missingId;
      }

      id = R.id.report_eval_item_company_tv;
      TextView reportEvalItemCompanyTv = rootView.findViewById(id);
      if (reportEvalItemCompanyTv == null) {
        break missingId;
      }

      id = R.id.report_eval_item_head;
      WxUserHeadView reportEvalItemHead = rootView.findViewById(id);
      if (reportEvalItemHead == null) {
        break missingId;
      }

      id = R.id.report_eval_item_name;
      WxTextView reportEvalItemName = rootView.findViewById(id);
      if (reportEvalItemName == null) {
        break missingId;
      }

      id = R.id.report_eval_item_org_layout;
      LinearLayout reportEvalItemOrgLayout = rootView.findViewById(id);
      if (reportEvalItemOrgLayout == null) {
        break missingId;
      }

      id = R.id.report_eval_item_org_layout2;
      LinearLayout reportEvalItemOrgLayout2 = rootView.findViewById(id);
      if (reportEvalItemOrgLayout2 == null) {
        break missingId;
      }

      id = R.id.report_eval_item_org_text;
      WxTextView reportEvalItemOrgText = rootView.findViewById(id);
      if (reportEvalItemOrgText == null) {
        break missingId;
      }

      id = R.id.report_eval_item_org_width;
      ProgressBar reportEvalItemOrgWidth = rootView.findViewById(id);
      if (reportEvalItemOrgWidth == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups pass, so a root that is not a LinearLayout
      // fails with ClassCastException only on an otherwise complete layout.
      return new ReportEvalItemBinding((LinearLayout) rootView, ivUser, reportEvalItemAllTip,
          reportEvalItemAllUserTv, reportEvalItemAllUserWidth, reportEvalItemCompanyTv,
          reportEvalItemHead, reportEvalItemName, reportEvalItemOrgLayout, reportEvalItemOrgLayout2,
          reportEvalItemOrgText, reportEvalItemOrgWidth);
    }
    // getResourceName turns the int id into its full package:type/entry name, which is what the
    // message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
