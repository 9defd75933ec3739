/*
 * Hosts a contact list as a child fragment, adds a name search over it, and returns the chosen
 * employees. In single mode the child reports a pick through broadcast action "2008", which
 * becomes the activity result. In multiple mode a confirm button, whose label shows the live
 * selection count, sets a result and broadcasts the list with action "2005". Both paths then close
 * the screen.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.LazyTextWatcher;
import com.raltevia.weixue.entity.enterprise.User;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * 选择员工阶段
 */
public class SelectEmployeeFragment extends BaseEnterpriseFragment {

    public static final String ARGS_SELECTED_EMPLOYEES = "SELECTED_EMPLOYEES";
    public static final String ARGS_TITLE = "title";
    public static final String ARGS_SINGLE = "single";
    public static final String KEY_EMPLOYEES = "EMPLOYEES";
    private ContactFragment mContactFragment;
    private String mTitle;
    private boolean mIsSingle;
    private ArrayList<String> mSelectedEmployeeIds;
    private Button mOkButton;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The title defaults to 选择员工 either way; without arguments the mode is multiple and
        // nothing is preselected.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mTitle = arguments.getString(ARGS_TITLE, "选择员工");
            mIsSingle = arguments.getBoolean(ARGS_SINGLE, false);
            mSelectedEmployeeIds = arguments.getStringArrayList(ARGS_SELECTED_EMPLOYEES);
        } else {
            mTitle = "选择员工";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.ent_select_employee_fragment, container, false);

        // The child is built here, before onViewCreated, because the observer registered there
        // needs it; its "multiple" flag is the inverse of mIsSingle.
        mContactFragment = new ContactFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("multiple", !mIsSingle);
        bundle.putStringArrayList(ARGS_SELECTED_EMPLOYEES, mSelectedEmployeeIds);
        mContactFragment.setArguments(bundle);
        addChildFragment(R.id.container, mContactFragment);

        final EditText search = (EditText) inflate.findViewById(R.id.search_input_employee);
        // Filters with the text current when the runnable fires, not the text of the triggering
        // change.
        LazyTextWatcher textWatcher = new LazyTextWatcher(new Runnable() {
            @Override
            public void run() {
                Editable text = search.getText();
                if (mContactFragment != null) {
                    mContactFragment.filterEmployeeName(String.valueOf(text));
                }
            }
        });
        textWatcher.setLazyTime(100);
        search.addTextChangedListener(textWatcher);
        return inflate;
    }

    @Override
    public void handlerBoradCastReceiver(Intent i) {
        // Only single mode reacts; in multiple mode this action is ignored and the confirm button
        // is the way out.
        if ("2008".equals(i.getStringExtra("action")) && mIsSingle) {
            User user = (User) i.getParcelableExtra("employee");
            Intent intent = new Intent();
            intent.putExtra("employee", (Parcelable) user);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addBackToolbar();
        TitleBarUtils.setTitle(this, mTitle);
        if (!mIsSingle) {
            mOkButton = TitleBarUtils.addRightButton(0, "确定", this, new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    if(mContactFragment != null) {
                        ArrayList<User> items = mContactFragment.getSelectedEmployee();
                        // The selection leaves twice: as an array in the activity result and as a
                        // parcelable list in the "2005" broadcast.
                        User[] users = items.toArray(new User[items.size()]);
                        Intent intent = new Intent();
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        intent.putExtra("CHOOSE_EMPLOYEE", users);
                        Intent actionIntent = ConfigBoradCastReceiver.createActionIntent("2005");
                        actionIntent.putParcelableArrayListExtra(KEY_EMPLOYEES, items);
                        getActivity().sendBroadcast(actionIntent);
                        getActivity().onBackPressed();
                    }
                }
            });
            // Observer data is read as the selection count: 0 leaves plain 确定, 3 gives 确定(3).
            mContactFragment.addCheckChangedObserver(new Observer() {
                @Override
                public void update(Observable observable, Object data) {
                    if (mContactFragment != null && mOkButton != null) {
                        String text = "0".equals(String.valueOf(data)) ? "" : "(" + data + ")";
                        mOkButton.setText("确定" + text);
                    }
                }
            });
        }
    }
}
