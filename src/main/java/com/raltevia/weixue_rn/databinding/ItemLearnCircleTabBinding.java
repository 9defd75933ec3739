/*
 * Wraps the item_learn_circle_tab layout, a FrameLayout root with an ImageView, a ShadowLayout, a
 * LinearLayout and a TextView, and exposes them as final fields. The inflate overloads create the
 * tree and pass it to bind. bind looks up all four ids in order and constructs the binding only
 * when every view is present.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gigamole.library.ShadowLayout;
import com.raltevia.weixue_rn.R;

public final class ItemLearnCircleTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final ShadowLayout layoutShadow;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final TextView txtTitle;

  private ItemLearnCircleTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgTitle,
      @NonNull ShadowLayout layoutShadow, @NonNull LinearLayout layoutTab,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgTitle = imgTitle;
    this.layoutShadow = layoutShadow;
    this.layoutTab = layoutTab;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnCircleTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_width and layout_height attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnCircleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_learn_circle_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnCircleTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break jumps past the return to the throw, with id still set to the failed lookup. If only
    // txt_title is absent, the three views found before it are discarded and the message names
    // txt_title.
    missingId: {
      id = R.id.img_title;
      ImageView imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.layout_shadow;
      // Like the other lookups, a view with this id that is not a ShadowLayout throws
      // ClassCastException here instead of the missing-id error.
      ShadowLayout layoutShadow = rootView.findViewById(id);
      if (layoutShadow == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      LinearLayout layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root, else ClassCastException.
      return new ItemLearnCircleTabBinding((FrameLayout) rootView, imgTitle, layoutShadow, layoutTab,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
