/*
 * Binds the views of the activity_course_assessment layout to typed final fields, so callers reach
 * them without their own findViewById calls. Both inflate overloads load the layout and pass its
 * root to bind. bind searches that root's tree for each required id in a fixed order and hands the
 * found views to the private constructor. A binding is returned only when all 38 lookups succeed;
 * otherwise bind throws, naming the first id it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public final class ActivityCourseAssessmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final NestedScrollView nestScrollView;

  /**
   * The ten SeekBar fields, like the tvPoint and tvStatus groups below, are declared, looked up
   * and passed in the order 1, 10, 2 to 9 rather than numeric order; each holds the view found
   * under its own sk_ id.
   */
  @NonNull
  public final SeekBar sk1;

  @NonNull
  public final SeekBar sk10;

  @NonNull
  public final SeekBar sk2;

  @NonNull
  public final SeekBar sk3;

  @NonNull
  public final SeekBar sk4;

  @NonNull
  public final SeekBar sk5;

  @NonNull
  public final SeekBar sk6;

  @NonNull
  public final SeekBar sk7;

  @NonNull
  public final SeekBar sk8;

  @NonNull
  public final SeekBar sk9;

  /**
   * Ten TextView fields, each filled from its own tv_point_ id; nothing in this class links them
   * to the seek bars of the same number.
   */
  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final TextView tvPoint10;

  @NonNull
  public final TextView tvPoint2;

  @NonNull
  public final TextView tvPoint3;

  @NonNull
  public final TextView tvPoint4;

  @NonNull
  public final TextView tvPoint5;

  @NonNull
  public final TextView tvPoint6;

  @NonNull
  public final TextView tvPoint7;

  @NonNull
  public final TextView tvPoint8;

  @NonNull
  public final TextView tvPoint9;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvStatus10;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final TextView tvStatus3;

  @NonNull
  public final TextView tvStatus4;

  @NonNull
  public final TextView tvStatus5;

  @NonNull
  public final TextView tvStatus6;

  @NonNull
  public final TextView tvStatus7;

  @NonNull
  public final TextView tvStatus8;

  @NonNull
  public final TextView tvStatus9;

  /**
   * Despite its generic name this field is typed LinearLayout and is found under R.id.view; a
   * different widget class under that id makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout view;

  /**
   * viewBlock, viewBlockEt and viewLine are typed as plain View, so any widget under their ids is
   * accepted, but only View methods are reachable without a cast.
   */
  @NonNull
  public final View viewBlock;

  @NonNull
  public final View viewBlockEt;

  @NonNull
  public final View viewLine;

  /**
   * Typed as the app's own WxButton; bind accepts only a view of that class or a subclass under
   * w_btn_exit.
   */
  @NonNull
  public final WxButton wBtnExit;

  /**
   * Only bind calls this. All 39 arguments are positional and most share a type, so swapping two
   * still compiles but wires a field to the wrong view; keep the order in step with the call at
   * the end of bind.
   */
  private ActivityCourseAssessmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull LinearLayout llPoint,
      @NonNull NestedScrollView nestScrollView, @NonNull SeekBar sk1, @NonNull SeekBar sk10,
      @NonNull SeekBar sk2, @NonNull SeekBar sk3, @NonNull SeekBar sk4, @NonNull SeekBar sk5,
      @NonNull SeekBar sk6, @NonNull SeekBar sk7, @NonNull SeekBar sk8, @NonNull SeekBar sk9,
      @NonNull TextView tvPoint1, @NonNull TextView tvPoint10, @NonNull TextView tvPoint2,
      @NonNull TextView tvPoint3, @NonNull TextView tvPoint4, @NonNull TextView tvPoint5,
      @NonNull TextView tvPoint6, @NonNull TextView tvPoint7, @NonNull TextView tvPoint8,
      @NonNull TextView tvPoint9, @NonNull TextView tvStatus1, @NonNull TextView tvStatus10,
      @NonNull TextView tvStatus2, @NonNull TextView tvStatus3, @NonNull TextView tvStatus4,
      @NonNull TextView tvStatus5, @NonNull TextView tvStatus6, @NonNull TextView tvStatus7,
      @NonNull TextView tvStatus8, @NonNull TextView tvStatus9, @NonNull LinearLayout view,
      @NonNull View viewBlock, @NonNull View viewBlockEt, @NonNull View viewLine,
      @NonNull WxButton wBtnExit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llPoint = llPoint;
    this.nestScrollView = nestScrollView;
    this.sk1 = sk1;
    this.sk10 = sk10;
    this.sk2 = sk2;
    this.sk3 = sk3;
    this.sk4 = sk4;
    this.sk5 = sk5;
    this.sk6 = sk6;
    this.sk7 = sk7;
    this.sk8 = sk8;
    this.sk9 = sk9;
    this.tvPoint1 = tvPoint1;
    this.tvPoint10 = tvPoint10;
    this.tvPoint2 = tvPoint2;
    this.tvPoint3 = tvPoint3;
    this.tvPoint4 = tvPoint4;
    this.tvPoint5 = tvPoint5;
    this.tvPoint6 = tvPoint6;
    this.tvPoint7 = tvPoint7;
    this.tvPoint8 = tvPoint8;
    this.tvPoint9 = tvPoint9;
    this.tvStatus1 = tvStatus1;
    this.tvStatus10 = tvStatus10;
    this.tvStatus2 = tvStatus2;
    this.tvStatus3 = tvStatus3;
    this.tvStatus4 = tvStatus4;
    this.tvStatus5 = tvStatus5;
    this.tvStatus6 = tvStatus6;
    this.tvStatus7 = tvStatus7;
    this.tvStatus8 = tvStatus8;
    this.tvStatus9 = tvStatus9;
    this.view = view;
    this.viewBlock = viewBlock;
    this.viewBlockEt = viewBlockEt;
    this.viewLine = viewLine;
    this.wBtnExit = wBtnExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, the outermost view of the inflated
    // layout.
    return rootView;
  }

  @NonNull
  public static ActivityCourseAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built from it, but attachToRoot is
    // false so inflate returns the layout's own root instead of the parent; attaching is then done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_course_assessment, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseAssessmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every path that finds all views returns from inside this block, so reaching the code after
    // it means a lookup gave null. Example: if only tv_status_3 were missing, lookups 1 to 26
    // pass, the 27th breaks out with id set to R.id.tv_status_3, and later ids are never checked,
    // so further missing views go unreported.
    missingId: {
      id = R.id.et_content;
      // Each lookup's result is cast to the declared local type; a view of another class under
      // that id throws ClassCastException here instead of the missing-view error.
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayout llPoint = rootView.findViewById(id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.nest_scroll_view;
      NestedScrollView nestScrollView = rootView.findViewById(id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.sk_1;
      SeekBar sk1 = rootView.findViewById(id);
      if (sk1 == null) {
        break missingId;
      }

      id = R.id.sk_10;
      SeekBar sk10 = rootView.findViewById(id);
      if (sk10 == null) {
        break missingId;
      }

      id = R.id.sk_2;
      SeekBar sk2 = rootView.findViewById(id);
      if (sk2 == null) {
        break missingId;
      }

      id = R.id.sk_3;
      SeekBar sk3 = rootView.findViewById(id);
      if (sk3 == null) {
        break missingId;
      }

      id = R.id.sk_4;
      SeekBar sk4 = rootView.findViewById(id);
      if (sk4 == null) {
        break missingId;
      }

      id = R.id.sk_5;
      SeekBar sk5 = rootView.findViewById(id);
      if (sk5 == null) {
        break missingId;
      }

      id = R.id.sk_6;
      SeekBar sk6 = rootView.findViewById(id);
      if (sk6 == null) {
        break missingId;
      }

      id = R.id.sk_7;
      SeekBar sk7 = rootView.findViewById(id);
      if (sk7 == null) {
        break missingId;
      }

      id = R.id.sk_8;
      SeekBar sk8 = rootView.findViewById(id);
      if (sk8 == null) {
        break missingId;
      }

      id = R.id.sk_9;
      SeekBar sk9 = rootView.findViewById(id);
      if (sk9 == null) {
        break missingId;
      }

      id = R.id.tv_point_1;
      TextView tvPoint1 = rootView.findViewById(id);
      if (tvPoint1 == null) {
        break missingId;
      }

      id = R.id.tv_point_10;
      TextView tvPoint10 = rootView.findViewById(id);
      if (tvPoint10 == null) {
        break missingId;
      }

      id = R.id.tv_point_2;
      TextView tvPoint2 = rootView.findViewById(id);
      if (tvPoint2 == null) {
        break missingId;
      }

      id = R.id.tv_point_3;
      TextView tvPoint3 = rootView.findViewById(id);
      if (tvPoint3 == null) {
        break missingId;
      }

      id = R.id.tv_point_4;
      TextView tvPoint4 = rootView.findViewById(id);
      if (tvPoint4 == null) {
        break missingId;
      }

      id = R.id.tv_point_5;
      TextView tvPoint5 = rootView.findViewById(id);
      if (tvPoint5 == null) {
        break missingId;
      }

      id = R.id.tv_point_6;
      TextView tvPoint6 = rootView.findViewById(id);
      if (tvPoint6 == null) {
        break missingId;
      }

      id = R.id.tv_point_7;
      TextView tvPoint7 = rootView.findViewById(id);
      if (tvPoint7 == null) {
        break missingId;
      }

      id = R.id.tv_point_8;
      TextView tvPoint8 = rootView.findViewById(id);
      if (tvPoint8 == null) {
        break missingId;
      }

      id = R.id.tv_point_9;
      TextView tvPoint9 = rootView.findViewById(id);
      if (tvPoint9 == null) {
        break missingId;
      }

      id = R.id.tv_status_1;
      TextView tvStatus1 = rootView.findViewById(id);
      if (tvStatus1 == null) {
        break missingId;
      }

      id = R.id.tv_status_10;
      TextView tvStatus10 = rootView.findViewById(id);
      if (tvStatus10 == null) {
        break missingId;
      }

      id = R.id.tv_status_2;
      TextView tvStatus2 = rootView.findViewById(id);
      if (tvStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_status_3;
      TextView tvStatus3 = rootView.findViewById(id);
      if (tvStatus3 == null) {
        break missingId;
      }

      id = R.id.tv_status_4;
      TextView tvStatus4 = rootView.findViewById(id);
      if (tvStatus4 == null) {
        break missingId;
      }

      id = R.id.tv_status_5;
      TextView tvStatus5 = rootView.findViewById(id);
      if (tvStatus5 == null) {
        break missingId;
      }

      id = R.id.tv_status_6;
      TextView tvStatus6 = rootView.findViewById(id);
      if (tvStatus6 == null) {
        break missingId;
      }

      id = R.id.tv_status_7;
      TextView tvStatus7 = rootView.findViewById(id);
      if (tvStatus7 == null) {
        break missingId;
      }

      id = R.id.tv_status_8;
      TextView tvStatus8 = rootView.findViewById(id);
      if (tvStatus8 == null) {
        break missingId;
      }

      id = R.id.tv_status_9;
      TextView tvStatus9 = rootView.findViewById(id);
      if (tvStatus9 == null) {
        break missingId;
      }

      id = R.id.view;
      LinearLayout view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_block;
      View viewBlock = rootView.findViewById(id);
      if (viewBlock == null) {
        break missingId;
      }

      id = R.id.view_block_et;
      View viewBlockEt = rootView.findViewById(id);
      if (viewBlockEt == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.w_btn_exit;
      WxButton wBtnExit = rootView.findViewById(id);
      if (wBtnExit == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root of another class that holds every
      // id throws ClassCastException at this point.
      return new ActivityCourseAssessmentBinding((ConstraintLayout) rootView, etContent, llPoint,
          nestScrollView, sk1, sk10, sk2, sk3, sk4, sk5, sk6, sk7, sk8, sk9, tvPoint1, tvPoint10,
          tvPoint2, tvPoint3, tvPoint4, tvPoint5, tvPoint6, tvPoint7, tvPoint8, tvPoint9, tvStatus1,
          tvStatus10, tvStatus2, tvStatus3, tvStatus4, tvStatus5, tvStatus6, tvStatus7, tvStatus8,
          tvStatus9, view, viewBlock, viewBlockEt, viewLine, wBtnExit);
    }
    // getResourceName turns the int id into its package:type/entry name, so for the case above the
    // message ends in id/tv_status_3 rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means any binding a caller holds has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
