/*
 * Binds the list-item layout R.layout.report_improve_item, exposing its LinearLayout root and six
 * views found by id. These are two WxTextView counts, a WxUserHeadView, a name TextView and an
 * order image and text pair. inflate hands the inflated root to bind, which searches for the six
 * ids in a fixed order and, once all are found, casts the root and calls the private constructor.
 * If any id is absent, bind throws a NullPointerException naming the first absent one.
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
public final class ReportImproveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView reportImproveItemCount;

  @NonNull
  public final WxUserHeadView reportImproveItemIv;

  @NonNull
  public final TextView reportImproveItemName;

  @NonNull
  public final WxTextView reportImproveItemUnCount;

  /**
   * Its id, report_practise_list_item_order_iv, is the same one ReportPractiseListItemBinding
   * looks up. Each binding searches only its own root, so neither returns the other's views.
   */
  @NonNull
  public final ImageView reportPractiseListItemOrderIv;

  @NonNull
  public final TextView reportPractiseListItemOrderTv;

  private ReportImproveItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView reportImproveItemCount, @NonNull WxUserHeadView reportImproveItemIv,
      @NonNull TextView reportImproveItemName, @NonNull WxTextView reportImproveItemUnCount,
      @NonNull ImageView reportPractiseListItemOrderIv,
      @NonNull TextView reportPractiseListItemOrderTv) {
    this.rootView = rootView;
    this.reportImproveItemCount = reportImproveItemCount;
    this.reportImproveItemIv = reportImproveItemIv;
    this.reportImproveItemName = reportImproveItemName;
    this.reportImproveItemUnCount = reportImproveItemUnCount;
    this.reportPractiseListItemOrderIv = reportPractiseListItemOrderIv;
    this.reportPractiseListItemOrderTv = reportPractiseListItemOrderTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportImproveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportImproveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that parent, while
    // attachment is left to the addView call below.
    View root = inflater.inflate(R.layout.report_improve_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportImproveItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: with count, iv and name found but report_improve_item_un_count absent, the fourth
    // check breaks out and the last two lookups never run. The message then names the un_count id.
    missingId: {
      id = R.id.report_improve_item_count;
      WxTextView reportImproveItemCount = rootView.findViewById(id);
      if (reportImproveItemCount == null) {
        break missingId;
      }

      id = R.id.report_improve_item_iv;
      WxUserHeadView reportImproveItemIv = rootView.findViewById(id);
      if (reportImproveItemIv == null) {
        break missingId;
      }

      id = R.id.report_improve_item_name;
      TextView reportImproveItemName = rootView.findViewById(id);
      if (reportImproveItemName == null) {
        break missingId;
      }

      id = R.id.report_improve_item_un_count;
      WxTextView reportImproveItemUnCount = rootView.findViewById(id);
      if (reportImproveItemUnCount == null) {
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

      // rootView must be a LinearLayout, or this cast throws ClassCastException even after every
      // lookup has succeeded.
      return new ReportImproveItemBinding((LinearLayout) rootView, reportImproveItemCount,
          reportImproveItemIv, reportImproveItemName, reportImproveItemUnCount,
          reportPractiseListItemOrderIv, reportPractiseListItemOrderTv);
    }
    // Getting here means the labeled block was left by a break, so id holds the one lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
