/*
 * Builds the learning home screen: `loadData` fetches a `LearnIndex` page from `LearnService` and
 * copies it into `mLearnIndex`, the single object the expandable list adapter reads. After each
 * successful load it rewrites the `ApplicationInfo` temp lists under the LEARN_* keys and expands
 * every group. A pull-down refresh resets the page to 1 and reloads. The `CHANGE_HOT_PEOPLE` event
 * cycles the hot-people group and fetches the next page once the current set is used up.
 * Broadcasts add or remove plans, reload clubs from the cache, or update follow state in both the
 * in-memory index and the cached list.
 */
package com.raltevia.weixue.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseFragment;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.event.EventObservable;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.learn.LearnIndexAdapter;
import com.raltevia.weixue.activities.learn.ChooseLessonActivity;
import com.raltevia.weixue.activities.learn.LearnBookReadingListActivity;
import com.raltevia.weixue.activities.learn.LearnLessonReadingListActivity;
import com.raltevia.weixue.activities.learn.LearnOrBookSeachActivity;
import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.definedview.PullToRefreshView;
import com.raltevia.weixue.definedview.schm.SchoolMateNewPopView;
import com.raltevia.weixue.entity.Group;
import com.raltevia.weixue.entity.GroupItem;
import com.raltevia.weixue.entity.LearnIndex;
import com.raltevia.weixue.entity.Plan;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.GroupService;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.NetworkUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 学习
 * 
 */
@InjectedActivity
@ContentLayout(value = R.layout.learn_layout)
public class LearnFragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener {
    public static final String TAG = "LearnFragment";
    /**
     * The adapter is built on this instance, so `loadData` clears and refills it in place rather
     * than assigning a new `LearnIndex`.
     */
    private LearnIndex mLearnIndex = new LearnIndex();
    private LearnService mLearnService;
    private GroupService mateService;
    private LearnIndexAdapter adapter;
    /**
     * Static, so it is shared by every instance of this fragment; `onDestroy` calls
     * `unregisterAll`, which removes every registered observer, not just this one.
     */
    public static EventObservable observale = new EventObservable();
    @ViewInject(value = R.id.learn_index_expandableLV)
    private ExpandableListView bookIndexELV;
    @ViewInject(value = R.id.pull_refresh_view)
    private PullToRefreshView pullToRefreshView;
    @ViewInject(value = R.id.wating_dialog)
    private ProgressBar waitingBar;
    /**
     * Page number passed to `getLearnIndex`: set back to 1 by `initDataSuper` and `reLoad`, and
     * raised by one each time `changeHotPeople` runs out of hot people.
     */
    private int pageNume = 1;
    private Activity activity;
    /**
     * Set at the start of a load to whether the network is connected, so with no connection it
     * stays false; `onHiddenChanged` reads it to avoid starting a second load.
     */
    private AtomicBoolean mIsLoadingData = new AtomicBoolean(false); // 表示目前是否正在加载数据
    /**
     * Filled by the focus-group callback with `addAll`, so it is recreated in `initDataSuper`
     * before each fetch.
     */
    private List<com.raltevia.weixue.entity.Group> groupLists;
    /**
     * Keys under which `reSave` stores each list in `ApplicationInfo`; `updateClub` and
     * `updateHotPeople` read the same keys back.
     */
    public static final String LEARN_INDEX_BOOK_PLAN_LIST = "LEARN_BOOK_PLAN_LIST";
    public static final String LEARN_INDEX_LESSON_PLAN_LIST = "LEARN_LESSON_PLAN_LIST";
    public static final String LEARN_HOT_CLUB_LIST = "LEARN_HOT_CLUB_LIST";
    public static final String LEARN_INDEX_HOT_BOOK_LIST = "LEARN_INDEX_HOT_BOOK_LIST";
    public static final String LEARN_INDEX_HOT_LESSON_LIST = "LEARN_INDEX_HOT_LESSON_LIST";
    public static final String LEARN_INDEX_HOT_PEOPLE = "LEARN_INDEX_HOT_PEOPLE";
    /**
     * Event name; `update` compares incoming keys with `EventKeys.buildKey` of this value.
     */
    public static final String CHANGE_HOT_PEOPLE = "CHANGE_HOT_PEOPLE";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initSuper() {
        // The services, adapter, intents and pop view built later all take this `activity`, so it
        // must be set before they run.
        activity = this.getActivity();
        super.initSuper();
    }

