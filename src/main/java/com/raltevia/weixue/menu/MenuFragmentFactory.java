package com.raltevia.weixue.menu;

import androidx.fragment.app.Fragment;

import com.raltevia.weixue.fragment.LearnFragment;
import com.raltevia.weixue.fragment.MeFragment;
import com.raltevia.weixue.fragment.ShareFragment;
import com.raltevia.weixue.fragment.study.StudyFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 主页底部菜单各项的页面：0 学习，1 分享，2 学堂，3 我。每项只建一次，退出登录时 clear。
 */
public class MenuFragmentFactory {

    public static final int LEARN = 0;
    public static final int SHARE = 1;
    public static final int STUDY = 2;
    public static final int ME = 3;

    private static MenuFragmentFactory instance;
    private final Map<Integer, Fragment> fragments = new HashMap<Integer, Fragment>();

    public static synchronized MenuFragmentFactory getInstance() {
        if (instance == null) {
            instance = new MenuFragmentFactory();
        }
        return instance;
    }

    public synchronized Fragment getFragment(int menu) {
        Fragment fragment = fragments.get(menu);
        if (fragment == null) {
            switch (menu) {
                case SHARE:
                    fragment = new ShareFragment();
                    break;
                case STUDY:
                    fragment = new StudyFragment();
                    break;
                case ME:
                    fragment = new MeFragment();
                    break;
                default:
                    fragment = new LearnFragment();
                    break;
            }
            fragments.put(menu, fragment);
        }
        return fragment;
    }

    /** 丢掉已建的页面 */
    public static synchronized void clear() {
        instance = null;
    }
}
