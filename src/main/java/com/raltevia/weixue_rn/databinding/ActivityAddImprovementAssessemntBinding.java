/*
 * Looks up the views of the improvement-assessment layout once and keeps them as typed final
 * fields, so callers can reach them without repeated findViewById calls. Both inflate overloads
 * end in bind. bind checks eighteen child ids in a fixed order and either builds the binding or
 * throws, naming the first id it could not find. The layout's root must be a ConstraintLayout,
 * because bind casts it to that type and getRoot returns it unchanged.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public final class ActivityAddImprovementAssessemntBinding implements ViewBinding {
  /**
   * Not found by id like the public fields: it is the very view handed to bind, and it is exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEnd;

  @NonNull
  public final ConstraintLayout clPerson;

  @NonNull
  public final ConstraintLayout clStart;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivRightTo1;

  @NonNull
  public final ImageView ivRightTo2;

  @NonNull
  public final ImageView ivRightTo3;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvLabelEnd;

  @NonNull
  public final TextView tvLabelMember;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPersonLabel;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final View viewBlock;

  @NonNull
  public final View viewBlock2;

  @NonNull
  public final View viewLine;

  @NonNull
  public final WxButton wxButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ActivityAddImprovementAssessemntBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEnd, @NonNull ConstraintLayout clPerson,
      @NonNull ConstraintLayout clStart, @NonNull EditText etContent,
      @NonNull ImageView ivRightTo1, @NonNull ImageView ivRightTo2, @NonNull ImageView ivRightTo3,
      @NonNull TextView tv, @NonNull TextView tvEnd, @NonNull TextView tvLabelEnd,
      @NonNull TextView tvLabelMember, @NonNull TextView tvPerson,
      @NonNull TextView tvPersonLabel, @NonNull TextView tvStart, @NonNull View viewBlock,
      @NonNull View viewBlock2, @NonNull View viewLine, @NonNull WxButton wxButton) {
    this.rootView = rootView;
    this.clEnd = clEnd;
    this.clPerson = clPerson;
    this.clStart = clStart;
    this.etContent = etContent;
    this.ivRightTo1 = ivRightTo1;
    this.ivRightTo2 = ivRightTo2;
    this.ivRightTo3 = ivRightTo3;
    this.tv = tv;
    this.tvEnd = tvEnd;
    this.tvLabelEnd = tvLabelEnd;
    this.tvLabelMember = tvLabelMember;
    this.tvPerson = tvPerson;
    this.tvPersonLabel = tvPersonLabel;
    this.tvStart = tvStart;
    this.viewBlock = viewBlock;
    this.viewBlock2 = viewBlock2;
    this.viewLine = viewLine;
    this.wxButton = wxButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from and the root's
   * layout_ attributes are not applied; use the three-argument form when a container is known.
   */
  @NonNull
  public static ActivityAddImprovementAssessemntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddImprovementAssessemntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach true it returns the parent
    // instead of the inflated root. Attaching by hand below lets bind receive the layout's own
    // root, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_add_improvement_assessemnt, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddImprovementAssessemntBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if both cl_end and wx_button were
      // absent, the exception names cl_end, since the block is left at the first failure.
      id = R.id.cl_end;
      // findViewById also checks rootView itself, and the cast throws ClassCastException if a view
      // with this id exists but is not a ConstraintLayout.
      ConstraintLayout clEnd = (ConstraintLayout) rootView.findViewById(id);
      if (clEnd == null) {
        break missingId;
      }

      id = R.id.cl_person;
      ConstraintLayout clPerson = (ConstraintLayout) rootView.findViewById(id);
      if (clPerson == null) {
        break missingId;
      }

      id = R.id.cl_start;
      ConstraintLayout clStart = (ConstraintLayout) rootView.findViewById(id);
      if (clStart == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_right_to1;
      ImageView ivRightTo1 = (ImageView) rootView.findViewById(id);
      if (ivRightTo1 == null) {
        break missingId;
      }

      id = R.id.iv_right_to2;
      ImageView ivRightTo2 = (ImageView) rootView.findViewById(id);
      if (ivRightTo2 == null) {
        break missingId;
      }

      id = R.id.iv_right_to3;
      ImageView ivRightTo3 = (ImageView) rootView.findViewById(id);
      if (ivRightTo3 == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = (TextView) rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_label_end;
      TextView tvLabelEnd = (TextView) rootView.findViewById(id);
      if (tvLabelEnd == null) {
        break missingId;
      }

      id = R.id.tv_label_member;
      TextView tvLabelMember = (TextView) rootView.findViewById(id);
      if (tvLabelMember == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = (TextView) rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_person_label;
      TextView tvPersonLabel = (TextView) rootView.findViewById(id);
      if (tvPersonLabel == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = (TextView) rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.view_block;
      // A plain View lookup needs no cast, so here only an absent id can stop the binding, not a
      // type mismatch.
      View viewBlock = rootView.findViewById(id);
      if (viewBlock == null) {
        break missingId;
      }

      id = R.id.view_block2;
      View viewBlock2 = rootView.findViewById(id);
      if (viewBlock2 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.wx_button;
      WxButton wxButton = (WxButton) rootView.findViewById(id);
      if (wxButton == null) {
        break missingId;
      }

      // Every child is required, so there is no partial binding. Casting the root throws
      // ClassCastException rather than the missing-view error if the layout's top element is
      // another type.
      return new ActivityAddImprovementAssessemntBinding((ConstraintLayout) rootView, clEnd,
          clPerson, clStart, etContent, ivRightTo1, ivRightTo2, ivRightTo3, tv, tvEnd, tvLabelEnd,
          tvLabelMember, tvPerson, tvPersonLabel, tvStart, viewBlock, viewBlock2, viewLine,
          wxButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
