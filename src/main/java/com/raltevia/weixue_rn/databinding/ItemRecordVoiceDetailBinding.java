/*
 * Binds the item_record_voice_detail layout to a holder with five child views: a Space, a plain
 * TextView, two WxTextViews and a WxCheckBox. Inflation and binding share one path, because both
 * inflate overloads end in bind. bind looks up each child under the root in a fixed order and
 * stops at the first absent id. The resulting object keeps every view reference for the caller's
 * lifetime of the binding.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemRecordVoiceDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final WxTextView wtvSendCourse;

    @NonNull
    public final WxTextView wtvTitle;

    @NonNull
    public final WxCheckBox wxCheckBox;

    /**
     * The constructor is private, so instances come only from bind after every view has been found
     * non-null.
     */
    private ItemRecordVoiceDetailBinding(@NonNull LinearLayout rootView, @NonNull Space space,
                                         @NonNull TextView tvInfo, @NonNull WxTextView wtvSendCourse, @NonNull WxTextView wtvTitle,
                                         @NonNull WxCheckBox wxCheckBox) {
        this.rootView = rootView;
        this.space = space;
        this.tvInfo = tvInfo;
        this.wtvSendCourse = wtvSendCourse;
        this.wtvTitle = wtvTitle;
        this.wxCheckBox = wxCheckBox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecordVoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, which skips any attach step.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecordVoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root is attached, if at all, by the
        // explicit addView call.
        View root = inflater.inflate(R.layout.item_record_voice_detail, parent, false);
        // attachToParent true with a null parent fails with a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecordVoiceDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // The lookups run in this order, so if both tv_info and wx_check_box are absent, the
            // message names tv_info and wx_check_box is never searched.
            id = R.id.space;
            Space space = rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }

            // wtv_send_course and wtv_title share the WxTextView type, so only their ids keep the
            // two fields apart.
            id = R.id.wtv_send_course;
            WxTextView wtvSendCourse = rootView.findViewById(id);
            if (wtvSendCourse == null) {
                break missingId;
            }

            id = R.id.wtv_title;
            WxTextView wtvTitle = rootView.findViewById(id);
            if (wtvTitle == null) {
                break missingId;
            }

            id = R.id.wx_check_box;
            // findViewById is generic, so a view with this id but another class throws
            // ClassCastException at this assignment instead of reaching the null check.
            WxCheckBox wxCheckBox = rootView.findViewById(id);
            if (wxCheckBox == null) {
                break missingId;
            }

            // This point is reached only after all five lookups return non-null, and the root must
            // be a LinearLayout for the cast to succeed.
            return new ItemRecordVoiceDetailBinding((LinearLayout) rootView, space, tvInfo,
                    wtvSendCourse, wtvTitle, wxCheckBox);
        }
        // The id still holds the value set just before the failed lookup, which is how the message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
