package com.raltazo.annotation.app.stack;

/**
 * 可回退的 Fragment：记住打开它的前一个 Fragment。
 */
public interface StackFragment {
    StackFragment getPreFragment();
}
