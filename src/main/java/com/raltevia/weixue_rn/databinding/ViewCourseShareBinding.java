/*
 * Builds a typed handle on the view_course_share layout: the inflate overloads create the view
 * tree and hand it to bind, which finds five child views by ID and keeps them, with the
 * LinearLayout root, in final fields. Since every path ends in bind, a returned binding has no
 * null field; otherwise bind throws, naming the first ID it could not find.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ViewCourseShareBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ConstraintLayout collageView;

   @NonNull
   public final ConstraintLayout constraintLayout;

   @NonNull
   public final TextView hintMessageView;

   @NonNull
   public final ImageView qrCode;

   @NonNull
   public final ImageView shareImage;

   private ViewCourseShareBinding(@NonNull LinearLayout rootView,
       @NonNull ConstraintLayout collageView, @NonNull ConstraintLayout constraintLayout,
       @NonNull TextView hintMessageView, @NonNull ImageView qrCode,
       @NonNull ImageView shareImage) {
     this.rootView = rootView;
     this.collageView = collageView;
     this.constraintLayout = constraintLayout;
     this.hintMessageView = hintMessageView;
     this.qrCode = qrCode;
     this.shareImage = shareImage;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ViewCourseShareBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewCourseShareBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passing parent lets the inflater build the root's layout params for that container, while
     // false stops it from attaching; the addView below does the attaching, so attachToParent true
     // needs a non-null parent.
     View root = inflater.inflate(R.layout.view_course_share, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ViewCourseShareBinding bind(@NonNull View rootView) {
     int id;
     // Each step stores its ID in id before the lookup, so a break leaves id naming the view that
     // was not found; lookups run in field order, so if both qr_code and share_image are absent,
     // qr_code is reported.
     missingId: {
       id = R.id.collage_view;
       ConstraintLayout collageView = rootView.findViewById(id);
       if (collageView == null) {
         break missingId;
       }

       id = R.id.constraint_layout;
       ConstraintLayout constraintLayout = rootView.findViewById(id);
       if (constraintLayout == null) {
         break missingId;
       }

       id = R.id.hint_message_view;
       TextView hintMessageView = rootView.findViewById(id);
       if (hintMessageView == null) {
         break missingId;
       }

       id = R.id.qr_code;
       ImageView qrCode = rootView.findViewById(id);
       if (qrCode == null) {
         break missingId;
       }

       id = R.id.share_image;
       ImageView shareImage = rootView.findViewById(id);
       if (shareImage == null) {
         break missingId;
       }

       return new ViewCourseShareBinding((LinearLayout) rootView, collageView, constraintLayout,
           hintMessageView, qrCode, shareImage);
     }
     // getResourceName gives the package:id/entry form, so a missing collage_view yields a message
     // ending in id/collage_view.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
