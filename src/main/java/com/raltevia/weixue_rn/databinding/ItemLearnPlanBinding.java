/*
 * Binds seventeen views of the item_learn_plan layout, whose root must be a LinearLayout, to
 * public final fields. Either inflate overload creates the tree and passes it to bind, which
 * searches for each ID in the order the fields are declared. The first lookup that returns null
 * stops the search and leads to a NullPointerException naming that ID. Only when every view is
 * found does bind call the private constructor, so a binding never holds a null field. The views
 * are mixed project and platform types, and each lookup result is cast to its field's type.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemLearnPlanBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, so it is also the LinearLayout the caller
   * attaches when inflate did not attach it.
   */
  private final LinearLayout rootView;

  /**
   * The three grouped containers each sit with two text fields; each of the seventeen fields must
   * exist under its own ID, since none is optional.
   */
  public final WxImageView courseImage;

  public final ImageView courseTag;

  public final WxTextView courseTitle;

  public final LinearLayout firstLayout;

  public final WxTextView firstLayoutText;

  public final WxTextView firstLayoutText2;

  public final LinearLayout llOrgHomeReport;

  public final LinearLayout secondLayout;

  public final WxTextView secondLayoutText;

  public final WxTextView secondLayoutText2;

  public final LinearLayout thirdLayout;

  public final WxTextView thirdLayoutText;

  public final WxTextView thirdLayoutText2;

  public final TextView tvStatus;

  public final TextView tvStudentStr;

  public final TextView tvUpTime;

  public final View viewBottomLine;

  /**
   * The argument order matches the call in bind; because the parameters are mostly of a few
   * repeated types, swapping two of the same type would still compile, so the order must be kept
   * in step by hand.
   */
  private ItemLearnPlanBinding(LinearLayout rootView, WxImageView courseImage,
      ImageView courseTag, WxTextView courseTitle,
      LinearLayout firstLayout, WxTextView firstLayoutText,
      WxTextView firstLayoutText2, LinearLayout llOrgHomeReport,
      LinearLayout secondLayout, WxTextView secondLayoutText,
      WxTextView secondLayoutText2, LinearLayout thirdLayout,
      WxTextView thirdLayoutText, WxTextView thirdLayoutText2,
      TextView tvStatus, TextView tvStudentStr, TextView tvUpTime,
      View viewBottomLine) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.courseTag = courseTag;
    this.courseTitle = courseTitle;
    this.firstLayout = firstLayout;
    this.firstLayoutText = firstLayoutText;
    this.firstLayoutText2 = firstLayoutText2;
    this.llOrgHomeReport = llOrgHomeReport;
    this.secondLayout = secondLayout;
    this.secondLayoutText = secondLayoutText;
    this.secondLayoutText2 = secondLayoutText2;
    this.thirdLayout = thirdLayout;
    this.thirdLayoutText = thirdLayoutText;
    this.thirdLayoutText2 = thirdLayoutText2;
    this.tvStatus = tvStatus;
    this.tvStudentStr = tvStudentStr;
    this.tvUpTime = tvUpTime;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemLearnPlanBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no LayoutParams from a parent and nothing
    // attached.
    return inflate(inflater, null, false);
  }

  public static ItemLearnPlanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams here; the inflated root, not the parent, is
    // what bind receives.
    View root = inflater.inflate(R.layout.item_learn_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // After addView, a missing view still throws, leaving the added root in the parent.
    return bind(root);
  }

  public static ItemLearnPlanBinding bind(View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // For example, if ll_org_home_report is missing, six views have already been found, id is
    // R.id.ll_org_home_report, the last ten lookups are skipped, and the message names that ID.
    missingId: {
      id = R.id.course_image;
      WxImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_tag;
      ImageView courseTag = rootView.findViewById(id);
      if (courseTag == null) {
        break missingId;
      }

      id = R.id.course_title;
      WxTextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.first_layout_text;
      WxTextView firstLayoutText = rootView.findViewById(id);
      if (firstLayoutText == null) {
        break missingId;
      }

      id = R.id.first_layout_text2;
      WxTextView firstLayoutText2 = rootView.findViewById(id);
      if (firstLayoutText2 == null) {
        break missingId;
      }

      id = R.id.ll_org_home_report;
      LinearLayout llOrgHomeReport = rootView.findViewById(id);
      if (llOrgHomeReport == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.second_layout_text;
      WxTextView secondLayoutText = rootView.findViewById(id);
      if (secondLayoutText == null) {
        break missingId;
      }

      id = R.id.second_layout_text2;
      WxTextView secondLayoutText2 = rootView.findViewById(id);
      if (secondLayoutText2 == null) {
        break missingId;
      }

      id = R.id.third_layout;
      LinearLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.third_layout_text;
      WxTextView thirdLayoutText = rootView.findViewById(id);
      if (thirdLayoutText == null) {
        break missingId;
      }

      id = R.id.third_layout_text2;
      WxTextView thirdLayoutText2 = rootView.findViewById(id);
      if (thirdLayoutText2 == null) {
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

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type, after all
      // seventeen lookups.
      return new ItemLearnPlanBinding((LinearLayout) rootView, courseImage, courseTag, courseTitle,
          firstLayout, firstLayoutText, firstLayoutText2, llOrgHomeReport, secondLayout,
          secondLayoutText, secondLayoutText2, thirdLayout, thirdLayoutText, thirdLayoutText2,
          tvStatus, tvStudentStr, tvUpTime, viewBottomLine);
    }
    // getResourceName gives the full package:id/entry name, which is clearer in the message than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
