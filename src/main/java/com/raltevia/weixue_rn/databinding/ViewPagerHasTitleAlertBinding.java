/*
 * Binds the layout R.layout.view_pager_has_title_alert: a LinearLayout root, a child LinearLayout
 * found by view_pager_empty_layout and a WxViewPager. inflate creates the tree and passes it to
 * bind, which checks the two children in order and throws on the first missing one. A binding is
 * returned only with both fields set, and the class only holds the references.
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
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public final class ViewPagerHasTitleAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate LinearLayout from the root, found by its own id, unlike item bindings that reuse
   * the root.
   */
  @NonNull
  public final LinearLayout viewPagerEmptyLayout;

  @NonNull
  public final WxViewPager wxViewPager;

  private ViewPagerHasTitleAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewPagerEmptyLayout, @NonNull WxViewPager wxViewPager) {
    this.rootView = rootView;
    this.viewPagerEmptyLayout = viewPagerEmptyLayout;
    this.wxViewPager = wxViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerHasTitleAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes go unused until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerHasTitleAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; addView below attaches the root, and a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_pager_has_title_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerHasTitleAlertBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // The empty layout is checked before the pager, so when both are absent the error names
      // view_pager_empty_layout.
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

      // The root is cast rather than looked up, so a non-LinearLayout root throws
      // ClassCastException instead of the missing-view error.
      return new ViewPagerHasTitleAlertBinding((LinearLayout) rootView, viewPagerEmptyLayout,
          wxViewPager);
    }
    // id still holds the constant of the lookup that broke out, which getResourceName turns into
    // the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
