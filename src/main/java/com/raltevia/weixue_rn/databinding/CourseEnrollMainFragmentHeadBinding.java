/*
 * Exposes the course enroll head layout as typed fields. inflate builds the layout and hands its
 * root to bind, which looks up eighteen ids in a fixed order and wraps the two check-more subviews
 * in their own LayoutCheckMoreBinding. Only then does bind construct the instance. A missing id
 * ends the lookup at once and throws with that id's resource name, so a binding is never built
 * half-filled. Every field is final and set once in the private constructor, and getRoot returns
 * the LinearLayout that bind was given.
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
import com.raltevia.weixue_rn.wxui.viewpager.viewpager.WxLoopViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class CourseEnrollMainFragmentHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bannerLl;

  @NonNull
  public final MagicIndicator indicatorBanner;

  @NonNull
  public final LinearLayout llOfflineTitle;

  @NonNull
  public final LinearLayout llOnlineTitle;

  @NonNull
  public final LinearLayout llSeries;

  @NonNull
  public final LinearLayout llSeriesTitle;

  @NonNull
  public final WxTextView lookSchedule;

  @NonNull
  public final TextView offlineNum;

  @NonNull
  public final TextView onlineNum;

  @NonNull
  public final RecyclerView recycleOfflineLabel;

  @NonNull
  public final RecyclerView recycleOnlineCourse;

  @NonNull
  public final RecyclerView recycleOnlineLabel;

  @NonNull
  public final RecyclerView recycleSeriesCourse;

  @NonNull
  public final RecyclerView recycleSeriesLabel;

  @NonNull
  public final TextView seriesOnlineNum;

  /**
   * Holds a nested binding, not a View; LayoutCheckMoreBinding.bind builds it from the view with
   * id view_online_check_more, and its widgets are reached through this object.
   */
  @NonNull
  public final LayoutCheckMoreBinding viewOnlineCheckMore;

  @NonNull
  public final LayoutCheckMoreBinding viewSeriesCheckMore;

  @NonNull
  public final WxLoopViewPager vpBanner;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored unchanged.
   */
  private CourseEnrollMainFragmentHeadBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bannerLl, @NonNull MagicIndicator indicatorBanner,
      @NonNull LinearLayout llOfflineTitle, @NonNull LinearLayout llOnlineTitle,
      @NonNull LinearLayout llSeries, @NonNull LinearLayout llSeriesTitle,
      @NonNull WxTextView lookSchedule, @NonNull TextView offlineNum, @NonNull TextView onlineNum,
      @NonNull RecyclerView recycleOfflineLabel, @NonNull RecyclerView recycleOnlineCourse,
      @NonNull RecyclerView recycleOnlineLabel, @NonNull RecyclerView recycleSeriesCourse,
      @NonNull RecyclerView recycleSeriesLabel, @NonNull TextView seriesOnlineNum,
      @NonNull LayoutCheckMoreBinding viewOnlineCheckMore,
      @NonNull LayoutCheckMoreBinding viewSeriesCheckMore, @NonNull WxLoopViewPager vpBanner) {
    this.rootView = rootView;
    this.bannerLl = bannerLl;
    this.indicatorBanner = indicatorBanner;
    this.llOfflineTitle = llOfflineTitle;
    this.llOnlineTitle = llOnlineTitle;
    this.llSeries = llSeries;
    this.llSeriesTitle = llSeriesTitle;
    this.lookSchedule = lookSchedule;
    this.offlineNum = offlineNum;
    this.onlineNum = onlineNum;
    this.recycleOfflineLabel = recycleOfflineLabel;
    this.recycleOnlineCourse = recycleOnlineCourse;
    this.recycleOnlineLabel = recycleOnlineLabel;
    this.recycleSeriesCourse = recycleSeriesCourse;
    this.recycleSeriesLabel = recycleSeriesLabel;
    this.seriesOnlineNum = seriesOnlineNum;
    this.viewOnlineCheckMore = viewOnlineCheckMore;
    this.viewSeriesCheckMore = viewSeriesCheckMore;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseEnrollMainFragmentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseEnrollMainFragmentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps the returned view as the new root rather than
    // the parent. When attachToParent is true, addView attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.course_enroll_main_fragment_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseEnrollMainFragmentHeadBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    // Each step stores the id first and breaks out of this labeled block on a null result, so the
    // code after the block always sees the id that failed. For example, if banner_ll is found but
    // indicator_banner is not, id still holds R.id.indicator_banner when the block is left.
    missingId: {
      id = R.id.banner_ll;
      // findViewById searches rootView itself and its descendants. The result is cast to the
      // declared type on assignment, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      RelativeLayout bannerLl = rootView.findViewById(id);
      if (bannerLl == null) {
        break missingId;
      }

      id = R.id.indicator_banner;
      MagicIndicator indicatorBanner = rootView.findViewById(id);
      if (indicatorBanner == null) {
        break missingId;
      }

      id = R.id.ll_offline_title;
      LinearLayout llOfflineTitle = rootView.findViewById(id);
      if (llOfflineTitle == null) {
        break missingId;
      }

      id = R.id.ll_online_title;
      LinearLayout llOnlineTitle = rootView.findViewById(id);
      if (llOnlineTitle == null) {
        break missingId;
      }

      id = R.id.ll_series;
      LinearLayout llSeries = rootView.findViewById(id);
      if (llSeries == null) {
        break missingId;
      }

      id = R.id.ll_series_title;
      LinearLayout llSeriesTitle = rootView.findViewById(id);
      if (llSeriesTitle == null) {
        break missingId;
      }

      id = R.id.look_schedule;
      WxTextView lookSchedule = rootView.findViewById(id);
      if (lookSchedule == null) {
        break missingId;
      }

      id = R.id.offline_num;
      TextView offlineNum = rootView.findViewById(id);
      if (offlineNum == null) {
        break missingId;
      }

      id = R.id.online_num;
      TextView onlineNum = rootView.findViewById(id);
      if (onlineNum == null) {
        break missingId;
      }

      id = R.id.recycle_offline_label;
      RecyclerView recycleOfflineLabel = rootView.findViewById(id);
      if (recycleOfflineLabel == null) {
        break missingId;
      }

      id = R.id.recycle_online_course;
      RecyclerView recycleOnlineCourse = rootView.findViewById(id);
      if (recycleOnlineCourse == null) {
        break missingId;
      }

      id = R.id.recycle_online_label;
      RecyclerView recycleOnlineLabel = rootView.findViewById(id);
      if (recycleOnlineLabel == null) {
        break missingId;
      }

      id = R.id.recycle_series_course;
      RecyclerView recycleSeriesCourse = rootView.findViewById(id);
      if (recycleSeriesCourse == null) {
        break missingId;
      }

      id = R.id.recycle_series_label;
      RecyclerView recycleSeriesLabel = rootView.findViewById(id);
      if (recycleSeriesLabel == null) {
        break missingId;
      }

      id = R.id.series_online_num;
      TextView seriesOnlineNum = rootView.findViewById(id);
      if (seriesOnlineNum == null) {
        break missingId;
      }

      id = R.id.view_online_check_more;
      View viewOnlineCheckMore = rootView.findViewById(id);
      if (viewOnlineCheckMore == null) {
        break missingId;
      }
      // The nested binding is built right away, before the next lookup. Anything it throws
      // therefore ends bind before view_series_check_more and vp_banner are checked.
      LayoutCheckMoreBinding binding_viewOnlineCheckMore = LayoutCheckMoreBinding.bind(viewOnlineCheckMore);

      id = R.id.view_series_check_more;
      View viewSeriesCheckMore = rootView.findViewById(id);
      if (viewSeriesCheckMore == null) {
        break missingId;
      }
      LayoutCheckMoreBinding binding_viewSeriesCheckMore = LayoutCheckMoreBinding.bind(viewSeriesCheckMore);

      // This is the last lookup; reaching the return below means all eighteen views were found.
      id = R.id.vp_banner;
      WxLoopViewPager vpBanner = rootView.findViewById(id);
      if (vpBanner == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new CourseEnrollMainFragmentHeadBinding((LinearLayout) rootView, bannerLl,
          indicatorBanner, llOfflineTitle, llOnlineTitle, llSeries, llSeriesTitle, lookSchedule,
          offlineNum, onlineNum, recycleOfflineLabel, recycleOnlineCourse, recycleOnlineLabel,
          recycleSeriesCourse, recycleSeriesLabel, seriesOnlineNum, binding_viewOnlineCheckMore,
          binding_viewSeriesCheckMore, vpBanner);
    }
    // Reached only through a break. getResourceName gives a package:type/entry name, so the
    // message reads like "Missing required view with ID:
    // com.raltevia.weixue_rn:id/indicator_banner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
