/*
 * Binds the wx_pieitem_layout layout, whose root is a FlowLayout holding two TextViews and a plain
 * View. inflate builds the tree and hands the root to bind. bind resolves the three children by id
 * in order and returns a binding, or throws naming the first id not found. wxPieitemLayoutView is
 * typed only as View, so whatever view carries that id is accepted.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.flowlayout.FlowLayout;

public final class WxPieitemLayoutBinding implements ViewBinding {
  @NonNull
  private final FlowLayout rootView;

  @NonNull
  public final TextView wxPieitemLayoutFirst;

  @NonNull
  public final TextView wxPieitemLayoutSecord;

  @NonNull
  public final View wxPieitemLayoutView;

  /**
   * Private, so every instance comes from bind with all three views already checked.
   */
  private WxPieitemLayoutBinding(@NonNull FlowLayout rootView,
      @NonNull TextView wxPieitemLayoutFirst, @NonNull TextView wxPieitemLayoutSecord,
      @NonNull View wxPieitemLayoutView) {
    this.rootView = rootView;
    this.wxPieitemLayoutFirst = wxPieitemLayoutFirst;
    this.wxPieitemLayoutSecord = wxPieitemLayoutSecord;
    this.wxPieitemLayoutView = wxPieitemLayoutView;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxPieitemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached, with no container-resolved layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxPieitemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is a separate step so bind always gets
    // the inflated root.
    View root = inflater.inflate(R.layout.wx_pieitem_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent cannot be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxPieitemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run first, secord, view, so the exception names the earliest missing one in
      // that order.
      id = R.id.wx_pieitem_layout_first;
      TextView wxPieitemLayoutFirst = rootView.findViewById(id);
      if (wxPieitemLayoutFirst == null) {
        break missingId;
      }

      id = R.id.wx_pieitem_layout_secord;
      TextView wxPieitemLayoutSecord = rootView.findViewById(id);
      if (wxPieitemLayoutSecord == null) {
        break missingId;
      }

      id = R.id.wx_pieitem_layout_view;
      // Typed as View, this lookup cannot fail a cast; it only fails when no view has this id.
      View wxPieitemLayoutView = rootView.findViewById(id);
      if (wxPieitemLayoutView == null) {
        break missingId;
      }

      // The root is cast rather than found, so the layout's top view must be a FlowLayout, or
      // ClassCastException is thrown here.
      return new WxPieitemLayoutBinding((FlowLayout) rootView, wxPieitemLayoutFirst,
          wxPieitemLayoutSecord, wxPieitemLayoutView);
    }
    // id keeps the value of the lookup that broke out, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
