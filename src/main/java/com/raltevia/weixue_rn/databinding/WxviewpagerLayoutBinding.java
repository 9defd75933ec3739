/*
 * Binds the wxviewpager_layout layout, which pairs a MagicIndicator with a standard androidx
 * ViewPager under a LinearLayout root. inflate builds the tree and passes it to bind. bind looks
 * both views up by id in order and returns a binding, or throws naming the first missing id. The
 * ids are the same names the no-scroll layouts use, but here the pager field is a plain ViewPager.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.raltevia.weixue_rn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class WxviewpagerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance comes from bind with both views already found.
   */
  private WxviewpagerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxviewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and its XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxviewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is a separate step so the inflated root
    // is what bind gets.
    View root = inflater.inflate(R.layout.wxviewpager_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxviewpagerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The indicator is checked first, so if both views are absent the message names
      // magic_indicator.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The generic result is cast to ViewPager here. A view with this id that is not a ViewPager
      // throws ClassCastException rather than returning null.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so the layout's top view must be a LinearLayout.
      return new WxviewpagerLayoutBinding((LinearLayout) rootView, magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
