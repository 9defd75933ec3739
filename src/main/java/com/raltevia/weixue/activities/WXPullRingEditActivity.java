/*
 * Shows the user's joined clubs and enterprise accounts as two checkable picture groups and
 * returns the chosen ones to the caller. On create it reads the type, the preselected clubs and
 * the preselected enterprises from the intent and sets up the title bar. It then loads the clubs
 * and, only after they arrive, the enterprises, and builds the groups from both. Check state comes
 * from the passed-in selections when type is JUST_SELECT and from each item's shortcut flag
 * otherwise. Confirming maps checked items back to clubs and enterprises by group and position,
 * returns them as selected_clubs and selected_ents, and, unless type is JUST_SELECT, writes the
 * updated shortcut flags to the database.
 */
package com.raltevia.weixue.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.SelectedPicAdapter;
import com.raltevia.weixue.adapter.PicAdapter;
import com.raltevia.weixue.dao.DaoRequestPack;
import com.raltevia.weixue.definedview.WxSelecteLayout;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.Ent;
import com.raltevia.weixue.entity.PicItem;
import com.raltevia.weixue.service.schm.ClubService;
import com.raltevia.weixue.service.schm.EntService;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ListUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@InjectedActivity
@ContentLayout(value = R.layout.wxpull_ring_edit_layout)
public class WXPullRingEditActivity extends BaseActivity{
    /**
     * Intent type value for selection only: checks follow the passed-in selections and nothing is
     * written back to the database.
     */
    public static final String JUST_SELECT = "JUST_SELECT";

    /**
     * Filled from the club query; it stays null if the query returns null, and then no club group
     * is built.
     */
    private List<Club> joinedClubs;
    private List<Ent> joinedEnts;

    /**
     * One child list per group, kept in the same order as mGroupItems; clubs come first when any
     * were loaded, followed by enterprises.
     */
    private List<List<PicItem>> mChildItems = new ArrayList<List<PicItem>>();
    private List<PicItem> mGroupItems = new ArrayList<PicItem>();

    @ViewInject(value = R.id.selected_v)
    private WxSelecteLayout selecteV;

    private int scrollState;

    private Handler handler;

    private PicAdapter picAdapter;

    private ClubService clubService;
    private EntService entService;

    private SelectedPicAdapter selectPicdapter;

