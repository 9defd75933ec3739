/*
 * Gives typed access to view_exam_manage, a LinearLayout with an EditText, an ImageView and a
 * TextView. Either inflate overload builds the tree and calls bind, which looks up the three
 * children in order and returns a binding only when all three exist; the root is exposed through
 * getRoot.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ViewExamManageBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final EditText editSearch;

   @NonNull
   public final ImageView ivClearText;

   @NonNull
   public final TextView tvSearch;

   private ViewExamManageBinding(@NonNull LinearLayout rootView, @NonNull EditText editSearch,
       @NonNull ImageView ivClearText, @NonNull TextView tvSearch) {
     this.rootView = rootView;
     this.editSearch = editSearch;
     this.ivClearText = ivClearText;
     this.tvSearch = tvSearch;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ViewExamManageBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewExamManageBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.view_exam_manage, parent, false);
     if (attachToParent) {
       // Reached only with attachToParent true; calling with a null parent and true dereferences
       // null here.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ViewExamManageBinding bind(@NonNull View rootView) {
     int id;
     // Worked case: if edit_search is found but iv_clear_text is not, the break happens with id
     // equal to R.id.iv_clear_text and tv_search is never searched for.
     missingId: {
       id = R.id.edit_search;
       EditText editSearch = rootView.findViewById(id);
       if (editSearch == null) {
         break missingId;
       }

       id = R.id.iv_clear_text;
       ImageView ivClearText = rootView.findViewById(id);
       if (ivClearText == null) {
         break missingId;
       }

       id = R.id.tv_search;
       TextView tvSearch = rootView.findViewById(id);
       if (tvSearch == null) {
         break missingId;
       }

       return new ViewExamManageBinding((LinearLayout) rootView, editSearch, ivClearText, tvSearch);
     }
     String missingId = rootView.getResources().getResourceName(id);
     // A NullPointerException is thrown instead of returning null, so callers of inflate or bind
     // never receive a partly filled binding.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
