/*
 * Binds the dialog_layout_share_dialog layout: a LinearLayout root holding a CourseShareView, a
 * frame, a RecyclerView and a cancel text view. Callers either inflate it, which builds the tree
 * and runs bind, or call bind on an existing root. bind finds the four child ids in order and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.share.CourseShareView;

public final class DialogLayoutShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CourseShareView courseShareView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView weChatCancel;

  private DialogLayoutShareDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CourseShareView courseShareView, @NonNull FrameLayout frameLayout,
      @NonNull RecyclerView recycleView, @NonNull TextView weChatCancel) {
    this.rootView = rootView;
    this.courseShareView = courseShareView;
    this.frameLayout = frameLayout;
    this.recycleView = recycleView;
    this.weChatCancel = weChatCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root's own layout width and
    // height attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_share_dialog, parent, false);
    if (attachToParent) {
      // Runs before bind, so the binding is built from a root that is already inside the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutShareDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.course_share_view;
      // findViewById searches rootView and its descendants. The result is cast to CourseShareView
      // on assignment, so a view with this id but a different type throws ClassCastException
      // instead of breaking out of the block.
      CourseShareView courseShareView = rootView.findViewById(id);
      if (courseShareView == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.we_chat_cancel;
      TextView weChatCancel = rootView.findViewById(id);
      if (weChatCancel == null) {
        break missingId;
      }

      // Reached only after all four lookups return views; the root must be a LinearLayout for this
      // cast.
      return new DialogLayoutShareDialogBinding((LinearLayout) rootView, courseShareView,
          frameLayout, recycleView, weChatCancel);
    }
    // id here is the value that was set just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