    @Override
    protected void initViewSuper() {
        TitleBarUtils.setTitle(this, "学习");
        TitleBarUtils.setBackVisible(this, false);
        // The search button opens the search screen with an empty keyword and the ROOT source.
        TitleBarUtils.setRightButton(R.drawable.search_icon_title, this, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent mainIntent = new Intent(activity, LearnOrBookSeachActivity.class);
                mainIntent.putExtra("keyword", "");
                mainIntent.putExtra(LearnOrBookSeachActivity.RESOUSE, LearnOrBookSeachActivity.ROOT);
                startActivity(mainIntent);
            }
        });
    }

    @Override
    protected void initListenerSuper() {
        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterRefreshListener(this);
        // Group clicks navigate by the group's title text. Returning true at the end consumes
        // every group click, so tapping a header never collapses the groups that `expandeGroup`
        // opened.
        bookIndexELV.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                Intent intent = new Intent();
                // Only `GroupItem` headers with one of the four titles start an activity; any
                // other group click does nothing.
                Object object = adapter.getGroup(groupPosition);
                if (object instanceof GroupItem) {
                    GroupItem item = (GroupItem) object;
                    if (StringUtils.isEquals(item.groupTitle, "我的学习")) {
                        intent.putExtra("user_id", UserManager.getUser().getUser_id());
                        intent.putExtra("whichOne", 2);
                        intent.setClass(activity, PersonalHomePageActivity.class);
                        startActivity(intent);
                    } else if (StringUtils.isEquals(item.groupTitle, "附近课程")) {
                        intent.setClass(activity, ChooseLessonActivity.class);
                        startActivity(intent);
                    } else if (StringUtils.isEquals(item.groupTitle, "读书")) {
                        intent.setClass(activity, LearnBookReadingListActivity.class);
                        startActivity(intent);
                    } else if (StringUtils.isEquals(item.groupTitle, "听课")) {
                        intent.setClass(activity, LearnLessonReadingListActivity.class);
                        startActivity(intent);
                    }
                }

                return true;
            }
        });
    }

    @Override
    protected void initDataSuper() {
        groupLists = new ArrayList<com.raltevia.weixue.entity.Group>();
        // Registers for the `update` callbacks that carry `CHANGE_HOT_PEOPLE`.
        observale.register(this);
        pageNume = 1;

        mLearnService = new LearnService(activity);
        mateService = new GroupService(activity);
        // The adapter is bound to `mLearnIndex` before the first load, so it shows empty groups
        // until the callback calls `refreshGroups`.
        adapter = new LearnIndexAdapter(activity, mLearnIndex);
        adapter.setSource(TAG);
        bookIndexELV.setAdapter(adapter);
        loadData();
        // Runs alongside `loadData`; the callback casts `objects[0]` to a list of `Group` and then
        // pushes the whole accumulated list to the pop view.
        mateService.getMyFocusUserGroupList(activity, new AbsService.ServiceCallback() {

            @Override
            public void callback(Object... objects) {
                groupLists.addAll((List<com.raltevia.weixue.entity.Group>) objects[0]);
                initGroupPop();
            }
        });

    }

    private void initGroupPop() {
        SchoolMateNewPopView.getInstance(activity).updateSchoolMateNewPop(groupLists);
    }

    /**
     * Requests page `pageNume` into a fresh `LearnIndex`. The callback first resets the loading
     * flag, progress bar and both refresh indicators. It then changes data only when `objects` is
     * non-empty, so an empty callback leaves the previous content on screen.
     */
    private void loadData() {
        mLearnService.setShowProgressDialog(false);
        waitingBar.setVisibility(View.VISIBLE);
        mIsLoadingData.set(NetworkUtils.isNetworkConnected(getActivity()));
        mLearnService.getLearnIndex(activity, new LearnIndex(), pageNume, new AbsService.ServiceCallback() {

            @Override
            public void callback(Object... objects) {
                mIsLoadingData.set(false);
                waitingBar.setVisibility(View.GONE);
                pullToRefreshView.onHeaderRefreshComplete(true);
                pullToRefreshView.onFooterRefreshComplete(false);
                if (objects.length != 0) {
                    // Cleared first so that repeated loads replace the lists instead of appending
                    // a second copy to each one.
                    mLearnIndex.clearAllListData();
                    LearnIndex lIndex = (LearnIndex) objects[0];
                    mLearnIndex.setPic_num(lIndex.getPic_num());
                    mLearnIndex.getPic_list().addAll(lIndex.getPic_list());
                    mLearnIndex.getClub().addAll(lIndex.getClub());
                    mLearnIndex.getUser().addAll(lIndex.getUser());
                    // Runs after the user list has been filled and before the hot-people worker
                    // list is cached at 197.
                    mLearnIndex.initHotPerple();
                    // Plans go into the worker lists rather than `getBook_plan`/`getLesson_plan`,
                    // and the worker lists are the ones cached below.
                    mLearnIndex.getBook_planWorker().addAll(lIndex.getBook_plan());
                    mLearnIndex.getLesson_planWorker().addAll(lIndex.getLesson_plan());
                    mLearnIndex.getBook_hot().addAll(lIndex.getBook_hot());
                    mLearnIndex.getLesson_hot().addAll(lIndex.getLesson_hot());
                    mLearnIndex.setBook_plan_total(lIndex.getBook_plan_total());
                    mLearnIndex.setLesson_plan_total(lIndex.getLesson_plan_total());
                    adapter.refreshGroups();
                    reSave(LEARN_INDEX_BOOK_PLAN_LIST, mLearnIndex.getBook_planWorker());
                    reSave(LEARN_INDEX_LESSON_PLAN_LIST, mLearnIndex.getLesson_planWorker());
                    reSave(LEARN_HOT_CLUB_LIST, mLearnIndex.getClub());
                    reSave(LEARN_INDEX_HOT_BOOK_LIST, mLearnIndex.getBook_hot());
                    reSave(LEARN_INDEX_HOT_LESSON_LIST, mLearnIndex.getLesson_hot());
                    reSave(LEARN_INDEX_HOT_PEOPLE, mLearnIndex.getUserWorker());
                    // Runs after `refreshGroups` so that the new groups are opened as well.
                    expandeGroup();

                }
            }
        });
    }

    /**
     * Clears the key before saving, so the cache holds only the latest list, not the old one
     * merged with the new one.
     */
    private void reSave(String key, List list) {
        ApplicationInfo.getInstance().clear(key);
        ApplicationInfo.getInstance().saveTempData(key, list);
    }

    private void expandeGroup() {
        // Expands every index from 0 to `getGroupCount() - 1`; this must be re-run after each
        // refresh, because a new group starts collapsed.
        for (int i = 0; i < adapter.getGroupCount(); i++)
            bookIndexELV.expandGroup(i);// 展开指定group
    }

    /**
     * If `nextHotPerople` reports no further hot people, this moves to the next page (for example
     * 1 to 2), clears the lists and requests that page. Unlike `loadData`, it passes `mLearnIndex`
     * itself, and the callback does not read `objects`. Otherwise it only redraws with the next
     * set.
     */
    private void changeHotPeople() {
        if (!mLearnIndex.nextHotPerople()) {
            pageNume++;
            mLearnIndex.clearListData();
            mLearnService.getLearnIndex(activity, mLearnIndex, pageNume, new AbsService.ServiceCallback() {

                @Override
                public void callback(Object... objects) {
                    mLearnIndex.initHotPerple();
                    adapter.refreshGroups();
                    expandeGroup();

                }
            });
        } else {
            adapter.refreshGroups();
            expandeGroup();

        }

    }

    @Override
    public void update(EventMessage msg) {
        // Only the `CHANGE_HOT_PEOPLE` key is handled; every other message is ignored.
        if (msg.getKey().equals(EventKeys.buildKey(CHANGE_HOT_PEOPLE))) {
            changeHotPeople();
            return;
        }


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Keeps the user-visible hint in step with show/hide. When the fragment becomes visible
        // while no load is running, and both the club and user lists are empty (for example after
        // a failed first load), it loads again.
        super.setUserVisibleHint(!hidden);
        if (hidden == false && !mIsLoadingData.get()) {
            if (ListUtils.isEmpty(mLearnIndex.getClub()) && ListUtils.isEmpty(mLearnIndex.getUser())) loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        observale.unregisterAll();
    }

    /**
     * Nothing to do here; `loadData` always calls `onFooterRefreshComplete(false)`.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {

    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // The footer is removed before reloading from page 1.
        pullToRefreshView.removeFooterView();
        reLoad();
    }

    private void reLoad() {
        pageNume = 1;
        loadData();
    }

    /**
     * Replaces the club list with what is cached under `LEARN_HOT_CLUB_LIST`, so it shows whatever
     * was last written to that key.
     */
    private void updateClub() {
        mLearnIndex.getClub().clear();
        mLearnIndex.getClub().addAll(ApplicationInfo.getInstance().getDataList(LEARN_HOT_CLUB_LIST).getList());
        adapter.notifyDataSetChanged();

    }

    /**
     * Applies the follow change to three places: the hot-people worker list, the full user list
     * and the cached `LEARN_INDEX_HOT_PEOPLE` list. The adapter is redrawn only when the worker
     * list is non-empty.
     */
    private void updateHotPeople(String userId, boolean isFollow) {
        if (!ListUtils.isEmpty(mLearnIndex.getUserWorker())) {
            setUserFocus(mLearnIndex.getUserWorker(), userId, isFollow);
            adapter.notifyDataSetChanged();
        }
        if (!ListUtils.isEmpty(mLearnIndex.getUser())) 
            setUserFocus(mLearnIndex.getUser(), userId, isFollow);

        if (!ListUtils.isEmpty(ApplicationInfo.getInstance().getDataList(LEARN_INDEX_HOT_PEOPLE).getList()))
            setUserFocus(ApplicationInfo.getInstance().getDataList(LEARN_INDEX_HOT_PEOPLE).getList(), userId, isFollow);

    }

    /**
     * Maps `isFollow` to "1" or "0" and updates only the first user whose id, turned into a
     * string, equals `userId`. `userId` must be non-null, because `equals` is called on it.
     */
    private void setUserFocus(List<User> user, String userId, boolean isFollow) {
        String isFocus = isFollow ? "1" : "0";
        for (int i = 0; i < user.size(); i++) {
            if (userId.equals(user.get(i).getUser_id() + ""))
            {
             user.get(i).setIs_focus(isFocus);
             user.get(i).setCan_focus(true);
            break;
            }
               
        }
    }

    @Override
    public void handlerBoradCastReceiver(Intent intent) {
        String action = intent.getStringExtra("action");
        if (intent != null) {
            // Action "1005" adds a single plan: the lesson plan takes priority over the book plan.
            // If neither extra is present, the whole page reloads.
            if ("1005".equals(action)) {
                Plan lesson = (Plan) intent.getSerializableExtra("lesson_plan");
                Plan book = (Plan) intent.getSerializableExtra("book_plan");
                if (lesson != null) {
                    // Plan type is set to "P" before the plan is added. The cache is rewritten
                    // from `getLesson_plan`, not from the worker list that `loadData` saves.
                    lesson.setPlan_type("P");
                    mLearnIndex.addPlan(lesson, mLearnIndex.getLesson_plan());
                    ApplicationInfo.getInstance().clear(LEARN_INDEX_LESSON_PLAN_LIST);
                    ApplicationInfo.getInstance().saveTempData(LEARN_INDEX_LESSON_PLAN_LIST, mLearnIndex.getLesson_plan());
                    adapter.notifyDataSetChanged();
                } else if (book != null) {
                    book.setPlan_type("P");
                    mLearnIndex.addPlan(book, mLearnIndex.getBook_plan());
                    ApplicationInfo.getInstance().clear(LEARN_INDEX_BOOK_PLAN_LIST);
                    ApplicationInfo.getInstance().saveTempData(LEARN_INDEX_BOOK_PLAN_LIST, mLearnIndex.getBook_plan());
                    adapter.notifyDataSetChanged();
                } else
                    reLoad();
            } else if ("delete_plan".equals(action)) {
                Plan book = (Plan) intent.getSerializableExtra("book_plan");
                if (book != null) {
                    mLearnIndex.getBook_plan().remove(book);
                    ApplicationInfo.getInstance().deleteEntity(LEARN_INDEX_BOOK_PLAN_LIST, book);
                } else {
                    Plan lesson = (Plan) intent.getSerializableExtra("lesson_plan");
                    mLearnIndex.getLesson_plan().remove(lesson);
                    ApplicationInfo.getInstance().deleteEntity(LEARN_INDEX_LESSON_PLAN_LIST, lesson);
                }
                adapter.notifyDataSetChanged();
                reLoad();
            }
            else if ("1006".equals(action)) {
                updateClub();
            } else if ("focus".equals(action)) {
                updateHotPeople(intent.getStringExtra("userId"), intent.getBooleanExtra("Isfocus", false));
            }
        }

    }

}
