/*
 * Binds the activity_pdf_preview layout under a FrameLayout root, exposing the FrameLayout found
 * by R.id.content and a ProgressBar. inflate builds the layout and hands the root to bind, which
 * resolves both IDs in order and throws for the first one that is absent. The returned instance
 * keeps all three views in final fields.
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

/**
 * 预览PDF
 */
public final class ActivityPdfPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved by R.id.content and typed as FrameLayout; if a view of another type carried that ID,
   * the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ProgressBar viewProgress;

  private ActivityPdfPreviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
      @NonNull ProgressBar viewProgress) {
    this.rootView = rootView;
    this.content = content;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // Checked after content, so it is reported only when content was found.
      id = R.id.view_progress;
      ProgressBar viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point; the root is cast to FrameLayout to match
      // getRoot.
      return new ActivityPdfPreviewBinding((FrameLayout) rootView, content, viewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
