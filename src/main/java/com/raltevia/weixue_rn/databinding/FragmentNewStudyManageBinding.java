/*
 * Wraps the fragment_new_study_manage layout, a LinearLayout root with two LinearLayout and two
 * TextView children. The inflate overloads funnel into bind. bind looks up the four children in
 * order and either returns a binding with all of them set or throws, naming the first missing id.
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

public final class FragmentNewStudyManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendarView;

  @NonNull
  public final TextView defaultView;

  @NonNull
  public final LinearLayout pcLearnLl;

  @NonNull
  public final TextView pcLearnTv;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private FragmentNewStudyManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendarView, @NonNull TextView defaultView,
      @NonNull LinearLayout pcLearnLl, @NonNull TextView pcLearnTv) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.defaultView = defaultView;
    this.pcLearnLl = pcLearnLl;
    this.pcLearnTv = pcLearnTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewStudyManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewStudyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is passed to bind as is. When attachToParent is true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_new_study_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewStudyManageBinding bind(@NonNull View rootView) {
    // id survives the labeled block so that after a break it still identifies the view that was
    // not found.
    int id;
    missingId: {
      // calendar_view is looked up first, then default_view, pc_learn_ll and pc_learn_tv; if two
      // are missing, the earlier one is named.
      id = R.id.calendar_view;
      LinearLayout calendarView = (LinearLayout) rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.default_view;
      TextView defaultView = (TextView) rootView.findViewById(id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.pc_learn_ll;
      LinearLayout pcLearnLl = (LinearLayout) rootView.findViewById(id);
      if (pcLearnLl == null) {
        break missingId;
      }

      id = R.id.pc_learn_tv;
      TextView pcLearnTv = (TextView) rootView.findViewById(id);
      if (pcLearnTv == null) {
        break missingId;
      }

      return new FragmentNewStudyManageBinding((LinearLayout) rootView, calendarView, defaultView,
          pcLearnLl, pcLearnTv);
    }
    // Turns the remaining id into its resource name for the exception message; a missing
    // pc_learn_tv gives a message ending in id/pc_learn_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
