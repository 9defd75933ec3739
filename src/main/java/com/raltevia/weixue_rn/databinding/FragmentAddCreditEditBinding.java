/*
 * Binds the fragment_add_credit_edit layout, rooted at a LinearLayout, to fourteen typed views.
 * These are a save button, two credit inputs each paired with a WxTextInputLayout, three
 * WxCheckBox fields and three numbered pairs of condition label and layout. inflate inflates the
 * layout and hands the root to bind. bind looks up each id under the root in field order, leaves
 * at the first absent one to throw an exception naming it, and otherwise builds the instance.
 * Instances are immutable holders of view references and check nothing beyond presence and type.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextInputLayout;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentAddCreditEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxButton addCourseTrainFragmentLayoutSaveInfo;

  /**
   * arrangeCreditEt and arrangeCreditLayout, like selfCreditEt and selfCreditLayout, are found by
   * their own ids, so the edit text is reached directly rather than through the input layout.
   */
  @NonNull
  public final WxEditText arrangeCreditEt;

  @NonNull
  public final WxTextInputLayout arrangeCreditLayout;

  /**
   * The three checkboxes and the three condition label and layout pairs share a 1 to 3 suffix;
   * nothing here links checkbox n to condition n, so any such pairing is left to calling code.
   */
  @NonNull
  public final WxCheckBox ckProtocol1;

  @NonNull
  public final WxCheckBox ckProtocol2;

  @NonNull
  public final WxCheckBox ckProtocol3;

  @NonNull
  public final WxTextView condition1Label;

  @NonNull
  public final LinearLayout condition1Layout;

  @NonNull
  public final WxTextView condition2Label;

  @NonNull
  public final LinearLayout condition2Layout;

  @NonNull
  public final WxTextView condition3Label;

  @NonNull
  public final LinearLayout condition3Layout;

  @NonNull
  public final WxEditText selfCreditEt;

  @NonNull
  public final WxTextInputLayout selfCreditLayout;

  /**
   * Private; the fourteen arguments arrive in the same order that bind looks them up, and each is
   * stored as given.
   */
  private FragmentAddCreditEditBinding(@NonNull LinearLayout rootView,
      @NonNull WxButton addCourseTrainFragmentLayoutSaveInfo,
      @NonNull WxEditText arrangeCreditEt, @NonNull WxTextInputLayout arrangeCreditLayout,
      @NonNull WxCheckBox ckProtocol1, @NonNull WxCheckBox ckProtocol2,
      @NonNull WxCheckBox ckProtocol3, @NonNull WxTextView condition1Label,
      @NonNull LinearLayout condition1Layout, @NonNull WxTextView condition2Label,
      @NonNull LinearLayout condition2Layout, @NonNull WxTextView condition3Label,
      @NonNull LinearLayout condition3Layout, @NonNull WxEditText selfCreditEt,
      @NonNull WxTextInputLayout selfCreditLayout) {
    this.rootView = rootView;
    this.addCourseTrainFragmentLayoutSaveInfo = addCourseTrainFragmentLayoutSaveInfo;
    this.arrangeCreditEt = arrangeCreditEt;
    this.arrangeCreditLayout = arrangeCreditLayout;
    this.ckProtocol1 = ckProtocol1;
    this.ckProtocol2 = ckProtocol2;
    this.ckProtocol3 = ckProtocol3;
    this.condition1Label = condition1Label;
    this.condition1Layout = condition1Layout;
    this.condition2Label = condition2Label;
    this.condition2Layout = condition2Layout;
    this.condition3Label = condition3Label;
    this.condition3Layout = condition3Layout;
    this.selfCreditEt = selfCreditEt;
    this.selfCreditLayout = selfCreditLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCreditEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCreditEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflate time makes the inflater return this layout's own root for bind,
    // while a non-null parent still sets its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_add_credit_edit, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCreditEditBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.add_course_train_fragment_layout_save_info;
      WxButton addCourseTrainFragmentLayoutSaveInfo = rootView.findViewById(id);
      if (addCourseTrainFragmentLayoutSaveInfo == null) {
        break missingId;
      }

      id = R.id.arrange_credit_et;
      WxEditText arrangeCreditEt = rootView.findViewById(id);
      if (arrangeCreditEt == null) {
        break missingId;
      }

      id = R.id.arrange_credit_layout;
      // Assignment casts the found view to WxTextInputLayout, so a view of another class under
      // this id throws ClassCastException rather than taking the missing-id path.
      WxTextInputLayout arrangeCreditLayout = rootView.findViewById(id);
      if (arrangeCreditLayout == null) {
        break missingId;
      }

      id = R.id.ck_protocol1;
      WxCheckBox ckProtocol1 = rootView.findViewById(id);
      if (ckProtocol1 == null) {
        break missingId;
      }

      id = R.id.ck_protocol2;
      WxCheckBox ckProtocol2 = rootView.findViewById(id);
      if (ckProtocol2 == null) {
        break missingId;
      }

      id = R.id.ck_protocol3;
      WxCheckBox ckProtocol3 = rootView.findViewById(id);
      if (ckProtocol3 == null) {
        break missingId;
      }

      id = R.id.condition1_label;
      WxTextView condition1Label = rootView.findViewById(id);
      if (condition1Label == null) {
        break missingId;
      }

      id = R.id.condition1_layout;
      LinearLayout condition1Layout = rootView.findViewById(id);
      if (condition1Layout == null) {
        break missingId;
      }

      id = R.id.condition2_label;
      WxTextView condition2Label = rootView.findViewById(id);
      if (condition2Label == null) {
        break missingId;
      }

      id = R.id.condition2_layout;
      LinearLayout condition2Layout = rootView.findViewById(id);
      if (condition2Layout == null) {
        break missingId;
      }

      id = R.id.condition3_label;
      WxTextView condition3Label = rootView.findViewById(id);
      if (condition3Label == null) {
        break missingId;
      }

      id = R.id.condition3_layout;
      LinearLayout condition3Layout = rootView.findViewById(id);
      if (condition3Layout == null) {
        break missingId;
      }

      id = R.id.self_credit_et;
      WxEditText selfCreditEt = rootView.findViewById(id);
      if (selfCreditEt == null) {
        break missingId;
      }

      id = R.id.self_credit_layout;
      WxTextInputLayout selfCreditLayout = rootView.findViewById(id);
      if (selfCreditLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast to LinearLayout then fails with
      // ClassCastException if the root is of another type.
      return new FragmentAddCreditEditBinding((LinearLayout) rootView,
          addCourseTrainFragmentLayoutSaveInfo, arrangeCreditEt, arrangeCreditLayout, ckProtocol1,
          ckProtocol2, ckProtocol3, condition1Label, condition1Layout, condition2Label,
          condition2Layout, condition3Label, condition3Layout, selfCreditEt, selfCreditLayout);
    }
    // Example: if every view through ck_protocol2 is present but ck_protocol3 is absent, id still
    // holds R.id.ck_protocol3, so the message names it and the condition and credit ids after it
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
