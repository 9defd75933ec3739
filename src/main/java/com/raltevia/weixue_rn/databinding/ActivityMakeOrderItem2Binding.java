/*
 * Binds the eight required views of the activity_make_order_item2 layout to public fields: four
 * ImageView and four TextView under a LinearLayout root. Both inflate overloads pass the
 * unattached root to bind, which looks the views up by id in a fixed order. bind throws a
 * NullPointerException naming the first one missing and otherwise hands all of them to the private
 * constructor.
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

public final class ActivityMakeOrderItem2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView changeIv;

    @NonNull
    public final TextView company;

    @NonNull
    public final ImageView delIv;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView position;

    @NonNull
    public final ImageView qrIv;

    @NonNull
    public final ImageView reIv;

    /**
     * Parameters follow the alphabetical order of the ids, mixing ImageView and TextView. Swapping
     * two arguments of one type, such as name and phone, would still compile and bind the wrong
     * view.
     */
    private ActivityMakeOrderItem2Binding(@NonNull LinearLayout rootView,
                                          @NonNull ImageView changeIv, @NonNull TextView company,
                                          @NonNull ImageView delIv, @NonNull TextView name,
                                          @NonNull TextView phone, @NonNull TextView position,
                                          @NonNull ImageView qrIv, @NonNull ImageView reIv) {
        this.rootView = rootView;
        this.changeIv = changeIv;
        this.company = company;
        this.delIv = delIv;
        this.name = name;
        this.phone = phone;
        this.position = position;
        this.qrIv = qrIv;
        this.reIv = reIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMakeOrderItem2Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMakeOrderItem2Binding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the layout root comes back, not the parent; attaching is
        // then done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_make_order_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMakeOrderItem2Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup and left untouched by a break. For example, if qr_iv is
            // absent, change_iv through position are found first, id exits as R.id.qr_iv, and
            // re_iv is never searched.
            id = R.id.change_iv;
            ImageView changeIv = rootView.findViewById(id);
            if (changeIv == null) {
                break missingId;
            }

            id = R.id.company;
            TextView company = rootView.findViewById(id);
            if (company == null) {
                break missingId;
            }

            id = R.id.del_iv;
            ImageView delIv = rootView.findViewById(id);
            if (delIv == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = rootView.findViewById(id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.position;
            TextView position = rootView.findViewById(id);
            if (position == null) {
                break missingId;
            }

            id = R.id.qr_iv;
            ImageView qrIv = rootView.findViewById(id);
            if (qrIv == null) {
                break missingId;
            }

            id = R.id.re_iv;
            ImageView reIv = rootView.findViewById(id);
            if (reIv == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the view given to bind is not a
            // LinearLayout.
            return new ActivityMakeOrderItem2Binding((LinearLayout) rootView, changeIv, company,
                    delIv, name, phone, position, qrIv, reIv);
        }
        // getResourceName converts the saved id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
