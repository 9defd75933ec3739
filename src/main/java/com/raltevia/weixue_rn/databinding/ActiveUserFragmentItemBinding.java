/*
 * Holds the five views of one active_user_fragment_item row under a LinearLayout root:
 * contactItemImage, the contactItemImagePinYin text, the mobile and name texts, and a check box.
 * inflate builds the tree and hands it to bind, which resolves each view by ID and throws if any
 * is absent. So a returned binding has every field set.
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
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class ActiveUserFragmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxUserHeadView contactItemImage;

  @NonNull
  public final TextView contactItemImagePinYin;

  @NonNull
  public final WxTextView contactItemMobile;

  @NonNull
  public final WxTextView contactItemName;

  @NonNull
  public final WxCheckBox contactItemWxcheckbox;

  private ActiveUserFragmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxUserHeadView contactItemImage, @NonNull TextView contactItemImagePinYin,
      @NonNull WxTextView contactItemMobile, @NonNull WxTextView contactItemName,
      @NonNull WxCheckBox contactItemWxcheckbox) {
    this.rootView = rootView;
    this.contactItemImage = contactItemImage;
    this.contactItemImagePinYin = contactItemImagePinYin;
    this.contactItemMobile = contactItemMobile;
    this.contactItemName = contactItemName;
    this.contactItemWxcheckbox = contactItemWxcheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveUserFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveUserFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView below throws.
    View root = inflater.inflate(R.layout.active_user_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveUserFragmentItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view, leaving id on that view. For
    // example, a row lacking contact_item_mobile is reported after the image and pin yin lookups
    // succeed.
    missingId: {
      id = R.id.contact_item_image;
      WxUserHeadView contactItemImage = rootView.findViewById(id);
      if (contactItemImage == null) {
        break missingId;
      }

      id = R.id.contact_item_image_pin_yin;
      TextView contactItemImagePinYin = rootView.findViewById(id);
      if (contactItemImagePinYin == null) {
        break missingId;
      }

      id = R.id.contact_item_mobile;
      WxTextView contactItemMobile = rootView.findViewById(id);
      if (contactItemMobile == null) {
        break missingId;
      }

      id = R.id.contact_item_name;
      WxTextView contactItemName = rootView.findViewById(id);
      if (contactItemName == null) {
        break missingId;
      }

      id = R.id.contact_item_wxcheckbox;
      WxCheckBox contactItemWxcheckbox = rootView.findViewById(id);
      if (contactItemWxcheckbox == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root type throws
      // ClassCastException here.
      return new ActiveUserFragmentItemBinding((LinearLayout) rootView, contactItemImage,
          contactItemImagePinYin, contactItemMobile, contactItemName, contactItemWxcheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
