/*
 * Gives typed access to the views of the fragment_course_arrange layout under its LinearLayout
 * root: WxTextView action labels, header LinearLayouts with count TextViews, two RecyclerViews
 * each with a TextView whose id ends in more and a LinearLayout whose id starts with empty_ll, and
 * three more views. Both inflate methods build the tree from that layout and always end in bind.
 * bind fetches all eighteen views by id in a fixed order and stops at the first absent one. The
 * constructor is private, so every instance has all of its references filled.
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

public final class FragmentCourseArrangeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to this type, so the layout's root must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView buyOnlineCourse;

  @NonNull
  public final LinearLayout courseArrangeFragmentHeadInter;

  @NonNull
  public final TextView courseArrangeFragmentHeadInterCount;

  @NonNull
  public final LinearLayout courseArrangeFragmentHeadOut;

  @NonNull
  public final TextView courseArrangeFragmentHeadOutCount;

  @NonNull
  public final WxTextView createOfflineCourse;

  @NonNull
  public final WxTextView createOnlineCourse;

  @NonNull
  public final WxTextView createOutCourse;

  @NonNull
  public final LinearLayout emptyLlOffline;

  @NonNull
  public final LinearLayout emptyLlOnline;

  @NonNull
  public final WxTextView enrollOfflineCourse;

  @NonNull
  public final RecyclerView offlineList;

  @NonNull
  public final TextView offlineListMore;

  @NonNull
  public final RecyclerView onlineList;

  @NonNull
  public final TextView onlineListMore;

  @NonNull
  public final LinearLayout orgAttendSituationActivityKqLayout;

  @NonNull
  public final TextView orgAttendSituationActivityKqTv;

  @NonNull
  public final LinearLayout orgAttendSituationActivityUsercountLl;

  /**
   * Private, so the only caller is bind, which passes arguments that have already been checked for
   * null. They arrive in the same order as the fields.
   */
  private FragmentCourseArrangeBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView buyOnlineCourse, @NonNull LinearLayout courseArrangeFragmentHeadInter,
      @NonNull TextView courseArrangeFragmentHeadInterCount,
      @NonNull LinearLayout courseArrangeFragmentHeadOut,
      @NonNull TextView courseArrangeFragmentHeadOutCount, @NonNull WxTextView createOfflineCourse,
      @NonNull WxTextView createOnlineCourse, @NonNull WxTextView createOutCourse,
      @NonNull LinearLayout emptyLlOffline, @NonNull LinearLayout emptyLlOnline,
      @NonNull WxTextView enrollOfflineCourse, @NonNull RecyclerView offlineList,
      @NonNull TextView offlineListMore, @NonNull RecyclerView onlineList,
      @NonNull TextView onlineListMore,
      @NonNull LinearLayout orgAttendSituationActivityKqLayout,
      @NonNull TextView orgAttendSituationActivityKqTv,
      @NonNull LinearLayout orgAttendSituationActivityUsercountLl) {
    this.rootView = rootView;
    this.buyOnlineCourse = buyOnlineCourse;
    this.courseArrangeFragmentHeadInter = courseArrangeFragmentHeadInter;
    this.courseArrangeFragmentHeadInterCount = courseArrangeFragmentHeadInterCount;
    this.courseArrangeFragmentHeadOut = courseArrangeFragmentHeadOut;
    this.courseArrangeFragmentHeadOutCount = courseArrangeFragmentHeadOutCount;
    this.createOfflineCourse = createOfflineCourse;
    this.createOnlineCourse = createOnlineCourse;
    this.createOutCourse = createOutCourse;
    this.emptyLlOffline = emptyLlOffline;
    this.emptyLlOnline = emptyLlOnline;
    this.enrollOfflineCourse = enrollOfflineCourse;
    this.offlineList = offlineList;
    this.offlineListMore = offlineListMore;
    this.onlineList = onlineList;
    this.onlineListMore = onlineListMore;
    this.orgAttendSituationActivityKqLayout = orgAttendSituationActivityKqLayout;
    this.orgAttendSituationActivityKqTv = orgAttendSituationActivityKqTv;
    this.orgAttendSituationActivityUsercountLl = orgAttendSituationActivityUsercountLl;
  }

  /**
   * The return type narrows View to LinearLayout, which the ViewBinding interface allows as a
   * covariant return, so callers get the concrete root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseArrangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to size layout params against, and the new tree
    // is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseArrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params without
    // attaching the tree. The addView below attaches it only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_course_arrange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants, so each id may sit at any depth. A
   * tree inflated elsewhere works too, as long as it holds every id.
   */
  @NonNull
  public static FragmentCourseArrangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // For example, if buy_online_course is found but course_arrange_fragment_head_inter is not,
      // id still holds the second id when the block is left. The message then names that view, and
      // the sixteen lookups after it never run.
      id = R.id.buy_online_course;
      WxTextView buyOnlineCourse = rootView.findViewById(id);
      if (buyOnlineCourse == null) {
        break missingId;
      }

      id = R.id.course_arrange_fragment_head_inter;
      LinearLayout courseArrangeFragmentHeadInter = rootView.findViewById(id);
      if (courseArrangeFragmentHeadInter == null) {
        break missingId;
      }

      id = R.id.course_arrange_fragment_head_inter_count;
      TextView courseArrangeFragmentHeadInterCount = rootView.findViewById(id);
      if (courseArrangeFragmentHeadInterCount == null) {
        break missingId;
      }

      id = R.id.course_arrange_fragment_head_out;
      LinearLayout courseArrangeFragmentHeadOut = rootView.findViewById(id);
      if (courseArrangeFragmentHeadOut == null) {
        break missingId;
      }

      id = R.id.course_arrange_fragment_head_out_count;
      TextView courseArrangeFragmentHeadOutCount = rootView.findViewById(id);
      if (courseArrangeFragmentHeadOutCount == null) {
        break missingId;
      }

      id = R.id.create_offline_course;
      WxTextView createOfflineCourse = rootView.findViewById(id);
      if (createOfflineCourse == null) {
        break missingId;
      }

      id = R.id.create_online_course;
      WxTextView createOnlineCourse = rootView.findViewById(id);
      if (createOnlineCourse == null) {
        break missingId;
      }

      id = R.id.create_out_course;
      WxTextView createOutCourse = rootView.findViewById(id);
      if (createOutCourse == null) {
        break missingId;
      }

      id = R.id.empty_ll_offline;
      LinearLayout emptyLlOffline = rootView.findViewById(id);
      if (emptyLlOffline == null) {
        break missingId;
      }

      id = R.id.empty_ll_online;
      LinearLayout emptyLlOnline = rootView.findViewById(id);
      if (emptyLlOnline == null) {
        break missingId;
      }

      id = R.id.enroll_offline_course;
      WxTextView enrollOfflineCourse = rootView.findViewById(id);
      if (enrollOfflineCourse == null) {
        break missingId;
      }

      id = R.id.offline_list;
      RecyclerView offlineList = rootView.findViewById(id);
      if (offlineList == null) {
        break missingId;
      }

      id = R.id.offline_list_more;
      TextView offlineListMore = rootView.findViewById(id);
      if (offlineListMore == null) {
        break missingId;
      }

      id = R.id.online_list;
      RecyclerView onlineList = rootView.findViewById(id);
      if (onlineList == null) {
        break missingId;
      }

      id = R.id.online_list_more;
      TextView onlineListMore = rootView.findViewById(id);
      if (onlineListMore == null) {
        break missingId;
      }

      id = R.id.org_attend_situation_activity_kq_layout;
      LinearLayout orgAttendSituationActivityKqLayout = rootView.findViewById(id);
      if (orgAttendSituationActivityKqLayout == null) {
        break missingId;
      }

      id = R.id.org_attend_situation_activity_kq_tv;
      TextView orgAttendSituationActivityKqTv = rootView.findViewById(id);
      if (orgAttendSituationActivityKqTv == null) {
        break missingId;
      }

      id = R.id.org_attend_situation_activity_usercount_ll;
      LinearLayout orgAttendSituationActivityUsercountLl = rootView.findViewById(id);
      if (orgAttendSituationActivityUsercountLl == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The root cast happens here,
      // after every id has been checked.
      return new FragmentCourseArrangeBinding((LinearLayout) rootView, buyOnlineCourse,
          courseArrangeFragmentHeadInter, courseArrangeFragmentHeadInterCount,
          courseArrangeFragmentHeadOut, courseArrangeFragmentHeadOutCount, createOfflineCourse,
          createOnlineCourse, createOutCourse, emptyLlOffline, emptyLlOnline, enrollOfflineCourse,
          offlineList, offlineListMore, onlineList, onlineListMore, orgAttendSituationActivityKqLayout,
          orgAttendSituationActivityKqTv, orgAttendSituationActivityUsercountLl);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view as it is written in resources rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise of bind and of both inflate
    // methods that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
