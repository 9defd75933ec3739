/*
 * Binds the item_message_left2 layout: a LinearLayout root and thirteen child views, among them
 * text views, image views, two nested LinearLayouts, a ProgressBar, a SeekBar and two untyped
 * Views. Callers obtain a binding from one of the inflate overloads, which create the tree and
 * hand its root to bind, or from bind on an existing view. bind resolves the thirteen ids in the
 * fixed order of the fields and constructs the binding only after every one is found; the first
 * missing id ends the search and is named in the thrown exception. The binding holds no state
 * beyond these view references and the root.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemMessageLeft2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView itemMessageLeftDuration;

  @NonNull
  public final ImageView itemMessageLeftImage;

  @NonNull
  public final WxTextView itemMessageLeftName;

  @NonNull
  public final ImageView itemMessageLeftPic;

  @NonNull
  public final TextView itemMessageLeftRole;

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

  /**
   * SeekBar extends ProgressBar, so this field and itemMessageProgress share the progress API, but
   * they are distinct views looked up under different ids.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final View vVoiceClick;

  private ItemMessageLeft2Binding(@NonNull LinearLayout rootView,
      @NonNull WxTextView itemMessageLeftDuration, @NonNull ImageView itemMessageLeftImage,
      @NonNull WxTextView itemMessageLeftName, @NonNull ImageView itemMessageLeftPic,
      @NonNull TextView itemMessageLeftRole, @NonNull WxTextView itemMessageLeftText,
      @NonNull View itemMessageLeftUnread, @NonNull LinearLayout itemMessageLeftVoiceClick,
      @NonNull ImageView itemMessageLeftVoiceImg,
      @NonNull LinearLayout itemMessageLeftVoiceLayout, @NonNull ProgressBar itemMessageProgress,
      @NonNull SeekBar seekBar, @NonNull View vVoiceClick) {
    this.rootView = rootView;
    this.itemMessageLeftDuration = itemMessageLeftDuration;
    this.itemMessageLeftImage = itemMessageLeftImage;
    this.itemMessageLeftName = itemMessageLeftName;
    this.itemMessageLeftPic = itemMessageLeftPic;
    this.itemMessageLeftRole = itemMessageLeftRole;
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

  @NonNull
  public static ItemMessageLeft2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout params written on the XML root are not applied, so a container
    // that later receives getRoot() uses its own defaults unless params are set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageLeft2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root; with true it would return parent
    // and bind would search parent instead of the layout's root.
    View root = inflater.inflate(R.layout.item_message_left2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageLeft2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.item_message_left_duration;
      WxTextView itemMessageLeftDuration = rootView.findViewById(id);
      if (itemMessageLeftDuration == null) {
        break missingId;
      }

      id = R.id.item_message_left_image;
      ImageView itemMessageLeftImage = rootView.findViewById(id);
      if (itemMessageLeftImage == null) {
        break missingId;
      }

      id = R.id.item_message_left_name;
      WxTextView itemMessageLeftName = rootView.findViewById(id);
      if (itemMessageLeftName == null) {
        break missingId;
      }

      id = R.id.item_message_left_pic;
      ImageView itemMessageLeftPic = rootView.findViewById(id);
      if (itemMessageLeftPic == null) {
        break missingId;
      }

      id = R.id.item_message_left_role;
      TextView itemMessageLeftRole = rootView.findViewById(id);
      if (itemMessageLeftRole == null) {
        break missingId;
      }

      id = R.id.item_message_left_text;
      WxTextView itemMessageLeftText = rootView.findViewById(id);
      if (itemMessageLeftText == null) {
        break missingId;
      }

      id = R.id.item_message_left_unread;
      // item_message_left_unread and v_voice_click are typed as View, so their lookups fail only
      // on absence; the other eleven also fail with ClassCastException if the view has an
      // unexpected class.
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
      // seek_bar is checked after item_message_progress, so if both are missing only
      // item_message_progress is reported.
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.v_voice_click;
      View vVoiceClick = rootView.findViewById(id);
      if (vVoiceClick == null) {
        break missingId;
      }

      // Thirteen children plus the root are passed positionally; several neighbours share a type,
      // so the order here must stay aligned with the constructor's parameters or views land in the
      // wrong fields without any compile error.
      return new ItemMessageLeft2Binding((LinearLayout) rootView, itemMessageLeftDuration,
          itemMessageLeftImage, itemMessageLeftName, itemMessageLeftPic, itemMessageLeftRole,
          itemMessageLeftText, itemMessageLeftUnread, itemMessageLeftVoiceClick,
          itemMessageLeftVoiceImg, itemMessageLeftVoiceLayout, itemMessageProgress, seekBar,
          vVoiceClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name, for example one ending in id/v_voice_click
    // when that last lookup is the only one that fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
