/*
 * Binds the activity_batch_import_members2 layout to a typed holder, so callers reach its root
 * LinearLayout and its single required TextView without doing their own lookups. Both inflate
 * overloads end in bind, which looks up the child once and fails at once if it is absent.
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

public final class ActivityBatchImportMembers2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fuzhi;

  private ActivityBatchImportMembers2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView fuzhi) {
    this.rootView = rootView;
    this.fuzhi = fuzhi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchImportMembers2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchImportMembers2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_batch_import_members2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchImportMembers2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      TextView fuzhi = rootView.findViewById(R.id.fuzhi);
      if (fuzhi == null) {
        id = R.id.fuzhi;
        break missingId;
      }
      return new ActivityBatchImportMembers2Binding((LinearLayout) rootView, fuzhi);
    }
    // getResourceName returns the package:type/entry form, so the message names the view, for
    // example ending in id/fuzhi, rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
