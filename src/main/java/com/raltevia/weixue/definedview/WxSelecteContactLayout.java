/*
 * Shows a selectable contact list grouped into enterprises, clubs and contacts, with a letter
 * index for jumping. On construction it inflates its layout, installs an adapter backed by two
 * parallel lists and fetches the contact list. The fetch callback feeds users, clubs and
 * enterprises through the chained setters into reGroupData, which rebuilds the groups. Child
 * clicks toggle the checked flag on the entity objects, keep a running count and report to the
 * hosting Activity when it implements SynSelectDelegate. getSelectedUserIds and getSelectedClubIds
 * later read those flags from the fetched lists.
 */
package com.raltevia.weixue.definedview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.ContactExpandableAdapter;
import com.raltevia.weixue.adapter.model.ContactGroupData;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.Ent;
import com.raltevia.weixue.entity.Message;
import com.raltevia.weixue.entity.MessageList;
import com.raltevia.weixue.entity.SynSelectDelegate;
import com.raltevia.weixue.fragment.SelectEntContactsFragment;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.PmService;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class WxSelecteContactLayout extends LinearLayout {

    public ExpandableListView mEditELV;
    private LetterListView letterLV;

    private PmService mPmService;
    private MessageList mMessageList;
    private boolean expandable = true;
    private OnSelectChangedListener mSelectChangedListener;
    private SynSelectDelegate delegate;
    private Context mContext;
    private View contentView;

    private ContactExpandableAdapter adapter;

    private List<Club> clubs;
    private List<Message> users;
    private List<Ent> ents;

    /**
     * Group headers and child lists are kept in step: index i of mGroupItems describes the list at
     * index i of mChildItems, so reGroupData always adds to both together.
     */
    private List<ContactGroupData.GroupItem2> mGroupItems;
    private List<Object> mChildItems;

    /**
     * Running count of checked users and clubs, moved only by changeSelectNum and reported through
     * selectChanged; reloading or searching does not recompute it.
     */
    private int selectNum;


    private String selectedUserIds = "";//选择的学友id
    private String selectedClubIds = "";//选择的学友圈id
    public String selectedUserNames = "";//选择的学友名字
    public String selectedClubNames = "";//选择的学友圈名字

    /**
     * These flags are applied only inside setUserData, so changing one afterwards has no effect
     * until setUserData runs again.
     */
    private boolean isHideSelf = true;//不显示自己是否隐藏
    private boolean isHideOther = true;//不显示非学友是否隐藏
    private boolean isHideEnt = true;//不显示企业是否隐藏
    /**
     * Read by reGroupData to drop a group and by the letter index to choose which list to search.
     */
    private boolean isHideUserGroup;//是否隐藏联系人一栏
    private boolean isHideClubGroup;//是否隐藏学友圈一栏

    public WxSelecteContactLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public WxSelecteContactLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public WxSelecteContactLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        try {
            // The cast throws ClassCastException when the Context does not implement
            // SynSelectDelegate; the catch leaves delegate null, and every delegate call below
            // checks for that.
            delegate = (SynSelectDelegate) mContext;
        } catch (Exception e) {
            delegate = null;
            LogUtil.log("debug", "activity 没有实现SynSelectDelegate接口");
        }

        // Passing this as the root attaches the inflated views to this layout, and inflate then
        // returns the layout itself.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.wx_selecte_contact_layout, this);
        mEditELV = (ExpandableListView) contentView.findViewById(R.id.edit_lv);
        letterLV = (LetterListView) contentView.findViewById(R.id.letter_listview);
        initListener();
        initData();
    }

    private void initData() {

        mGroupItems = new ArrayList<>();
        mChildItems = new ArrayList<>();
        // The adapter holds these two list instances, so reGroupData clears and refills them in
        // place instead of replacing them.
        adapter = new ContactExpandableAdapter(mContext, mGroupItems, mChildItems);
        setContactElvAdapter(adapter);

        mPmService = new PmService(mContext);
        mMessageList = new MessageList();

        // The Context is cast to Activity here, so this view must be created with an Activity
        // context or construction fails with ClassCastException.
        mPmService.getPmList((Activity) mContext, new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... objects) {
                // The callback ignores its arguments and reads mMessageList, the object handed to
                // getPmList; users are filtered by setUserData while clubs and enterprises are
                // used as given.
                setUserData(mMessageList.getPm()).
                        setClubData(mMessageList.getJoin_club()).
                        setEntData(mMessageList.getEnt()).reGroupData();

            }
        }, mMessageList, null);

    }

    private void initListener() {
        mEditELV.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so tapping a header never collapses a group.
                return true;
            }
        });
        letterLV.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // Looks up the touched letter in whichever list is the one left shown and selects
                // that child in group 0; when neither group is hidden the position stays 0 and the
                // list jumps to the top of group 0, and a result of -1 leaves the list where it
                // is.
                int itemPosition = 0;
                if (isHideClubGroup) {
                    itemPosition = DensityUtils.getLetterPosition(getUserData(), s, "getUser_name_pin");
                } else if (isHideUserGroup) {
                    itemPosition = DensityUtils.getLetterPosition(getClubData(), s, "getName_pin");
                }
                if (itemPosition != -1) {
                    mEditELV.setSelectedChild(0, itemPosition, true);
                }
            }

            @Override
            public void onTouchingLetterEnd() {

            }
        });

    }

    /**
     * Takes the item's new checked state: true adds one, false removes one, so toggling an item
     * twice returns the count to where it was.
     */
    private void changeSelectNum(boolean change) {
        if (change) {
            selectNum++;
        } else {
            selectNum--;
        }

        if (delegate != null) {
            delegate.update(change);
        }

    }

    public void setOnClickSelectClubListener(OnClickListener listener) {
        if (adapter != null) {
            adapter.setOnClickSelectClubListener(listener);
        }

    }

    // 是否隐藏自己
    public WxSelecteContactLayout setHideSelf(boolean isHideSelf) {
        this.isHideSelf = isHideSelf;
        return this;
    }

    // 是否隐藏非学友
    public WxSelecteContactLayout setHideOther(boolean isHideOther) {
        this.isHideOther = isHideOther;
        return this;
    }

    // 是否隐藏企业
    public WxSelecteContactLayout setHideEnt(boolean isHideEnt) {
        this.isHideEnt = isHideEnt;
        return this;
    }

    public WxSelecteContactLayout setUserData(List<Message> data) {
        // Always builds a fresh list, so null or empty input gives an empty user list rather than
        // null, and the contacts group is then shown empty.
        users = new ArrayList<Message>();
        if (!ListUtils.isEmpty(data)) {
            for (Message message : data) {
                // A user is dropped when it is the signed-in user and isHideSelf is set, when
                // is_friend is "0" and isHideOther is set, or whenever user_id is 2; with both
                // flags true, a non-friend entry is skipped.
                if ((message.getUser_id() == UserManager.getInstance().getUser_id() && isHideSelf) // 不显示自己
                        || (StringUtils.isEqual("0", message.getIs_friend()) && isHideOther) // 不显示非学友
                        || message.getUser_id() == 2) { // 不显示 user_id 为 2 的用户
                    continue;
                }
                users.add(message);
            }
        }
        return this;
    }

    public List<Message> getUserData() {
        return users;
    }

    public WxSelecteContactLayout setClubData(List<Club> data) {
        // Stored as given with no filtering; a null list is allowed and reGroupData then leaves
        // the club group out.
        clubs = data;
        return this;
    }

    public List<Club> getClubData() {
        return clubs;
    }

    public WxSelecteContactLayout setEntData(List<Ent> data) {
        ents = data;
        return this;
    }

    public void setContactElvAdapter(ContactExpandableAdapter adapter) {
        mEditELV.setAdapter(adapter);
        this.adapter = adapter;
        this.adapter.setOnChildClickListener(new ContactExpandableAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(int groupPosition, int childPosition) {
                // Child type picks the backing list: 0 users, 1 clubs, 2 enterprises.
                // childPosition indexes that field directly, so each group's child list must be
                // the same list object set by setUserData, setClubData or setEntData, as
                // reGroupData arranges.
                if (adapter.getChildType(groupPosition, childPosition) == 0) {
                    // The flag is stored on the Message object itself; getSelectedUserIds later
                    // scans the fetched list for the same flag.
                    users.get(childPosition).setChecked(!users.get(childPosition).isChecked());
                    changeSelectNum(users.get(childPosition).isChecked());
                    if (delegate != null) {
                        delegate.updateUserId(String.valueOf(users.get(childPosition).getUser_id()));
                        delegate.updateNames(users.get(childPosition).getUser_name());
                    }
                }
                if (1 == adapter.getChildType(groupPosition, childPosition)) {
                    clubs.get(childPosition).setChecked(!clubs.get(childPosition).isChecked());
                    changeSelectNum(clubs.get(childPosition).isChecked());
                    if (delegate != null) {
                        delegate.updateclubId(String.valueOf(clubs.get(childPosition).getClub_id()));
                        delegate.updateNames(clubs.get(childPosition).getName());
                    }
                }
                // Enterprise rows change no selection; they ask the delegate to open a
                // SelectEntContactsFragment for that enterprise id and name, and without a
                // delegate the tap only refreshes the list.
                if (2 == adapter.getChildType(groupPosition, childPosition)) {
                    if (delegate != null) {
                        String ent_id = String.valueOf(ents.get(childPosition).getEnt_id());
                        delegate.showEntFragment(new SelectEntContactsFragment(), ent_id, ents.get(childPosition).getName());
                    }
                }
                // Runs for every child type, so the listener also receives the unchanged count
                // after an enterprise tap.
                selectChanged();
                adapter.notifyDataSetChanged();
            }
        });
    }

    public WxSelecteContactLayout setHideClubGroup(boolean isHide) {
        isHideClubGroup = isHide;
        return this;
    }

    public WxSelecteContactLayout setHideUserGroup(boolean isHidden) {
        isHideUserGroup = isHidden;
        // The letter index is visible only when contacts are shown and clubs hidden, so
        // setHideClubGroup must be called first; for example setHideClubGroup(true) then
        // setHideUserGroup(false) shows it.
        letterLV.setVisibility(!isHidden && isHideClubGroup ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置分组数据并通知适配器刷新列表
     */
    public void reGroupData() {
        // Groups are rebuilt in a fixed order of enterprises, clubs, contacts; enterprises need
        // isHideEnt false and a non-empty list, clubs need a non-empty list, and contacts appear
        // whenever not hidden, even when empty.
        mGroupItems.clear();
        mChildItems.clear();

        // 企业
        if (!isHideEnt && !ListUtils.isEmpty(ents)) {
            mGroupItems.add(new ContactGroupData.GroupItem2("企业号",
                    R.drawable.text_school));
            mChildItems.add(ents);
        }


        // 学友圈
        if (!isHideClubGroup && !ListUtils.isEmpty(clubs)) {
            mGroupItems.add(new ContactGroupData.GroupItem2("学友圈",
                    R.drawable.text_school));
            mChildItems.add(clubs);
        }
        if (!isHideUserGroup) {
            mGroupItems.add(new ContactGroupData.GroupItem2("联系人",
                    R.drawable.contacts_prompt));
            mChildItems.add(users);
        }

        // Every group is expanded on each rebuild; the expandable field is not consulted here.
        expandeGroup();

        //刷新View
        adapter.notifyDataSetChanged();

    }

    public void setOnSelectChangedListener(OnSelectChangedListener listener) {
        mSelectChangedListener = listener;
    }

    private void selectChanged() {
        if (mSelectChangedListener != null) {
            mSelectChangedListener.onSelectChanged(selectNum);
        }
    }

    public boolean isSelectValid() {
        return false;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    private void expandeGroup() {
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            mEditELV.expandGroup(i);
        }
    }

    /**
     * Joins the checked ids with commas and drops the trailing one. For example, checked ids 5 and
     * 9 give "5,9", and none gives "". It reads the full fetched list, so contacts checked before a
     * search that hides them still count. As a side effect it also sets selectedUserNames, so call
     * it before reading that field.
     */
    public String getSelectedUserIds() {
        StringBuffer sb = new StringBuffer();
        StringBuffer nameSb = new StringBuffer();
        if (mMessageList.getPm() != null) {
            for (Message message : mMessageList.getPm()) {
                if (message.isChecked()) {
                    sb.append(message.getUser_id()).append(",");
                    nameSb.append(message.getUser_name()).append(",");
                }
            }
        }
        selectedUserNames = nameSb.toString();
        selectedUserIds = sb.toString();
        if (!StringUtils.isEmpty(selectedUserNames)) {
            selectedUserNames = StringUtils.removeLastChars(selectedUserNames, 1);
        }
        return !StringUtils.isEmpty(selectedUserIds) ? StringUtils.removeLastChars(selectedUserIds, 1) : "";
    }

    /**
     * Same scan as getSelectedUserIds over the fetched clubs: checked clubs 3 and 7 give "3,7",
     * none gives "". It also sets selectedClubNames, so call it before reading that field.
     */
    public String getSelectedClubIds() {
        StringBuffer sb = new StringBuffer();
        StringBuffer nameSb = new StringBuffer();
        if (mMessageList.getJoin_club() != null) {
            for (Club club : mMessageList.getJoin_club()) {
                if (club.isChecked()) {
                    sb.append(club.getClub_id()).append(",");
                    nameSb.append(club.getName()).append(",");
                }
            }
        }
        selectedClubNames = nameSb.toString();
        selectedClubIds = sb.toString();
        if (!StringUtils.isEmpty(selectedClubNames)) {
            selectedClubNames = StringUtils.removeLastChars(selectedClubNames, 1);
        }

        return !StringUtils.isEmpty(selectedClubIds) ? StringUtils.removeLastChars(selectedClubIds, 1) : "";
    }

    public interface OnSelectChangedListener {
        void onSelectChanged(int nums);
    }

    /**
     * Matches against the full fetched lists, not the ones currently shown: pinyin input is
     * compared through the pinyin getters, other input through the display names, with getter
     * names passed as strings.
     */
    public void searchList(String searchStr) {
        List<Message> msgs = new ArrayList<Message>();
        List<Club> clubs = new ArrayList<Club>();
        if (StringUtils.isPinyin(searchStr)) {
            msgs = ListUtils.getMatchList(mMessageList.getPm(), searchStr, "getUser_name_pin");
            clubs = ListUtils.getMatchList(mMessageList.getJoin_club(), searchStr, "getName_pin");
        } else {
            msgs = ListUtils.getMatchList(mMessageList.getPm(), searchStr, "getUser_name");
            clubs = ListUtils.getMatchList(mMessageList.getJoin_club(), searchStr, "getName");
        }
        // Forces isHideSelf and isHideOther to true before filtering, and they stay true for later
        // setUserData calls; the club matches go in unfiltered.
        setHideSelf(true).
                setHideOther(true).setUserData(msgs).
                setClubData(clubs).reGroupData();
    }

    public void setIsShowToClub(boolean isShowToClub) {
        adapter.setShowToClub(isShowToClub);
    }

}
