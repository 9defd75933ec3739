/*
 * Binds the fragment_pay_layout layout to typed fields: three WxCheckBox options, a
 * WxCheckBoxLayout, a WxButton, a price WxTextView, two TextViews, a LinearLayout and one plain
 * View, all under a LinearLayout root. Every inflate path ends in bind. bind resolves all ten ids
 * in a fixed order and returns a binding only when every view is found, so the fields are never
 * null. If any view is absent, it throws and names the first missing id.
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
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxCheckBoxLayout;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentPayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so this id may belong to any view class; callers get only View methods
   * without a cast.
   */
  @NonNull
  public final View cancelOrder;

  /**
   * The three check boxes are looked up independently and nothing here links them. Keeping them
   * mutually exclusive, if needed, is up to the code that uses this binding.
   */
  @NonNull
  public final WxCheckBox checkboxAlipay;

  @NonNull
  public final WxCheckBox checkboxWxpay;

  @NonNull
  public final WxCheckBox checkboxXxb;

  /**
   * A custom container type from the app's wxui package. findViewById casts to it implicitly, so
   * the view with this id must be a WxCheckBoxLayout or the lookup throws ClassCastException.
   */
  @NonNull
  public final WxCheckBoxLayout fragmentPayLayoutAliLayout;

  @NonNull
  public final LinearLayout fragmentPayLayoutAll;

  @NonNull
  public final WxButton fragmentPayLayoutButton;

  @NonNull
  public final TextView hintMessage;

  @NonNull
  public final WxTextView priceTv;

  @NonNull
  public final TextView tips;

  private FragmentPayLayoutBinding(@NonNull LinearLayout rootView, @NonNull View cancelOrder,
      @NonNull WxCheckBox checkboxAlipay, @NonNull WxCheckBox checkboxWxpay,
      @NonNull WxCheckBox checkboxXxb, @NonNull WxCheckBoxLayout fragmentPayLayoutAliLayout,
      @NonNull LinearLayout fragmentPayLayoutAll, @NonNull WxButton fragmentPayLayoutButton,
      @NonNull TextView hintMessage, @NonNull WxTextView priceTv, @NonNull TextView tips) {
    this.rootView = rootView;
    this.cancelOrder = cancelOrder;
    this.checkboxAlipay = checkboxAlipay;
    this.checkboxWxpay = checkboxWxpay;
    this.checkboxXxb = checkboxXxb;
    this.fragmentPayLayoutAliLayout = fragmentPayLayoutAliLayout;
    this.fragmentPayLayoutAll = fragmentPayLayoutAll;
    this.fragmentPayLayoutButton = fragmentPayLayoutButton;
    this.hintMessage = hintMessage;
    this.priceTv = priceTv;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. The later addView attaches the view and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ten lookups run from cancel_order to tips. If both hint_message and tips are absent, the
    // exception names hint_message, because it comes first.
    missingId: {
      id = R.id.cancel_order;
      // A plain View lookup matches any view type, so this step can fail only when the id is
      // absent.
      View cancelOrder = rootView.findViewById(id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.checkbox_alipay;
      WxCheckBox checkboxAlipay = rootView.findViewById(id);
      if (checkboxAlipay == null) {
        break missingId;
      }

      id = R.id.checkbox_wxpay;
      WxCheckBox checkboxWxpay = rootView.findViewById(id);
      if (checkboxWxpay == null) {
        break missingId;
      }

      id = R.id.checkbox_xxb;
      WxCheckBox checkboxXxb = rootView.findViewById(id);
      if (checkboxXxb == null) {
        break missingId;
      }

      id = R.id.fragment_pay_layout_ali_layout;
      WxCheckBoxLayout fragmentPayLayoutAliLayout = rootView.findViewById(id);
      if (fragmentPayLayoutAliLayout == null) {
        break missingId;
      }

      id = R.id.fragment_pay_layout_all;
      LinearLayout fragmentPayLayoutAll = rootView.findViewById(id);
      if (fragmentPayLayoutAll == null) {
        break missingId;
      }

      id = R.id.fragment_pay_layout_button;
      WxButton fragmentPayLayoutButton = rootView.findViewById(id);
      if (fragmentPayLayoutButton == null) {
        break missingId;
      }

      id = R.id.hint_message;
      TextView hintMessage = rootView.findViewById(id);
      if (hintMessage == null) {
        break missingId;
      }

      id = R.id.price_tv;
      WxTextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // The root is cast last, so a non-LinearLayout root throws ClassCastException only after all
      // ten children resolved.
      return new FragmentPayLayoutBinding((LinearLayout) rootView, cancelOrder, checkboxAlipay,
          checkboxWxpay, checkboxXxb, fragmentPayLayoutAliLayout, fragmentPayLayoutAll,
          fragmentPayLayoutButton, hintMessage, priceTv, tips);
    }
    // The int id is converted to its package:id/name form, so the message names the view instead
    // of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
