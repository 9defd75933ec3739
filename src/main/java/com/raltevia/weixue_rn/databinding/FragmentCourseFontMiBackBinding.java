/*
 * Binds the views of the fragment_course_font_mi_back layout, whose root is a NestedScrollView, to
 * 34 typed final fields so callers can reach them without their own lookups. Callers either
 * inflate the layout through one of the two inflate overloads, which both end in bind, or hand an
 * already inflated root to bind directly. bind looks up each required ID in a fixed order and
 * passes every found view to the private constructor, which only stores them; getRoot returns the
 * scroll view itself. A missing ID stops construction and raises an exception naming the first ID
 * that failed, so a built binding never holds a null view.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.gigamole.library.ShadowLayout;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * An instance cannot change once built: every reference is final and set once by the constructor,
 * so a binding keeps pointing at the views it was bound against even if the tree is later
 * rearranged.
 */
public final class FragmentCourseFontMiBackBinding implements ViewBinding {
  /**
   * Kept private and typed as NestedScrollView so getRoot can return the narrower type instead of
   * a plain View; bind supplies it through a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WxTextView address;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final WxTextView cityAddress;

  @NonNull
  public final LinearLayout cityAddressLayout;

  @NonNull
  public final LinearLayout constraintCourseStatus;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseTitle;

  @NonNull
  public final WxTextView duration;

  @NonNull
  public final WxTextView emptyText;

  @NonNull
  public final WxTextView endTime;

  @NonNull
  public final LinearLayout endTimeLayout;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final WxTextView firstLayoutStatue;

  @NonNull
  public final WxTextView firstLayoutText;

  @NonNull
  public final LinearLayout llCourseContainer;

  @NonNull
  public final LinearLayout llCourseLock;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llOrgHomeReport;

  @NonNull
  public final WxTextView price;

  @NonNull
  public final WxTextView priceView;

  @NonNull
  public final WxTextView progress;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final WxTextView secondLayoutStatue;

  @NonNull
  public final WxTextView secondLayoutText;

  @NonNull
  public final ShadowLayout shadowLayut;

  @NonNull
  public final WxTextView startTime;

  @NonNull
  public final WxTextView status;

  @NonNull
  public final WxTextView tvContent10;

  @NonNull
  public final WxTextView tvHours;

  @NonNull
  public final WxTextView tvPlan;

  /**
   * This field and tvUpTime are plain TextView, unlike most text fields here, so WxTextView-only
   * methods are not reachable on them without a cast.
   */
  @NonNull
  public final TextView tvStudentStr;

  @NonNull
  public final TextView tvUpTime;

  /**
   * Holds the stub itself, not the view it later inflates; after ViewStub.inflate the stub removes
   * itself from its parent, so the inflated view has to be taken from inflate's return value.
   */
  @NonNull
  public final ViewStub viewStub;

  /**
   * Private so every instance passes through bind's null checks; it only assigns, and many
   * adjacent parameters share a type, so a swapped argument in bind's final call would compile but
   * wire the wrong view.
   */
  private FragmentCourseFontMiBackBinding(@NonNull NestedScrollView rootView,
      @NonNull WxTextView address, @NonNull ImageView addressIcon,
      @NonNull LinearLayout addressLayout, @NonNull WxTextView cityAddress,
      @NonNull LinearLayout cityAddressLayout, @NonNull LinearLayout constraintCourseStatus,
      @NonNull WxImageView courseImage, @NonNull WxTextView courseTitle,
      @NonNull WxTextView duration, @NonNull WxTextView emptyText, @NonNull WxTextView endTime,
      @NonNull LinearLayout endTimeLayout, @NonNull LinearLayout firstLayout,
      @NonNull WxTextView firstLayoutStatue, @NonNull WxTextView firstLayoutText,
      @NonNull LinearLayout llCourseContainer, @NonNull LinearLayout llCourseLock,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llOrgHomeReport,
      @NonNull WxTextView price, @NonNull WxTextView priceView, @NonNull WxTextView progress,
      @NonNull LinearLayout secondLayout, @NonNull WxTextView secondLayoutStatue,
      @NonNull WxTextView secondLayoutText, @NonNull ShadowLayout shadowLayut,
      @NonNull WxTextView startTime, @NonNull WxTextView status, @NonNull WxTextView tvContent10,
      @NonNull WxTextView tvHours, @NonNull WxTextView tvPlan, @NonNull TextView tvStudentStr,
      @NonNull TextView tvUpTime, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.address = address;
    this.addressIcon = addressIcon;
    this.addressLayout = addressLayout;
    this.cityAddress = cityAddress;
    this.cityAddressLayout = cityAddressLayout;
    this.constraintCourseStatus = constraintCourseStatus;
    this.courseImage = courseImage;
    this.courseTitle = courseTitle;
    this.duration = duration;
    this.emptyText = emptyText;
    this.endTime = endTime;
    this.endTimeLayout = endTimeLayout;
    this.firstLayout = firstLayout;
    this.firstLayoutStatue = firstLayoutStatue;
    this.firstLayoutText = firstLayoutText;
    this.llCourseContainer = llCourseContainer;
    this.llCourseLock = llCourseLock;
    this.llInfo = llInfo;
    this.llOrgHomeReport = llOrgHomeReport;
    this.price = price;
    this.priceView = priceView;
    this.progress = progress;
    this.secondLayout = secondLayout;
    this.secondLayoutStatue = secondLayoutStatue;
    this.secondLayoutText = secondLayoutText;
    this.shadowLayut = shadowLayut;
    this.startTime = startTime;
    this.status = status;
    this.tvContent10 = tvContent10;
    this.tvHours = tvHours;
    this.tvPlan = tvPlan;
    this.tvStudentStr = tvStudentStr;
    this.tvUpTime = tvUpTime;
    this.viewStub = viewStub;
  }

