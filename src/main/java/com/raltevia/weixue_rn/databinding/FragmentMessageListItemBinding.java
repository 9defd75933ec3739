/*
 * Holds references to the three text views of the fragment_message_list_item layout under a
 * LinearLayout root. An inflate overload builds the tree and passes its root to bind. bind finds
 * each text view by id, throws on the first one absent, and otherwise hands them to the private
 * constructor, so every field of an instance is non-null and fixed.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentMessageListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView messageArea;

  @NonNull
  public final WxTextView messageTimer;

  @NonNull
  public final WxTextView messageTitle;

  private FragmentMessageListItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView messageArea, @NonNull WxTextView messageTimer,
      @NonNull WxTextView messageTitle) {
    this.rootView = rootView;
    this.messageArea = messageArea;
    this.messageTimer = messageTimer;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the item's own root, which bind
    // then searches and casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_message_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout missing both message_area and message_title reports
      // message_area.
      id = R.id.message_area;
      WxTextView messageArea = rootView.findViewById(id);
      if (messageArea == null) {
        break missingId;
      }

      id = R.id.message_timer;
      WxTextView messageTimer = rootView.findViewById(id);
      if (messageTimer == null) {
        break missingId;
      }

      id = R.id.message_title;
      WxTextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // pass.
      return new FragmentMessageListItemBinding((LinearLayout) rootView, messageArea,
          messageTimer, messageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
