/*
 * Gives typed access to the 13 child views of the fragment_course_information_item layout. inflate
 * inflates the layout and hands its root to bind, which resolves each id in a fixed order. bind
 * returns an instance only when all are found; otherwise it throws with the name of the first
 * missing id. Three members are WxImageView, worldImage is a plain ImageView and the text members
 * are WxTextView, so the layout must declare each id with a compatible class.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * Only bind can construct an instance, so each final field holds a view that was present when bind
 * ran.
 */
public final class FragmentCourseInformationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addPicLayout;

  @NonNull
  public final LinearLayout addVideoLayout;

  @NonNull
  public final WxImageView imageItem;

  @NonNull
  public final RelativeLayout imageItemLayout;

  @NonNull
  public final WxImageView pptImageItem;

  @NonNull
  public final WxTextView progressView;

  @NonNull
  public final WxImageView videoItem;

  @NonNull
  public final RelativeLayout videoItemLayout;

  @NonNull
  public final WxTextView videoProgressView;

  @NonNull
  public final RelativeLayout videoRl;

  @NonNull
  public final ImageView worldImage;

  @NonNull
  public final LinearLayout worldItemLayout;

  @NonNull
  public final WxTextView worldName;

  /**
   * Several arguments share a type, such as the three WxImageView and three RelativeLayout views,
   * so the order here must match the call in bind exactly.
   */
  private FragmentCourseInformationItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addPicLayout, @NonNull LinearLayout addVideoLayout,
      @NonNull WxImageView imageItem, @NonNull RelativeLayout imageItemLayout,
      @NonNull WxImageView pptImageItem, @NonNull WxTextView progressView,
      @NonNull WxImageView videoItem, @NonNull RelativeLayout videoItemLayout,
      @NonNull WxTextView videoProgressView, @NonNull RelativeLayout videoRl,
      @NonNull ImageView worldImage, @NonNull LinearLayout worldItemLayout,
      @NonNull WxTextView worldName) {
    this.rootView = rootView;
    this.addPicLayout = addPicLayout;
    this.addVideoLayout = addVideoLayout;
    this.imageItem = imageItem;
    this.imageItemLayout = imageItemLayout;
    this.pptImageItem = pptImageItem;
    this.progressView = progressView;
    this.videoItem = videoItem;
    this.videoItemLayout = videoItemLayout;
    this.videoProgressView = videoProgressView;
    this.videoRl = videoRl;
    this.worldImage = worldImage;
    this.worldItemLayout = worldItemLayout;
    this.worldName = worldName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to the step
    // below and happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_course_information_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseInformationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A null lookup jumps past the return to the throw at the end of the method, with id naming
    // the lookup that failed.
    missingId: {
      id = R.id.add_pic_layout;
      LinearLayout addPicLayout = rootView.findViewById(id);
      if (addPicLayout == null) {
        break missingId;
      }

      id = R.id.add_video_layout;
      LinearLayout addVideoLayout = rootView.findViewById(id);
      if (addVideoLayout == null) {
        break missingId;
      }

      id = R.id.image_item;
      // WxImageView comes from com.raltevia.old, and a plain ImageView with this id would fail
      // this cast.
      WxImageView imageItem = rootView.findViewById(id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.image_item_layout;
      RelativeLayout imageItemLayout = rootView.findViewById(id);
      if (imageItemLayout == null) {
        break missingId;
      }

      id = R.id.ppt_image_item;
      // The WxImageView type applies to ppt_image_item and video_item too, so those ids need that
      // class in the layout as well.
      WxImageView pptImageItem = rootView.findViewById(id);
      if (pptImageItem == null) {
        break missingId;
      }

      id = R.id.progress_view;
      WxTextView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.video_item;
      WxImageView videoItem = rootView.findViewById(id);
      if (videoItem == null) {
        break missingId;
      }

      id = R.id.video_item_layout;
      RelativeLayout videoItemLayout = rootView.findViewById(id);
      if (videoItemLayout == null) {
        break missingId;
      }

      id = R.id.video_progress_view;
      WxTextView videoProgressView = rootView.findViewById(id);
      if (videoProgressView == null) {
        break missingId;
      }

      id = R.id.video_rl;
      RelativeLayout videoRl = rootView.findViewById(id);
      if (videoRl == null) {
        break missingId;
      }

      id = R.id.world_image;
      // worldImage is the one image member typed as a plain ImageView, so any ImageView or
      // subclass declared under world_image is accepted.
      ImageView worldImage = rootView.findViewById(id);
      if (worldImage == null) {
        break missingId;
      }

      id = R.id.world_item_layout;
      LinearLayout worldItemLayout = rootView.findViewById(id);
      if (worldItemLayout == null) {
        break missingId;
      }

      id = R.id.world_name;
      WxTextView worldName = rootView.findViewById(id);
      if (worldName == null) {
        break missingId;
      }

      // All 13 lookups succeeded; the root must also be a LinearLayout or this cast throws
      // ClassCastException.
      return new FragmentCourseInformationItemBinding((LinearLayout) rootView, addPicLayout,
          addVideoLayout, imageItem, imageItemLayout, pptImageItem, progressView, videoItem,
          videoItemLayout, videoProgressView, videoRl, worldImage, worldItemLayout, worldName);
    }
    // For example, if add_pic_layout is found but add_video_layout is not, id still equals
    // R.id.add_video_layout here, the remaining eleven lookups are skipped, and the message names
    // add_video_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Because failure throws, bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
