/*
 * Callbacks a presenter uses to drive its screen: delivering data, switching between loading and
 * content states, reporting failures, and signalling network, login, form-validation, refresh and
 * numeric events.
 */
package com.raltevia.common.base;

import androidx.annotation.NonNull;

/**
 * 界面层的基本回调：加载状态、错误提示、登录失效、表单验证、事件通知
 *
 * @param <M> 界面展示的数据类型
 */
public interface BaseView<M> {

    /**
     * 界面展示的数据
     */
    void setData(M data);

    void showLoading();

    void showLoaded();

    void showContent();

    void showToast(String msg);

    void onFailure(String msg);

    void onFailure(int code, String msg);

    /**
     * 网络不可用
     */
    void toSetNetWork();

    /**
     * 登录失效，去登录
     */
    void toLogin();

    /**
     * 服务端返回的表单验证失败（code 302）
     */
    void formValidate(WxListStringMap messages);

    void onRefresh();

    void event(@NonNull int von);

    void event(@NonNull int von, String json);
}
