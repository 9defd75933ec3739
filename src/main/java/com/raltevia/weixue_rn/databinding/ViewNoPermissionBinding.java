/*
 * Wraps the view_no_permission layout, whose root is a FrameLayout. inflate builds the tree, can
 * attach it to a parent, and passes the root to bind. bind looks up five child views by ID and
 * reuses the root itself as flContent, then passes all six to the private constructor. The first
 * missing ID ends binding with a NullPointerException that names it.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ViewNoPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final WxTextView emptyText;

  /**
   * Refers to the same object as rootView, since bind fills it from the root rather than by a
   * lookup.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final WxTextView secondEmptyText;

  @NonNull
  public final WxButton wBtnSetting;

  /**
   * Called only from bind, so every argument has already been checked for null.
   */
  private ViewNoPermissionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout emptyLayout,
      @NonNull WxTextView emptyText, @NonNull FrameLayout flContent, @NonNull LinearLayout llIcon,
      @NonNull WxTextView secondEmptyText, @NonNull WxButton wBtnSetting) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.flContent = flContent;
    this.llIcon = llIcon;
    this.secondEmptyText = secondEmptyText;
    this.wBtnSetting = wBtnSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only, while attachToRoot false keeps the return value as
    // the layout's root.
    View root = inflater.inflate(R.layout.view_no_permission, parent, false);
    // parent is used only here and must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_text;
      WxTextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      // No lookup is done here, so id is left unchanged and cannot point at this view. If the root
      // is not a FrameLayout, this cast throws ClassCastException before the later lookups run.
      FrameLayout flContent = (FrameLayout) rootView;

      // Lookups resume after the root cast. A missing ll_icon, for example, leaves id as
      // R.id.ll_icon for the error message.
      id = R.id.ll_icon;
      LinearLayout llIcon = rootView.findViewById(id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.second_empty_text;
      WxTextView secondEmptyText = rootView.findViewById(id);
      if (secondEmptyText == null) {
        break missingId;
      }

      id = R.id.w_btn_setting;
      WxButton wBtnSetting = rootView.findViewById(id);
      if (wBtnSetting == null) {
        break missingId;
      }

      return new ViewNoPermissionBinding((FrameLayout) rootView, emptyLayout, emptyText, flContent,
          llIcon, secondEmptyText, wBtnSetting);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
