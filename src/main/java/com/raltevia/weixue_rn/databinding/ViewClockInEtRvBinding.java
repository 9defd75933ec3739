/*
 * Binds the view_clock_in_et_rv layout, a LinearLayout root holding an EditText for input and a
 * TextView labelled as a content count. Both are exposed as public fields. The inflate overloads
 * create the tree and hand it to bind, which resolves the two children by id in a fixed order.
 * Bind throws if either child is absent, so a returned binding always has both views.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ViewClockInEtRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final TextView tvContentCount;

  private ViewClockInEtRvBinding(@NonNull LinearLayout rootView, @NonNull EditText etText,
      @NonNull TextView tvContentCount) {
    this.rootView = rootView;
    this.etText = etText;
    this.tvContentCount = tvContentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClockInEtRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClockInEtRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_clock_in_et_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClockInEtRvBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    // The lookups run in order and stop at the first miss. If both et_text and tv_content_count
    // are absent, only et_text is reported, because id still holds R.id.et_text when the block is
    // left.
    missingId: {
      id = R.id.et_text;
      EditText etText = rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so that after a break it names exactly the view that
      // failed.
      id = R.id.tv_content_count;
      TextView tvContentCount = rootView.findViewById(id);
      if (tvContentCount == null) {
        break missingId;
      }

      return new ViewClockInEtRvBinding((LinearLayout) rootView, etText, tvContentCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
