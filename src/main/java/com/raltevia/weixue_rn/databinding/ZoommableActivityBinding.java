/*
 * Binds the zoommable_activity layout to typed fields: a RelativeLayout root holding a bottom bar,
 * a save image view, a ViewPager and an index text. inflate builds the view tree and hands its
 * root to bind. bind finds each required child by ID in a fixed order and builds the binding only
 * if all four exist. The first missing child stops the search with an exception that names it.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.raltevia.weixue_rn.R;

public final class ZoommableActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ImageView saveImage;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView zoomableIndex;

  private ZoommableActivityBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull ImageView saveImage, @NonNull ViewPager viewPager, @NonNull TextView zoomableIndex) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.saveImage = saveImage;
    this.viewPager = viewPager;
    this.zoomableIndex = zoomableIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoommableActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoommableActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the optional addView below does that, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.zoommable_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoommableActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    // Each lookup sets id first, so when one returns null and breaks out, id names that view and
    // the later views are not looked up.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.save_image;
      ImageView saveImage = rootView.findViewById(id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.zoomable_index;
      TextView zoomableIndex = rootView.findViewById(id);
      if (zoomableIndex == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is cast to RelativeLayout.
      return new ZoommableActivityBinding((RelativeLayout) rootView, llBottom, saveImage, viewPager,
          zoomableIndex);
    }
    // Resolves the failed ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
