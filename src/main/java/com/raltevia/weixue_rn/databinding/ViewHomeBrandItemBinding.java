/*
 * Binds view_home_brand_item, whose LinearLayout root holds a single TextView with ID brand;
 * inflate creates the tree and bind finds the TextView and wraps both views in a new instance.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ViewHomeBrandItemBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView brand;

   private ViewHomeBrandItemBinding(@NonNull LinearLayout rootView, @NonNull TextView brand) {
     this.rootView = rootView;
     this.brand = brand;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ViewHomeBrandItemBinding inflate(@NonNull LayoutInflater inflater) {
     // With no parent, the layout_ attributes on the layout's root are not applied, since the
     // inflater has no container to build layout params for.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewHomeBrandItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.view_home_brand_item, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ViewHomeBrandItemBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       id = R.id.brand;
       TextView brand = rootView.findViewById(id);
       if (brand == null) {
         break missingId;
       }

       return new ViewHomeBrandItemBinding((LinearLayout) rootView, brand);
     }
     // Only one ID is looked up, so the message below can only name brand.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
