/*
 * Contract for opening a book share and for viewing its pictures from a given index within a URL
 * collection.
 */
package com.raltevia.weixue.definedview.newshare.delegate;

import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.presenter.Presenter;

import java.util.Collection;

public interface BookSharePresenter extends Presenter {
    void showBook(Share share);

    void showBookPhoto(int position, Collection<String> picUrls);
}
