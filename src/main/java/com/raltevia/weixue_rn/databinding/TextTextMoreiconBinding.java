/*
 * Holds typed references to the text_text_moreicon layout's views: an ImageView and two
 * WxTextViews under a LinearLayout root. inflate builds the view tree from that layout and passes
 * it to bind. bind looks the three children up by id in a fixed order. It returns a binding with
 * all fields set, or throws with the resource name of the first id not found.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class TextTextMoreiconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView textTextMoreicon;

  @NonNull
  public final WxTextView textTextMoreiconTv1;

  @NonNull
  public final WxTextView textTextMoreiconTv2;

  private TextTextMoreiconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView textTextMoreicon, @NonNull WxTextView textTextMoreiconTv1,
      @NonNull WxTextView textTextMoreiconTv2) {
    this.rootView = rootView;
    this.textTextMoreicon = textTextMoreicon;
    this.textTextMoreiconTv1 = textTextMoreiconTv1;
    this.textTextMoreiconTv2 = textTextMoreiconTv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextTextMoreiconBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextTextMoreiconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching is done by addView below when requested.
    // Requesting it with a null parent throws at that call.
    View root = inflater.inflate(R.layout.text_text_moreicon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextTextMoreiconBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, tv1, tv2. If tv1 and tv2 are both missing, id holds
    // text_text_moreicon_tv1 when the block exits, so that is the id reported.
    missingId: {
      id = R.id.text_text_moreicon;
      ImageView textTextMoreicon = rootView.findViewById(id);
      if (textTextMoreicon == null) {
        break missingId;
      }

      id = R.id.text_text_moreicon_tv1;
      WxTextView textTextMoreiconTv1 = rootView.findViewById(id);
      if (textTextMoreiconTv1 == null) {
        break missingId;
      }

      id = R.id.text_text_moreicon_tv2;
      WxTextView textTextMoreiconTv2 = rootView.findViewById(id);
      if (textTextMoreiconTv2 == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the layout's root is not a LinearLayout.
      return new TextTextMoreiconBinding((LinearLayout) rootView, textTextMoreicon,
          textTextMoreiconTv1, textTextMoreiconTv2);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
