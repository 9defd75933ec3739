/*
 * Binds the item_spell_course_persons layout, whose root is a FrameLayout rather than a
 * LinearLayout, holding two TextViews and a WxUserHeadView. Inflate builds the tree and passes it
 * to bind. Bind finds tv_discription, tv_name and wx_user_head_spell in that order and throws
 * NullPointerException naming the first missing id.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class ItemSpellCoursePersonsBinding implements ViewBinding {
  /**
   * A FrameLayout here, so getRoot returns a FrameLayout and bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDiscription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final WxUserHeadView wxUserHeadSpell;

  private ItemSpellCoursePersonsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDiscription, @NonNull TextView tvName,
      @NonNull WxUserHeadView wxUserHeadSpell) {
    this.rootView = rootView;
    this.tvDiscription = tvDiscription;
    this.tvName = tvName;
    this.wxUserHeadSpell = wxUserHeadSpell;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpellCoursePersonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpellCoursePersonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout params. If asked, the row is attached by the addView
    // below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_spell_course_persons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpellCoursePersonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_discription;
      TextView tvDiscription = rootView.findViewById(id);
      if (tvDiscription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.wx_user_head_spell;
      WxUserHeadView wxUserHeadSpell = rootView.findViewById(id);
      if (wxUserHeadSpell == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout throws ClassCastException here, even when all
      // three lookups succeeded.
      return new ItemSpellCoursePersonsBinding((FrameLayout) rootView, tvDiscription, tvName,
          wxUserHeadSpell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
