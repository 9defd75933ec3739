/*
 * Fragment that keeps a link to the fragment that opened it and has default key hooks for the host
 * to call.
 */
package com.raltazo.annotation.app;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.raltazo.annotation.app.stack.StackFragment;

/**
 * 可回退的 Fragment：记住打开它的前一个 Fragment，按键交给 onKeyUp 处理。
 */
public class BaseStackFragment extends Fragment implements StackFragment {
    /**
     * Set by whoever pushes this fragment; null when nothing came before it.
     */
    private StackFragment preFragment;

    @Override
    public StackFragment getPreFragment() {
        return preFragment;
    }

    public void setPreFragment(StackFragment preFragment) {
        this.preFragment = preFragment;
    }

    /** 按下键，默认不处理 */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /** 返回 true 表示按键未被本 Fragment 消费，由 Activity 继续处理 */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The default true means "not handled", so the host carries on with its own handling.
        return true;
    }
}
