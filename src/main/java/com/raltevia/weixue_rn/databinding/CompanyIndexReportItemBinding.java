/*
 * Binds the company_index_report_item layout, whose LinearLayout root doubles as itemLayout, to
 * two TextViews, title and upTime. inflate creates the hierarchy and optionally attaches it, then
 * calls bind. bind finds the two text views by ID and builds the instance, or throws naming the
 * first one absent.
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

public final class CompanyIndexReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView upTime;

  private CompanyIndexReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull TextView title, @NonNull TextView upTime) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.title = title;
    this.upTime = upTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyIndexReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyIndexReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens in the next step, so the
    // returned view is the layout root, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.company_index_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyIndexReportItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException even when both text views exist.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.up_time;
      TextView upTime = rootView.findViewById(id);
      if (upTime == null) {
        break missingId;
      }

      return new CompanyIndexReportItemBinding((LinearLayout) rootView, itemLayout, title, upTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
