/*
 * Gives typed access to the fragment_course_description_item_web layout under a LinearLayout root:
 * a ScrollWebView, an inner LinearLayout, a plain View, and the root itself exposed a second time
 * as itemLayout. Both inflate methods build the tree and call bind. bind looks up three views by
 * id and throws on the first one absent.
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
import com.raltevia.weixue_rn.vp.user.jihe.ScrollWebView;

public final class FragmentCourseDescriptionItemWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollWebView forumContext;

  /**
   * The same object as rootView. bind casts the root rather than searching by id, so this field
   * can never be what makes binding fail.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout layoutWeb;

  /**
   * Typed as plain View, so the view with id v_operation may be of any class without a cast
   * failing.
   */
  @NonNull
  public final View vOperation;

  private FragmentCourseDescriptionItemWebBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollWebView forumContext, @NonNull LinearLayout itemLayout,
      @NonNull LinearLayout layoutWeb, @NonNull View vOperation) {
    this.rootView = rootView;
    this.forumContext = forumContext;
    this.itemLayout = itemLayout;
    this.layoutWeb = layoutWeb;
    this.vOperation = vOperation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDescriptionItemWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDescriptionItemWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView below attaches the tree only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_course_description_item_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDescriptionItemWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.forum_context;
      // Looked up first, so a layout missing forum_context fails before the root cast and the
      // other lookups run.
      ScrollWebView forumContext = rootView.findViewById(id);
      if (forumContext == null) {
        break missingId;
      }

      // The root cast happens here, in the middle of the lookups. A root that is not a
      // LinearLayout throws ClassCastException once forum_context has been found.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.layout_web;
      LinearLayout layoutWeb = rootView.findViewById(id);
      if (layoutWeb == null) {
        break missingId;
      }

      id = R.id.v_operation;
      // Since the type is plain View, this lookup fails only when the id is absent, never because
      // of the view's class.
      View vOperation = rootView.findViewById(id);
      if (vOperation == null) {
        break missingId;
      }

      return new FragmentCourseDescriptionItemWebBinding((LinearLayout) rootView, forumContext,
          itemLayout, layoutWeb, vOperation);
    }
    // The failing id is turned into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
