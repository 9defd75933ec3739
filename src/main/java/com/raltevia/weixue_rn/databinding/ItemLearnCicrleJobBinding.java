/*
 * Wraps the item_learn_cicrle_job layout, a LinearLayout root with two TextViews and a
 * UIOtherContentView, and exposes them as final fields. The inflate overloads build the tree and
 * hand it to bind, which finds each child by id and throws NullPointerException naming the first
 * one not found.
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
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.view.UIOtherContentView;

public final class ItemLearnCicrleJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvJobStatus;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final UIOtherContentView viewOtherContent;

  private ItemLearnCicrleJobBinding(@NonNull LinearLayout rootView, @NonNull TextView tvJobStatus,
      @NonNull TextView tvJobTitle, @NonNull UIOtherContentView viewOtherContent) {
    this.rootView = rootView;
    this.tvJobStatus = tvJobStatus;
    this.tvJobTitle = tvJobTitle;
    this.viewOtherContent = viewOtherContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnCicrleJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnCicrleJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the layout root as the result. A requested attach with a null
    // parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_learn_cicrle_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnCicrleJobBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed check breaks here to the throw, leaving id on the view that could not be found.
    // For instance, a missing tv_job_title yields its name even though tv_job_status was found.
    missingId: {
      id = R.id.tv_job_status;
      TextView tvJobStatus = rootView.findViewById(id);
      if (tvJobStatus == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = rootView.findViewById(id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.view_other_content;
      // The assignment casts the found view to UIOtherContentView, so a view of another class with
      // this id throws ClassCastException rather than reaching the missing-id message.
      UIOtherContentView viewOtherContent = rootView.findViewById(id);
      if (viewOtherContent == null) {
        break missingId;
      }

      // ClassCastException follows if the layout root is not a LinearLayout.
      return new ItemLearnCicrleJobBinding((LinearLayout) rootView, tvJobStatus, tvJobTitle,
          viewOtherContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
