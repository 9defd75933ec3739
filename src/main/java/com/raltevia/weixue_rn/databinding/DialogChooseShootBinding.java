/*
 * Wraps the dialog_choose_shoot layout so callers reach its LinearLayout root and four TextViews
 * through final fields rather than repeated lookups. Both inflate overloads end in bind, which
 * finds each child by ID in a fixed order and builds the holder only when all four exist.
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

public final class DialogChooseShootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView saveImage;

  @NonNull
  public final TextView selectAlbum;

  @NonNull
  public final TextView takePhoto;

  private DialogChooseShootBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelView,
      @NonNull TextView saveImage, @NonNull TextView selectAlbum, @NonNull TextView takePhoto) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.saveImage = saveImage;
    this.selectAlbum = selectAlbum;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseShootBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, so its layout_ attributes
    // from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseShootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than the parent;
    // attaching is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_shoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseShootBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID left in id for the error message.
    int id;
    missingId: {
      id = R.id.cancel_view;
      TextView cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.save_image;
      TextView saveImage = rootView.findViewById(id);
      if (saveImage == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the layout root is not a LinearLayout, and only
      // after all four lookups succeed.
      return new DialogChooseShootBinding((LinearLayout) rootView, cancelView, saveImage,
          selectAlbum, takePhoto);
    }
    // Example: with only save_image absent, id still holds R.id.save_image at the break, so the
    // message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
