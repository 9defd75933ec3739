/*
 * Binds the views of the fragment_live_image layout. Its root is an
 * OnlyVerticalSwipeRefreshLayout, exposed both by getRoot and by the field swipeRefreshLayout. It
 * holds a FrameLayout flEmpty, a TextView tvCount, a ViewPager and a WxLoopViewPager. The inflate
 * overloads inflate the layout and call bind, which takes the root by cast and finds the four
 * children in a fixed order, throwing on the first that is absent. Callers then use the stored
 * references to drive the refresh layout, the empty view, the counter and both pagers.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.swipe_layout.OnlyVerticalSwipeRefreshLayout;
import com.raltevia.weixue_rn.wxui.viewpager.viewpager.WxLoopViewPager;

public final class FragmentLiveImageBinding implements ViewBinding {
  @NonNull
  private final OnlyVerticalSwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final OnlyVerticalSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final WxLoopViewPager wxViewPager;

  private FragmentLiveImageBinding(@NonNull OnlyVerticalSwipeRefreshLayout rootView,
      @NonNull FrameLayout flEmpty,
      @NonNull OnlyVerticalSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvCount,
      @NonNull ViewPager viewPager, @NonNull WxLoopViewPager wxViewPager) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCount = tvCount;
    this.viewPager = viewPager;
    this.wxViewPager = wxViewPager;
  }

  @Override
  @NonNull
  public OnlyVerticalSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the manual addView below performs any
    // attachment.
    View root = inflater.inflate(R.layout.fragment_live_image, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Each lookup sets id before searching, so any break leaves id naming the missing view.
    missingId: {
      id = R.id.fl_empty;
      FrameLayout flEmpty = rootView.findViewById(id);
      if (flEmpty == null) {
        break missingId;
      }

      // swipeRefreshLayout is the root itself, obtained by cast. A root of another type throws
      // ClassCastException here, after fl_empty has been checked but before tv_count.
      OnlyVerticalSwipeRefreshLayout swipeRefreshLayout = (OnlyVerticalSwipeRefreshLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // view_pager and wx_view_pager are separate IDs, and both must exist for binding to succeed.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wx_view_pager;
      WxLoopViewPager wxViewPager = rootView.findViewById(id);
      if (wxViewPager == null) {
        break missingId;
      }

      // swipeRefreshLayout and rootView are the same object, so the field and getRoot return one
      // view.
      return new FragmentLiveImageBinding((OnlyVerticalSwipeRefreshLayout) rootView, flEmpty,
          swipeRefreshLayout, tvCount, viewPager, wxViewPager);
    }
    // For example, if fl_empty, tv_count and view_pager are found but wx_view_pager is not, id is
    // R.id.wx_view_pager, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
