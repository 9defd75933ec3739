/*
 * Wraps the dialog_collage_role layout, whose LinearLayout root is exposed both by getRoot and as
 * dialogView, along with three WxTextView children. bind resolves the children by ID in order and
 * throws, naming the first one not found, if any lookup fails.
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

public final class DialogCollageRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind casts the root itself instead of looking it up.
   */
  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final WxTextView needInviteNum;

  @NonNull
  public final WxTextView sure;

  @NonNull
  public final WxTextView thirdRole;

  private DialogCollageRoleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogView, @NonNull WxTextView needInviteNum,
      @NonNull WxTextView sure, @NonNull WxTextView thirdRole) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.needInviteNum = needInviteNum;
    this.sure = sure;
    this.thirdRole = thirdRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollageRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollageRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_collage_role, parent, false);
    if (attachToParent) {
      // Only this call attaches the view, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollageRoleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID left in id for the error message.
    int id;
    missingId: {
      // Casting first means a root of any other type fails with ClassCastException before any
      // child lookup runs.
      LinearLayout dialogView = (LinearLayout) rootView;

      id = R.id.need_invite_num;
      WxTextView needInviteNum = rootView.findViewById(id);
      if (needInviteNum == null) {
        break missingId;
      }

      id = R.id.sure;
      WxTextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.third_role;
      WxTextView thirdRole = rootView.findViewById(id);
      if (thirdRole == null) {
        break missingId;
      }

      return new DialogCollageRoleBinding((LinearLayout) rootView, dialogView, needInviteNum, sure,
          thirdRole);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
