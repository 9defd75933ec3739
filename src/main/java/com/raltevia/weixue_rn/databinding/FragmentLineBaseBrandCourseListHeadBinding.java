/*
 * Binds the views of the fragment_line_base_brand_course_list_head layout: a LinearLayout root
 * that also serves as brandHeadViewLayout, and a RecyclerView brandRecycle inside it. The inflate
 * overloads inflate the layout and pass it to bind. bind takes the root by cast and finds the one
 * child, so the finished object exposes the root under two names plus the list.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class FragmentLineBaseBrandCourseListHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout brandHeadViewLayout;

  @NonNull
  public final RecyclerView brandRecycle;

  private FragmentLineBaseBrandCourseListHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout brandHeadViewLayout, @NonNull RecyclerView brandRecycle) {
    this.rootView = rootView;
    this.brandHeadViewLayout = brandHeadViewLayout;
    this.brandRecycle = brandRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLineBaseBrandCourseListHeadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLineBaseBrandCourseListHeadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params and does not attach, so the manual
    // addView below decides attachment.
    View root = inflater.inflate(R.layout.fragment_line_base_brand_course_list_head, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLineBaseBrandCourseListHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // brandHeadViewLayout is the root itself; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      LinearLayout brandHeadViewLayout = (LinearLayout) rootView;

      // brand_recycle is the only ID searched, so it is the only name this method can report.
      id = R.id.brand_recycle;
      RecyclerView brandRecycle = rootView.findViewById(id);
      if (brandRecycle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as brandHeadViewLayout, so both refer to one
      // view.
      return new FragmentLineBaseBrandCourseListHeadBinding((LinearLayout) rootView,
          brandHeadViewLayout, brandRecycle);
    }
    // Reached only when brand_recycle is absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
