/*
 * Binds the user poster dialog layout, rooted in a FrameLayout, to eight typed children. These
 * include a nested FrameLayout, a WxImageView, a LinearLayout, a CourseCertificateView, a
 * ConstraintLayout, an ImageView, a RecyclerView and a TextView. Both inflate overloads pass their
 * root to bind. bind resolves the eight IDs in a fixed order and throws at the first missing one,
 * so a returned binding has every field set. Setting up those views, such as giving the
 * RecyclerView an adapter, is left to callers.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.certificate.CourseCertificateView;

/**
 * <p>用户分享
 */
public final class FragmentUserPosterDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout closeView;

  @NonNull
  public final WxImageView courseCertify;

  @NonNull
  public final LinearLayout courseCertifyLayout;

  @NonNull
  public final CourseCertificateView courseCertifySmall;

  @NonNull
  public final ConstraintLayout imageUrlLayout;

  @NonNull
  public final ImageView otherCertifyShow;

  /**
   * Only the RecyclerView reference is stored; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView weChatCancel;

  private FragmentUserPosterDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout closeView, @NonNull WxImageView courseCertify,
      @NonNull LinearLayout courseCertifyLayout,
      @NonNull CourseCertificateView courseCertifySmall,
      @NonNull ConstraintLayout imageUrlLayout, @NonNull ImageView otherCertifyShow,
      @NonNull RecyclerView recycleView, @NonNull TextView weChatCancel) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.courseCertify = courseCertify;
    this.courseCertifyLayout = courseCertifyLayout;
    this.courseCertifySmall = courseCertifySmall;
    this.imageUrlLayout = imageUrlLayout;
    this.otherCertifyShow = otherCertifyShow;
    this.recycleView = recycleView;
    this.weChatCancel = weChatCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPosterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPosterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; when attachToParent is true, the root is added to parent
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_user_poster_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPosterDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first and breaks on null; for instance, with image_url_layout
    // missing, id stays on that ID and the remaining three lookups are skipped.
    missingId: {
      id = R.id.close_view;
      FrameLayout closeView = (FrameLayout) rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.course_certify;
      WxImageView courseCertify = (WxImageView) rootView.findViewById(id);
      if (courseCertify == null) {
        break missingId;
      }

      id = R.id.course_certify_layout;
      LinearLayout courseCertifyLayout = (LinearLayout) rootView.findViewById(id);
      if (courseCertifyLayout == null) {
        break missingId;
      }

      id = R.id.course_certify_small;
      // CourseCertificateView is cast directly; a different class under course_certify_small
      // throws ClassCastException, not the missing-view exception.
      CourseCertificateView courseCertifySmall = (CourseCertificateView) rootView.findViewById(id);
      if (courseCertifySmall == null) {
        break missingId;
      }

      id = R.id.image_url_layout;
      ConstraintLayout imageUrlLayout = (ConstraintLayout) rootView.findViewById(id);
      if (imageUrlLayout == null) {
        break missingId;
      }

      id = R.id.other_certify_show;
      ImageView otherCertifyShow = (ImageView) rootView.findViewById(id);
      if (otherCertifyShow == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      // A view under recycle_view that is not a RecyclerView fails this cast before the null check
      // is reached.
      RecyclerView recycleView = (RecyclerView) rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.we_chat_cancel;
      TextView weChatCancel = (TextView) rootView.findViewById(id);
      if (weChatCancel == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the root itself must be a FrameLayout for this
      // cast.
      return new FragmentUserPosterDialogBinding((FrameLayout) rootView, closeView, courseCertify,
          courseCertifyLayout, courseCertifySmall, imageUrlLayout, otherCertifyShow, recycleView,
          weChatCancel);
    }
    // The resource name, not the integer ID, goes into the message so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
