/*
 * Binds the company_set_fragment layout: a LinearLayout root with six LinearLayout sections, a
 * TextView named desc and two SwitchButton widgets from the kyleduo switchbutton library. inflate
 * builds and optionally attaches the tree. bind then resolves the nine children by ID in order and
 * either constructs the instance or throws with the name of the first missing one. Callers reach
 * each view through the public final fields and reach the root through getRoot.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.raltevia.weixue_rn.R;

public final class CompanySetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout companySetFragmentAboutWx;

  @NonNull
  public final LinearLayout companySetFragmentBeginImage;

  @NonNull
  public final LinearLayout companySetFragmentHelp;

  @NonNull
  public final LinearLayout companySetFragmentSet;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout layoutCourseAudit;

  @NonNull
  public final LinearLayout noticeLayout;

  /**
   * noticeSwitchButton and switchButton are separate lookups of the same type. bind checks the
   * notice switch first, so if both are missing it is the one reported.
   */
  @NonNull
  public final SwitchButton noticeSwitchButton;

  @NonNull
  public final SwitchButton switchButton;

  /**
   * Private, and reached only from bind after all nine lookups have returned non-null views.
   */
  private CompanySetFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout companySetFragmentAboutWx,
      @NonNull LinearLayout companySetFragmentBeginImage,
      @NonNull LinearLayout companySetFragmentHelp, @NonNull LinearLayout companySetFragmentSet,
      @NonNull TextView desc, @NonNull LinearLayout layoutCourseAudit,
      @NonNull LinearLayout noticeLayout, @NonNull SwitchButton noticeSwitchButton,
      @NonNull SwitchButton switchButton) {
    this.rootView = rootView;
    this.companySetFragmentAboutWx = companySetFragmentAboutWx;
    this.companySetFragmentBeginImage = companySetFragmentBeginImage;
    this.companySetFragmentHelp = companySetFragmentHelp;
    this.companySetFragmentSet = companySetFragmentSet;
    this.desc = desc;
    this.layoutCourseAudit = layoutCourseAudit;
    this.noticeLayout = noticeLayout;
    this.noticeSwitchButton = noticeSwitchButton;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanySetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The result is detached, and the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanySetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Attachment, if requested, is done
    // by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.company_set_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanySetFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception below.
    int id;
    // The labeled block lets any failed lookup skip the remaining lookups and the constructor in
    // one break. For example, with desc absent, the four section lookups succeed, id becomes
    // R.id.desc and the null check breaks out. The following four lookups are never attempted.
    missingId: {
      id = R.id.company_set_fragment_about_wx;
      LinearLayout companySetFragmentAboutWx = rootView.findViewById(id);
      if (companySetFragmentAboutWx == null) {
        break missingId;
      }

      id = R.id.company_set_fragment_begin_image;
      LinearLayout companySetFragmentBeginImage = rootView.findViewById(id);
      if (companySetFragmentBeginImage == null) {
        break missingId;
      }

      id = R.id.company_set_fragment_help;
      LinearLayout companySetFragmentHelp = rootView.findViewById(id);
      if (companySetFragmentHelp == null) {
        break missingId;
      }

      id = R.id.company_set_fragment_set;
      LinearLayout companySetFragmentSet = rootView.findViewById(id);
      if (companySetFragmentSet == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.layout_course_audit;
      LinearLayout layoutCourseAudit = rootView.findViewById(id);
      if (layoutCourseAudit == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      LinearLayout noticeLayout = rootView.findViewById(id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.notice_switch_button;
      SwitchButton noticeSwitchButton = rootView.findViewById(id);
      if (noticeSwitchButton == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, so a wrong root type is detected only once every child
      // has been found.
      return new CompanySetFragmentBinding((LinearLayout) rootView, companySetFragmentAboutWx,
          companySetFragmentBeginImage, companySetFragmentHelp, companySetFragmentSet, desc,
          layoutCourseAudit, noticeLayout, noticeSwitchButton, switchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
