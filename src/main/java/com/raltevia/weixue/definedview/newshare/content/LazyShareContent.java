/*
 * Picks the real content for each share at bind time. createContentView only remembers the parent
 * and returns an empty ViewStub placeholder. Each onContentChanged then clears that parent, asks
 * the converter for a callback, has it build and fill a fresh view, and keeps it in mCallback.
 */
package com.raltevia.weixue.definedview.newshare.content;

import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.raltevia.weixue.definedview.newshare.ShareContentCallback;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.presenter.Converter;

/**
 * 该类根据传入的转换器动态的决定使用哪种contentCallback
 */
public final class LazyShareContent extends BaseShareContent {
    private final Converter<ShareContentCallback, Share> converter;
    private ShareContentCallback mCallback;
    private ViewGroup mViewGroup;

    public LazyShareContent(Converter<ShareContentCallback, Share> converter) {
        super(null);
        this.converter = converter;
    }

    @Override
    public final void onContentChanged(@NonNull View view, @NonNull Share share) {
        // Does nothing until createContentView has stored the parent.
        if (mViewGroup != null) {
            mViewGroup.removeAllViews();
            mCallback = converter.convert(share);
            view = mCallback.createContentView(mViewGroup, share);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The view passed in is
            // ignored; the newly created one is filled instead.
            mViewGroup.addView(view, -1, -2);
            mCallback.onContentChanged(view, share);
        }
    }

    @Override
    public final View createContentView(@NonNull ViewGroup parent, @NonNull Share share) {
        mViewGroup = parent;
        // The placeholder, along with anything else in parent, is removed by removeAllViews on the
        // next bind.
        return new ViewStub(parent.getContext());
    }
}
