/*
 * Network observer that binds a request to a BaseView. It keeps the view for getAttachedView and
 * marks its HttpPackage as a Retrofit package. Each emitted item that is a BaseEntity has its
 * timestamp copied into Config before the item is passed to the base observer.
 */
package com.raltevia.weixue_rn.vp.base.observer;

import com.raltevia.common.base.BaseView;
import com.raltevia.core.common.BaseEntity;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.http.HttpPackage;

/**
 * http.Observer的封装
 *
 * @see BaseNetWorkObserver
 */
public class WxNetObserver<T> extends BaseNetWorkObserver<T> {

    BaseView view;

    public WxNetObserver(BaseView view) {
        this.view = view;
        // The one-argument form takes the instance from HttpPackage.getInstance(), while the
        // two-argument form uses the package the caller supplies.
        httpPackage = HttpPackage.getInstance();
        httpPackage.setRetrofitPackage(true);
    }

    /**
     * 将http 与 view结合
     *
     * @param view
     */
    public WxNetObserver(HttpPackage httpPackage, BaseView view) {
        this.view = view;
        httpPackage.setRetrofitPackage(true);
        this.httpPackage = httpPackage;
    }


    @Override
    public void onNext(T t) {
        if (t != null && t instanceof BaseEntity) {
            // 设置时间戳
            Config.setTimestamp(((BaseEntity) t).getTimestamp());
        }
        // The timestamp is stored before this call, so it is already in Config when the base class
        // handles the item.
        super.onNext(t);
    }

    @Override
    protected BaseView getAttachedView() {
        return view;
    }
}
