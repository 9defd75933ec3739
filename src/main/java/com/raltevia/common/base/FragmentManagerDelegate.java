/*
 * Wraps an activity's FragmentManager and keeps its own list, stack, of overlay fragments,
 * separate from the FragmentManager back stack. addFragment adds a fragment to a container and
 * pushes it, removeFragmentsTop pops fragments and removes them from the top, and onBackPressed
 * consults the top fragment before popping. A lifecycle callback gives stacked fragments an opaque
 * root view that absorbs clicks. Each transaction is committed with commitAllowingStateLoss, so
 * calls made after state is saved do not throw.
 */
package com.raltevia.common.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理Activity里叠加的Fragment：加入的Fragment按顺序入栈，返回键先交给栈顶Fragment，
 * 再出栈；switchFragment用于首页tab之间的切换（不入栈）
 */
public class FragmentManagerDelegate {

    /**
     * Taken from the activity once in the constructor; every transaction here goes through it.
     */
    public FragmentManager fragmentManager;
    private final BaseActivity activity;
    /**
     * The last element is the top. Only fragments added with isAddToStack are tracked, and
     * removing one by other means does not update this list.
     */
    private final List<Fragment> stack = new ArrayList<>();
    private boolean animEnable = true;

    public FragmentManagerDelegate(BaseActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        // 叠加的Fragment盖住下面的页面：没有背景的根视图给白底，并接住点击，不让它落到下面的页面
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                // Changes only tracked fragments whose root has no background; tab fragments shown
                // by switchFragment without isAddToStack keep their own look.
                if (stack.contains(f) && v.getBackground() == null) {
                    v.setBackgroundColor(Color.WHITE);
                    v.setClickable(true);
                }
            }
        }, false);
    }

    public void setAnimEnable(boolean animEnable) {
        this.animEnable = animEnable;
    }

    public void addFragment(Fragment fragment) {
        addFragment(activity.getFragmentContainerId(), fragment, true);
    }

    public void addFragment(Fragment fragment, boolean isAnim) {
        addFragment(activity.getFragmentContainerId(), fragment, isAnim);
    }

    public void addFragment(int containerId, Fragment fragment) {
        addFragment(containerId, fragment, true);
    }

    public void addFragment(int containerId, Fragment fragment, boolean isAnim) {
        addFragment(containerId, fragment, isAnim, true);
    }

    public void addFragment(int containerId, Fragment fragment, boolean isAnim, boolean isAddToStack) {
        // The default animation is a fade in and a fade out.
        addFragment(containerId, fragment, isAnim, isAddToStack, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void addFragment(int containerId, Fragment fragment, boolean isAnim, int enter, int exit, int popEnter, int popExit) {
        addFragment(containerId, fragment, isAnim, true, enter, exit);
    }

    private void addFragment(int containerId, Fragment fragment, boolean isAnim, boolean isAddToStack, int enter, int exit) {
        // A null fragment or container id 0 makes the call do nothing, and the stack is left
        // untouched.
        if (fragment == null || containerId == 0) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Animations apply only when both the caller's flag and the delegate-wide animEnable allow
        // them.
        if (isAnim && animEnable) {
            transaction.setCustomAnimations(enter, exit);
        }
        // The tag is the class name, so two instances of the same class share a tag.
        transaction.add(containerId, fragment, fragment.getClass().getName());
        transaction.commitAllowingStateLoss();
        if (isAddToStack) {
            // The fragment is pushed right after commit. Because commit runs later on the main
            // thread, the fragment is already in stack when the lifecycle callback sees its view.
            stack.add(fragment);
        }
    }

    /**
     * 在同一个容器里显示fragment，隐藏容器里其它Fragment；第一次显示时加入
     */
    public void switchFragment(int containerId, Fragment fragment, boolean isAnim, boolean isAddToStack) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (isAnim && animEnable) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        for (Fragment f : fragmentManager.getFragments()) {
            // Hides each other visible fragment in the same container, whether or not it is in
            // stack.
            if (f != fragment && f.getId() == containerId && !f.isHidden()) {
                transaction.hide(f);
            }
        }
        // A fragment that is already added is only shown, so its state and view survive switching;
        // the first switch adds it and, if asked, pushes it.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (isAddToStack) {
                stack.add(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 移除栈顶的Fragment
     */
    public void removeFragment() {
        removeFragmentsTop(1);
    }

    /**
     * 从栈顶移除count个Fragment
     */
    public void removeFragmentsTop(int count) {
        // An empty stack or a count of 0 or less commits nothing. Example: with stack [A, B, C],
        // count 2 removes C and then B in one transaction, leaving [A]; count 5 stops once the
        // stack is empty.
        if (stack.isEmpty() || count <= 0) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < count && !stack.isEmpty(); i++) {
            transaction.remove(stack.remove(stack.size() - 1));
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 移除Activity里所有的Fragment
     */
    public void removeAllFragment(boolean isAnim) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // The stack is cleared even when there is nothing to remove, and the removal covers every
        // fragment of the manager, including ones never pushed.
        stack.clear();
        if (fragments.isEmpty()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (isAnim && animEnable) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        for (Fragment f : fragments) {
            transaction.remove(f);
        }
        transaction.commitAllowingStateLoss();
    }

    public List<Fragment> getFragments() {
        return fragmentManager.getFragments();
    }

    /**
     * @return 返回键是否已处理（false时Activity自己处理，即结束）
     */
    boolean onBackPressed() {
        // Order: the top fragment may consume the key; if not, it may ask the activity to finish;
        // if not, the last stacked fragment is kept when the activity finishes without fragments;
        // otherwise the top is popped. Example: with [A] and finishWhenNoFragment true, false is
        // returned and the activity handles back; with [A, B], B is removed and true is returned.
        if (stack.isEmpty()) {
            return false;
        }
        Fragment top = stack.get(stack.size() - 1);
        if (top instanceof BackPressedHandler) {
            BackPressedHandler handler = (BackPressedHandler) top;
            if (handler.onBackHandled()) {
                return true;
            }
            if (handler.isFinishByActivity()) {
                return false;
            }
        }
        if (stack.size() == 1 && activity.finishWhenNoFragment()) {
            return false;
        }
        removeFragmentsTop(1);
        return true;
    }
}
