/*
 * Binds the layout R.layout.view_pager_has_title_has_normal_button to a WxButton, a child
 * LinearLayout and a WxViewPager under a LinearLayout root. inflate creates and optionally
 * attaches the tree and hands it to bind, which checks the three children in order and throws on
 * the first one it cannot find, so a returned binding has every field set.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public final class ViewPagerHasTitleHasNormalButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxButton button;

  /**
   * A child found by view_pager_empty_layout, separate from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout viewPagerEmptyLayout;

  @NonNull
  public final WxViewPager wxViewPager;

  private ViewPagerHasTitleHasNormalButtonBinding(@NonNull LinearLayout rootView,
      @NonNull WxButton button, @NonNull LinearLayout viewPagerEmptyLayout,
      @NonNull WxViewPager wxViewPager) {
    this.rootView = rootView;
    this.button = button;
    this.viewPagerEmptyLayout = viewPagerEmptyLayout;
    this.wxViewPager = wxViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerHasTitleHasNormalButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerHasTitleHasNormalButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below; a true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.view_pager_has_title_has_normal_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerHasTitleHasNormalButtonBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // The button is checked first, then view_pager_empty_layout, then wx_view_pager, and this
      // order decides which id a failure reports.
      id = R.id.button;
      WxButton button = rootView.findViewById(id);
      if (button == null) {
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

      // The root is cast directly, so a non-LinearLayout root throws ClassCastException rather
      // than the missing-view error.
      return new ViewPagerHasTitleHasNormalButtonBinding((LinearLayout) rootView, button,
          viewPagerEmptyLayout, wxViewPager);
    }
    // Example: if button exists but view_pager_empty_layout does not, id holds
    // R.id.view_pager_empty_layout and the pager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
