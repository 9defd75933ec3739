/*
 * Runs as both a started and a bound service whose one command uploads a crash report.
 * onStartCommand reads an int command from the intent. For CMD_SAVE_CRASH_MSG_2_SERVER it takes
 * the serialized CrashLog extra "log", and SaveCrashMsgPresenter.appendLog stamps the app version,
 * the time, the platform and the current user onto it. save then posts the log as JSON through the
 * Retrofit ApiService. Binding returns a LocalBinder that hands back this service instance.
 */
package com.raltevia.weixue_rn.global.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.google.gson.Gson;
import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.mvp.VpPresenter;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.AppTool;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.httpmodel.CrashLog;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.ApiService;

public class MainService extends Service {
    public static final String CMD_KEY = "cmd_key";
    public static final int CMD_SAVE_CRASH_MSG_2_SERVER = 2;

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    public class LocalBinder extends Binder {
        public MainService getService() {
            return MainService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart can deliver a null intent, which is skipped; a missing or unknown
        // command reads as 0 and matches no case.
        if (intent != null) {
            int cmd = intent.getIntExtra(CMD_KEY, 0);
            switch (cmd) {
                case CMD_SAVE_CRASH_MSG_2_SERVER:
                    SaveCrashMsgPresenter presenter = new SaveCrashMsgPresenter();
                    presenter.save(presenter.appendLog((CrashLog) intent.getSerializableExtra("log")));
                    break;
            }
        }
        return START_STICKY;
    }

    public class SaveCrashMsgPresenter extends VpPresenter {
        /**
         * Fills the log in place and returns the same object. A null log comes back as null, and
         * the user name and id stay unset when Config has no current customer.
         */
        public CrashLog appendLog(CrashLog log) {
            if (log != null) {
                log.setApp_version(AppTool.getVersionName(MainService.this));
                log.setCreate_time(TimeUtils.getTime(System.currentTimeMillis()));
                log.setPlatform("android");
                User customer = Config.getCurrCustomer();
                if (customer != null) {
                    log.setUser_name(customer.getNickname());
                    log.setUser_id(customer.getCustomer_id());
                }
            }
            return log;
        }

        private void save(CrashLog log) {
            // The observer has no attached view and an empty onSuccess, so no screen learns the
            // outcome of the upload.
            HttpPackage.newInstance(RetrofitClient.createApi(ApiService.class)
                    .saveCrashInfo(new Gson().toJson(log)))
                    .subscriber(new BaseNetWorkObserver<HttpModel>() {
                        @Override
                        protected BaseView getAttachedView() {
                            return null;
                        }

                        @Override
                        public void onSuccess(HttpModel data) {

                        }
                    })
                    .subscribe();
        }
    }
}
