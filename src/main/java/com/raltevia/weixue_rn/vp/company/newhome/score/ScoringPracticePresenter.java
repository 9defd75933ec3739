/*
 * Presenter for the scoring practice list, filling in the shared quick-list presenter's three
 * hooks: request parameters, the request observable and the result observer.
 */
package com.raltevia.weixue_rn.vp.company.newhome.score;

import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class ScoringPracticePresenter extends WxListQuickPresenter<ScoringPracticeView> {
    @Override
    protected void setMap(WxMap map) {

    }

    @Override
    protected Observable getObservable(WxMap map) {
        return null;
    }

    @Override
    protected Observer getSubscriber(boolean isLoadMore, boolean isRefresh) {
        return null;
    }
}
