/*
 * Loads a page of recommended tags and saves the user's chosen tag names through two /msi
 * endpoints. Each call can show a cancelable progress dialog and checks for the status "200". The
 * tag payload is parsed with the given Cat as the template and handed to the callback; the
 * database hooks do nothing.
 */
package com.raltevia.weixue.service;

import android.app.Activity;
import android.content.Context;

import com.raltazo.net.ApiResponse;
import com.raltazo.net.ResponseListener;
import com.raltazo.net.ServerApi;
import com.raltazo.net.data.RequestData;
import com.raltazo.common.entity.DbEntity;
import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.request.ApiRequest;
import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.Cat;
import com.raltevia.weixue.utils.DialogUtils;

public class NewTagService extends AbsService {

    public NewTagService(Context context) {
        super(context);
    }

    /**
     * The page number is sent as a string; for example, 2 becomes "2". The callback is optional,
     * and on failure only the server message is shown.
     */
    public void getTags(final Activity activity, int pageNum, final ServiceCallback callback, Cat cat, boolean isShowProgressDialog) {
        if (isShowProgressDialog) {
            // Inside this branch the flag is always true, so the dialog is always cancelable.
            setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(isShowProgressDialog);
        }
        RequestParams params = new RequestParams();
        params.put("page_num", pageNum + "");
        sendRequest(new ApiRequest("my_tags", ServerApi.ResultFormat.ONE, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String response) {
                return null;
            }

            @Override
            public void doResult(ApiRequest request) {
                if ("200".equals(request.getResult()[0])) {
                    // Hands the raw parsed payload from result index 2 to the caller.
                    if (callback != null)
                        callback.callback(request.getResult()[2]);
                } else {
                    showMessage(request.getResult()[1]);
                }
            }

        }).setActivity(activity).setUrl("/msi/list_tag_recommend.php")
                .setRequestData(new RequestData<Cat>(cat)));
    }

    /**
     * Sends the tag string as given, with a fixed cat_id of "0" and an empty name. Unlike getTags,
     * the callback is called without a null check.
     */
    public void saveTags(final Activity activity, final ServiceCallback callback, String tags, boolean isShowProgressDialog) {
        if (isShowProgressDialog) {
            setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(isShowProgressDialog);
        }
        RequestParams params = new RequestParams();
        params.put("cat_id", "0");
        params.put("name", "");
        params.put("tag_names", tags);
        sendRequest(new ApiRequest("save_my_tags", ServerApi.ResultFormat.NULL, params, new ResponseListener() {

            @Override
            public ApiResponse getData(String response) {
                return null;
            }

            @Override
            public void doResult(ApiRequest request) {
                if ("200".equals(request.getResult()[0])) {
                    callback.callback(true);
                } else {
                    showMessage(request.getResult()[1]);
                }
            }

        }).setActivity(activity).setUrl("/msi/save_user_tag_cat.php"));
    }

    /**
     * None of the database hooks do anything in this service.
     */
    @Override
    public void updateDB(DbEntity obj) {

    }

    @Override
    public void deleteDB(DbEntity obj) {

    }

    @Override
    public void insertDB(DbEntity obj) {

    }
}
