/*
 * Binds the home_page_view_has_recycle layout: a LinearLayout root containing two RecyclerViews
 * and a RelativeLayout title row with a TextView title, a TextView see-all label and an ImageView.
 * The inflate overloads create the tree and pass it to bind. bind resolves the six ids in order
 * and throws a NullPointerException for the first missing one. The two lists come from separate
 * ids, so each RecyclerView can take its own adapter without the two being confused.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class HomePageViewHasRecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerView recycleView2;

  @NonNull
  public final TextView seeAll;

  @NonNull
  public final ImageView seeAllIcon;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleName;

  private HomePageViewHasRecycleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull RecyclerView recycleView2,
      @NonNull TextView seeAll, @NonNull ImageView seeAllIcon,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.recycleView2 = recycleView2;
    this.seeAll = seeAll;
    this.seeAllIcon = seeAllIcon;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageViewHasRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageViewHasRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached; attaching follows only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.home_page_view_has_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageViewHasRecycleBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Order is recycle_view, recycle_view2, see_all, see_all_icon, title_layout, title_name;
    // findViewById searches the whole subtree, so children nested inside title_layout are found
    // from the root without first locating title_layout.
    missingId: {
      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.recycle_view2;
      RecyclerView recycleView2 = rootView.findViewById(id);
      if (recycleView2 == null) {
        break missingId;
      }

      id = R.id.see_all;
      TextView seeAll = rootView.findViewById(id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.see_all_icon;
      ImageView seeAllIcon = rootView.findViewById(id);
      if (seeAllIcon == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      // The root cast to LinearLayout fails with ClassCastException for any other root type, even
      // when all six children exist.
      return new HomePageViewHasRecycleBinding((LinearLayout) rootView, recycleView, recycleView2,
          seeAll, seeAllIcon, titleLayout, titleName);
    }
    // The numeric id of the failed lookup becomes its resource name; a missing see_all_icon, with
    // the first three found, gives a message ending in id/see_all_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
