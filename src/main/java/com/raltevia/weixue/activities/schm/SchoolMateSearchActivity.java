/*
 * Search results screen for several kinds of search, chosen by an int stored under INTENT_KEY:
 * rings, enterprises and users; the phone and service types only get a title. onCreate reads the
 * extras. initView sets the title, initData builds the service, list and adapter for the chosen
 * type only, and setLstener wires up the search box and row clicks. toSearch calls the matching
 * service, and its callback refills the shared list and calls showResult to switch between the
 * list and the no-result layout. Ring and enterprise results are also stored in ApplicationInfo
 * under a tag that row clicks pass on and onDestroy clears.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.schm.ClubListAdapter;
import com.raltevia.weixue.adapter.schm.EntListAdapter;
import com.raltevia.weixue.adapter.schm.UserListAdapter;
import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.definedview.SearchLayout;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.Ent;
import com.raltevia.weixue.entity.EntList;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.GroupService;
import com.raltevia.weixue.service.schm.ClubService;
import com.raltevia.weixue.service.schm.EntService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@InjectedActivity
@ContentLayout(R.layout.school_mate_search)
public class SchoolMateSearchActivity extends BaseActivity {

    /**
     * Bundle key whose int value picks the search type; callers put one of the five constants
     * below under it.
     */
    public static final String INTENT_KEY = "intent_key";
    public static final int PHONE_SEARCH = 4;
    public static final int RING_SEARCH = 1;
    public static final int ENTERPRISE_SEARCH = 2;
    public static final int SERVICE_SEARCH = 3;
    public static final int USER_SEARCH = 5;

    private ClubService service;
    private GroupService mGroupService;
    private EntService mEntService;
    private ClubListAdapter clubAdapter;
    private UserListAdapter userAdapter;
    private EntListAdapter entAdapter;
    private List<User> userLists;
    private List<Club> clubLists;
    /**
     * Keys under which ring and enterprise results are stored in ApplicationInfo. The same strings
     * travel as the "tag" extra on row clicks, so both uses must stay equal.
     */
    private String SEARCH_RING_LIST = "SEARCH_RING_LIST";
    private String SEARCH_ENT_LIST = "SEARCH_ENT_LIST";

    @ViewInject(R.id.school_mate_add_input)
    private SearchLayout userInput;
    @ViewInject(R.id.school_mate_search_lv)
    private ListView resultListView;
    @ViewInject(R.id.school_mate_search_no_result)
    private LinearLayout noResultLayout;
    /**
     * -1 means no type was given. Then no adapter is set, and any search falls to the default
     * toast branch.
     */
    private int IntentType = -1;
    private EntList mEntList;
    private List<Ent> entLists;
    /**
     * When non-empty, ring searches are limited to this enterprise through getEntRingList instead
     * of the general ring list.
     */
    private String mEntId = "";
    private String keyWord = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEntId = getIntent().getStringExtra("ent_id");
        keyWord = getIntent().getStringExtra("key");
        // Order matters: initView must set IntentType before initData picks which service and
        // adapter to build, and the adapters must exist before the listeners can start a search.
        initView();
        initData();
        setLstener();
    }

    private void initView() {
        TitleBarUtils.setBackText(this, "返回");
        userInput.hideSelect();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            IntentType = extras.getInt(SchoolMateSearchActivity.INTENT_KEY);
        }
        // Example: an extra of 2 reaches the ENTERPRISE_SEARCH branch and titles the screen
        // "查找企业号"; USER_SEARCH also changes the search box prompt.
        if (IntentType == RING_SEARCH) {
            TitleBarUtils.setTitle(this, "查找学友圈");

        } else if (IntentType == SERVICE_SEARCH) {
            TitleBarUtils.setTitle(this, "查找服务号");

        } else if (IntentType == ENTERPRISE_SEARCH) {
            TitleBarUtils.setTitle(this, "查找企业号");
        } else if (IntentType == PHONE_SEARCH) {
            TitleBarUtils.setTitle(this, "查找手机号");
        } else if (IntentType == USER_SEARCH) {
            TitleBarUtils.setTitle(this, "找人");
            userInput.setSearchPrompt("输入昵称、手机号或邮箱");
        }
    }

    private void initData() {
        // Only USER_SEARCH searches at once, using the "key" extra; ring and enterprise searches
        // wait for the user to submit the search box. PHONE_SEARCH and SERVICE_SEARCH get no
        // adapter here.
        if (IntentType == USER_SEARCH) {
            mGroupService = new GroupService(this);
            userLists = new ArrayList<>();
            userAdapter = new UserListAdapter(this, userLists);
            resultListView.setAdapter(userAdapter);
            toSearch(keyWord);
        } else if (IntentType == SchoolMateSearchActivity.RING_SEARCH) {
            service = new ClubService(this);
            clubLists = new ArrayList<>();
            // The lists created here are the same objects the adapters read, so later code clears
            // and refills them in place rather than replacing them.
            clubAdapter = new ClubListAdapter(this, clubLists, service);
            resultListView.setAdapter(clubAdapter);
        } else if (IntentType == ENTERPRISE_SEARCH) {
            mEntList = new EntList();
            mEntService = new EntService(this);
            entLists = new ArrayList<>();
            entAdapter = new EntListAdapter(this, entLists);
            resultListView.setAdapter(entAdapter);
        }
    }

    private void setLstener() {
        userInput.setOnSearchListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Searches with whatever text the SearchLayout currently holds in searchContent.
                toSearch(userInput.searchContent);
            }
        });

        resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                Intent intent = new Intent();
                // A user row opens that user's home page directly by user id. Ring and enterprise
                // rows pass only the row position plus the tag naming the ApplicationInfo entry
                // toSearch saved, which is the same list the row came from.
                if (IntentType == USER_SEARCH) {
                    intent.setClass(SchoolMateSearchActivity.this, PersonalHomePageActivity.class);
                    intent.putExtra("user_id", userLists.get(
                            position).getUser_id());
                } else if (IntentType == SchoolMateSearchActivity.RING_SEARCH) {
                    intent.setClass(SchoolMateSearchActivity.this, SchoolMateRingInfoActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("tag", SEARCH_RING_LIST);
                } else if (IntentType == ENTERPRISE_SEARCH) {
                    intent.setClass(SchoolMateSearchActivity.this, SchoolMateRingInfoActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("tag", SEARCH_ENT_LIST);
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Runs the service call for the current type. Each callback replaces the list contents, then
     * showResult updates what is visible.
     */
    protected void toSearch(final String input) {
        switch (IntentType) {
            case RING_SEARCH:
                // Ring search sends the input even when it is empty. With no enterprise id it
                // queries the general ring list; otherwise it queries the list for mEntId.
                if (StringUtils.isEmpty(mEntId)) {
                    service.getSchoolMateRingList(this, input, new AbsService.ServiceCallback() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void callback(Object... result) {
                            clubLists.clear();
                            clubLists.addAll((List<Club>) result[0]);
                            // The adapter receives the search term that produced these rows.
                            clubAdapter.setKeyword(input);
                            showResult();
                            // Clearing before saving keeps only the latest result under
                            // SEARCH_RING_LIST, matching the positions the adapter now shows.
                            ApplicationInfo.getInstance().clear(SEARCH_RING_LIST);
                            ApplicationInfo.getInstance().saveTempData(SEARCH_RING_LIST, (List<Club>) result[0]);
                        }
                    });
                } else {
                    service.getEntRingList(this, mEntId, input, new AbsService.ServiceCallback() {

                        @SuppressWarnings("unchecked")
                        @Override
                        public void callback(Object... result) {
                            clubLists.clear();
                            clubLists.addAll((List<Club>) result[0]);
                            clubAdapter.setKeyword(input);
                            showResult();
                            ApplicationInfo.getInstance().clear(SEARCH_RING_LIST);
                            ApplicationInfo.getInstance().saveTempData(SEARCH_RING_LIST, (List<Club>) result[0]);
                        }
                    });
                }

                break;
            case ENTERPRISE_SEARCH:
                // Empty input shows a prompt and sends no request.
                if (StringUtils.isEmpty(input)) {
                    showMessage("请输入查询条件");
                    return;
                }
                mEntService.getEntList(this, mEntList, input, new AbsService.ServiceCallback() {

                    @Override
                    public void callback(Object... result) {
                        entLists.clear();
                        // The callback result is not read here. Entries come from mEntList, the
                        // object handed to getEntList, and its ents are copied into entLists.
                        entLists.addAll(mEntList.getEnt());
                        showResult();
                        ApplicationInfo.getInstance().clear(SEARCH_ENT_LIST);
                        ApplicationInfo.getInstance().saveTempData(SEARCH_ENT_LIST, mEntList.getEnt());
                    }
                });
                break;
            case USER_SEARCH:
                if (StringUtils.isEmpty(input)) {
                    showMessage("请输入查询条件");
                    return;
                }
                mGroupService.getSearchUserList(this, input, new AbsService.ServiceCallback() {

                    @SuppressWarnings("unchecked")
                    @Override
                    public void callback(Object... result) {
                        // User results are not saved to ApplicationInfo, since row clicks pass the
                        // user id itself.
                        userLists.clear();
                        userLists.addAll((List<User>) result[0]);
                        showResult();
                    }
                });
                break;
            default:
                // Phone, service and unset types land here.
                ToastUtils.show(this, "功能待完善");
                break;
        }

    }

    /**
     * For the current type, an empty or null list hides the ListView and shows the no-result
     * layout; otherwise the list is shown and its adapter notified. Example: a ring search
     * returning 0 clubs shows only noResultLayout.
     */
    private void showResult() {
        if (IntentType == USER_SEARCH) {
            if (userLists == null || userLists.size() == 0) {
                resultListView.setVisibility(View.GONE);
                noResultLayout.setVisibility(View.VISIBLE);
            } else {
                resultListView.setVisibility(View.VISIBLE);
                noResultLayout.setVisibility(View.GONE);
                userAdapter.notifyDataSetChanged();
            }
        } else if (IntentType == SchoolMateSearchActivity.RING_SEARCH) {
            if (clubLists == null || clubLists.size() == 0) {
                resultListView.setVisibility(View.GONE);
                noResultLayout.setVisibility(View.VISIBLE);
            } else {
                resultListView.setVisibility(View.VISIBLE);
                noResultLayout.setVisibility(View.GONE);
                clubAdapter.notifyDataSetChanged();
            }
        } else if (IntentType == ENTERPRISE_SEARCH) {
            if (entLists == null || entLists.size() == 0) {
                resultListView.setVisibility(View.GONE);
                noResultLayout.setVisibility(View.VISIBLE);
            } else {
                resultListView.setVisibility(View.VISIBLE);
                noResultLayout.setVisibility(View.GONE);
                entAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops both stored result lists so they do not outlive this screen.
        ApplicationInfo.getInstance().clear(SEARCH_RING_LIST);
        ApplicationInfo.getInstance().clear(SEARCH_ENT_LIST);
    }

}
