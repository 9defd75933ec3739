/*
 * Sets up process-wide services when the app starts and offers static helpers that other code
 * calls through the class. onCreate stores this context, the creating thread and a main-looper
 * Handler, starts a three-thread pool, and then sets up session server info, location, file paths,
 * image loading, the map SDK, the database and the share keys read from string resources. The
 * static fields it fills are what runOnUiThread, runOnBackgroundThread, getWXAPI and
 * sendLocalBroadcast depend on, so those helpers expect onCreate to have run first. A
 * boot-completed observer starts the unread-message service, and exitToLogin clears logged-in
 * state before returning the user to the login screen.
 */
package com.raltevia.weixue.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import androidx.multidex.MultiDex;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.baidu.mapapi.SDKInitializer;
import com.http.log.LogSwitch;
import com.raltazo.core.db.DbManager;
import com.raltazo.core.db.config.DbConfig;
import com.raltazo.core.session.SessionManager;
import com.raltazo.core.prefs.PreferenceStore;
import com.raltazo.annotation.storage.path.FilePathHelper;
import com.raltazo.annotation.app.BaseApplication;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.event.EventObserver;
import com.raltazo.annotation.system.receiver.BootCompletedReceiver;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.login.LoginActivity;
import com.raltevia.weixue.oauth.QqAuthHelper;
import com.raltevia.weixue.social.qq.QqLoginHelper;
import com.raltevia.weixue.social.weibo.WeiboAuthHelper;
import com.raltevia.weixue.dao.DBHelper;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.entity.model.CrashHandler;
import com.raltevia.weixue.entity.model.ServerInfoImp;
import com.raltevia.weixue.menu.MenuFragmentFactory;
import com.raltevia.weixue.service.PushService;
import com.raltevia.weixue.service.UnReadMessageService;
import com.raltevia.weixue.utils.FollowRemarkManager;
import com.raltevia.weixue.utils.LocationHelper;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.VideoUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 自定义的Application
 */
public class WXApplication extends BaseApplication {
    /**
     * Set to this application in onCreate; getInstance casts it back, so it is null until onCreate
     * runs.
     */
    public static Context instance;
    /**
     * The thread that ran onCreate, which is the main thread; runOnUiThread compares against it to
     * decide whether to post or to run inline.
     */
    private static Thread mUiThread;
    private static Handler mHandler;
    /**
     * Fixed pool of three worker threads; a task submitted while all three are busy waits for a
     * free thread.
     */
    private static ExecutorService executorService;
    /**
     * Built lazily by getWXAPI on its first call and reused after that.
     */
    private static IWXAPI mWxapi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mUiThread = Thread.currentThread();
        mHandler = new Handler(Looper.getMainLooper());
        executorService = Executors.newFixedThreadPool(3);

        // Installs the server info before later components can ask the session for it;
        // ensureLoginInfo recreates it if it is later found null.
        SessionManager.getInstance().setServerInfo(new ServerInfoImp(this));
        LocationHelper.getInstance().init(getApplicationContext());
        FilePathHelper.init(getApplicationContext());
        // The crash handler is installed only when the debug_mode boolean resource is true.
        if(isDebugMode()){
            CrashHandler.getInstance().init(getApplicationContext());
        }

        // Empties the temp directory on every launch, reading its path from FilePathHelper, which
        // was initialised just above.
        clearTmp();
        // Registers the observer declared below, so a boot-completed event starts the
        // unread-message service.
        BootCompletedReceiver.addObserver(observer);
        initGlobalAnim();

