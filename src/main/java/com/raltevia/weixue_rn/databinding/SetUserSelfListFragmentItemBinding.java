/*
 * Holds the views of one item layout, R.layout.set_user_self_list_fragment_item: a create label, a
 * delete icon, a WxUserHeadView and a name label under a LinearLayout root. inflate builds the
 * layout and bind looks up each of the four children by id. The fields are final and checked at
 * bind time, so a binding can be kept and reused without repeating the lookups.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class SetUserSelfListFragmentItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView userImageListCreate;

  public final ImageView userImageListDelete;

  public final WxUserHeadView userImageListImage;

  public final TextView userImageListName;

  /**
   * Only bind calls this, after it has checked that every argument is non-null.
   */
  private SetUserSelfListFragmentItemBinding(LinearLayout rootView, TextView userImageListCreate,
      ImageView userImageListDelete, WxUserHeadView userImageListImage, TextView userImageListName) {
    this.rootView = rootView;
    this.userImageListCreate = userImageListCreate;
    this.userImageListDelete = userImageListDelete;
    this.userImageListImage = userImageListImage;
    this.userImageListName = userImageListName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SetUserSelfListFragmentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent only shapes the root's layout params. With true, the
   * item is added to the parent at once, which needs a non-null parent.
   */
  public static SetUserSelfListFragmentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_user_self_list_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SetUserSelfListFragmentItemBinding bind(View rootView) {
    int id;
    // The four lookups run in declaration order. The first one that returns null breaks out with
    // id still set to that view's id.
    missingId: {
      id = R.id.user_image_list_create;
      TextView userImageListCreate = (TextView) rootView.findViewById(id);
      if (userImageListCreate == null) {
        break missingId;
      }

      id = R.id.user_image_list_delete;
      ImageView userImageListDelete = (ImageView) rootView.findViewById(id);
      if (userImageListDelete == null) {
        break missingId;
      }

      id = R.id.user_image_list_image;
      // The cast assumes the view under this id is a WxUserHeadView. A different class there
      // throws ClassCastException before the null check is reached.
      WxUserHeadView userImageListImage = (WxUserHeadView) rootView.findViewById(id);
      if (userImageListImage == null) {
        break missingId;
      }

      id = R.id.user_image_list_name;
      TextView userImageListName = (TextView) rootView.findViewById(id);
      if (userImageListName == null) {
        break missingId;
      }

      return new SetUserSelfListFragmentItemBinding((LinearLayout) rootView, userImageListCreate,
          userImageListDelete, userImageListImage, userImageListName);
    }
    // The resource name, not the raw integer, is put in the message so the missing view is
    // recognisable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
