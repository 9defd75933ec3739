/*
 * Shows a layout supplied by a subclass as a system overlay at the bottom centre of the screen,
 * and brings the playback screen back when the overlay is tapped. createFloatView must run first:
 * it builds the window parameters, inflates the layout, lets the subclass bind views through
 * initView and set the starting action, and then attaches the view. hideFloat and destroy detach
 * it again, and destroy also clears the FloatManager entry if that entry still points at this
 * instance. Subclasses keep playback state in state, which destroy reads to decide whether to
 * pause.
 */
package com.raltevia.weixue_rn.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.float_window.FloatManager;
import com.raltevia.weixue_rn.model.common.CallBack;

/**
 * 悬浮窗基类：把 getLayoutResId 的布局放到系统悬浮层上，点击回到播放页面
 */
public abstract class BaseFloat {
    protected Context mContext;
    protected CallBack<Integer> mCallBack;
    protected View mFloatLayout;
    /**
     * 0 加载中，1 播放，2 暂停，3 停止
     */
    protected int state;
    protected boolean needShow = true;
    protected boolean needShowLoadingView;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    /**
     * Guards against adding a view that is already attached or removing one that is not;
     * WindowManager throws an exception in both cases.
     */
    private boolean isShowing;

    public BaseFloat(Context context, CallBack<Integer> callBack, boolean needShowLoadingView) {
        this.mContext = context;
        this.mCallBack = callBack;
        this.needShowLoadingView = needShowLoadingView;
    }

    public abstract int getLayoutResId();

    public abstract void initView();

    public abstract void setAction(int action);

    public abstract void setProgressPercent(int second);

    public abstract void pause();

    public abstract void play();

    public Context getmContext() {
        return mContext;
    }

    /**
     * 创建并显示悬浮窗（创建时正在播放）
     */
    public void createFloatView() {
        mWindowManager = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mParams = new WindowManager.LayoutParams();
        // From Android 8.0, overlays must use TYPE_APPLICATION_OVERLAY, so TYPE_PHONE is used only
        // on older versions. Both types need the draw-over-other-apps permission.
        mParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        mParams.format = PixelFormat.RGBA_8888;
        // FLAG_NOT_FOCUSABLE leaves key input and focus with the window underneath, so the overlay
        // does not take back presses or typing.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mFloatLayout = LayoutInflater.from(mContext).inflate(getLayoutResId(), null);
        initView();
        // Playing (1) is applied first, and the loading action (0) is applied after it when
        // needShowLoadingView is set, so loading is the last action set.
        setAction(1);
        if (needShowLoadingView) {
            setAction(0);
        }
        mFloatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActivity();
            }
        });
        showFloat();
    }

    private void showFloat() {
        // The flag is set only after addView returns, so if addView throws, isShowing stays false.
        if (!isShowing && mWindowManager != null && mFloatLayout != null) {
            mWindowManager.addView(mFloatLayout, mParams);
            isShowing = true;
        }
    }

    /**
     * 隐藏悬浮窗；needShow 为 false 时之后不再显示
     */
    public void hideFloat(boolean needShow) {
        this.needShow = needShow;
        if (isShowing && mWindowManager != null) {
            mWindowManager.removeViewImmediate(mFloatLayout);
            isShowing = false;
        }
    }

    /**
     * 回到播放页面
     */
    public void showActivity() {
        // Any value other than -1 is used as a task id, and that task is moved to the front
        // together with the home screen behind it.
        if (MainApplication.return_task_id != -1) {
            ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            am.moveTaskToFront(MainApplication.return_task_id, ActivityManager.MOVE_TASK_WITH_HOME);
        } else if (FloatManager.getInstance().getClassType() != null) {
            Intent intent = new Intent(mContext, FloatManager.getInstance().getClassType());
            intent.putExtra("course_id", FloatManager.getInstance().getCourseId());
            // NEW_TASK is required when starting an activity from a non-activity context.
            // REORDER_TO_FRONT brings an existing instance forward instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            mContext.startActivity(intent);
        }
    }

    /**
     * 关闭悬浮窗，正在播放的先暂停
     */
    public void destroy() {
        // Only state 1 (playing) triggers pause; loading, paused and stopped skip it.
        if (state == 1) {
            pause();
        }
        hideFloat(false);
        // Clears the global reference only when it still points here, so destroying an old float
        // leaves a newer one registered.
        if (FloatManager.getInstance().getBaseFloat() == this) {
            FloatManager.getInstance().setBaseFloat(null, null, null, 0);
        }
    }
}
