/*
 * Forwards a showMenu request up the view hierarchy to the nearest ancestor that itself implements
 * ShowMenuPresenter, starting with the parent given at construction; nothing happens when none is
 * found.
 */
package com.raltevia.weixue.definedview.newshare.presenter;

import android.view.ViewParent;

import com.raltevia.weixue.definedview.newshare.delegate.ShowMenuPresenter;

public class ShowMenuPresenterImpl implements ShowMenuPresenter {
    private final ViewParent viewParent;

    public ShowMenuPresenterImpl(ViewParent viewParent) {
        this.viewParent = viewParent;
    }

    /**
     * Climbs recursively through getParent and returns null once the top of the hierarchy yields
     * null.
     */
    private ShowMenuPresenter getShowMenuPresenter(ViewParent parent) {
        ShowMenuPresenter owner = null;
        if (parent != null) {
            if (parent instanceof ShowMenuPresenter) {
                owner = (ShowMenuPresenter) parent;
            } else {
                owner = getShowMenuPresenter(parent.getParent());
            }
        }

        return owner;
    }

    @Override
    public void showMenu() {
        ShowMenuPresenter owner = getShowMenuPresenter(viewParent);
        if (owner != null) {
            owner.showMenu();
        }
    }
}
