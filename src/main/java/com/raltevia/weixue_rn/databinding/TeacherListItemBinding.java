/*
 * Holds typed references to the views of the teacher_list_item layout: a WxUserHeadView, a
 * TextView and three WxTextViews under a LinearLayout root. The inflate methods build the tree and
 * pass its root to bind. bind resolves the five children by id in a fixed order and stops at the
 * first one missing, throwing with that id's resource name. Otherwise it returns a binding whose
 * fields are all non-null.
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
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class TeacherListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxUserHeadView contactItemImage;

  @NonNull
  public final TextView contactItemImagePinYin;

  @NonNull
  public final WxTextView contactItemName;

  @NonNull
  public final WxTextView deptTv;

  @NonNull
  public final WxTextView mobile;

  private TeacherListItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxUserHeadView contactItemImage, @NonNull TextView contactItemImagePinYin,
      @NonNull WxTextView contactItemName, @NonNull WxTextView deptTv, @NonNull WxTextView mobile) {
    this.rootView = rootView;
    this.contactItemImage = contactItemImage;
    this.contactItemImagePinYin = contactItemImagePinYin;
    this.contactItemName = contactItemName;
    this.deptTv = deptTv;
    this.mobile = mobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can derive layout params, and attaching happens in the
    // separate step below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.teacher_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each findViewById. After any break, it names exactly the view that
    // was not found.
    missingId: {
      id = R.id.contact_item_image;
      WxUserHeadView contactItemImage = rootView.findViewById(id);
      if (contactItemImage == null) {
        break missingId;
      }

      id = R.id.contact_item_image_pin_yin;
      TextView contactItemImagePinYin = rootView.findViewById(id);
      if (contactItemImagePinYin == null) {
        break missingId;
      }

      id = R.id.contact_item_name;
      WxTextView contactItemName = rootView.findViewById(id);
      if (contactItemName == null) {
        break missingId;
      }

      id = R.id.dept_tv;
      WxTextView deptTv = rootView.findViewById(id);
      if (deptTv == null) {
        break missingId;
      }

      id = R.id.mobile;
      WxTextView mobile = rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new TeacherListItemBinding((LinearLayout) rootView, contactItemImage, contactItemImagePinYin, contactItemName, deptTv, mobile);
    }
    // getResourceName resolves the id against the root's resources, and the exception reports that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
