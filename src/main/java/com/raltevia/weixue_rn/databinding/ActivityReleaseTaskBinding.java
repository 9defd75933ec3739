/*
 * Builds a typed holder for the activity_release_task layout: inflate creates the view tree and
 * passes its root to bind, which finds four required child views by id and stores them in final
 * fields. bind throws rather than return a partly filled holder, so each public field of a
 * returned instance refers to a found view.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.image.RecycleViewMediaContainer;

public final class ActivityReleaseTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etPoint;

  @NonNull
  public final EditText etText;

  @NonNull
  public final RecycleViewMediaContainer recycleViewImage;

  @NonNull
  public final WxButton wxConfirm;

  private ActivityReleaseTaskBinding(@NonNull FrameLayout rootView, @NonNull EditText etPoint,
      @NonNull EditText etText, @NonNull RecycleViewMediaContainer recycleViewImage,
      @NonNull WxButton wxConfirm) {
    this.rootView = rootView;
    this.etPoint = etPoint;
    this.etText = etText;
    this.recycleViewImage = recycleViewImage;
    this.wxConfirm = wxConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call because an attaching inflate would return the parent
    // rather than the new root; the parent still supplies layout parameters, and addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.activity_release_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseTaskBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view; the
    // return is reached only when all four lookups succeed.
    missingId: {
      id = R.id.et_point;
      EditText etPoint = rootView.findViewById(id);
      if (etPoint == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.recycle_view_image;
      RecycleViewMediaContainer recycleViewImage = rootView.findViewById(id);
      if (recycleViewImage == null) {
        break missingId;
      }

      id = R.id.wx_confirm;
      WxButton wxConfirm = rootView.findViewById(id);
      if (wxConfirm == null) {
        break missingId;
      }

      // The layout's top-level element must be a FrameLayout, or this cast throws
      // ClassCastException.
      return new ActivityReleaseTaskBinding((FrameLayout) rootView, etPoint, etText,
          recycleViewImage, wxConfirm);
    }
    // For example, a missing et_text leaves id at R.id.et_text, and the message ends with its full
    // name in the form package:id/et_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
