/*
 * Wraps the item_lc_list layout, a FrameLayout root holding two WxTextView buttons, a
 * RatioCornerImageView and six TextViews, and exposes each as a final field. The inflate overloads
 * create the view tree and pass it to bind. bind checks all nine children by id in a fixed order
 * and builds the instance only when every one is present; otherwise it throws NullPointerException
 * naming the first one missing.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.RatioCornerImageView;

public final class ItemLcListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WxTextView btnExam;

  @NonNull
  public final WxTextView btnMaterial;

  @NonNull
  public final RatioCornerImageView ivLcHead;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvSubTitle1;

  @NonNull
  public final TextView tvSubTitle2;

  @NonNull
  public final TextView tvSubTitle3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnread;

  /**
   * Private, so every instance comes from bind, which has already checked that each view argument
   * is non-null.
   */
  private ItemLcListBinding(@NonNull FrameLayout rootView, @NonNull WxTextView btnExam,
      @NonNull WxTextView btnMaterial, @NonNull RatioCornerImageView ivLcHead,
      @NonNull TextView tvCreatedAt, @NonNull TextView tvSubTitle1, @NonNull TextView tvSubTitle2,
      @NonNull TextView tvSubTitle3, @NonNull TextView tvTitle, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.btnExam = btnExam;
    this.btnMaterial = btnMaterial;
    this.ivLcHead = ivLcHead;
    this.tvCreatedAt = tvCreatedAt;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvSubTitle2 = tvSubTitle2;
    this.tvSubTitle3 = tvSubTitle3;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLcListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater without a container to create layout params for, so the
    // root's layout_width and layout_height attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when attachToParent is true, which then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_lc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLcListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if btn_exam and btn_material resolve but iv_lc_head does not, id equals
    // R.id.iv_lc_head at the break and the two views already found are dropped.
    missingId: {
      id = R.id.btn_exam;
      WxTextView btnExam = rootView.findViewById(id);
      if (btnExam == null) {
        break missingId;
      }

      id = R.id.btn_material;
      WxTextView btnMaterial = rootView.findViewById(id);
      if (btnMaterial == null) {
        break missingId;
      }

      id = R.id.iv_lc_head;
      RatioCornerImageView ivLcHead = rootView.findViewById(id);
      if (ivLcHead == null) {
        break missingId;
      }

      id = R.id.tv_created_at;
      TextView tvCreatedAt = rootView.findViewById(id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      // Each subtitle is looked up and checked separately. findViewById searches rootView and its
      // descendants and returns the first view carrying the id.
      id = R.id.tv_sub_title1;
      TextView tvSubTitle1 = rootView.findViewById(id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_sub_title2;
      TextView tvSubTitle2 = rootView.findViewById(id);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_sub_title3;
      TextView tvSubTitle3 = rootView.findViewById(id);
      if (tvSubTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new ItemLcListBinding((FrameLayout) rootView, btnExam, btnMaterial, ivLcHead,
          tvCreatedAt, tvSubTitle1, tvSubTitle2, tvSubTitle3, tvTitle, tvUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
