/*
 * Holds the view tree inflated from activity_make_order_item, rooted in a RelativeLayout, and
 * keeps seven of its child views in final fields so callers skip repeated lookups. Both inflate
 * overloads end in bind, which is the only place children are found and the object is built. bind
 * can also wrap a tree inflated elsewhere. If any expected child is absent, bind throws a
 * NullPointerException naming it.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ActivityMakeOrderItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final WxTextView fullname;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final WxTextView lessonTime;

    @NonNull
    public final LinearLayout qrCodeLayout;

    @NonNull
    public final WxTextView tvCompanyName;

    @NonNull
    public final WxTextView tvMobile;

    @NonNull
    public final View viewLine;

    private ActivityMakeOrderItemBinding(@NonNull RelativeLayout rootView, @NonNull WxTextView fullname,
            @NonNull ImageView icon, @NonNull WxTextView lessonTime, @NonNull LinearLayout qrCodeLayout,
            @NonNull WxTextView tvCompanyName, @NonNull WxTextView tvMobile, @NonNull View viewLine) {
        this.rootView = rootView;
        this.fullname = fullname;
        this.icon = icon;
        this.lessonTime = lessonTime;
        this.qrCodeLayout = qrCodeLayout;
        this.tvCompanyName = tvCompanyName;
        this.tvMobile = tvMobile;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMakeOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from a container and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMakeOrderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the inflater only uses parent to build the root's
        // LayoutParams. Attaching is done by hand below, which requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_make_order_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMakeOrderItemBinding bind(@NonNull View rootView) {
        // id holds the view id that was looked up last, used in the error message when it is missing.
        int id;
        // Each step sets id before searching, so a break leaves id on the view that was not found.
        // For example, if lesson_time is absent, the block exits after that search and the message
        // names lesson_time. Lookups run in a fixed order, so only the first missing view is
        // reported.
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

            id = R.id.tv_company_name;
            WxTextView tvCompanyName = (WxTextView) rootView.findViewById(id);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.tv_mobile;
            WxTextView tvMobile = (WxTextView) rootView.findViewById(id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the given view is not a RelativeLayout;
            // the child casts do the same when an id sits on a view of another type.
            return new ActivityMakeOrderItemBinding((RelativeLayout) rootView, fullname, icon, lessonTime,
                    qrCodeLayout, tvCompanyName, tvMobile, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
