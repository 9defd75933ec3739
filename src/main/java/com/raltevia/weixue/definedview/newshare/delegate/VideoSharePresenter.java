/*
 * Contract for playing a share's video from its URL.
 */
package com.raltevia.weixue.definedview.newshare.delegate;

import com.raltevia.weixue.entity.presenter.Presenter;

public interface VideoSharePresenter extends Presenter {
    void playVideo(String videoUrl);
}
