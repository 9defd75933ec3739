/*
 * Contract for anything that can show a share's action menu.
 */
package com.raltevia.weixue.definedview.newshare.delegate;

import com.raltevia.weixue.entity.presenter.Presenter;

public interface ShowMenuPresenter extends Presenter{
    void showMenu();
}
