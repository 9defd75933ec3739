/*
 * Wraps the item_lc_materials layout, a LinearLayout root whose ten bound children are a mix of
 * LinearLayout and FrameLayout containers, an ImageView, a TextView and three WxTextViews, each
 * exposed as a final field. The inflate overloads create the tree and pass it to bind, which
 * resolves the ten ids one by one in declaration order. It builds the instance only if none is
 * missing; the first absent id ends the lookup with a NullPointerException that names it.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemLcMaterialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFiles;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final FrameLayout layoutPpt;

  @NonNull
  public final LinearLayout layoutTool;

  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final ImageView shareItemCourse;

  @NonNull
  public final TextView tvCourseIndex;

  @NonNull
  public final WxTextView tvImageSize;

  @NonNull
  public final WxTextView tvPptSize;

  @NonNull
  public final WxTextView tvVideoSize;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view, so the
   * public fields are never null.
   */
  private ItemLcMaterialsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFiles, @NonNull FrameLayout layoutImage,
      @NonNull FrameLayout layoutPpt, @NonNull LinearLayout layoutTool,
      @NonNull FrameLayout layoutVideo, @NonNull ImageView shareItemCourse,
      @NonNull TextView tvCourseIndex, @NonNull WxTextView tvImageSize,
      @NonNull WxTextView tvPptSize, @NonNull WxTextView tvVideoSize) {
    this.rootView = rootView;
    this.layoutFiles = layoutFiles;
    this.layoutImage = layoutImage;
    this.layoutPpt = layoutPpt;
    this.layoutTool = layoutTool;
    this.layoutVideo = layoutVideo;
    this.shareItemCourse = shareItemCourse;
    this.tvCourseIndex = tvCourseIndex;
    this.tvImageSize = tvImageSize;
    this.tvPptSize = tvPptSize;
    this.tvVideoSize = tvVideoSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLcMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLcMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached and is added only on request. attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_lc_materials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLcMaterialsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any check skips the return and lands on the throw, with id set to the id whose
    // lookup failed.
    missingId: {
      id = R.id.layout_files;
      LinearLayout layoutFiles = rootView.findViewById(id);
      if (layoutFiles == null) {
        break missingId;
      }

      id = R.id.layout_image;
      // findViewById returns a generic type inferred from the variable. So a view with this id but
      // of another class throws ClassCastException here rather than taking the missing-id path.
      FrameLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_ppt;
      FrameLayout layoutPpt = rootView.findViewById(id);
      if (layoutPpt == null) {
        break missingId;
      }

      id = R.id.layout_tool;
      LinearLayout layoutTool = rootView.findViewById(id);
      if (layoutTool == null) {
        break missingId;
      }

      id = R.id.layout_video;
      FrameLayout layoutVideo = rootView.findViewById(id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.share_item_course;
      ImageView shareItemCourse = rootView.findViewById(id);
      if (shareItemCourse == null) {
        break missingId;
      }

      id = R.id.tv_course_index;
      TextView tvCourseIndex = rootView.findViewById(id);
      if (tvCourseIndex == null) {
        break missingId;
      }

      id = R.id.tv_image_size;
      WxTextView tvImageSize = rootView.findViewById(id);
      if (tvImageSize == null) {
        break missingId;
      }

      id = R.id.tv_ppt_size;
      WxTextView tvPptSize = rootView.findViewById(id);
      if (tvPptSize == null) {
        break missingId;
      }

      // Example: if all lookups up to tv_ppt_size succeed and tv_video_size fails, the message
      // names tv_video_size and the nine views found are discarded.
      id = R.id.tv_video_size;
      WxTextView tvVideoSize = rootView.findViewById(id);
      if (tvVideoSize == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; another root type throws ClassCastException.
      return new ItemLcMaterialsBinding((LinearLayout) rootView, layoutFiles, layoutImage, layoutPpt,
          layoutTool, layoutVideo, shareItemCourse, tvCourseIndex, tvImageSize, tvPptSize,
          tvVideoSize);
    }
    // getResourceName turns the int id into package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
