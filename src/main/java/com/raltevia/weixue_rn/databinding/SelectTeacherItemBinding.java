/*
 * Binds the select_teacher_item layout. It holds final references to its LinearLayout root and
 * eight child views: a check container, a WxUserHeadView, a plain TextView, four WxTextViews and a
 * WxCheckBox. The static inflate overloads create the tree and pass its root to bind. bind
 * resolves all eight ids one after another and constructs the binding only when every lookup
 * succeeds. The first missing id ends the search and is reported by name in a
 * NullPointerException, so the binding never holds a null field.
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
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class SelectTeacherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkLl;

  @NonNull
  public final WxUserHeadView contactItemImage;

  @NonNull
  public final TextView contactItemImagePinYin;

  @NonNull
  public final WxTextView contactItemInfo;

  @NonNull
  public final WxTextView contactItemName;

  @NonNull
  public final WxCheckBox contactItemWxcheckbox;

  @NonNull
  public final WxTextView nameDivider;

  @NonNull
  public final WxTextView teacherType;

  /**
   * This constructor is private, so bind is the only place a binding is created. The argument
   * order here must match the call at the end of bind.
   */
  private SelectTeacherItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout checkLl,
      @NonNull WxUserHeadView contactItemImage, @NonNull TextView contactItemImagePinYin,
      @NonNull WxTextView contactItemInfo, @NonNull WxTextView contactItemName,
      @NonNull WxCheckBox contactItemWxcheckbox, @NonNull WxTextView nameDivider,
      @NonNull WxTextView teacherType) {
    this.rootView = rootView;
    this.checkLl = checkLl;
    this.contactItemImage = contactItemImage;
    this.contactItemImagePinYin = contactItemImagePinYin;
    this.contactItemInfo = contactItemInfo;
    this.contactItemName = contactItemName;
    this.contactItemWxcheckbox = contactItemWxcheckbox;
    this.nameDivider = nameDivider;
    this.teacherType = teacherType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the layout root, not the parent, reaches bind. parent, if
    // given, supplies layout params, and attaching on request requires it to be non-null.
    View root = inflater.inflate(R.layout.select_teacher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTeacherItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There are eight sequential lookups, each of which records its id before searching. For
    // example, if contact_item_info and teacher_type are both absent, the break happens at
    // contact_item_info and the later lookups are never run.
    missingId: {
      id = R.id.check_ll;
      LinearLayout checkLl = rootView.findViewById(id);
      if (checkLl == null) {
        break missingId;
      }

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

      id = R.id.contact_item_info;
      WxTextView contactItemInfo = rootView.findViewById(id);
      if (contactItemInfo == null) {
        break missingId;
      }

      id = R.id.contact_item_name;
      WxTextView contactItemName = rootView.findViewById(id);
      if (contactItemName == null) {
        break missingId;
      }

      id = R.id.contact_item_wxcheckbox;
      WxCheckBox contactItemWxcheckbox = rootView.findViewById(id);
      if (contactItemWxcheckbox == null) {
        break missingId;
      }

      id = R.id.name_divider;
      WxTextView nameDivider = rootView.findViewById(id);
      if (nameDivider == null) {
        break missingId;
      }

      id = R.id.teacher_type;
      WxTextView teacherType = rootView.findViewById(id);
      if (teacherType == null) {
        break missingId;
      }

      // All eight references are non-null at this point. The cast to LinearLayout throws
      // ClassCastException if the layout's top element is another type.
      return new SelectTeacherItemBinding((LinearLayout) rootView, checkLl, contactItemImage,
          contactItemImagePinYin, contactItemInfo, contactItemName, contactItemWxcheckbox,
          nameDivider, teacherType);
    }
    // getResourceName expands the recorded id into its package:type/entry name, so the message
    // identifies the view by its layout id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
