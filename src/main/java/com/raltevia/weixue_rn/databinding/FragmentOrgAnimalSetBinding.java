/*
 * Binds the fragment_org_animal_set layout, whose root is a FrameLayout, to eight typed fields
 * covering two image views, two containers, a progress bar and three text views. inflate creates
 * the tree and hands it to bind, and bind alone finds each view by ID in a fixed order. It builds
 * the binding only once all eight are present; otherwise it throws a NullPointerException naming
 * the first one not found.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class FragmentOrgAnimalSetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNewImage;

  @NonNull
  public final ImageView ivOrgLogo;

  @NonNull
  public final FrameLayout layoutDefault;

  @NonNull
  public final RelativeLayout layoutNewImage;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvChangeImage;

  @NonNull
  public final TextView tvChangeImage2;

  @NonNull
  public final TextView tvOrgName;

  private FragmentOrgAnimalSetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivNewImage, @NonNull ImageView ivOrgLogo,
      @NonNull FrameLayout layoutDefault, @NonNull RelativeLayout layoutNewImage,
      @NonNull ProgressBar progressbar, @NonNull TextView tvChangeImage,
      @NonNull TextView tvChangeImage2, @NonNull TextView tvOrgName) {
    this.rootView = rootView;
    this.ivNewImage = ivNewImage;
    this.ivOrgLogo = ivOrgLogo;
    this.layoutDefault = layoutDefault;
    this.layoutNewImage = layoutNewImage;
    this.progressbar = progressbar;
    this.tvChangeImage = tvChangeImage;
    this.tvChangeImage2 = tvChangeImage2;
    this.tvOrgName = tvOrgName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrgAnimalSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrgAnimalSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_org_animal_set, parent, false);
    // A true attachToParent together with a null parent fails here on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrgAnimalSetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in field order and the first null breaks out with id still set to that ID, so a
    // layout lacking both progressbar and tv_org_name reports only progressbar.
    missingId: {
      id = R.id.iv_new_image;
      ImageView ivNewImage = (ImageView) rootView.findViewById(id);
      if (ivNewImage == null) {
        break missingId;
      }

      id = R.id.iv_org_logo;
      ImageView ivOrgLogo = (ImageView) rootView.findViewById(id);
      if (ivOrgLogo == null) {
        break missingId;
      }

      id = R.id.layout_default;
      FrameLayout layoutDefault = (FrameLayout) rootView.findViewById(id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.layout_new_image;
      RelativeLayout layoutNewImage = (RelativeLayout) rootView.findViewById(id);
      if (layoutNewImage == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = (ProgressBar) rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_change_image;
      TextView tvChangeImage = (TextView) rootView.findViewById(id);
      if (tvChangeImage == null) {
        break missingId;
      }

      // tv_change_image and tv_change_image2 are distinct IDs, and each must be present for the
      // binding to be built.
      id = R.id.tv_change_image2;
      TextView tvChangeImage2 = (TextView) rootView.findViewById(id);
      if (tvChangeImage2 == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = (TextView) rootView.findViewById(id);
      if (tvOrgName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentOrgAnimalSetBinding((FrameLayout) rootView, ivNewImage, ivOrgLogo,
          layoutDefault, layoutNewImage, progressbar, tvChangeImage, tvChangeImage2, tvOrgName);
    }
    // Builds the exception message from the resource name of the ID that broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
