/*
 * Binds the views of the fragment_learning_statue_item layout. Its root is an EasySwipeMenuLayout,
 * exposed both by getRoot and by the field easySwipeLayout. It holds a LinearLayout content, a
 * WxTextView curriculaTime, a GridView and a TextView named right. The inflate overloads produce
 * the root and pass it to bind, which finds the four children in a fixed order and throws on the
 * first one that is absent. Callers then work with the swipe root and its children through the
 * stored final references.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.swipe.EasySwipeMenuLayout;

public final class FragmentLearningStatueItemBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final WxTextView curriculaTime;

  @NonNull
  public final EasySwipeMenuLayout easySwipeLayout;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView right;

  private FragmentLearningStatueItemBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull LinearLayout content, @NonNull WxTextView curriculaTime,
      @NonNull EasySwipeMenuLayout easySwipeLayout, @NonNull GridView gridView,
      @NonNull TextView right) {
    this.rootView = rootView;
    this.content = content;
    this.curriculaTime = curriculaTime;
    this.easySwipeLayout = easySwipeLayout;
    this.gridView = gridView;
    this.right = right;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearningStatueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningStatueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attachment is handled by the flag that
    // follows, so the view is never added twice.
    View root = inflater.inflate(R.layout.fragment_learning_statue_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearningStatueItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Each lookup sets id first, so a break always leaves id naming the view that was not found.
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.curricula_time;
      WxTextView curriculaTime = rootView.findViewById(id);
      if (curriculaTime == null) {
        break missingId;
      }

      // The root itself serves as easySwipeLayout and is cast, not searched. A
      // non-EasySwipeMenuLayout root throws ClassCastException here before grid_view and right are
      // checked.
      EasySwipeMenuLayout easySwipeLayout = (EasySwipeMenuLayout) rootView;

      id = R.id.grid_view;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      // easySwipeLayout and the rootView argument are the same object, so the field and getRoot
      // agree.
      return new FragmentLearningStatueItemBinding((EasySwipeMenuLayout) rootView, content,
          curriculaTime, easySwipeLayout, gridView, right);
    }
    // For example, with content and curricula_time present but grid_view missing, id is
    // R.id.grid_view, and right is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
