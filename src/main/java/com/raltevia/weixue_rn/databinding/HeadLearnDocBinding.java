/*
 * Binds the head_learn_doc layout, a LinearLayout root holding two RecyclerViews, recycle_view and
 * recycle_view_attach, plus a TextView, tv_attach. The inflate methods create the tree and pass it
 * to bind. bind resolves the three children in order and stores them once. An absent child makes
 * bind throw a NullPointerException naming that id.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class HeadLearnDocBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * recycleView and recycleViewAttach are separate RecyclerViews with different ids; each needs
   * its own adapter and layout manager from the caller before it shows items.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerView recycleViewAttach;

  @NonNull
  public final TextView tvAttach;

  private HeadLearnDocBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycleView,
      @NonNull RecyclerView recycleViewAttach, @NonNull TextView tvAttach) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.recycleViewAttach = recycleViewAttach;
    this.tvAttach = tvAttach;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadLearnDocBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadLearnDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it;
    // otherwise it only supplies layout params.
    View root = inflater.inflate(R.layout.head_learn_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadLearnDocBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so a failed lookup jumps out with that id set. For
    // example, an absent recycle_view_attach is reported and tv_attach is never searched.
    missingId: {
      id = R.id.recycle_view;
      RecyclerView recycleView = (RecyclerView) rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.recycle_view_attach;
      RecyclerView recycleViewAttach = (RecyclerView) rootView.findViewById(id);
      if (recycleViewAttach == null) {
        break missingId;
      }

      id = R.id.tv_attach;
      TextView tvAttach = (TextView) rootView.findViewById(id);
      if (tvAttach == null) {
        break missingId;
      }

      // Runs only when all three lookups found their views; the root cast throws if the view is
      // not a LinearLayout.
      return new HeadLearnDocBinding((LinearLayout) rootView, recycleView, recycleViewAttach,
          tvAttach);
    }
    // Turns the id into its resource name so the error names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
