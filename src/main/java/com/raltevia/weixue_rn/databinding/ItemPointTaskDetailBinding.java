/*
 * Wraps a LinearLayout row with one required ImageView child. inflate builds the row, and bind
 * locates the child by ID and either returns the holder or throws, naming that ID's resource.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ItemPointTaskDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  private ItemPointTaskDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent and no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_point_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointTaskDetailBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is any view type other than
      // LinearLayout.
      return new ItemPointTaskDetailBinding((LinearLayout) rootView, iv);
    }
    // Only the single failed lookup reaches this point, so id always equals that one ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
