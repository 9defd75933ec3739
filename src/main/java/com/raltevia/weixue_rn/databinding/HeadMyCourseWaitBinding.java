/*
 * Binds the head_my_course_wait layout: a ConstraintLayout root holding a RecyclerView,
 * first_recycle, and a FrameLayout, first_view. Inflation goes through bind, which finds both
 * children or throws a NullPointerException naming the first absent id. The resulting instance
 * only stores these references.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class HeadMyCourseWaitBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot returns the concrete class; bind casts the given view to
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView firstRecycle;

  /**
   * A FrameLayout rather than a plain View, so the cast in bind requires that class or a subclass
   * under first_view.
   */
  @NonNull
  public final FrameLayout firstView;

  private HeadMyCourseWaitBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView firstRecycle, @NonNull FrameLayout firstView) {
    this.rootView = rootView;
    this.firstRecycle = firstRecycle;
    this.firstView = firstView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadMyCourseWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadMyCourseWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes layout params only; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.head_my_course_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadMyCourseWaitBinding bind(@NonNull View rootView) {
    int id;
    // first_recycle is checked before first_view. If both are absent, only first_recycle is named,
    // because the break happens at the first failure.
    missingId: {
      id = R.id.first_recycle;
      RecyclerView firstRecycle = (RecyclerView) rootView.findViewById(id);
      if (firstRecycle == null) {
        break missingId;
      }

      id = R.id.first_view;
      FrameLayout firstView = (FrameLayout) rootView.findViewById(id);
      if (firstView == null) {
        break missingId;
      }

      // Reached only when both children exist; the cast throws if the root is not a
      // ConstraintLayout.
      return new HeadMyCourseWaitBinding((ConstraintLayout) rootView, firstRecycle, firstView);
    }
    // Maps the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
