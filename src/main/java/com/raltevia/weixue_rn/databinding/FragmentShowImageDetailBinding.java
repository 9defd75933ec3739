/*
 * Binds the fragment_show_image_detail layout to a typed holder for its one required child, the
 * upLoadImage WxButton, under a LinearLayout root. Callers either inflate, which builds the view
 * tree and then hands it to bind, or call bind on an existing root. bind looks the child up by id
 * and throws if it is absent, so a returned instance never holds a null view.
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

public final class FragmentShowImageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxButton upLoadImage;

  private FragmentShowImageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull WxButton upLoadImage) {
    this.rootView = rootView;
    this.upLoadImage = upLoadImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, and parent only supplies layout
    // params. Attachment happens once, through the addView call below, and only when
    // attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_show_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowImageDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.up_load_image;
      WxButton upLoadImage = rootView.findViewById(id);
      if (upLoadImage == null) {
        break missingId;
      }

      return new FragmentShowImageDetailBinding((LinearLayout) rootView, upLoadImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
