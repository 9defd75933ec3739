/*
 * Gives typed access to the views of the ui_whole_situation_view layout through final fields, so
 * callers avoid repeated lookups. Both inflate overloads end in bind. bind checks that the root is
 * a ConstraintLayout, finds eight child views by ID in a fixed order and passes them to the
 * private constructor. If any ID is absent, bind fails with a NullPointerException naming the
 * first missing one, so the failure shows when the layout is bound rather than at first use.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gigamole.library.ShadowLayout;
import com.raltevia.weixue_rn.R;

public final class UiWholeSituationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by
   * looking up an ID.
   */
  @NonNull
  public final ConstraintLayout constraintAllSituation;

  /**
   * This is the com.gigamole.library ShadowLayout, not the project's ui.ShadowLayout used by the
   * billboard bindings. The XML must use the matching class or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ShadowLayout layoutShadow1;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final ShadowLayout shadowLayout2;

  @NonNull
  public final ShadowLayout shadowLayout3;

  @NonNull
  public final TextView tvFinished;

  @NonNull
  public final TextView tvFinishing;

  @NonNull
  public final TextView tvNotStart;

  @NonNull
  public final View viewLineTop;

  private UiWholeSituationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintAllSituation, @NonNull ShadowLayout layoutShadow1,
      @NonNull RelativeLayout rlHeader, @NonNull ShadowLayout shadowLayout2,
      @NonNull ShadowLayout shadowLayout3, @NonNull TextView tvFinished,
      @NonNull TextView tvFinishing, @NonNull TextView tvNotStart, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.constraintAllSituation = constraintAllSituation;
    this.layoutShadow1 = layoutShadow1;
    this.rlHeader = rlHeader;
    this.shadowLayout2 = shadowLayout2;
    this.shadowLayout3 = shadowLayout3;
    this.tvFinished = tvFinished;
    this.tvFinishing = tvFinishing;
    this.tvNotStart = tvNotStart;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiWholeSituationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiWholeSituationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root and parent only supplies
    // layout params. Attaching happens through addView below, so attachToParent true with a null
    // parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.ui_whole_situation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiWholeSituationViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the block and is reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout constraintAllSituation = (ConstraintLayout) rootView;

      id = R.id.layout_shadow1;
      ShadowLayout layoutShadow1 = rootView.findViewById(id);
      if (layoutShadow1 == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.shadow_layout2;
      ShadowLayout shadowLayout2 = rootView.findViewById(id);
      if (shadowLayout2 == null) {
        break missingId;
      }

      id = R.id.shadow_layout3;
      ShadowLayout shadowLayout3 = rootView.findViewById(id);
      if (shadowLayout3 == null) {
        break missingId;
      }

      id = R.id.tv_finished;
      TextView tvFinished = rootView.findViewById(id);
      if (tvFinished == null) {
        break missingId;
      }

      id = R.id.tv_finishing;
      TextView tvFinishing = rootView.findViewById(id);
      if (tvFinishing == null) {
        break missingId;
      }

      id = R.id.tv_not_start;
      TextView tvNotStart = rootView.findViewById(id);
      if (tvNotStart == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = rootView.findViewById(id);
      if (viewLineTop == null) {
        break missingId;
      }

      return new UiWholeSituationViewBinding((ConstraintLayout) rootView, constraintAllSituation,
          layoutShadow1, rlHeader, shadowLayout2, shadowLayout3, tvFinished, tvFinishing,
          tvNotStart, viewLineTop);
    }
    // Reached only by a break, so id still holds the lookup that failed. For example, if
    // tv_finishing is absent, id is R.id.tv_finishing and the message ends in a name of the form
    // package:id/tv_finishing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
