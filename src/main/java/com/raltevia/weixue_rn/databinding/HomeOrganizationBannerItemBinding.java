/*
 * Binds the home_organization_banner_item layout: a LinearLayout root holding a
 * RatioCornerImageView, an inner LinearLayout and three TextViews. The inflate overloads create
 * the tree and pass it to bind. bind resolves the five ids in a fixed order and either builds the
 * binding or throws a NullPointerException for the first id it cannot find. All fields are final
 * and set once in the private constructor, so a binding keeps pointing at the views of the tree it
 * was built from.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.userhead.RatioCornerImageView;

public final class HomeOrganizationBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioCornerImageView courseImage;

  @NonNull
  public final LinearLayout hotLayout;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView rankLabel;

  @NonNull
  public final TextView singleTitle;

  private HomeOrganizationBannerItemBinding(@NonNull LinearLayout rootView,
      @NonNull RatioCornerImageView courseImage, @NonNull LinearLayout hotLayout,
      @NonNull TextView number, @NonNull TextView rankLabel, @NonNull TextView singleTitle) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.hotLayout = hotLayout;
    this.number = number;
    this.rankLabel = rankLabel;
    this.singleTitle = singleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeOrganizationBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeOrganizationBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the tree is added to it on the next step, and
    // only when attachToParent is true, which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.home_organization_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeOrganizationBannerItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run course_image, hot_layout, number, rank_label, single_title; if both number and
    // single_title were absent, only number would be reported, because the search stops at the
    // first miss.
    missingId: {
      id = R.id.course_image;
      RatioCornerImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.hot_layout;
      LinearLayout hotLayout = rootView.findViewById(id);
      if (hotLayout == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.rank_label;
      TextView rankLabel = rootView.findViewById(id);
      if (rankLabel == null) {
        break missingId;
      }

      id = R.id.single_title;
      TextView singleTitle = rootView.findViewById(id);
      if (singleTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException even when all
      // five children were found.
      return new HomeOrganizationBannerItemBinding((LinearLayout) rootView, courseImage, hotLayout,
          number, rankLabel, singleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
