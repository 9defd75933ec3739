/*
 * Keeps a stack of weak references to activities, newest at the head, and lets callers pop or
 * finish them by one entry, by count, up to a class, all but one class, or all at once. Activities
 * push themselves when created and remove themselves when destroyed, as BaseListActivity does.
 * Every stack mutator except quit is synchronized on the application. onCreate builds the AppProxy
 * that most later instance methods forward to, and turns off LogUtil and ToastUtils debug output
 * unless the subclass reports debug mode.
 */
package com.raltazo.annotation.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.raltazo.core.session.SessionManager;
import com.raltazo.annotation.app.helper.AppProxy;
import com.raltazo.annotation.system.receiver.HomeKeyBroadCastReceiver;
import com.raltazo.annotation.util.LogUtil;
import com.raltazo.annotation.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 主程序上下文
 */
public abstract class BaseApplication extends Application {
    /**
     * Entries whose activity has been collected stay until popped, and finishExclude can push a
     * null element, so readers check both the reference and its referent.
     */
    private LinkedList<WeakReference<Activity>> taskStack = new LinkedList<WeakReference<Activity>>();
    public int startEnterAnim;
    public int startExitAnim;
    public int finishEnterAnim;
    public int finishExitAnim;
    public boolean isUmengPathOpen;
    private AppProxy proxycContext;
    public void onCreate() {
        super.onCreate();
        proxycContext=new AppProxy(this);
        HomeKeyBroadCastReceiver.getInstance(this);
        if (!isDebugMode()) {
            LogUtil.disableDebug();
            ToastUtils.disableDebug();
        }
        isUmengPathOpen=isUmengPathOpen();
    }
    protected boolean isUmengPathOpen(){
        return false;
    };
	@Override
	public boolean equals(Object o) {
		return super.equals(o);
	}
	@Override
	public int hashCode() {
		return super.hashCode();
	}
	@Override
	public String toString() {
		return super.toString();
	}
	/**
	 * isKillSelf decides whether quit ends the process; isDebugMode decides in onCreate whether
	 * debug logging and toasts stay on.
	 */
	public abstract boolean isKillSelf();
	public abstract boolean isDebugMode();
    /**
     * 1.压栈操作
     * @param activity
     */
    public synchronized void pushTaskStack(Activity activity) {
        // push adds at the head, so pop and the loops below meet the newest activity first.
        taskStack.push(new WeakReference<Activity>(activity));
    }
    /**
     * 3.只退出相同的一些Activity
     * @param activity	false:没有
     */
    public synchronized boolean popTaskStack(Activity activity) {
        // Matches by identity, so another instance of the same class stays; the result is true
        // while any entry, cleared ones included, remains.
        if(!taskStack.isEmpty()){
        	// Removes the entry holding this very activity, whether or not it is finishing. The break
        	// right after remove is required, since continuing the for-each would throw
        	// ConcurrentModificationException.
        	for (WeakReference<Activity> activitys:taskStack) {
                if ((activitys != null)&&(activitys.get() == activity)){
                    if(activitys.get().getClass().getName().equals(activity.getClass().getName())){
                    	taskStack.remove(activitys);
                    	break;
                    }
                }
            }
        }
        return !taskStack.isEmpty();
    }
    /**
     * 2.当前Activity退出
     */
    public synchronized boolean popTaskStack() {
        // Drops the head whatever activity it holds, which need not be the caller.
        if(!taskStack.isEmpty()){
        	taskStack.pop();
        }
        return !taskStack.isEmpty();
    }
	/**
	 * 返回指定所有Activity
	 */
	public List<Activity> getActivity(Class activityClass) {
		// Compares simple names only, so same-named classes from different packages both match;
		// results come newest first.
		List<Activity> activitys=new ArrayList<Activity>();
        if(!taskStack.isEmpty()){
            for (int i=0,n=taskStack.size();i<n;i++) {
            	WeakReference<Activity> reference=taskStack.get(i);
            	if(reference!=null){
            		Activity activity=reference.get();
            		if(activity!=null&&activity.getClass().getSimpleName().equals(activityClass.getSimpleName())){
            			activitys.add(activity);
            		}
            	}
			}
        }
        return activitys;
    }
    /**
     * 5.退出所有
     */
	public void quit() {
        // Each entry is popped before its activity is finished, so the activity's later
        // popTaskStack(this) in onDestroy finds nothing to remove.
        while (!taskStack.isEmpty()) {
        	WeakReference<Activity> reference=taskStack.pop();
        	if(reference!=null){
        		Activity activity=reference.get();
            	if(activity!=null&&!activity.isFinishing()){
    	        		activity.finish();
            	}
        	}
        }
        SessionManager.getInstance().getUserSession().clearLogin();
        HomeKeyBroadCastReceiver.getInstance(this).release();
        // Killing the process comes last because nothing after killProcess would run.
        if(isKillSelf()){
    		int id = android.os.Process.myPid();
    		android.os.Process.killProcess(id);
        }
    }
	public synchronized  void finishExclude(Activity activity){
		   // lastRef ends as the oldest kept match. Example, head to tail [C, A1, B, A2] with an
		   // A: C finished, A1 kept, B finished, A2 kept and pushed back; A1 stays open but
		   // untracked. With no match, null is pushed.
		   WeakReference<Activity> lastRef = null;
	        while (!this.taskStack.isEmpty()) {
	          WeakReference<Activity> ref = this.taskStack.pop();
	          if ((ref == null) || (ref.get() == null)) {
	            ref = lastRef;
	          }
	          else{
	        	  if(!ref.get().getClass().getName().equals(activity.getClass().getName())){
	        		  ref.get().finish();
		              ref = lastRef;
	        	  }
	          }
	          lastRef=ref;
	        }
	        this.taskStack.push(lastRef);
	}
    /**
     * 6.退任务栈
     * @param i
     */
	public synchronized void popTask(int i){
		// next++<i compares before incrementing, so i = 2 pops at most two entries and i <= 0 pops
		// none; null or cleared entries still count.
		int next=0;
		while (next++<i && !taskStack.isEmpty()) {
			WeakReference<Activity> activity=taskStack.pop();
			if(activity!=null&&activity.get()!=null){
				activity.get().finish();
			}
		}
	}
	/**
	 * 7.出栈到类示类之前
	 * @param clazz
	 */
    public synchronized  <T extends Activity> void popTaskUntilActivity(Class<T> clazz){
        // Only exactly clazz matches, not subclasses. That entry is popped but not finished; with
        // no match every live activity is finished.
        while(!taskStack.isEmpty()){
        	WeakReference<Activity> activity=taskStack.pop();
        	if(activity==null||activity.get()==null){
        		continue;
        	}
        	if(activity.get().getClass().equals(clazz)){
        		break;
        	}else{
        		activity.get().finish();
        	}
        }
    }
	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}
	@Override
	public void onTerminate() {
		super.onTerminate();
	};
	/**
	 * These forward to the AppProxy created in onCreate and would fail before it runs.
	 */
	public void infoLog(Object info) {
		proxycContext.info(info);
	}
	public void warnLog(Object warn) {
		proxycContext.warn(warn);
	}
	public void verboseLog(Object verbose) {
		proxycContext.verbose(verbose);
	}
	public Intent getLocalIntent(Class<? extends Context> cls) {
		return proxycContext.getLocalIntent(cls);
	}
	public void startActivity(Class<? extends Activity> cls) {
		proxycContext.startActivity(cls);
	}
	public void startService(Class<? extends Service> cls) {
		proxycContext.startService(cls);
	}
	public void stopService(Class<? extends Service> cls) {
		proxycContext.stopService(cls);
	}
	public void showMessage(Object msg) {
		proxycContext.showMessage(msg);
	}
	public void showLongMessage(Object msg) {
		proxycContext.showLongMessage(msg);
	}
	public void debugLog(Object debug) {
		proxycContext.debug(debug);
	}
	public void errorLog(Object error) {
		proxycContext.error(error);
	}
	public void testLog(Object test) {
		proxycContext.test(test);
	}
	public boolean containsActivity(Intent intent) {
		return proxycContext.containsActivity(intent);
	}
	public boolean isAppInstalled(String packageName) {
		return proxycContext.isAppInstalled(packageName);
	}
	public String getAppVersion(String packageName) {
		return proxycContext.getAppVersion(packageName);
	}
	/**
	 * 判断当前应用是否在后台
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isBackground(Context context) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		// Returns true only for IMPORTANCE_BACKGROUND; any other importance or no process named
		// like the package gives false.
		for (RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.processName.equals(context.getPackageName())) {
				if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}
}
