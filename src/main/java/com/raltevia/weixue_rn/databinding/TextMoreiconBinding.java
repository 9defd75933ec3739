/*
 * Holds typed references to the text_moreicon layout's two WxTextViews under a LinearLayout root.
 * The inflate overloads build the view tree, optionally add it to a parent, and always finish in
 * bind. bind resolves text_moreicon_more and then text_moreicon_tv1, and throws with the first
 * missing id's resource name.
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

public final class TextMoreiconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView textMoreiconMore;

  @NonNull
  public final WxTextView textMoreiconTv1;

  private TextMoreiconBinding(@NonNull LinearLayout rootView,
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
  public static TextMoreiconBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is not attached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextMoreiconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that addView below attaches explicitly. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.text_moreicon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextMoreiconBinding bind(@NonNull View rootView) {
    int id;
    // The more view is checked first, so if both are absent, text_moreicon_more is the id named.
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

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new TextMoreiconBinding((LinearLayout) rootView, textMoreiconMore, textMoreiconTv1);
    }
    // id holds the value set just before the failed lookup, and getResourceName turns it into the
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
