/*
 * Wraps one inflated item_message_left layout, whose root is a LinearLayout, and holds its twelve
 * child views as final fields so callers can reach them without repeated lookups. Either inflate
 * overload creates the view tree and hands it to bind. bind resolves each child by resource ID and
 * then calls the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. A binding is built only when every field is non-null, because bind throws before
 * construction if any lookup fails.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class ItemMessageLeftBinding implements ViewBinding {
  /**
   * Holds the object passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView itemMessageLeftDuration;

  @NonNull
  public final WxUserHeadView itemMessageLeftImage;

  @NonNull
  public final WxTextView itemMessageLeftName;

  @NonNull
  public final WxImageView itemMessageLeftPic;

  @NonNull
  public final WxTextView itemMessageLeftText;

  @NonNull
  public final View itemMessageLeftUnread;

  @NonNull
  public final LinearLayout itemMessageLeftVoiceClick;

  @NonNull
  public final ImageView itemMessageLeftVoiceImg;

  @NonNull
  public final LinearLayout itemMessageLeftVoiceLayout;

  @NonNull
  public final ProgressBar itemMessageProgress;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final View vVoiceClick;

  /**
   * Private, so it is reached only through bind, which calls it after every lookup has succeeded;
   * each field is therefore non-null and fixed for the binding's lifetime.
   */
  private ItemMessageLeftBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView itemMessageLeftDuration, @NonNull WxUserHeadView itemMessageLeftImage,
      @NonNull WxTextView itemMessageLeftName, @NonNull WxImageView itemMessageLeftPic,
      @NonNull WxTextView itemMessageLeftText, @NonNull View itemMessageLeftUnread,
      @NonNull LinearLayout itemMessageLeftVoiceClick, @NonNull ImageView itemMessageLeftVoiceImg,
      @NonNull LinearLayout itemMessageLeftVoiceLayout, @NonNull ProgressBar itemMessageProgress,
      @NonNull SeekBar seekBar, @NonNull View vVoiceClick) {
    this.rootView = rootView;
    this.itemMessageLeftDuration = itemMessageLeftDuration;
    this.itemMessageLeftImage = itemMessageLeftImage;
    this.itemMessageLeftName = itemMessageLeftName;
    this.itemMessageLeftPic = itemMessageLeftPic;
    this.itemMessageLeftText = itemMessageLeftText;
    this.itemMessageLeftUnread = itemMessageLeftUnread;
    this.itemMessageLeftVoiceClick = itemMessageLeftVoiceClick;
    this.itemMessageLeftVoiceImg = itemMessageLeftVoiceImg;
    this.itemMessageLeftVoiceLayout = itemMessageLeftVoiceLayout;
    this.itemMessageProgress = itemMessageProgress;
    this.seekBar = seekBar;
    this.vVoiceClick = vVoiceClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no LayoutParams; use the three-argument
   * form when the container is known.
   */
  @NonNull
  public static ItemMessageLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build LayoutParams for that parent from
    // the root's layout_ attributes. Attaching by hand keeps the returned view the layout root;
    // the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_message_left, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each child in a fixed order and stops at the first
   * that findViewById cannot find. rootView must be a LinearLayout, or the cast at construction
   * throws ClassCastException.
   */
  @NonNull
  public static ItemMessageLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so it still holds the failing ID when a break leaves this
    // block. For example, if the first five views exist but item_message_left_unread is absent, id
    // equals R.id.item_message_left_unread and that name is reported.
    missingId: {
      id = R.id.item_message_left_duration;
      WxTextView itemMessageLeftDuration = rootView.findViewById(id);
      if (itemMessageLeftDuration == null) {
        break missingId;
      }

      id = R.id.item_message_left_image;
      WxUserHeadView itemMessageLeftImage = rootView.findViewById(id);
      if (itemMessageLeftImage == null) {
        break missingId;
      }

      id = R.id.item_message_left_name;
      WxTextView itemMessageLeftName = rootView.findViewById(id);
      if (itemMessageLeftName == null) {
        break missingId;
      }

      id = R.id.item_message_left_pic;
      WxImageView itemMessageLeftPic = rootView.findViewById(id);
      if (itemMessageLeftPic == null) {
        break missingId;
      }

      id = R.id.item_message_left_text;
      WxTextView itemMessageLeftText = rootView.findViewById(id);
      if (itemMessageLeftText == null) {
        break missingId;
      }

      id = R.id.item_message_left_unread;
      View itemMessageLeftUnread = rootView.findViewById(id);
      if (itemMessageLeftUnread == null) {
        break missingId;
      }

      id = R.id.item_message_left_voice_click;
      LinearLayout itemMessageLeftVoiceClick = rootView.findViewById(id);
      if (itemMessageLeftVoiceClick == null) {
        break missingId;
      }

      id = R.id.item_message_left_voice_img;
      ImageView itemMessageLeftVoiceImg = rootView.findViewById(id);
      if (itemMessageLeftVoiceImg == null) {
        break missingId;
      }

      id = R.id.item_message_left_voice_layout;
      LinearLayout itemMessageLeftVoiceLayout = rootView.findViewById(id);
      if (itemMessageLeftVoiceLayout == null) {
        break missingId;
      }

      id = R.id.item_message_progress;
      ProgressBar itemMessageProgress = rootView.findViewById(id);
      if (itemMessageProgress == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.v_voice_click;
      View vVoiceClick = rootView.findViewById(id);
      if (vVoiceClick == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ItemMessageLeftBinding((LinearLayout) rootView, itemMessageLeftDuration,
          itemMessageLeftImage, itemMessageLeftName, itemMessageLeftPic, itemMessageLeftText,
          itemMessageLeftUnread, itemMessageLeftVoiceClick, itemMessageLeftVoiceImg,
          itemMessageLeftVoiceLayout, itemMessageProgress, seekBar, vVoiceClick);
    }
    // Turns the numeric ID into its full package:type/entry name, so the message names the missing
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
