/*
 * Binds activity_manange_sdcard, a LinearLayout root holding one plain TextView and two WxTextView
 * children, and exposes them as final fields. inflate creates the tree and delegates to bind,
 * which finds the three views by id and throws a NullPointerException naming the first absent one.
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

public final class ActivityManangeSdcardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is declared as TextView, unlike the other two, so the layout entry for tv_size
     * may be any TextView subclass.
     */
    @NonNull
    public final TextView tvSize;

    @NonNull
    public final WxTextView wtvClean;

    @NonNull
    public final WxTextView wtvManageFile;

    private ActivityManangeSdcardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSize,
            @NonNull WxTextView wtvClean, @NonNull WxTextView wtvManageFile) {
        this.rootView = rootView;
        this.tvSize = tvSize;
        this.wtvClean = wtvClean;
        this.wtvManageFile = wtvManageFile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManangeSdcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManangeSdcardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only shapes the root's LayoutParams. Attaching is left to the check below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_manange_sdcard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManangeSdcardBinding bind(@NonNull View rootView) {
        // id holds the view id that was looked up last, used in the error message when it is missing.
        int id;
        // Searches run tv_size, wtv_clean, wtv_manage_file. If wtv_clean is missing, id still
        // equals R.id.wtv_clean at the break and the message names it.
        missingId: {
            id = R.id.tv_size;
            TextView tvSize = (TextView) rootView.findViewById(id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.wtv_clean;
            WxTextView wtvClean = (WxTextView) rootView.findViewById(id);
            if (wtvClean == null) {
                break missingId;
            }

            id = R.id.wtv_manage_file;
            WxTextView wtvManageFile = (WxTextView) rootView.findViewById(id);
            if (wtvManageFile == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if bind is handed a view that is not a
            // LinearLayout.
            return new ActivityManangeSdcardBinding((LinearLayout) rootView, tvSize, wtvClean, wtvManageFile);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
