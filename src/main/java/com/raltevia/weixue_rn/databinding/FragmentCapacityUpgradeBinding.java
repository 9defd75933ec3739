/*
 * Binds the fragment_capacity_upgrade layout, whose root is a FrameLayout, to fourteen typed view
 * fields. inflate turns the layout into a view tree and passes it to bind, which looks up the
 * fourteen ids one after another and builds the instance only if every one is found. The first
 * failed lookup ends the search and becomes an exception naming that id. Each field refers to a
 * view inside the tree that getRoot returns.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentCapacityUpgradeBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, so getRoot returns that type and bind casts the given view to
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WxTextView btn1;

  @NonNull
  public final WxTextView buyCapacity;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final WxTextView emptyText;

  @NonNull
  public final TextView expirationTime;

  @NonNull
  public final TextView onlineSpeechNumber;

  @NonNull
  public final WxTextView payAmount;

  @NonNull
  public final WxTextView secondEmptyText;

  @NonNull
  public final ImageView selectCapacity;

  @NonNull
  public final ImageView selectStaffNum;

  @NonNull
  public final WxTextView totalAmount;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvDetailInfo;

  @NonNull
  public final TextView tvStaffNum;

  /**
   * Private; the fourteen view arguments arrive in the same order bind finds them and are stored
   * without checks, since bind has already rejected nulls.
   */
  private FragmentCapacityUpgradeBinding(@NonNull FrameLayout rootView, @NonNull WxTextView btn1,
      @NonNull WxTextView buyCapacity, @NonNull LinearLayout emptyLayout,
      @NonNull WxTextView emptyText, @NonNull TextView expirationTime,
      @NonNull TextView onlineSpeechNumber, @NonNull WxTextView payAmount,
      @NonNull WxTextView secondEmptyText, @NonNull ImageView selectCapacity,
      @NonNull ImageView selectStaffNum, @NonNull WxTextView totalAmount, @NonNull TextView tvCapacity,
      @NonNull TextView tvDetailInfo, @NonNull TextView tvStaffNum) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.buyCapacity = buyCapacity;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.expirationTime = expirationTime;
    this.onlineSpeechNumber = onlineSpeechNumber;
    this.payAmount = payAmount;
    this.secondEmptyText = secondEmptyText;
    this.selectCapacity = selectCapacity;
    this.selectStaffNum = selectStaffNum;
    this.totalAmount = totalAmount;
    this.tvCapacity = tvCapacity;
    this.tvDetailInfo = tvDetailInfo;
    this.tvStaffNum = tvStaffNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCapacityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, leaving layout parameters to whoever adds the root
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCapacityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attaching, when requested, happens through
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_capacity_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCapacityUpgradeBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // Lookups start at btn_1 and follow field order, so with tv_capacity and btn_1 both absent
      // the message names btn_1.
      id = R.id.btn_1;
      WxTextView btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.buy_capacity;
      WxTextView buyCapacity = rootView.findViewById(id);
      if (buyCapacity == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so each view may sit at any depth
      // in the layout.
      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_text;
      WxTextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.expiration_time;
      TextView expirationTime = rootView.findViewById(id);
      if (expirationTime == null) {
        break missingId;
      }

      id = R.id.online_speech_number;
      TextView onlineSpeechNumber = rootView.findViewById(id);
      if (onlineSpeechNumber == null) {
        break missingId;
      }

      id = R.id.pay_amount;
      WxTextView payAmount = rootView.findViewById(id);
      if (payAmount == null) {
        break missingId;
      }

      id = R.id.second_empty_text;
      WxTextView secondEmptyText = rootView.findViewById(id);
      if (secondEmptyText == null) {
        break missingId;
      }

      id = R.id.select_capacity;
      ImageView selectCapacity = rootView.findViewById(id);
      if (selectCapacity == null) {
        break missingId;
      }

      id = R.id.select_staff_num;
      ImageView selectStaffNum = rootView.findViewById(id);
      if (selectStaffNum == null) {
        break missingId;
      }

      id = R.id.total_amount;
      WxTextView totalAmount = rootView.findViewById(id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.tv_capacity;
      TextView tvCapacity = rootView.findViewById(id);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tv_detail_info;
      TextView tvDetailInfo = rootView.findViewById(id);
      if (tvDetailInfo == null) {
        break missingId;
      }

      id = R.id.tv_staff_num;
      TextView tvStaffNum = rootView.findViewById(id);
      if (tvStaffNum == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned a view; a root that is not a FrameLayout
      // makes this cast throw ClassCastException.
      return new FragmentCapacityUpgradeBinding((FrameLayout) rootView, btn1, buyCapacity,
          emptyLayout, emptyText, expirationTime, onlineSpeechNumber, payAmount, secondEmptyText,
          selectCapacity, selectStaffNum, totalAmount, tvCapacity, tvDetailInfo, tvStaffNum);
    }
    // id still holds the value set just before the failed lookup, and its resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
