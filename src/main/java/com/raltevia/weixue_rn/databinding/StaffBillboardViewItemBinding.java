/*
 * Binds one item of R.layout.staff_billboard_view_item: a top ImageView, a user section with a
 * WxUserHeadView and several TextViews, and a notuser section with a WxImageView, all under a
 * LinearLayout root. inflate builds the tree and bind fills eleven fields, ten by id lookup and
 * one by reusing the root itself. Both the userLl and notuserLl sections are required, so the
 * layout must contain both for binding to succeed.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class StaffBillboardViewItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView baomingNum;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  public final LinearLayout contentItem;

  public final WxUserHeadView header;

  public final TextView name;

  public final WxImageView notUserHeader;

  public final LinearLayout notuserLl;

  public final TextView position;

  public final TextView studingNum;

  public final TextView studyNum;

  public final ImageView top;

  public final LinearLayout userLl;

  /**
   * Receives the root twice, once as rootView and once as contentItem.
   */
  private StaffBillboardViewItemBinding(LinearLayout rootView, TextView baomingNum,
      LinearLayout contentItem, WxUserHeadView header, TextView name, WxImageView notUserHeader,
      LinearLayout notuserLl, TextView position, TextView studingNum, TextView studyNum,
      ImageView top, LinearLayout userLl) {
    this.rootView = rootView;
    this.baomingNum = baomingNum;
    this.contentItem = contentItem;
    this.header = header;
    this.name = name;
    this.notUserHeader = notUserHeader;
    this.notuserLl = notuserLl;
    this.position = position;
    this.studingNum = studingNum;
    this.studyNum = studyNum;
    this.top = top;
    this.userLl = userLl;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static StaffBillboardViewItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StaffBillboardViewItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.staff_billboard_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StaffBillboardViewItemBinding bind(View rootView) {
    // Ten id lookups share this variable, and whichever fails first leaves its id here for the
    // message.
    int id;
    missingId: {
      id = R.id.baoming_num;
      TextView baomingNum = (TextView) rootView.findViewById(id);
      if (baomingNum == null) {
        break missingId;
      }

      // The root layout itself serves as the content item.
      LinearLayout contentItem = (LinearLayout) rootView;

      // contentItem needs no lookup, so it can never be the missing id named in the exception.
      id = R.id.header;
      WxUserHeadView header = (WxUserHeadView) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Both the user head view and this plain image view are required, so the user section and
      // the notuser section must both be present in the layout.
      id = R.id.not_user_header;
      WxImageView notUserHeader = (WxImageView) rootView.findViewById(id);
      if (notUserHeader == null) {
        break missingId;
      }

      id = R.id.notuser_ll;
      LinearLayout notuserLl = (LinearLayout) rootView.findViewById(id);
      if (notuserLl == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = (TextView) rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.studing_num;
      TextView studingNum = (TextView) rootView.findViewById(id);
      if (studingNum == null) {
        break missingId;
      }

      id = R.id.study_num;
      TextView studyNum = (TextView) rootView.findViewById(id);
      if (studyNum == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = (ImageView) rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.user_ll;
      LinearLayout userLl = (LinearLayout) rootView.findViewById(id);
      if (userLl == null) {
        break missingId;
      }

      // A root that is not a LinearLayout already failed at the contentItem cast, after only
      // baoming_num was checked, so this cast does not throw.
      return new StaffBillboardViewItemBinding((LinearLayout) rootView, baomingNum, contentItem,
          header, name, notUserHeader, notuserLl, position, studingNum, studyNum, top, userLl);
    }
    // For example, if every view is present except user_ll, all earlier lookups pass and the
    // message ends in id/user_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
