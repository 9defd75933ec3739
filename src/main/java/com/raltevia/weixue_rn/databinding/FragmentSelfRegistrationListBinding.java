/*
 * Binds the fragment_self_registration_list layout: a LinearLayout root holding four numbered menu
 * groups and one WxRecyclerView. Each group has a TextView, a MenuView, a LinearLayout and an
 * ImageView. Both inflate overloads pass the view to bind. bind checks seventeen ids in a fixed
 * order and throws at the first one missing, so every field of a returned binding is non-null.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.MenuView;
import com.raltevia.weixue_rn.wxui.WxRecyclerView;

public final class FragmentSelfRegistrationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first of four parallel groups; each field ending in 1 has a counterpart ending in 2, 3 and
   * 4.
   */
  @NonNull
  public final TextView menu1;

  /**
   * Typed as MenuView, a class from the app's common package; bind casts the found view to it.
   */
  @NonNull
  public final MenuView menu1Dialog;

  @NonNull
  public final LinearLayout menu1Layout;

  @NonNull
  public final TextView menu2;

  @NonNull
  public final MenuView menu2Dialog;

  @NonNull
  public final LinearLayout menu2Layout;

  @NonNull
  public final TextView menu3;

  @NonNull
  public final MenuView menu3Dialog;

  @NonNull
  public final LinearLayout menu3Layout;

  @NonNull
  public final TextView menu4;

  @NonNull
  public final MenuView menu4Dialog;

  @NonNull
  public final LinearLayout menu4Layout;

  /**
   * The ImageViews are grouped here after all four menu groups, matching the order in which bind
   * looks them up.
   */
  @NonNull
  public final ImageView menuIv1;

  @NonNull
  public final ImageView menuIv2;

  @NonNull
  public final ImageView menuIv3;

  @NonNull
  public final ImageView menuIv4;

  /**
   * Looked up last, so it is reported only when every menu view is present.
   */
  @NonNull
  public final WxRecyclerView wxrecyclerview;

  /**
   * Private, with seventeen children in bind's lookup order; instances only come from bind.
   */
  private FragmentSelfRegistrationListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView menu1, @NonNull MenuView menu1Dialog, @NonNull LinearLayout menu1Layout,
      @NonNull TextView menu2, @NonNull MenuView menu2Dialog, @NonNull LinearLayout menu2Layout,
      @NonNull TextView menu3, @NonNull MenuView menu3Dialog, @NonNull LinearLayout menu3Layout,
      @NonNull TextView menu4, @NonNull MenuView menu4Dialog, @NonNull LinearLayout menu4Layout,
      @NonNull ImageView menuIv1, @NonNull ImageView menuIv2, @NonNull ImageView menuIv3,
      @NonNull ImageView menuIv4, @NonNull WxRecyclerView wxrecyclerview) {
    this.rootView = rootView;
    this.menu1 = menu1;
    this.menu1Dialog = menu1Dialog;
    this.menu1Layout = menu1Layout;
    this.menu2 = menu2;
    this.menu2Dialog = menu2Dialog;
    this.menu2Layout = menu2Layout;
    this.menu3 = menu3;
    this.menu3Dialog = menu3Dialog;
    this.menu3Layout = menu3Layout;
    this.menu4 = menu4;
    this.menu4Dialog = menu4Dialog;
    this.menu4Layout = menu4Layout;
    this.menuIv1 = menuIv1;
    this.menuIv2 = menuIv2;
    this.menuIv3 = menuIv3;
    this.menuIv4 = menuIv4;
    this.wxrecyclerview = wxrecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfRegistrationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfRegistrationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does that when asked, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_self_registration_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfRegistrationListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go group by group: text, dialog, then layout for menus 1 to 4, then the four image
      // ids, then the recycler view.
      id = R.id.menu1;
      TextView menu1 = (TextView) rootView.findViewById(id);
      if (menu1 == null) {
        break missingId;
      }

      id = R.id.menu1_dialog;
      // A view with this id that is not a MenuView throws ClassCastException instead of taking the
      // missing-id path.
      MenuView menu1Dialog = (MenuView) rootView.findViewById(id);
      if (menu1Dialog == null) {
        break missingId;
      }

      id = R.id.menu1_layout;
      LinearLayout menu1Layout = (LinearLayout) rootView.findViewById(id);
      if (menu1Layout == null) {
        break missingId;
      }

      id = R.id.menu2;
      TextView menu2 = (TextView) rootView.findViewById(id);
      if (menu2 == null) {
        break missingId;
      }

      id = R.id.menu2_dialog;
      // For example, if the whole menu1 group and menu2 are found but menu2_dialog is absent, this
      // fifth lookup returns null and breaks out with id set to menu2_dialog.
      MenuView menu2Dialog = (MenuView) rootView.findViewById(id);
      if (menu2Dialog == null) {
        break missingId;
      }

      id = R.id.menu2_layout;
      LinearLayout menu2Layout = (LinearLayout) rootView.findViewById(id);
      if (menu2Layout == null) {
        break missingId;
      }

      id = R.id.menu3;
      TextView menu3 = (TextView) rootView.findViewById(id);
      if (menu3 == null) {
        break missingId;
      }

      id = R.id.menu3_dialog;
      MenuView menu3Dialog = (MenuView) rootView.findViewById(id);
      if (menu3Dialog == null) {
        break missingId;
      }

      id = R.id.menu3_layout;
      LinearLayout menu3Layout = (LinearLayout) rootView.findViewById(id);
      if (menu3Layout == null) {
        break missingId;
      }

      id = R.id.menu4;
      TextView menu4 = (TextView) rootView.findViewById(id);
      if (menu4 == null) {
        break missingId;
      }

      id = R.id.menu4_dialog;
      MenuView menu4Dialog = (MenuView) rootView.findViewById(id);
      if (menu4Dialog == null) {
        break missingId;
      }

      id = R.id.menu4_layout;
      LinearLayout menu4Layout = (LinearLayout) rootView.findViewById(id);
      if (menu4Layout == null) {
        break missingId;
      }

      // The image lookups run only after all twelve menu group views have been found, so a missing
      // group view is reported before any missing image.
      id = R.id.menu_iv1;
      ImageView menuIv1 = (ImageView) rootView.findViewById(id);
      if (menuIv1 == null) {
        break missingId;
      }

      id = R.id.menu_iv2;
      ImageView menuIv2 = (ImageView) rootView.findViewById(id);
      if (menuIv2 == null) {
        break missingId;
      }

      id = R.id.menu_iv3;
      ImageView menuIv3 = (ImageView) rootView.findViewById(id);
      if (menuIv3 == null) {
        break missingId;
      }

      id = R.id.menu_iv4;
      ImageView menuIv4 = (ImageView) rootView.findViewById(id);
      if (menuIv4 == null) {
        break missingId;
      }

      id = R.id.wxrecyclerview;
      // Cast to WxRecyclerView, the app's own RecyclerView type.
      WxRecyclerView wxrecyclerview = (WxRecyclerView) rootView.findViewById(id);
      if (wxrecyclerview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seventeen lookups have succeeded.
      return new FragmentSelfRegistrationListBinding((LinearLayout) rootView, menu1, menu1Dialog,
          menu1Layout, menu2, menu2Dialog, menu2Layout, menu3, menu3Dialog, menu3Layout, menu4,
          menu4Dialog, menu4Layout, menuIv1, menuIv2, menuIv3, menuIv4, wxrecyclerview);
    }
    // If several ids are missing, only the first in lookup order is named; for example, with
    // menu_iv3 and wxrecyclerview both absent, the message names menu_iv3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
