/*
 * Binds the layout R.layout.register_leading_fragment1, whose RelativeLayout root holds a
 * WxImageView and two plain views. inflate inflates the layout and passes it to bind, which finds
 * the three views by id in a fixed order and builds the binding through the private constructor.
 * The first view not found stops the search, and its id is turned into a resource name for the
 * thrown NullPointerException.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;

/**
 * A per-layout-file ViewBinding class containing direct access to all member
 * {@link View} instances, eliminating the need to use
 * {@code findViewById}.
 */
public final class RegisterLeadingFragment1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WxImageView registerLeadingFragment1Image;

  /**
   * Typed only as View, so callers that need a subtype must cast it themselves.
   */
  @NonNull
  public final View registerLeadingFragment1Jump;

  @NonNull
  public final View registerLeadingFragment1Next;

  private RegisterLeadingFragment1Binding(@NonNull RelativeLayout rootView,
      @NonNull WxImageView registerLeadingFragment1Image,
      @NonNull View registerLeadingFragment1Jump, @NonNull View registerLeadingFragment1Next) {
    this.rootView = rootView;
    this.registerLeadingFragment1Image = registerLeadingFragment1Image;
    this.registerLeadingFragment1Jump = registerLeadingFragment1Jump;
    this.registerLeadingFragment1Next = registerLeadingFragment1Next;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterLeadingFragment1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterLeadingFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.register_leading_fragment1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterLeadingFragment1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if the image and jump views are found but next is not, id still holds
    // R.id.register_leading_fragment1_next when the break lands below, so the message names that
    // id.
    missingId: {
      id = R.id.register_leading_fragment1_image;
      WxImageView registerLeadingFragment1Image = rootView.findViewById(id);
      if (registerLeadingFragment1Image == null) {
        break missingId;
      }

      id = R.id.register_leading_fragment1_jump;
      View registerLeadingFragment1Jump = rootView.findViewById(id);
      if (registerLeadingFragment1Jump == null) {
        break missingId;
      }

      id = R.id.register_leading_fragment1_next;
      View registerLeadingFragment1Next = rootView.findViewById(id);
      if (registerLeadingFragment1Next == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, and a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new RegisterLeadingFragment1Binding((RelativeLayout) rootView,
          registerLeadingFragment1Image, registerLeadingFragment1Jump, registerLeadingFragment1Next);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
