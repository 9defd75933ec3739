/*
 * Binds the views of the fragment_learning_situation layout: a FrameLayout root holding three
 * TextViews for the rate, student name and student phone. Both inflate overloads inflate the
 * layout and then run bind, which finds and checks each child. The object keeps final references
 * to them, so callers set their text directly.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class FragmentLearningSituationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView studentName;

  @NonNull
  public final TextView studentPhone;

  private FragmentLearningSituationBinding(@NonNull FrameLayout rootView, @NonNull TextView rate,
      @NonNull TextView studentName, @NonNull TextView studentPhone) {
    this.rootView = rootView;
    this.rate = rate;
    this.studentName = studentName;
    this.studentPhone = studentPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearningSituationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens separately, so passing false
    // keeps the inflater from adding the view itself.
    View root = inflater.inflate(R.layout.fragment_learning_situation, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearningSituationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // The three lookups run in order, and the first null one ends the block with id still naming
    // it.
    missingId: {
      id = R.id.rate;
      TextView rate = rootView.findViewById(id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.student_name;
      TextView studentName = rootView.findViewById(id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.student_phone;
      TextView studentPhone = rootView.findViewById(id);
      if (studentPhone == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type fails here with
      // ClassCastException rather than with the missing-view message.
      return new FragmentLearningSituationBinding((FrameLayout) rootView, rate, studentName,
          studentPhone);
    }
    // For example, if student_phone is missing, the first two lookups pass, id is
    // R.id.student_phone, and the exception text names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
