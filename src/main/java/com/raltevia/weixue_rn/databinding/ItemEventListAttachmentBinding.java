/*
 * Binds the item_event_list_attachment layout's icon and title views to final fields. The inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind looks up
 * the icon first and then the title, and it only constructs the binding once both are found.
 * Otherwise it throws a NullPointerException that carries the first missing id's resource name.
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

public final class ItemEventListAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAttachmentIcon;

  /**
   * Typed as WxTextView, so the view found under wtv_attachment_title must be of that type or
   * bind's cast fails.
   */
  @NonNull
  public final WxTextView wtvAttachmentTitle;

  private ItemEventListAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAttachmentIcon, @NonNull WxTextView wtvAttachmentTitle) {
    this.rootView = rootView;
    this.ivAttachmentIcon = ivAttachmentIcon;
    this.wtvAttachmentTitle = wtvAttachmentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventListAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the returned root without a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventListAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps the returned view as the item root, which is what bind
    // expects; with attachToParent true, the separate addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_event_list_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventListAttachmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_attachment_icon;
      // If iv_attachment_icon is missing, the title is never looked up and the exception names the
      // icon's id.
      ImageView ivAttachmentIcon = (ImageView) rootView.findViewById(id);
      if (ivAttachmentIcon == null) {
        break missingId;
      }

      id = R.id.wtv_attachment_title;
      WxTextView wtvAttachmentTitle = (WxTextView) rootView.findViewById(id);
      if (wtvAttachmentTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after both lookups, so a root of the
      // wrong type fails here with ClassCastException.
      return new ItemEventListAttachmentBinding((LinearLayout) rootView, ivAttachmentIcon,
          wtvAttachmentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