  /**
   * Returns the same scroll view instance bind received, which is the view to attach or hand to
   * the framework.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's XML width and height attributes have nothing to
   * resolve against and are dropped; use the three-argument form with a parent when they matter.
   */
  @NonNull
  public static FragmentCourseFontMiBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseFontMiBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true: passing parent
    // still builds the root's layout parameters for that parent, while adding by hand keeps root
    // as the inflated layout rather than the parent inflate would otherwise return.
    View root = inflater.inflate(R.layout.fragment_course_font_mi_back, parent, false);
    // A true flag requires a non-null parent, because addView is called directly on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every required ID, and findViewById also matches
   * rootView itself; lookups stop at the first miss, so one call reports only one missing ID even
   * when several are absent.
   */
  @NonNull
  public static FragmentCourseFontMiBackBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for 34 nested ifs: each failed check breaks to the error path
    // below, and the return inside is reached only when every lookup succeeded.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that failed; if
      // address and address_icon are found but address_layout is not, id equals
      // R.id.address_layout when control leaves the block.
      id = R.id.address;
      // findViewById's generic result is cast to the declared type at this assignment, so a view
      // with this ID but an incompatible class throws ClassCastException here instead of the
      // missing-ID error.
      WxTextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_icon;
      ImageView addressIcon = rootView.findViewById(id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.address_layout;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.city_address;
      WxTextView cityAddress = rootView.findViewById(id);
      if (cityAddress == null) {
        break missingId;
      }

      id = R.id.city_address_layout;
      LinearLayout cityAddressLayout = rootView.findViewById(id);
      if (cityAddressLayout == null) {
        break missingId;
      }

      id = R.id.constraint_course_status;
      LinearLayout constraintCourseStatus = rootView.findViewById(id);
      if (constraintCourseStatus == null) {
        break missingId;
      }

      id = R.id.course_image;
      WxImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_title;
      WxTextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.duration;
      WxTextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.empty_text;
      WxTextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.end_time;
      WxTextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.end_time_layout;
      LinearLayout endTimeLayout = rootView.findViewById(id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.first_layout_statue;
      WxTextView firstLayoutStatue = rootView.findViewById(id);
      if (firstLayoutStatue == null) {
        break missingId;
      }

      id = R.id.first_layout_text;
      WxTextView firstLayoutText = rootView.findViewById(id);
      if (firstLayoutText == null) {
        break missingId;
      }

      id = R.id.ll_course_container;
      LinearLayout llCourseContainer = rootView.findViewById(id);
      if (llCourseContainer == null) {
        break missingId;
      }

      id = R.id.ll_course_lock;
      LinearLayout llCourseLock = rootView.findViewById(id);
      if (llCourseLock == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_org_home_report;
      LinearLayout llOrgHomeReport = rootView.findViewById(id);
      if (llOrgHomeReport == null) {
        break missingId;
      }

      id = R.id.price;
      WxTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_view;
      WxTextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.progress;
      WxTextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.second_layout_statue;
      WxTextView secondLayoutStatue = rootView.findViewById(id);
      if (secondLayoutStatue == null) {
        break missingId;
      }

      id = R.id.second_layout_text;
      WxTextView secondLayoutText = rootView.findViewById(id);
      if (secondLayoutText == null) {
        break missingId;
      }

      id = R.id.shadow_layut;
      ShadowLayout shadowLayut = rootView.findViewById(id);
      if (shadowLayut == null) {
        break missingId;
      }

      id = R.id.start_time;
      WxTextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.status;
      WxTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_content_10;
      WxTextView tvContent10 = rootView.findViewById(id);
      if (tvContent10 == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      WxTextView tvHours = rootView.findViewById(id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      WxTextView tvPlan = rootView.findViewById(id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_student_str;
      TextView tvStudentStr = rootView.findViewById(id);
      if (tvStudentStr == null) {
        break missingId;
      }

      id = R.id.tv_up_time;
      TextView tvUpTime = rootView.findViewById(id);
      if (tvUpTime == null) {
        break missingId;
      }

      // The stub must still be in the tree, so binding a root whose stub was already inflated and
      // removed falls into the error path unless some other view carries this ID.
      id = R.id.view_stub;
      ViewStub viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; a differently typed root that
      // still holds all 34 IDs passes every lookup and then fails here with ClassCastException.
      return new FragmentCourseFontMiBackBinding((NestedScrollView) rootView, address, addressIcon,
          addressLayout, cityAddress, cityAddressLayout, constraintCourseStatus, courseImage,
          courseTitle, duration, emptyText, endTime, endTimeLayout, firstLayout, firstLayoutStatue,
          firstLayoutText, llCourseContainer, llCourseLock, llInfo, llOrgHomeReport, price,
          priceView, progress, secondLayout, secondLayoutStatue, secondLayoutText, shadowLayut,
          startTime, status, tvContent10, tvHours, tvPlan, tvStudentStr, tvUpTime, viewStub);
    }
    // Turns the numeric ID into its full resource name, ending in id/ and the entry name such as
    // address_layout, so the message names the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers rely on the NonNull return and on every
    // field being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
