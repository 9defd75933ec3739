/*
 * Passes through to DialogUtils to create a progress dialog and to show or hide an EmptyDataView,
 * and adds no logic of its own.
 */
package com.raltevia.weixue.utils;

import android.app.Dialog;
import android.content.Context;

import com.raltazo.net.request.ApiRequest;
import com.raltevia.weixue.service.AbsService;

/**
 * 等待框和空列表提示（同 DialogUtils）
 */
public class UiTool {

    public static Dialog createProgressDialog(Context context, int messageRes) {
        return DialogUtils.createProgressDialog(context, messageRes);
    }

    public static void showEmptyView(Context context, AbsService service, ApiRequest<?> response, EmptyDataView view) {
        DialogUtils.showEmptyView(context, service, response, view);
    }

    /**
     * The message variant calls the two-argument DialogUtils.showEmptyView overload.
     */
    public static void showEmptyMessage(EmptyDataView view, String message) {
        DialogUtils.showEmptyView(view, message);
    }

    public static void hideEmptyView(EmptyDataView view) {
        DialogUtils.hideEmptyView(view);
    }
}
