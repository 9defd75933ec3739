/*
 * Shows one fragment at a time inside an activity container through the support FragmentManager,
 * tagging every added fragment "root" so the visible root-tagged one counts as current.
 * addFragment hides every other fragment and shows or adds the target. backFragment swaps the
 * current fragment for its previous one, and backFragmentActivity passes key-up events to the
 * current fragment. The container id is kept from the first call that passes a positive id, so
 * that call must come first.
 */
package com.raltevia.weixue.entity.model;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;

import com.raltazo.annotation.app.BaseFragment;
import com.raltazo.annotation.app.BaseStackFragment;
import com.raltazo.annotation.app.stack.StackFragment;
import com.raltevia.weixue.menu.MenuFragmentFactory;

public class BaseFragmentManager {
    private static final String ROOT = "root";
    public FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private int viewId;

    public  BaseFragmentManager(FragmentActivity activity){
        fragmentManager = activity.getSupportFragmentManager();

    }

    public void saveFragmentInstanceState( Fragment f){
        fragmentManager.saveFragmentInstanceState(f);
    }

    public Fragment getCurrentFragment(){
        return  findRootFragment();
    }

    /**
     * Starts from findFragmentByTag, then lets the last visible root-tagged fragment in
     * getFragments win; if every root fragment is hidden, the tag lookup's result stands.
     */
    private Fragment findRootFragment(){
        Fragment found = fragmentManager.findFragmentByTag(ROOT);
        for (Fragment f : fragmentManager.getFragments()) {
            if (ROOT.equals(f.getTag()) && !f.isHidden()) {
                found = f;
            }
        }
        return found;
    }


    public void addFragment(int fragment, int viewId,int in_sid, int out_sid) {
        addFragment(MenuFragmentFactory.getInstance().getFragment(fragment), viewId,in_sid,out_sid);
    }

    public void addFragment(Fragment fragment, int viewId,int in_sid, int out_sid) {
        // A positive id replaces the stored container and 0 reuses it. For example, a first call
        // with 0 throws NullPointerException, while a positive id followed by 0 adds both
        // fragments to the same container.
        if(viewId>0){
            this.viewId  = viewId;
        }else if(this.viewId==0){
            throw new NullPointerException("contentview is null ");
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        if(fragmentManager.getFragments()!=null){
            for (Fragment f:fragmentManager.getFragments()
                 ) {
                if(!f.equals(fragment)){
                    fragmentTransaction.hide(f);
                }
            }
        }
        // An already added fragment is only shown, with no animation; a new one gets the enter and
        // exit animations before it is added with the root tag.
        if(fragment.isAdded()){
            fragmentTransaction.show(fragment);
        }else{
            fragmentTransaction.setCustomAnimations(in_sid,out_sid);
            fragmentTransaction.add(this.viewId,fragment,ROOT);
        }
        // commitAllowingStateLoss does not throw after the activity has saved its state, unlike
        // the plain commit used in backFragment.
        fragmentTransaction.commitAllowingStateLoss();
    }




    public boolean backFragment(Fragment prefragment,int viewId,int in_sid, int out_sid) {
        boolean isBack = false;
        if(viewId>0){
            this.viewId  = viewId;
        }else if(this.viewId==0){
            throw new NullPointerException("contentview is null ");
        }
        // A non-null prefragment only makes the result true, and no transaction runs. Otherwise,
        // true means the previous fragment replaced the current one, and false means there was
        // none.
        if(prefragment!=null){
            isBack = true;
        }else{
        Fragment currentFragment = findRootFragment();
        if (currentFragment instanceof StackFragment) {
            StackFragment f = null;
            isBack = true;
            if(currentFragment instanceof BaseFragment){
                 f =((BaseFragment) currentFragment).getPreFragment();
            }else if(currentFragment instanceof BaseStackFragment){
                f =((BaseStackFragment) currentFragment).getPreFragment();
            }
            if(f!=null){
                prefragment = f instanceof Fragment ? (Fragment) f : null;
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(in_sid,out_sid);
                fragmentTransaction.replace(this.viewId, prefragment,ROOT);
                fragmentTransaction.commit();
            }else{
               isBack = false;
            }
        }
        }

        return isBack;
    }

    public boolean backFragmentActivity(int keyCode, KeyEvent event) {
        Fragment currentFragment = findRootFragment();
        // Stays true when there is no current fragment, or when it is neither a BaseFragment nor a
        // BaseStackFragment.
        boolean result = true;
        if (currentFragment instanceof BaseFragment) {
            result =((BaseFragment)currentFragment).onKeyUp(keyCode, event);
        }else if(currentFragment instanceof  BaseStackFragment){
            result = ((BaseStackFragment)currentFragment).onKeyUp(keyCode, event);
        }
        return result;
    }

}
