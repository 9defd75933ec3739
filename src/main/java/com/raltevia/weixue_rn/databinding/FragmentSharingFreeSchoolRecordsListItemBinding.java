/*
 * Binds the fragment_sharing_free_school_records_list_item layout, a LinearLayout root holding
 * created-at, original price and title text views and a thumbnail image. The inflate overloads
 * create the view tree and pass it to bind. bind finds the four children in order, builds the
 * binding if all exist, and otherwise throws with the first missing view's resource name.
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

public final class FragmentSharingFreeSchoolRecordsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView createdAt;

  @NonNull
  public final WxTextView originalPrice;

  @NonNull
  public final WxImageView thumb;

  @NonNull
  public final WxTextView title;

  private FragmentSharingFreeSchoolRecordsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView createdAt, @NonNull WxTextView originalPrice, @NonNull WxImageView thumb,
      @NonNull WxTextView title) {
    this.rootView = rootView;
    this.createdAt = createdAt;
    this.originalPrice = originalPrice;
    this.thumb = thumb;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharingFreeSchoolRecordsListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharingFreeSchoolRecordsListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes layout parameters; attachment
    // happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_sharing_free_school_records_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharingFreeSchoolRecordsListItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that a break leaves it pointing at the view that was
    // not found.
    int id;
    missingId: {
      // Lookups start with created_at, so if several views are absent, created_at is the one
      // reported.
      id = R.id.created_at;
      WxTextView createdAt = rootView.findViewById(id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.original_price;
      WxTextView originalPrice = rootView.findViewById(id);
      if (originalPrice == null) {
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

      // All four views were found; the cast requires the inflated root to be a LinearLayout.
      return new FragmentSharingFreeSchoolRecordsListItemBinding((LinearLayout) rootView,
          createdAt, originalPrice, thumb, title);
    }
    // For example, if created_at and original_price were found but thumb was not, id is R.id.thumb
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
