/*
 * Binds the listview_nocontain_hastitle layout: a LinearLayout root that holds one RecyclerView,
 * found by the id wxrecyclerview. A caller either calls inflate, which builds the tree and hands
 * it to bind, or passes an already inflated tree straight to bind. Both paths end in the private
 * constructor, so every instance holds a non-null root and list.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ListviewNocontainHastitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView wxrecyclerview;

  private ListviewNocontainHastitleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView wxrecyclerview) {
    this.rootView = rootView;
    this.wxrecyclerview = wxrecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewNocontainHastitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewNocontainHastitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the parent's layout params apply without adding
    // the view. Attaching happens in the addView below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.listview_nocontain_hastitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewNocontainHastitleBinding bind(@NonNull View rootView) {
    // Returns the binding, or throws naming the first required view that is missing.
    int id;
    // The only way out of this block is the break after a failed lookup, with id already set. A
    // successful lookup returns from inside the block.
    missingId: {
      RecyclerView wxrecyclerview = rootView.findViewById(R.id.wxrecyclerview);
      if (wxrecyclerview == null) {
        id = R.id.wxrecyclerview;
        break missingId;
      }

      return new ListviewNocontainHastitleBinding((LinearLayout) rootView, wxrecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
