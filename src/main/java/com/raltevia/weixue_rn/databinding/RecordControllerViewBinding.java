/*
 * Wraps the record_controller_view layout's root and its five named children in one immutable
 * holder, so callers reach them through fields instead of repeated lookups. Both inflate overloads
 * build the tree from R.layout.record_controller_view and pass it to bind, which can also be
 * called on a tree built elsewhere. bind either returns a binding with every child found or
 * throws, so a returned instance never holds a null view.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class RecordControllerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final SeekBar mediaControllerProgress;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final TextView timeDuration;

  @NonNull
  public final TextView timePos;

  private RecordControllerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView expand, @NonNull SeekBar mediaControllerProgress,
      @NonNull ImageView pause, @NonNull TextView timeDuration, @NonNull TextView timePos) {
    this.rootView = rootView;
    this.expand = expand;
    this.mediaControllerProgress = mediaControllerProgress;
    this.pause = pause;
    this.timeDuration = timeDuration;
    this.timePos = timePos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still give the root layout
    // params suited to that parent, then addView attaches it; with attachToParent true the parent
    // must not be null.
    View root = inflater.inflate(R.layout.record_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordControllerViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in the order expand, media_controller_progress, pause, time_duration, time_pos,
    // and the block exits at the first miss, so only that one id is named even when several are
    // absent.
    missingId: {
      id = R.id.expand;
      ImageView expand = rootView.findViewById(id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.media_controller_progress;
      SeekBar mediaControllerProgress = rootView.findViewById(id);
      if (mediaControllerProgress == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = rootView.findViewById(id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.time_duration;
      TextView timeDuration = rootView.findViewById(id);
      if (timeDuration == null) {
        break missingId;
      }

      id = R.id.time_pos;
      TextView timePos = rootView.findViewById(id);
      if (timePos == null) {
        break missingId;
      }

      // Assumes the layout's root is a RelativeLayout; any other root type fails here with
      // ClassCastException after all five children were found.
      return new RecordControllerViewBinding((RelativeLayout) rootView, expand,
          mediaControllerProgress, pause, timeDuration, timePos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
