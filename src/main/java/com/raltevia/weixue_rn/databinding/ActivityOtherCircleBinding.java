/*
 * Keeps direct references to the views of the activity_other_circle layout, so callers reach them
 * through fields instead of repeated lookups. An instance comes either from inflate, which builds
 * the layout and hands its root to bind, or from bind alone on a view tree that already exists.
 * bind resolves all sixteen child views by ID and throws at the first one that is absent.
 * Otherwise it passes them with the root to the private constructor. Every field is final and set
 * once, so an instance always refers to that one view tree.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gigamole.library.ShadowLayout;
import com.google.android.material.tabs.TabLayout;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.userhead.WxGlideUserHeadView;
import com.raltevia.weixue_rn.wxui.viewpager.AutoHeightViewPager;

public final class ActivityOtherCircleBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to FrameLayout, so a root of any other
   * type fails with ClassCastException before this field is set.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field here, this is non-null once construction finishes, because bind calls
   * the constructor only after all lookups succeed.
   */
  @NonNull
  public final AutoHeightViewPager infoPhoneFragmentPager;

  @NonNull
  public final TabLayout infoPhoneTabLayou;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final WxGlideUserHeadView ivHeadImage;

  @NonNull
  public final ShadowLayout layoutShadow;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyJob;

  @NonNull
  public final TextView tvCourseLearn;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTotalCourse;

  @NonNull
  public final TextView tvTotalPeople;

  private ActivityOtherCircleBinding(@NonNull FrameLayout rootView,
      @NonNull AutoHeightViewPager infoPhoneFragmentPager, @NonNull TabLayout infoPhoneTabLayou,
      @NonNull ImageView ivCover, @NonNull WxGlideUserHeadView ivHeadImage,
      @NonNull ShadowLayout layoutShadow, @NonNull LinearLayout layoutUserInfo,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llHead, @NonNull TextView tvCompany,
      @NonNull TextView tvCompanyJob, @NonNull TextView tvCourseLearn, @NonNull TextView tvJob,
      @NonNull TextView tvName, @NonNull TextView tvPosition, @NonNull TextView tvTotalCourse,
      @NonNull TextView tvTotalPeople) {
    this.rootView = rootView;
    this.infoPhoneFragmentPager = infoPhoneFragmentPager;
    this.infoPhoneTabLayou = infoPhoneTabLayou;
    this.ivCover = ivCover;
    this.ivHeadImage = ivHeadImage;
    this.layoutShadow = layoutShadow;
    this.layoutUserInfo = layoutUserInfo;
    this.llContent = llContent;
    this.llHead = llHead;
    this.tvCompany = tvCompany;
    this.tvCompanyJob = tvCompanyJob;
    this.tvCourseLearn = tvCourseLearn;
    this.tvJob = tvJob;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvTotalCourse = tvTotalCourse;
    this.tvTotalPeople = tvTotalPeople;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind received, typed as FrameLayout rather
   * than View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the inflater has no container from which to build
   * layout parameters for the root element.
   */
  @NonNull
  public static ActivityOtherCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, since parent.addView is then called
   * on it directly.
   */
  @NonNull
  public static ActivityOtherCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the parent is
    // still passed so the root gets layout parameters suited to it, and the explicit addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.activity_other_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the exception is thrown while the
    // root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOtherCircleBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is reassigned before each one so that it names the
      // view being checked; if tv_job and tv_name were both absent, the break would happen at
      // tv_job and only that ID would be reported.
      id = R.id.infoPhone_Fragment_pager;
      AutoHeightViewPager infoPhoneFragmentPager = rootView.findViewById(id);
      if (infoPhoneFragmentPager == null) {
        break missingId;
      }

      id = R.id.infoPhoneTabLayou;
      TabLayout infoPhoneTabLayou = rootView.findViewById(id);
      if (infoPhoneTabLayou == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_head_image;
      WxGlideUserHeadView ivHeadImage = rootView.findViewById(id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.layout_shadow;
      ShadowLayout layoutShadow = rootView.findViewById(id);
      if (layoutShadow == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      LinearLayout layoutUserInfo = rootView.findViewById(id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_job;
      TextView tvCompanyJob = rootView.findViewById(id);
      if (tvCompanyJob == null) {
        break missingId;
      }

      id = R.id.tv_course_learn;
      TextView tvCourseLearn = rootView.findViewById(id);
      if (tvCourseLearn == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = rootView.findViewById(id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_total_course;
      TextView tvTotalCourse = rootView.findViewById(id);
      if (tvTotalCourse == null) {
        break missingId;
      }

      id = R.id.tv_total_people;
      TextView tvTotalPeople = rootView.findViewById(id);
      if (tvTotalPeople == null) {
        break missingId;
      }

      return new ActivityOtherCircleBinding((FrameLayout) rootView, infoPhoneFragmentPager,
          infoPhoneTabLayou, ivCover, ivHeadImage, layoutShadow, layoutUserInfo, llContent, llHead,
          tvCompany, tvCompanyJob, tvCourseLearn, tvJob, tvName, tvPosition, tvTotalCourse,
          tvTotalPeople);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
