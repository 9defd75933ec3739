/*
 * Holds the FrameLayout root of recyclerview_refresh_nocontain_hastitle together with two
 * LinearLayout children, batch_cancel_course_btn and ll_root. inflate builds the layout and calls
 * bind; bind finds both children by id and fails on the first one absent, so a returned binding
 * has both.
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

public final class RecyclerviewRefreshNocontainHastitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout batchCancelCourseBtn;

  @NonNull
  public final LinearLayout llRoot;

  private RecyclerviewRefreshNocontainHastitleBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout batchCancelCourseBtn, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.batchCancelCourseBtn = batchCancelCourseBtn;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewRefreshNocontainHastitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewRefreshNocontainHastitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.recyclerview_refresh_nocontain_hastitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewRefreshNocontainHastitleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // batch_cancel_course_btn is checked before ll_root; if both are absent only
    // batch_cancel_course_btn appears in the message.
    missingId: {
      id = R.id.batch_cancel_course_btn;
      LinearLayout batchCancelCourseBtn = rootView.findViewById(id);
      if (batchCancelCourseBtn == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      // The cast to FrameLayout is separate from ll_root: despite its name, ll_root is a child
      // found by id, not the view returned by getRoot.
      return new RecyclerviewRefreshNocontainHastitleBinding((FrameLayout) rootView,
          batchCancelCourseBtn, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
