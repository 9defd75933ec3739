/*
 * Binds the activity_make_order_item_list layout, rooted in a LinearLayout, to six typed child
 * fields including a status text view. Creation always ends in bind: the one-argument inflate
 * delegates to the three-argument one, which inflates the layout and calls bind. bind checks each
 * child before the private constructor runs, so a binding is never built with a null field.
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

/**
 * getRoot returns the root typed as LinearLayout rather than plain View, so callers need no cast.
 */
public final class ActivityMakeOrderItemListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WxTextView fullname;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final WxTextView lessonTime;

    @NonNull
    public final LinearLayout qrCodeLayout;

    @NonNull
    public final WxTextView tvMobile;

    @NonNull
    public final WxTextView tvStatus;

    private ActivityMakeOrderItemListBinding(@NonNull LinearLayout rootView, @NonNull WxTextView fullname,
            @NonNull ImageView icon, @NonNull WxTextView lessonTime, @NonNull LinearLayout qrCodeLayout,
            @NonNull WxTextView tvMobile, @NonNull WxTextView tvStatus) {
        this.rootView = rootView;
        this.fullname = fullname;
        this.icon = icon;
        this.lessonTime = lessonTime;
        this.qrCodeLayout = qrCodeLayout;
        this.tvMobile = tvMobile;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMakeOrderItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMakeOrderItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the layout itself. When attachToParent is true, the root is
        // appended with addView, which uses the LayoutParams already built from parent.
        View root = inflater.inflate(R.layout.activity_make_order_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMakeOrderItemListBinding bind(@NonNull View rootView) {
        // id holds the view id that was looked up last, used in the error message when it is missing.
        int id;
        // Six searches run in the order fullname, icon, lesson_time, qr_code_layout, tv_mobile,
        // tv_status. The first null result breaks out with id naming that view, so a tree lacking
        // only tv_status passes five checks and then reports tv_status.
        missingId: {
            id = R.id.fullname;
            WxTextView fullname = (WxTextView) rootView.findViewById(id);
            if (fullname == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = (ImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.lesson_time;
            WxTextView lessonTime = (WxTextView) rootView.findViewById(id);
            if (lessonTime == null) {
                break missingId;
            }

            id = R.id.qr_code_layout;
            LinearLayout qrCodeLayout = (LinearLayout) rootView.findViewById(id);
            if (qrCodeLayout == null) {
                break missingId;
            }

            id = R.id.tv_mobile;
            WxTextView tvMobile = (WxTextView) rootView.findViewById(id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tv_status;
            WxTextView tvStatus = (WxTextView) rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            // The unchecked cast of rootView to LinearLayout throws ClassCastException for any
            // other root type, even when all six children were found.
            return new ActivityMakeOrderItemListBinding((LinearLayout) rootView, fullname, icon, lessonTime,
                    qrCodeLayout, tvMobile, tvStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
