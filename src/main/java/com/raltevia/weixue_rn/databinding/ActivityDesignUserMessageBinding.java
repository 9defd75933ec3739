/*
 * Gives typed access to twelve required children of a FrameLayout-rooted layout, among them text
 * fields, edit fields, a button, a progress bar and a RecyclerView. The inflate overloads create
 * the view tree, attach it only through an explicit addView, and pass it to bind. bind searches
 * the children one by one in a fixed order and stops at the first one that is absent. It then
 * throws a NullPointerException with that id's resource name; when every child is present it
 * builds the binding, whose fields are final and non-null.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class ActivityDesignUserMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout's other children are reached through the public fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cityBirthdayLayout;

  @NonNull
  public final WxTextView duties;

  @NonNull
  public final WxUserHeadView headImage;

  @NonNull
  public final LinearLayout headImageLayout;

  @NonNull
  public final WxEditText liveDesc;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final WxButton nextStep;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final WxTextView selectArea;

  @NonNull
  public final WxTextView station;

  @NonNull
  public final RecyclerView stationRecyclerview;

  @NonNull
  public final WxEditText userName;

  /**
   * Several parameters share a type, with three LinearLayout, three WxTextView and two WxEditText,
   * so the call in bind must keep this exact order; a swap still compiles but puts the wrong view
   * in a field.
   */
  private ActivityDesignUserMessageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cityBirthdayLayout, @NonNull WxTextView duties,
      @NonNull WxUserHeadView headImage, @NonNull LinearLayout headImageLayout,
      @NonNull WxEditText liveDesc, @NonNull LinearLayout llLive, @NonNull WxButton nextStep,
      @NonNull ProgressBar progressbar, @NonNull WxTextView selectArea,
      @NonNull WxTextView station, @NonNull RecyclerView stationRecyclerview,
      @NonNull WxEditText userName) {
    this.rootView = rootView;
    this.cityBirthdayLayout = cityBirthdayLayout;
    this.duties = duties;
    this.headImage = headImage;
    this.headImageLayout = headImageLayout;
    this.liveDesc = liveDesc;
    this.llLive = llLive;
    this.nextStep = nextStep;
    this.progressbar = progressbar;
    this.selectArea = selectArea;
    this.station = station;
    this.stationRecyclerview = stationRecyclerview;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesignUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesignUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_design_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesignUserMessageBinding bind(@NonNull View rootView) {
    // id keeps the first required view that is missing, for the error message.
    int id;
    // The twelve lookups run top to bottom, and the first null ends the block. If only progressbar
    // and user_name are absent, the first seven succeed, the eighth breaks out, and the message
    // names progressbar.
    missingId: {
      id = R.id.city_birthday_layout;
      LinearLayout cityBirthdayLayout = rootView.findViewById(id);
      if (cityBirthdayLayout == null) {
        break missingId;
      }

      id = R.id.duties;
      WxTextView duties = rootView.findViewById(id);
      if (duties == null) {
        break missingId;
      }

      id = R.id.head_image;
      WxUserHeadView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.head_image_layout;
      LinearLayout headImageLayout = rootView.findViewById(id);
      if (headImageLayout == null) {
        break missingId;
      }

      id = R.id.live_desc;
      WxEditText liveDesc = rootView.findViewById(id);
      if (liveDesc == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout llLive = rootView.findViewById(id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.next_step;
      WxButton nextStep = rootView.findViewById(id);
      if (nextStep == null) {
        break missingId;
      }

      // The field and id are both named progressbar, in lower case, unlike the camel-case names of
      // the other fields.
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.select_area;
      WxTextView selectArea = rootView.findViewById(id);
      if (selectArea == null) {
        break missingId;
      }

      id = R.id.station;
      WxTextView station = rootView.findViewById(id);
      if (station == null) {
        break missingId;
      }

      id = R.id.station_recyclerview;
      RecyclerView stationRecyclerview = rootView.findViewById(id);
      if (stationRecyclerview == null) {
        break missingId;
      }

      // user_name is checked last, so its absence is reported only when all eleven earlier views
      // exist.
      id = R.id.user_name;
      WxEditText userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all twelve lookups
      // have already passed.
      return new ActivityDesignUserMessageBinding((FrameLayout) rootView, cityBirthdayLayout,
          duties, headImage, headImageLayout, liveDesc, llLive, nextStep, progressbar, selectArea,
          station, stationRecyclerview, userName);
    }
    // The message uses the resource name of the id saved when the block broke out, not the raw
    // integer, so the missing view can be read directly from the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
