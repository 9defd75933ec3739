package com.raltazo.annotation.app;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * 承载 Fragment 的注解驱动 Activity，行为同 BaseActivity。
 */
public class BaseFragmentActivity extends BaseActivity {

    /** 当前加入的 Fragment */
    public List<Fragment> getFragments() {
        return getSupportFragmentManager().getFragments();
    }
}
