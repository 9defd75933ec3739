/*
 * Inflates the admin setting layout, or takes a view already inflated from it, and looks up its
 * nine child views by ID so callers reach them as typed final fields. Both inflate overloads end
 * in bind, which does each lookup once in a fixed order and either returns a filled instance or
 * throws naming the first ID it could not find. The instance keeps no other state, and getRoot
 * returns the layout's top ConstraintLayout for setContentView or for adding to a parent.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ActivityAdminSettingBinding implements ViewBinding {

    /**
     * The root view of your layout file.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * xml layout id = cl_change
     */
    @NonNull
    public final ConstraintLayout clChange;
    /**
     * xml layout id = cl_setting
     */
    @NonNull
    public final ConstraintLayout clSetting;
    /**
     * xml layout id = iv1
     */
    @NonNull
    public final ImageView iv1;
    /**
     * xml layout id = iv_2
     */
    @NonNull
    public final ImageView iv2;
    /**
     * xml layout id = iv_right_to
     */
    @NonNull
    public final ImageView ivRightTo;
    /**
     * xml layout id = iv_right_to1
     */
    @NonNull
    public final ImageView ivRightTo1;
    /**
     * xml layout id = tv_1
     */
    @NonNull
    public final TextView tv1;
    /**
     * xml layout id = tv_2
     */
    @NonNull
    public final TextView tv2;
    /**
     * xml layout id = view_block
     */
    @NonNull
    public final View viewBlock;

    /**
     * Private, so every instance comes from bind, which has already checked that none of these
     * views is null.
     */
    private ActivityAdminSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clChange,
            @NonNull ConstraintLayout clSetting, @NonNull ImageView iv1, @NonNull ImageView iv2,
            @NonNull ImageView ivRightTo, @NonNull ImageView ivRightTo1, @NonNull TextView tv1, @NonNull TextView
            tv2, @NonNull View viewBlock) {
        this.rootView = rootView;
        this.clChange = clChange;
        this.clSetting = clSetting;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.ivRightTo = ivRightTo;
        this.ivRightTo1 = ivRightTo1;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.viewBlock = viewBlock;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root itself.
     */
    @NonNull
    public static ActivityAdminSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdminSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false and attaches by hand below, so the inflater returns the layout root
        // rather than the parent, and bind searches that root's subtree.
        View root = inflater.inflate(R.layout.activity_admin_setting, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdminSettingBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block and skips the constructor. For
        // example, if cl_change and cl_setting are found but iv1 is not, id still equals R.id.iv1
        // when control reaches the error below.
        missingId: {
            id = R.id.cl_change;
            ConstraintLayout clChange = rootView.findViewById(id);
            if (clChange == null) {
                break missingId;
            }

            id = R.id.cl_setting;
            ConstraintLayout clSetting = rootView.findViewById(id);
            if (clSetting == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iv1 = rootView.findViewById(id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv_2;
            ImageView iv2 = rootView.findViewById(id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.iv_right_to;
            ImageView ivRightTo = rootView.findViewById(id);
            if (ivRightTo == null) {
                break missingId;
            }

            id = R.id.iv_right_to1;
            ImageView ivRightTo1 = rootView.findViewById(id);
            if (ivRightTo1 == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.view_block;
            View viewBlock = rootView.findViewById(id);
            if (viewBlock == null) {
                break missingId;
            }

            // The cast needs the layout's top element to be a ConstraintLayout; any other root
            // type makes it throw ClassCastException.
            return new ActivityAdminSettingBinding((ConstraintLayout) rootView, clChange, clSetting, iv1, iv2,
                    ivRightTo, ivRightTo1, tv1, tv2, viewBlock);
        }
        // Turns the numeric ID into its package:type/entry resource name, so the error shows the
        // XML id rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