    /**
     * Start empty and are replaced by the intent extras when given; after confirming they hold the
     * checked items.
     */
    private ArrayList<Club> selectedClubs = new ArrayList<>();
    private ArrayList<Ent> selectedEnts = new ArrayList<>();
    private String userIDS = "";
    private String clubDefaultName = "";
    /**
     * Stays empty unless the intent carries a non-empty type extra.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        if(!StringUtils.isEmpty(getIntent().getStringExtra("type"))){
            type = getIntent().getStringExtra("type");
        }
        if(getIntent().getSerializableExtra("selected_club") != null){
            // Unchecked cast of the Serializable extra, so the caller must pass an ArrayList of
            // Club.
            selectedClubs = (ArrayList<Club>) getIntent().getSerializableExtra("selected_club");
        }

        if(getIntent().getSerializableExtra("selected_ent") != null){
            selectedEnts = (ArrayList<Ent>) getIntent().getSerializableExtra("selected_ent");
        }

        initViews();
        setListener();
        initData();
    }

    private void setListener() {
        selecteV.setOnSelectChangedListener(new WxSelecteLayout.OnSelectChangedListener() {

            // Rewrites the right button text to include the count. The span shrinks everything
            // from index 2 on, so for 3 selected, 确定(3) keeps its first two characters at full
            // size and shows (3) at 75%.
            @Override
            public void onSelectChanged(int selectedCount) {
                String name = "确定(" + selectedCount + ")";
                SpannableString span = new SpannableString(name);
                span.setSpan(new RelativeSizeSpan(0.75f), 2, name.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                TitleBarUtils.setRightText(span, WXPullRingEditActivity.this);
            }
        });
    }

    private void initViews() {
        TitleBarUtils.setRightButton("确定", this, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirming is refused with a message when the layout reports no valid selection.
                if(!selecteV.isSelectValid()){
                    showMessage("请至少选择一项");
                }else{
                    // Must run before the extras are added, because it rebuilds selectedClubs and
                    // selectedEnts.
                    saveSelecteData();
                    Intent mIntent = new Intent();
                    mIntent.putExtra("selected_clubs",selectedClubs);
                    mIntent.putExtra("selected_ents",selectedEnts);
                    // 设置结果，并进行传送
                    setResult(RESULT_OK, mIntent);
                    onBackLa();
                }
            }
        });
    }

    private void initData() {
        clubService = new ClubService(this);
        entService = new EntService(this);

        TitleBarUtils.setLeftText(this, "返回");
        if(!StringUtils.isEmpty(getIntent().getStringExtra("title"))){
            TitleBarUtils.setTitle(this, getIntent().getStringExtra("title"));
        }else{
            TitleBarUtils.setTitle(this, "快捷操作");
        }

        // Enterprises are requested only inside the club callback, so initPicItems runs once,
        // after both results are in. A null result leaves the matching list unchanged.
        clubService.getSchoolMateRingLists(this, new DaoRequestPack.DaoResponser() {
            @Override
            public void response(DaoRequestPack requestPack) {
                if (requestPack.getQueryResultList() != null) {
                    joinedClubs = requestPack.getQueryResultList();
                }
                entService.getSchoolMateEntLists(WXPullRingEditActivity.this, new DaoRequestPack.DaoResponser() {
                    @Override
                    public void response(DaoRequestPack requestPack) {
                        if (requestPack.getQueryResultList() != null) {
                            joinedEnts = requestPack.getQueryResultList();
                        }

                        initPicItems();
                    }
                });
            }
        });
    }

    private void initPicItems() {
        PicItem mItem = null;
        Club club = null;
        Ent ent = null;
        List<PicItem> child = null;
        if (!ListUtils.isEmpty(joinedClubs)) {
            mItem = new PicItem();
            mItem.setName("学友圈");
            child = new ArrayList<PicItem>();

            for (int i = 0; i < joinedClubs.size(); i++) {
                club = joinedClubs.get(i);
                PicItem item = new PicItem();
                // Ids encode the group and the position: 0+ plus the index for clubs and 1+ plus
                // the index for enterprises, so the third club gets 0+2.
                item.setId("0+"+i);
                item.setName(club.getName());
                item.setPath(club.getLogo());
                if(JUST_SELECT.equals(type)){
                    if(selectedClubs.contains(club)){
                        item.setChecked("1");
                    }else{
                        item.setChecked("0");
                    }
                }else{
                    // Outside JUST_SELECT only shortcut clubs are checked explicitly; the rest
                    // keep PicItem's default check state.
                    if(club.getIs_short_cut()){
                        item.setChecked("1");
                    }
                }
                child.add(item);
            }
            mChildItems.add(child);
            // The group header and its children are appended together, which keeps the two lists
            // aligned by index.
            mGroupItems.add(mItem);
        }

        if (!ListUtils.isEmpty(joinedEnts)) {
            mItem = new PicItem();
            mItem.setName("企业号");
            child = new ArrayList<PicItem>();

            for (int i = 0; i < joinedEnts.size(); i++) {
                ent = joinedEnts.get(i);
                PicItem item = new PicItem();
                item.setName(ent.getName());
                item.setPath(ent.getLogo());
                item.setId("1+"+i);
                if(JUST_SELECT.equals(type)){
                    if(selectedEnts.contains(ent)){
                        item.setChecked("1");
                    }else{
                        item.setChecked("0");
                    }
                }else{
                    if(ent.getIs_short_cut()){
                        item.setChecked("1");
                    }
                }
                child.add(item);
            }
            mChildItems.add(child);
            mGroupItems.add(mItem);
        }

        // Hands both lists to the layout; if neither query returned items, both lists are empty.
        selecteV.setEditData(mGroupItems, mChildItems);
    }

    private void saveSelecteData() {
        // Reads the edited check states back from the layout. Positions are taken to match
        // joinedClubs and joinedEnts because the items were built from those lists in order.
        mChildItems = selecteV.getEditChildItems();
        selectedClubs.clear();
        selectedEnts.clear();
        boolean hasClubs = !ListUtils.isEmpty(joinedClubs);
        // The enterprise group index depends on whether a club group was built: 1 when there are
        // clubs, 0 when the enterprises are the only group.
        int entGroup = hasClubs ? 1 : 0;
        for (int i = 0; i < mChildItems.size(); i++) {
            for (int j = 0; j < mChildItems.get(i).size(); j++) {
                PicItem item = mChildItems.get(i).get(j);
                if(i == 0 && hasClubs){
                    // Writes the check state into the loaded entity so that updateDB below
                    // persists it.
                    joinedClubs.get(j).setIs_short_cut(item.isChecked());
                    if(item.isChecked()){
                        selectedClubs.add(joinedClubs.get(j));
                    }
                }else if(i == entGroup && !ListUtils.isEmpty(joinedEnts)){
                    joinedEnts.get(j).setIs_short_cut(item.isChecked());
                    if(item.isChecked()){
                        selectedEnts.add(joinedEnts.get(j));
                    }
                }
            }
        }
        try {
            // Replaces both lists with the result of ListUtils.deepCopy; if that throws, the
            // uncopied lists are kept and the error is only printed.
            selectedClubs = (ArrayList<Club>) ListUtils.deepCopy(selectedClubs);
            selectedEnts = (ArrayList<Ent>) ListUtils.deepCopy(selectedEnts);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // 仅选择时不修改本地数据
        if(!JUST_SELECT.equals(type)){
            // Persists the edited shortcut flags of every loaded club and enterprise, checked or
            // not.
            clubService.updateDB(this,joinedClubs,null);
            entService.updateDB(this,joinedEnts,null);
        }

    }

    private void getSelectedUserIDs() {
        StringBuffer usersBuffer = new StringBuffer();
        userIDS = usersBuffer.toString();
        clubDefaultName = UserManager.getInstance().getName() + "的学友圈";
        if (!StringUtils.isEmpty(userIDS)) {
            userIDS = StringUtils.removeLast(userIDS, 1);
        }
    }
}
