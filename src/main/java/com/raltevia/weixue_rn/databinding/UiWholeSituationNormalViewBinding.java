/*
 * Gives typed access to the views of the ui_whole_situation_normal_view layout. Both inflate
 * overloads inflate that layout and pass its root to bind, which treats the root itself as the
 * constraintAllSituation LinearLayout. It then looks up eight more views by id and throws a
 * NullPointerException naming the first absent one. Once all eight are found, the private
 * constructor stores the root and every view in final fields.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gigamole.library.ShadowLayout;
import com.raltevia.weixue_rn.R;

public final class UiWholeSituationNormalViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the same object as rootView, so getRoot and this field return one instance; bind never
     * looks it up by id.
     */
    @NonNull
    public final LinearLayout constraintAllSituation;

    @NonNull
    public final ShadowLayout layoutShadow1;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final ShadowLayout shadowLayout2;

    @NonNull
    public final ShadowLayout shadowLayout3;

    @NonNull
    public final TextView tvFinished;

    @NonNull
    public final TextView tvFinishing;

    @NonNull
    public final TextView tvNotStart;

    @NonNull
    public final View viewLineTop;

    private UiWholeSituationNormalViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout constraintAllSituation, @NonNull ShadowLayout layoutShadow1,
            @NonNull RelativeLayout rlHeader, @NonNull ShadowLayout shadowLayout2,
            @NonNull ShadowLayout shadowLayout3, @NonNull TextView tvFinished,
            @NonNull TextView tvFinishing, @NonNull TextView tvNotStart, @NonNull View viewLineTop) {
        this.rootView = rootView;
        this.constraintAllSituation = constraintAllSituation;
        this.layoutShadow1 = layoutShadow1;
        this.rlHeader = rlHeader;
        this.shadowLayout2 = shadowLayout2;
        this.shadowLayout3 = shadowLayout3;
        this.tvFinished = tvFinished;
        this.tvFinishing = tvFinishing;
        this.tvNotStart = tvNotStart;
        this.viewLineTop = viewLineTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiWholeSituationNormalViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiWholeSituationNormalViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, which bind expects, while
        // a given parent still supplies LayoutParams. parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.ui_whole_situation_normal_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches the root and all its descendants. Each result is cast to its field's
     * type at assignment, so a view of another class under these ids throws ClassCastException.
     */
    @NonNull
    public static UiWholeSituationNormalViewBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException at once, ahead of any missing-id check.
            LinearLayout constraintAllSituation = (LinearLayout) rootView;

            id = R.id.layout_shadow1;
            ShadowLayout layoutShadow1 = rootView.findViewById(id);
            if (layoutShadow1 == null) {
                break missingId;
            }

            id = R.id.rl_header;
            RelativeLayout rlHeader = rootView.findViewById(id);
            if (rlHeader == null) {
                break missingId;
            }

            id = R.id.shadow_layout2;
            ShadowLayout shadowLayout2 = rootView.findViewById(id);
            if (shadowLayout2 == null) {
                break missingId;
            }

            id = R.id.shadow_layout3;
            ShadowLayout shadowLayout3 = rootView.findViewById(id);
            if (shadowLayout3 == null) {
                break missingId;
            }

            id = R.id.tv_finished;
            TextView tvFinished = rootView.findViewById(id);
            if (tvFinished == null) {
                break missingId;
            }

            id = R.id.tv_finishing;
            TextView tvFinishing = rootView.findViewById(id);
            if (tvFinishing == null) {
                break missingId;
            }

            // Seventh of eight lookups. If tv_not_start and view_line_top are both absent, the
            // break happens here and the message names tv_not_start.
            id = R.id.tv_not_start;
            TextView tvNotStart = rootView.findViewById(id);
            if (tvNotStart == null) {
                break missingId;
            }

            id = R.id.view_line_top;
            View viewLineTop = rootView.findViewById(id);
            if (viewLineTop == null) {
                break missingId;
            }

            // The second cast of rootView yields the object already held in
            // constraintAllSituation, so the first two constructor arguments are one view.
            return new UiWholeSituationNormalViewBinding((LinearLayout) rootView, constraintAllSituation,
                    layoutShadow1, rlHeader, shadowLayout2, shadowLayout3, tvFinished, tvFinishing,
                    tvNotStart, viewLineTop);
        }
        // Only a break reaches this, with id set to the lookup that failed. getResourceName
        // expands it to the full resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
