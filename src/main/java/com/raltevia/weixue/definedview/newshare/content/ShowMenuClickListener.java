/*
 * Makes both a tap and a long press on a view open a menu, through a ShowMenuPresenterImpl built
 * on the given parent.
 */
package com.raltevia.weixue.definedview.newshare.content;

import android.view.View;
import android.view.ViewParent;

import com.raltevia.weixue.definedview.newshare.presenter.ShowMenuPresenterImpl;

public class ShowMenuClickListener {

    private ShowMenuClickListener() {
        // No instance.
    }

    /**
     * Each of the two listeners builds its own presenter, so one view ends up with two presenter
     * instances for the same parent.
     */
    public static void setClickAndLongClickListener(View view, ViewParent viewParent) {
        view.setOnClickListener(createClickListener(viewParent));
        view.setOnLongClickListener(createLongClickListener(viewParent));
    }

    public static View.OnLongClickListener createLongClickListener(final ViewParent viewParent) {
        return new View.OnLongClickListener() {
            // Created once when the listener is created and reused for every long press it
            // handles.
            final ShowMenuPresenterImpl presenter = new ShowMenuPresenterImpl(viewParent);

            @Override
            public boolean onLongClick(View v) {
                presenter.showMenu();
                // Returning true consumes the long press, so Android does not deliver a
                // click when the finger lifts.
                return true;
            }
        };
    }

    public static View.OnClickListener createClickListener(final ViewParent viewParent) {
        return new View.OnClickListener() {
            final ShowMenuPresenterImpl presenter = new ShowMenuPresenterImpl(viewParent);

            @Override
            public void onClick(View v) {
                presenter.showMenu();
            }
        };
    }
}
