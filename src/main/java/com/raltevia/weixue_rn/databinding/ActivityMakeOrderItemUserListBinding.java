/*
 * Gives typed access to the activity_make_order_item_user_list layout, a LinearLayout root with
 * seven required children that include both a company name and a status text view. The inflate
 * overloads build the tree and pass its root to bind. bind searches the tree for each id and stops
 * at the first one that is missing; otherwise it calls the private constructor. Every field of a
 * built binding is therefore non-null and points into that single tree.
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

public final class ActivityMakeOrderItemUserListBinding implements ViewBinding {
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
    public final WxTextView tvCompanyName;

    @NonNull
    public final WxTextView tvMobile;

    @NonNull
    public final WxTextView tvStatus;

    /**
     * Only bind calls this constructor, and only after every argument has passed a null check.
     */
    private ActivityMakeOrderItemUserListBinding(@NonNull LinearLayout rootView, @NonNull WxTextView fullname,
            @NonNull ImageView icon, @NonNull WxTextView lessonTime, @NonNull LinearLayout qrCodeLayout,
            @NonNull WxTextView tvCompanyName, @NonNull WxTextView tvMobile, @NonNull WxTextView tvStatus) {
        this.rootView = rootView;
        this.fullname = fullname;
        this.icon = icon;
        this.lessonTime = lessonTime;
        this.qrCodeLayout = qrCodeLayout;
        this.tvCompanyName = tvCompanyName;
        this.tvMobile = tvMobile;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMakeOrderItemUserListBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is not attached to anything, and its LayoutParams are not derived from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMakeOrderItemUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attach false lets parent decide the root's
        // LayoutParams, while the decision to attach stays here. A null parent with attachToParent
        // true throws when addView is called.
        View root = inflater.inflate(R.layout.activity_make_order_item_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMakeOrderItemUserListBinding bind(@NonNull View rootView) {
        // id holds the view id that was looked up last, used in the error message when it is missing.
        int id;
        // Leaving the block by break skips the return, so control reaches the throw below only
        // when some lookup was null. id then holds that lookup's id, for instance tv_company_name
        // if the fifth search failed.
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

            id = R.id.tv_status;
            WxTextView tvStatus = (WxTextView) rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            return new ActivityMakeOrderItemUserListBinding((LinearLayout) rootView, fullname, icon, lessonTime,
                    qrCodeLayout, tvCompanyName, tvMobile, tvStatus);
        }
        // The NullPointerException carries the resource name of the first missing view, which
        // points to the layout entry to check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
