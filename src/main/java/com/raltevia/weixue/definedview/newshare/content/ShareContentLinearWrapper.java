/*
 * Stacks two or more content callbacks vertically in one LinearLayout and forwards each bind to
 * all of them. createContentView adds one child per callback, in list order. onContentChanged
 * hands child i to callback i, so that order must match.
 */
package com.raltevia.weixue.definedview.newshare.content;

import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raltevia.weixue.definedview.newshare.ShareContentCallback;
import com.raltevia.weixue.entity.Share;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareContentLinearWrapper extends BaseShareContent {

    /**
     * Holds at least two callbacks, left and right, followed by any others in the order given.
     */
    private final List<ShareContentCallback> callbackList = new ArrayList<>();

    /**
     * A null others array adds nothing.
     */
    public ShareContentLinearWrapper(@NonNull ShareContentCallback left, @NonNull ShareContentCallback right, ShareContentCallback... others) {
        super(null);

        callbackList.add(left);
        callbackList.add(right);
        if (others != null) {
            callbackList.addAll(Arrays.asList(others));
        }
    }

    @Override
    public void onContentChanged(@NonNull View view, @NonNull Share share) {
        // Relies on view being the layout built by createContentView, with one child per callback
        // in the same order.
        ViewGroup layout = (ViewGroup) view;

        for (int i = 0; i < callbackList.size(); i++) {
            View child = layout.getChildAt(i);
            callbackList.get(i).onContentChanged(child, share);
        }
    }

    @Override
    public View createContentView(@NonNull ViewGroup parent, @NonNull Share share) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        for (ShareContentCallback callback : callbackList) {
            View contentView = callback.createContentView(layout, share);
            // -1 and -2 give each child full width and its own height.
            layout.addView(contentView, -1, -2);
        }
        return layout;
    }
}
