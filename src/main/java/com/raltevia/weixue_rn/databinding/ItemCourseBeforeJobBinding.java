/*
 * Binds the item_course_before_job layout to typed fields. inflate builds the view tree and hands
 * the root to bind. bind checks eight child IDs, from layout_shadow through tv_title_job, and
 * takes llAllSituation from the root itself. It returns a binding holding every view, or throws
 * naming the first ID it could not find. The root is exposed twice, as getRoot and as
 * llAllSituation, so both refer to one LinearLayout object.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gigamole.library.ShadowLayout;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemCourseBeforeJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout layoutShadow;

  /**
   * Same object as rootView. Changes made through this field, such as visibility or padding, apply
   * to the whole row that getRoot returns.
   */
  @NonNull
  public final LinearLayout llAllSituation;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlJobHead;

  @NonNull
  public final TextView tvFinished;

  @NonNull
  public final TextView tvFinishing;

  @NonNull
  public final TextView tvNotStart;

  @NonNull
  public final WxTextView tvOption;

  @NonNull
  public final TextView tvSelfStatus;

  @NonNull
  public final TextView tvTitleJob;

  private ItemCourseBeforeJobBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout layoutShadow, @NonNull LinearLayout llAllSituation,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlJobHead,
      @NonNull TextView tvFinished, @NonNull TextView tvFinishing, @NonNull TextView tvNotStart,
      @NonNull WxTextView tvOption, @NonNull TextView tvSelfStatus, @NonNull TextView tvTitleJob) {
    this.rootView = rootView;
    this.layoutShadow = layoutShadow;
    this.llAllSituation = llAllSituation;
    this.llContent = llContent;
    this.rlJobHead = rlJobHead;
    this.tvFinished = tvFinished;
    this.tvFinishing = tvFinishing;
    this.tvNotStart = tvNotStart;
    this.tvOption = tvOption;
    this.tvSelfStatus = tvSelfStatus;
    this.tvTitleJob = tvTitleJob;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBeforeJobBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params and leaves it detached, so the caller attaches
    // getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBeforeJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and then attaches by hand. This keeps the returned view as the layout's
    // own root rather than the parent, which bind needs for its searches and casts. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_course_before_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBeforeJobBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves "id" set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.layout_shadow;
      ShadowLayout layoutShadow = rootView.findViewById(id);
      if (layoutShadow == null) {
        break missingId;
      }

      // This field gets no findViewById call, so there is no null check and no break. The cast
      // alone must hold: a root that is not a LinearLayout throws ClassCastException here, before
      // the remaining IDs are checked.
      LinearLayout llAllSituation = (LinearLayout) rootView;

      id = R.id.ll_content;
      // The search covers the root's descendants at any depth, so ll_content may be nested inside
      // another container.
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_job_head;
      RelativeLayout rlJobHead = rootView.findViewById(id);
      if (rlJobHead == null) {
        break missingId;
      }

      id = R.id.tv_finished;
      TextView tvFinished = rootView.findViewById(id);
      if (tvFinished == null) {
        break missingId;
      }

      id = R.id.tv_finishing;
      TextView tvFinishing = rootView.findViewById(id);
      if (tvFinishing == null) {
        break missingId;
      }

      id = R.id.tv_not_start;
      TextView tvNotStart = rootView.findViewById(id);
      if (tvNotStart == null) {
        break missingId;
      }

      id = R.id.tv_option;
      WxTextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_self_status;
      TextView tvSelfStatus = rootView.findViewById(id);
      if (tvSelfStatus == null) {
        break missingId;
      }

      id = R.id.tv_title_job;
      TextView tvTitleJob = rootView.findViewById(id);
      if (tvTitleJob == null) {
        break missingId;
      }

      return new ItemCourseBeforeJobBinding((LinearLayout) rootView, layoutShadow, llAllSituation,
          llContent, rlJobHead, tvFinished, tvFinishing, tvNotStart, tvOption, tvSelfStatus,
          tvTitleJob);
    }
    // Reached only through a break. The name comes from the last ID assigned before it; for
    // example, a missing rl_job_head yields its full resource name, with layout_shadow and
    // ll_content already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
