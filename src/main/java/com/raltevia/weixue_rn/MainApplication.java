/*
 * Extends WXApplication. After its onCreate runs, this publishes the instance and application
 * context in statics, sets up the HTTP client, image host, push (only when logged in) and Umeng,
 * and registers a lifecycle watcher. The watcher counts started activities to post foreground and
 * background events. It also closes the floating window when the activity that owns it is
 * destroyed. The other static fields hold values set by other screens.
 */
package com.raltevia.weixue_rn;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue.activities.WXApplication;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.float_window.FloatManager;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.http.HttpParamInterceptor;
import com.raltevia.weixue_rn.model.service.PushService;
import com.raltevia.weixue_rn.ui.BaseFloat;
import com.raltevia.weixue_rn.vp.base.WxAction;
import com.raltevia.youmensharelibrary.UmengWrapper;

/**
 * 新版 Application：在 WXApplication 之上做新版的初始化（网络、推送、分享、悬浮窗）
 */
public class MainApplication extends WXApplication {
    /**
     * Set in onCreate and null until then, like context.
     */
    private static MainApplication mainInstance;
    private static Context context;
    /**
     * 正在播放的课程页面所在的任务，-1 表示没有
     */
    public static int return_task_id = -1;
    private static String courseId;
    private static String learnId;
    private static boolean isShowMba;
    /**
     * 本次启动是否已弹过问卷
     */
    private boolean showQuestionnairePopup;

    @Override
    public void onCreate() {
        // super runs first so WXApplication's setup is done before this layer is added on top.
        super.onCreate();
        mainInstance = this;
        context = getApplicationContext();
        RetrofitClient.init(new HttpParamInterceptor());
        GlideHelps.setImageAddress("http://res.app.example");
        // Push starts at launch only for a user who is already logged in.
        if (Config.isLogin()) {
            PushService.init();
        }
        UmengWrapper.initConfig(this, "YOUR_UMENG_APP_KEY");
        registerActivityLifecycleCallbacks(new ForegroundLifecycle());
    }

    public static Context getContext() {
        return context;
    }

    public static MainApplication getInstance() {
        return mainInstance;
    }

    public boolean isShowQuestionnairePopup() {
        return showQuestionnairePopup;
    }

    public void setShowQuestionnairePopup(boolean showQuestionnairePopup) {
        this.showQuestionnairePopup = showQuestionnairePopup;
    }

    public static void setCourseId(String courseId) {
        MainApplication.courseId = courseId;
    }

    public static void setLearnId(String learnId) {
        MainApplication.learnId = learnId;
    }

    public static boolean isIsShowMba() {
        return isShowMba;
    }

    public static void setIsShowMba(boolean isShowMba) {
        MainApplication.isShowMba = isShowMba;
    }

    /**
     * Every front/back change goes out as the same refresh event, with the code as its Integer
     * parameter; listeners tell the two apart by that code.
     */
    private static void postEvent(int code) {
        Event event = Event.create(R.id.event_notify_onrefresh);
        event.putParam(Integer.class, code);
        EventWrapper.post(event);
    }

    /**
     * 前后台切换：回到前台发 2061，退到后台发 2062；创建悬浮窗的页面销毁时悬浮窗一起关掉
     */
    private static class ForegroundLifecycle implements Application.ActivityLifecycleCallbacks {
        /**
         * Number of activities between onStart and onStop. Only its 0↔1 edges post events: the
         * first screen starting goes 0→1 (front), the last one stopping goes 1→0 (back), and
         * switching screens stays above 0 because the new one starts before the old one stops.
         */
        private int startedCount;

        @Override
        public void onActivityStarted(Activity activity) {
            if (startedCount++ == 0) {
                postEvent(WxAction.APP_TO_FRONT);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--startedCount == 0) {
                postEvent(WxAction.APP_TO_BACK);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Matched by identity against the float's context, so a window created by another
            // activity stays open.
            BaseFloat baseFloat = FloatManager.getInstance().getBaseFloat();
            if (baseFloat != null && baseFloat.getmContext() == activity) {
                baseFloat.destroy();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
