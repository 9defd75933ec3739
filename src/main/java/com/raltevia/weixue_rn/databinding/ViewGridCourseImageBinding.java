/*
 * Binds view_grid_course_image, a LinearLayout whose six looked-up children are a WxImageView,
 * four WxTextView instances and a nested LinearLayout. inflate builds the tree and bind resolves
 * all six by ID in field order, exposing them in public final fields. Any missing ID stops binding
 * with an exception naming it.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ViewGridCourseImageBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final WxImageView courseImage;

   @NonNull
   public final WxTextView courseTimeStart;

   @NonNull
   public final WxTextView courseTitle;

   @NonNull
   public final WxTextView detailAddress;

   @NonNull
   public final LinearLayout detailAddressLayout;

   @NonNull
   public final WxTextView workTogetherNum;

   private ViewGridCourseImageBinding(@NonNull LinearLayout rootView,
       @NonNull WxImageView courseImage, @NonNull WxTextView courseTimeStart,
       @NonNull WxTextView courseTitle, @NonNull WxTextView detailAddress,
       @NonNull LinearLayout detailAddressLayout, @NonNull WxTextView workTogetherNum) {
     this.rootView = rootView;
     this.courseImage = courseImage;
     this.courseTimeStart = courseTimeStart;
     this.courseTitle = courseTitle;
     this.detailAddress = detailAddress;
     // detailAddressLayout is a LinearLayout found by ID inside the tree, separate from the root
     // LinearLayout held in rootView.
     this.detailAddressLayout = detailAddressLayout;
     this.workTogetherNum = workTogetherNum;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ViewGridCourseImageBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewGridCourseImageBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passing parent with false gives the root layout params generated by parent while it stays
     // detached until the addView below runs.
     View root = inflater.inflate(R.layout.view_grid_course_image, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ViewGridCourseImageBinding bind(@NonNull View rootView) {
     int id;
     // The six lookups run one after another and the first null ends the block, so with
     // course_title and work_together_num both absent only course_title is reported and the later
     // searches are skipped.
     missingId: {
       id = R.id.course_image;
       WxImageView courseImage = rootView.findViewById(id);
       if (courseImage == null) {
         break missingId;
       }

       id = R.id.course_time_start;
       WxTextView courseTimeStart = rootView.findViewById(id);
       if (courseTimeStart == null) {
         break missingId;
       }

       id = R.id.course_title;
       WxTextView courseTitle = rootView.findViewById(id);
       if (courseTitle == null) {
         break missingId;
       }

       id = R.id.detail_address;
       WxTextView detailAddress = rootView.findViewById(id);
       if (detailAddress == null) {
         break missingId;
       }

       id = R.id.detail_address_layout;
       LinearLayout detailAddressLayout = rootView.findViewById(id);
       if (detailAddressLayout == null) {
         break missingId;
       }

       id = R.id.work_together_num;
       WxTextView workTogetherNum = rootView.findViewById(id);
       if (workTogetherNum == null) {
         break missingId;
       }

       // Every argument is known non-null at this point, which is what the @NonNull fields promise
       // to callers.
       return new ViewGridCourseImageBinding((LinearLayout) rootView, courseImage, courseTimeStart,
           courseTitle, detailAddress, detailAddressLayout, workTogetherNum);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
