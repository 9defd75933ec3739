/*
 * Shows the enterprise's employees in an expandable list grouped by the first letter of each name,
 * with a letter sidebar that jumps to a group. onCreateView builds the adapter, wires click
 * handling for the select mode taken from the arguments, then fetches the employee list.
 * processEmployeeData stores users by id in mEmployees, hands them to the delegate and rebuilds
 * the adapter groups and sidebar letters. In no-select mode a tap opens the employee's detail,
 * single mode broadcasts the tapped User, and multiple mode toggles checkboxes whose state the
 * adapter keeps under "group-child" position keys and reports to observers as a count.
 * filterEmployeeName rebuilds the groups from the delegate's contacts.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.model.ContactItem;
import com.raltevia.weixue.model.ContactEntry;
import com.raltevia.weixue.activities.schm.SchoolMateRingDetailActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.LetterListView;
import com.raltevia.weixue.entity.enterprise.EntHome;
import com.raltevia.weixue.entity.enterprise.User;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.LogUtil;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

public class ContactFragment extends BaseEnterpriseFragment {

    public static final String ARGS_MULTIPLE_SELECT = "multiple";
    public static final String ARGS_NEED_HEADER = "needHeader";
    public static final String ARGS_SELECTED_EMPLOYEES = "SELECTED_EMPLOYEES";
    private ExpandableListView mContactList;
    private ContactAdapter mAdapter;
    private LetterListView mLetterList;
    /**
     * Set only when the multiple-select argument is present; otherwise it stays null and
     * mSelectMode stays MODE_NONE.
     */
    private Boolean mIsMultipleSelectMode;
    private boolean mNeedHeader;
    private int mSelectMode;
    /**
     * Users by user id, in insertion order; looked up when a tapped or checked entry must be
     * turned back into a full User.
     */
    private Map<String, User> mEmployees;
    /**
     * Ids to be pre-checked in multiple mode; may be null when the argument is absent.
     */
    private ArrayList<String> mSelectedEmployeeIds;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle arguments = getArguments();
        // The select mode depends only on whether the multiple key exists: absent gives MODE_NONE,
        // true gives MODE_MULTIPLE, false gives MODE_SINGLE.
        mSelectMode = ContactAdapter.MODE_NONE;
        if (arguments != null) {
            if (arguments.containsKey(ARGS_MULTIPLE_SELECT)) {
                mIsMultipleSelectMode = arguments.getBoolean(ARGS_MULTIPLE_SELECT);
                mSelectMode = mIsMultipleSelectMode ? ContactAdapter.MODE_MULTIPLE : ContactAdapter.MODE_SINGLE;
            }
            mNeedHeader = arguments.getBoolean(ARGS_NEED_HEADER, false);
            mSelectedEmployeeIds = arguments.getStringArrayList(ARGS_SELECTED_EMPLOYEES);
        }

        this.mEmployees = new LinkedHashMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ent_contact_fragment, container, false);
        mContactList = (ExpandableListView) view.findViewById(R.id.ent_contact_person_expandable_list);
        mAdapter = new ContactAdapter(mSelectedEmployeeIds);
        // Letter headings show only when nothing is selectable; in either select mode the group
        // views hide their text.
        mAdapter.setGroupVisible(mSelectMode == ContactAdapter.MODE_NONE);
        mAdapter.setSelectMode(mSelectMode);
        // Observers added before the adapter existed were buffered in mCheckChangedObservers; they
        // are handed to the new adapter here and the buffer is emptied so none is added twice.
        if (!mCheckChangedObservers.isEmpty()) {
            for (Observer o : mCheckChangedObservers) {
                mAdapter.addCheckChangedObserver(o);
            }
            mCheckChangedObservers.clear();
        }

        //点击分组不展开也不关闭
        mContactList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Returning true consumes the click, so groups stay expanded and cannot be
                // collapsed by tapping a heading.
                return true;
            }
        });

        mContactList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                int mode = mAdapter.getSelectMode();
                switch (mode) {
                    case ContactAdapter.MODE_NONE:
                        ContactEntry child = mAdapter.getChild(groupPosition, childPosition);
                        String employeeId = child.getId();
                        getEnterpriseDelegate().showEmployeeDetail(employeeId);
                        break;
                    case ContactAdapter.MODE_SINGLE:
                        String id1 = mAdapter.getChild(groupPosition, childPosition).getId();
                        // The User may be null if the id is not in mEmployees; the cast needs the
                        // stored object to be Parcelable at runtime.
                        User user = mEmployees.get(id1);
                        //发送广播
                        Intent intent = ConfigBoradCastReceiver.createConfigIntent();
                        intent.putExtra("action", "2008");
                        intent.putExtra("employee", (Parcelable) user);
                        getActivity().sendBroadcast(intent);
                        break;

                    case ContactAdapter.MODE_MULTIPLE:
                        ContactViewHolder tag = (ContactViewHolder) v.getTag();
                        // Toggling the row's checkbox fires the adapter's checked-change listener,
                        // which records the new state and notifies observers, so the whole row
                        // acts as the checkbox.
                        tag.checkBox.setChecked(!tag.checkBox.isChecked());
                        break;
                }

                return true;
            }
        });

        if (mNeedHeader) {
            // The header is added before setAdapter, the order ExpandableListView requires for
            // header views.
            View header = inflater.inflate(R.layout.ent_contact_list_header, mContactList, false);
            header.findViewById(R.id.ent_all_employee_group).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EntHome entHome = getEnterpriseDelegate().getEntHome();
                    // A missing home object or club gives a toast instead of opening the club
                    // screen.
                    if (entHome == null || entHome.getEnt_club() == null) {
                        ToastUtils.show(getActivity(), "全体员工群不存在");
                        return;
                    }
                    Intent intent = new Intent(getActivity(), SchoolMateRingDetailActivity.class);
                    intent.putExtra("currentclub", entHome.getEnt_club());
                    getActivity().startActivity(intent);
                }
            });
            header.findViewById(R.id.ent_group).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getEnterpriseDelegate().showGroupList();
                }
            });
            mContactList.addHeaderView(header);
        }
        mContactList.setAdapter(mAdapter);
        // expand all by default
        expandAllContacts();

        mLetterList = (LetterListView) view.findViewById(R.id.ent_letter_list_view);
        // The sidebar starts with the full letter array from resources and is narrowed to the
        // letters in use after loading.
        mLetterList.setLettersListContent(getActivity(), Arrays.asList(getResources().getStringArray(R.array.letters)));
        mLetterList.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                int index = mAdapter.getLetterIndex(s);
                // Letters with no group give -1 and are ignored, so touching them leaves the list
                // where it is.
                if (index >= 0) {
                    mContactList.setSelectedGroup(index);
                }
            }

            @Override
            public void onTouchingLetterEnd() {

            }
        });

        // Fetched last, after the adapter and sidebar exist, since the callback writes to both.
        getEmployeeContactList();

        return view;
    }

    /**
     * Turns the checked positions back into Users: each "g-c" key with a true value is split into
     * group and child indexes, the entry there is read and its id looked up in mEmployees. For key
     * "2-1" the second entry of the third group is used. Ids missing from mEmployees are skipped,
     * and an empty result comes back if no data has loaded or the view was never created.
     */
    public ArrayList<User> getSelectedEmployee() {
        ArrayList<User> results = new ArrayList<>();
        if (mEmployees.isEmpty() || mAdapter == null)
            return results;
        Set<String> keys = mAdapter.mSelectedMap.keySet();
        ContactEntry entry;
        String[] splits;
        int parentIndex;
        int childIndex;
        String employeeId;
        for (String key : keys) {
            Boolean isSelected = mAdapter.mSelectedMap.get(key);
            if (isSelected) {
                splits = key.split("-");
                parentIndex = Integer.parseInt(splits[0]);
                childIndex = Integer.parseInt(splits[1]);
                entry = mAdapter.getChild(parentIndex, childIndex);
                employeeId = entry.getId();
                if (mEmployees.containsKey(employeeId))
                    results.add(mEmployees.get(employeeId));
            }

        }

        return results;
    }

    /**
     * Ignored when the fragment is not attached, so callers may call it at any time.
     */
    public void refreshEmployees(List<User> users) {
        if (isAdded())
            processEmployeeData(users);
    }

    private void processEmployeeData(List<User> list) {
        if (list != null && mAdapter != null) {
            // An empty list leaves the old mEmployees map in place while the adapter is still
            // emptied below.
            if (!list.isEmpty()) {
                mEmployees.clear();
                for (User user : list) {
                    mEmployees.put(user.getUser_id(), user);
                }
            }
            // The delegate keeps the full list; filterEmployeeName reads it back to rebuild or
            // filter the groups.
            getEnterpriseDelegate().setContacts(list);
            mAdapter.replaceAll(convertUserList(list));
            mAdapter.notifyDataSetChanged();
            if (mLetterList != null) {
                Set<String> keys = mAdapter.getFirstLetterSet();
                String[] letters = keys.toArray(new String[keys.size()]);
                // Group keys come out in the order of the sorted entries already; sorting them by
                // first character keeps the sidebar in the same order as the groups.
                Arrays.sort(letters, new Comparator<String>() {
                    @Override
                    public int compare(String lhs, String rhs) {
                        char l = lhs.charAt(0);
                        char r = rhs.charAt(0);
                        return l == r ? 0 : (l > r) ? 1 : -1;
                    }
                });
                mLetterList.setLettersListContent(getActivity(), Arrays.asList(letters));
            }
            expandAllContacts();
        }
    }

    private void getEmployeeContactList() {
        getEnterpriseService().getEmployeeList(getEnterpriseDelegate().getEnterpriseId(), new SplitSimpleServiceCallback<List<User>>() {
            @Override
            public void callOnUiThread(List<User> data) {
                // A null result, or a view that was never created, shows the failure toast instead
                // of updating the list.
                if (data != null && mAdapter != null) {
                    processEmployeeData(data);
                } else {
                    ToastUtils.show(getActivity(), "联系人列表获取失败");
                }
            }
        });
    }

    /**
     * Null input gives an empty list; each User becomes a ContactItem holding only id, name and
     * photo.
     */
    private List<ContactEntry> convertUserList(Collection<User> list) {
        List<ContactEntry> contacts = new ArrayList<>();
        if (list != null) {
            for (User e : list) {
                contacts.add(new ContactItem(e.getUser_id(), e.getName(), e.getPhoto()));
            }
        }

        return contacts;
    }

    /**
     * Called after every data change, since rebuilt groups start collapsed.
     */
    private void expandAllContacts() {
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            mContactList.expandGroup(i);
        }
    }

    public ContactAdapter getContactAdapter() {
        return mAdapter;
    }

    private final List<Observer> mCheckChangedObservers = new ArrayList<>();

    /**
     * Before onCreateView the observer is queued and attached when the adapter is built;
     * afterwards it goes straight to the adapter.
     */
    public void addCheckChangedObserver(Observer o) {
        if (mAdapter == null)
            mCheckChangedObservers.add(o);
        else
            mAdapter.addCheckChangedObserver(o);
    }

    /**
     * 联系人过滤
     */
    public void filterEmployeeName(String name) {
        if (!isAdded() || mAdapter == null)
            return;
        // Filtering works on the contacts the delegate received in processEmployeeData; before
        // that first load nothing happens.
        final List<User> allUsers = getEnterpriseDelegate().getContacts();
        if (allUsers == null || allUsers.isEmpty())
            return;

        // Set before rebuilding so getChildView can highlight the matched part of each name.
        mAdapter.setFilterName(name);
        if (TextUtils.isEmpty(name)) {
            //将数据恢复为最开始的状态
            List<ContactEntry> contactEntryList = convertUserList(allUsers);
            mAdapter.replaceAll(contactEntryList);
        } else {
            List<ContactEntry> contactEntryList = new ArrayList<>();
            for (User user : allUsers) {
                String employeeName = user.getName();
                // Matching is a case-sensitive substring test, and users with empty names never
                // match. The sidebar letters are not narrowed to the filtered groups.
                if (!TextUtils.isEmpty(employeeName) && employeeName.contains(name)) {
                    contactEntryList.add(new ContactItem(user.getUser_id(), employeeName, user.getPhoto()));
                }
            }

            //将数据替换为过滤之后的数据
            mAdapter.replaceAll(contactEntryList);
        }
        mAdapter.notifyDataSetChanged();
        expandAllContacts();

    }


    /**
     * Groups contacts by first letter in a LinkedHashMap, so group index order is the order in
     * which letters were first met during replaceAll. Checkbox state is kept in mSelectedMap under
     * "group-child" position keys, so it describes positions rather than people and has to be
     * rebuilt whenever the groups change.
     */
    public static class ContactAdapter extends BaseExpandableListAdapter {
        private Map<String, List<ContactEntry>> mContacts;
        public static final int MODE_NONE = 0;
        public static final int MODE_SINGLE = 1;
        public static final int MODE_MULTIPLE = 2;
        private int mSelectMode = MODE_NONE;
        private Map<String, Boolean> mSelectedMap;//记录checkBox的选中状况
        private Collection<String> mSelectedItemIds;//用户需要指定哪些联系人被勾选
        private ContactCheckChangedObservable mCheckedObservable;
        private boolean mGroupVisible;

        public ContactAdapter() {
            this(null);
        }

        public ContactAdapter(Collection<String> selectedItemIds) {
            mSelectedItemIds = selectedItemIds;
            mContacts = new LinkedHashMap<>();
            mSelectedMap = new HashMap<>();
            mCheckedObservable = new ContactCheckChangedObservable();
            mGroupVisible = true;
        }

        /**
         * Sorts by the first letter LogUtil derives from each name; Collections.sort is stable, so
         * names with the same letter keep their incoming order. Then it rebuilds the groups and
         * clears all checkbox state.
         */
        public void replaceAll(List<ContactEntry> entries) {
            Collections.sort(entries, new Comparator<ContactEntry>() {
                @Override
                public int compare(ContactEntry lhs, ContactEntry rhs) {
                    char l = LogUtil.getInstance().getFirstLetter(lhs.getName());
                    char r = LogUtil.getInstance().getFirstLetter(rhs.getName());
                    return (l == r) ? 0 : (l > r ? 1 : -1);
                }
            });
            mContacts.clear();
            mSelectedMap.clear();
            for (ContactEntry e : entries) {
                String lt = LogUtil.getInstance().getFirstLetter(e.getName()) + "";
                List<ContactEntry> list;
                if (mContacts.containsKey(lt))
                    list = mContacts.get(lt);
                else {
                    list = new LinkedList<>();
                    mContacts.put(lt, list);
                }
                list.add(e);
            }
            // Only ids in mSelectedItemIds are re-marked after a rebuild, so boxes checked by hand
            // before a replaceAll are not carried over. If id "u7" is the second entry of the
            // third group, key "2-1" is set to true.
            if (mSelectMode == MODE_MULTIPLE && mSelectedItemIds != null) {
                int g = 0;
                for (List<ContactEntry> group : mContacts.values()) {
                    for (int c = 0; c < group.size(); c++) {
                        if (mSelectedItemIds.contains(group.get(c).getId()))
                            mSelectedMap.put(g + "-" + c, true);
                    }
                    g++;
                }
            }
        }

        public Set<String> getFirstLetterSet() {
            return mContacts.keySet();
        }

        /**
         * Counts only true values; unchecked boxes remain in the map as false.
         */
        public int getSelectedCount() {
            int count = 0;
            Collection<Boolean> vs = mSelectedMap.values();
            for (Boolean b : vs) {
                if (b)
                    count += 1;
            }
            return count;
        }

        public Collection<ContactEntry> getSelectedItem() {
            Collection<ContactEntry> list = new ArrayList<>();
            Set<Map.Entry<String, Boolean>> entrySet = mSelectedMap.entrySet();
            for (Map.Entry<String, Boolean> entry : entrySet) {
                if (entry.getValue()) {
                    String key = entry.getKey();
                    String[] splits = key.split("-");
                    int parentIndex = Integer.parseInt(splits[0]);
                    int childIndex = Integer.parseInt(splits[1]);
                    ContactEntry contactEntry = getChild(parentIndex, childIndex);
                    // Entries at positions that no longer exist come back null and are skipped.
                    if (contactEntry != null)
                        list.add(contactEntry);
                }
            }
            return list;
        }

        public void addCheckChangedObserver(Observer o) {
            mCheckedObservable.addObserver(o);
        }

        public int getSelectMode() {
            return mSelectMode;
        }

        public void setSelectMode(int selectMode) {
            mSelectMode = selectMode;
        }

        public void setGroupVisible(boolean groupVisible) {
            mGroupVisible = groupVisible;
        }

        @Override
        public int getGroupCount() {
            return mContacts.size();
        }

        private String mFilterName;

        public void setFilterName(String filterName) {
            mFilterName = filterName;
        }

        /**
         * Linear walk over the keys in insertion order; an index past the end gives null.
         */
        private String getLetterByIndex(int index) {
            int i = 0;
            for (String e : mContacts.keySet()) {
                if (i == index)
                    return e;
                i = i + 1;
            }
            return null;
        }

        private int getLetterIndex(String letter) {
            int i = 0;
            for (String e : mContacts.keySet()) {
                if (TextUtils.equals(e, letter)) {
                    return i;
                }
                i = i + 1;
            }
            return -1;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            String letter = getLetterByIndex(groupPosition);
            // A missing letter for the index gives zero children instead of a lookup on null.
            return !TextUtils.isEmpty(letter) ? mContacts.get(letter).size() : 0;
        }

        @Override
        public String getGroup(int groupPosition) {
            return getLetterByIndex(groupPosition);
        }

        @Override
        public ContactEntry getChild(int groupPosition, int childPosition) {
            String letter = getLetterByIndex(groupPosition);
            return !TextUtils.isEmpty(letter) ? mContacts.get(letter).get(childPosition) : null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, and hasStableIds returns false to match, since any rebuild
            // reassigns them.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            String group = getGroup(groupPosition);
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                convertView = inflater.inflate(R.layout.ent_letter_layout, parent, false);
            }
            TextView txt = (TextView) convertView.findViewById(R.id.ent_letter);
            txt.setText(group);
            if (mGroupVisible)
                txt.setVisibility(View.VISIBLE);
            else txt.setVisibility(View.GONE);
            // The heading view is disabled so it does not react as a selectable row.
            convertView.setEnabled(false);
            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            final ContactEntry entry = getChild(groupPosition, childPosition);
            String name = entry.getName();
            ContactViewHolder viewHolder;
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                convertView = inflater.inflate(R.layout.ent_contact_item_layout, parent, false);
                viewHolder = new ContactViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ContactViewHolder) convertView.getTag();
            }
            // The photo is loaded into the row, with a default face drawable.
            ImageLoader2.displayImage(getClass().getName(), entry.getPhoto(), viewHolder.photo, true, R.drawable.noface_80);
            if (mSelectMode == MODE_MULTIPLE) {
                final String key = groupPosition + "-" + childPosition;
                viewHolder.checkBox.setVisibility(View.VISIBLE);
                // The listener is replaced before setChecked below, so when a recycled row changes
                // state the new key gets the value. Left in the other order, the listener from the
                // row's previous position would write this row's state under the old key.
                viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mSelectedMap.put(key, isChecked);
                        mCheckedObservable.setCheckedCount(getSelectedCount());
                    }
                });
                boolean isSelected;
                // A recorded state wins; otherwise the row falls back to whether its id was passed
                // in to be pre-checked.
                if (mSelectedMap.containsKey(key)) {
                    String key1 = groupPosition + "-" + childPosition;
                    isSelected = mSelectedMap.get(key1);
                } else {
                    isSelected = mSelectedItemIds != null && mSelectedItemIds.contains(entry.getId());
                }
                viewHolder.checkBox.setChecked(isSelected);
            } else {
                viewHolder.checkBox.setVisibility(View.GONE);
            }
            // Highlighting applies only while a filter is set and the name contains it; otherwise
            // the plain name is shown.
            if (!TextUtils.isEmpty(mFilterName) && !TextUtils.isEmpty(name) && name.contains(mFilterName))
                viewHolder.text.setText(StringUtils.highlight(name, mFilterName));
            else
                viewHolder.text.setText(name);

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Observable delivers nothing unless setChanged is called first, so both calls are needed;
         * observers receive the new checked count as the argument.
         */
        static class ContactCheckChangedObservable extends Observable {

            public void setCheckedCount(int newCount) {
                super.setChanged();
                super.notifyObservers(newCount);
            }
        }

    }


    /**
     * Caches the three child views of a contact row so recycled rows skip repeated lookups; it is
     * stored as the row's tag and read back both in getChildView and in the multiple-select click
     * handler.
     */
    static class ContactViewHolder {
        public final TextView text;
        public final ImageView photo;
        public final CheckBox checkBox;

        public ContactViewHolder(View itemView) {
            photo = (ImageView) itemView.findViewById(R.id.photo);
            text = (TextView) itemView.findViewById(R.id.title);
            checkBox = (CheckBox) itemView.findViewById(R.id.radio_button);
        }
    }
}
