/*
 * Holds typed references to the text_activity layout: a WxEditText named edit and a WxButton named
 * send under a LinearLayout root. inflate builds the tree and passes it to bind. bind looks up
 * both children by id and throws with the missing id's resource name if either is absent.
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
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;

public final class TextActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxEditText edit;

  @NonNull
  public final WxButton send;

  private TextActivityBinding(@NonNull LinearLayout rootView, @NonNull WxEditText edit,
      @NonNull WxButton send) {
    this.rootView = rootView;
    this.edit = edit;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the addView call below attaches when asked. That call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.text_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextActivityBinding bind(@NonNull View rootView) {
    int id;
    // edit is looked up first, so if both views are missing, the exception names edit.
    missingId: {
      id = R.id.edit;
      WxEditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.send;
      WxButton send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      return new TextActivityBinding((LinearLayout) rootView, edit, send);
    }
    // Resource name of the id that failed, taken from the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
