/*
 * Generic host activity that reads a Fragment class name and an optional argument Bundle from its
 * launching Intent, creates that fragment reflectively and adds it to its container. The static
 * gotoFragmentActivity helpers build that Intent. init shows the title bar with the OUT_TITLE
 * argument, or hides it when that title is empty. Touch dispatch closes the soft keyboard when a
 * press lands outside the focused EditText.
 */
package com.raltevia.weixue_rn.vp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;

/**
 * 单独开启用的一个Activity，具体需要自己定义
 */
public class SimpleFragmentActivity extends WxActivtiy {
    public static final String OUT_TITLE = "out_title";
    /**
     * Package-private so that SimpleImageActivity reads and writes the same extras.
     */
    static final String KEY_FRAGMENT_CLASS = "FRAGMENT_CLASS";//fragment的class
    static final String KEY_FRAGMENT_ARGUMENTS = "arguments";//fragment的参数
    protected Bundle args;
    String appName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFragment(savedInstanceState);
    }


    protected void setFragment(Bundle savedInstanceState) {
        // Only on first creation: after a restore the fragment manager brings back the existing
        // fragment, and adding another would duplicate it.
        if (savedInstanceState == null) {
            try {
                Fragment fChild;
                Intent localIntent = getIntent();
                String cls = localIntent.getStringExtra(KEY_FRAGMENT_CLASS);
                // Class.forName needs the fully qualified name that gotoFragmentActivity stores. A
                // missing extra, an unknown class or a class without a public no-arg constructor
                // is caught below and only logged, and no fragment is added.
                fChild = (Fragment) Class.forName(cls).newInstance();
                args = localIntent.getBundleExtra(KEY_FRAGMENT_ARGUMENTS);
                if (args != null) {
                    fChild.setArguments(args);
                }
                getFragmentManagerDelegate().addFragment(getFragmentContainerId(), fChild, true, 0, 0, 0, 0);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    /**
     * 启动fragmentActivity
     *
     * @param context  context
     * @param fragment 需要打开的fragment
     * @param args     参数
     */
    public static void gotoFragmentActivity(Context context, Class<? extends Fragment> fragment, Bundle args) {
        Intent localIntent = new Intent(context, SimpleFragmentActivity.class);
        if (args != null) {
            localIntent.putExtra(KEY_FRAGMENT_ARGUMENTS, args);
        }
        localIntent.putExtra(KEY_FRAGMENT_CLASS, fragment.getName());
        context.startActivity(localIntent);
    }

    public static void gotoFragmentActivity(Context context, Class<? extends Fragment> fragment) {
        gotoFragmentActivity(context, fragment, null);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_container;
    }

    @Override
    public boolean finishWhenNoFragment() {
        return true;
    }


    @Override
    protected void init() {
        super.init();
        Intent intent = getIntent();
        // Read independently of setFragment, which fills args only on first creation, so the title
        // is also applied after a restore.
        args = intent.getBundleExtra(KEY_FRAGMENT_ARGUMENTS);
        // Without arguments, the title bar keeps whatever visibility the layout gives it.
        if (args != null) {
            String title = args.getString(OUT_TITLE);
            if (Pub.isStringNotEmpty(title)) {
                mTitleLayout.setVisibility(View.VISIBLE);
                mTitleLayout.setAppTitle(title);
            } else {
                mTitleLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        //点击editText之外的区域，自动关闭输入法
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // True only when the focused view is an EditText and the press lies outside its window
            // rectangle; e.g. an EditText at left 0, top 100, sized 300×50 keeps the keyboard for
            // a press at (150, 120) but hides it for (150, 200).
            if (isShouldHideInput(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // After the keyboard check, down events always continue to normal dispatch.
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a press exactly on an edge counts as outside; e.g. x
            // equal to left hides the keyboard.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false;
    }
}