        // 初始化ImageLoader
        ImageLoaderConfiguration config = ImageLoaderConfiguration
                .createDefault(this);
        ImageLoader.getInstance().init(config);
        LogSwitch.setDebug(true);// 控制Http请求的Log信息
        SDKInitializer.initialize(getApplicationContext());
        DbManager.init(new DbConfig(getApplicationContext()));
        // Runs last and fills the static host URL and share keys that getWXAPI and other callers
        // read from ShareTypeConstants.
        initSignConfig();

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // attachBaseContext runs before onCreate, so the secondary dex files are installed before
        // any startup code needs classes from them.
        MultiDex.install(this);
    }

    /**
     * Copies configuration from string resources into static fields of ShareTypeConstants. The
     * host URL comes from the server.host system property and falls back to the host_url resource
     * when that property is unset.
     */
    private void initSignConfig() {
        //service
        ShareTypeConstants.hostUrl = System.getProperty("server.host", getString(R.string.host_url));

        //sinaWb
        ShareTypeConstants.sinaAppKey = getString(R.string.sina_app_key);
        ShareTypeConstants.sinaAppSecret = getString(R.string.sina_app_secret);
        ShareTypeConstants.sinaRedirectUrl = getString(R.string.sina_redirect_url);

        //tencentQQ
        ShareTypeConstants.qqAppId = getString(R.string.qq_app_id);
        ShareTypeConstants.qqAppKey = getString(R.string.qq_app_key);
        ShareTypeConstants.qqScope = getString(R.string.qq_scope);

        //wechat
        ShareTypeConstants.wechatAppId = getString(R.string.wechat_app_id);
        ShareTypeConstants.wechatAppSecret = getString(R.string.wechat_app_secret);

    }


    /**
     * Casts the static instance field, so it returns null before onCreate has run.
     */
    public static WXApplication getInstance() {
        return (WXApplication) instance;
    }


    @Override
    protected boolean isUmengPathOpen() {
        return true;
    }

    /**
     * Runs r inline when called on the thread that ran onCreate; otherwise it posts r to the main
     * looper, so r runs later. It needs onCreate to have created mHandler.
     */
    public static void runOnUiThread(Runnable r) {
        if (Thread.currentThread() != mUiThread) {
            mHandler.post(r);
        } else {
            r.run();
        }
    }

    //在后台线程池中运行
    public static void runOnBackgroundThread(Runnable r) {
        // Drops the task without error when the pool does not exist yet (before onCreate) or when
        // r is null.
        if (executorService != null && r != null) {
            executorService.execute(r);
        }
    }

    /**
     * On the first call, creates the API object with wechatAppId and registers that same id; later
     * calls return the cached object. It relies on initSignConfig having set wechatAppId.
     */
    public static IWXAPI getWXAPI() {
        if (mWxapi == null) {
            mWxapi = WXAPIFactory.createWXAPI(getInstance(), ShareTypeConstants.wechatAppId, true);
            mWxapi.registerApp(ShareTypeConstants.wechatAppId);
        }

        return mWxapi;
    }

    /**
     * 全局设置activity切换动画
     */
    private void initGlobalAnim() {
        // Fills the inherited transition fields: a started screen slides in from the right while
        // the old one leaves to the left, and finishing reverses the direction.
        startEnterAnim = R.anim.slide_in_right;
        startExitAnim = R.anim.slide_out_left;
        finishEnterAnim = R.anim.slide_in_left;
        finishExitAnim = R.anim.slide_out_right;
    }

    private void startUnReadMessageService() {
        Intent intent = new Intent(this.getApplicationContext(), UnReadMessageService.class);
        startService(intent);
    }

    /**
     * An IOException while deleting temp files is only printed, so startup continues.
     */
    private void clearTmp() {
        try {
            VideoUtil.deleteFiles(FilePathHelper.getTempPath(), false);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives events from BootCompletedReceiver; it acts only on the boot-completed key and
     * ignores every other key.
     */
    EventObserver observer = new EventObserver() {

        @Override
        public void update(EventMessage message) {
            String action = message.getKey();

            if(EventKeys.keyOf(BootCompletedReceiver.EVENT_BOOT_COMPLETED).equals(action)){
                startUnReadMessageService();
            }
        }
    };

    /**
     * 确保有登陆信息
     *
     */
    public void ensureLoginInfo() {
        // Creates a new ServerInfoImp only when none is set, so an existing one and its login
        // state are kept.
        if (SessionManager.getInstance().getServerInfo() == null) {
            SessionManager.getInstance()
                    .setServerInfo(new ServerInfoImp(this));
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Makes sure the session still has server info when the system reports low memory.
        ensureLoginInfo();
    }

    /**
     * Clears login state first and then replaces the calling activity with LoginActivity; only the
     * passed activity is finished here.
     */
    public void exitToLogin(Activity context) {
        clearLoginInfo(context);
        UnReadMessageService.clearNotification();

        MenuFragmentFactory.clear();

        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isShowDiv", true);
        context.startActivity(intent);
        context.finish();
    }


    /**
     * 清除登录信息
     */
    private void clearLoginInfo(Activity ctx) {
        ApplicationInfo.getInstance().removeAll();
        DBHelper.reset();
        clearQQInfo(ctx);
        // Flags follow remarks for update in preferences, while the next line empties their
        // in-memory cache.
        PreferenceStore.getInstance(ctx).put("update_follow_remark", true);
        FollowRemarkManager.getInstance().clear();

        // Expects server info to be present; ensureLoginInfo is what restores it when it is
        // missing.
        SessionManager.getInstance().getServerInfo().clearLogin();
        PreferenceStore.getInstance(ctx).put("isSavePassWord", false);
        PreferenceStore.getInstance(ctx).put("PushService", null);
        PushService.actionStop(getApplicationContext());
    }

    private void clearQQInfo(Activity ctx) {
        QqLoginHelper.logout(ctx);
        // Besides the QQ logout, blanks the open id stored in the auth helper.
        QqAuthHelper.getInstance().with(ctx).getAuthInfo().setOpenId("");
    }

    private void clearWBInfo(Activity ctx) {
        WeiboAuthHelper.logout(ctx);
    }


    public String getCachePath(){
        File pathFile;
        // Uses the external cache directory when external storage is mounted and the internal
        // cache otherwise, creating the directory if it does not exist.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            pathFile = getExternalCacheDir();
        } else {
            pathFile = getCacheDir();
        }
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        return pathFile.getAbsolutePath();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public boolean isDebugMode() {

        // Reads the debug_mode boolean resource; onCreate uses it to decide whether to install the
        // crash handler.
        return getResources().getBoolean(R.bool.debug_mode);
    }

    @Override
    public boolean isKillSelf() {
        return true;
    }


    /**
     * Does nothing for a null intent or before onCreate has set instance; otherwise it delivers
     * the intent only inside this process through LocalBroadcastManager.
     */
    public static void sendLocalBroadcast(Intent intent) {
        if (intent == null
                || instance == null) {
            return;
        }

        LocalBroadcastManager.getInstance(instance).sendBroadcast(intent);
    }

    public static void sendLocalBroadcast(String action) {
        // Wraps the action in a bare Intent that has no extras.
        sendLocalBroadcast(new Intent(action));
    }
}
