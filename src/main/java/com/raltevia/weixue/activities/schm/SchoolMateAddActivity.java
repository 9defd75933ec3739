/*
 * Builds the "add school mate" screen: a search box that opens SchoolMateSearchUserActivity with
 * the typed keyword, and an expandable list of recommended clubs and users. The recommendations
 * start from lists cached in ApplicationInfo. When a CHANGE_HOT_PEOPLE event arrives on the shared
 * static observale, the screen shows the next batch, and once the local batches run out it fetches
 * another page through LearnService. A "focus" broadcast updates the follow state of a matching
 * recommended user.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventObservable;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.schm.SchoolMateAddAdapter;
import com.raltevia.weixue.definedview.SearchLayout;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.LearnIndex;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加学友
 */
@InjectedActivity
@ContentLayout(value = R.layout.school_mate_add)
public class SchoolMateAddActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(value = R.id.learn_index_expandableLV)
    private ExpandableListView bookIndexELV;

    @ViewInject(value = R.id.mySearchLayout)
    private SearchLayout searchLayout;

    //搜索关键词参数
    private String keyword = "";
    //接口服务
    private LearnService mLearnService;
    //首页数据
    private LearnIndex mLearnIndex = new LearnIndex();

    //适配器
    private SchoolMateAddAdapter meSchoolMateAddAdapter;

    /**
     * Static and shared across instances; initData registers this screen and onDestroy removes it.
     */
    public static EventObservable observale = new EventObservable();

    public static final String CHANGE_HOT_PEOPLE = "CHANGE_HOT_PEOPLE";
    private List<Club> hotclub = new ArrayList<>();
    private List<User> hotuser = new ArrayList<>();
    /**
     * Starts at 1 and is incremented before each fetch, so the first request from changeHotPeople
     * asks for page 2.
     */
    private int pageNume = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initListener();
    }

    private void initData() {
        TitleBarUtils.setBackText(this, "返回");
        TitleBarUtils.setTitle(this, "添加学友");
        searchLayout.hideSelect();
        mLearnService = new LearnService(this);
        //登记事件
        observale.addObserver(this);
        // getDate replaces hotclub and hotuser with the cached lists, so it must run before
        // setClub and setUser, or the index would keep the empty initial lists.
        getDate();
        mLearnIndex.setClub(hotclub);
        mLearnIndex.setUser(hotuser);
        // The hot-people batch is prepared before the adapter is built from mLearnIndex.
        mLearnIndex.initHotPerple();
        meSchoolMateAddAdapter = new SchoolMateAddAdapter(this,mLearnIndex);
        bookIndexELV.setAdapter(meSchoolMateAddAdapter);
        // All groups are expanded up front because group clicks are consumed and cannot toggle
        // them.
        expandeGroup();
    }

    /**
     * 初始化点击事件监听
     */
    private void initListener() {
        //搜索
        searchLayout.setOnSearchListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search layout passes the keyword as the clicked view's tag, read here as a
                // String.
                keyword = (String) v.getTag();
                Intent intent = new Intent(SchoolMateAddActivity.this, SchoolMateSearchUserActivity.class);
                intent.putExtra("keyword", keyword);
                startActivity(intent);
            }
        });
        bookIndexELV.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so users cannot collapse a group.
                return true;
            }
        });
    }

    /**
     * 事件监听
     */
    @Override
    public void update(EventMessage message) {
        // Only the CHANGE_HOT_PEOPLE action triggers a refresh; other actions are ignored.
        if (message.getAction().equals(EventKeys.build(CHANGE_HOT_PEOPLE)))
            changeHotPeople();

    }

    /**
     * 刷新推荐学友
     */
    private void changeHotPeople() {
        // When nextHotPerople returns false, the next page is requested from the server; otherwise
        // the adapter just redraws the batch it already has.
        if (!mLearnIndex.nextHotPerople()) {
            pageNume++;
            // Old list data is cleared before the request so the new page is not mixed with the
            // previous one.
            mLearnIndex.clearListData();
            mLearnService.getLearnIndex(this, mLearnIndex, pageNume, new AbsService.ServiceCallback() {
                @Override
                public void callback(Object... params) {
                    // Once the page arrives, the hot-people batch is rebuilt before redrawing and
                    // re-expanding the groups.
                    mLearnIndex.initHotPerple();
                    meSchoolMateAddAdapter.refresh();
                    expandeGroup();
                }

            });
        } else {
            meSchoolMateAddAdapter.refresh();
            expandeGroup();
        }
    }

    /**
     * 展开ExpandableListView
     */
    private void expandeGroup() {
        for (int i = 0; i < meSchoolMateAddAdapter.getGroupCount(); i++) {
            bookIndexELV.expandGroup(i);
        }
    }

    private void getDate() {
        hotclub = ApplicationInfo.getInstance().getDataList("LEARN_HOT_CLUB_LIST").getList();
        hotuser = ApplicationInfo.getInstance().getDataList("LEARN_INDEX_HOT_PEOPLE").getList();
    }

    private void updateHotPeople(String userId, boolean isFocus) {
        // Does nothing when no recommended users are loaded yet.
        if (!ListUtils.isEmpty(mLearnIndex.getUserWorker())) {
            setUserFocus(mLearnIndex.getUserWorker(), userId, isFocus);
            meSchoolMateAddAdapter.refresh();
        }
    }

    /**
     * 设置用户关注询状态
     *
     * @param list   要设置用户关注状态的List
     * @param userId 改变状态的UserId
     * @param isFous 是否关注0未关注1已关注
     */
    private void setUserFocus(List<User> list, String userId, boolean isFous) {
        // Focus state is stored as the string "1" for followed and "0" for not followed.
        String focusState = "0";
        if (isFous) focusState = "1";
        for (int i = 0; i < list.size(); i++) {
            // The id is compared as text against ""+getUser_id(); only the first match is updated
            // because of the break.
            if (userId.equals("" + list.get(i).getUser_id())) {
                list.get(i).setIs_focus(focusState);
                list.get(i).setCan_focus(true);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void handlerBoradCastReceiver(Intent intent) {
        super.handlerBoradCastReceiver(intent);
        //关注用户成功
        if ("focus".equals(intent.getStringExtra("action"))) {
            // A missing "Isfocus" extra counts as not followed.
            updateHotPeople(intent.getStringExtra("userId"), intent.getBooleanExtra("Isfocus", false));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes only this screen from the shared static observable.
        observale.deleteObserver(this);
    }

}
