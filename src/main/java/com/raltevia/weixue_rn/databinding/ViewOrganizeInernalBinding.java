/*
 * Binds the view_organize_inernal layout, which has a LinearLayout root and nineteen required
 * child views. bind resolves each child by ID in a fixed order: banner containers and their
 * MagicIndicator, the live and online sections (layout, more link, RecyclerView), the more links
 * and rank label, the single-course views, and the two pagers. inflate always delegates to bind,
 * and bind builds the binding only once all nineteen lookups succeed. The first absent ID stops
 * the process and is reported through a NullPointerException with its resource name.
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
import com.raltevia.weixue_rn.wxui.AutoPlayViewPager;
import com.raltevia.weixue_rn.wxui.userhead.RatioCornerImageView;
import com.raltevia.weixue_rn.wxui.viewpager.viewpager.WxLoopViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ViewOrganizeInernalBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind casts it from the view it is given, so it is a
   * LinearLayout only if the layout's root really is one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bannerLl;

  @NonNull
  public final LinearLayout bannerLll;

  /**
   * Indicator view from the MagicIndicator library, found under indicator_banner. Any link between
   * it and a pager has to be made by the calling code, because bind only stores the reference.
   */
  @NonNull
  public final MagicIndicator indicatorBanner;

  @NonNull
  public final LinearLayout liveLayout;

  @NonNull
  public final TextView liveMore;

  /**
   * liveRecycle and onlineRecycle are separate RecyclerView instances. Each one needs its own
   * adapter and layout manager set by the caller before it shows items.
   */
  @NonNull
  public final RecyclerView liveRecycle;

  @NonNull
  public final TextView more;

  @NonNull
  public final LinearLayout moreOrganizationCourse;

  @NonNull
  public final LinearLayout onlineLayout;

  @NonNull
  public final TextView onlineMore;

  @NonNull
  public final RecyclerView onlineRecycle;

  @NonNull
  public final TextView rankLabel;

  /**
   * Typed as RatioCornerImageView, so the view under single_course_image must be that class or a
   * subclass. Otherwise the assignment from findViewById fails with a ClassCastException.
   */
  @NonNull
  public final RatioCornerImageView singleCourseImage;

  @NonNull
  public final LinearLayout singleLayout;

  @NonNull
  public final TextView singleTeacherName;

  @NonNull
  public final TextView singleTitle;

  @NonNull
  public final LinearLayout teacherLayout;

  /**
   * vpBanner and vpLoop are two pager views under different IDs, vp_banner and vp_loop. bind only
   * finds them and makes no connection between them.
   */
  @NonNull
  public final AutoPlayViewPager vpBanner;

  @NonNull
  public final WxLoopViewPager vpLoop;

  /**
   * Takes the root and then all nineteen children in the same order bind finds them. It is
   * private, so every instance comes from a successful bind.
   */
  private ViewOrganizeInernalBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bannerLl, @NonNull LinearLayout bannerLll,
      @NonNull MagicIndicator indicatorBanner, @NonNull LinearLayout liveLayout,
      @NonNull TextView liveMore, @NonNull RecyclerView liveRecycle, @NonNull TextView more,
      @NonNull LinearLayout moreOrganizationCourse, @NonNull LinearLayout onlineLayout,
      @NonNull TextView onlineMore, @NonNull RecyclerView onlineRecycle,
      @NonNull TextView rankLabel, @NonNull RatioCornerImageView singleCourseImage,
      @NonNull LinearLayout singleLayout, @NonNull TextView singleTeacherName,
      @NonNull TextView singleTitle, @NonNull LinearLayout teacherLayout,
      @NonNull AutoPlayViewPager vpBanner, @NonNull WxLoopViewPager vpLoop) {
    this.rootView = rootView;
    this.bannerLl = bannerLl;
    this.bannerLll = bannerLll;
    this.indicatorBanner = indicatorBanner;
    this.liveLayout = liveLayout;
    this.liveMore = liveMore;
    this.liveRecycle = liveRecycle;
    this.more = more;
    this.moreOrganizationCourse = moreOrganizationCourse;
    this.onlineLayout = onlineLayout;
    this.onlineMore = onlineMore;
    this.onlineRecycle = onlineRecycle;
    this.rankLabel = rankLabel;
    this.singleCourseImage = singleCourseImage;
    this.singleLayout = singleLayout;
    this.singleTeacherName = singleTeacherName;
    this.singleTitle = singleTitle;
    this.teacherLayout = teacherLayout;
    this.vpBanner = vpBanner;
    this.vpLoop = vpLoop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrganizeInernalBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a tree with no parent: the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrganizeInernalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root, which bind needs to cast to
    // LinearLayout. Had the inflater attached to parent itself, it would return parent and the
    // cast and lookups would apply to the wrong view.
    View root = inflater.inflate(R.layout.view_organize_inernal, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, because it is reached only when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrganizeInernalBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the ID about to be searched, so a null result that breaks
    // out of this labelled block leaves id naming the missing view. findViewById searches the root
    // and all its descendants, so a child can sit at any depth. With nineteen lookups in sequence,
    // the first miss decides the report: if banner_ll and banner_lll are found but
    // indicator_banner is not, the error names indicator_banner and the remaining sixteen lookups
    // are skipped.
    missingId: {
      id = R.id.banner_ll;
      RelativeLayout bannerLl = rootView.findViewById(id);
      if (bannerLl == null) {
        break missingId;
      }

      id = R.id.banner_lll;
      LinearLayout bannerLll = rootView.findViewById(id);
      if (bannerLll == null) {
        break missingId;
      }

      id = R.id.indicator_banner;
      MagicIndicator indicatorBanner = rootView.findViewById(id);
      if (indicatorBanner == null) {
        break missingId;
      }

      id = R.id.live_layout;
      LinearLayout liveLayout = rootView.findViewById(id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.live_more;
      TextView liveMore = rootView.findViewById(id);
      if (liveMore == null) {
        break missingId;
      }

      id = R.id.live_recycle;
      RecyclerView liveRecycle = rootView.findViewById(id);
      if (liveRecycle == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.more_organization_course;
      LinearLayout moreOrganizationCourse = rootView.findViewById(id);
      if (moreOrganizationCourse == null) {
        break missingId;
      }

      id = R.id.online_layout;
      LinearLayout onlineLayout = rootView.findViewById(id);
      if (onlineLayout == null) {
        break missingId;
      }

      id = R.id.online_more;
      TextView onlineMore = rootView.findViewById(id);
      if (onlineMore == null) {
        break missingId;
      }

      id = R.id.online_recycle;
      RecyclerView onlineRecycle = rootView.findViewById(id);
      if (onlineRecycle == null) {
        break missingId;
      }

      id = R.id.rank_label;
      TextView rankLabel = rootView.findViewById(id);
      if (rankLabel == null) {
        break missingId;
      }

      id = R.id.single_course_image;
      RatioCornerImageView singleCourseImage = rootView.findViewById(id);
      if (singleCourseImage == null) {
        break missingId;
      }

      id = R.id.single_layout;
      LinearLayout singleLayout = rootView.findViewById(id);
      if (singleLayout == null) {
        break missingId;
      }

      id = R.id.single_teacher_name;
      TextView singleTeacherName = rootView.findViewById(id);
      if (singleTeacherName == null) {
        break missingId;
      }

      id = R.id.single_title;
      TextView singleTitle = rootView.findViewById(id);
      if (singleTitle == null) {
        break missingId;
      }

      id = R.id.teacher_layout;
      LinearLayout teacherLayout = rootView.findViewById(id);
      if (teacherLayout == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      AutoPlayViewPager vpBanner = rootView.findViewById(id);
      if (vpBanner == null) {
        break missingId;
      }

      id = R.id.vp_loop;
      WxLoopViewPager vpLoop = rootView.findViewById(id);
      if (vpLoop == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null views. The root cast is the one
      // step here that can still fail, with ClassCastException.
      return new ViewOrganizeInernalBinding((LinearLayout) rootView, bannerLl, bannerLll,
          indicatorBanner, liveLayout, liveMore, liveRecycle, more, moreOrganizationCourse,
          onlineLayout, onlineMore, onlineRecycle, rankLabel, singleCourseImage, singleLayout,
          singleTeacherName, singleTitle, teacherLayout, vpBanner, vpLoop);
    }
    // Resources.getResourceName gives the full package:id/entry form, which the fixed prefix is
    // joined to before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
