/*
 * Binds the fragment_sharing_free_learning_list_item layout, a LinearLayout root with a thumbnail
 * image and original price, status, title and updated-at text views. Both inflate overloads end in
 * bind. bind looks the five children up in that order, stores them in final fields through the
 * private constructor, and throws naming the first id whose lookup returns null.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentSharingFreeLearningListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView originalPrice;

  @NonNull
  public final WxTextView status;

  @NonNull
  public final WxImageView thumb;

  @NonNull
  public final WxTextView title;

  @NonNull
  public final WxTextView updatedAt;

  private FragmentSharingFreeLearningListItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView originalPrice, @NonNull WxTextView status, @NonNull WxImageView thumb,
      @NonNull WxTextView title, @NonNull WxTextView updatedAt) {
    this.rootView = rootView;
    this.originalPrice = originalPrice;
    this.status = status;
    this.thumb = thumb;
    this.title = title;
    this.updatedAt = updatedAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharingFreeLearningListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharingFreeLearningListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; addView attaches the root afterwards, so
    // attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sharing_free_learning_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharingFreeLearningListItemBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so leaving the labeled block leaves it equal to the id that
    // failed.
    int id;
    missingId: {
      id = R.id.original_price;
      WxTextView originalPrice = rootView.findViewById(id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.status;
      WxTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.thumb;
      WxImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      WxTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // updated_at is the last lookup, so a missing updated_at view is reported only when the four
      // earlier views were all found.
      id = R.id.updated_at;
      WxTextView updatedAt = rootView.findViewById(id);
      if (updatedAt == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; a non-LinearLayout root throws
      // ClassCastException here.
      return new FragmentSharingFreeLearningListItemBinding((LinearLayout) rootView, originalPrice,
          status, thumb, title, updatedAt);
    }
    // getResourceName gives the id's package:type/name form for the message and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
