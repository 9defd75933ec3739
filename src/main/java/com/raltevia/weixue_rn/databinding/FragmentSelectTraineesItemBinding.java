/*
 * Binds the fragment_select_trainees_item layout: a LinearLayout root holding two ImageViews and
 * four WxTextViews. Both inflate overloads pass the view to bind. bind performs six id lookups in
 * a fixed order, breaking to a shared failure path on the first null, so a returned binding has
 * all six children set.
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

public final class FragmentSelectTraineesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editor;

  @NonNull
  public final WxTextView fullname;

  @NonNull
  public final WxTextView lessonTime;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final WxTextView tvCompanyName;

  @NonNull
  public final WxTextView tvMobile;

  /**
   * Private constructor; the only caller is bind, after all six views have been found.
   */
  private FragmentSelectTraineesItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView editor, @NonNull WxTextView fullname, @NonNull WxTextView lessonTime,
      @NonNull ImageView selectImage, @NonNull WxTextView tvCompanyName,
      @NonNull WxTextView tvMobile) {
    this.rootView = rootView;
    this.editor = editor;
    this.fullname = fullname;
    this.lessonTime = lessonTime;
    this.selectImage = selectImage;
    this.tvCompanyName = tvCompanyName;
    this.tvMobile = tvMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTraineesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTraineesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the view is added below, and
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_select_trainees_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTraineesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which id is reported: editor, fullname, lesson_time,
      // select_image, tv_company_name, tv_mobile.
      id = R.id.editor;
      // findViewById searches this view and all descendants, so these children may sit at any
      // depth under the root.
      ImageView editor = (ImageView) rootView.findViewById(id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.fullname;
      WxTextView fullname = (WxTextView) rootView.findViewById(id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.lesson_time;
      WxTextView lessonTime = (WxTextView) rootView.findViewById(id);
      if (lessonTime == null) {
        break missingId;
      }

      // A view with this id that is not an ImageView fails with ClassCastException, not the
      // missing-view exception.
      id = R.id.select_image;
      ImageView selectImage = (ImageView) rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      WxTextView tvCompanyName = (WxTextView) rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      WxTextView tvMobile = (WxTextView) rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children have been found.
      return new FragmentSelectTraineesItemBinding((LinearLayout) rootView, editor, fullname,
          lessonTime, selectImage, tvCompanyName, tvMobile);
    }
    // For example, if the first four lookups succeed and tv_company_name is absent, id holds that
    // fifth id, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
