/*
 * Binds the layout R.layout.view_pager_has_title_has_button to seven typed children under a
 * LinearLayout root: three WxTextViews, an EditText, a LinearLayout, a FrameLayout and a
 * WxViewPager. inflate creates the tree, optionally attaches it, and passes it to bind, which
 * looks up each child in a fixed order and throws on the first one missing. A returned binding
 * therefore has all fields set, and the final fields keep the same views for the binding's
 * lifetime.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public final class ViewPagerHasTitleHasButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView buyCourse;

  @NonNull
  public final WxTextView createFaceCourse;

  @NonNull
  public final WxTextView createLineCourse;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final LinearLayout layoutAction;

  /**
   * Typed as FrameLayout, so the element with id layout_search in the layout has to be a
   * FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout layoutSearch;

  @NonNull
  public final WxViewPager wxViewPager;

  /**
   * Private, with three WxTextView parameters in a row, so the argument order in bind decides
   * which view lands in which field and a mix-up would still compile.
   */
  private ViewPagerHasTitleHasButtonBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView buyCourse, @NonNull WxTextView createFaceCourse,
      @NonNull WxTextView createLineCourse, @NonNull EditText editSearch,
      @NonNull LinearLayout layoutAction, @NonNull FrameLayout layoutSearch,
      @NonNull WxViewPager wxViewPager) {
    this.rootView = rootView;
    this.buyCourse = buyCourse;
    this.createFaceCourse = createFaceCourse;
    this.createLineCourse = createLineCourse;
    this.editSearch = editSearch;
    this.layoutAction = layoutAction;
    this.layoutSearch = layoutSearch;
    this.wxViewPager = wxViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerHasTitleHasButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_ attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerHasTitleHasButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only; addView below attaches the root, and
    // NullPointerException results if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.view_pager_has_title_has_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerHasTitleHasButtonBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go buy_course, create_face_course, create_line_course, edit_search, layout_action,
      // layout_search, wx_view_pager; the first absent one is the one reported.
      id = R.id.buy_course;
      WxTextView buyCourse = rootView.findViewById(id);
      if (buyCourse == null) {
        break missingId;
      }

      id = R.id.create_face_course;
      WxTextView createFaceCourse = rootView.findViewById(id);
      if (createFaceCourse == null) {
        break missingId;
      }

      id = R.id.create_line_course;
      WxTextView createLineCourse = rootView.findViewById(id);
      if (createLineCourse == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.layout_action;
      LinearLayout layoutAction = rootView.findViewById(id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layout_search;
      // findViewById here is generic, so a view with this id that is not a FrameLayout would throw
      // ClassCastException at this assignment instead of breaking out.
      FrameLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.wx_view_pager;
      WxViewPager wxViewPager = rootView.findViewById(id);
      if (wxViewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root itself is cast, not looked
      // up, and throws ClassCastException if it is not a LinearLayout.
      return new ViewPagerHasTitleHasButtonBinding((LinearLayout) rootView, buyCourse,
          createFaceCourse, createLineCourse, editSearch, layoutAction, layoutSearch, wxViewPager);
    }
    // Example: with the three WxTextViews present but edit_search absent, id is R.id.edit_search
    // at the break, so the message names edit_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
