/*
 * Wraps a LinearLayout row holding one TextView. inflate builds the row, and bind finds the child
 * by ID, returning the holder or throwing with that ID's resource name.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ItemProjectionScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeviceName;

  private ItemProjectionScreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here. The parent, if any, only shapes layout params, and addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.item_projection_screen, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectionScreenBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, or it throws ClassCastException.
      return new ItemProjectionScreenBinding((LinearLayout) rootView, tvDeviceName);
    }
    // Reached only when tv_device_name was absent, so id always equals that ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
