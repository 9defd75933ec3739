/*
 * Binds the recycler_refresh_nocontain_notitle layout, whose LinearLayout root and tv_list_size
 * label are the only views kept. The inflate path and direct bind calls both end in bind, which
 * returns a binding only when the label is found.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class RecyclerRefreshNocontainNotitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvListSize;

  private RecyclerRefreshNocontainNotitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvListSize) {
    this.rootView = rootView;
    this.tvListSize = tvListSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRefreshNocontainNotitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerRefreshNocontainNotitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent supplies both layout params and the attachment, so it
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.recycler_refresh_nocontain_notitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerRefreshNocontainNotitleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_list_size;
      TextView tvListSize = rootView.findViewById(id);
      if (tvListSize == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new RecyclerRefreshNocontainNotitleBinding((LinearLayout) rootView, tvListSize);
    }
    // getResourceName renders the numeric id in package:type/name form, here ending in
    // id/tv_list_size, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
