/*
 * Binds the views of the fragment_account_and_security layout to final fields, with a FrameLayout
 * as the root. Either inflate overload inflates the layout and passes its root to bind. bind looks
 * up every required id in a fixed order, stops at the first absent one and throws; otherwise it
 * builds one instance holding all sixteen views. Instances are created only by bind and never
 * change afterwards.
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
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * Every public field is non-null in any instance, because bind throws before construction when a
 * view is missing.
 */
public final class FragmentAccountAndSecurityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout changePassword;

  @NonNull
  public final LinearLayout changePhone;

  @NonNull
  public final WxButton exit;

  @NonNull
  public final WxTextView phoneNum;

  @NonNull
  public final LinearLayout qqClick;

  @NonNull
  public final ImageView qqIcon;

  @NonNull
  public final WxTextView qqStatue;

  @NonNull
  public final LinearLayout sinaClick;

  @NonNull
  public final ImageView sinaIcon;

  @NonNull
  public final WxTextView sinaStatue;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final LinearLayout weChatClick;

  @NonNull
  public final ImageView weChatIcon;

  @NonNull
  public final WxTextView weChatStatue;

  /**
   * Private so that instances come only from bind; references are stored as given, without checks.
   */
  private FragmentAccountAndSecurityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout changePassword, @NonNull LinearLayout changePhone,
      @NonNull WxButton exit, @NonNull WxTextView phoneNum, @NonNull LinearLayout qqClick,
      @NonNull ImageView qqIcon, @NonNull WxTextView qqStatue, @NonNull LinearLayout sinaClick,
      @NonNull ImageView sinaIcon, @NonNull WxTextView sinaStatue, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull LinearLayout weChatClick,
      @NonNull ImageView weChatIcon, @NonNull WxTextView weChatStatue) {
    this.rootView = rootView;
    this.changePassword = changePassword;
    this.changePhone = changePhone;
    this.exit = exit;
    this.phoneNum = phoneNum;
    this.qqClick = qqClick;
    this.qqIcon = qqIcon;
    this.qqStatue = qqStatue;
    this.sinaClick = sinaClick;
    this.sinaIcon = sinaIcon;
    this.sinaStatue = sinaStatue;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.weChatClick = weChatClick;
    this.weChatIcon = weChatIcon;
    this.weChatStatue = weChatStatue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container and is attached nowhere.
   */
  @NonNull
  public static FragmentAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so it returns the layout's own
    // root instead of parent, while a non-null parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_account_and_security, parent, false);
    // Attachment is done here instead; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants; the cast to FrameLayout at the end throws
   * ClassCastException for a root of another type.
   */
  @NonNull
  public static FragmentAccountAndSecurityBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    // Example: if change_password exists but change_phone does not, id still holds
    // R.id.change_phone when the block is left, and the fourteen later ids are never looked up, so
    // only one missing view is reported per call.
    missingId: {
      id = R.id.change_password;
      LinearLayout changePassword = rootView.findViewById(id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.change_phone;
      LinearLayout changePhone = rootView.findViewById(id);
      if (changePhone == null) {
        break missingId;
      }

      id = R.id.exit;
      WxButton exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.phone_num;
      WxTextView phoneNum = rootView.findViewById(id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.qq_click;
      LinearLayout qqClick = rootView.findViewById(id);
      if (qqClick == null) {
        break missingId;
      }

      id = R.id.qq_icon;
      ImageView qqIcon = rootView.findViewById(id);
      if (qqIcon == null) {
        break missingId;
      }

      id = R.id.qq_statue;
      WxTextView qqStatue = rootView.findViewById(id);
      if (qqStatue == null) {
        break missingId;
      }

      id = R.id.sina_click;
      LinearLayout sinaClick = rootView.findViewById(id);
      if (sinaClick == null) {
        break missingId;
      }

      id = R.id.sina_icon;
      ImageView sinaIcon = rootView.findViewById(id);
      if (sinaIcon == null) {
        break missingId;
      }

      id = R.id.sina_statue;
      WxTextView sinaStatue = rootView.findViewById(id);
      if (sinaStatue == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.we_chat_click;
      LinearLayout weChatClick = rootView.findViewById(id);
      if (weChatClick == null) {
        break missingId;
      }

      id = R.id.we_chat_icon;
      ImageView weChatIcon = rootView.findViewById(id);
      if (weChatIcon == null) {
        break missingId;
      }

      id = R.id.we_chat_statue;
      WxTextView weChatStatue = rootView.findViewById(id);
      if (weChatStatue == null) {
        break missingId;
      }

      return new FragmentAccountAndSecurityBinding((FrameLayout) rootView, changePassword,
          changePhone, exit, phoneNum, qqClick, qqIcon, qqStatue, sinaClick, sinaIcon, sinaStatue,
          tv1, tv2, tv3, weChatClick, weChatIcon, weChatStatue);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than a number; the variable may share the label's name because Java keeps
    // labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
