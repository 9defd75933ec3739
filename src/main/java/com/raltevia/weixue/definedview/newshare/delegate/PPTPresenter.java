/*
 * Contract for playing a slide deck from a collection of image URLs, optionally with a music
 * track.
 */
package com.raltevia.weixue.definedview.newshare.delegate;

import com.raltevia.weixue.entity.presenter.Presenter;

import java.util.Collection;

public interface PPTPresenter extends Presenter {

    void playPPT(String music,Collection<String> pptUrls);
}
