/*
 * Lets the user pick people, clubs and workmates to forward a message to, then sends the picks
 * through TranService. SelectUserAndSchoolMateFragment is added first, and fragments report back
 * through the SynSelectDelegate methods, which toggle ids in comma-joined strings and move the
 * selection count. showEntFragment swaps in per-ent contact fragments, and back first returns from
 * one of those to the main selection before a second press finishes.
 */
package com.raltevia.weixue.activities.share;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.raltazo.annotation.app.BaseFragmentActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.SynSelectDelegate;
import com.raltevia.weixue.fragment.SelectEntContactsFragment;
import com.raltevia.weixue.fragment.SelectUserAndSchoolMateFragment;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.TranService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;

import java.util.Iterator;
import java.util.List;

@InjectedActivity
@ContentLayout(value = R.layout.select_share_syn_layout)
public class TranMsgActivity extends BaseFragmentActivity implements SynSelectDelegate {

    public static String MSG_ID="MSG_ID";
    public static String IS_CLUB="IS_CLUB";
    public static final String  CLUBIDS="CLUBIDS";
    public static final String  ENTIDS="ENTIDS";
    public static final String  USERIDS="USERIDS";
    public static final String  ISSHOWENTNOTE="ISSHOWENTNOTE";
    public static final String  WORKMATESIDS="WORKMATESIDS";
    public static final String NAMES="NAMES";
    /**
     * Title pattern for the confirm button; the %d takes chooseSize, so three picks show 3 in the
     * brackets.
     */
    private static final String sureFormate="确定(%d)";
    private boolean isShowEntNote; // 转发是否要显示批注
    private TranService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only assignment of isShowEntNote in this class, so each ent fragment receives false
        // under ISSHOWENTNOTE.
        isShowEntNote=false;
        service = new TranService(this);
        // Extras are read before initView, so msgId and isClub are set before the confirm listener
        // can run.
        getMsgId();
        initView();
    }

    private void initView(){
        addFragment(new SelectUserAndSchoolMateFragment());
        TitleBarUtils.setTitle(this,"同步到");
        TitleBarUtils.setBackVisible(this,true);
        TitleBarUtils.setRightButton(String.format(sureFormate,chooseSize),this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userIds = TranMsgActivity.this.userIds;
                String clubIds = TranMsgActivity.this.clubIds;
                String workmatesIds = TranMsgActivity.this.workmatesIds;
                // Each non-empty id string loses its last character before sending, so a list held
                // as "a,b," goes out as "a,b". Only local copies are trimmed, so the fields keep
                // their form for later toggles.
                if(userIds.length() != 0){
                    userIds = userIds.substring(0,userIds.length() - 1);
                }
                if (clubIds.length()!=0){
                    clubIds = clubIds.substring(0,clubIds.length() - 1);
                }
                if (workmatesIds.length()!=0) {
                    workmatesIds = workmatesIds.substring(0,workmatesIds.length() - 1);
                }
                service.tranMsg(userIds, clubIds, msgId, workmatesIds, isClub, new SplitSimpleServiceCallback<Boolean>() {
                    @Override
                    public void callOnUiThread(Boolean responseModel) {
                        // A success toast appears only for a true result, but onBackLa runs
                        // whatever the result.
                        if (responseModel){
                            ToastUtils.showShort(TranMsgActivity.this, "转发成功");
                        }
                        onBackLa();
                    }
                });
            }
        });
    }

    private  boolean isClub = false;
    private  String msgId = "";
    /**
     * A missing MSG_ID extra leaves msgId null, as getStringExtra returns null then; if reading
     * throws, the exception is swallowed and the defaults stay.
     */
    private void getMsgId(){
        try{
            msgId = getIntent().getStringExtra(MSG_ID);
            isClub= getIntent().getBooleanExtra(IS_CLUB,false);
        }catch (Exception e){

        }
    }
    private void addFragment(Fragment fragment){
        // Every fragment is stacked in select_container and put on the back stack;
        // commitAllowingStateLoss lets this run after state has been saved, at the cost of the
        // change being lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.select_container,fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    private boolean isFinish = true;

    @Override
    public void onBackPressed() {
        if(isFinish){
            finish();
        }else{
            hideAllEnt();
            isFinish = true;
        }
    }

    @Override
    public void showEntFragment(Fragment fragment ,String entId, String entName) {
        //判断当前是否隐藏，已经隐藏则显示
        isFinish = false;
        // The passed fragment gets its arguments and is added only when no ent fragment for entId
        // exists; otherwise searchFragment has already shown the existing one.
        if(searchFragment(entId)){
            Bundle bundle = new Bundle();
            bundle.putString("SETENTID", entId);
            bundle.putString("ENTNAME", entName);
            bundle.putBoolean(TranMsgActivity.ISSHOWENTNOTE, isShowEntNote);
            fragment.setArguments(bundle);
            addFragment(fragment);
        }
    }

    /**
     * Uses one transaction over all fragments. It returns false after showing the
     * SelectEntContactsFragment whose ent id equals entId, having hidden only the ent fragments
     * met before it. When none matches it hides them all and returns true. Example: ent fragments
     * A then B with entId B hides A, shows B and returns false.
     */
    private boolean searchFragment(String entId){
        FragmentManager fragmentManager =  getSupportFragmentManager();
        if(fragmentManager != null){
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            List<Fragment> fragmentList = fragmentManager.getFragments();
            Iterator<Fragment> it = fragmentList.iterator();
            while (it.hasNext()){
                Fragment fragment = it.next();
                if(fragment != null && fragment instanceof SelectEntContactsFragment){
                    SelectEntContactsFragment enfragment = (SelectEntContactsFragment) fragment;
                    if(TextUtils.equals(enfragment.getmEntId(), entId)){
                        transaction.show(enfragment);
                        transaction.commitAllowingStateLoss();
                        return false;
                    }
                    transaction.hide(enfragment);
                }
            }
            transaction.commitAllowingStateLoss();
            return true;
        }
        return true;
    }

    /**
     * Shows each SelectUserAndSchoolMateFragment and hides every other fragment in one commit.
     */
    private void hideAllEnt() {
        FragmentManager fragmentManager =  getSupportFragmentManager();
        if(fragmentManager != null){
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            List<Fragment> fragmentList = fragmentManager.getFragments();
            Iterator<Fragment> it = fragmentList.iterator();
            while (it.hasNext()){
                Fragment fragment = it.next();
                if(fragment instanceof SelectUserAndSchoolMateFragment){
                    transaction.show(fragment);
                }else{
                    transaction.hide(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
        }
    }

    private int chooseSize = 0;
    private String userIds = "";
    private String clubIds = "";
    private String entIds = "";
    private String workmatesIds = "";
    private String names = "";
    @Override
    public void update(boolean isselect) {
        if(isselect){
            chooseSize ++;
        }else{
            chooseSize --;
        }
        TitleBarUtils.setRightText(String.format(sureFormate,chooseSize), this);
    }

    @Override
    public void updateUserId(String userId) {
        userIds = StringUtils.toggleId(userIds, userId);
    }

    @Override
    public void updateclubId(String clubId) {
        clubIds = StringUtils.toggleId(clubIds, clubId);
    }

    @Override
    public void updateWorkmateId(String workmatesId) {
        workmatesIds = StringUtils.toggleId(workmatesIds, workmatesId);
    }

    @Override
    public void updateNames(String name) {
        // Substring toggle: an absent name is appended with a trailing comma, otherwise every
        // "name," occurrence is removed.
        if(names.indexOf(name) == -1) {
            names = names + name + ",";
        }else{
            names = names.replace(name+",","");
        }
    }

    @Override
    public void updateEntId(String entId) {
        // Same toggle for ent ids: adding "7" to "" gives "7,", and a second call with "7" returns
        // it to "".
        if(entIds.indexOf(entId) == -1) {
            entIds = entIds + entId + ",";
        }else{
            entIds = entIds.replace(entId+",","");
        }
    }
}
