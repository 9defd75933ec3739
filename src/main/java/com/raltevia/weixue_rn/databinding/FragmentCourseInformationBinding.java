/*
 * Gives typed access to the views of the fragment_course_information layout. Either inflate
 * overload inflates that layout and passes its root to bind. bind looks up 22 child ids in a fixed
 * order and either returns an instance holding all of them or throws, naming the first id it could
 * not find. Apart from emptyView and hintMessage, the views come in four parallel groups, image,
 * ppt, video and world, each with a Layout, Num, Recycle, SeeAll and View member of the same
 * types. All fields are final, so an instance keeps the views it was built with.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * Instances come only from bind through the private constructor, so every public field refers to a
 * view that bind actually found.
 */
public final class FragmentCourseInformationBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which returns it as a LinearLayout rather than the
   * plain View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final WxTextView hintMessage;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final WxTextView imageNum;

  @NonNull
  public final RecyclerView imageRecycle;

  @NonNull
  public final WxTextView imageSeeAll;

  @NonNull
  public final View imageView;

  @NonNull
  public final LinearLayout pptLayout;

  @NonNull
  public final WxTextView pptNum;

  @NonNull
  public final RecyclerView pptRecycle;

  @NonNull
  public final WxTextView pptSeeAll;

  @NonNull
  public final View pptView;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final WxTextView videoNum;

  @NonNull
  public final RecyclerView videoRecycle;

  @NonNull
  public final WxTextView videoSeeAll;

  @NonNull
  public final View videoView;

  @NonNull
  public final LinearLayout worldLayout;

  @NonNull
  public final WxTextView worldNum;

  @NonNull
  public final RecyclerView worldRecycle;

  @NonNull
  public final WxTextView worldSeeAll;

  @NonNull
  public final View worldView;

  /**
   * Argument order matches field order; since many arguments share a type, swapping two would
   * still compile but wire the wrong views.
   */
  private FragmentCourseInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull WxTextView hintMessage,
      @NonNull LinearLayout imageLayout, @NonNull WxTextView imageNum,
      @NonNull RecyclerView imageRecycle, @NonNull WxTextView imageSeeAll,
      @NonNull View imageView, @NonNull LinearLayout pptLayout, @NonNull WxTextView pptNum,
      @NonNull RecyclerView pptRecycle, @NonNull WxTextView pptSeeAll, @NonNull View pptView,
      @NonNull LinearLayout videoLayout, @NonNull WxTextView videoNum,
      @NonNull RecyclerView videoRecycle, @NonNull WxTextView videoSeeAll, @NonNull View videoView,
      @NonNull LinearLayout worldLayout, @NonNull WxTextView worldNum,
      @NonNull RecyclerView worldRecycle, @NonNull WxTextView worldSeeAll, @NonNull View worldView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.hintMessage = hintMessage;
    this.imageLayout = imageLayout;
    this.imageNum = imageNum;
    this.imageRecycle = imageRecycle;
    this.imageSeeAll = imageSeeAll;
    this.imageView = imageView;
    this.pptLayout = pptLayout;
    this.pptNum = pptNum;
    this.pptRecycle = pptRecycle;
    this.pptSeeAll = pptSeeAll;
    this.pptView = pptView;
    this.videoLayout = videoLayout;
    this.videoNum = videoNum;
    this.videoRecycle = videoRecycle;
    this.videoSeeAll = videoSeeAll;
    this.videoView = videoView;
    this.worldLayout = worldLayout;
    this.worldNum = worldNum;
    this.worldRecycle = worldRecycle;
    this.worldSeeAll = worldSeeAll;
    this.worldView = worldView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach set to false lets the inflater build the root's
    // layout params from parent, while the attach is left to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_course_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so control falls
    // through to the throw with id still holding the id that failed.
    missingId: {
      id = R.id.empty_view;
      // findViewById searches rootView and its descendants; a view of another class under this id
      // makes the assignment throw ClassCastException instead of taking the missing-id path.
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.hint_message;
      WxTextView hintMessage = rootView.findViewById(id);
      if (hintMessage == null) {
        break missingId;
      }

      // For example, if empty_view and hint_message are found but image_layout is not, id equals
      // R.id.image_layout at the break and the later lookups never run.
      id = R.id.image_layout;
      LinearLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_num;
      WxTextView imageNum = rootView.findViewById(id);
      if (imageNum == null) {
        break missingId;
      }

      id = R.id.image_recycle;
      RecyclerView imageRecycle = rootView.findViewById(id);
      if (imageRecycle == null) {
        break missingId;
      }

      id = R.id.image_see_all;
      WxTextView imageSeeAll = rootView.findViewById(id);
      if (imageSeeAll == null) {
        break missingId;
      }

      id = R.id.image_view;
      View imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ppt_layout;
      LinearLayout pptLayout = rootView.findViewById(id);
      if (pptLayout == null) {
        break missingId;
      }

      id = R.id.ppt_num;
      WxTextView pptNum = rootView.findViewById(id);
      if (pptNum == null) {
        break missingId;
      }

      id = R.id.ppt_recycle;
      RecyclerView pptRecycle = rootView.findViewById(id);
      if (pptRecycle == null) {
        break missingId;
      }

      id = R.id.ppt_see_all;
      WxTextView pptSeeAll = rootView.findViewById(id);
      if (pptSeeAll == null) {
        break missingId;
      }

      id = R.id.ppt_view;
      View pptView = rootView.findViewById(id);
      if (pptView == null) {
        break missingId;
      }

      id = R.id.video_layout;
      LinearLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_num;
      WxTextView videoNum = rootView.findViewById(id);
      if (videoNum == null) {
        break missingId;
      }

      id = R.id.video_recycle;
      RecyclerView videoRecycle = rootView.findViewById(id);
      if (videoRecycle == null) {
        break missingId;
      }

      id = R.id.video_see_all;
      WxTextView videoSeeAll = rootView.findViewById(id);
      if (videoSeeAll == null) {
        break missingId;
      }

      id = R.id.video_view;
      View videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.world_layout;
      LinearLayout worldLayout = rootView.findViewById(id);
      if (worldLayout == null) {
        break missingId;
      }

      id = R.id.world_num;
      WxTextView worldNum = rootView.findViewById(id);
      if (worldNum == null) {
        break missingId;
      }

      id = R.id.world_recycle;
      RecyclerView worldRecycle = rootView.findViewById(id);
      if (worldRecycle == null) {
        break missingId;
      }

      id = R.id.world_see_all;
      WxTextView worldSeeAll = rootView.findViewById(id);
      if (worldSeeAll == null) {
        break missingId;
      }

      id = R.id.world_view;
      View worldView = rootView.findViewById(id);
      if (worldView == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed; the cast requires the layout's root element to
      // be a LinearLayout.
      return new FragmentCourseInformationBinding((LinearLayout) rootView, emptyView, hintMessage,
          imageLayout, imageNum, imageRecycle, imageSeeAll, imageView, pptLayout, pptNum,
          pptRecycle, pptSeeAll, pptView, videoLayout, videoNum, videoRecycle, videoSeeAll,
          videoView, worldLayout, worldNum, worldRecycle, worldSeeAll, worldView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // for example id/image_layout instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as an exception, never as a null field, which is what keeps the
    // @NonNull annotations true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
