/*
 * Binds the view_edit_imageview layout, whose root is a RelativeLayout holding a DataImageView and
 * a close ImageView; inflate builds the tree and bind looks up both children and stores them in
 * final fields. getRoot returns the stored RelativeLayout.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.editor.DataImageView;

public final class ViewEditImageviewBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final DataImageView editImageView;

   @NonNull
   public final ImageView imageClose;

   private ViewEditImageviewBinding(@NonNull RelativeLayout rootView,
       @NonNull DataImageView editImageView, @NonNull ImageView imageClose) {
     this.rootView = rootView;
     this.editImageView = editImageView;
     this.imageClose = imageClose;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ViewEditImageviewBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewEditImageviewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The inflater never attaches the layout itself; with attachToParent true, addView puts the
     // root at the end of parent's children.
     View root = inflater.inflate(R.layout.view_edit_imageview, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ViewEditImageviewBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       id = R.id.edit_imageView;
       // The assignment checks the found view's type, so a view with ID edit_imageView that is not
       // a DataImageView raises ClassCastException here rather than the missing-view exception.
       DataImageView editImageView = rootView.findViewById(id);
       if (editImageView == null) {
         break missingId;
       }

       id = R.id.image_close;
       ImageView imageClose = rootView.findViewById(id);
       if (imageClose == null) {
         break missingId;
       }

       return new ViewEditImageviewBinding((RelativeLayout) rootView, editImageView, imageClose);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
