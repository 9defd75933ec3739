/*
 * Builds and shows the app's dialogs: progress, yes/no confirmation, a combined date and time
 * picker, a photo source chooser, a friend verification input and a download confirmation. It also
 * turns a server response into feedback: the first result is read as a status code and the second
 * as a message, shown as a toast or in an EmptyDataView. Most public methods are aliases that
 * delegate to one base method per group. Results reach callers through callbacks run from the
 * dialogs' click listeners, not as return values.
 */
package com.raltevia.weixue.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.raltazo.net.request.ApiRequest;
import com.raltevia.weixue.definedview.WxDefineDialog;
import com.raltevia.weixue.definedview.progressDialog.CustomProgressDialog;
import com.raltevia.weixue.service.AbsService;

import java.util.Calendar;
import java.util.Locale;

/**
 * 对话框（等待、确认、日期时间、拍照选图、验证申请）和空列表提示
 */
public class DialogUtils {

    /** 确认框的结果 */
    public interface ConfirmCallback {
        /**
         * Receives true from the positive button and false from the negative one; closing the
         * dialog by back or an outside touch calls neither.
         */
        void confirm(boolean confirm);
    }

    /**
     * Same contract as ConfirmCallback; the ConfirmListener overload of showConfirmDialog adapts
     * it.
     */
    public interface ConfirmListener {
        void confirm(boolean confirm);
    }

    /** 选中的日期时间 yyyy-MM-dd HH:mm:ss */
    public interface DateSelectCallback {
        void confirm(String date);

        /**
         * Called only when the negative button is pressed; the empty default lets implementers
         * override just confirm.
         */
        default void cancle() {
        }
    }

    /** 选中的日期时间 yyyy-MM-dd HH:mm */
    public interface OnTimeSelectListener {
        void confirm(String time);

        /** 取消了选择 */
        default void cancle() {
        }
    }

    public interface PhotoPickerListener {
        void doGoToPhone();

        void doGoToImg();
    }

    // ---------- 等待框 ----------

    public static CustomProgressDialog createProgressDialog(Context context, int messageRes) {
        // Each method in this group returns a new CustomProgressDialog built from the same two
        // arguments; none of them calls show.
        return new CustomProgressDialog(context, messageRes);
    }

    public static Dialog getProgressDialog(Context context, int messageRes) {
        return createProgressDialog(context, messageRes);
    }

    public static Dialog createDialog(Context context, int messageRes) {
        return createProgressDialog(context, messageRes);
    }

    public static Dialog createLoadingDialog(Context context, int messageRes) {
        return createProgressDialog(context, messageRes);
    }

    public static Dialog getString(Context context, int messageRes) {
        return createProgressDialog(context, messageRes);
    }

    // ---------- 确认框 ----------

