/*
 * Wraps one inflated copy of the item_spell_course_record_sub layout, holding direct references to
 * its LinearLayout root and twenty child views so callers can fill in text and images without
 * repeated lookups. Callers either inflate the layout through one of the two inflate overloads or
 * pass an existing view tree to bind. Both routes end in bind, which resolves every id and then
 * calls the private constructor. If any id is absent from the tree, construction fails with a
 * NullPointerException naming the first one, so a returned binding has all twenty fields non-null.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemSpellCourseRecordSubBinding implements ViewBinding {
  /**
   * The view that bind received, kept private and reachable only through getRoot, so the
   * ViewBinding contract hands back the top of the inflated tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the others down to tvUpTime are set once in the constructor, each to the
   * descendant whose id bind looked up; being final, they are never re-resolved after
   * construction.
   */
  @NonNull
  public final WxTextView address;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseTitle;

  @NonNull
  public final WxTextView endTime;

  @NonNull
  public final LinearLayout endTimeLayout;

  @NonNull
  public final LinearLayout layoutAction1;

  @NonNull
  public final LinearLayout layoutAction2;

  @NonNull
  public final LinearLayout llOrgHomeReport;

  @NonNull
  public final WxTextView startTime;

  @NonNull
  public final WxTextView tvCompany;

  @NonNull
  public final WxTextView tvDeposit;

  @NonNull
  public final WxTextView tvLayout1Line1;

  @NonNull
  public final WxTextView tvLayout1Line2;

  @NonNull
  public final WxTextView tvLayout2Line1;

  @NonNull
  public final WxTextView tvLayout2Line2;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStudentStr;

  @NonNull
  public final TextView tvUpTime;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor only stores the references.
   */
  private ItemSpellCourseRecordSubBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView address, @NonNull ImageView addressIcon,
      @NonNull LinearLayout addressLayout, @NonNull WxImageView courseImage,
      @NonNull WxTextView courseTitle, @NonNull WxTextView endTime,
      @NonNull LinearLayout endTimeLayout, @NonNull LinearLayout layoutAction1,
      @NonNull LinearLayout layoutAction2, @NonNull LinearLayout llOrgHomeReport,
      @NonNull WxTextView startTime, @NonNull WxTextView tvCompany, @NonNull WxTextView tvDeposit,
      @NonNull WxTextView tvLayout1Line1, @NonNull WxTextView tvLayout1Line2,
      @NonNull WxTextView tvLayout2Line1, @NonNull WxTextView tvLayout2Line2,
      @NonNull TextView tvStatus, @NonNull TextView tvStudentStr, @NonNull TextView tvUpTime) {
    this.rootView = rootView;
    this.address = address;
    this.addressIcon = addressIcon;
    this.addressLayout = addressLayout;
    this.courseImage = courseImage;
    this.courseTitle = courseTitle;
    this.endTime = endTime;
    this.endTimeLayout = endTimeLayout;
    this.layoutAction1 = layoutAction1;
    this.layoutAction2 = layoutAction2;
    this.llOrgHomeReport = llOrgHomeReport;
    this.startTime = startTime;
    this.tvCompany = tvCompany;
    this.tvDeposit = tvDeposit;
    this.tvLayout1Line1 = tvLayout1Line1;
    this.tvLayout1Line2 = tvLayout1Line2;
    this.tvLayout2Line1 = tvLayout2Line1;
    this.tvLayout2Line2 = tvLayout2Line2;
    this.tvStatus = tvStatus;
    this.tvStudentStr = tvStudentStr;
    this.tvUpTime = tvUpTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, on every call.
    return rootView;
  }

  @NonNull
  public static ItemSpellCourseRecordSubBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpellCourseRecordSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while
    // attachToRoot false makes it return the layout's own root instead of parent; attachment, if
    // requested, happens by hand below.
    View root = inflater.inflate(R.layout.item_spell_course_record_sub, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; with false, parent may be null and the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding is delegated, so inflating and binding an existing tree fail the same way when an id
    // is missing.
    return bind(root);
  }

  @NonNull
  public static ItemSpellCourseRecordSubBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be named.
    int id;
    // A break out of this labeled block skips the return and lands on the name lookup for
    // whichever id was assigned last; falling through to the return is the only success path.
    missingId: {
      id = R.id.address;
      // findViewById searches rootView and all its descendants and returns the first match in
      // traversal order, so if the layout repeated an id, the earliest match would be kept.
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

      id = R.id.layout_action1;
      LinearLayout layoutAction1 = rootView.findViewById(id);
      if (layoutAction1 == null) {
        break missingId;
      }

      id = R.id.layout_action2;
      LinearLayout layoutAction2 = rootView.findViewById(id);
      if (layoutAction2 == null) {
        break missingId;
      }

      id = R.id.ll_org_home_report;
      LinearLayout llOrgHomeReport = rootView.findViewById(id);
      if (llOrgHomeReport == null) {
        break missingId;
      }

      id = R.id.start_time;
      WxTextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tv_company;
      WxTextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      WxTextView tvDeposit = rootView.findViewById(id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_layout1_line1;
      WxTextView tvLayout1Line1 = rootView.findViewById(id);
      if (tvLayout1Line1 == null) {
        break missingId;
      }

      id = R.id.tv_layout1_line2;
      WxTextView tvLayout1Line2 = rootView.findViewById(id);
      if (tvLayout1Line2 == null) {
        break missingId;
      }

      id = R.id.tv_layout2_line1;
      WxTextView tvLayout2Line1 = rootView.findViewById(id);
      if (tvLayout2Line1 == null) {
        break missingId;
      }

      id = R.id.tv_layout2_line2;
      WxTextView tvLayout2Line2 = rootView.findViewById(id);
      if (tvLayout2Line2 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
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

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws a ClassCastException even after every lookup has succeeded.
      return new ItemSpellCourseRecordSubBinding((LinearLayout) rootView, address, addressIcon,
          addressLayout, courseImage, courseTitle, endTime, endTimeLayout, layoutAction1,
          layoutAction2, llOrgHomeReport, startTime, tvCompany, tvDeposit, tvLayout1Line1,
          tvLayout1Line2, tvLayout2Line1, tvLayout2Line2, tvStatus, tvStudentStr, tvUpTime);
    }
    // Converts the numeric id into its full resource name in package:id/entry form, for example
    // ending in id/tv_status when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return; only the first missing id
    // is reported, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
