/*
 * Binds the recent arrangements layout and exposes twenty of its descendants (containers, text
 * views, two RecyclerViews and a RelativeLayout) as typed fields next to the LinearLayout root.
 * inflate builds the tree from the layout resource, attaches it if asked, and passes it to bind.
 * bind looks up each child by ID in a fixed order and builds the binding only after all twenty
 * lookups succeed, so every field is non-null. If any lookup fails, it throws an exception that
 * names the first missing ID.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ViewRecentArrangementsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so the layout must have
   * a LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout examLayout;

  @NonNull
  public final WxTextView examOverNum;

  @NonNull
  public final WxTextView examWaitNum;

  /**
   * firstRecycle and secondRecycle are two separate lists looked up under distinct IDs, so each
   * one needs its own adapter and layout manager set by the caller.
   */
  @NonNull
  public final RecyclerView firstRecycle;

  @NonNull
  public final LinearLayout landingImprovementLayout;

  @NonNull
  public final WxTextView landingImprovementMessage;

  @NonNull
  public final WxTextView landingImprovementMessage2;

  @NonNull
  public final LinearLayout learnCircleLayout;

  @NonNull
  public final WxTextView learnCircleMessage;

  @NonNull
  public final LinearLayout llAskLayout;

  @NonNull
  public final LinearLayout llNearByStudent;

  @NonNull
  public final LinearLayout mapLayout;

  @NonNull
  public final WxTextView mapWaitNum;

  @NonNull
  public final LinearLayout practiseLayout;

  @NonNull
  public final WxTextView practiseOverNum;

  @NonNull
  public final WxTextView practiseWaitNum;

  @NonNull
  public final RecyclerView secondRecycle;

  /**
   * Unlike the other containers, this one is held as a RelativeLayout, so the view with this ID
   * must be of that type or the cast in bind fails.
   */
  @NonNull
  public final RelativeLayout singCourseLayout;

  @NonNull
  public final WxTextView tvAskMessage;

  @NonNull
  public final TextView tvCheckMore;

  /**
   * Arguments are positional and many share a type, so a call that swaps two WxTextView arguments
   * still compiles but binds the wrong views. The call in bind must keep this exact order.
   */
  private ViewRecentArrangementsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout examLayout, @NonNull WxTextView examOverNum,
      @NonNull WxTextView examWaitNum, @NonNull RecyclerView firstRecycle,
      @NonNull LinearLayout landingImprovementLayout,
      @NonNull WxTextView landingImprovementMessage,
      @NonNull WxTextView landingImprovementMessage2,
      @NonNull LinearLayout learnCircleLayout, @NonNull WxTextView learnCircleMessage,
      @NonNull LinearLayout llAskLayout, @NonNull LinearLayout llNearByStudent,
      @NonNull LinearLayout mapLayout, @NonNull WxTextView mapWaitNum,
      @NonNull LinearLayout practiseLayout, @NonNull WxTextView practiseOverNum,
      @NonNull WxTextView practiseWaitNum, @NonNull RecyclerView secondRecycle,
      @NonNull RelativeLayout singCourseLayout, @NonNull WxTextView tvAskMessage,
      @NonNull TextView tvCheckMore) {
    this.rootView = rootView;
    this.examLayout = examLayout;
    this.examOverNum = examOverNum;
    this.examWaitNum = examWaitNum;
    this.firstRecycle = firstRecycle;
    this.landingImprovementLayout = landingImprovementLayout;
    this.landingImprovementMessage = landingImprovementMessage;
    this.landingImprovementMessage2 = landingImprovementMessage2;
    this.learnCircleLayout = learnCircleLayout;
    this.learnCircleMessage = learnCircleMessage;
    this.llAskLayout = llAskLayout;
    this.llNearByStudent = llNearByStudent;
    this.mapLayout = mapLayout;
    this.mapWaitNum = mapWaitNum;
    this.practiseLayout = practiseLayout;
    this.practiseOverNum = practiseOverNum;
    this.practiseWaitNum = practiseWaitNum;
    this.secondRecycle = secondRecycle;
    this.singCourseLayout = singCourseLayout;
    this.tvAskMessage = tvAskMessage;
    this.tvCheckMore = tvCheckMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecentArrangementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecentArrangementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through addView below, and
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.view_recent_arrangements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecentArrangementsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break out of this labeled block skips the
    // constructor call, and id is left at the first failing ID. For example, with exam_layout and
    // exam_over_num present but exam_wait_num absent, the block exits with id equal to
    // R.id.exam_wait_num.
    missingId: {
      id = R.id.exam_layout;
      // Each findViewById result is cast to the field's type. A view that exists under the right
      // ID but has the wrong class throws a ClassCastException here, not the missing-view
      // exception below.
      LinearLayout examLayout = (LinearLayout) rootView.findViewById(id);
      if (examLayout == null) {
        break missingId;
      }

      id = R.id.exam_over_num;
      WxTextView examOverNum = (WxTextView) rootView.findViewById(id);
      if (examOverNum == null) {
        break missingId;
      }

      id = R.id.exam_wait_num;
      WxTextView examWaitNum = (WxTextView) rootView.findViewById(id);
      if (examWaitNum == null) {
        break missingId;
      }

      id = R.id.first_recycle;
      RecyclerView firstRecycle = (RecyclerView) rootView.findViewById(id);
      if (firstRecycle == null) {
        break missingId;
      }

      id = R.id.landing_improvement_layout;
      LinearLayout landingImprovementLayout = (LinearLayout) rootView.findViewById(id);
      if (landingImprovementLayout == null) {
        break missingId;
      }

      id = R.id.landing_improvement_message;
      WxTextView landingImprovementMessage = (WxTextView) rootView.findViewById(id);
      if (landingImprovementMessage == null) {
        break missingId;
      }

      id = R.id.landing_improvement_message2;
      WxTextView landingImprovementMessage2 = (WxTextView) rootView.findViewById(id);
      if (landingImprovementMessage2 == null) {
        break missingId;
      }

      id = R.id.learn_circle_layout;
      LinearLayout learnCircleLayout = (LinearLayout) rootView.findViewById(id);
      if (learnCircleLayout == null) {
        break missingId;
      }

      id = R.id.learn_circle_message;
      WxTextView learnCircleMessage = (WxTextView) rootView.findViewById(id);
      if (learnCircleMessage == null) {
        break missingId;
      }

      id = R.id.ll_ask_layout;
      LinearLayout llAskLayout = (LinearLayout) rootView.findViewById(id);
      if (llAskLayout == null) {
        break missingId;
      }

      id = R.id.ll_near_by_student;
      LinearLayout llNearByStudent = (LinearLayout) rootView.findViewById(id);
      if (llNearByStudent == null) {
        break missingId;
      }

      id = R.id.map_layout;
      LinearLayout mapLayout = (LinearLayout) rootView.findViewById(id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.map_wait_num;
      WxTextView mapWaitNum = (WxTextView) rootView.findViewById(id);
      if (mapWaitNum == null) {
        break missingId;
      }

      id = R.id.practise_layout;
      LinearLayout practiseLayout = (LinearLayout) rootView.findViewById(id);
      if (practiseLayout == null) {
        break missingId;
      }

      id = R.id.practise_over_num;
      WxTextView practiseOverNum = (WxTextView) rootView.findViewById(id);
      if (practiseOverNum == null) {
        break missingId;
      }

      id = R.id.practise_wait_num;
      WxTextView practiseWaitNum = (WxTextView) rootView.findViewById(id);
      if (practiseWaitNum == null) {
        break missingId;
      }

      id = R.id.second_recycle;
      RecyclerView secondRecycle = (RecyclerView) rootView.findViewById(id);
      if (secondRecycle == null) {
        break missingId;
      }

      id = R.id.sing_course_layout;
      RelativeLayout singCourseLayout = (RelativeLayout) rootView.findViewById(id);
      if (singCourseLayout == null) {
        break missingId;
      }

      id = R.id.tv_ask_message;
      WxTextView tvAskMessage = (WxTextView) rootView.findViewById(id);
      if (tvAskMessage == null) {
        break missingId;
      }

      id = R.id.tv_check_more;
      TextView tvCheckMore = (TextView) rootView.findViewById(id);
      if (tvCheckMore == null) {
        break missingId;
      }

      // This is reached only after all twenty lookups returned non-null views. The arguments
      // follow the constructor's parameter order exactly.
      return new ViewRecentArrangementsBinding((LinearLayout) rootView, examLayout, examOverNum,
          examWaitNum, firstRecycle, landingImprovementLayout, landingImprovementMessage,
          landingImprovementMessage2, learnCircleLayout, learnCircleMessage, llAskLayout,
          llNearByStudent, mapLayout, mapWaitNum, practiseLayout, practiseOverNum, practiseWaitNum,
          secondRecycle, singCourseLayout, tvAskMessage, tvCheckMore);
    }
    // getResourceName turns the numeric ID into a package:type/name string, so the message names
    // the layout ID rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
