/*
 * Wraps the layout R.layout.recycleview_refresh_include in an object that holds typed references
 * to its swipe-refresh root and its RecyclerView. Both inflate overloads lead into bind. bind
 * casts the root, looks up the list by id and hands both views to the private constructor. If the
 * list is absent, bind throws a NullPointerException that names the missing id.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

/**
 * A per-layout-file ViewBinding class containing direct access to all member
 * {@link View} instances, eliminating the need to use
 * {@code findViewById}.
 */
public final class RecycleviewRefreshIncludeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView wxrecyclerview;

  private RecycleviewRefreshIncludeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView wxrecyclerview) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.wxrecyclerview = wxrecyclerview;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewRefreshIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewRefreshIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build root layout params suited to it, while attachment is
    // left to the explicit addView below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recycleview_refresh_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewRefreshIncludeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself is the refresh layout, so a root of any other type fails here with a
      // ClassCastException instead of reaching the missing-id path.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.wxrecyclerview;
      RecyclerView wxrecyclerview = rootView.findViewById(R.id.wxrecyclerview);
      if (wxrecyclerview == null) {
        break missingId;
      }

      return new RecycleviewRefreshIncludeBinding((SwipeRefreshLayout) rootView, swipeRefreshLayout,
          wxrecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
