/*
 * Builds share content pieces in two steps: createContentView inflates and caches views once, and
 * onContentChanged fills them for each share bound to that view. It keeps an ordered list of
 * presenters, starting with the common presenter and then any extra ones, which subclasses look up
 * by type to route clicks. It also remembers, per share id, whether a collapsible text was
 * collapsed, so a reused view shows each share as the user left it.
 * setClickAndLongClickListenerOfContentText installs the listener that records that state, and
 * restoreCollapseState reads it back on each bind.
 */
package com.raltevia.weixue.definedview.newshare.content;

import androidx.annotation.LayoutRes;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.raltevia.weixue.definedview.newshare.ShareContentCallback;
import com.raltevia.weixue.definedview.newshare.delegate.CommonSharePresenter;
import com.raltevia.weixue.definedview.widget.CollapsibleTextView;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.presenter.Presenter;

import java.util.ArrayList;
import java.util.Collection;

public abstract class BaseShareContent implements ShareContentCallback {

    /**
     * attachToRoot is false, so the caller decides when the view is added to parent and with which
     * layout params.
     */
    protected static final View createView(@LayoutRes int resource, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
    }

    /**
     * Keyed by share id; a share with no entry reads as collapsed.
     */
    private final SparseBooleanArray mCachedCollapsedState = new SparseBooleanArray();
    /**
     * Order matters: getPresenter returns the first match, so the common presenter wins if another
     * presenter also matches the requested type.
     */
    private final Collection<Presenter> mPresenters = new ArrayList<>();
    private CommonSharePresenter mCommonPresenter;

    /**
     * The common presenter is always added first, even when it is null. Null entries in presenters
     * are skipped, and a null array adds nothing.
     */
    public BaseShareContent(CommonSharePresenter commonSharePresenter, Presenter... presenters) {
        mCommonPresenter = commonSharePresenter;
        mPresenters.add(mCommonPresenter);
        if (presenters != null) {
            for (Presenter presenter : presenters) {
                if (presenter != null) {
                    mPresenters.add(presenter);
                }
            }
        }
    }

    /**
     * Used by subclass constructors after super, so presenters added here come after the ones
     * passed to the constructor.
     */
    protected final void addPresenter(Presenter presenter) {
        if (presenter != null) {
            mPresenters.add(presenter);
        }
    }

    protected CommonSharePresenter getCommonPresenter() {
        return mCommonPresenter;
    }

    /**
     * Scans in insertion order with isInstance, so an instance of a subclass also matches a
     * request for its supertype. Returns null when no registered presenter matches, so a content
     * class must be given every presenter it asks for.
     */
    protected final <T extends Presenter> T getPresenter(Class<T> clazz) {
        for (Presenter presenter : mPresenters) {
            if (clazz.isInstance(presenter)) {
                return (T) presenter;
            }
        }
        return null;
    }

    protected final void restoreCollapseState(CollapsibleTextView collapsibleTextView, Share share) {
        // The default of true makes a share with no entry start collapsed. For example, share id
        // 42 with no entry collapses; once the user expands it, the listener stores false, and the
        // next bind of id 42 expands it.
        if (mCachedCollapsedState.get(share.getShare_id(), true)) {
            collapsibleTextView.collapse();
        } else {
            collapsibleTextView.expand();
        }
    }

    /**
     * Tapping the text opens the share through the common presenter.
     */
    protected final void setClickAndLongClickListenerOfContentText(CollapsibleTextView contentTV, ViewParent parent) {
        contentTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCommonPresenter().showShare(null);
            }
        });
        contentTV.setOnCollapseStateChangedListener(new CollapsibleTextView.OnCollapseStateChangedListener() {
            @Override
            public void onCollapseStateChanged(View view, boolean isCollapsed) {
                // The share is read from the common presenter when the state changes, not captured
                // here, because this listener outlives any single bind. A null share means the
                // change is not recorded.
                Share share = getCommonPresenter().getShare();
                if (share != null) {
                    mCachedCollapsedState.put(share.getShare_id(), isCollapsed);
                }
            }
        });
        contentTV.setOnLongClickListener(ShowMenuClickListener.createLongClickListener(parent));
    }
}
