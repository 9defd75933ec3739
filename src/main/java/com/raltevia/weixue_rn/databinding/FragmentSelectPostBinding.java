/*
 * Binds the fragment_select_post layout: a LinearLayout root with a plain View and two
 * RecyclerViews. Both inflate overloads pass the resulting view to bind. bind checks the ids in
 * the order out_size, recyclerview, second_recycle and throws at the first one missing, so a
 * returned binding has all three views.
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

public final class FragmentSelectPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so bind needs the id to exist but puts no constraint on its class.
   */
  @NonNull
  public final View outSize;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView secondRecycle;

  private FragmentSelectPostBinding(@NonNull LinearLayout rootView, @NonNull View outSize,
      @NonNull RecyclerView recyclerview, @NonNull RecyclerView secondRecycle) {
    this.rootView = rootView;
    this.outSize = outSize;
    this.recyclerview = recyclerview;
    this.secondRecycle = secondRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching; this suits callers that add the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens below, only when requested, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.out_size;
      // No cast is applied, so this lookup can fail only by returning null.
      View outSize = rootView.findViewById(id);
      if (outSize == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.second_recycle;
      RecyclerView secondRecycle = (RecyclerView) rootView.findViewById(id);
      if (secondRecycle == null) {
        break missingId;
      }

      // The root cast happens last, after all child lookups, so a wrong root type surfaces as
      // ClassCastException.
      return new FragmentSelectPostBinding((LinearLayout) rootView, outSize, recyclerview,
          secondRecycle);
    }
    // Builds the message from the resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
