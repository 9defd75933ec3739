/*
 * Contract for the actions a share offers: visiting its author, liking, commenting, retweeting,
 * collecting, deleting, reporting, sharing on, opening its detail and reading the current share.
 */
package com.raltevia.weixue.definedview.newshare.delegate;

import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.presenter.Presenter;

public interface CommonSharePresenter extends Presenter {
    void showUser(String userId);

    void like();

    void comment();

    void retweet();

    void collect();

    void delete();

    void showShare(Share share);

    void share();

    void report(String reportInfo);

    void shareToFriend();

    Share getShare();
}
