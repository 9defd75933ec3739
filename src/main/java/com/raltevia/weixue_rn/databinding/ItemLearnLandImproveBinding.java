/*
 * Binds the four text views of the item_learn_land_improve layout, whose root must be a
 * LinearLayout. The inflate overloads build the view tree and pass it to bind. bind finds each
 * view by ID and either returns a complete binding or throws naming the first missing ID.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ItemLearnLandImproveBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvContent;

  public final TextView tvPerson;

  public final TextView tvTime;

  public final TextView tvTitle;

  /**
   * Called only from bind, once all four lookups have succeeded.
   */
  private ItemLearnLandImproveBinding(LinearLayout rootView, TextView tvContent,
      TextView tvPerson, TextView tvTime, TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvPerson = tvPerson;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemLearnLandImproveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLearnLandImproveBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the inflated root as the return value; the parent, if
    // given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_learn_land_improve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLearnLandImproveBinding bind(View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // If tv_person is missing, the break leaves id as R.id.tv_person, tv_time and tv_title are
    // never looked up, and the message names tv_person.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemLearnLandImproveBinding((LinearLayout) rootView, tvContent, tvPerson, tvTime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
