/*
 * Binds the fragment_materials_detail layout, whose LinearLayout root holds a single
 * SimpleWebView, to typed fields. inflate creates the layout, and bind finds the web view by id.
 * bind returns a binding only when the view exists and otherwise throws a NullPointerException
 * naming the id.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.h5.SimpleWebView;

public final class FragmentMaterialsDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleWebView webview;

    private FragmentMaterialsDetailBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleWebView webview) {
        this.rootView = rootView;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMaterialsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a detached root with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMaterialsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching waits for the explicit addView
        // below.
        View root = inflater.inflate(R.layout.fragment_materials_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMaterialsDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the missing view, reported below.
        int id;
        missingId: {
            // If this lookup returns null, the break skips construction and id keeps R.id.webview
            // for the message.
            id = R.id.webview;
            SimpleWebView webview = rootView.findViewById(id);
            if (webview == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a LinearLayout.
            return new FragmentMaterialsDetailBinding((LinearLayout) rootView, webview);
        }
        // Converts the id into its resource name so the failure message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
