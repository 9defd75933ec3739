/*
 * Binds the activity_record_voice layout into an immutable holder of its LinearLayout root and
 * eleven views found by id, including a GifImageView. The inflate overloads inflate the layout and
 * forward the new tree to bind, which can also be given a tree inflated elsewhere. bind resolves
 * each id in turn and constructs the holder only when all of them succeed, so no field is ever
 * null. The first missing id instead produces a NullPointerException carrying its resource name.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityRecordVoiceBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot, which is typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final GifImageView gif;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ActivityRecordVoiceBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull FrameLayout flLayout, @NonNull GifImageView gif, @NonNull ImageView ivDel,
      @NonNull ImageView ivEdit, @NonNull ImageView ivFinish, @NonNull ImageView ivRecord,
      @NonNull LinearLayout ll, @NonNull RelativeLayout rlEdit, @NonNull TextView tvAlert,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etName = etName;
    this.flLayout = flLayout;
    this.gif = gif;
    this.ivDel = ivDel;
    this.ivEdit = ivEdit;
    this.ivFinish = ivFinish;
    this.ivRecord = ivRecord;
    this.ll = ll;
    this.rlEdit = rlEdit;
    this.tvAlert = tvAlert;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the call returns the layout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_record_voice, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so the exception after this block names the one that failed. A
    // tree missing both ll and rl_edit reports ll, because ll is looked up first.
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FrameLayout flLayout = rootView.findViewById(id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.gif;
      GifImageView gif = rootView.findViewById(id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = rootView.findViewById(id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other top-level
      // type.
      return new ActivityRecordVoiceBinding((LinearLayout) rootView, etName, flLayout, gif, ivDel,
          ivEdit, ivFinish, ivRecord, ll, rlEdit, tvAlert, tvTime);
    }
    // The integer id becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
