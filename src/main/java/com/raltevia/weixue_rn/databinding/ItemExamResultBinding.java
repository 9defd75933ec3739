/*
 * Binds the item_exam_result layout's image view, inner detail row and four text views to final
 * fields. The inflate overloads create the tree and hand its root to bind. bind looks up back,
 * ll_detail, tv_mobile, tv_name, tv_point and tv_status in that order and calls the private
 * constructor only once all six are non-null. The first missing view ends the method with a
 * NullPointerException that names it.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ItemExamResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView looked up under the id back; bind fails with ClassCastException if a view of
   * another type carries that id.
   */
  @NonNull
  public final ImageView back;

  /**
   * Found by id below the root, so it is a separate object from getRoot().
   */
  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvStatus;

  private ItemExamResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout llDetail, @NonNull TextView tvMobile, @NonNull TextView tvName,
      @NonNull TextView tvPoint, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.back = back;
    this.llDetail = llDetail;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attach, so the caller gets a detached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the following addView does it only on request, and it needs parent
    // to be non-null in that case.
    View root = inflater.inflate(R.layout.item_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // If ll_detail is missing but back exists, the block exits here with id equal to
      // R.id.ll_detail, and the four text-view lookups are skipped.
      id = R.id.ll_detail;
      LinearLayout llDetail = (LinearLayout) rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = (TextView) rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = (TextView) rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Each of the six views has passed its null check here, so the constructor's non-null fields
      // hold.
      return new ItemExamResultBinding((LinearLayout) rootView, back, llDetail, tvMobile, tvName,
          tvPoint, tvStatus);
    }
    // The message shows the full name, such as "com.raltevia.weixue_rn:id/tv_point".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // catching a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
