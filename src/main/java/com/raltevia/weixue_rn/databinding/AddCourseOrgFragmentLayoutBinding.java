/*
 * Binds the add_course_org_fragment_layout layout, a LinearLayout root with three WxEditText
 * inputs and a WxButton, to public final fields. Callers get an instance only through inflate or
 * bind. bind looks up the four IDs in a fixed order and throws on the first absent one, so no
 * field of a returned binding is null.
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
import com.raltevia.weixue_rn.wxui.WxEditText;

public final class AddCourseOrgFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxEditText addCourseOrgFragmentLayoutAssistantName;

  @NonNull
  public final WxEditText addCourseOrgFragmentLayoutAssistantTel;

  @NonNull
  public final WxEditText addCourseOrgFragmentLayoutName;

  @NonNull
  public final WxButton addCourseTrainFragmentLayoutSaveInfo;

  /**
   * Private and unchecked: it just stores the references, relying on bind to have verified each
   * one.
   */
  private AddCourseOrgFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WxEditText addCourseOrgFragmentLayoutAssistantName,
      @NonNull WxEditText addCourseOrgFragmentLayoutAssistantTel,
      @NonNull WxEditText addCourseOrgFragmentLayoutName,
      @NonNull WxButton addCourseTrainFragmentLayoutSaveInfo) {
    this.rootView = rootView;
    this.addCourseOrgFragmentLayoutAssistantName = addCourseOrgFragmentLayoutAssistantName;
    this.addCourseOrgFragmentLayoutAssistantTel = addCourseOrgFragmentLayoutAssistantTel;
    this.addCourseOrgFragmentLayoutName = addCourseOrgFragmentLayoutName;
    this.addCourseTrainFragmentLayoutSaveInfo = addCourseTrainFragmentLayoutSaveInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCourseOrgFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root stays detached, and its layout_ attributes
    // have no parent to produce LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCourseOrgFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the view is added by the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.add_course_org_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three WxEditText fields are resolved before the button, so a layout missing both
   * assistant_tel and the button reports assistant_tel. A root that is not a LinearLayout passes
   * every lookup and then fails at the cast in the return.
   */
  @NonNull
  public static AddCourseOrgFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its ID is then reported.
    int id;
    missingId: {
      id = R.id.add_course_org_fragment_layout_assistant_name;
      WxEditText addCourseOrgFragmentLayoutAssistantName = rootView.findViewById(id);
      if (addCourseOrgFragmentLayoutAssistantName == null) {
        break missingId;
      }

      id = R.id.add_course_org_fragment_layout_assistant_tel;
      WxEditText addCourseOrgFragmentLayoutAssistantTel = rootView.findViewById(id);
      if (addCourseOrgFragmentLayoutAssistantTel == null) {
        break missingId;
      }

      id = R.id.add_course_org_fragment_layout_name;
      WxEditText addCourseOrgFragmentLayoutName = rootView.findViewById(id);
      if (addCourseOrgFragmentLayoutName == null) {
        break missingId;
      }

      id = R.id.add_course_train_fragment_layout_save_info;
      WxButton addCourseTrainFragmentLayoutSaveInfo = rootView.findViewById(id);
      if (addCourseTrainFragmentLayoutSaveInfo == null) {
        break missingId;
      }

      // All four lookups succeeded, so each argument here is non-null.
      return new AddCourseOrgFragmentLayoutBinding((LinearLayout) rootView,
          addCourseOrgFragmentLayoutAssistantName, addCourseOrgFragmentLayoutAssistantTel,
          addCourseOrgFragmentLayoutName, addCourseTrainFragmentLayoutSaveInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
