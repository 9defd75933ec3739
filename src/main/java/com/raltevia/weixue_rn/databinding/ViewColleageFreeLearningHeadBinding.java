/*
 * Binds the view_colleage_free_learning_head layout, a LinearLayout root holding nine required
 * children. These are WxTextView labels, a WxUserHeadView, a WxUserHeadListView and two nested
 * LinearLayouts, all exposed as public final fields. The inflate overloads create the tree and
 * pass its root to bind. Bind looks each child up by id in a fixed order and stops at the first
 * absent one. That means a returned binding has every field non-null, while a failed bind throws
 * with the missing id's resource name.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadListView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class ViewColleageFreeLearningHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView colleageUserName;

  @NonNull
  public final WxTextView detailRole;

  @NonNull
  public final WxUserHeadView freeLearnPeopleHead;

  @NonNull
  public final WxTextView getFreeLearnName;

  /**
   * This field and llFreeLearnInvite are nested LinearLayouts found by id inside the root, unlike
   * getRoot, which returns the root itself.
   */
  @NonNull
  public final LinearLayout hasInviteNumLayout;

  @NonNull
  public final WxTextView invite;

  @NonNull
  public final WxTextView inviteNum;

  @NonNull
  public final WxUserHeadListView invitePeopleList;

  @NonNull
  public final LinearLayout llFreeLearnInvite;

  private ViewColleageFreeLearningHeadBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView colleageUserName, @NonNull WxTextView detailRole,
      @NonNull WxUserHeadView freeLearnPeopleHead, @NonNull WxTextView getFreeLearnName,
      @NonNull LinearLayout hasInviteNumLayout, @NonNull WxTextView invite,
      @NonNull WxTextView inviteNum, @NonNull WxUserHeadListView invitePeopleList,
      @NonNull LinearLayout llFreeLearnInvite) {
    this.rootView = rootView;
    this.colleageUserName = colleageUserName;
    this.detailRole = detailRole;
    this.freeLearnPeopleHead = freeLearnPeopleHead;
    this.getFreeLearnName = getFreeLearnName;
    this.hasInviteNumLayout = hasInviteNumLayout;
    this.invite = invite;
    this.inviteNum = inviteNum;
    this.invitePeopleList = invitePeopleList;
    this.llFreeLearnInvite = llFreeLearnInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColleageFreeLearningHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so it carries no container layout params and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColleageFreeLearningHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, comes back for bind;
    // attachment is done afterward by addView when requested.
    View root = inflater.inflate(R.layout.view_colleage_free_learning_head, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, because addView is called on the parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColleageFreeLearningHeadBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    // The lookups run top to bottom, and each break leaves id on the view that failed. If
    // free_learn_people_head is absent, the message names it, even when later ids such as
    // invite_num are also absent.
    missingId: {
      id = R.id.colleage_user_name;
      WxTextView colleageUserName = rootView.findViewById(id);
      if (colleageUserName == null) {
        break missingId;
      }

      id = R.id.detail_role;
      WxTextView detailRole = rootView.findViewById(id);
      if (detailRole == null) {
        break missingId;
      }

      id = R.id.free_learn_people_head;
      WxUserHeadView freeLearnPeopleHead = rootView.findViewById(id);
      if (freeLearnPeopleHead == null) {
        break missingId;
      }

      id = R.id.get_free_learn_name;
      WxTextView getFreeLearnName = rootView.findViewById(id);
      if (getFreeLearnName == null) {
        break missingId;
      }

      id = R.id.has_invite_num_layout;
      LinearLayout hasInviteNumLayout = rootView.findViewById(id);
      if (hasInviteNumLayout == null) {
        break missingId;
      }

      id = R.id.invite;
      WxTextView invite = rootView.findViewById(id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.invite_num;
      WxTextView inviteNum = rootView.findViewById(id);
      if (inviteNum == null) {
        break missingId;
      }

      id = R.id.invite_people_list;
      // findViewById infers its type from the target, so a non-WxUserHeadListView under this id
      // throws ClassCastException on assignment instead of returning null.
      WxUserHeadListView invitePeopleList = rootView.findViewById(id);
      if (invitePeopleList == null) {
        break missingId;
      }

      id = R.id.ll_free_learn_invite;
      LinearLayout llFreeLearnInvite = rootView.findViewById(id);
      if (llFreeLearnInvite == null) {
        break missingId;
      }

      // The root cast happens only after all nine children are found, so a non-LinearLayout root
      // surfaces as ClassCastException at this step.
      return new ViewColleageFreeLearningHeadBinding((LinearLayout) rootView, colleageUserName,
          detailRole, freeLearnPeopleHead, getFreeLearnName, hasInviteNumLayout, invite, inviteNum,
          invitePeopleList, llFreeLearnInvite);
    }
    // getResourceName yields the "package:id/name" form of the stored id, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
