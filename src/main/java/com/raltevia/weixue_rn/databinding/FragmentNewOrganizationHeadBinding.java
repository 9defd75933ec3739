/*
 * Wraps the fragment_new_organization_head layout, a LinearLayout root with a FrameLayout headView
 * and a RecyclerView. Both inflate overloads end in bind, which requires both children and throws
 * naming the first one missing.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class FragmentNewOrganizationHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout headView;

  @NonNull
  public final RecyclerView recycle;

  private FragmentNewOrganizationHeadBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout headView, @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.headView = headView;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewOrganizationHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewOrganizationHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the check that follows,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_organization_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewOrganizationHeadBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the child that was not found;
    // head_view is checked before recycle, so if both are absent only head_view is reported.
    int id;
    missingId: {
      id = R.id.head_view;
      FrameLayout headView = (FrameLayout) rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = (RecyclerView) rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new FragmentNewOrganizationHeadBinding((LinearLayout) rootView, headView, recycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
