/*
 * Binds the voice comment layout, rooted in a LinearLayout, to seven views: a WxEditText, three
 * WxTextView views, two ImageView views and a nested LinearLayout. Both inflate overloads hand the
 * root to bind. bind looks up the IDs in a fixed order and returns a binding only when all seven
 * are found. Otherwise it throws a NullPointerException naming the first ID it could not find.
 * Text handling, counting and sending are not done here.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentVoiceCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxEditText commentArea;

  @NonNull
  public final WxTextView commentCount;

  @NonNull
  public final ImageView packUp;

  @NonNull
  public final WxTextView question;

  @NonNull
  public final ImageView questionAreaImage;

  @NonNull
  public final LinearLayout questionAreaLayout;

  @NonNull
  public final WxTextView sendArea;

  private FragmentVoiceCommentBinding(@NonNull LinearLayout rootView,
      @NonNull WxEditText commentArea, @NonNull WxTextView commentCount,
      @NonNull ImageView packUp, @NonNull WxTextView question,
      @NonNull ImageView questionAreaImage, @NonNull LinearLayout questionAreaLayout,
      @NonNull WxTextView sendArea) {
    this.rootView = rootView;
    this.commentArea = commentArea;
    this.commentCount = commentCount;
    this.packUp = packUp;
    this.question = question;
    this.questionAreaImage = questionAreaImage;
    this.questionAreaLayout = questionAreaLayout;
    this.sendArea = sendArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached and without
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; it happens through addView below only when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_voice_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and read only after a break, so it always names the view
    // whose lookup returned null.
    missingId: {
      id = R.id.comment_area;
      // If the view under comment_area is not a WxEditText, this cast throws ClassCastException
      // before the null check runs.
      WxEditText commentArea = (WxEditText) rootView.findViewById(id);
      if (commentArea == null) {
        break missingId;
      }

      id = R.id.comment_count;
      WxTextView commentCount = (WxTextView) rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.pack_up;
      ImageView packUp = (ImageView) rootView.findViewById(id);
      if (packUp == null) {
        break missingId;
      }

      id = R.id.question;
      WxTextView question = (WxTextView) rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.question_area_image;
      ImageView questionAreaImage = (ImageView) rootView.findViewById(id);
      if (questionAreaImage == null) {
        break missingId;
      }

      id = R.id.question_area_layout;
      // A nested LinearLayout is looked up by its own ID; a different container class here fails
      // the cast.
      LinearLayout questionAreaLayout = (LinearLayout) rootView.findViewById(id);
      if (questionAreaLayout == null) {
        break missingId;
      }

      id = R.id.send_area;
      WxTextView sendArea = (WxTextView) rootView.findViewById(id);
      if (sendArea == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root itself must be a LinearLayout for
      // this cast.
      return new FragmentVoiceCommentBinding((LinearLayout) rootView, commentArea, commentCount,
          packUp, question, questionAreaImage, questionAreaLayout, sendArea);
    }
    // Only the first missing ID is reported: if both question and send_area are absent, the
    // message names question.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
