/*
 * Binds the item_add_depart_head layout, a LinearLayout root holding two WxTextViews. The inflate
 * overloads inflate the layout and delegate to bind. bind resolves both ids and throws a
 * NullPointerException naming the first one missing. Once bound, callers use the two final text
 * fields directly.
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

public final class ItemAddDepartHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView textMoreiconMore;

  @NonNull
  public final WxTextView textMoreiconTv1;

  private ItemAddDepartHeadBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView textMoreiconMore, @NonNull WxTextView textMoreiconTv1) {
    this.rootView = rootView;
    this.textMoreiconMore = textMoreiconMore;
    this.textMoreiconTv1 = textMoreiconTv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDepartHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDepartHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but is not attached; the next step attaches
    // it only for a true attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_depart_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDepartHeadBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // text_moreicon_more is checked before text_moreicon_tv1, so if both are absent the message
    // names text_moreicon_more.
    missingId: {
      id = R.id.text_moreicon_more;
      WxTextView textMoreiconMore = rootView.findViewById(id);
      if (textMoreiconMore == null) {
        break missingId;
      }

      id = R.id.text_moreicon_tv1;
      WxTextView textMoreiconTv1 = rootView.findViewById(id);
      if (textMoreiconTv1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or ClassCastException is thrown after both lookups pass.
      return new ItemAddDepartHeadBinding((LinearLayout) rootView, textMoreiconMore, textMoreiconTv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