    public static AlertDialog createConfirmDialog(Context context, String title, String message,
                                                  final ConfirmCallback callback) {
        // The button labels are fixed; callback must not be null, because each button calls it
        // directly.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.confirm(true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.confirm(false);
                    }
                })
                .create();
    }

    public static AlertDialog createConfirmDialog(Context context, String message, ConfirmCallback callback) {
        // Uses "提示" as the default title.
        return createConfirmDialog(context, "提示", message, callback);
    }

    /** 显示对话框；force 为 true 时不能取消（只能按钮选择） */
    public static void showDialog(AlertDialog dialog, boolean force) {
        // setCancelable(false) blocks back-key and outside-touch dismissal, so with force set the
        // dialog closes only through its buttons.
        dialog.setCancelable(!force);
        dialog.show();
    }

    public static void showConfirmDialog(Context context, String title, String message, ConfirmCallback callback) {
        // Creating and showing happen together, so the caller gets no dialog reference; use
        // createConfirmDialog with showDialog to control cancelability.
        createConfirmDialog(context, title, message, callback).show();
    }

    public static void showConfirmDialog(Context context, String message, ConfirmCallback callback) {
        createConfirmDialog(context, message, callback).show();
    }

    public static void showConfirmDialog(Context context, String title, String message, final ConfirmListener listener) {
        // Wraps the listener in a ConfirmCallback so both interfaces share one dialog path.
        showConfirmDialog(context, title, message, new ConfirmCallback() {
            @Override
            public void confirm(boolean confirm) {
                listener.confirm(confirm);
            }
        });
    }

    public static void showConfirm(Context context, String title, String message, ConfirmCallback callback) {
        showConfirmDialog(context, title, message, callback);
    }

    // ---------- 日期时间 ----------

    /** 日期时间选择框，showDate 时显示 */
    public static class DateDialog {
        /**
         * Built once in the constructor; calling showDate again shows the same pickers with the
         * values the user last left in them.
         */
        private final AlertDialog dialog;

        DateDialog(Context context, final DateSelectCallback callback, String initial) {
            // The pickers start at the year, month, day, hour and minute of the Calendar that
            // DateUtils.stringToCalendar returns for initial.
            Calendar calendar = DateUtils.stringToCalendar(initial);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            final DatePicker datePicker = new DatePicker(context);
            // The null listener means date changes are not observed; the values are read only when
            // the positive button is pressed.
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), null);
            final TimePicker timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(calendar.get(Calendar.MINUTE));
            layout.addView(datePicker);
            layout.addView(timePicker);
            dialog = new AlertDialog.Builder(context)
                    .setView(layout)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            // DatePicker months are zero-based, hence the +1: month index 2
                            // becomes "03". Seconds are always written as 00, giving the
                            // 19-character yyyy-MM-dd HH:mm:ss form; Locale.US keeps the digits
                            // ASCII.
                            callback.confirm(String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:00", datePicker.getYear(),
                                    datePicker.getMonth() + 1, datePicker.getDayOfMonth(),
                                    timePicker.getHour(), timePicker.getMinute()));
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            callback.cancle();
                        }
                    })
                    .create();
        }

        public void showDate() {
            dialog.show();
        }
    }

    /**
     * Creating is separate from showing so a caller can keep the DateDialog and show it later; the
     * aliases below add nothing.
     */
    public static DateDialog createDateDialog(Context context, DateSelectCallback callback, String initial) {
        return new DateDialog(context, callback, initial);
    }

    public static DateDialog createDateSelect(Context context, DateSelectCallback callback, String initial) {
        return createDateDialog(context, callback, initial);
    }

    public static DateDialog createDatePicker(Context context, DateSelectCallback callback, String initial) {
        return createDateDialog(context, callback, initial);
    }

    public static DateDialog create(Context context, DateSelectCallback callback, String initial) {
        return createDateDialog(context, callback, initial);
    }

    public static void showDateDialog(Context context, DateSelectCallback callback, String initial) {
        createDateDialog(context, callback, initial).showDate();
    }

    public static void showDateSelect(Context context, DateSelectCallback callback, String initial) {
        showDateDialog(context, callback, initial);
    }

    public static void showDateTimePicker(Context context, final OnTimeSelectListener listener, String initial) {
        showDateDialog(context, new DateSelectCallback() {
            @Override
            public void confirm(String date) {
                // Passes 16, the length of yyyy-MM-dd HH:mm, to StringUtils.truncate, so the
                // listener gets the date without the ":00" seconds that DateDialog appends.
                listener.confirm(StringUtils.truncate(date, 16));
            }

            @Override
            public void cancle() {
                listener.cancle();
            }
        }, initial);
    }

    // ---------- 选图、申请 ----------

    public static void showPhotoDialog(Context context, final PhotoPickerListener listener) {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0, "拍照", goes to doGoToPhone; the only other item, "从相册选择", goes to
                        // doGoToImg.
                        if (which == 0) {
                            listener.doGoToPhone();
                        } else {
                            listener.doGoToImg();
                        }
                    }
                })
                .show();
    }

    /** 输入验证信息的对话框；确定时输入的文字在被点视图的 tag 中 */
    public static WxDefineDialog getFriendNOteDialog(Context context, View.OnClickListener listener) {
        WxDefineDialog dialog = new WxDefineDialog(context, listener, "好友验证");
        dialog.setHint("请输入验证信息");
        return dialog;
    }

    public static WxDefineDialog showApplyDialog(Context context, View.OnClickListener listener) {
        return getFriendNOteDialog(context, listener);
    }

    public static WxDefineDialog showAddFriendDialog(Context context, View.OnClickListener listener) {
        return getFriendNOteDialog(context, listener);
    }

    /** 确认后下载文件 */
    public static void showDownloadDialog(Context context, final DownloadHelper.DownloadTask2 task) {
        // task.start runs only on 确定; choosing 取消 or dismissing the dialog downloads nothing.
        showConfirmDialog(context, "提示", "是否下载该文件?", new ConfirmCallback() {
            @Override
            public void confirm(boolean confirm) {
                if (confirm) {
                    task.start();
                }
            }
        });
    }

    // ---------- 结果提示 ----------

    /** 服务返回的错误码：301（登录过期）时回到登录页 */
    public static void handleErrorCode(Context context, Object code) {
        // String.valueOf lets both an Integer 301 and the String "301" match, while null becomes
        // "null" and is ignored. Re-login needs an Activity, so any other context does nothing.
        if ("301".equals(String.valueOf(code)) && context instanceof Activity) {
            LoginUtils.reLogin((Activity) context, null);
        }
    }

    /**
     * The message is the second result; a null response, a shorter array or a null element all
     * give "".
     */
    private static String message(ApiRequest<?> response) {
        Object[] results = response == null ? null : response.getResults();
        return results != null && results.length > 1 && results[1] != null ? results[1].toString() : "";
    }

    private static boolean succeeded(ApiRequest<?> response) {
        Object[] results = response == null ? null : response.getResults();
        // Success means the first result reads "200" as text, so 200 and "200" both count.
        return results != null && results.length > 0 && "200".equals(String.valueOf(results[0]));
    }

    public static void showResultMessage(Context context, ApiRequest<?> response) {
        String message = message(response);
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.show(context, message);
        }
    }

    /** 成功而无数据时显示“暂无数据”，失败时显示服务返回的信息 */
    public static void showEmptyView(Context context, ApiRequest<?> response, EmptyDataView view) {
        if (view == null) {
            return;
        }
        String message = message(response);
        // Results {200, "ok"} show "暂无数据" because the call succeeded; results {500, "busy"} show
        // "busy"; a failure without a message also falls back to "暂无数据".
        view.show(succeeded(response) || StringUtils.isEmpty(message) ? "暂无数据" : message);
    }

    /**
     * Like the overloads that follow, this delegates to the three-argument showEmptyView.
     */
    public static void showEmptyView(Context context, AbsService service, ApiRequest<?> response, EmptyDataView view) {
        showEmptyView(context, response, view);
    }

    public static void showErrorView(Context context, AbsService service, ApiRequest<?> response, EmptyDataView view) {
        showEmptyView(context, response, view);
    }

    public static void showErrorView(Context context, ApiRequest<?> response, EmptyDataView view) {
        showEmptyView(context, response, view);
    }

    public static void showEmptyDataError(Context context, AbsService service, ApiRequest<?> response, EmptyDataView view) {
        showEmptyView(context, response, view);
    }

    public static void handleEmptyData(Context context, AbsService service, ApiRequest<?> response, EmptyDataView view) {
        showEmptyView(context, response, view);
    }

    public static void handleResponseError(Context context, AbsService service, ApiRequest<?> response, EmptyDataView view) {
        showEmptyView(context, response, view);
    }

    /**
     * Shows the given text directly without reading any response; a null view is ignored.
     */
    public static void showEmptyView(EmptyDataView view, String message) {
        if (view != null) {
            view.show(message);
        }
    }

    public static void showEmpty(EmptyDataView view, String message) {
        showEmptyView(view, message);
    }

    public static void showEmptyData(EmptyDataView view, String message) {
        showEmptyView(view, message);
    }

    public static void hideEmptyView(EmptyDataView view) {
        // Acts only on a text that an earlier show created; before that there is nothing to hide.
        if (view != null) {
            view.hide();
        }
    }

    public static void hide(EmptyDataView view) {
        hideEmptyView(view);
    }

    public static void hideEmpty(EmptyDataView view) {
        hideEmptyView(view);
    }

    public static void hideEmptyData(EmptyDataView view) {
        hideEmptyView(view);
    }

    public static void resetEmptyView(EmptyDataView view) {
        hideEmptyView(view);
    }
}
