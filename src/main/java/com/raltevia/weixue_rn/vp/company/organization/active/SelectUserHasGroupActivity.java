/*
 * Adds a group-selection entry to SelectUserActivity. The entry is shown, and tapping it hides
 * select-all and pushes a SelectGroupFragment built from the same paramModel into child_container.
 * When paramModel's type is 2, the department entry is hidden at header setup and the group entry
 * is hidden again once setDataAuth runs. Removing a user from the bottom bar also refreshes the
 * group fragment if it has been opened.
 */
package com.raltevia.weixue_rn.vp.company.organization.active;

import android.view.View;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.company.organization.active.selectgroup.SelectGroupFragment;

public class SelectUserHasGroupActivity extends SelectUserActivity {

    SelectGroupFragment mSelectGroupFragment;

    @Override
    protected void execHeadView() {
        super.execHeadView();
        selectGroupUser.setVisibility(View.VISIBLE);
        if (paramModel.getType() == 2) {
            departUser.setVisibility(View.GONE);
        }
        selectGroupUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLLSelectAll.setVisibility(View.GONE);
                mSelectGroupFragment = SelectGroupFragment.newInstance(paramModel);
                getFragmentManagerDelegate().addFragment(R.id.child_container,mSelectGroupFragment,true);
            }
        });
    }

    @Override
    protected void removeItemByBottom(HttpContacts info) {
        super.removeItemByBottom(info);
        // Null until the group entry has been tapped once.
        if(mSelectGroupFragment!=null){
            mSelectGroupFragment.notifyData();
            mSelectGroupFragment.notifyDataSetChanged();
        }
    }

    @Override
    public void setDataAuth(String auth) {
        if (paramModel.getType() == 2) {
            selectGroupUser.setVisibility(View.GONE);
        }
        super.setDataAuth(auth);
    }
}
