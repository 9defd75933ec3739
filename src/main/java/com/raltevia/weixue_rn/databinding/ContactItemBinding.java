/*
 * Binds the contact_item layout: a LinearLayout root holding a WxUserHeadView, a plain TextView
 * and seven WxTextView fields. bind resolves those nine IDs in a fixed order and stops at the
 * first one not found, throwing with its resource name. Otherwise it passes all nine views plus
 * the cast root to the private constructor. Both inflate overloads create the hierarchy from the
 * layout, optionally attach it to a parent, and end in bind.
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

public final class ContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxUserHeadView contactItemImage;

  /**
   * Declared as a plain TextView, unlike the other text fields, so only the standard TextView API
   * is available through it.
   */
  @NonNull
  public final TextView contactItemImagePinYin;

  @NonNull
  public final WxTextView contactItemMobile;

  @NonNull
  public final WxTextView contactItemName;

  @NonNull
  public final WxTextView contactItemStatue;

  @NonNull
  public final WxTextView positonLabel;

  @NonNull
  public final WxTextView studyStatus;

  @NonNull
  public final WxTextView toStudyMain;

  @NonNull
  public final WxTextView tvDepartmentName;

  /**
   * Every argument is non-null by the time bind calls this, and nothing else can call it because
   * it is private.
   */
  private ContactItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxUserHeadView contactItemImage, @NonNull TextView contactItemImagePinYin,
      @NonNull WxTextView contactItemMobile, @NonNull WxTextView contactItemName,
      @NonNull WxTextView contactItemStatue, @NonNull WxTextView positonLabel,
      @NonNull WxTextView studyStatus, @NonNull WxTextView toStudyMain,
      @NonNull WxTextView tvDepartmentName) {
    this.rootView = rootView;
    this.contactItemImage = contactItemImage;
    this.contactItemImagePinYin = contactItemImagePinYin;
    this.contactItemMobile = contactItemMobile;
    this.contactItemName = contactItemName;
    this.contactItemStatue = contactItemStatue;
    this.positonLabel = positonLabel;
    this.studyStatus = studyStatus;
    this.toStudyMain = toStudyMain;
    this.tvDepartmentName = tvDepartmentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached, and callers attach getRoot()
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the item root instead of the parent. The addView
    // below does the attaching when asked, and requires a non-null parent.
    View root = inflater.inflate(R.layout.contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception below.
    int id;
    // id is reassigned before every lookup, so after a break it names the failed view. If
    // contact_item_mobile is absent, the image and pin-yin lookups pass and id is set to
    // R.id.contact_item_mobile. The exception names that resource, and the six later IDs are not
    // checked.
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

      id = R.id.contact_item_mobile;
      WxTextView contactItemMobile = rootView.findViewById(id);
      if (contactItemMobile == null) {
        break missingId;
      }

      id = R.id.contact_item_name;
      WxTextView contactItemName = rootView.findViewById(id);
      if (contactItemName == null) {
        break missingId;
      }

      id = R.id.contact_item_statue;
      WxTextView contactItemStatue = rootView.findViewById(id);
      if (contactItemStatue == null) {
        break missingId;
      }

      id = R.id.positon_label;
      WxTextView positonLabel = rootView.findViewById(id);
      if (positonLabel == null) {
        break missingId;
      }

      id = R.id.study_status;
      WxTextView studyStatus = rootView.findViewById(id);
      if (studyStatus == null) {
        break missingId;
      }

      id = R.id.to_study_main;
      WxTextView toStudyMain = rootView.findViewById(id);
      if (toStudyMain == null) {
        break missingId;
      }

      id = R.id.tv_department_name;
      WxTextView tvDepartmentName = rootView.findViewById(id);
      if (tvDepartmentName == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast runs only after all nine lookups pass.
      return new ContactItemBinding((LinearLayout) rootView, contactItemImage,
          contactItemImagePinYin, contactItemMobile, contactItemName, contactItemStatue,
          positonLabel, studyStatus, toStudyMain, tvDepartmentName);
    }
    // getResourceName gives the package-qualified form package:id/entry, so the message identifies
    // the exact view. It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
