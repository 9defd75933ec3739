/*
 * Binds the assessment layout, whose root is a ConstraintLayout, exposing an edit text, a status
 * row, a seek bar, two text views, a plain View and an exit button as final fields. Both inflate
 * methods end in bind, which may also be called on an existing view. bind looks up all seven
 * children by id, one after another, and constructs the object only when every one is found;
 * otherwise it throws with the resource name of the first absent id.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public final class ActivitySetAssessmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so the layout root has to be
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final SeekBar sk1;

  @NonNull
  public final TextView tvPoint10;

  @NonNull
  public final TextView tvStatus10;

  /**
   * Typed only as View, so callers get no subclass methods from it without a cast of their own.
   */
  @NonNull
  public final View viewBlockEt;

  @NonNull
  public final WxButton wBtnExit;

  private ActivitySetAssessmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull LinearLayout llStatus, @NonNull SeekBar sk1,
      @NonNull TextView tvPoint10, @NonNull TextView tvStatus10, @NonNull View viewBlockEt,
      @NonNull WxButton wBtnExit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llStatus = llStatus;
    this.sk1 = sk1;
    this.tvPoint10 = tvPoint10;
    this.tvStatus10 = tvStatus10;
    this.viewBlockEt = viewBlockEt;
    this.wBtnExit = wBtnExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the following step. Requesting attachment with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_set_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetAssessmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Seven lookups run in field order, and the first null breaks out. If sk_1 is missing,
    // et_content and ll_status have already been found and sk_1 is the id reported.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.sk_1;
      SeekBar sk1 = rootView.findViewById(id);
      if (sk1 == null) {
        break missingId;
      }

      id = R.id.tv_point_10;
      TextView tvPoint10 = rootView.findViewById(id);
      if (tvPoint10 == null) {
        break missingId;
      }

      id = R.id.tv_status_10;
      TextView tvStatus10 = rootView.findViewById(id);
      if (tvStatus10 == null) {
        break missingId;
      }

      id = R.id.view_block_et;
      View viewBlockEt = rootView.findViewById(id);
      if (viewBlockEt == null) {
        break missingId;
      }

      id = R.id.w_btn_exit;
      WxButton wBtnExit = rootView.findViewById(id);
      if (wBtnExit == null) {
        break missingId;
      }

      return new ActivitySetAssessmentBinding((ConstraintLayout) rootView, etContent, llStatus, sk1,
          tvPoint10, tvStatus10, viewBlockEt, wBtnExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
