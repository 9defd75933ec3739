/*
 * Binds a full-screen image pager layout whose root is a RelativeLayout, holding a ViewPager, a
 * page number label, and a bottom bar with save and share icons. inflate creates the tree from the
 * layout resource and hands the root to bind. bind finds the five children by ID and either
 * returns the instance or throws, naming the first child that is missing.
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

public final class FragmentZoomableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView pageNum;

  @NonNull
  public final ImageView saveImage;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ViewPager viewPager;

  private FragmentZoomableBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull TextView pageNum, @NonNull ImageView saveImage, @NonNull ImageView shareIcon,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.pageNum = pageNum;
    this.saveImage = saveImage;
    this.shareIcon = shareIcon;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout type rather than a plain View, so callers can use relative layout
    // parameters without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentZoomableBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root that the caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoomableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zoomable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoomableBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in declaration order, from the bottom bar to the pager, so if both the bottom bar
    // and the pager were absent, only ll_bottom would be reported.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.page_num;
      TextView pageNum = rootView.findViewById(id);
      if (pageNum == null) {
        break missingId;
      }

      id = R.id.save_image;
      ImageView saveImage = rootView.findViewById(id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast succeeds only for a RelativeLayout, matching the type returned by getRoot().
      return new FragmentZoomableBinding((RelativeLayout) rootView, llBottom, pageNum, saveImage,
          shareIcon, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
