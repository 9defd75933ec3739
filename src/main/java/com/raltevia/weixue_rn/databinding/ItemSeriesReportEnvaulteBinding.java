/*
 * Binds eleven views of the item_series_report_envaulte layout under a LinearLayout root. They are
 * a user image, a user head view, name and company text, a tip, two LinearLayout containers, and
 * two pairs of a WxTextView with a ProgressBar under the report_eval_item_all_user and
 * report_eval_item_org name stems. Views are reached only through bind, which every inflate path
 * calls. It looks each id up in the fixed order of the field list and stops at the first one
 * absent, so the object exists only when all eleven are present.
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

public final class ItemSeriesReportEnvaulteBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; its static type LinearLayout comes from the cast in
   * bind, so getRoot needs no further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llMyEval;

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
  public final WxTextView reportEvalItemOrgText;

  @NonNull
  public final ProgressBar reportEvalItemOrgWidth;

  /**
   * Private, so a binding can only come from bind, which has already checked every argument for
   * null; the constructor itself checks nothing and just stores the views.
   */
  private ItemSeriesReportEnvaulteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUser, @NonNull LinearLayout llMyEval,
      @NonNull WxTextView reportEvalItemAllTip, @NonNull WxTextView reportEvalItemAllUserTv,
      @NonNull ProgressBar reportEvalItemAllUserWidth, @NonNull TextView reportEvalItemCompanyTv,
      @NonNull WxUserHeadView reportEvalItemHead, @NonNull WxTextView reportEvalItemName,
      @NonNull LinearLayout reportEvalItemOrgLayout, @NonNull WxTextView reportEvalItemOrgText,
      @NonNull ProgressBar reportEvalItemOrgWidth) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.llMyEval = llMyEval;
    this.reportEvalItemAllTip = reportEvalItemAllTip;
    this.reportEvalItemAllUserTv = reportEvalItemAllUserTv;
    this.reportEvalItemAllUserWidth = reportEvalItemAllUserWidth;
    this.reportEvalItemCompanyTv = reportEvalItemCompanyTv;
    this.reportEvalItemHead = reportEvalItemHead;
    this.reportEvalItemName = reportEvalItemName;
    this.reportEvalItemOrgLayout = reportEvalItemOrgLayout;
    this.reportEvalItemOrgText = reportEvalItemOrgText;
    this.reportEvalItemOrgWidth = reportEvalItemOrgWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesReportEnvaulteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent; the inflated root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesReportEnvaulteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size root for that parent while
    // still returning root itself; addView then attaches it only on request, and needs a non-null
    // parent when it does.
    View root = inflater.inflate(R.layout.item_series_report_envaulte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesReportEnvaulteBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for a chain of early returns: each lookup stores its id before
    // searching, and a null result breaks out with that id still set. The block returns only when
    // every lookup passes, so the code after it runs only on failure.
    missingId: {
      id = R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_my_eval;
      LinearLayout llMyEval = rootView.findViewById(id);
      if (llMyEval == null) {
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

      // findViewById is generic here, so a view of another type under this id fails with
      // ClassCastException rather than returning null.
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

      // Argument order must match the constructor's parameter order; all eleven views are non-null
      // at this point.
      return new ItemSeriesReportEnvaulteBinding((LinearLayout) rootView, ivUser, llMyEval,
          reportEvalItemAllTip, reportEvalItemAllUserTv, reportEvalItemAllUserWidth,
          reportEvalItemCompanyTv, reportEvalItemHead, reportEvalItemName, reportEvalItemOrgLayout,
          reportEvalItemOrgText, reportEvalItemOrgWidth);
    }
    // Example: if the first ten lookups pass and report_eval_item_org_width is absent, id is
    // R.id.report_eval_item_org_width and the message ends with id/report_eval_item_org_width.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
