/*
 * Wraps the open live talk layout, a RelativeLayout root, in typed references to a
 * SwipeRefreshLayout and a RecyclerView. Both inflate overloads inflate
 * R.layout.fragment_open_live_talk and pass the root to bind. bind finds the swipe layout first,
 * then the list, and builds the binding only when both exist. Because findViewById searches the
 * whole tree, the list may sit inside the swipe layout and still be found from the root.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

/**
 * A view binding for a layout file.
 * <br/>
 * Bindings should never be created directly, inflater/inflate methods should be preferred.
 */
public final class FragmentOpenLiveTalkBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts to RelativeLayout, so the layout must use that root class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView wxrecyclerview;

    /**
     * Private; bind passes both views only after checking that each is non-null.
     */
    private FragmentOpenLiveTalkBinding(@NonNull RelativeLayout rootView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView wxrecyclerview) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.wxrecyclerview = wxrecyclerview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOpenLiveTalkBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root gets no container LayoutParams here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOpenLiveTalkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below, never by the inflater; a true flag with a null
        // parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_open_live_talk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOpenLiveTalkBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // If swipe_refresh_layout is missing, the break leaves id at that value and wxrecyclerview
        // is never checked; if only wxrecyclerview is missing, the error names wxrecyclerview.
        missingId: {
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.wxrecyclerview;
            RecyclerView wxrecyclerview = rootView.findViewById(id);
            if (wxrecyclerview == null) {
                break missingId;
            }

            // Runs only after both lookups succeed; a root that isn't a RelativeLayout throws
            // ClassCastException.
            return new FragmentOpenLiveTalkBinding((RelativeLayout) rootView, swipeRefreshLayout,
                    wxrecyclerview);
        }
        // Produces the package:id/entry name of the missing child for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
