/*
 * Holds references to the seventeen child views of the fragment_arrange_online_list layout: four
 * numbered sets, each a TextView, a MenuView, a LinearLayout and an ImageView, plus one
 * WxRecyclerView. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up each view by id in a fixed order and either builds the binding or throws, naming the first
 * missing id. The root must be a LinearLayout, and the fields are fixed once the private
 * constructor runs.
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

public final class FragmentArrangeOnlineListBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menu1;

  /**
   * menu1Dialog through menu4Dialog are MenuView instances; this class only stores them and sets
   * no listeners or state on them.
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
   * The image views are bound by their own ids, menu_iv1 to menu_iv4, and this class does not tie
   * them to the matching menu text or layout.
   */
  @NonNull
  public final ImageView menuIv1;

  @NonNull
  public final ImageView menuIv2;

  @NonNull
  public final ImageView menuIv3;

  @NonNull
  public final ImageView menuIv4;

  @NonNull
  public final WxRecyclerView wxrecyclerview;

  /**
   * Private, so instances come only from bind once all seventeen views are found. The parameter
   * order must match the argument order in bind: several parameters share a type, so a swap would
   * still compile.
   */
  private FragmentArrangeOnlineListBinding(@NonNull LinearLayout rootView, @NonNull TextView menu1,
      @NonNull MenuView menu1Dialog, @NonNull LinearLayout menu1Layout, @NonNull TextView menu2,
      @NonNull MenuView menu2Dialog, @NonNull LinearLayout menu2Layout, @NonNull TextView menu3,
      @NonNull MenuView menu3Dialog, @NonNull LinearLayout menu3Layout, @NonNull TextView menu4,
      @NonNull MenuView menu4Dialog, @NonNull LinearLayout menu4Layout,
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
  public static FragmentArrangeOnlineListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflater cannot build layout parameters for the root until it is
    // added to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArrangeOnlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from parent without
    // adding it; the add happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_arrange_online_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. Each typed local casts the found view,
   * so an id that belongs to a different view class throws ClassCastException instead of reaching
   * the null check.
   */
  @NonNull
  public static FragmentArrangeOnlineListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this block skips the return below and leaves id holding the id of the lookup
    // that failed.
    missingId: {
      id = R.id.menu1;
      TextView menu1 = rootView.findViewById(id);
      if (menu1 == null) {
        break missingId;
      }

      id = R.id.menu1_dialog;
      MenuView menu1Dialog = rootView.findViewById(id);
      if (menu1Dialog == null) {
        break missingId;
      }

      id = R.id.menu1_layout;
      LinearLayout menu1Layout = rootView.findViewById(id);
      if (menu1Layout == null) {
        break missingId;
      }

      id = R.id.menu2;
      TextView menu2 = rootView.findViewById(id);
      if (menu2 == null) {
        break missingId;
      }

      id = R.id.menu2_dialog;
      MenuView menu2Dialog = rootView.findViewById(id);
      if (menu2Dialog == null) {
        break missingId;
      }

      id = R.id.menu2_layout;
      LinearLayout menu2Layout = rootView.findViewById(id);
      if (menu2Layout == null) {
        break missingId;
      }

      id = R.id.menu3;
      TextView menu3 = rootView.findViewById(id);
      if (menu3 == null) {
        break missingId;
      }

      id = R.id.menu3_dialog;
      MenuView menu3Dialog = rootView.findViewById(id);
      if (menu3Dialog == null) {
        break missingId;
      }

      id = R.id.menu3_layout;
      LinearLayout menu3Layout = rootView.findViewById(id);
      if (menu3Layout == null) {
        break missingId;
      }

      id = R.id.menu4;
      TextView menu4 = rootView.findViewById(id);
      if (menu4 == null) {
        break missingId;
      }

      id = R.id.menu4_dialog;
      MenuView menu4Dialog = rootView.findViewById(id);
      if (menu4Dialog == null) {
        break missingId;
      }

      id = R.id.menu4_layout;
      LinearLayout menu4Layout = rootView.findViewById(id);
      if (menu4Layout == null) {
        break missingId;
      }

      id = R.id.menu_iv1;
      ImageView menuIv1 = rootView.findViewById(id);
      if (menuIv1 == null) {
        break missingId;
      }

      id = R.id.menu_iv2;
      ImageView menuIv2 = rootView.findViewById(id);
      if (menuIv2 == null) {
        break missingId;
      }

      id = R.id.menu_iv3;
      ImageView menuIv3 = rootView.findViewById(id);
      if (menuIv3 == null) {
        break missingId;
      }

      id = R.id.menu_iv4;
      ImageView menuIv4 = rootView.findViewById(id);
      if (menuIv4 == null) {
        break missingId;
      }

      // Looked up last, so if it is the only missing view, all sixteen menu views have already
      // been found and are discarded when the exception is thrown.
      id = R.id.wxrecyclerview;
      WxRecyclerView wxrecyclerview = rootView.findViewById(id);
      if (wxrecyclerview == null) {
        break missingId;
      }

      // Reached only when every lookup is non-null; the root cast here throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new FragmentArrangeOnlineListBinding((LinearLayout) rootView, menu1, menu1Dialog,
          menu1Layout, menu2, menu2Dialog, menu2Layout, menu3, menu3Dialog, menu3Layout, menu4,
          menu4Dialog, menu4Layout, menuIv1, menuIv2, menuIv3, menuIv4, wxrecyclerview);
    }
    // Converts the failing numeric id into its resource name, such as one ending in
    // id/menu3_dialog, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
