/*
 * Shows the employee contact list by placing a ContactFragment inside this fragment's container,
 * and passes employee updates down to that child.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.enterprise.User;

import java.util.List;

/**
 * 本类显示员工通讯录
 */
public class PeopleContactFragment extends BaseEnterpriseFragment {

    private ContactFragment mContactFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ent_people_contact_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child is created here with needHeader set to true, so it exists only once the view
        // has been built.
        mContactFragment = new ContactFragment();
        Bundle args = new Bundle();
        args.putBoolean("needHeader", true);
        mContactFragment.setArguments(args);
        addChildFragment(R.id.container, mContactFragment);
    }

    /**
     * Updates that arrive before the fragment is added or before the child exists are dropped, not
     * queued.
     */
    public void refreshEmployees(List<User> users ) {
        if(isAdded() && mContactFragment != null){
            mContactFragment.refreshEmployees(users);
        }
    }

}
