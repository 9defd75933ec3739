/*
 * Wraps the item_join_free_place_foot layout, a LinearLayout root with one ImageView and three
 * WxTextView children, and exposes them as final fields. The inflate overloads build the view tree
 * and hand it to bind, which can also take a root inflated elsewhere. bind resolves every child by
 * id before the private constructor runs.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemJoinFreePlaceFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final WxTextView tvPlace;

  @NonNull
  public final WxTextView tvScan;

  @NonNull
  public final WxTextView tvTime;

  private ItemJoinFreePlaceFootBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull WxTextView tvPlace, @NonNull WxTextView tvScan, @NonNull WxTextView tvTime) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.tvPlace = tvPlace;
    this.tvScan = tvScan;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJoinFreePlaceFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJoinFreePlaceFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent, and the root is added by hand
    // afterwards. So attachToParent set to true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_join_free_place_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoinFreePlaceFootBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out to the throw below. id keeps the last id tried, so the message
    // names the first missing view in check order.
    missingId: {
      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_place;
      WxTextView tvPlace = rootView.findViewById(id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      WxTextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_time;
      WxTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemJoinFreePlaceFootBinding((LinearLayout) rootView, ivQrCode, tvPlace, tvScan,
          tvTime);
    }
    // If tv_scan is the first view not found, id still holds R.id.tv_scan here and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
