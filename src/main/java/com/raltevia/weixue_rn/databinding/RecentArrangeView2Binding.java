/*
 * Binds the recent_arrange_view2 layout to eighteen typed fields under a LinearLayout root: two
 * RecyclerViews with their layouts, tab headers, two tab LinearLayouts each with an underline
 * view, five WxTextView tags, a more-courses text and layouts for the no-course and waiting
 * states. Both inflate overloads produce the view and pass its root to bind. bind resolves each id
 * in a fixed order and returns a binding only when all eighteen are found, so no field is null and
 * the tabs, lists and state layouts can be used together without checks.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class RecentArrangeView2Binding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; every public field is found somewhere under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final RecyclerView firstRecycle;

  @NonNull
  public final TextView firstTab;

  @NonNull
  public final TextView moreCourse;

  @NonNull
  public final LinearLayout noCourseLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final RecyclerView secondRecycle;

  @NonNull
  public final TextView secondTab;

  @NonNull
  public final LinearLayout tab1;

  /**
   * Typed as a plain View, so any kind of view carrying the tab1_bottom id satisfies the lookup;
   * the same holds for tab2Bottom.
   */
  @NonNull
  public final View tab1Bottom;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final View tab2Bottom;

  @NonNull
  public final WxTextView tagAll;

  @NonNull
  public final WxTextView tagOn;

  @NonNull
  public final WxTextView tagOrganization;

  @NonNull
  public final WxTextView tagSelf;

  @NonNull
  public final WxTextView tagUnder;

  @NonNull
  public final LinearLayout waitCourseLayout;

  private RecentArrangeView2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstLayout, @NonNull RecyclerView firstRecycle,
      @NonNull TextView firstTab, @NonNull TextView moreCourse,
      @NonNull LinearLayout noCourseLayout, @NonNull LinearLayout secondLayout,
      @NonNull RecyclerView secondRecycle, @NonNull TextView secondTab, @NonNull LinearLayout tab1,
      @NonNull View tab1Bottom, @NonNull LinearLayout tab2, @NonNull View tab2Bottom,
      @NonNull WxTextView tagAll, @NonNull WxTextView tagOn, @NonNull WxTextView tagOrganization,
      @NonNull WxTextView tagSelf, @NonNull WxTextView tagUnder,
      @NonNull LinearLayout waitCourseLayout) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.firstRecycle = firstRecycle;
    this.firstTab = firstTab;
    this.moreCourse = moreCourse;
    this.noCourseLayout = noCourseLayout;
    this.secondLayout = secondLayout;
    this.secondRecycle = secondRecycle;
    this.secondTab = secondTab;
    this.tab1 = tab1;
    this.tab1Bottom = tab1Bottom;
    this.tab2 = tab2;
    this.tab2Bottom = tab2Bottom;
    this.tagAll = tagAll;
    this.tagOn = tagOn;
    this.tagOrganization = tagOrganization;
    this.tagSelf = tagSelf;
    this.tagUnder = tagUnder;
    this.waitCourseLayout = waitCourseLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentArrangeView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentArrangeView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout root and not the parent; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.recent_arrange_view2, parent, false);
    // Attaching is done here instead of inside inflate; a null parent with attachToParent true
    // makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentArrangeView2Binding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its id.
    int id;
    // Eighteen lookups run in order and the block is left at the first null, so only the earliest
    // missing id is reported and later ones are not checked.
    missingId: {
      // Each step writes its id to the shared variable first, so after a break it names the view
      // that failed.
      id = R.id.first_layout;
      LinearLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.first_recycle;
      RecyclerView firstRecycle = rootView.findViewById(id);
      if (firstRecycle == null) {
        break missingId;
      }

      id = R.id.first_tab;
      TextView firstTab = rootView.findViewById(id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.more_course;
      TextView moreCourse = rootView.findViewById(id);
      if (moreCourse == null) {
        break missingId;
      }

      id = R.id.no_course_layout;
      LinearLayout noCourseLayout = rootView.findViewById(id);
      if (noCourseLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.second_recycle;
      RecyclerView secondRecycle = rootView.findViewById(id);
      if (secondRecycle == null) {
        break missingId;
      }

      id = R.id.second_tab;
      TextView secondTab = rootView.findViewById(id);
      if (secondTab == null) {
        break missingId;
      }

      // For example, if every id up to second_tab resolves but tab1 does not, id holds the tab1 id
      // when the block is left and the ten lookups after it never run.
      id = R.id.tab1;
      LinearLayout tab1 = rootView.findViewById(id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab1_bottom;
      View tab1Bottom = rootView.findViewById(id);
      if (tab1Bottom == null) {
        break missingId;
      }

      id = R.id.tab2;
      LinearLayout tab2 = rootView.findViewById(id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab2_bottom;
      View tab2Bottom = rootView.findViewById(id);
      if (tab2Bottom == null) {
        break missingId;
      }

      // The id is spelled tag_All, unlike the other tag ids, and must match the layout's id
      // exactly for this lookup to succeed.
      id = R.id.tag_All;
      WxTextView tagAll = rootView.findViewById(id);
      if (tagAll == null) {
        break missingId;
      }

      id = R.id.tag_on;
      WxTextView tagOn = rootView.findViewById(id);
      if (tagOn == null) {
        break missingId;
      }

      id = R.id.tag_organization;
      WxTextView tagOrganization = rootView.findViewById(id);
      if (tagOrganization == null) {
        break missingId;
      }

      id = R.id.tag_self;
      WxTextView tagSelf = rootView.findViewById(id);
      if (tagSelf == null) {
        break missingId;
      }

      id = R.id.tag_under;
      WxTextView tagUnder = rootView.findViewById(id);
      if (tagUnder == null) {
        break missingId;
      }

      id = R.id.wait_course_layout;
      LinearLayout waitCourseLayout = rootView.findViewById(id);
      if (waitCourseLayout == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new RecentArrangeView2Binding((LinearLayout) rootView, firstLayout, firstRecycle,
          firstTab, moreCourse, noCourseLayout, secondLayout, secondRecycle, secondTab, tab1,
          tab1Bottom, tab2, tab2Bottom, tagAll, tagOn, tagOrganization, tagSelf, tagUnder,
          waitCourseLayout);
    }
    // The failed id is turned into its full resource name, in package:id/entry form, and appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
