/*
 * Holds the recycler_pingying layout's root together with its side index bar, a dialog text view
 * and a WxRecyclerView, each found once by id and kept in a final field. inflate builds
 * R.layout.recycler_pingying and forwards to bind; bind can also wrap a tree already in the
 * hierarchy. Any missing child aborts bind with an exception, so callers never get a partly filled
 * binding.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxRecyclerView;
import com.raltevia.weixue_rn.wxui.threecode.SideIndexBar;

public final class RecyclerPingyingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SideIndexBar indexBar;

  @NonNull
  public final TextView textDialog;

  @NonNull
  public final WxRecyclerView wxrecyclerview;

  private RecyclerPingyingBinding(@NonNull RelativeLayout rootView,
      @NonNull SideIndexBar indexBar, @NonNull TextView textDialog,
      @NonNull WxRecyclerView wxrecyclerview) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.textDialog = textDialog;
    this.wxrecyclerview = wxrecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPingyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPingyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields layout params matching that parent; a
    // null parent with attachToParent true would throw at addView.
    View root = inflater.inflate(R.layout.recycler_pingying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPingyingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // index_bar is checked first, then text_dialog, then wxrecyclerview; if index_bar is absent
    // the message names index_bar even when the other two are missing too.
    missingId: {
      id = R.id.index_bar;
      SideIndexBar indexBar = rootView.findViewById(id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = rootView.findViewById(id);
      if (textDialog == null) {
        break missingId;
      }

      id = R.id.wxrecyclerview;
      WxRecyclerView wxrecyclerview = rootView.findViewById(id);
      if (wxrecyclerview == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout for this cast to succeed.
      return new RecyclerPingyingBinding((RelativeLayout) rootView, indexBar, textDialog,
          wxrecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
