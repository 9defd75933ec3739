/*
 * Holds direct references to the twenty-eight child views of the fragment_apply_for_registration
 * layout, whose root must be a LinearLayout. Both inflate overloads inflate that layout and pass
 * its root to bind. bind looks up every child by id and stops at the first one it cannot find; if
 * all are found, it hands the root and the children to the private constructor. Callers then reach
 * the views through the public final fields and the root through getRoot, and nothing is looked up
 * again after bind returns.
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

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentApplyForRegistrationBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot; it is typed as
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView address;

  @NonNull
  public final WxTextView applyName;

  @NonNull
  public final WxEditText applyReason;

  @NonNull
  public final WxTextView department;

  @NonNull
  public final WxTextView duties;

  @NonNull
  public final LinearLayout entranceTicketLayout;

  @NonNull
  public final LinearLayout hasApplyEmployeeLayout;

  @NonNull
  public final WxTextView inputNum;

  @NonNull
  public final WxTextView limitCount;

  @NonNull
  public final LinearLayout llReject;

  @NonNull
  public final LinearLayout methodLl;

  @NonNull
  public final WxTextView phoneNum;

  @NonNull
  public final WxTextView price;

  @NonNull
  public final WxButton saveButton;

  @NonNull
  public final WxTextView surplusCount;

  @NonNull
  public final WxTextView surplusNum;

  @NonNull
  public final WxTextView teacherExpand;

  @NonNull
  public final WxTextView timeEnd;

  @NonNull
  public final WxTextView timeStart;

  @NonNull
  public final WxTextView title;

  @NonNull
  public final WxTextView tvHasApplyEmployee;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final WxTextView tvWrongTitle;

  /**
   * type1 and type2 are check boxes, each with a plain TextView (type1Tv, type2Tv) that is found
   * by its own id; bind does not link the two in any way.
   */
  @NonNull
  public final WxCheckBox type1;

  @NonNull
  public final TextView type1Tv;

  @NonNull
  public final WxCheckBox type2;

  @NonNull
  public final TextView type2Tv;

  /**
   * Private, so instances come only from bind after every view has been found; each argument is
   * stored as it is and the fields never change afterwards.
   */
  private FragmentApplyForRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView address, @NonNull WxTextView applyName, @NonNull WxEditText applyReason,
      @NonNull WxTextView department, @NonNull WxTextView duties,
      @NonNull LinearLayout entranceTicketLayout, @NonNull LinearLayout hasApplyEmployeeLayout,
      @NonNull WxTextView inputNum, @NonNull WxTextView limitCount, @NonNull LinearLayout llReject,
      @NonNull LinearLayout methodLl, @NonNull WxTextView phoneNum, @NonNull WxTextView price,
      @NonNull WxButton saveButton, @NonNull WxTextView surplusCount, @NonNull WxTextView surplusNum,
      @NonNull WxTextView teacherExpand, @NonNull WxTextView timeEnd, @NonNull WxTextView timeStart,
      @NonNull WxTextView title, @NonNull WxTextView tvHasApplyEmployee, @NonNull TextView tvReject,
      @NonNull TextView tvRejectReason, @NonNull WxTextView tvWrongTitle, @NonNull WxCheckBox type1,
      @NonNull TextView type1Tv, @NonNull WxCheckBox type2, @NonNull TextView type2Tv) {
    this.rootView = rootView;
    this.address = address;
    this.applyName = applyName;
    this.applyReason = applyReason;
    this.department = department;
    this.duties = duties;
    this.entranceTicketLayout = entranceTicketLayout;
    this.hasApplyEmployeeLayout = hasApplyEmployeeLayout;
    this.inputNum = inputNum;
    this.limitCount = limitCount;
    this.llReject = llReject;
    this.methodLl = methodLl;
    this.phoneNum = phoneNum;
    this.price = price;
    this.saveButton = saveButton;
    this.surplusCount = surplusCount;
    this.surplusNum = surplusNum;
    this.teacherExpand = teacherExpand;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
    this.title = title;
    this.tvHasApplyEmployee = tvHasApplyEmployee;
    this.tvReject = tvReject;
    this.tvRejectReason = tvRejectReason;
    this.tvWrongTitle = tvWrongTitle;
    this.type1 = type1;
    this.type1Tv = type1Tv;
    this.type2 = type2;
    this.type2Tv = type2Tv;
  }

  /**
   * Returns the same root object that bind received, so adding it to a container shows all the
   * views the fields refer to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent the inflater has no
   * container to build layout parameters from, so the root's layout_ attributes take effect only
   * once it is added somewhere.
   */
  @NonNull
  public static FragmentApplyForRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout parameters suited to that parent, but always
   * passes false for attaching and adds the view by hand afterwards; attachToParent true therefore
   * requires a non-null parent, since parent.addView is called directly.
   */
  @NonNull
  public static FragmentApplyForRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_apply_for_registration, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent, using the layout parameters the
      // inflater built from parent.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the root has already been
    // added to parent when bind throws.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. The assignment to each typed local
   * casts the result, so a view that has the right id but a different class throws
   * ClassCastException instead of reaching the null check.
   */
  @NonNull
  public static FragmentApplyForRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break out of this labelled block skips the return and falls through to the error path,
    // with id still set to the lookup that failed.
    missingId: {
      // Lookups run in field order; for example, if address and apply_name are found but
      // apply_reason is not, id is R.id.apply_reason at the break and the later views are never
      // searched.
      id = R.id.address;
      WxTextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.apply_name;
      WxTextView applyName = rootView.findViewById(id);
      if (applyName == null) {
        break missingId;
      }

      id = R.id.apply_reason;
      WxEditText applyReason = rootView.findViewById(id);
      if (applyReason == null) {
        break missingId;
      }

      id = R.id.department;
      WxTextView department = rootView.findViewById(id);
      if (department == null) {
        break missingId;
      }

      id = R.id.duties;
      WxTextView duties = rootView.findViewById(id);
      if (duties == null) {
        break missingId;
      }

      id = R.id.entrance_ticket_layout;
      LinearLayout entranceTicketLayout = rootView.findViewById(id);
      if (entranceTicketLayout == null) {
        break missingId;
      }

      id = R.id.has_apply_employee_layout;
      LinearLayout hasApplyEmployeeLayout = rootView.findViewById(id);
      if (hasApplyEmployeeLayout == null) {
        break missingId;
      }

      id = R.id.input_num;
      WxTextView inputNum = rootView.findViewById(id);
      if (inputNum == null) {
        break missingId;
      }

      id = R.id.limit_count;
      WxTextView limitCount = rootView.findViewById(id);
      if (limitCount == null) {
        break missingId;
      }

      id = R.id.ll_reject;
      LinearLayout llReject = rootView.findViewById(id);
      if (llReject == null) {
        break missingId;
      }

      id = R.id.method_ll;
      LinearLayout methodLl = rootView.findViewById(id);
      if (methodLl == null) {
        break missingId;
      }

      id = R.id.phone_num;
      WxTextView phoneNum = rootView.findViewById(id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.price;
      WxTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.save_button;
      WxButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.surplus_count;
      WxTextView surplusCount = rootView.findViewById(id);
      if (surplusCount == null) {
        break missingId;
      }

      id = R.id.surplus_num;
      WxTextView surplusNum = rootView.findViewById(id);
      if (surplusNum == null) {
        break missingId;
      }

      id = R.id.teacher_expand;
      WxTextView teacherExpand = rootView.findViewById(id);
      if (teacherExpand == null) {
        break missingId;
      }

      id = R.id.time_end;
      WxTextView timeEnd = rootView.findViewById(id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.time_start;
      WxTextView timeStart = rootView.findViewById(id);
      if (timeStart == null) {
        break missingId;
      }

      id = R.id.title;
      WxTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_has_apply_employee;
      WxTextView tvHasApplyEmployee = rootView.findViewById(id);
      if (tvHasApplyEmployee == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = rootView.findViewById(id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason;
      TextView tvRejectReason = rootView.findViewById(id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.tv_wrong_title;
      WxTextView tvWrongTitle = rootView.findViewById(id);
      if (tvWrongTitle == null) {
        break missingId;
      }

      id = R.id.type1;
      WxCheckBox type1 = rootView.findViewById(id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type1_tv;
      TextView type1Tv = rootView.findViewById(id);
      if (type1Tv == null) {
        break missingId;
      }

      id = R.id.type2;
      WxCheckBox type2 = rootView.findViewById(id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type2_tv;
      TextView type2Tv = rootView.findViewById(id);
      if (type2Tv == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups returned non-null; the cast to LinearLayout
      // runs here, so a root of another type fails with ClassCastException only after every child
      // was found.
      return new FragmentApplyForRegistrationBinding((LinearLayout) rootView, address, applyName,
          applyReason, department, duties, entranceTicketLayout, hasApplyEmployeeLayout, inputNum,
          limitCount, llReject, methodLl, phoneNum, price, saveButton, surplusCount, surplusNum,
          teacherExpand, timeEnd, timeStart, title, tvHasApplyEmployee, tvReject, tvRejectReason,
          tvWrongTitle, type1, type1Tv, type2, type2Tv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/apply_reason, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so a caller gets either a fully
    // populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
