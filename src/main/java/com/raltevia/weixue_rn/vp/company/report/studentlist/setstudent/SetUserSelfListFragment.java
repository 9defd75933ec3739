/*
 * Variant of the enrollment list that requests make_type "1" and shows entries in a single-column
 * list with each entry's creation time. It reports its size to the second pager tab through
 * resetSecord. Cancel, save and event handling are inherited unchanged.
 */
package com.raltevia.weixue_rn.vp.company.report.studentlist.setstudent;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

import java.util.List;

public class SetUserSelfListFragment extends SetCourseStudentListFragment {

    public static SetUserSelfListFragment newInstance(String course_id){
        return newInstance(course_id,false);
    }
    /**
     * Builds its own instance so the overrides below take effect, using the same bundle keys as
     * the parent.
     */
    public static SetUserSelfListFragment newInstance(String course_id, boolean isLineCourse){
        Bundle bundle = new Bundle();
        bundle.putString("course_id", course_id);
        bundle.putBoolean("isLineCourse", isLineCourse);
        SetUserSelfListFragment fragment = new SetUserSelfListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void doConvert(ViewHolder helper, HttpContacts item, int position) {
        // The parent fills the avatar, name and delete button. The creation time is then written
        // to a view that the row layout from setItemResoureId must contain.
        super.doConvert(helper, item, position);
        helper.setText(R.id.user_image_list_create,item.getCreated_at());
    }

    @Override
    protected void initLayoutManger() {
        // Uses a plain single-column list in place of the parent's six-column grid.
        RecyclerViewUtils.initRecyclerView(mRecyclerView, getContext());
    }

    @Override
    protected void setMakeUp(){
        getPresenter().setMake_type("1");
    }

    @Override
    protected void setParentViewpage(List<HttpContacts> data, boolean isLoadMore){
        if(getHoldingActivity() instanceof SetCourseStudentListActivity){
            ((SetCourseStudentListActivity) getHoldingActivity()).resetSecord(Pub.getListSize(data));
        }
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.set_user_self_list_fragment_item;
    }
}
