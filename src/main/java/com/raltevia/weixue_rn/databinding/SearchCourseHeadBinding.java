/*
 * Wraps the view tree of R.layout.search_course_head in an object whose public fields point
 * straight at its child views, so callers read them without repeating lookups. Both inflate
 * overloads end in bind. bind does every lookup once and stops at the first absent id. Only after
 * all lookups succeed does it call the private constructor, so any instance it returns has every
 * field set. The root is held as a LinearLayout and is exposed a second time as llSearchBefore.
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
import com.raltevia.weixue_rn.wxui.flowlayout.TagFlowLayout;

public final class SearchCourseHeadBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same view object given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flowLayoutOption;

  @NonNull
  public final LinearLayout layoutShareHead;

  @NonNull
  public final LinearLayout llHeadContent;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llSearchBefore;

  @NonNull
  public final RecyclerView recycleHistoryLabel;

  @NonNull
  public final RecyclerView recycleHotLabel;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvHotTitle;

  @NonNull
  public final TextView tvShareTitle1;

  @NonNull
  public final TextView tvShareTitle2;

  @NonNull
  public final View vHistoryBlock;

  @NonNull
  public final View vHotBlock;

  private SearchCourseHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flowLayoutOption, @NonNull LinearLayout layoutShareHead,
      @NonNull LinearLayout llHeadContent, @NonNull LinearLayout llSearchBefore,
      @NonNull RecyclerView recycleHistoryLabel, @NonNull RecyclerView recycleHotLabel,
      @NonNull TextView tvHistoryTitle, @NonNull TextView tvHotTitle,
      @NonNull TextView tvShareTitle1, @NonNull TextView tvShareTitle2,
      @NonNull View vHistoryBlock, @NonNull View vHotBlock) {
    this.rootView = rootView;
    this.flowLayoutOption = flowLayoutOption;
    this.layoutShareHead = layoutShareHead;
    this.llHeadContent = llHeadContent;
    this.llSearchBefore = llSearchBefore;
    this.recycleHistoryLabel = recycleHistoryLabel;
    this.recycleHotLabel = recycleHotLabel;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvHotTitle = tvHotTitle;
    this.tvShareTitle1 = tvShareTitle1;
    this.tvShareTitle2 = tvShareTitle2;
    this.vHistoryBlock = vHistoryBlock;
    this.vHotBlock = vHotBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters from, so the
   * root's XML layout_ attributes are not applied and the tree comes back detached.
   */
  @NonNull
  public static SearchCourseHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCourseHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the inflated root; passing true
    // would return parent instead, and bind would then search the wrong view. The parent is still
    // given so the root gets layout parameters that fit that container type.
    View root = inflater.inflate(R.layout.search_course_head, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and stops at the first one findViewById cannot find;
   * findViewById checks rootView itself and then its descendants. A view found under a matching id
   * but of another class fails with ClassCastException on assignment, not with the missing-view
   * error.
   */
  @NonNull
  public static SearchCourseHeadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any break out of this labeled block skips the return and lands on the error code below; the
    // block can only be left normally through its return.
    missingId: {
      id = R.id.flow_layout_option;
      TagFlowLayout flowLayoutOption = rootView.findViewById(id);
      if (flowLayoutOption == null) {
        break missingId;
      }

      id = R.id.layout_share_head;
      LinearLayout layoutShareHead = rootView.findViewById(id);
      if (layoutShareHead == null) {
        break missingId;
      }

      id = R.id.ll_head_content;
      LinearLayout llHeadContent = rootView.findViewById(id);
      if (llHeadContent == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a LinearLayout throws
      // ClassCastException here, before the later ids are checked.
      LinearLayout llSearchBefore = (LinearLayout) rootView;

      id = R.id.recycle_history_label;
      RecyclerView recycleHistoryLabel = rootView.findViewById(id);
      if (recycleHistoryLabel == null) {
        break missingId;
      }

      id = R.id.recycle_hot_label;
      RecyclerView recycleHotLabel = rootView.findViewById(id);
      if (recycleHotLabel == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = rootView.findViewById(id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_hot_title;
      TextView tvHotTitle = rootView.findViewById(id);
      if (tvHotTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_title1;
      TextView tvShareTitle1 = rootView.findViewById(id);
      if (tvShareTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_share_title2;
      TextView tvShareTitle2 = rootView.findViewById(id);
      if (tvShareTitle2 == null) {
        break missingId;
      }

      id = R.id.v_history_block;
      View vHistoryBlock = rootView.findViewById(id);
      if (vHistoryBlock == null) {
        break missingId;
      }

      id = R.id.v_hot_block;
      View vHotBlock = rootView.findViewById(id);
      if (vHotBlock == null) {
        break missingId;
      }

      // Reached only when all eleven looked-up views are non-null; llSearchBefore and the first
      // argument are the same object.
      return new SearchCourseHeadBinding((LinearLayout) rootView, flowLayoutOption,
          layoutShareHead, llHeadContent, llSearchBefore, recycleHistoryLabel, recycleHotLabel,
          tvHistoryTitle, tvHotTitle, tvShareTitle1, tvShareTitle2, vHistoryBlock, vHotBlock);
    }
    // id still holds the failing lookup, turned into a full name of the form package:id/entry; if
    // both tv_hot_title and v_hot_block were absent, only tv_hot_title is reported, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
