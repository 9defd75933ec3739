/*
 * Wraps the dialog_course_ppt layout, a LinearLayout root with three TextViews, so callers hold
 * direct references instead of searching the tree. bind resolves them by ID in order and throws
 * with the first missing ID.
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

public final class DialogCoursePptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView selectAlbum;

  @NonNull
  public final TextView takePhoto;

  private DialogCoursePptBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelView,
      @NonNull TextView selectAlbum, @NonNull TextView takePhoto) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.selectAlbum = selectAlbum;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoursePptBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the root's layout_ attributes are dropped without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoursePptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, not parent; the addView
    // below does the attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_course_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoursePptBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID left in id for the error message.
    int id;
    missingId: {
      id = R.id.cancel_view;
      TextView cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      // Checked only once cancel_view is found, so an error for this ID means cancel_view was
      // present.
      id = R.id.select_album;
      TextView selectAlbum = rootView.findViewById(id);
      if (selectAlbum == null) {
        break missingId;
      }

      id = R.id.take_photo;
      TextView takePhoto = rootView.findViewById(id);
      if (takePhoto == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException, after all three lookups.
      return new DialogCoursePptBinding((LinearLayout) rootView, cancelView, selectAlbum,
          takePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
