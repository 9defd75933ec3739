/*
 * Provides a typed holder for the activity_search_improve layout, whose LinearLayout root contains
 * an EditText, two ImageViews, a LinearLayout and a TextView. inflate produces the view tree and
 * bind resolves the five ids against it, returning a holder only when all of them are present, so
 * code using the fields can rely on none being null.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ActivitySearchImproveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView tvSearch;

  private ActivitySearchImproveBinding(@NonNull LinearLayout rootView, @NonNull EditText editSearch,
      @NonNull ImageView ivClearText, @NonNull ImageView ivLeftBack,
      @NonNull LinearLayout llHead, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivClearText = ivClearText;
    this.ivLeftBack = ivLeftBack;
    this.llHead = llHead;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchImproveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for placing getRoot() into a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchImproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_improve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchImproveBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // ivLeftBack is looked up by a camel-case id unlike the snake-case others, so a rename in the
    // layout must keep R.id.ivLeftBack in step with this lookup.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      ImageView ivClearText = rootView.findViewById(id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.ivLeftBack;
      ImageView ivLeftBack = rootView.findViewById(id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Every local here has passed its null check, which is what makes the @NonNull field
      // annotations hold.
      return new ActivitySearchImproveBinding((LinearLayout) rootView, editSearch, ivClearText,
          ivLeftBack, llHead, tvSearch);
    }
    // For example, if ll_head is missing the error names ll_head, since edit_search, iv_clear_text
    // and ivLeftBack were found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
