/*
 * Binds the FrameLayout root of the activity_release_offical_event layout and its four required
 * children: an EditText, a RecyclerView, a WxTextView and a WxButton. inflate passes the new root
 * to bind. bind looks up each child by id in that order and throws a NullPointerException naming
 * the first id that finds nothing.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ActivityReleaseOfficalEventBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView recycleViewContent;

  @NonNull
  public final WxTextView wtvAddDetail;

  @NonNull
  public final WxButton wxButton;

  private ActivityReleaseOfficalEventBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etContent, @NonNull RecyclerView recycleViewContent,
      @NonNull WxTextView wtvAddDetail, @NonNull WxButton wxButton) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.recycleViewContent = recycleViewContent;
    this.wtvAddDetail = wtvAddDetail;
    this.wxButton = wxButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseOfficalEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseOfficalEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root, not the parent, is returned and bound. A
    // true attachToParent needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.activity_release_offical_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseOfficalEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A miss breaks to the error path with id still holding the failing id. For example, if
    // et_content and recycle_view_content exist but wtv_add_detail does not, the message names
    // wtv_add_detail and wx_button is never searched.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.recycle_view_content;
      RecyclerView recycleViewContent = rootView.findViewById(id);
      if (recycleViewContent == null) {
        break missingId;
      }

      id = R.id.wtv_add_detail;
      WxTextView wtvAddDetail = rootView.findViewById(id);
      if (wtvAddDetail == null) {
        break missingId;
      }

      id = R.id.wx_button;
      WxButton wxButton = rootView.findViewById(id);
      if (wxButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws ClassCastException for a root of any other
      // class.
      return new ActivityReleaseOfficalEventBinding((FrameLayout) rootView, etContent,
          recycleViewContent, wtvAddDetail, wxButton);
    }
    // getResourceName turns the failed int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
