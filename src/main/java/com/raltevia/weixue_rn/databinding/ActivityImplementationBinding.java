/*
 * Binds the activity_implementation layout, rooted in a LinearLayout, to five child views: an
 * EditText, two TextViews, a SeekBar and a WxButton. Both inflate overloads lead into bind, which
 * resolves the ids in a fixed order. bind constructs the instance only when all ids are found;
 * otherwise it throws with the resource name of the first absent id.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public final class ActivityImplementationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once in the constructor; every public field is non-null once bind has returned.
   */
  @NonNull
  public final EditText etText;

  @NonNull
  public final TextView progress;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final WxButton tvRelease;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityImplementationBinding(@NonNull LinearLayout rootView, @NonNull EditText etText,
      @NonNull TextView progress, @NonNull SeekBar seekBar, @NonNull TextView tvContentCount,
      @NonNull WxButton tvRelease) {
    this.rootView = rootView;
    this.etText = etText;
    this.progress = progress;
    this.seekBar = seekBar;
    this.tvContentCount = tvContentCount;
    this.tvRelease = tvRelease;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given a container's layout parameters.
   */
  @NonNull
  public static ActivityImplementationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImplementationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the LinearLayout root rather than parent, which
    // bind's cast depends on.
    View root = inflater.inflate(R.layout.activity_implementation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup leaves the root already attached.
    return bind(root);
  }

  @NonNull
  public static ActivityImplementationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // id is updated before each search, so the code after this block can name whichever lookup
    // failed.
    missingId: {
      id = R.id.et_text;
      EditText etText = rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_content_count;
      TextView tvContentCount = rootView.findViewById(id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tv_release;
      WxButton tvRelease = rootView.findViewById(id);
      if (tvRelease == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityImplementationBinding((LinearLayout) rootView, etText, progress, seekBar,
          tvContentCount, tvRelease);
    }
    // If seek_bar is missing, for example, et_text and progress are found first, id holds
    // R.id.seek_bar, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
