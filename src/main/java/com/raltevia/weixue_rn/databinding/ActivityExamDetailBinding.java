/*
 * Binds the activity_exam_detail layout, whose root must be a RelativeLayout, to eleven final view
 * fields, eight of them LabelView instances. Either inflate overload inflates the layout and hands
 * the root to bind. bind finds every child id in a fixed order and builds the instance only when
 * all are present; otherwise it throws, naming the first missing id. Callers read the children
 * through the public fields and the root through getRoot.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.label.LabelView;

public final class ActivityExamDetailBinding implements ViewBinding {
  /**
   * Reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned once in the constructor from the views bind found, so no public field is null on a
   * built instance.
   */
  @NonNull
  public final WxButton btnDelete;

  @NonNull
  public final WxButton btnResult;

  @NonNull
  public final LabelView courseCircle;

  @NonNull
  public final LabelView endTime;

  @NonNull
  public final LabelView examName;

  @NonNull
  public final LabelView examTime;

  @NonNull
  public final LabelView examWay;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LabelView paperChoose;

  @NonNull
  public final LabelView paperTotalPoint;

  @NonNull
  public final LabelView passPoint;

  /**
   * Private, so bind is the only way to obtain an instance, and every field comes from the same
   * view tree.
   */
  private ActivityExamDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull WxButton btnDelete, @NonNull WxButton btnResult, @NonNull LabelView courseCircle,
      @NonNull LabelView endTime, @NonNull LabelView examName, @NonNull LabelView examTime,
      @NonNull LabelView examWay, @NonNull LinearLayout llBottom, @NonNull LabelView paperChoose,
      @NonNull LabelView paperTotalPoint, @NonNull LabelView passPoint) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnResult = btnResult;
    this.courseCircle = courseCircle;
    this.endTime = endTime;
    this.examName = examName;
    this.examTime = examTime;
    this.examWay = examWay;
    this.llBottom = llBottom;
    this.paperChoose = paperChoose;
    this.paperTotalPoint = paperTotalPoint;
    this.passPoint = passPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attach; the returned root has no
   * layout parameters derived from a container.
   */
  @NonNull
  public static ActivityExamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // parent; attaching, when requested, is done by the addView below.
    View root = inflater.inflate(R.layout.activity_exam_detail, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the eleven ids; findViewById also matches rootView
   * itself.
   */
  @NonNull
  public static ActivityExamDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // A break leaves id set to the failed lookup, and the code after the block reports that id.
    missingId: {
      id = R.id.btn_delete;
      WxButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_result;
      WxButton btnResult = rootView.findViewById(id);
      if (btnResult == null) {
        break missingId;
      }

      id = R.id.course_circle;
      LabelView courseCircle = rootView.findViewById(id);
      if (courseCircle == null) {
        break missingId;
      }

      id = R.id.end_time;
      LabelView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.exam_name;
      LabelView examName = rootView.findViewById(id);
      if (examName == null) {
        break missingId;
      }

      id = R.id.exam_time;
      LabelView examTime = rootView.findViewById(id);
      if (examTime == null) {
        break missingId;
      }

      id = R.id.exam_way;
      LabelView examWay = rootView.findViewById(id);
      if (examWay == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.paper_choose;
      LabelView paperChoose = rootView.findViewById(id);
      if (paperChoose == null) {
        break missingId;
      }

      id = R.id.paper_total_point;
      LabelView paperTotalPoint = rootView.findViewById(id);
      if (paperTotalPoint == null) {
        break missingId;
      }

      id = R.id.pass_point;
      LabelView passPoint = rootView.findViewById(id);
      if (passPoint == null) {
        break missingId;
      }

      // If every child is present but rootView is not a RelativeLayout, this cast throws
      // ClassCastException instead of the missing-id error.
      return new ActivityExamDetailBinding((RelativeLayout) rootView, btnDelete, btnResult,
          courseCircle, endTime, examName, examTime, examWay, llBottom, paperChoose,
          paperTotalPoint, passPoint);
    }
    // For example, if pass_point is the only id absent, the ten earlier lookups succeed, id holds
    // R.id.pass_point, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
