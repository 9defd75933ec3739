/*
 * Binds the full-size quick empty-state layout from R.layout.empty_view_layout_quick_full. It
 * exposes the same views and types as the quick variant: a container LinearLayout, an icon
 * LinearLayout, two WxTextViews, and the FrameLayout root, which appears both as getRoot and as
 * flContent. inflate builds the tree and bind resolves each child by ID, failing on the first one
 * that is absent.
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
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class EmptyViewLayoutQuickFullBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final WxTextView emptyText;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final WxTextView secondEmptyText;

  private EmptyViewLayoutQuickFullBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull WxTextView emptyText,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llIcon,
      @NonNull WxTextView secondEmptyText) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.flContent = flContent;
    this.llIcon = llIcon;
    this.secondEmptyText = secondEmptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewLayoutQuickFullBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, and the caller is responsible for adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewLayoutQuickFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to the add below, while the parent still shapes the root's layout
    // params. If attachToParent is true, passing a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.empty_view_layout_quick_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewLayoutQuickFullBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the thrown message carries the resource name of the view
    // that was not found, such as the one for ll_icon when that lookup returns null.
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

      // Reuses the root as flContent without a lookup, so this step cannot trigger the
      // missing-view error. A non-FrameLayout root throws ClassCastException at this cast.
      FrameLayout flContent = (FrameLayout) rootView;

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

      return new EmptyViewLayoutQuickFullBinding((FrameLayout) rootView, emptyLayout, emptyText,
          flContent, llIcon, secondEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
