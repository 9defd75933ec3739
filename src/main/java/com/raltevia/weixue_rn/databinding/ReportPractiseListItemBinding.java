/*
 * Binds the list-item layout R.layout.report_practise_list_item, exposing its LinearLayout root
 * and eight views. One of these is the root again as itemLlPractice. The other seven are found by
 * id: two images, four text views including a WxTextView grade, and a user head view. inflate
 * passes the inflated root to bind, which searches for the seven ids in order and then calls the
 * private constructor. The first id not found is reported by resource name in a thrown
 * NullPointerException.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
public final class ReportPractiseListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind casts the root and passes it for both parameters.
   */
  @NonNull
  public final LinearLayout itemLlPractice;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView reportPractiseListItemOrderIv;

  @NonNull
  public final TextView reportPractiseListItemOrderTv;

  @NonNull
  public final TextView reportPractiseListItemUserFinish;

  @NonNull
  public final WxTextView reportPractiseListItemUserGrade;

  @NonNull
  public final WxUserHeadView reportPractiseListItemUserImage;

  @NonNull
  public final TextView reportPractiseListItemUserName;

  private ReportPractiseListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLlPractice, @NonNull ImageView ivNext,
      @NonNull ImageView reportPractiseListItemOrderIv,
      @NonNull TextView reportPractiseListItemOrderTv,
      @NonNull TextView reportPractiseListItemUserFinish,
      @NonNull WxTextView reportPractiseListItemUserGrade,
      @NonNull WxUserHeadView reportPractiseListItemUserImage,
      @NonNull TextView reportPractiseListItemUserName) {
    this.rootView = rootView;
    this.itemLlPractice = itemLlPractice;
    this.ivNext = ivNext;
    this.reportPractiseListItemOrderIv = reportPractiseListItemOrderIv;
    this.reportPractiseListItemOrderTv = reportPractiseListItemOrderTv;
    this.reportPractiseListItemUserFinish = reportPractiseListItemUserFinish;
    this.reportPractiseListItemUserGrade = reportPractiseListItemUserGrade;
    this.reportPractiseListItemUserImage = reportPractiseListItemUserImage;
    this.reportPractiseListItemUserName = reportPractiseListItemUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportPractiseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false). There is no parent, so the root gets no
    // parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportPractiseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it below.
    View root = inflater.inflate(R.layout.report_practise_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportPractiseListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once instead of reaching the missing-id path.
      LinearLayout itemLlPractice = (LinearLayout) rootView;

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.report_practise_list_item_order_iv;
      ImageView reportPractiseListItemOrderIv = rootView.findViewById(id);
      if (reportPractiseListItemOrderIv == null) {
        break missingId;
      }

      id = R.id.report_practise_list_item_order_tv;
      TextView reportPractiseListItemOrderTv = rootView.findViewById(id);
      if (reportPractiseListItemOrderTv == null) {
        break missingId;
      }

      id = R.id.report_practise_list_item_user_finish;
      TextView reportPractiseListItemUserFinish = rootView.findViewById(id);
      if (reportPractiseListItemUserFinish == null) {
        break missingId;
      }

      id = R.id.report_practise_list_item_user_grade;
      WxTextView reportPractiseListItemUserGrade = rootView.findViewById(id);
      if (reportPractiseListItemUserGrade == null) {
        break missingId;
      }

      id = R.id.report_practise_list_item_user_image;
      WxUserHeadView reportPractiseListItemUserImage = rootView.findViewById(id);
      if (reportPractiseListItemUserImage == null) {
        break missingId;
      }

      // The constant keeps the capital N of report_practise_list_item_user_Name, and this lookup
      // must use it exactly as R declares it.
      id = R.id.report_practise_list_item_user_Name;
      TextView reportPractiseListItemUserName = rootView.findViewById(id);
      if (reportPractiseListItemUserName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, so every field of the returned binding is
      // non-null.
      return new ReportPractiseListItemBinding((LinearLayout) rootView, itemLlPractice, ivNext,
          reportPractiseListItemOrderIv, reportPractiseListItemOrderTv,
          reportPractiseListItemUserFinish, reportPractiseListItemUserGrade,
          reportPractiseListItemUserImage, reportPractiseListItemUserName);
    }
    // Example: if only report_practise_list_item_user_grade is missing, id still holds that
    // constant when the fifth check breaks, and the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
