/*
 * Floating letter hint for list scrolling: the constructor adds a hidden TextView to the window
 * manager as a non-focusable, non-touchable window, and a lifecycle callback removes it when the
 * given activity is destroyed. setStatus shows the hint while the list scrolls, and setText shows
 * it with new text. Both reschedule one hide task on the handler, and that task hides the hint
 * only if the last reported scroll state is idle.
 */
package com.raltevia.weixue.definedview;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.TextView;

import com.raltevia.weixue.R;

public class LetterTipView {
    private TextView txtOverlay;
    private DisapearThread disapearThread = new DisapearThread();

	/**
	 * Starts at 0, which equals SCROLL_STATE_IDLE, so text set before any setStatus call still
	 * hides after the delay.
	 */
	private int scrollState;
    /**
     * Created without a Looper, so it binds to the Looper of the thread that builds this object,
     * and the hide task runs on that thread.
     */
    private Handler letterHandler = new Handler();

	public LetterTipView(final Activity activity) {
        txtOverlay = (TextView) LayoutInflater.from(activity).inflate(R.layout.list_popup_char_hint, null);
        txtOverlay.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams letterLp = new WindowManager.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        final WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(txtOverlay, letterLp);
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            @Override public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                    // Removes a pending hide task so it cannot run after the overlay has been
                    // removed from the window.
                    letterHandler.removeCallbacks(disapearThread);
                    windowManager.removeViewImmediate(txtOverlay);
                }
            }
        });
	}

	// 滚动状态改变
	public void setStatus(int scrollState){

		this.scrollState = scrollState;
		if (this.scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // Removing first keeps at most one hide pending; repeated idle reports push the hide
            // back to 1000 ms after the latest one.
            letterHandler.removeCallbacks(disapearThread);
            letterHandler.postDelayed(disapearThread,1000);
		} else {
			txtOverlay.setVisibility(View.VISIBLE);
		}
	}

	public void setText(String text){
		txtOverlay.setText(text);
		txtOverlay.setVisibility(View.VISIBLE);
        letterHandler.removeCallbacks(disapearThread);
        letterHandler.postDelayed(disapearThread, 1500);
	}


    // 停止滚动时隐藏提示
    private class DisapearThread implements Runnable {
        @Override
        public void run() {
            // Checked when the task runs: if scrolling started again within the delay, the hint
            // stays visible until the next idle report schedules another hide.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                txtOverlay.setVisibility(View.INVISIBLE);
            }
        }
    }
}
