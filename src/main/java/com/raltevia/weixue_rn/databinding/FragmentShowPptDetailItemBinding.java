/*
 * Binds the fragment_show_ppt_detail_item layout to a holder with five required children: a delete
 * ImageView, two WxImageView items, the RelativeLayout around the image item, and an uploader
 * WxTextView. Both inflate overloads funnel into bind. bind resolves each child by id in a fixed
 * order under the missingId label. It either returns a fully populated instance or throws, naming
 * the first id it could not find.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentShowPptDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final WxImageView imageItem;

  @NonNull
  public final RelativeLayout imageItemLayout;

  @NonNull
  public final WxImageView pptItem;

  @NonNull
  public final WxTextView uploader;

  private FragmentShowPptDetailItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull WxImageView imageItem, @NonNull RelativeLayout imageItemLayout,
      @NonNull WxImageView pptItem, @NonNull WxTextView uploader) {
    this.rootView = rootView;
    this.delete = delete;
    this.imageItem = imageItem;
    this.imageItemLayout = imageItemLayout;
    this.pptItem = pptItem;
    this.uploader = uploader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowPptDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowPptDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_show_ppt_detail_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowPptDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id most recently looked up, so after a break it names the view that was
    // missing. The lookup order decides which id is reported when several are absent. For example,
    // with both delete and uploader gone, the message names delete.
    missingId: {
      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image_item;
      WxImageView imageItem = rootView.findViewById(id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.image_item_layout;
      RelativeLayout imageItemLayout = rootView.findViewById(id);
      if (imageItemLayout == null) {
        break missingId;
      }

      id = R.id.ppt_item;
      WxImageView pptItem = rootView.findViewById(id);
      if (pptItem == null) {
        break missingId;
      }

      id = R.id.uploader;
      WxTextView uploader = rootView.findViewById(id);
      if (uploader == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type raises
      // ClassCastException here, after all five lookups succeed.
      return new FragmentShowPptDetailItemBinding((LinearLayout) rootView, delete, imageItem,
          imageItemLayout, pptItem, uploader);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
