/*
 * Contract for viewing a set of pictures, starting at a given index into the URL collection.
 */
package com.raltevia.weixue.definedview.newshare.delegate;

import com.raltevia.weixue.entity.presenter.Presenter;

import java.util.Collection;

public interface PhotoSharePresenter extends Presenter {

    void showPhoto(int position,Collection<String> picUrls);
}
