/*
 * Binds the item_other_content_recycle_view layout, whose root LinearLayout holds one required
 * UIOtherContentView. inflate builds the tree from the resource, and bind fetches that child by ID
 * and wraps both the child and the root in an instance. If the child is absent, bind throws a
 * NullPointerException naming its ID. If the root is not a LinearLayout, the cast in the
 * constructor call throws ClassCastException.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.view.UIOtherContentView;

public final class ItemOtherContentRecycleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UIOtherContentView viewContent;

  private ItemOtherContentRecycleViewBinding(@NonNull LinearLayout rootView,
      @NonNull UIOtherContentView viewContent) {
    this.rootView = rootView;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherContentRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherContentRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_other_content_recycle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherContentRecycleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_content;
      UIOtherContentView viewContent = (UIOtherContentView) rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      return new ItemOtherContentRecycleViewBinding((LinearLayout) rootView, viewContent);
    }
    // With a single lookup in the block, id here can only be R.id.view_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
