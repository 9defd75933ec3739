/*
 * Binds the fragment_student_qrcode layout to a holder for a qrCode ImageView and a seeBigImage
 * WxTextView under a LinearLayout root. inflate always inflates unattached, adds the root to
 * parent only on request, and then calls bind. bind requires both views and reports the first
 * missing one, checking qr_code before see_big_image.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentStudentQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final WxTextView seeBigImage;

  private FragmentStudentQrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrCode,
      @NonNull WxTextView seeBigImage) {
    this.rootView = rootView;
    this.qrCode = qrCode;
    this.seeBigImage = seeBigImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the single addView below is the only attachment. A
    // null parent with attachToParent false simply gives a detached root.
    View root = inflater.inflate(R.layout.fragment_student_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentQrcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qr_code;
      ImageView qrCode = rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.see_big_image;
      WxTextView seeBigImage = rootView.findViewById(id);
      if (seeBigImage == null) {
        break missingId;
      }

      // Both lookups succeeded, so every argument passed to the constructor is non-null, matching
      // its @NonNull annotations.
      return new FragmentStudentQrcodeBinding((LinearLayout) rootView, qrCode, seeBigImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
