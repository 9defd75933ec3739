/*
 * Gives typed access to the activity_point_red_flower layout: its LinearLayout root and a single
 * WxButton found by the wx_button id. The inflate overloads inflate the layout and delegate to
 * bind, which builds the instance only once the button is found.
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

public final class ActivityPointRedFlowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxButton wxButton;

  private ActivityPointRedFlowerBinding(@NonNull LinearLayout rootView,
      @NonNull WxButton wxButton) {
    this.rootView = rootView;
    this.wxButton = wxButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointRedFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointRedFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off so that the layout's own root is returned. Attachment, when asked
    // for, happens just after and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_point_red_flower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointRedFlowerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.wx_button;
      // findViewById searches the root and its descendants. A null result skips the constructor
      // and falls through to the exception naming wx_button.
      WxButton wxButton = rootView.findViewById(id);
      if (wxButton == null) {
        break missingId;
      }

      return new ActivityPointRedFlowerBinding((LinearLayout) rootView, wxButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
