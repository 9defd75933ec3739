/*
 * Holds the views of view_course_share_free_item: a LinearLayout root, a GridImageCourseView and a
 * WxTextView, found by ID in bind after either inflate overload has built the tree. Callers read
 * courseView and price straight from the public fields, and bind returns only when both were
 * found.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.GridImageCourseView;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ViewCourseShareFreeItemBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final GridImageCourseView courseView;

   @NonNull
   public final WxTextView price;

   private ViewCourseShareFreeItemBinding(@NonNull LinearLayout rootView,
       @NonNull GridImageCourseView courseView, @NonNull WxTextView price) {
     this.rootView = rootView;
     this.courseView = courseView;
     this.price = price;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ViewCourseShareFreeItemBinding inflate(@NonNull LayoutInflater inflater) {
     // Inflates with no parent, so the root's layout params are not taken from any container and
     // nothing is attached.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewCourseShareFreeItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.view_course_share_free_item, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ViewCourseShareFreeItemBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       id = R.id.course_view;
       GridImageCourseView courseView = rootView.findViewById(id);
       if (courseView == null) {
         break missingId;
       }

       id = R.id.price;
       WxTextView price = rootView.findViewById(id);
       if (price == null) {
         break missingId;
       }

       // The cast assumes the view passed to bind is a LinearLayout; any other root type makes
       // bind throw ClassCastException even after both children were found.
       return new ViewCourseShareFreeItemBinding((LinearLayout) rootView, courseView, price);
     }
     // id still holds whichever of course_view or price failed, because the labelled break skips
     // every assignment after it.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
