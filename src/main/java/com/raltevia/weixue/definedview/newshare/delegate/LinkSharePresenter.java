/*
 * Contract for opening the web page described by a service link's info.
 */
package com.raltevia.weixue.definedview.newshare.delegate;

import com.raltevia.weixue.entity.ServiceLinkInfo;
import com.raltevia.weixue.entity.presenter.Presenter;

public interface LinkSharePresenter extends Presenter {
    void showLink(ServiceLinkInfo linkInfo);
}
