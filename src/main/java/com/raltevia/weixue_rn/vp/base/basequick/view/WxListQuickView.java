/*
 * Declares the view callbacks a quick list presenter drives: list delivery flagged by load-more
 * and cache origin, plus a forced refresh.
 */
package com.raltevia.weixue_rn.vp.base.basequick.view;

import com.raltevia.common.base.BaseListView;

import java.util.List;

public interface WxListQuickView<M> extends BaseListView<M> {
    void setList(List list, boolean isMoreLoading, boolean isLoadCache);

    void onRefreshForce();
}
