/*
 * Holds a typed reference to each view in a list item layout whose root is a LinearLayout. The
 * root is exposed both through getRoot and as itemLayout, and the other fields are three TextViews
 * found by ID. The inflate methods call bind, which throws a NullPointerException naming the first
 * ID that is absent.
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

public final class FragmentLearningCardManagerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expire;

  /**
   * Same object as rootView: bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView remainCount;

  @NonNull
  public final TextView totalCount;

  private FragmentLearningCardManagerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expire, @NonNull LinearLayout itemLayout, @NonNull TextView remainCount,
      @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.expire = expire;
    this.itemLayout = itemLayout;
    this.remainCount = remainCount;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearningCardManagerListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningCardManagerListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately with addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_learning_card_manager_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearningCardManagerListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.expire;
      TextView expire = rootView.findViewById(id);
      if (expire == null) {
        break missingId;
      }

      // Cast from the root instead of found by ID, so this field has no null check. A root that is
      // not a LinearLayout throws ClassCastException after expire has been found.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.remain_count;
      TextView remainCount = rootView.findViewById(id);
      if (remainCount == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = rootView.findViewById(id);
      if (totalCount == null) {
        break missingId;
      }

      return new FragmentLearningCardManagerListItemBinding((LinearLayout) rootView, expire,
          itemLayout, remainCount, totalCount);
    }
    // id still holds the ID whose lookup failed, and its package:type/entry name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
