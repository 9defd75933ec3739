/*
 * Turns the take-picture dialog layout into an object with direct view references. inflate builds
 * the view tree from R.layout.dialog_take_picture and passes its root to bind. bind looks up four
 * TextViews by ID and stores them, with the LinearLayout root, in final fields. Callers attach
 * listeners through the public fields and show the view returned by getRoot. If any of the four
 * views is absent, bind throws instead of returning a partly filled object.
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

public final class DialogTakePictureBinding implements ViewBinding {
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

  private DialogTakePictureBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelView,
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
  public static DialogTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, and the caller must place it in a dialog or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root from it, and false
    // keeps the root unattached so the add below is the only attachment. If attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_take_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTakePictureBinding bind(@NonNull View rootView) {
    // id always holds the ID of the last lookup, so a null result breaks out of the block and the
    // message names that view. Lookups run in field order and stop at the first missing one.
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

      return new DialogTakePictureBinding((LinearLayout) rootView, cancelView, saveImage,
          selectAlbum, takePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
