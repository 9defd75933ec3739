/*
 * Lets the user pick friends, schoolmates, clubs, workmates or enterprise contacts, then either
 * returns the picks to the caller or shares an item with them. One of two selection fragments is
 * added first; the SynSelectDelegate callbacks keep a running count and several comma-terminated
 * id strings in fields. The title-bar confirm button trims those strings and, depending on whether
 * a share id was passed in, sets a result or calls ShareService.shareToFriend. isFinish records
 * whether Back closes the activity or only hides the enterprise fragments and shows the
 * user/schoolmate fragment again.
 */
package com.raltevia.weixue.activities.share;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.raltevia.weixue.entity.presenter.LessonDetailEntrance;
import com.raltevia.weixue.fragment.SelectEntContactsFragment;
import com.raltevia.weixue.fragment.SelectUserAndSchoolMateFragment;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;

import java.util.List;

@ContentLayout(value = R.layout.select_share_syn_layout)
@InjectedActivity
public class SelectShareSysActivity extends BaseFragmentActivity implements SynSelectDelegate {
    /**
     * Null or empty means the picks are returned as an activity result. Otherwise confirm sends a
     * share request for this id.
     */
    private String mShareId;
    /**
     * True means Back finishes the activity. The show-enterprise methods clear it, and
     * onBackPressed sets it again after hiding enterprise fragments.
     */
    private boolean isFinish = true;
    /**
     * Moves up or down by one on each update() call and is shown in the confirm label.
     */
    private int chooseSize = 0;
    /**
     * Each list holds entries that each end with a comma, e.g. "12,34,". An empty string means
     * nothing is selected.
     */
    private String userIds = "";
    private String clubIds = "";
    private String entIds = "";
    private String workmatesIds = "";
    private String names = "";
    /**
     * Extra keys used both to read this activity's inputs and to fill its result intent.
     */
    public static final String CLUBIDS = "CLUBIDS";
    public static final String USERIDS = "USERIDS";
    public static final String NAMES = "NAMES";
    public static final String ENTIDS = "ENTIDS";
    public static final String WORKMATESIDS = "WORKMATESIDS";
    public static final String KEY_SHARE_ID = "shareID";
    public static final String KEY_RETURN_BACK = "return_back";
    private Parcelable mReturnBackParcelable;
    public static final String ISSHOWENTNOTE = "ISSHOWENTNOTE";
    public static final String ISSHOWSHARE = "ISSHOWSHARE";
    private boolean isShowEntNote;
    private boolean isShowShare;
    public static final String ENTID = "ENTID";
    public static final String ENTNAME = "ENTNAME";
    private String entId;
    private String entName;

