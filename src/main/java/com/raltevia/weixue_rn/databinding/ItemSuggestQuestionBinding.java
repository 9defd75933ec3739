/*
 * Binds the item_suggest_question layout, rooted at a LinearLayout, to an ImageView, a nested
 * LinearLayout and a TextView, held as public final fields. Either inflate overload hands the new
 * root to bind, which returns a complete binding or throws when a view is missing.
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

public final class ItemSuggestQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ckBox;

  @NonNull
  public final LinearLayout llCk;

  @NonNull
  public final TextView tv;

  private ItemSuggestQuestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ckBox,
      @NonNull LinearLayout llCk, @NonNull TextView tv) {
    this.rootView = rootView;
    this.ckBox = ckBox;
    this.llCk = llCk;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_suggest_question, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The root is added here before
      // bind checks its children, so if a view is missing the root still stays attached to parent
      // when the exception escapes.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestQuestionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ck_box;
      ImageView ckBox = rootView.findViewById(id);
      if (ckBox == null) {
        break missingId;
      }

      id = R.id.ll_ck;
      LinearLayout llCk = rootView.findViewById(id);
      if (llCk == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new ItemSuggestQuestionBinding((LinearLayout) rootView, ckBox, llCk, tv);
    }
    // getResourceName yields the full resource name in package:type/entry form, ending in id/ll_ck
    // when that view is absent, so the message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
