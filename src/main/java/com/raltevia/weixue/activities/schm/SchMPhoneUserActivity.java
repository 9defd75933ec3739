/*
 * Shows the phone's contacts with WeiXue accounts first, lets the user pick non-account contacts,
 * and sends SMS invites to the checked ones. Contacts arrive through HomeService.updatePhoneUser.
 * groupByID then orders them, builds the letter index and sets canCheckNum, the number of contacts
 * that can be picked. phoneUsers, the list on screen, is rebuilt from pusAll whenever the search
 * text changes. The invite counter checkedNum is changed by the select-all box and by
 * "check_changed" events that reach update through the static observable, and it is reset after a
 * successful invite.
 */
package com.raltevia.weixue.activities.schm;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventObservable;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.util.ActivityUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.schm.PhoneUserListAdapter;
import com.raltevia.weixue.dao.DaoBase;
import com.raltevia.weixue.definedview.LetterListView;
import com.raltevia.weixue.definedview.SearchLayout;
import com.raltevia.weixue.entity.PhoneUser;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.HomeService;
import com.raltevia.weixue.service.schm.PmService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.DialogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@InjectedActivity
@ContentLayout(value = R.layout.sch_m_phoneuser)
public class SchMPhoneUserActivity extends BaseActivity {

    @ViewInject(value = R.id.rl_sch_phone_invite)
    private RelativeLayout inviteAllRl;
    @ViewInject(value = R.id.searchlayout)
    private SearchLayout searchLayout;
    @ViewInject(value = R.id.userList)
    private ListView userLV;
    @ViewInject(value = R.id.school_mate_letter_listview)
    private LetterListView letterListView;
    @ViewInject(value = R.id.cb_sch_phone_all)
    private CheckBox allCb;
    @ViewInject(value = R.id.btn_sch_phone_invite_all)
    private Button inviteAllBtn;

    /**
     * Filled with checkedNum and then canCheckNum, so 2 checked out of 5 pickable contacts reads
     * 邀请(2/5).
     */
    private final String INVITE_NUM_FORMAT = "邀请(%s/%s)";


    /**
     * Public and static; it is created and registered in initData and is unregistered and set to
     * null in onDestroy.
     */
    public static EventObservable obserbable;

