/*
 * Binds the fragment_study_arrange layout to a holder for its thirteen children under a
 * LinearLayout root. These are four WxTextView tags, three LinearLayout sections each paired with
 * a RecyclerView (circle, map and plan), a SwipeRefreshLayout and two plain View dividers. inflate
 * creates the tree and defers to bind, which resolves the children by id one after another inside
 * the missingId block. The first null lookup breaks out of the block, so the thrown message names
 * that id and later ids are never checked. The holder is built only when every lookup succeeds.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentStudyArrangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView itemTag1;

  @NonNull
  public final WxTextView itemTag2;

  @NonNull
  public final WxTextView itemTag3;

  @NonNull
  public final WxTextView itemTag4;

  @NonNull
  public final LinearLayout layoutStudyCircle;

  @NonNull
  public final LinearLayout layoutStudyMap;

  @NonNull
  public final LinearLayout layoutStudyPlan;

  @NonNull
  public final RecyclerView recycleStudyCircle;

  @NonNull
  public final RecyclerView recycleStudyMap;

  @NonNull
  public final RecyclerView recycleStudyPlan;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * vDivide3 and vDivide4 are typed only as View, so callers get no widget-specific methods
   * without a cast.
   */
  @NonNull
  public final View vDivide3;

  @NonNull
  public final View vDivide4;

  /**
   * Parameters are assigned by position, and several share a type: four WxTextView, three
   * LinearLayout, three RecyclerView and two View. Swapping two arguments of the same type would
   * still compile but would bind the wrong views, so keep field, parameter and argument order
   * aligned.
   */
  private FragmentStudyArrangeBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView itemTag1, @NonNull WxTextView itemTag2, @NonNull WxTextView itemTag3,
      @NonNull WxTextView itemTag4, @NonNull LinearLayout layoutStudyCircle,
      @NonNull LinearLayout layoutStudyMap, @NonNull LinearLayout layoutStudyPlan,
      @NonNull RecyclerView recycleStudyCircle, @NonNull RecyclerView recycleStudyMap,
      @NonNull RecyclerView recycleStudyPlan, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull View vDivide3, @NonNull View vDivide4) {
    this.rootView = rootView;
    this.itemTag1 = itemTag1;
    this.itemTag2 = itemTag2;
    this.itemTag3 = itemTag3;
    this.itemTag4 = itemTag4;
    this.layoutStudyCircle = layoutStudyCircle;
    this.layoutStudyMap = layoutStudyMap;
    this.layoutStudyPlan = layoutStudyPlan;
    this.recycleStudyCircle = recycleStudyCircle;
    this.recycleStudyMap = recycleStudyMap;
    this.recycleStudyPlan = recycleStudyPlan;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.vDivide3 = vDivide3;
    this.vDivide4 = vDivide4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyArrangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyArrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is invoked on it
    // otherwise.
    View root = inflater.inflate(R.layout.fragment_study_arrange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyArrangeBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that it stays in scope for the error path after a break.
    int id;
    missingId: {
      // Lookups run from item_tag_1 through v_divide_4. If item_tag_3 and recycle_study_map were
      // both missing, the exception would name item_tag_3, because the break happens there before
      // the later lookup runs.
      id = R.id.item_tag_1;
      WxTextView itemTag1 = rootView.findViewById(id);
      if (itemTag1 == null) {
        break missingId;
      }

      id = R.id.item_tag_2;
      WxTextView itemTag2 = rootView.findViewById(id);
      if (itemTag2 == null) {
        break missingId;
      }

      id = R.id.item_tag_3;
      WxTextView itemTag3 = rootView.findViewById(id);
      if (itemTag3 == null) {
        break missingId;
      }

      id = R.id.item_tag_4;
      WxTextView itemTag4 = rootView.findViewById(id);
      if (itemTag4 == null) {
        break missingId;
      }

      id = R.id.layout_study_circle;
      LinearLayout layoutStudyCircle = rootView.findViewById(id);
      if (layoutStudyCircle == null) {
        break missingId;
      }

      id = R.id.layout_study_map;
      LinearLayout layoutStudyMap = rootView.findViewById(id);
      if (layoutStudyMap == null) {
        break missingId;
      }

      id = R.id.layout_study_plan;
      LinearLayout layoutStudyPlan = rootView.findViewById(id);
      if (layoutStudyPlan == null) {
        break missingId;
      }

      id = R.id.recycle_study_circle;
      RecyclerView recycleStudyCircle = rootView.findViewById(id);
      if (recycleStudyCircle == null) {
        break missingId;
      }

      id = R.id.recycle_study_map;
      RecyclerView recycleStudyMap = rootView.findViewById(id);
      if (recycleStudyMap == null) {
        break missingId;
      }

      id = R.id.recycle_study_plan;
      RecyclerView recycleStudyPlan = rootView.findViewById(id);
      if (recycleStudyPlan == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so the swipe refresh layout may
      // sit at any depth below the root.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.v_divide_3;
      View vDivide3 = rootView.findViewById(id);
      if (vDivide3 == null) {
        break missingId;
      }

      id = R.id.v_divide_4;
      View vDivide4 = rootView.findViewById(id);
      if (vDivide4 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all thirteen lookups. A wrong root type
      // therefore surfaces as ClassCastException rather than as a missing-id error.
      return new FragmentStudyArrangeBinding((LinearLayout) rootView, itemTag1, itemTag2, itemTag3,
          itemTag4, layoutStudyCircle, layoutStudyMap, layoutStudyPlan, recycleStudyCircle,
          recycleStudyMap, recycleStudyPlan, swipeRefreshLayout, vDivide3, vDivide4);
    }
    // Reached only through a break. The resource name gives a readable id in the
    // NullPointerException message instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
