/*
 * Holds typed references to the text fields and inner layout of a list item that shows a nickname,
 * content, a description and a creation time. inflate creates the tree from the layout resource
 * and hands the root to bind. bind resolves five child views by ID and builds the instance,
 * throwing if any of them is absent. The root itself must be a LinearLayout for the cast in bind
 * to succeed.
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

public final class FragmentWaitingForGradingListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView nickname;

  private FragmentWaitingForGradingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView createdAt, @NonNull TextView description,
      @NonNull LinearLayout itemLayout, @NonNull TextView nickname) {
    this.rootView = rootView;
    this.content = content;
    this.createdAt = createdAt;
    this.description = description;
    this.itemLayout = itemLayout;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitingForGradingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached root without parent-derived layout params,
    // which the caller adds to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitingForGradingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_waiting_for_grading_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitingForGradingListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each records its ID first, so if both content and nickname
    // were missing, the error would name content only.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.created_at;
      TextView createdAt = rootView.findViewById(id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      return new FragmentWaitingForGradingListItemBinding((LinearLayout) rootView, content,
          createdAt, description, itemLayout, nickname);
    }
    // The thrown exception carries the resource entry name of the missing ID, so the mismatch
    // between layout and binding can be read from the message without looking up numbers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
