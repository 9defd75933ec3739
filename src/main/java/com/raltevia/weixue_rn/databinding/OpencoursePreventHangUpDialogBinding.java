/*
 * Binds the layout named opencourse_prevent_hang_up_dialog. Its LinearLayout root holds a
 * current-time TextView, a FrameLayout, an inner LinearLayout container, main, sub and plain title
 * TextViews, and a confirm TextView. Both inflate paths end in bind, which looks up the seven
 * children by ID in declaration order. bind throws at the first absent one, so a returned instance
 * has every reference non-null and final.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class OpencoursePreventHangUpDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentTimeTv;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView mainTitleTv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so callers get instances only through inflate or bind, which check every view first.
   */
  private OpencoursePreventHangUpDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentTimeTv, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout llContainer, @NonNull TextView mainTitleTv,
      @NonNull TextView subTitleTv, @NonNull TextView titleTv, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.currentTimeTv = currentTimeTv;
    this.frameLayout = frameLayout;
    this.llContainer = llContainer;
    this.mainTitleTv = mainTitleTv;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpencoursePreventHangUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives an unattached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpencoursePreventHangUpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.opencourse_prevent_hang_up_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpencoursePreventHangUpDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // For a layout missing only tv_confirm, six lookups succeed, break fires at the seventh, and
    // id still holds R.id.tv_confirm.
    missingId: {
      id = R.id.current_time_tv;
      TextView currentTimeTv = (TextView) rootView.findViewById(id);
      if (currentTimeTv == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      // A view with this ID that is not a FrameLayout makes the cast throw ClassCastException
      // instead of reaching the null check.
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.main_title_tv;
      TextView mainTitleTv = (TextView) rootView.findViewById(id);
      if (mainTitleTv == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleTv = (TextView) rootView.findViewById(id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new OpencoursePreventHangUpDialogBinding((LinearLayout) rootView, currentTimeTv,
          frameLayout, llContainer, mainTitleTv, subTitleTv, titleTv, tvConfirm);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
