/*
 * Inflates the fragment_order_pay2 layout, or wraps an already inflated tree, and exposes its root
 * LinearLayout plus ten descendant views as final fields. Both inflate overloads end in bind,
 * which looks up every view by ID, casts each to its declared type and passes them all to the
 * private constructor, so an instance exists only when every lookup succeeded. A missing view ends
 * bind with a NullPointerException naming that view's resource, and a view of the wrong type ends
 * it with a ClassCastException.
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

public final class FragmentOrderPay2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cancelOrder;

  @NonNull
  public final WxCheckBox checkboxAlipay;

  @NonNull
  public final WxCheckBox checkboxWxpay;

  @NonNull
  public final WxCheckBox checkboxXxb;

  @NonNull
  public final WxCheckBoxLayout fragmentPayLayoutAliLayout;

  @NonNull
  public final LinearLayout fragmentPayLayoutAll;

  @NonNull
  public final WxButton fragmentPayLayoutButton;

  @NonNull
  public final TextView hintMessage;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tips;

  /**
   * Private, so bind is the only way to build an instance; the references are stored exactly as
   * given, with no further checks.
   */
  private FragmentOrderPay2Binding(@NonNull LinearLayout rootView, @NonNull View cancelOrder,
      @NonNull WxCheckBox checkboxAlipay, @NonNull WxCheckBox checkboxWxpay,
      @NonNull WxCheckBox checkboxXxb, @NonNull WxCheckBoxLayout fragmentPayLayoutAliLayout,
      @NonNull LinearLayout fragmentPayLayoutAll, @NonNull WxButton fragmentPayLayoutButton,
      @NonNull TextView hintMessage, @NonNull TextView price, @NonNull TextView tips) {
    this.rootView = rootView;
    this.cancelOrder = cancelOrder;
    this.checkboxAlipay = checkboxAlipay;
    this.checkboxWxpay = checkboxWxpay;
    this.checkboxXxb = checkboxXxb;
    this.fragmentPayLayoutAliLayout = fragmentPayLayoutAliLayout;
    this.fragmentPayLayoutAll = fragmentPayLayoutAll;
    this.fragmentPayLayoutButton = fragmentPayLayoutButton;
    this.hintMessage = hintMessage;
    this.price = price;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderPay2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there is no parent to build layout params from and the root is
    // left unattached for the caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderPay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams that suit the parent's type
    // without attaching the root; attaching, if asked for, happens just below.
    View root = inflater.inflate(R.layout.fragment_order_pay2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderPay2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block is left by break as soon as a lookup returns null, and because id is
    // assigned before each lookup it then still holds the ID that failed; for example, if
    // cancel_order is found but checkbox_alipay is not, id stays R.id.checkbox_alipay and the
    // remaining lookups never run.
    missingId: {
      id = R.id.cancel_order;
      View cancelOrder = rootView.findViewById(id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.checkbox_alipay;
      WxCheckBox checkboxAlipay = (WxCheckBox) rootView.findViewById(id);
      if (checkboxAlipay == null) {
        break missingId;
      }

      id = R.id.checkbox_wxpay;
      WxCheckBox checkboxWxpay = (WxCheckBox) rootView.findViewById(id);
      if (checkboxWxpay == null) {
        break missingId;
      }

      id = R.id.checkbox_xxb;
      WxCheckBox checkboxXxb = (WxCheckBox) rootView.findViewById(id);
      if (checkboxXxb == null) {
        break missingId;
      }

      id = R.id.fragment_pay_layout_ali_layout;
      WxCheckBoxLayout fragmentPayLayoutAliLayout = (WxCheckBoxLayout) rootView.findViewById(id);
      if (fragmentPayLayoutAliLayout == null) {
        break missingId;
      }

      id = R.id.fragment_pay_layout_all;
      LinearLayout fragmentPayLayoutAll = (LinearLayout) rootView.findViewById(id);
      if (fragmentPayLayoutAll == null) {
        break missingId;
      }

      id = R.id.fragment_pay_layout_button;
      WxButton fragmentPayLayoutButton = (WxButton) rootView.findViewById(id);
      if (fragmentPayLayoutButton == null) {
        break missingId;
      }

      id = R.id.hint_message;
      TextView hintMessage = (TextView) rootView.findViewById(id);
      if (hintMessage == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = (TextView) rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the tree passed to bind has a root that is not a
      // LinearLayout.
      return new FragmentOrderPay2Binding((LinearLayout) rootView, cancelOrder, checkboxAlipay,
          checkboxWxpay, checkboxXxb, fragmentPayLayoutAliLayout, fragmentPayLayoutAll,
          fragmentPayLayoutButton, hintMessage, price, tips);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the message; this
    // line runs only after a break, since the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
