/*
 * Binds the four controller views of the tx_video_palyer_controller layout to typed fields;
 * inflate inflates that layout and delegates to bind, which looks up bottom, clarity, full_screen
 * and restart_or_pause under the root in that order and builds an instance only when all four are
 * found.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class TxVideoPalyerControllerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final TextView clarity;

    @NonNull
    public final ImageView fullScreen;

    @NonNull
    public final ImageView restartOrPause;

    private TxVideoPalyerControllerBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottom, @NonNull TextView clarity, @NonNull ImageView fullScreen,
            @NonNull ImageView restartOrPause) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.clarity = clarity;
        this.fullScreen = fullScreen;
        this.restartOrPause = restartOrPause;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TxVideoPalyerControllerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is returned detached and its layout_ attributes are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TxVideoPalyerControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; attachment is done explicitly by addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.tx_video_palyer_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TxVideoPalyerControllerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.bottom;
            // Each lookup is cast to the declared type, so a view of a different class under this
            // id throws ClassCastException instead of breaking out.
            LinearLayout bottom = rootView.findViewById(id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.clarity;
            TextView clarity = rootView.findViewById(id);
            if (clarity == null) {
                break missingId;
            }

            id = R.id.full_screen;
            ImageView fullScreen = rootView.findViewById(id);
            if (fullScreen == null) {
                break missingId;
            }

            id = R.id.restart_or_pause;
            ImageView restartOrPause = rootView.findViewById(id);
            if (restartOrPause == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // RelativeLayout; it is reached only after all four lookups succeed.
            return new TxVideoPalyerControllerBinding((RelativeLayout) rootView, bottom, clarity,
                    fullScreen, restartOrPause);
        }
        // If, say, full_screen is missing, bottom and clarity were found, id holds
        // R.id.full_screen, and the message ends with :id/full_screen.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
