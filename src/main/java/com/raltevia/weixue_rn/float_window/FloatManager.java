/*
 * Holds process-wide floating playback state in a lazily created singleton: the floating view, the
 * activity now playing, and the course, channel and activity class needed to resume play.
 * recordPlayEngine keeps at most one play activity alive by finishing the previous one.
 * saveTaskInfo keeps separate course and channel entries for the plain play task and its copy, and
 * records which of the two should be created first. The static helpers check overlay permission
 * and, once per process, show a dialog that sends the user to the ROM's settings screen.
 */
package com.raltevia.weixue_rn.float_window;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.raltevia.common.tool.RomUtil;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.model.common.CallBack;
import com.raltevia.weixue_rn.ui.BaseFloat;
import com.raltevia.weixue_rn.vp.common.MIUI;
import com.raltevia.weixue_rn.vp.common.PermissionUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class FloatManager {

    public static final String TASK_PLAY_COPY = "task_play_copy";
    public static final String TASK_PLAY = "task_play";
    /**
     * Created on the first getInstance call; the second check inside the synchronized block stops
     * two threads that both saw null from each creating an instance.
     */
    private static FloatManager instance;
    // 需要显示在后台的View
    BaseFloat baseFloat;
    /**
     * Weak, so recording an activity here does not keep it alive after it is destroyed.
     */
    private WeakReference<Activity> playingActivityRef;
    // 断开后，需要根据Course继续播放
    private String courseId;
    private int channel;
    // 要重启的Activity类
    private Class<?> classType;
    // 是否询问过权限
    private boolean hasAsk = false;
    // 播课还是播课副本
    private HashMap<String, String> taskCourseMap = new HashMap<>();
    /**
     * Both maps are keyed by TASK_PLAY or TASK_PLAY_COPY, so each holds at most two entries, and a
     * later save replaces the earlier one for the same task.
     */
    private HashMap<String, Integer> taskChannelMap = new HashMap<>();
    private String highCreatePriorityOnTask = TASK_PLAY;

    public static FloatManager getInstance() {
        if (null == instance) {
            synchronized (FloatManager.class) {
                if (null == instance) {
                    instance = new FloatManager();
                }
            }
        }
        return instance;
    }

    /**
     * Finishes the previously recorded activity only when it is still alive, differs from the new
     * one and is not already finishing, and in that case also destroys the floating view.
     * Recording the same activity again just refreshes the reference.
     */
    public void recordPlayEngine(Activity activity){
        if(playingActivityRef != null && playingActivityRef.get() != null &&
                playingActivityRef.get() != activity && !playingActivityRef.get().isFinishing()){
            playingActivityRef.get().finish();
            if (getBaseFloat() != null)
                getBaseFloat().destroy();
        }
        playingActivityRef = new WeakReference<>(activity);
    }
    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public Class<?> getClassType() {
        return classType;
    }

    public void setClassType(Class<?> classType) {
        this.classType = classType;
    }

    public BaseFloat getBaseFloat() {
        return baseFloat;
    }

    /**
     * Sets all four together so the floating view matches the course, channel and class used to
     * restart it.
     */
    public void setBaseFloat(BaseFloat baseFloat, Class<?> autoStartClassType, String courseId, int channel) {
        this.baseFloat = baseFloat;
        this.classType = autoStartClassType;
        this.courseId = courseId;
        this.channel = channel;
    }

    public void saveTaskInfo(Class<?> taskClass, String courseId, int channel, boolean isDefaultIsPlay) {
        // The task kind comes from the class's simple name: a name ending in Copy counts as the
        // copy task.
        boolean isPlayCopy = taskClass.getSimpleName().endsWith("Copy");
        this.taskCourseMap.put(isPlayCopy ? TASK_PLAY_COPY : TASK_PLAY, courseId);
        this.taskChannelMap.put(isPlayCopy ? TASK_PLAY_COPY : TASK_PLAY, new Integer(channel));
        // When isDefaultIsPlay is true the task just saved gets priority; when false the other
        // task does. For example, a class ending in Copy saved with false gives TASK_PLAY.
        this.highCreatePriorityOnTask = (isDefaultIsPlay ? !isPlayCopy : isPlayCopy) ? TASK_PLAY :TASK_PLAY_COPY;
    }

    public HashMap<String, String> getTaskCourseMap() {
        return taskCourseMap;
    }

    public HashMap<String, Integer> getTaskChannelMap() {
        return taskChannelMap;
    }

    public String getHighCreatePriorityOnTask() {
        return highCreatePriorityOnTask;
    }

    public boolean isHasAsk() {
        return hasAsk;
    }

    public void setHasAsk(boolean hasAsk) {
        this.hasAsk = hasAsk;
    }

    /**
     * Returns 1 when overlays are allowed, 0 when they are not and no dialog is shown, and 2 from
     * manualOpenFloatPermission when its dialog is shown. The dialog appears only when isAutoShow
     * is true and none has been shown before.
     */
    public static int checkFloatPermission(Context context, final CallBack<Integer> cb, boolean isAutoShow) {
        // From Android 6.0 the check is Settings.canDrawOverlays; older versions use
        // PermissionUtils.hasPermission in both the MIUI and other branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                if (!FloatManager.getInstance().isHasAsk() && isAutoShow){
                    return manualOpenFloatPermission(context , cb);
                }
                return 0;
            }else{
                return 1;
            }
        } else {
            if (MIUI.rom()) {
                if (PermissionUtils.hasPermission(context)) {
                    return 1;
                } else {
                    if (!FloatManager.getInstance().isHasAsk() && isAutoShow) {
                        return manualOpenFloatPermission(context , cb);
                    }
                    return 0;
                }
            } else {
                if (PermissionUtils.hasPermission(context)) {
                    return 1;
                } else {
                    if (!FloatManager.getInstance().isHasAsk() && isAutoShow){
                        return manualOpenFloatPermission(context , cb);
                    }
                    return 0;
                }
            }
        }
    }
    public static int manualOpenFloatPermission(Context context , final CallBack<Integer> cb){
        if(!FloatManager.getInstance().isHasAsk()){
            // Set before the dialog shows, so later calls return 0 instead of prompting again,
            // whichever button the user picks; nothing here resets the flag on the singleton.
            FloatManager.getInstance().setHasAsk(true);
            DialogUtils.showDialog(context, new DialogModel("新增悬浮播放功能。需要您在系统设置中手动开启悬浮窗权限。").setTitle("开启悬浮播放功能").setSureText("开启").setCancelText("暂不开启").setSureClickListen(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // Picks a settings screen per ROM: the app details page on Flyme, the MIUI
                        // and EMUI helpers on those systems, and otherwise the standard overlay
                        // permission screen for this package.
                        if (MEIZU.isMeizuFlymeOS()) {
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                            // NEW_TASK lets startActivity work when the context is not an
                            // Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else if (MIUI.rom()) {
                            MIUI.req(context);
                        } else if (RomUtil.isEmui()) {
                            HUAWEI.manageDrawOverlaysForEmui(context);
                        } else {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }catch (Exception e){
                        // Any failure to open a settings screen ends in a toast asking the user to
                        // set the permission by hand; the callback is not called on this path.
                        ToastTool.showShort(context, "开启悬浮窗权限失败，请手动设置");
                    }
                }
            }).setCancelClickListen(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the cancel button reports back, with 0; the confirm button leaves cb
                    // uncalled.
                    cb.call(0);
                }
            }));
            // 2 tells the caller a dialog is now showing and the outcome is not yet known.
            return 2;
        }
        return 0;
    }

}
