/*
 * Wraps the dialog_course_certificate layout: a FrameLayout root holding a close FrameLayout, two
 * CourseCertificateView instances, a LinearLayout, a ConstraintLayout, an ImageView, a
 * RecyclerView and a TextView. bind finds each by ID, checking in declaration order, and
 * constructs the holder only when every one resolves, throwing with the first missing ID
 * otherwise. The inflate overloads differ only in whether a parent supplies layout params and
 * receives the view.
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

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.certificate.CourseCertificateView;

public final class DialogCourseCertificateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout closeView;

  /**
   * courseCertify and courseCertifySmall share the CourseCertificateView type but come from
   * separate IDs, so they are distinct instances.
   */
  @NonNull
  public final CourseCertificateView courseCertify;

  @NonNull
  public final LinearLayout courseCertifyLayout;

  @NonNull
  public final CourseCertificateView courseCertifySmall;

  @NonNull
  public final ConstraintLayout imageUrlLayout;

  @NonNull
  public final ImageView otherCertifyShow;

  /**
   * Held as found; nothing here attaches an adapter to it.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView weChatCancel;

  private DialogCourseCertificateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout closeView, @NonNull CourseCertificateView courseCertify,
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
  public static DialogCourseCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root instead of parent, which is what bind expects
    // to receive.
    View root = inflater.inflate(R.layout.dialog_course_certificate, parent, false);
    if (attachToParent) {
      // Dereferences parent, so a null parent with attachToParent true throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseCertificateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID left in id for the error message.
    int id;
    missingId: {
      id = R.id.close_view;
      FrameLayout closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.course_certify;
      // findViewById returns whatever view carries this ID; if the XML puts a different class
      // there, the implicit cast throws ClassCastException rather than breaking out.
      CourseCertificateView courseCertify = rootView.findViewById(id);
      if (courseCertify == null) {
        break missingId;
      }

      id = R.id.course_certify_layout;
      LinearLayout courseCertifyLayout = rootView.findViewById(id);
      if (courseCertifyLayout == null) {
        break missingId;
      }

      id = R.id.course_certify_small;
      CourseCertificateView courseCertifySmall = rootView.findViewById(id);
      if (courseCertifySmall == null) {
        break missingId;
      }

      id = R.id.image_url_layout;
      ConstraintLayout imageUrlLayout = rootView.findViewById(id);
      if (imageUrlLayout == null) {
        break missingId;
      }

      id = R.id.other_certify_show;
      ImageView otherCertifyShow = rootView.findViewById(id);
      if (otherCertifyShow == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.we_chat_cancel;
      TextView weChatCancel = rootView.findViewById(id);
      if (weChatCancel == null) {
        break missingId;
      }

      // The FrameLayout cast of the root is checked only here, after all eight child lookups.
      return new DialogCourseCertificateBinding((FrameLayout) rootView, closeView, courseCertify,
          courseCertifyLayout, courseCertifySmall, imageUrlLayout, otherCertifyShow, recycleView,
          weChatCancel);
    }
    // Only reached by a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
