/*
 * Binds the offline self-registration layout, exposing its root, a content frame, an empty-state
 * layout and a pager as final fields. The two inflate methods inflate the layout and pass the root
 * to bind. bind resolves the three children by id in order and constructs the object only once all
 * are present; a missing child produces an exception carrying that child's resource name.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public final class ActivitySelfRegistrationOfflineBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout viewPagerEmptyLayout;

  @NonNull
  public final WxViewPager wxViewPager;

  private ActivitySelfRegistrationOfflineBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout viewPagerEmptyLayout,
      @NonNull WxViewPager wxViewPager) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.viewPagerEmptyLayout = viewPagerEmptyLayout;
    this.wxViewPager = wxViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfRegistrationOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfRegistrationOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the root is added by
    // hand. Parent may therefore be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_self_registration_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfRegistrationOfflineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The order of lookup decides what is reported. With both the empty layout and the pager
    // absent, the message names view_pager_empty_layout.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.view_pager_empty_layout;
      LinearLayout viewPagerEmptyLayout = rootView.findViewById(id);
      if (viewPagerEmptyLayout == null) {
        break missingId;
      }

      id = R.id.wx_view_pager;
      WxViewPager wxViewPager = rootView.findViewById(id);
      if (wxViewPager == null) {
        break missingId;
      }

      return new ActivitySelfRegistrationOfflineBinding((LinearLayout) rootView, flContent,
          viewPagerEmptyLayout, wxViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
