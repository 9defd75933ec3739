/*
 * Binds the prevent_hang_up_dialog layout to typed fields: an EditText for input, text views for a
 * title, a random value and a confirm action, plus a refresh row and container layouts, all under
 * a LinearLayout root. inflate creates the view and passes its root to bind, which looks up eight
 * ids in a fixed order and builds the binding only when each one resolves. Callers get either a
 * fully populated binding or a NullPointerException naming the first missing id.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class PreventHangUpDialogBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; each public field is a descendant located by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView randTv;

  @NonNull
  public final LinearLayout refreshLl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvConfirm;

  private PreventHangUpDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText codeEt,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llHead, @NonNull TextView randTv, @NonNull LinearLayout refreshLl,
      @NonNull TextView titleTv, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.codeEt = codeEt;
    this.frameLayout = frameLayout;
    this.llContainer = llContainer;
    this.llHead = llHead;
    this.randTv = randTv;
    this.refreshLl = refreshLl;
    this.titleTv = titleTv;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreventHangUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreventHangUpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the dialog root rather than the parent; attaching happens
    // in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.prevent_hang_up_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreventHangUpDialogBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its id.
    int id;
    // Lookups run in field order and stop at the first null, so a layout missing both rand_tv and
    // tv_confirm reports only rand_tv.
    missingId: {
      // The id is assigned before each lookup so it is still set when the block is left by a
      // break.
      id = R.id.code_et;
      EditText codeEt = rootView.findViewById(id);
      if (codeEt == null) {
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

      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.rand_tv;
      TextView randTv = rootView.findViewById(id);
      if (randTv == null) {
        break missingId;
      }

      id = R.id.refresh_ll;
      LinearLayout refreshLl = rootView.findViewById(id);
      if (refreshLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PreventHangUpDialogBinding((LinearLayout) rootView, codeEt, frameLayout,
          llContainer, llHead, randTv, refreshLl, titleTv, tvConfirm);
    }
    // The id's full resource name, in package:id/entry form, is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
