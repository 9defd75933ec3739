/*
 * Wraps the view tree of activity_make_order_item_company_list, whose root is a LinearLayout, and
 * exposes five child views as final fields. The inflate overloads create the tree and hand it to
 * bind, which finds every child by id and calls the private constructor. A caller holding an
 * already inflated tree can call bind directly. The fields point at the same view objects that are
 * in the tree, not copies.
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

public final class ActivityMakeOrderItemCompanyListBinding implements ViewBinding {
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

    private ActivityMakeOrderItemCompanyListBinding(@NonNull LinearLayout rootView, @NonNull WxTextView fullname,
            @NonNull ImageView icon, @NonNull WxTextView lessonTime, @NonNull LinearLayout qrCodeLayout,
            @NonNull WxTextView tvMobile) {
        this.rootView = rootView;
        this.fullname = fullname;
        this.icon = icon;
        this.lessonTime = lessonTime;
        this.qrCodeLayout = qrCodeLayout;
        this.tvMobile = tvMobile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMakeOrderItemCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
        // This gives detached inflation: no container supplies LayoutParams, so the caller must
        // attach the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMakeOrderItemCompanyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root's layout attributes be resolved against
        // parent. addView then attaches it only on request, so parent may be null only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.activity_make_order_item_company_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMakeOrderItemCompanyListBinding bind(@NonNull View rootView) {
        // id holds the view id that was looked up last, used in the error message when it is missing.
        int id;
        // A missing view breaks out of this block with id still set to that view's id, skipping
        // the constructor. For example, a tree without qr_code_layout stops after four searches
        // and reports qr_code_layout even if tv_mobile is also absent.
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

            return new ActivityMakeOrderItemCompanyListBinding((LinearLayout) rootView, fullname, icon, lessonTime,
                    qrCodeLayout, tvMobile);
        }
        // The name comes from the resource table, so the message shows the id's package:type/name
        // form instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
