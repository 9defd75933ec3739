/*
 * Variant of SimpleFragmentActivity in which the launched class must be an AlbumFragment. Before
 * adding it, setFragment sets single selection, request code 3004 and at most one selected item.
 * Its own static gotoFragmentActivity targets this activity, so callers must use
 * SimpleImageActivity.gotoFragmentActivity for this behaviour; the inherited one opens the plain
 * host.
 */
package com.raltevia.weixue_rn.vp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.raltevia.weixue_rn.vp.album.AlbumFragment;

public class SimpleImageActivity extends SimpleFragmentActivity {

    @Override
    protected void setFragment(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            try {
                Intent localIntent = getIntent();
                String cls = localIntent.getStringExtra(KEY_FRAGMENT_CLASS);
                // A class that is not an AlbumFragment throws ClassCastException here, and the
                // catch only logs it, so nothing is added.
                AlbumFragment fChild = (AlbumFragment) Class.forName(cls).newInstance();
                fChild.setSelectMode(AlbumFragment.SelectMode.SINGLE);
                fChild.setRequestCode(3004);
                fChild.setMaxSelectedNum(1);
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

    /**
     * 启动fragmentActivity
     *
     * @param context  context
     * @param fragment 需要打开的fragment
     * @param args     参数
     */
    public static void gotoFragmentActivity(Context context, Class<? extends Fragment> fragment, Bundle args) {
        Intent localIntent = new Intent(context, SimpleImageActivity.class);
        if (args != null) {
            localIntent.putExtra(KEY_FRAGMENT_ARGUMENTS, args);
        }
        localIntent.putExtra(KEY_FRAGMENT_CLASS, fragment.getName());
        context.startActivity(localIntent);
    }
}
