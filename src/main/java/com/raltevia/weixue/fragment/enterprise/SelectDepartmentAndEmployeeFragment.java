/*
 * Hosts a DepartmentContactFragment in select mode and sends the user's choice back by broadcast.
 * When the menu button is tapped, the selected department and employee ids are each joined into
 * comma-separated text and broadcast together with the selected User list and its size, and then
 * the screen closes. Back presses go to the child fragment first.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.enterprise.User;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Set;

public class SelectDepartmentAndEmployeeFragment extends BaseEnterpriseFragment {
    /**
     * The first four keys name the extras of the result broadcast; ARGS_TITLE is the argument key
     * for an optional title.
     */
    public static final String KEY_DEPARTMENT_IDS = "depts";
    public static final String KEY_EMPLOYEE_IDS = "employees";
    public static final String KEY_SELECTED_EMPLOYEES = "selected_employees";
    public static final String KEY_PEOPLE_COUNT = "count";
    public static final String ARGS_TITLE = "title";
    private DepartmentContactFragment departmentContactFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ent_select_dept_employee_fragment, container, false);
        // A new child is created each time the view is created; the select_mode argument puts it
        // into selection mode.
        departmentContactFragment = new DepartmentContactFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("select_mode", true);
        departmentContactFragment.setArguments(bundle);
        addChildFragment(R.id.container_select, departmentContactFragment);
        return view;
    }

    @Override
    public boolean onBackPressed() {
        // The child gets the first chance to handle back; returning false lets the host handle it.
        if (departmentContactFragment != null && departmentContactFragment.onBackPressed()) {
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addBackToolbar();
        if (getArguments() != null) {
            String title = getArguments().getString(ARGS_TITLE);
            if (!TextUtils.isEmpty(title)) {
                TitleBarUtils.setTitle(this, title);
            }
        }
        TitleBarUtils.addMenuButton(0, "确定", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getJoinText turns a set such as {"3","7"} into "3,7".
                String departmentIds = getJoinText(departmentContactFragment.getSelectedDepartmentIds());
                String employeeIds = getJoinText(departmentContactFragment.getSelectedEmployeeIds());
                // Both a null set (null) and an empty set ("") count as empty, so at least one
                // department or employee must be chosen.
                if (TextUtils.isEmpty(departmentIds) && TextUtils.isEmpty(employeeIds)) {
                    ToastUtils.showToast(v.getContext(), "请至少选择一项");
                } else {
                    Intent intent = ConfigBoradCastReceiver.createActionIntent("2011");
                    intent.putExtra(KEY_DEPARTMENT_IDS, departmentIds);
                    intent.putExtra(KEY_EMPLOYEE_IDS, employeeIds);
                    ArrayList<User> selectedEmployees = departmentContactFragment.getSelectedEmployees();
                    intent.putParcelableArrayListExtra(KEY_SELECTED_EMPLOYEES, selectedEmployees);
                    // The count covers only selected employees, not departments.
                    intent.putExtra(KEY_PEOPLE_COUNT, selectedEmployees.size());
                    v.getContext().sendBroadcast(intent);
                    // The screen closes through the activity's back handling after the broadcast
                    // is sent.
                    getActivity().onBackPressed();
                }
            }
        });
    }

    private String getJoinText(Set<String> set) {
        if (set != null) {
            return TextUtils.join(",", set);
        } else {
            return null;
        }
    }
}
