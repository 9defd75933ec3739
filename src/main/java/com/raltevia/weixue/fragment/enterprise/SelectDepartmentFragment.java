/*
 * Lets the user pick one or several departments of the current enterprise from a tree shown one
 * level at a time. The whole department list is loaded once and grouped by parent id in the
 * adapter's map. The list then shows only the children of the level being browsed. A breadcrumb
 * line of clickable names, kept in an insertion-ordered map, records the path from the root:
 * entering a level adds to it, and tapping a name or pressing back trims it. The confirm button
 * broadcasts the checked department or departments with action "2003" and closes the screen.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.entity.enterprise.Dept;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SelectDepartmentFragment extends BaseEnterpriseFragment {

    public static final String ARGS_SELECTED_DEPARTMENTS = "SELECTED_DEPTS";
    public static final String ARGS_MULTIPLE_MODE = "select_mode";
    public static final String KEY_DEPARTMENT_LIST = "depts";
    /**
     * Parent id of top-level departments; the tree is only shown once the loaded list contains a
     * department with this parent.
     */
    private static final String ROOT_DEMARTMETN_ID = "0";
    private TextView mContactNav;
    private ListView listView;
    private DepartmentAdapter departmentAdapter;
    private boolean mMultipleSelectMode;
    /**
     * Caller's preselected ids, possibly null; they only seed the checked flags when the list is
     * built.
     */
    private ArrayList<String> mSelectedDepartmentIds;
    /**
     * Breadcrumb path from dept id to display name; insertion order is the path order, root first.
     */
    private LinkedHashMap<String, String> mDeptUserNavMap;
    /**
     * Department most recently entered, or null after the root was shown; used to replace a
     * sibling in the path.
     */
    private Dept mPrevAddNavDept;
    /**
     * Second-to-last key of the path, recomputed by refreshNavText; null while the path has fewer
     * than two entries.
     */
    private String mLastAddDeptId;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mMultipleSelectMode = arguments.getBoolean(ARGS_MULTIPLE_MODE);
            mSelectedDepartmentIds = arguments.getStringArrayList(ARGS_SELECTED_DEPARTMENTS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.ent_select_department_fragment, container, false);
        // Created with each new view so the path starts empty; it must exist before the load
        // callback reaches enterDepartmentNavText.
        mDeptUserNavMap = new LinkedHashMap<>();
        return inflate;
    }

    @Override
    public boolean onBackPressed() {
        // Back climbs one breadcrumb level while a parent level exists; at the root mLastAddDeptId
        // is null and default back handling runs.
        if (isVisible() && !TextUtils.isEmpty(mLastAddDeptId)) {
            goBackDepartmentNav(mLastAddDeptId);
            return true;
        }
        return super.onBackPressed();
    }

    private void loadDepartmentsData() {
        // The callback runs on the UI thread and is skipped when the data is null or the adapter
        // was never built.
        getEnterpriseService().getDepartmentList(getEnterpriseDelegate().getEnterpriseId(), new SplitSimpleServiceCallback<List<Dept>>() {
            @Override
            public void callOnUiThread(List<Dept> data) {
                if (data != null && departmentAdapter != null) {
                    departmentAdapter.refreshDepartments(data, mSelectedDepartmentIds);
                }
            }
        });
    }

    /**
     * 进入一个新的部门
     */
    private void enterDepartmentNavText(Dept dept) {
        // A null dept stands for the root: the path gets the fixed root entry and the list shows
        // the top-level departments.
        if (dept == null) {
            mDeptUserNavMap.put(ROOT_DEMARTMETN_ID, "全部部门");
            refreshNavText();
            //第一级跳转
            departmentAdapter.replaceAll(departmentAdapter.mDataMap.get(ROOT_DEMARTMETN_ID));
            mPrevAddNavDept = dept;
        } else {
            String deptId = dept.getDept_id();
            String name = dept.getName();
            if (!TextUtils.isEmpty(deptId) && !TextUtils.isEmpty(name)) {
                // When the new department shares a parent with the previously entered one, the
                // previous entry is dropped, so one sibling replaces the other in the path.
                if (mPrevAddNavDept != null && TextUtils.equals(dept.getParent_id(), mPrevAddNavDept.getParent_id())) {
                    mDeptUserNavMap.remove(mPrevAddNavDept.getDept_id());
                }
                // If deptId is already a key, LinkedHashMap keeps its original position in the
                // path.
                mDeptUserNavMap.put(deptId, name);
                refreshNavText();
                departmentAdapter.replaceAll(departmentAdapter.mDataMap.get(deptId));
                mPrevAddNavDept = dept;
            }
        }
    }

    /**
     * Trims the path back to deptId and shows that department's children; deptId must be a parent
     * key in the adapter's map, otherwise nothing changes. Example: path 0 > A > B and deptId A: A
     * is found at index 1, B at index 2 is removed, leaving 0 > A.
     */
    private void goBackDepartmentNav(String deptId) {
        if (departmentAdapter != null && !TextUtils.isEmpty(deptId) && departmentAdapter.mDataMap.containsKey(deptId)) {
            int index = 0;
            int deptIdIndex = -1;
            String lastDeptId = null;
            Iterator<String> iterator = mDeptUserNavMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (deptId.equals(key)) {
                    deptIdIndex = index;
                    lastDeptId = key;
                } else if (deptIdIndex >= 0 && index > deptIdIndex) {
                    // Removing through the iterator lets the map shrink during the walk without a
                    // ConcurrentModificationException.
                    iterator.remove();
                }
                ++index;
            }
            if (lastDeptId != null) {
                refreshNavText();
                departmentAdapter.replaceAll(departmentAdapter.mDataMap.get(lastDeptId));
            }
        }
    }

    /**
     * Example with names 全部部门 (4 chars) and Sales (5): the spans cover 0..4 and 5..10, offset ends
     * at 11, and the trailing '>' at 10 is deleted.
     */
    private void refreshNavText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Set<Map.Entry<String, String>> entrySet = mDeptUserNavMap.entrySet();
        int size = entrySet.size();
        int index = 0;
        int offset = 0;
        mLastAddDeptId = null;
        for (Map.Entry<String, String> entry : entrySet) {
            String deptId = entry.getKey();
            String deptName = entry.getValue();
            int length = deptName.length();
            // The span covers only the name, so the '>' separators are not clickable.
            builder.append(deptName).append('>').setSpan(new DepartmentSpan(deptId), offset, offset + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            offset += length + 1;
            if (index == size - 2) {
                mLastAddDeptId = deptId;
            }
            ++index;
        }
        if (offset > 0) {
            builder.delete(offset - 1, offset);
        }
        mContactNav.setText(builder);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addBackToolbar();
        mContactNav = (TextView) view.findViewById(R.id.ent_contact_nav);
        mContactNav.setMovementMethod(LinkMovementMethod.getInstance());
        listView = (ListView) view.findViewById(R.id.ent_department_list_view);
        departmentAdapter = new DepartmentAdapter();
        listView.setAdapter(departmentAdapter);
        // The adapter must be attached before loading, because the callback fills it and
        // enterDepartmentNavText uses it directly.
        loadDepartmentsData();
        TitleBarUtils.addRightButton(0, "确定", this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (departmentAdapter != null) {
                    if (mMultipleSelectMode) {
                        // Collects the checked items across every level of the department tree.
                        ArrayList<Dept> dept = departmentAdapter.getSelectedDepartmentList();
                        if (dept.isEmpty()) {
                            ToastUtils.showToast(getActivity(), "请选择一个部门");
                        } else {
                            Intent intent = ConfigBoradCastReceiver.createConfigIntent();
                            intent.putExtra("action", "2003");
                            // The list goes in as a Serializable extra under KEY_DEPARTMENT_LIST;
                            // single mode uses the "dept" key instead.
                            intent.putExtra(KEY_DEPARTMENT_LIST, dept);
                            getActivity().sendBroadcast(intent);
                            getActivity().onBackPressed();
                        }
                    } else {
                        // Single mode scans only the level currently shown and takes its first
                        // checked item.
                        Dept dept = departmentAdapter.getSelectedDepartment();
                        if (dept == null) {
                            ToastUtils.showToast(getActivity(), "请选择一个部门");
                        } else {
                            Intent intent = ConfigBoradCastReceiver.createConfigIntent();
                            intent.putExtra("action", "2003");
                            intent.putExtra("dept", (Serializable) dept);
                            getActivity().sendBroadcast(intent);
                            getActivity().onBackPressed();
                        }
                    }
                }
            }
        });
    }

    private Dept getSelectedDepartment() {
        int count = listView.getChildCount();
        for (int i = 0; i < count; ++i) {
            View view = listView.getChildAt(i);
            ViewHolder holder = (ViewHolder) view.getTag();
        }
        return null;
    }

    private boolean isDepartmentSelected(CharSequence deptId) {
        return mSelectedDepartmentIds != null && mSelectedDepartmentIds.contains(deptId);
    }

    /**
     * Shows one level at a time through replaceAll, while mDataMap holds every level, so checked
     * flags survive moving between levels.
     */
    private class DepartmentAdapter extends BaseListAdapter<DeptWrapper, ViewHolder> {

        /**
         * Parent id to its child wrappers in first-seen order; a department has children exactly
         * when its id is a key here.
         */
        private final Map<String, List<DeptWrapper>> mDataMap = new LinkedHashMap<>();

        public void refreshDepartments(Collection<Dept> list, Collection<String> selectedDepartmentIds) {
            // Clearing discards the earlier wrappers and their checked flags.
            mDataMap.clear();
            for (Dept dept : list) {
                String parentId = dept.getParent_id();
                List<DeptWrapper> deptWrappers;
                if (mDataMap.containsKey(parentId)) {
                    deptWrappers = mDataMap.get(parentId);
                } else {
                    deptWrappers = new ArrayList<>();
                    mDataMap.put(parentId, deptWrappers);
                }
                deptWrappers.add(new DeptWrapper(dept, selectedDepartmentIds != null && selectedDepartmentIds.contains(dept.getDept_id())));
            }

            if (mDataMap.containsKey(ROOT_DEMARTMETN_ID)) {
                enterDepartmentNavText(null);
            }
        }

        @Override
        protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ent_department_item_layout, parent, false));
        }

        @Override
        protected void onBindViewHolder(final ViewHolder holder, int position) {
            final DeptWrapper data = getItem(position);
            final Dept dept = data.dept;
            holder.text.setText(dept.getName());
            if (mMultipleSelectMode) {
                holder.checkBox.setButtonDrawable(R.drawable.checkbox);
            } else {
                holder.checkBox.setButtonDrawable(R.drawable.radio_button);
            }
            // The old listener is removed before setChecked, so a recycled row does not write this
            // state into the wrapper it showed before.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(data.isChecked);
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // In single mode checking acts as a radio group on the shown level: every item
                    // is cleared, this one set, then redrawn. Unchecking, and any change in
                    // multiple mode, only updates this wrapper.
                    if (isChecked && !mMultipleSelectMode) {
                        for (DeptWrapper item : getData()) {
                            item.isChecked = false;
                        }
                        data.isChecked = isChecked;
                        notifyDataSetChanged();
                    } else {
                        data.isChecked = isChecked;
                    }
                }
            });
            final boolean hasChild = mDataMap.containsKey(dept.getDept_id());
            if (hasChild) {
                holder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ent_select_department, 0);
            } else {
                holder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row with children opens its level, except in multiple mode when it is
                    // already checked. In that case, and for leaf rows, the tap toggles the
                    // checkbox, which reaches the listener above.
                    if (hasChild && (!mMultipleSelectMode || !holder.checkBox.isChecked())) {
                        enterDepartmentNavText(dept);
                    } else {
                        holder.checkBox.setChecked(!holder.checkBox.isChecked());
                    }
                }
            });
        }

        public Dept getSelectedDepartment() {
            for (DeptWrapper wrapper : getData()) {
                if (wrapper.isChecked) {
                    return wrapper.dept;
                }
            }
            return null;
        }

        public ArrayList<Dept> getSelectedDepartmentList() {
            ArrayList<Dept> selectedDeptList = new ArrayList<>();
            // Order follows each parent's first-seen position, then list order within it.
            for (List<DeptWrapper> level : mDataMap.values()) {
                for (DeptWrapper wrapper : level) {
                    if (wrapper.isChecked) {
                        selectedDeptList.add(wrapper.dept);
                    }
                }
            }
            return selectedDeptList;
        }

    }

    static class DeptWrapper {
        final Dept dept;
        boolean isChecked;

        public DeptWrapper(Dept dept, boolean isChecked) {
            this.dept = dept;
            this.isChecked = isChecked;
        }

        @Override
        public boolean equals(Object o) {
            // Wrappers are equal when their departments are equal; with a null dept or a
            // non-wrapper argument it falls back to identity.
            return dept != null && o != null && o instanceof DeptWrapper ? dept.equals(((DeptWrapper) o).dept) : super.equals(o);
        }
    }

    private class DepartmentSpan extends ClickableSpan {

        private final String deptId;

        public DepartmentSpan(String deptId) {
            this.deptId = deptId;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Breadcrumb names are blue without the default link underline.
            ds.setColor(Color.BLUE);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {
            if (departmentAdapter != null) {
                goBackDepartmentNav(deptId);
            }
        }
    }

    public static class ViewHolder extends BaseListAdapter.BaseViewHolder {

        private final TextView text;
        private final CheckBox checkBox;

        public ViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.title);
            checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        }
    }

}
