/*
 * Binds the dialog_live_delay_tip layout: a LinearLayout root with a frame, an inner container,
 * three text views and one image view. Either inflate overload creates the tree and passes it to
 * bind. bind looks up the six child ids in the order they are assigned below and throws a
 * NullPointerException naming the first one that is missing; otherwise every field is set and
 * non-null.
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
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class DialogLiveDelayTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edit;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView off;

  /**
   * Holds an ImageView, unlike the tvCancel fields of other bindings in this package, because bind
   * looks up tv_cancel as an ImageView in this layout.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvContent;

  private DialogLiveDelayTipBinding(@NonNull LinearLayout rootView, @NonNull TextView edit,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout llContainer, @NonNull TextView off,
      @NonNull ImageView tvCancel, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.edit = edit;
    this.frameLayout = frameLayout;
    this.llContainer = llContainer;
    this.off = off;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveDelayTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached; the caller is responsible for placing getRoot in a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveDelayTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so bind always receives the layout's own top view.
    View root = inflater.inflate(R.layout.dialog_live_delay_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveDelayTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.off;
      TextView off = rootView.findViewById(id);
      if (off == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // The id tv_cancel is also used by other layouts, but findViewById only searches this root's
      // tree, so each binding finds its own view.
      ImageView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogLiveDelayTipBinding((LinearLayout) rootView, edit, frameLayout, llContainer,
          off, tvCancel, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
