/*
 * Binds the fragment_notice_detail_attachment_item layout to an ImageView and a WxTextView under a
 * LinearLayout root. Callers either inflate a new tree or bind an existing one. bind looks up both
 * ids and throws a NullPointerException naming the first missing one, so a returned object always
 * holds both views.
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

public final class FragmentNoticeDetailAttachmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attachmentIcon;

  /**
   * Must be a WxTextView or a subclass under attachment_title; any other view class there throws
   * ClassCastException in bind.
   */
  @NonNull
  public final WxTextView attachmentTitle;

  private FragmentNoticeDetailAttachmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView attachmentIcon, @NonNull WxTextView attachmentTitle) {
    this.rootView = rootView;
    this.attachmentIcon = attachmentIcon;
    this.attachmentTitle = attachmentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeDetailAttachmentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached and without
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeDetailAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives this layout's root. The manual addView
    // that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_notice_detail_attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeDetailAttachmentItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // attachment_icon is checked before attachment_title, so when both are missing the message
      // names attachment_icon.
      id = R.id.attachment_icon;
      ImageView attachmentIcon = rootView.findViewById(id);
      if (attachmentIcon == null) {
        break missingId;
      }

      id = R.id.attachment_title;
      WxTextView attachmentTitle = rootView.findViewById(id);
      if (attachmentTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups have succeeded.
      return new FragmentNoticeDetailAttachmentItemBinding((LinearLayout) rootView, attachmentIcon,
          attachmentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
