/*
 * Binds the popup layout R.layout.social_sns_popupwindow. Its LinearLayout root holds a comment
 * button, the digBtn and digBtnEdit text views inside their own layouts, and two plain divider
 * views. inflate builds the tree and bind pulls out all seven children by id in a fixed order, so
 * callers get ready references and a missing view fails at once with its resource name.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class SocialSnsPopupwindowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout commentBtn;

  public final TextView digBtn;

  public final TextView digBtnEdit;

  public final LinearLayout digBtnLayout;

  public final LinearLayout digBtnLayoutEdit;

  /**
   * Typed only as View, so callers can change visibility or layout but use nothing
   * widget-specific.
   */
  public final View viewDivide;

  public final View viewEditDivide;

  /**
   * Reached only through bind, which guarantees that every argument is non-null.
   */
  private SocialSnsPopupwindowBinding(LinearLayout rootView, LinearLayout commentBtn,
      TextView digBtn, TextView digBtnEdit, LinearLayout digBtnLayout,
      LinearLayout digBtnLayoutEdit, View viewDivide, View viewEditDivide) {
    this.rootView = rootView;
    this.commentBtn = commentBtn;
    this.digBtn = digBtn;
    this.digBtnEdit = digBtnEdit;
    this.digBtnLayout = digBtnLayout;
    this.digBtnLayoutEdit = digBtnLayoutEdit;
    this.viewDivide = viewDivide;
    this.viewEditDivide = viewEditDivide;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SocialSnsPopupwindowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SocialSnsPopupwindowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params here. The view is attached only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.social_sns_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SocialSnsPopupwindowBinding bind(View rootView) {
    int id;
    // There are seven lookups and each one can break out. id always holds the id of the lookup in
    // progress, so the message after the block names the right view.
    missingId: {
      // Ids here mix camelCase (commentBtn, digBtn) with underscores (digBtn_layout). They must
      // match the layout exactly, while the field names drop the underscores.
      id = R.id.commentBtn;
      LinearLayout commentBtn = (LinearLayout) rootView.findViewById(id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.digBtn;
      TextView digBtn = (TextView) rootView.findViewById(id);
      if (digBtn == null) {
        break missingId;
      }

      id = R.id.digBtnEdit;
      TextView digBtnEdit = (TextView) rootView.findViewById(id);
      if (digBtnEdit == null) {
        break missingId;
      }

      id = R.id.digBtn_layout;
      LinearLayout digBtnLayout = (LinearLayout) rootView.findViewById(id);
      if (digBtnLayout == null) {
        break missingId;
      }

      id = R.id.digBtn_layout_edit;
      LinearLayout digBtnLayoutEdit = (LinearLayout) rootView.findViewById(id);
      if (digBtnLayoutEdit == null) {
        break missingId;
      }

      id = R.id.view_divide;
      // No cast is made, so a divider of any View subclass still binds.
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      id = R.id.view_edit_divide;
      View viewEditDivide = rootView.findViewById(id);
      if (viewEditDivide == null) {
        break missingId;
      }

      return new SocialSnsPopupwindowBinding((LinearLayout) rootView, commentBtn, digBtn,
          digBtnEdit, digBtnLayout, digBtnLayoutEdit, viewDivide, viewEditDivide);
    }
    // Reports the first missing id in package:id/name form, for example view_edit_divide when only
    // the last divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
