/*
 * Binds the item_course_assessment layout to typed fields. The layout is a LinearLayout row with a
 * user head, a name, a body text, a right-hand label and a right-hand image. Both inflate
 * overloads end in bind, which searches the root for the five children in a fixed order. It throws
 * NullPointerException with the first missing id's resource name, so a binding is only created
 * when every view exists.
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
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class ItemCourseAssessmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRightLabel;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final WxUserHeadView wxUser;

    /**
     * Private, and bind is the sole caller. bind passes only views it has already found, so every
     * public field is non-null for the binding's lifetime.
     */
    private ItemCourseAssessmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
            @NonNull TextView tvName, @NonNull TextView tvRightLabel, @NonNull TextView tvText,
            @NonNull WxUserHeadView wxUser) {
        this.rootView = rootView;
        this.ivRight = ivRight;
        this.tvName = tvName;
        this.tvRightLabel = tvRightLabel;
        this.tvText = tvText;
        this.wxUser = wxUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourseAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseAssessmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the call returns the layout root. When attachToParent is true,
        // the root is added to parent afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_course_assessment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseAssessmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in "id" for the error message.
        int id;
        missingId: {
            id = R.id.iv_right;
            // findViewById searches rootView and its descendants. A view with this id but another
            // type throws ClassCastException at the cast.
            ImageView ivRight = (ImageView) rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_right_label;
            TextView tvRightLabel = (TextView) rootView.findViewById(id);
            if (tvRightLabel == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = (TextView) rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.wx_user;
            WxUserHeadView wxUser = (WxUserHeadView) rootView.findViewById(id);
            if (wxUser == null) {
                break missingId;
            }

            return new ItemCourseAssessmentBinding((LinearLayout) rootView, ivRight, tvName, tvRightLabel, tvText,
                    wxUser);
        }
        // For example, with tv_text absent, the block exits after three successful lookups and id
        // still holds R.id.tv_text, so the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
