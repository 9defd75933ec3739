/*
 * Holds typed references to the views of a comment item layout: an avatar, a user name, a publish
 * time, the comment text and two icons. inflate builds the view tree from the layout resource and
 * passes its root to bind. bind looks up each required child by ID and hands them to the private
 * constructor, or throws on the first one it cannot find. All fields are final, so an instance
 * stays tied to the one view tree it was bound to.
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
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class FragmentVoiceCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView commentArea;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final WxTextView publishTime;

  @NonNull
  public final ImageView questionBrand;

  @NonNull
  public final WxUserHeadView userHead;

  @NonNull
  public final WxTextView userName;

  private FragmentVoiceCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView commentArea, @NonNull LinearLayout contentLl, @NonNull ImageView moreIcon,
      @NonNull WxTextView publishTime, @NonNull ImageView questionBrand,
      @NonNull WxUserHeadView userHead, @NonNull WxTextView userName) {
    this.rootView = rootView;
    this.commentArea = commentArea;
    this.contentLl = contentLl;
    this.moreIcon = moreIcon;
    this.publishTime = publishTime;
    this.questionBrand = questionBrand;
    this.userHead = userHead;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, but the parent still shapes the root's layout params.
    // Attaching happens by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_voice_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup means a break leaves id holding the first missing view's ID,
    // checked in the order written here.
    missingId: {
      id = R.id.comment_area;
      WxTextView commentArea = rootView.findViewById(id);
      if (commentArea == null) {
        break missingId;
      }

      // contentLl is the root itself cast to LinearLayout, not a looked-up child, so it and
      // getRoot() are the same object.
      LinearLayout contentLl = (LinearLayout) rootView;

      id = R.id.more_icon;
      ImageView moreIcon = rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.publish_time;
      WxTextView publishTime = rootView.findViewById(id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.question_brand;
      ImageView questionBrand = rootView.findViewById(id);
      if (questionBrand == null) {
        break missingId;
      }

      id = R.id.user_head;
      WxUserHeadView userHead = rootView.findViewById(id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_name;
      WxTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      return new FragmentVoiceCommentItemBinding((LinearLayout) rootView, commentArea, contentLl,
          moreIcon, publishTime, questionBrand, userHead, userName);
    }
    // getResourceName turns the number into a package:type/entry name, so the message gives the
    // layout name of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
