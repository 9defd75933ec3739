/*
 * Holds typed references to the activity_preview_docu_img layout's RelativeLayout root and five
 * views found by id, one of them a VerticalViewPager. Instances come from bind, which both inflate
 * overloads call after inflating. bind needs every id to be present and otherwise throws a
 * NullPointerException naming the first missing one.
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

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.VerticalViewPager;

public final class ActivityPreviewDocuImgBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, and getRoot returns that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ImageView videoButton;

  @NonNull
  public final VerticalViewPager viewPager;

  @NonNull
  public final TextView zoomableIndex;

  private ActivityPreviewDocuImgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLoading, @NonNull LinearLayout llBottom,
      @NonNull ImageView videoButton, @NonNull VerticalViewPager viewPager,
      @NonNull TextView zoomableIndex) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.llBottom = llBottom;
    this.videoButton = videoButton;
    this.viewPager = viewPager;
    this.zoomableIndex = zoomableIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewDocuImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewDocuImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned View is the RelativeLayout root that bind casts.
    // A parent, when given, only supplies layout parameters until addView below.
    View root = inflater.inflate(R.layout.activity_preview_docu_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewDocuImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_loading, ll_bottom, video_button, view_pager, zoomable_index. If
    // both video_button and zoomable_index are missing, only video_button is reported, because the
    // break happens at the first null.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.video_button;
      ImageView videoButton = rootView.findViewById(id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      VerticalViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.zoomable_index;
      TextView zoomableIndex = rootView.findViewById(id);
      if (zoomableIndex == null) {
        break missingId;
      }

      // The cast to RelativeLayout means the tree passed to bind must have that type at its top.
      return new ActivityPreviewDocuImgBinding((RelativeLayout) rootView, ivLoading, llBottom,
          videoButton, viewPager, zoomableIndex);
    }
    // The message uses the resource entry name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
