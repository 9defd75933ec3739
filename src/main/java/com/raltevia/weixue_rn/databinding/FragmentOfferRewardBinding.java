/*
 * Wraps the offer-reward layout, a LinearLayout root, in a typed reference to its one required
 * ImageView, ivRelease. Both inflate overloads inflate R.layout.fragment_offer_reward and pass the
 * root to bind. bind returns a binding only when that image is found; otherwise it throws a
 * NullPointerException naming the missing id.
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

/**
 * A view binding for a layout file.
 * <br/>
 * Bindings should never be created directly, inflater/inflate methods should be preferred.
 */
public final class FragmentOfferRewardBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Never null once the binding exists, because bind only constructs after the lookup succeeds.
     */
    @NonNull
    public final ImageView ivRelease;

    private FragmentOfferRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRelease) {
        this.rootView = rootView;
        this.ivRelease = ivRelease;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOfferRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout attributes are not yet applied as LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOfferRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView does it when asked, and throws a
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.fragment_offer_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOfferRewardBinding bind(@NonNull View rootView) {
        // Looks up the required child; if missing, it is reported by its resource name.
        int id;
        // With one child, the break happens only when iv_release is missing, and id then still
        // holds R.id.iv_release for the message.
        missingId: {
            id = R.id.iv_release;
            ImageView ivRelease = rootView.findViewById(id);
            if (ivRelease == null) {
                break missingId;
            }

            // Reached only when the image was found; a root of another type fails the cast.
            return new FragmentOfferRewardBinding((LinearLayout) rootView, ivRelease);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