    private PmService mPmService;
    HomeService homeService;
    /**
     * Rows shown by the adapter; they are cleared and refilled in place with either the grouped
     * full list or the search results.
     */
    List<PhoneUser> phoneUsers = new ArrayList<PhoneUser>();
    private List<String> letters = new ArrayList<String>();
    PhoneUserListAdapter adapter;
    /**
     * Every contact from the updatePhoneUser result; grouping and searching both start from this
     * list.
     */
    private List<PhoneUser> pusAll;
    ActivityUtil progress;
    private int checkedNum;//被选中的数量
    private int canCheckNum;//可用选择的数量


    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        init();
    }

    private void init() {
        initView();
        initData();
        initListener();
    }

    private void initView() {
        TitleBarUtils.showBack(this, true);
        TitleBarUtils.setTitle(this, "通讯录好友");


    }

    private void initData() {
        obserbable = new EventObservable();
        obserbable.register(this);

        mPmService = new PmService(this);
        homeService = new HomeService(this);
        progress = setProgressDialog(DialogUtils.getString(this, R.string.get_data_waitmoment)).setCancelable(true);
        progress.onShow();
        homeService.updatePhoneUser(this, new AbsService.ServiceCallback() {
            @Override
            public void callback(final Object... params) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress.onDismiss();
                        // params[0] is cast to List<PhoneUser>. The letter list starts with "$",
                        // ahead of the initials that groupByID appends.
                        pusAll = (List<PhoneUser>) params[0];
                        letterListView.getB().clear();
                        letterListView.removeView();
                        letters.add("$");
                        phoneUsers.addAll(groupByID());

                        adapter = new PhoneUserListAdapter(SchMPhoneUserActivity.this, phoneUsers);
                        userLV.setAdapter(adapter);

                        inviteAllBtn.setText(String.format(INVITE_NUM_FORMAT, checkedNum, canCheckNum));
                    }
                });

            }
        });

    }

    private void initListener() {
        letterListView.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String touchKey) {
                // Jumps to the first row that matches the touched letter on pinyin; -1 means there
                // is none, and the list stays where it is.
                int position = DensityUtils.findFirstPosition(phoneUsers, touchKey, "getName_py");
                if (position != -1) {
                    userLV.setSelection(position);
                }
            }

            @Override
            public void onTouchingLetterEnd() {
            }
        });

        searchLayout.setOnContentChangeListener(new View.OnClickListener() {
            @Override
            public synchronized void onClick(View v) {
                // Edits made before the contacts load, while the adapter is still null, are
                // ignored.
                if (adapter == null) {
                    return;
                }
                adapter.setSearchMode(false);
                String s = searchLayout.searchContent;
                phoneUsers.clear();
                // An empty search restores the grouped list, the invite bar and the letter index;
                // groupByID runs again, but its indexOf check keeps it from adding an initial
                // twice.
                if (StringUtils.isEmpty(s)) {
                    inviteAllRl.setVisibility(View.VISIBLE);
                    letterListView.setVisibility(View.VISIBLE);
                    phoneUsers.addAll(groupByID());
                    adapter.setSearchKey("");
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.setSearchMode(true);
                    inviteAllRl.setVisibility(View.GONE);
                    letterListView.setVisibility(View.GONE);
                    List<PhoneUser> list;
                    // Chinese input is matched against names and anything else against pinyin; the
                    // invite bar and letter index stay hidden while search results are shown.
                    if (StringUtils.isChinese(s)) {//汉字名字
                        list = ListUtils.filterByChinese(s, pusAll);
                    } else {
                        list = ListUtils.filterByPinyin(s, pusAll);
                    }
                    phoneUsers.addAll(list);
                    adapter.setSearchKey(s);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        
        inviteAllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds comma-separated lists of the phones and names of contacts that are both
                // invitable and checked, then drops the trailing comma: two picks give "p1,p2,"
                // trimmed to "p1,p2".
                if (checkedNum > 0) {
                    StringBuffer buffer = new StringBuffer();
                    StringBuffer buffer1 = new StringBuffer();
                    Iterator<PhoneUser> iterator = phoneUsers.iterator();
                    while (iterator.hasNext()) {
                        PhoneUser pu = iterator.next();
                        if (pu.isCan_invite() && pu.isChecked()) {
                            buffer.append(pu.getPhone()).append(",");
                            buffer1.append(pu.getName()).append(",");
                        }
                    }
                    mPmService.sendSmsInvite(SchMPhoneUserActivity.this, StringUtils.removeLast(buffer.toString(), 1), StringUtils.removeLast(buffer1.toString(), 1), new AbsService.ServiceCallback() {
                        @Override
                        public void callback(Object... objects) {
                            // On success each invited contact gets today's date, is unchecked, is
                            // made uninvitable and is saved through DaoBase, so it cannot be
                            // picked in a later round.
                            Iterator<PhoneUser> iterator1 = phoneUsers.iterator();
                            while (iterator1.hasNext()) {
                                PhoneUser pu = iterator1.next();
                                if (pu.isCan_invite() && pu.isChecked()) {
                                    pu.setInvite_time(DateUtils.formatNow("yyyy-MM-dd"));
                                    if (pu.isChecked()) {
                                        pu.setChecked(false);
                                    }
                                    pu.setCan_invite(false);
                                    new DaoBase<PhoneUser>(PhoneUser.class).update(pu);
                                }
                            }
                            checkedNum = 0;
                            inviteAllBtn.setText(String.format(INVITE_NUM_FORMAT, checkedNum, canCheckNum));
                            adapter.notifyDataSetChanged();
                        }
                    });
                }

            }
        });
        allCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The count restarts at 0 in both cases: checking counts every invitable
                // non-account contact, and unchecking clears all non-accounts and leaves the count
                // at 0.
                checkedNum = 0;
                if (isChecked) {
                    Iterator<PhoneUser> iterator = phoneUsers.iterator();
                    while (iterator.hasNext()) {
                        PhoneUser pu = iterator.next();
                        if (!pu.isWeiXueAccount() && pu.isCan_invite()) {
                            pu.setChecked(true);
                            checkedNum++;
                        }
                    }
                } else {
                    Iterator<PhoneUser> iterator = phoneUsers.iterator();
                    while (iterator.hasNext()) {
                        PhoneUser pu = iterator.next();
                        if (!pu.isWeiXueAccount()) {
                            pu.setChecked(false);
                        }
                    }
                }
                inviteAllBtn.setText(String.format(INVITE_NUM_FORMAT, checkedNum, canCheckNum));
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Splits pusAll into accounts and non-accounts, each keeping its order, and returns the
     * accounts first: [A account, B not, C account] gives [A, C, B] and sets canCheckNum to 1. It
     * also appends each new pinyin initial, uppercased and trimmed, to letters.
     */
    private synchronized List<PhoneUser> groupByID() {
        List<PhoneUser> peopleList = new ArrayList<PhoneUser>();
        List<PhoneUser> weixue = new ArrayList<PhoneUser>();
        List<PhoneUser> weixueNo = new ArrayList<PhoneUser>();
        Iterator<PhoneUser> iterator = pusAll.iterator();
        while (iterator.hasNext()) {
            PhoneUser pu = iterator.next();
            if (pu.isWeiXueAccount()) {
                weixue.add(pu);
            } else {
                weixueNo.add(pu);
            }
            if (letters.indexOf(pu.getName_py_inital().toUpperCase().trim()) == -1) {
                letters.add(pu.getName_py_inital().toUpperCase().trim());
            }
        }
        letterListView.setLettersListContent(this, letters);
        canCheckNum = weixueNo.size();
        peopleList.addAll(weixue);
        peopleList.addAll(weixueNo);
        return peopleList;
    }

    @Override
    public void update(EventMessage event) {
        super.update(event);
        if ("check_changed".equals(event.getKey())) {
            // The offset is added as given, so a positive value raises the count and a negative
            // value lowers it.
            checkedNum += (Integer) event.get("offset");
            inviteAllBtn.setText(String.format(INVITE_NUM_FORMAT, checkedNum, canCheckNum));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static field is set to null after unregistering, so events posted after this screen
        // is destroyed no longer reach it.
        obserbable.unregister(this);
        obserbable = null;
    }


}
