/*
 * Binds a screen layout whose root is a LinearLayout and exposes one child button found by id,
 * throwing at bind time if that button is absent.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public final class CourseCitySelelctActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxButton btnOk;

  private CourseCitySelelctActivityBinding(@NonNull LinearLayout rootView,
      @NonNull WxButton btnOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCitySelelctActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCitySelelctActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below so that the root, not the
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.course_city_selelct_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCitySelelctActivityBinding bind(@NonNull View rootView) {
    // With a single view no labeled block is needed: the lookup is checked directly and the name
    // is resolved from the same constant.
    WxButton btnOk = rootView.findViewById(R.id.btn_ok);
    if (btnOk == null) {
      // A layout lacking btn_ok throws here with a message ending in ":id/btn_ok".
      String missingId = rootView.getResources().getResourceName(R.id.btn_ok);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Unchecked cast; the layout root must be a LinearLayout.
    return new CourseCitySelelctActivityBinding((LinearLayout) rootView, btnOk);
  }
}
