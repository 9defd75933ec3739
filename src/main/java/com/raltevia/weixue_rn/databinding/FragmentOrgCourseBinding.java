/*
 * Holds typed references into the fragment_org_course layout: a LinearLayout root, a
 * NoScrollViewPager, a search EditText, three menu entries each made of a LinearLayout with its
 * own WxImageView and WxTextView, a top menu container, and four WxTextView items for the online
 * and offline tabs and numbers. inflate builds the view tree and calls bind, which resolves all
 * sixteen IDs in order before calling the private constructor. Any ID that is not found stops bind
 * with a NullPointerException naming it, so a binding never holds a null field.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.viewpager.NoScrollViewPager;

public final class FragmentOrgCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollViewPager courseViewpager;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final LinearLayout menu1;

  /**
   * menu1Iv and menu1Tv are looked up from the root by their own IDs, not through menu1, so the
   * binding does not check that they sit inside menu1.
   */
  @NonNull
  public final WxImageView menu1Iv;

  @NonNull
  public final WxTextView menu1Tv;

  @NonNull
  public final LinearLayout menu2;

  @NonNull
  public final WxImageView menu2Iv;

  @NonNull
  public final WxTextView menu2Tv;

  @NonNull
  public final LinearLayout menu3;

  @NonNull
  public final WxImageView menu3Iv;

  @NonNull
  public final WxTextView menu3Tv;

  @NonNull
  public final LinearLayout menuTopLayout;

  @NonNull
  public final WxTextView offlineNum;

  @NonNull
  public final WxTextView offlineTab;

  @NonNull
  public final WxTextView onlineNum;

  @NonNull
  public final WxTextView onlineTab;

  /**
   * The seventeen parameters follow the field order, and bind passes them by position, so
   * reordering them here needs the same change to bind's constructor call.
   */
  private FragmentOrgCourseBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollViewPager courseViewpager, @NonNull EditText editSearch,
      @NonNull LinearLayout menu1, @NonNull WxImageView menu1Iv, @NonNull WxTextView menu1Tv,
      @NonNull LinearLayout menu2, @NonNull WxImageView menu2Iv, @NonNull WxTextView menu2Tv,
      @NonNull LinearLayout menu3, @NonNull WxImageView menu3Iv, @NonNull WxTextView menu3Tv,
      @NonNull LinearLayout menuTopLayout, @NonNull WxTextView offlineNum,
      @NonNull WxTextView offlineTab, @NonNull WxTextView onlineNum, @NonNull WxTextView onlineTab) {
    this.rootView = rootView;
    this.courseViewpager = courseViewpager;
    this.editSearch = editSearch;
    this.menu1 = menu1;
    this.menu1Iv = menu1Iv;
    this.menu1Tv = menu1Tv;
    this.menu2 = menu2;
    this.menu2Iv = menu2Iv;
    this.menu2Tv = menu2Tv;
    this.menu3 = menu3;
    this.menu3Iv = menu3Iv;
    this.menu3Tv = menu3Tv;
    this.menuTopLayout = menuTopLayout;
    this.offlineNum = offlineNum;
    this.offlineTab = offlineTab;
    this.onlineNum = onlineNum;
    this.onlineTab = onlineTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrgCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrgCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create suitable layout params; false keeps
    // inflate from attaching the root, which the next lines do explicitly.
    View root = inflater.inflate(R.layout.fragment_org_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrgCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step assigns id first and then searches rootView and its descendants, and a null result
    // breaks out with id naming that view; if only offline_num were absent, the twelve lookups
    // before it succeed, id is left as R.id.offline_num, and offline_tab, online_num and
    // online_tab are never searched.
    missingId: {
      id = R.id.course_viewpager;
      // If the view with this ID has a different type, the cast throws ClassCastException instead
      // of breaking out.
      NoScrollViewPager courseViewpager = (NoScrollViewPager) rootView.findViewById(id);
      if (courseViewpager == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = (EditText) rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.menu1;
      LinearLayout menu1 = (LinearLayout) rootView.findViewById(id);
      if (menu1 == null) {
        break missingId;
      }

      id = R.id.menu1_iv;
      WxImageView menu1Iv = (WxImageView) rootView.findViewById(id);
      if (menu1Iv == null) {
        break missingId;
      }

      id = R.id.menu1_tv;
      WxTextView menu1Tv = (WxTextView) rootView.findViewById(id);
      if (menu1Tv == null) {
        break missingId;
      }

      id = R.id.menu2;
      LinearLayout menu2 = (LinearLayout) rootView.findViewById(id);
      if (menu2 == null) {
        break missingId;
      }

      id = R.id.menu2_iv;
      WxImageView menu2Iv = (WxImageView) rootView.findViewById(id);
      if (menu2Iv == null) {
        break missingId;
      }

      id = R.id.menu2_tv;
      WxTextView menu2Tv = (WxTextView) rootView.findViewById(id);
      if (menu2Tv == null) {
        break missingId;
      }

      id = R.id.menu3;
      LinearLayout menu3 = (LinearLayout) rootView.findViewById(id);
      if (menu3 == null) {
        break missingId;
      }

      id = R.id.menu3_iv;
      WxImageView menu3Iv = (WxImageView) rootView.findViewById(id);
      if (menu3Iv == null) {
        break missingId;
      }

      id = R.id.menu3_tv;
      WxTextView menu3Tv = (WxTextView) rootView.findViewById(id);
      if (menu3Tv == null) {
        break missingId;
      }

      id = R.id.menu_top_layout;
      LinearLayout menuTopLayout = (LinearLayout) rootView.findViewById(id);
      if (menuTopLayout == null) {
        break missingId;
      }

      id = R.id.offline_num;
      WxTextView offlineNum = (WxTextView) rootView.findViewById(id);
      if (offlineNum == null) {
        break missingId;
      }

      id = R.id.offline_tab;
      WxTextView offlineTab = (WxTextView) rootView.findViewById(id);
      if (offlineTab == null) {
        break missingId;
      }

      id = R.id.online_num;
      WxTextView onlineNum = (WxTextView) rootView.findViewById(id);
      if (onlineNum == null) {
        break missingId;
      }

      id = R.id.online_tab;
      WxTextView onlineTab = (WxTextView) rootView.findViewById(id);
      if (onlineTab == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the tree passed to bind.
      return new FragmentOrgCourseBinding((LinearLayout) rootView, courseViewpager, editSearch,
          menu1, menu1Iv, menu1Tv, menu2, menu2Iv, menu2Tv, menu3, menu3Iv, menu3Tv, menuTopLayout,
          offlineNum, offlineTab, onlineNum, onlineTab);
    }
    // Only reached through a break, so id is always the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
