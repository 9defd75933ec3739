/*
 * Shows the enterprise's departments and employees as a tree browsed one level at a time.
 * Departments are fetched first, employees come from the delegate's cache or a second request, and
 * processContactsData groups both by parent department id into mContacts. A breadcrumb TextView of
 * clickable spans records the path from the root; tapping a crumb or pressing back trims the path
 * and reshows that level. With the select_mode argument, checkboxes let the user pick whole
 * departments and single employees, which getSelectedEmployees merges into one deduplicated list.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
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

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.adapter.BookExcerptAdapter;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.enterprise.Dept;
import com.raltevia.weixue.entity.enterprise.User;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// 部门联系人
public class DepartmentContactFragment extends BaseEnterpriseFragment {
	/**
	 * Parent id under which top-level departments are grouped, and the key of the first breadcrumb
	 * entry.
	 */
	private static final String ROOT_DEMARTMETN_ID = "0";
	/**
	 * Breadcrumb path from the root, department id to display name; insertion order is the order
	 * shown, so it must stay a LinkedHashMap.
	 */
	private LinkedHashMap<String, String> mDeptUserNavMap;

	private List<Dept> mDepts;
	/**
	 * Parent department id to its children, departments first and then employees; null until both
	 * loads have finished.
	 */
	private Map<String, List<ContactWrapper>> mContacts;
	private ListView mContactList;
	private TextView mContactNav;
	private ContactAdapter mAdapter;

	/**
	 * Id of the breadcrumb entry just before the last one, set by refreshNavText; null at the
	 * root, which lets back fall through to the default handling.
	 */
	private String mLastAddDeptId;
	/**
	 * Last department entered, used to replace a sibling's breadcrumb entry rather than stack a
	 * second one for the same level.
	 */
	private Dept mPrevAddNavDept;

	public static final String ARGS_SELECT_MODE = "select_mode";

	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ent_department_contact_fragment, container, false);

		mDeptUserNavMap = new LinkedHashMap<>();

		// Selection mode is fixed at creation; without arguments the list is browse only.
		boolean selectMode = getArguments() != null && getArguments().getBoolean(ARGS_SELECT_MODE, false);
		mAdapter = new ContactAdapter(selectMode);
		mContactList = (ListView) view.findViewById(R.id.ent_contact_list_view);
		mContactList.setAdapter(mAdapter);

		mContactNav = (TextView) view.findViewById(R.id.ent_contact_nav);
		mContactNav.setMovementMethod(LinkMovementMethod.getInstance());

		loadDepartmentsData();
		return view;
	}

	@Override
	public boolean onBackPressed() {
		boolean superBackPressed = true;
		// Only a visible fragment consumes back, and only when there is a parent crumb to return
		// to; otherwise the default handling runs.
		if (isVisible()) {
			if (!TextUtils.isEmpty(mLastAddDeptId)) {
				goBackDepartmentNav(mLastAddDeptId);
				superBackPressed = true;
			} else {
				return super.onBackPressed();
			}
		} else {
			return super.onBackPressed();
		}
		return superBackPressed;
	}

	@Nullable
	Set<String> getSelectedDepartmentIds() {
		// Returns the adapter's own set, so callers see later checkbox changes; null outside
		// select mode.
		return mAdapter != null && mAdapter.mSelectMode ? mAdapter.mSelectedDepartmentIds : null;
	}

	@Nullable
	Set<String> getSelectedEmployeeIds() {
		return mAdapter != null && mAdapter.mSelectMode ? mAdapter.mSelectedEmployeeIds : null;
	}

	@Nullable
	ArrayList<User> getSelectedEmployees() {
		// Null while contacts are unloaded and an empty list outside select mode; otherwise every
		// employee under each checked department, found recursively, plus each individually
		// checked employee not already present. For example a checked department holding u1 and u2
		// plus a checked u2 yields [u1, u2].
		ArrayList<User> list = null;
		if (mContacts != null) {
 			Set<String> set = getSelectedDepartmentIds();
			list = new ArrayList<>();
			if (set != null) {
				for (String deptId : set) {
					findEmployeesByDepartmentId(deptId, list);
				}

				for (User item : mAdapter.mSelectedEmployees) {
					if (!list.contains(item)) {
						list.add(item);
					}
				}
			}
		}

		return list;
	}

	int getSelectEmployeeCount() {
		ArrayList<User> list = getSelectedEmployees();
		return list == null ? 0 : list.size();
	}

	/**
	 * Depth-first walk: employees directly in the department are appended if absent, and each
	 * subdepartment is searched the same way into the same list. An id with no entry in mContacts
	 * adds nothing.
	 */
	private ArrayList<User> findEmployeesByDepartmentId(String departmentId, ArrayList<User> list) {
		if (list == null) {
			list = new ArrayList<>();
		}
		if (mContacts != null) {
			List<ContactWrapper> c = mContacts.get(departmentId);
			if (c != null) {
				for (ContactWrapper item : c) {
					if (item.employee != null && !list.contains(item.employee)) {
						list.add(item.employee);
					} else if (item.department != null) {
						findEmployeesByDepartmentId(item.department.getDept_id(), list);
					}
				}
			}
		}
		return list;
	}

	private void enterDepartmentNavText(Dept dept) {

		// A null department resets the path to the single root crumb and shows the top level;
		// refreshEmployees and both loaders use this after rebuilding mContacts.
		if (dept == null) {
			mDeptUserNavMap.clear();
			mDeptUserNavMap.put(ROOT_DEMARTMETN_ID, "全部部门");
			refreshNavText();
			mAdapter.replaceAll(mContacts.get(ROOT_DEMARTMETN_ID));
			mPrevAddNavDept = dept;
		} else {
			String deptId = dept.getDept_id();
			String deptName = dept.getName();
			// Departments without an id or a name cannot be entered and are ignored.
			if (TextUtils.isEmpty(deptId) || TextUtils.isEmpty(deptName)) {
				return;
			}

			// When the new department shares its parent with the one entered last, the old crumb
			// is removed first, so moving between siblings keeps one crumb for that level.
			if (mPrevAddNavDept != null && TextUtils.equals(dept.getParent_id(), mPrevAddNavDept.getParent_id())) {
				mDeptUserNavMap.remove(mPrevAddNavDept.getDept_id());
			}

			mDeptUserNavMap.put(deptId, deptName);
			refreshNavText();

			// A department with no children has no map entry, so the adapter is handed null.
			mAdapter.replaceAll(mContacts.get(deptId));

			mPrevAddNavDept = dept;
		}
	}

	private class DepartmentSpan extends ClickableSpan {
		private final String deptId;

		public DepartmentSpan(String deptId) {
			this.deptId = deptId;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// Crumbs are drawn blue without the default link underline.
			ds.setColor(Color.BLUE);
			ds.setUnderlineText(false);
		}

		@Override
		public void onClick(View widget) {
			if (mAdapter != null && mContacts != null) {
				goBackDepartmentNav(deptId);
			}
		}
	}

	private void refreshNavText() {
		SpannableStringBuilder ssb = new SpannableStringBuilder();

		Set<Map.Entry<String, String>> navLists = mDeptUserNavMap.entrySet();

		// Each crumb is appended as its name followed by '>', with the span covering only the
		// name; the trailing '>' is cut after the loop. Path root, A, B gives 全部部门>A>B and sets
		// mLastAddDeptId to A, the entry at index length - 2.
		int length = navLists.size();
		int index = 0;
		// Cleared first so a single-entry path leaves it null.
		mLastAddDeptId = null;
		for (Map.Entry<String, String> navItem : navLists) {
			String deptId = navItem.getKey();
			String deptName = navItem.getValue();
			int start = ssb.length();
			ssb.append(deptName).append('>');
			int end = ssb.length() - 1;
			ssb.setSpan(new DepartmentSpan(deptId), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			if (index == (length - 2)) {
				mLastAddDeptId = deptId;
			}

			index++;
		}

		if (ssb.length() > 0) {
			ssb.delete(ssb.length() - 1, ssb.length());
		}
		mContactNav.setText(ssb);
	}

	private void goBackDepartmentNav(String deptId) {
		// The target must have an entry in mContacts, so a crumb for a department with no children
		// does nothing.
		if (mAdapter == null || TextUtils.isEmpty(deptId)) return;
		if (!mContacts.containsKey(deptId)) return;

		String lastDeptId = null;

		Set<String> set = mDeptUserNavMap.keySet();
		Iterator<String> iterator = set.iterator();
		int firstIndex = -1;
		int index = 0;
		// drop every navigation entry after the selected department
		while (iterator.hasNext()) {
			String s = iterator.next();
			if (deptId.equals(s)) {
				firstIndex = index;
				lastDeptId = s;
			} else if (firstIndex >= 0 && index > firstIndex) {
				// Iterator.remove drops keys during this loop without a
				// ConcurrentModificationException.
				iterator.remove();
			}
			index++;
		}

		// An id not on the path leaves both the path and the list unchanged; the id of the last
		// crumb simply reshows the current level.
		if (lastDeptId != null) {
			refreshNavText();
			mAdapter.replaceAll(mContacts.get(lastDeptId));
		}

	}

	public void refreshEmployees(List<User> employees) {
		// Skipped until departments have loaded; the new list is also stored in the delegate, and
		// the view returns to the root level.
		if (isAdded() && mDepts != null) {
			getEnterpriseDelegate().setContacts(employees);
			mContacts = processContactsData(mDepts, employees);

			enterDepartmentNavText(null);
		}
	}

	private void loadEmployeesData(final List<Dept> depts) {
		SplitSimpleServiceCallback callback = new SplitSimpleServiceCallback<List<User>>() {
			@Override
			public void callOnUiThread(List<User> result) {
				getEnterpriseDelegate().setContacts(result);
				mContacts = processContactsData(depts, result);

				enterDepartmentNavText(null);
			}
		};
		getEnterpriseService().getEmployeeList(getEnterpriseDelegate().getEnterpriseId(), callback);
	}

	private void loadDepartmentsData() {
		SplitSimpleServiceCallback callback = new SplitSimpleServiceCallback<List<Dept>>() {
			@Override
			public void callOnUiThread(List<Dept> result) {
				// mDepts is set even to null, which keeps refreshEmployees inactive; with
				// departments present, contacts cached in the delegate avoid the employee request.
				mDepts = result;

				if (result != null) {
					List<User> employees = getEnterpriseDelegate().getContacts();
					if (employees == null || employees.isEmpty()) {
						loadEmployeesData(result);
					} else {
						mContacts = processContactsData(result, employees);
						enterDepartmentNavText(null);
					}
				}
			}
		};
		getEnterpriseService().getDepartmentList(getEnterpriseDelegate().getEnterpriseId(), callback);
	}

	/**
	 * Adapter over one level's ContactWrapper items with two view types. In select mode it holds
	 * sets of checked department ids, employee ids and employee objects; outside select mode these
	 * sets stay null and the bind code never touches them.
	 */
	private class ContactAdapter extends BaseListAdapter<ContactWrapper, BaseListAdapter.BaseViewHolder> {
		static final int TYPE_DEPARTMENT = 0;
		static final int TYPE_EMPLOYEE = 1;
		private Set<String> mSelectedDepartmentIds;
		private Set<String> mSelectedEmployeeIds;
		private Set<User> mSelectedEmployees;
		private final boolean mSelectMode;
		/**
		 * Count of checked employee boxes, raised and lowered by the employee checkbox listener.
		 */
		int mSelectedPeopleCount ;
		public ContactAdapter(boolean selectMode) {
			mSelectMode = selectMode;
			if (selectMode) {
				mSelectedDepartmentIds = new HashSet<>();
				mSelectedEmployeeIds = new HashSet<>();
				mSelectedEmployees = new HashSet<User>();
			}
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			ContactWrapper item = getItem(position);
			// Items without a department are employees, matching how processContactsData builds
			// wrappers.
			return item.department == null ? TYPE_EMPLOYEE : TYPE_DEPARTMENT;
		}

		@Override
		protected BaseListAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			BaseListAdapter.BaseViewHolder holder = null;
			View convertView = null;
			switch (getItemViewType(viewType)) {
				case TYPE_DEPARTMENT: {
					convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ent_department_selectable_item, parent, false);
					holder = new DepartmentViewHolder(convertView);
					break;
				}
				case TYPE_EMPLOYEE: {
					convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ent_employee_selectable_item, parent, false);
					holder = new EmployeeViewHolder(convertView);
					break;
				}
				default: {
					holder = new BaseListAdapter.BaseViewHolder(convertView);
				}
			}
			return holder;
		}

		@Override
		protected void onBindViewHolder(BaseListAdapter.BaseViewHolder holder, int position) {
			final ContactWrapper item = getItem(position);
			int type = getItemViewType(position);
			switch (type) {
				case TYPE_DEPARTMENT: {
					final DepartmentViewHolder holder2 = (DepartmentViewHolder) holder;
					holder2.department.setText(item.department.getName());

					if (mSelectMode) {
						final String deptId = item.department.getDept_id();
						holder2.checkBox.setVisibility(View.VISIBLE);
						// The old listener is removed before setChecked so restoring a recycled
						// row's state does not write into the selection sets.
						holder2.checkBox.setOnCheckedChangeListener(null);
						holder2.checkBox.setChecked(mSelectedDepartmentIds.contains(deptId));
						holder2.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
							@Override
							public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
								if (isChecked) {
									mSelectedDepartmentIds.add(deptId);
								} else {
									mSelectedDepartmentIds.remove(deptId);
								}
							}
						});
					} else {
						holder2.checkBox.setVisibility(View.GONE);
					}

					holder2.department.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// In select mode a tap on a checked department's name only unchecks
							// it, and an unchecked one is opened, so a checked department cannot
							// be entered until unchecked.
							if (mSelectMode) {
								if (holder2.checkBox.isChecked()) {
									holder2.checkBox.setChecked(false);
								} else {
									enterDepartmentNavText(item.department);
								}
							} else {
								enterDepartmentNavText(item.department);
							}
						}
					});

					break;
				}
				case TYPE_EMPLOYEE: {
					final EmployeeViewHolder holder3 = (EmployeeViewHolder) holder;
					holder3.text.setText(item.employee.getName());
					ImageLoader2.displayImage(getClass().getName(), item.employee.getPhoto(), holder3.photo, true, R.drawable.noface_80);

					if (mSelectMode) {
						final String employeeId = item.employee.getUser_id();
						holder3.checkBox.setVisibility(View.VISIBLE);
						holder3.checkBox.setOnCheckedChangeListener(null);
						holder3.checkBox.setChecked(mSelectedEmployeeIds.contains(employeeId));
						holder3.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
							@Override
							public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
								if (isChecked) {
									mSelectedEmployeeIds.add(employeeId);
									mSelectedEmployees.add(item.employee);
									mSelectedPeopleCount++;
								} else {
									mSelectedEmployeeIds.remove(employeeId);
									mSelectedEmployees.remove(item.employee);
									mSelectedPeopleCount--;
								}
							}
						});

						// Tapping anywhere on an employee row flips its checkbox, which updates
						// the selection through the listener above.
						holder.getView().setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								boolean checked = !holder3.checkBox.isChecked();
								holder3.checkBox.setChecked(checked);
							}
						});
					} else {
						holder3.checkBox.setVisibility(View.GONE);
						// Outside select mode a row tap opens the employee's details through the
						// delegate.
						holder.getView().setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								getEnterpriseDelegate().showEmployeeDetail(item.employee.getUser_id());
							}
						});
					}

					break;
				}
			}
		}
	}

	static class DepartmentViewHolder extends BaseListAdapter.BaseViewHolder {
		private final TextView department;
		final CheckBox checkBox;

		public DepartmentViewHolder(View view) {
			super(view);
			department = (TextView) view.findViewById(R.id.title);
			checkBox = (CheckBox) view.findViewById(R.id.checkbox);
		}
	}


	static class EmployeeViewHolder extends BookExcerptAdapter.UserItemHolder {
		final CheckBox checkBox;

		public EmployeeViewHolder(View view) {
			super(view);
			checkBox = (CheckBox) view.findViewById(R.id.checkbox);
		}
	}


	/**
	 * Departments keyed by their parent id and employees keyed by their dept id share one map,
	 * departments added first so each level lists subdepartments before people. For example
	 * department A with parent 0, A1 with parent A and user u in A give 0 -> [A] and A -> [A1, u].
	 */
	private Map<String, List<ContactWrapper>> processContactsData(Collection<Dept> departs, Collection<User> employees) {
		Map<String, List<ContactWrapper>> map = new HashMap<>();
		if (departs != null) {
			for (Dept item : departs) {
				String deptId = item.getParent_id();
				List<ContactWrapper> list;
				if (map.containsKey(deptId)) {
					list = map.get(deptId);
				} else {
					list = new ArrayList<>();
					map.put(deptId, list);
				}
				list.add(new ContactWrapper(item, null));
			}
		}
		if (employees != null) {
			for (User employee : employees) {
				String parentId = employee.getDept_id();
				List<ContactWrapper> list;
				if (map.containsKey(parentId)) {
					list = map.get(parentId);
				} else {
					list = new ArrayList<>();
					map.put(parentId, list);
				}
				list.add(new ContactWrapper(null, employee));
			}
		}

		return map;
	}

	/**
	 * Each wrapper made in processContactsData has exactly one of department and employee set.
	 */
	static class ContactWrapper {
		public int count;
		public final Dept department;
		public final User employee;

		public ContactWrapper(Dept department, User employee) {
			this.department = department;
			this.employee = employee;
		}
	}
}
