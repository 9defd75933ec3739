/*
 * Holds references to a LinearLayout row with one ImageView and four TextViews whose IDs are
 * numbered columns. inflate builds the row and passes its root to bind. bind finds the five
 * children in a fixed order and throws a NullPointerException naming the first missing ID;
 * otherwise every field is set.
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

public final class ItemRankListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivColumn1;

  @NonNull
  public final TextView tvColumn1;

  @NonNull
  public final TextView tvColumn2;

  @NonNull
  public final TextView tvColumn3;

  @NonNull
  public final TextView tvColumn4;

  private ItemRankListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivColumn1,
      @NonNull TextView tvColumn1, @NonNull TextView tvColumn2, @NonNull TextView tvColumn3,
      @NonNull TextView tvColumn4) {
    this.rootView = rootView;
    this.ivColumn1 = ivColumn1;
    this.tvColumn1 = tvColumn1;
    this.tvColumn2 = tvColumn2;
    this.tvColumn3 = tvColumn3;
    this.tvColumn4 = tvColumn4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_rank_list_layout, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankListLayoutBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The image column is checked before text columns 1 to 4. If iv_column_1 and tv_column_3
      // were both absent, the message would name iv_column_1 only.
      id = R.id.iv_column_1;
      ImageView ivColumn1 = rootView.findViewById(id);
      if (ivColumn1 == null) {
        break missingId;
      }

      id = R.id.tv_column_1;
      TextView tvColumn1 = rootView.findViewById(id);
      if (tvColumn1 == null) {
        break missingId;
      }

      id = R.id.tv_column_2;
      TextView tvColumn2 = rootView.findViewById(id);
      if (tvColumn2 == null) {
        break missingId;
      }

      id = R.id.tv_column_3;
      TextView tvColumn3 = rootView.findViewById(id);
      if (tvColumn3 == null) {
        break missingId;
      }

      id = R.id.tv_column_4;
      TextView tvColumn4 = rootView.findViewById(id);
      if (tvColumn4 == null) {
        break missingId;
      }

      // All five lookups succeeded; the root must also be a LinearLayout for this cast.
      return new ItemRankListLayoutBinding((LinearLayout) rootView, ivColumn1, tvColumn1, tvColumn2,
          tvColumn3, tvColumn4);
    }
    // id still holds the ID that failed, so the message points at the one missing column view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
