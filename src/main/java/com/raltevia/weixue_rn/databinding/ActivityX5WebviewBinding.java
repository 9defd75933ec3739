/*
 * Binds the activity_x5_webview layout, a FrameLayout root with an X5WebView and a ProgressBar, to
 * final fields. bind checks only two IDs. The mFrameLayout field is the root view itself rather
 * than a looked-up child, so mFrameLayout and getRoot return the same object.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.h5.X5WebView;

public final class ActivityX5WebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final X5WebView forumContext;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final ProgressBar viewWebviewProgress;

  private ActivityX5WebviewBinding(@NonNull FrameLayout rootView,
      @NonNull X5WebView forumContext, @NonNull FrameLayout mFrameLayout,
      @NonNull ProgressBar viewWebviewProgress) {
    this.rootView = rootView;
    this.forumContext = forumContext;
    this.mFrameLayout = mFrameLayout;
    this.viewWebviewProgress = viewWebviewProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX5WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater borrows parent only for LayoutParams. Passing attachToParent as true needs a
   * non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityX5WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_x5_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX5WebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its ID is then reported.
    int id;
    missingId: {
      id = R.id.forum_context;
      X5WebView forumContext = rootView.findViewById(id);
      if (forumContext == null) {
        break missingId;
      }

      // No lookup or null check here, because the root is reused for this field, so its ID never
      // reaches the missing-view message. A root that is not a FrameLayout fails at this cast with
      // ClassCastException.
      FrameLayout mFrameLayout = (FrameLayout) rootView;

      // Checked after the web view, so a layout missing both IDs reports forum_context.
      id = R.id.view_webview_progress;
      ProgressBar viewWebviewProgress = rootView.findViewById(id);
      if (viewWebviewProgress == null) {
        break missingId;
      }

      return new ActivityX5WebviewBinding((FrameLayout) rootView, forumContext, mFrameLayout,
          viewWebviewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
