/*
 * Binds the views of the out_course_arrange_activtiy layout to typed final fields: a search
 * EditText, two WxButtons and a WxViewPager under a FrameLayout root. Both inflate methods end in
 * bind, which resolves each id in a fixed order and builds the instance only when all four are
 * found, so no field is ever null.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public final class OutCourseArrangeActivtiyBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; every public field is a descendant found
   * inside it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final WxButton outCourseArrangeActivityCreateOut;

  @NonNull
  public final WxButton outCourseArrangeActivityEnrollOut;

  @NonNull
  public final WxViewPager wxViewpager;

  private OutCourseArrangeActivtiyBinding(@NonNull FrameLayout rootView,
      @NonNull EditText editSearch, @NonNull WxButton outCourseArrangeActivityCreateOut,
      @NonNull WxButton outCourseArrangeActivityEnrollOut, @NonNull WxViewPager wxViewpager) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.outCourseArrangeActivityCreateOut = outCourseArrangeActivityCreateOut;
    this.outCourseArrangeActivityEnrollOut = outCourseArrangeActivityEnrollOut;
    this.wxViewpager = wxViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutCourseArrangeActivtiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutCourseArrangeActivtiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than the
    // parent, while a non-null parent still supplies layout params; attaching is done by hand
    // below. With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.out_course_arrange_activtiy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutCourseArrangeActivtiyBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, skipping
    // the return and reaching the throw.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.out_course_arrange_activity_create_out;
      WxButton outCourseArrangeActivityCreateOut = rootView.findViewById(id);
      if (outCourseArrangeActivityCreateOut == null) {
        break missingId;
      }

      id = R.id.out_course_arrange_activity_enroll_out;
      WxButton outCourseArrangeActivityEnrollOut = rootView.findViewById(id);
      if (outCourseArrangeActivityEnrollOut == null) {
        break missingId;
      }

      id = R.id.wx_viewpager;
      WxViewPager wxViewpager = rootView.findViewById(id);
      if (wxViewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a FrameLayout.
      return new OutCourseArrangeActivtiyBinding((FrameLayout) rootView, editSearch,
          outCourseArrangeActivityCreateOut, outCourseArrangeActivityEnrollOut, wxViewpager);
    }
    // For example, if edit_search is found but out_course_arrange_activity_create_out is not, id
    // holds the create-out id and the message ends with its full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
