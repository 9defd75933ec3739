/*
 * Binds the layout fragment_course_picture_manager, whose root must be a LinearLayout, to three
 * typed child-view fields. inflate builds the tree and passes its root to bind, which finds
 * hint_message, tv_select_pic and tv_send in that order and throws a NullPointerException naming
 * the first ID it cannot find, so a returned binding never holds a null field.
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
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * The root and the three views are fixed at construction; getRoot() returns the same LinearLayout
 * that bind received.
 */
public final class FragmentCoursePictureManagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WxTextView hintMessage;

    @NonNull
    public final TextView tvSelectPic;

    @NonNull
    public final TextView tvSend;

    private FragmentCoursePictureManagerBinding(@NonNull LinearLayout rootView,
            @NonNull WxTextView hintMessage, @NonNull TextView tvSelectPic,
            @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.hintMessage = hintMessage;
        this.tvSelectPic = tvSelectPic;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCoursePictureManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCoursePictureManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout parameters from parent
        // without being attached and keeps the returned view the layout root; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_course_picture_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCoursePictureManagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is overwritten before each lookup, so on a break it holds the ID that was not
            // found, for example R.id.tv_send when only the last view is missing.
            id = R.id.hint_message;
            WxTextView hintMessage = (WxTextView) rootView.findViewById(id);
            if (hintMessage == null) {
                break missingId;
            }

            id = R.id.tv_select_pic;
            TextView tvSelectPic = (TextView) rootView.findViewById(id);
            if (tvSelectPic == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = (TextView) rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            return new FragmentCoursePictureManagerBinding((LinearLayout) rootView, hintMessage,
                    tvSelectPic, tvSend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
