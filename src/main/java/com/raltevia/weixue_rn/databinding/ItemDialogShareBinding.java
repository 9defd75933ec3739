/*
 * Wraps the item_dialog_share layout so that its image view, its text view and its root row are
 * held in final fields. The inflate overloads produce the view tree and pass it to bind. bind
 * finds iv and then tv by id and throws a NullPointerException with the name of the first missing
 * id. The root itself serves as weChatLayout, so no lookup is made for that field.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ItemDialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final LinearLayout weChatLayout;

  private ItemDialogShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tv, @NonNull LinearLayout weChatLayout) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
    this.weChatLayout = weChatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_share, parent, false);
    // This is the only point where the root joins parent, since the inflate call above never
    // attaches; a null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // This lookup runs only if iv was found, so a layout missing both views reports iv and never
      // reaches tv.
      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // No null check is needed because rootView has already been used for both lookups; a root of
      // another type throws ClassCastException.
      LinearLayout weChatLayout = (LinearLayout) rootView;

      return new ItemDialogShareBinding((LinearLayout) rootView, iv, tv, weChatLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as "com.raltevia.weixue_rn:id/tv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
