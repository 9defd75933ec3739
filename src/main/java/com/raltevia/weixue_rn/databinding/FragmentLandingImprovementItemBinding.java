/*
 * Binds R.layout.fragment_landing_improvement_item to its root LinearLayout and five children:
 * four WxTextView and one LinearLayout. inflate produces a detached root, optionally attaches it
 * to parent, and then calls bind. bind looks the children up by id in a fixed order and throws a
 * NullPointerException naming the first one absent, so a built binding never holds null.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * Every public field is final and non-null once constructed; the binding adds no state beyond
 * these references.
 */
public final class FragmentLandingImprovementItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView addLading;

  @NonNull
  public final WxTextView evaluated;

  /**
   * evaluatedLayout is the only container among the children; evaluated is a separate WxTextView
   * under its own id.
   */
  @NonNull
  public final LinearLayout evaluatedLayout;

  @NonNull
  public final WxTextView improveExecuting;

  @NonNull
  public final WxTextView improveWait;

  /**
   * Four of the five view parameters are WxTextView, so only the argument order in bind's call
   * keeps addLading, evaluated, improveExecuting and improveWait on the right fields.
   */
  private FragmentLandingImprovementItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView addLading, @NonNull WxTextView evaluated,
      @NonNull LinearLayout evaluatedLayout, @NonNull WxTextView improveExecuting,
      @NonNull WxTextView improveWait) {
    this.rootView = rootView;
    this.addLading = addLading;
    this.evaluated = evaluated;
    this.evaluatedLayout = evaluatedLayout;
    this.improveExecuting = improveExecuting;
    this.improveWait = improveWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingImprovementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingImprovementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root; with attachToParent set to
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_landing_improvement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with all five children or throws; it never returns a partly filled
   * one.
   */
  @NonNull
  public static FragmentLandingImprovementItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order, and the first null breaks out with id set to it. If
    // evaluated_layout and improve_wait are both absent, the message names evaluated_layout,
    // because the search stops there.
    missingId: {
      id = R.id.add_lading;
      WxTextView addLading = rootView.findViewById(id);
      if (addLading == null) {
        break missingId;
      }

      id = R.id.evaluated;
      WxTextView evaluated = rootView.findViewById(id);
      if (evaluated == null) {
        break missingId;
      }

      id = R.id.evaluated_layout;
      LinearLayout evaluatedLayout = rootView.findViewById(id);
      if (evaluatedLayout == null) {
        break missingId;
      }

      id = R.id.improve_executing;
      WxTextView improveExecuting = rootView.findViewById(id);
      if (improveExecuting == null) {
        break missingId;
      }

      id = R.id.improve_wait;
      WxTextView improveWait = rootView.findViewById(id);
      if (improveWait == null) {
        break missingId;
      }

      // The root cast comes after all five checks, so a non-LinearLayout root throws a
      // ClassCastException rather than the missing-view error.
      return new FragmentLandingImprovementItemBinding((LinearLayout) rootView, addLading, evaluated,
          evaluatedLayout, improveExecuting, improveWait);
    }
    // getResourceName yields the "package:type/entry" form, so the message ends in, for example,
    // ":id/improve_wait".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
