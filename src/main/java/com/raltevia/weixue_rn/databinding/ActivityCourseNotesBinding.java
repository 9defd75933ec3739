/*
 * Binds the activity_course_notes layout, a LinearLayout root holding a ScrollWebView and a
 * ProgressBar, to typed fields. inflate builds the layout and calls bind. bind requires
 * forum_context and then view_webview_progress, and throws a NullPointerException naming the first
 * of the two that is not found.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.user.jihe.ScrollWebView;

public final class ActivityCourseNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollWebView forumContext;

  @NonNull
  public final ProgressBar viewWebviewProgress;

  private ActivityCourseNotesBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollWebView forumContext, @NonNull ProgressBar viewWebviewProgress) {
    this.rootView = rootView;
    this.forumContext = forumContext;
    this.viewWebviewProgress = viewWebviewProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is attached by the addView below, and only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseNotesBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leads straight to the throw.
    missingId: {
      id = R.id.forum_context;
      // The result is cast to ScrollWebView at this assignment, so a view of another class under
      // forum_context throws ClassCastException.
      ScrollWebView forumContext = rootView.findViewById(id);
      if (forumContext == null) {
        break missingId;
      }

      id = R.id.view_webview_progress;
      ProgressBar viewWebviewProgress = rootView.findViewById(id);
      if (viewWebviewProgress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without an id lookup, so a root of another type throws
      // ClassCastException.
      return new ActivityCourseNotesBinding((LinearLayout) rootView, forumContext,
          viewWebviewProgress);
    }
    // Example: if forum_context exists but view_webview_progress does not, id is
    // R.id.view_webview_progress, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
