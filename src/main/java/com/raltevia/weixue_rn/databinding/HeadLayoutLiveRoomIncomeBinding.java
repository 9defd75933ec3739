/*
 * Binds the head_layout_live_room_income layout, a LinearLayout root with four WxTextViews and two
 * TextViews. The inflate methods build the tree and call bind. bind looks up all six children in a
 * fixed sequence and passes them to the private constructor. If any id is absent, it throws a
 * NullPointerException that names the first missing one.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class HeadLayoutLiveRoomIncomeBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout so getRoot returns the concrete root type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * availableAmount, cumulativeIncome, presentAmount and settledAmount are typed as WxTextView, so
   * bind's casts fail if the layout uses a plain TextView for any of these ids.
   */
  @NonNull
  public final WxTextView availableAmount;

  @NonNull
  public final WxTextView cumulativeIncome;

  @NonNull
  public final WxTextView presentAmount;

  @NonNull
  public final WxTextView settledAmount;

  /**
   * todayEarnings and tvWithdrawal are plain TextViews, so any TextView subclass under these ids
   * passes the cast.
   */
  @NonNull
  public final TextView todayEarnings;

  @NonNull
  public final TextView tvWithdrawal;

  private HeadLayoutLiveRoomIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView availableAmount, @NonNull WxTextView cumulativeIncome,
      @NonNull WxTextView presentAmount, @NonNull WxTextView settledAmount,
      @NonNull TextView todayEarnings, @NonNull TextView tvWithdrawal) {
    this.rootView = rootView;
    this.availableAmount = availableAmount;
    this.cumulativeIncome = cumulativeIncome;
    this.presentAmount = presentAmount;
    this.settledAmount = settledAmount;
    this.todayEarnings = todayEarnings;
    this.tvWithdrawal = tvWithdrawal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadLayoutLiveRoomIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadLayoutLiveRoomIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.head_layout_live_room_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadLayoutLiveRoomIncomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break carries the first absent id to the error
    // path. For example, if present_amount is missing, settled_amount, today_earnings and
    // tv_withdrawal are skipped and the message names present_amount.
    missingId: {
      id = R.id.available_amount;
      WxTextView availableAmount = (WxTextView) rootView.findViewById(id);
      if (availableAmount == null) {
        break missingId;
      }

      id = R.id.cumulative_income;
      WxTextView cumulativeIncome = (WxTextView) rootView.findViewById(id);
      if (cumulativeIncome == null) {
        break missingId;
      }

      id = R.id.present_amount;
      WxTextView presentAmount = (WxTextView) rootView.findViewById(id);
      if (presentAmount == null) {
        break missingId;
      }

      id = R.id.settled_amount;
      WxTextView settledAmount = (WxTextView) rootView.findViewById(id);
      if (settledAmount == null) {
        break missingId;
      }

      id = R.id.today_earnings;
      TextView todayEarnings = (TextView) rootView.findViewById(id);
      if (todayEarnings == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal;
      TextView tvWithdrawal = (TextView) rootView.findViewById(id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      // Reached only after all six views were found; the root cast throws if the view is not a
      // LinearLayout.
      return new HeadLayoutLiveRoomIncomeBinding((LinearLayout) rootView, availableAmount,
          cumulativeIncome, presentAmount, settledAmount, todayEarnings, tvWithdrawal);
    }
    // Resolves the failing int id to its resource name so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