    /**
     * With chooseSize 3, String.format gives "确定(3)".
     */
    private static final String sureFormate = "确定(%d)";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to true and is passed on to fragments opened through showEntFragment.
        isShowEntNote = getIntent().getBooleanExtra(ISSHOWENTNOTE,true);
        isShowShare = getIntent().getBooleanExtra(ISSHOWSHARE, false);
        mShareId = getIntent().getStringExtra(KEY_SHARE_ID);
        // Put back unchanged into the confirm intent when present, so the caller gets its own
        // payload back.
        mReturnBackParcelable = getIntent().getParcelableExtra(KEY_RETURN_BACK);
        initView();
    }

    private void initView() {
        // The enterprise fragment opens first only when the ISSHOWSHARE extra is true and
        // LessonDetailEntrance.isFromEnterpriseEntrance(0) agrees. Every other case starts with
        // the user/schoolmate fragment.
        if (isShowShare && LessonDetailEntrance.isFromEnterpriseEntrance(0)) {
            entId = getIntent().getStringExtra(ENTID);
            entName = getIntent().getStringExtra(ENTNAME);
            SelectEntContactsFragment entFragment = new SelectEntContactsFragment();
            Bundle mBundle = new Bundle();
            // Arguments are attached here because showEntFragmentNoArg keeps the arguments the
            // fragment already has.
            mBundle.putBoolean(ISSHOWENTNOTE, false);
            mBundle.putBoolean("ISFROMENT", true);
            mBundle.putString("SETENTID", entId);
            mBundle.putString("ENTNAME", "个人首页");
            entFragment.setArguments(mBundle);
            showEntFragmentNoArg(entFragment, entId, entName);
            // showEntFragmentNoArg just cleared isFinish. Setting it back means Back on this first
            // screen closes the activity instead of calling hideAllEnt.
            isFinish = true;
        } else {
            addFragment(new SelectUserAndSchoolMateFragment());
        }
        TitleBarUtils.setTitle(SelectShareSysActivity.this, "选择好友");
        TitleBarUtils.showBackButton(SelectShareSysActivity.this, true);
        // chooseSize is still 0 here, so the label starts as "确定(0)". update() rewrites it later
        // through setRightText.
        TitleBarUtils.setRightButton(String.format(sureFormate, chooseSize), SelectShareSysActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Drops the trailing comma, so "12,34," becomes "12,34", and empty lists stay
                // empty. Local copies are trimmed; the fields keep their trailing commas.
                String userIds = SelectShareSysActivity.this.userIds;
                String clubIds = SelectShareSysActivity.this.clubIds;
                String entIds = SelectShareSysActivity.this.entIds;
                String workmatesIds = SelectShareSysActivity.this.workmatesIds;
                String names = SelectShareSysActivity.this.names;
                if (userIds.length() != 0)
                    userIds = userIds.substring(0, userIds.length() - 1);
                intent.putExtra(USERIDS, userIds);
                if (clubIds.length() != 0)
                    clubIds = clubIds.substring(0, clubIds.length() - 1);
                intent.putExtra(CLUBIDS, clubIds);
                if (entIds.length() != 0)
                    entIds = entIds.substring(0, entIds.length() - 1);
                intent.putExtra(ENTIDS, entIds);
                if (workmatesIds.length() != 0) {
                    workmatesIds = workmatesIds.substring(0, workmatesIds.length() - 1);
                }
                intent.putExtra(WORKMATESIDS, workmatesIds);
                if (names.length() != 0)
                    names = names.substring(0, names.length() - 1);
                intent.putExtra(NAMES, names);
                if (mReturnBackParcelable != null) {
                    intent.putExtra(KEY_RETURN_BACK, mReturnBackParcelable);
                }
                // With no share id, the activity only reports RESULT_OK with the trimmed lists and
                // leaves through onBackLa. Names go only into this intent and are not part of the
                // share request.
                if (TextUtils.isEmpty(mShareId)) {
                    setResult(RESULT_OK, intent);
                    onBackLa();
                } else {
                    ShareService.ShareToFriendRequestParams shareToFriendRequestParams = new ShareService.ShareToFriendRequestParams();
                    shareToFriendRequestParams.club_ids = clubIds;
                    shareToFriendRequestParams.friend_ids = userIds;
                    shareToFriendRequestParams.workmates_ids = workmatesIds;
                    shareToFriendRequestParams.share_id = mShareId;
                    shareToFriendRequestParams.ent_ids = entIds;
                    new ShareService(SelectShareSysActivity.this).shareToFriend(shareToFriendRequestParams, new SplitSimpleServiceCallback<Boolean>() {
                        @Override
                        public void callOnUiThread(Boolean param) {
                            // The activity finishes only on success. On failure it stays open with
                            // the selection intact, so confirm can be pressed again.
                            if (param) {
                                ToastUtils.show(SelectShareSysActivity.this, "分享成功");
                                finish();
                            } else {
                                ToastUtils.show(SelectShareSysActivity.this, "分享失败");
                            }
                        }
                    });
                }
            }
        });

    }

    private void addFragment(Fragment fragment) {
        // Every fragment goes onto the back stack. commitAllowingStateLoss lets the commit go
        // through even after the activity state has been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.select_container, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back-stack entries are not popped here. Going
        // back is done only by hiding and showing fragments.
        if (isFinish) finish();
        else {
            hideAllEnt();
            isFinish = true;
        }
    }

    @Override
    public void showEntFragment(Fragment commentFragment, String entId, String entName) {
        isFinish = false;
        boolean is = searchFragment(entId);
        if (is) {
            Bundle args = new Bundle();
            args.putString("SETENTID", entId);
            args.putString("ENTNAME", entName);
            args.putBoolean(ISSHOWENTNOTE,isShowEntNote);
            commentFragment.setArguments(args);
            addFragment(commentFragment);
        }
    }

    /**
     * Same lookup and add as showEntFragment, but it does not pass ISSHOWENTNOTE and does not
     * replace the fragment's arguments.
     */
    public void showEntFragmentNoArg(Fragment commentFragment, String entId, String entName) {
        isFinish = false;
        boolean is = searchFragment(entId);
        if (is) {
            Bundle args = new Bundle();
            args.putString("SETENTID", entId);
            args.putString("ENTNAME", entName);
            addFragment(commentFragment);
        }
    }

    /**
     * Returns true when no added SelectEntContactsFragment has a matching id. Fragments are walked
     * in order: each non-matching enterprise fragment before the match is hidden, the match is
     * shown, and the loop stops. For [userFrag, entA, entB] with id B, entA is hidden, entB is
     * shown, and the result is false. TextUtils.equals treats two nulls as equal.
     */
    private boolean searchFragment(String entId) {
        FragmentManager fm = getSupportFragmentManager();
        boolean is = true;
        if (fm != null) {
            FragmentTransaction ft = fm.beginTransaction();
            List<Fragment> fragments = fm.getFragments();
            if (fragments != null) {
                for (Fragment f : fragments) {
                    if (f instanceof SelectEntContactsFragment) {
                        SelectEntContactsFragment entCommentFragment = (SelectEntContactsFragment) f;
                        if (TextUtils.equals(entCommentFragment.getmEntId(), entId)) {
                            ft.show(entCommentFragment);
                            is = false;
                            break;
                        } else {
                            ft.hide(entCommentFragment);
                        }
                    }
                }
            }
            // The transaction is committed even when it holds no show or hide operations.
            ft.commitAllowingStateLoss();
        }
        return is;
    }

    /**
     * Only SelectUserAndSchoolMateFragment instances stay visible. Every other added fragment is
     * hidden, including the enterprise fragments.
     */
    private void hideAllEnt() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm != null) {
            FragmentTransaction ft = fm.beginTransaction();
            List<Fragment> fragments = fm.getFragments();
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof SelectUserAndSchoolMateFragment) {
                    ft.show(fragments.get(i));
                } else {
                    ft.hide(fragments.get(i));
                }
            }
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void update(boolean isSelected) {
        if (isSelected) {
            chooseSize++;
        } else {
            chooseSize--;
        }
        TitleBarUtils.setRightText(String.format(sureFormate, chooseSize), this);
    }

    @Override
    public void updateUserId(String userId) {
        // Toggle: an id not yet present is appended with its comma, and a present one is removed
        // along with its comma. Presence is tested on whole comma-separated entries.
        userIds = StringUtils.toggleId(userIds, userId);
    }

    @Override
    public void updateclubId(String clubId) {
        // The same whole-entry toggle as for user ids.
        clubIds = StringUtils.toggleId(clubIds, clubId);
    }

    @Override
    public void updateWorkmateId(String workmateId) {
        // Unlike the user and club handlers, presence here is a plain substring search over the
        // whole string. Removal deletes every occurrence of the id followed by a comma.
        if (workmatesIds.indexOf(workmateId)==-1){
            workmatesIds = workmatesIds + workmateId + ",";
        }else{
            workmatesIds = workmatesIds.replace(workmateId + ",","");
        }
    }

    @Override
    public void updateNames(String name) {
        // The name list uses the same substring test and the same comma-suffixed removal as
        // workmate ids.
        if (names.indexOf(name)==-1){
            names = names + name + ",";
        }else{
            names = names.replace(name + ",","");
        }
    }

    @Override
    public void updateEntId(String entId) {
        // The same substring toggle is applied to enterprise ids.
        if (entIds.indexOf(entId) == -1) {
            entIds = entIds + entId + ",";
        } else {
            entIds = entIds.replace(entId + ",", "");
        }
    }
}
