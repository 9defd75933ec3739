/*
 * Holds typed references to a landing improvement completion layout whose root is a LinearLayout:
 * several text views, an ExpandTextView title, an EditText for input and a WxButton stored as
 * tvRelease. inflate and bind follow the same path as the other bindings, with bind checking nine
 * IDs in order and throwing on the first one absent. Since the root here is a LinearLayout,
 * getRoot and the cast in bind use that type.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.comment.ExpandTextView;

/**
 * Fields are public and final, so host code reads views straight from the instance; only bind can
 * create one, through the private constructor.
 */
public final class ActivityCompleteLandingImprovementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerNum;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ExpandTextView landingImprovementTitle;

  @NonNull
  public final TextView selfName;

  @NonNull
  public final TextView supervisorName;

  @NonNull
  public final TextView tackerPartInNum;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final WxButton tvRelease;

  private ActivityCompleteLandingImprovementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerNum, @NonNull TextView createTime, @NonNull EditText etText,
      @NonNull ExpandTextView landingImprovementTitle, @NonNull TextView selfName,
      @NonNull TextView supervisorName, @NonNull TextView tackerPartInNum,
      @NonNull TextView tvContentCount, @NonNull WxButton tvRelease) {
    this.rootView = rootView;
    this.answerNum = answerNum;
    this.createTime = createTime;
    this.etText = etText;
    this.landingImprovementTitle = landingImprovementTitle;
    this.selfName = selfName;
    this.supervisorName = supervisorName;
    this.tackerPartInNum = tackerPartInNum;
    this.tvContentCount = tvContentCount;
    this.tvRelease = tvRelease;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteLandingImprovementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteLandingImprovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view the layout root, so the
    // LinearLayout cast in bind holds whether or not the root is then attached.
    View root = inflater.inflate(R.layout.activity_complete_landing_improvement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteLandingImprovementBinding bind(@NonNull View rootView) {
    int id;
    // On a break the id variable names the view that was not found. The String declared below can
    // reuse the name missingId because labels and variables are in separate namespaces in Java.
    missingId: {
      id = R.id.answer_num;
      TextView answerNum = rootView.findViewById(id);
      if (answerNum == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      // etText is typed EditText, unlike the plain TextView lookups around it, so the view under
      // et_text must be an EditText or a subclass of it.
      id = R.id.et_text;
      EditText etText = rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.landing_improvement_title;
      ExpandTextView landingImprovementTitle = rootView.findViewById(id);
      if (landingImprovementTitle == null) {
        break missingId;
      }

      id = R.id.self_name;
      TextView selfName = rootView.findViewById(id);
      if (selfName == null) {
        break missingId;
      }

      id = R.id.supervisor_name;
      TextView supervisorName = rootView.findViewById(id);
      if (supervisorName == null) {
        break missingId;
      }

      id = R.id.tacker_part_in_num;
      TextView tackerPartInNum = rootView.findViewById(id);
      if (tackerPartInNum == null) {
        break missingId;
      }

      id = R.id.tv_content_count;
      TextView tvContentCount = rootView.findViewById(id);
      if (tvContentCount == null) {
        break missingId;
      }

      // The tv_release ID holds a WxButton even though the field name starts with tv; the type,
      // not the name, decides what the view must be.
      id = R.id.tv_release;
      WxButton tvRelease = rootView.findViewById(id);
      if (tvRelease == null) {
        break missingId;
      }

      return new ActivityCompleteLandingImprovementBinding((LinearLayout) rootView, answerNum,
          createTime, etText, landingImprovementTitle, selfName, supervisorName, tackerPartInNum,
          tvContentCount, tvRelease);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
