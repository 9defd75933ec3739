/*
 * Creates the bottom-menu fragments by reflection from class names, one per position on its first
 * request. They are kept in a singleton, so later requests get the same instance. clear drops the
 * singleton, and the next getInstance starts with no fragments.
 */
package com.raltevia.weixue.menu;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

/**
 * 首页底部菜单各位置的 Fragment：按位置第一次取时创建，之后复用同一个；退出登录时整体丢弃。
 * 栏目按类名登记，首页不必随各栏目一起编译。
 */
public class MenuFragmentFactory {
    /** 位置 0 分享、1 学习、3 书房、4 我；位置 2 是中间的新建按钮，没有 Fragment */
    private static final String[] MENUS = {
            "com.raltevia.weixue.fragment.ShareFragment",
            "com.raltevia.weixue.fragment.LearnFragment",
            null,
            "com.raltevia.weixue.fragment.study.StudyFragment",
            "com.raltevia.weixue.fragment.MeFragment"};

    private static MenuFragmentFactory instance;
    private final SparseArray<Fragment> fragments = new SparseArray<Fragment>();

    public static synchronized MenuFragmentFactory getInstance() {
        if (instance == null) {
            instance = new MenuFragmentFactory();
        }
        return instance;
    }

    public Fragment getFragment(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            try {
                // Each class needs a public no-argument constructor. Any failure is rethrown as
                // IllegalStateException, including position 2 with its null entry or a position
                // outside 0 to 4.
                fragment = (Fragment) Class.forName(MENUS[position]).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("menu " + position, e);
            }
            fragments.put(position, fragment);
        }
        return fragment;
    }

    public static synchronized void clear() {
        instance = null;
    }
}
