/*
 * Binds the fragment_show_video_detail layout to a holder for two required children, the uploadLl
 * LinearLayout and the uploadVideo WxTextView, beneath a LinearLayout root. inflate builds the
 * tree, optionally adds it to a parent, and delegates to bind. bind checks uploadLl before
 * uploadVideo and throws NullPointerException naming the first missing one, rather than returning
 * a partly filled instance.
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
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentShowVideoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout uploadLl;

  @NonNull
  public final WxTextView uploadVideo;

  private FragmentShowVideoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout uploadLl, @NonNull WxTextView uploadVideo) {
    this.rootView = rootView;
    this.uploadLl = uploadLl;
    this.uploadVideo = uploadVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent produce layout params without
    // adding the view. The root is then added at most once, by the addView call below.
    View root = inflater.inflate(R.layout.fragment_show_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.upload_ll;
      LinearLayout uploadLl = rootView.findViewById(id);
      if (uploadLl == null) {
        break missingId;
      }

      id = R.id.upload_video;
      WxTextView uploadVideo = rootView.findViewById(id);
      if (uploadVideo == null) {
        break missingId;
      }

      return new FragmentShowVideoDetailBinding((LinearLayout) rootView, uploadLl, uploadVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the message, so a missing uploadLl yields a message ending
    // in its upload_ll entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
