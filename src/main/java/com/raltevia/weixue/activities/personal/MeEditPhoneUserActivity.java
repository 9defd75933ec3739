/*
 * Loads the device phone book through HomeService.updatePhoneUser and shows it in a list with a
 * search box and a side letter bar, then returns the chosen name and number to the caller.
 * phoneUsersAll keeps the full loaded list, while phoneUsersList is the list the adapter displays,
 * and each search clears and refills it. The adapter is only created once loading finishes, so the
 * search listener does nothing before then. Tapping an entry sets result PHONE_BOOK_ADD_CONTACT
 * with extras "user_name" and "user_num" and closes the screen.
 */
package com.raltevia.weixue.activities.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.util.ActivityUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.contact.PhoneUserAdapter;
import com.raltevia.weixue.definedview.LetterListView;
import com.raltevia.weixue.definedview.SearchLayout;
import com.raltevia.weixue.entity.PhoneUser;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.HomeService;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

@InjectedActivity
@ContentLayout(value = R.layout.me_edit_m_phoneuser)public class MeEditPhoneUserActivity extends BaseActivity {

    @ViewInject(value = R.id.me_edit_phoneuser_searchlayout)
    private SearchLayout searchLayout;
    @ViewInject(value = R.id.me_edit_phoneuser_userlist)
    private ListView listView;
    @ViewInject(value = R.id.me_edit_phoneuser_letter_listview)
    private LetterListView letterListView;

    private PhoneUserAdapter phoneUserAdapter;
    /**
     * Shared by reference with the adapter, so the listeners change its contents and then call
     * notifyDataSetChanged instead of creating a new adapter.
     */
    private List<PhoneUser> phoneUsersList = new ArrayList<PhoneUser>();
    private HomeService homeService;
    private ActivityUtil progress;
    /**
     * Stays null until the load callback runs.
     */
    private List<PhoneUser> phoneUsersAll;
    /**
     * Index letters for the side bar, starting with "$" followed by each distinct name initial.
     */
    private List<String> letters = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    /**
     * 初始化数据
     */
    private void init() {
        // Listeners are attached after loading starts, and the search listener guards against the
        // adapter and data not existing yet.
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        searchLayout.setOnContentChangeListener(new View.OnClickListener() {
            @Override
            public synchronized void onClick(View v) {
                if (phoneUserAdapter == null || phoneUsersAll == null) {
                    return;
                }
                // Clears the search flag first, so it is only set to true again when the query is
                // non-empty.
                phoneUserAdapter.setSearching(false);

                String str = searchLayout.searchContent;
                phoneUsersList.clear();
                // An empty query restores the full list and shows the letter bar again.
                if (StringUtils.isEmpty(str)) {
                    letterListView.setVisibility(View.VISIBLE);
                    for (PhoneUser phoneUser : phoneUsersAll) {
                        phoneUsersList.add(phoneUser);
                    }
                    phoneUserAdapter.setSearchContent("");
                    phoneUserAdapter.notifyDataSetChanged();
                } else {
                    phoneUserAdapter.setSearching(true);
                    letterListView.setVisibility(View.GONE);

                    List<PhoneUser> phoneUsers;
                    // An all-digit query is matched against phone numbers and any other text
                    // against names; for example, "138" filters by phone while "li" filters by
                    // name.
                    if (StringUtils.isNumeric(str)) {
                        phoneUsers = ListUtils.filterByPhone(str, phoneUsersAll);
                    } else {
                        phoneUsers = ListUtils.filterByName(str, phoneUsersAll);
                    }
                    phoneUsersList.addAll(phoneUsers);
                    phoneUserAdapter.setSearchContent(str);
                    phoneUserAdapter.notifyDataSetChanged();
                }
            }
        });

        // 按字母定位列表位置
        letterListView.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterEnd() {

            }

            @Override
            public void onTouchingLetterChanged(String s) {
                // Looks up the position in the list currently shown, using each entry's
                // "getName_py" value. It returns -1 when no entry matches the touched letter, and
                // in that case the list is not moved.
                int position = DensityUtils.getPositionByLetter(phoneUsersList, s, "getName_py");
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is looked up in the adapter, and surrounding whitespace is trimmed
                // from both the name and the number.
                String name = phoneUserAdapter.getPhoneUser(position).getName().trim();
                String num = phoneUserAdapter.getPhoneUser(position).getPhone().trim();
                Intent intent = new Intent();
                intent.putExtra("user_name", name);
                intent.putExtra("user_num", num);
                setResult(MeEditNewOrEditContactActivity.PHONE_BOOK_ADD_CONTACT, intent);
                onBackLa();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        homeService = new HomeService(this);
        // Shows a cancelable progress dialog, which is dismissed when the load callback runs.
        progress = setProgressDialog(DialogUtils.getString(this, R.string.get_data_waitmoment)).setCancelable(true);
        progress.onShow();
        homeService.updatePhoneUser(this, new AbsService.ServiceCallback() {
            @Override
            public void callback(final Object... params) {
                // Moves to the UI thread before touching any views, since the service callback may
                // arrive on another thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress.onDismiss();
                        // The first callback parameter is cast to the full list of phone book
                        // entries.
                        phoneUsersAll = (List<PhoneUser>) params[0];
                        letterListView.getLetterList().clear();
                        letterListView.removeView();
                        // Builds the letters in order of first appearance; for example, initials
                        // "w", "l", "W" give [$, W, L], because each initial is upper-cased and
                        // trimmed before the duplicate check.
                        letters.add("$");
                        for (PhoneUser phoneUser : phoneUsersAll) {
                            phoneUsersList.add(phoneUser);
                            if (letters.indexOf(phoneUser.getName_py_inital().toUpperCase().trim()) == -1) {
                                letters.add(phoneUser.getName_py_inital().toUpperCase().trim());
                            }
                        }
                        letterListView.setLettersListContent(MeEditPhoneUserActivity.this, letters);
                        // Creating the adapter here is what lets the search listener start
                        // working.
                        phoneUserAdapter = new PhoneUserAdapter(MeEditPhoneUserActivity.this, phoneUsersList);
                        listView.setAdapter(phoneUserAdapter);
                    }
                });
            }
        });
    }

    /**
     * 初始化页面
     */
    private void initView() {
        TitleBarUtils.setFullScreen(this, true);
        TitleBarUtils.setTitle(this, "手机通讯录");
    }
}
