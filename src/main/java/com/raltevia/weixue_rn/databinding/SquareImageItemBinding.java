/*
 * Binds a single-image item layout, R.layout.square_image_item, whose LinearLayout root holds one
 * WxImageView. inflate builds the layout and bind looks up that image by id. If the image is
 * absent, bind throws with the id's resource name, so the one field is never null.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;

public final class SquareImageItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final WxImageView squareImageItemSquareimage;

  private SquareImageItemBinding(LinearLayout rootView, WxImageView squareImageItemSquareimage) {
    this.rootView = rootView;
    this.squareImageItemSquareimage = squareImageItemSquareimage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SquareImageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params. The item is added to it only when attachToParent is
   * true.
   */
  public static SquareImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.square_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SquareImageItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.square_image_item_squareimage;
      // The view must be a WxImageView, because any other class under this id throws
      // ClassCastException.
      WxImageView squareImageItemSquareimage = (WxImageView) rootView.findViewById(id);
      if (squareImageItemSquareimage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SquareImageItemBinding((LinearLayout) rootView, squareImageItemSquareimage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
