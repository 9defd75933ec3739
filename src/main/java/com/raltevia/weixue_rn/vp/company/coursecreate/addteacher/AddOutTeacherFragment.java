/*
 * Variant of AddTeacherFragment for outside teachers. It hides each row's checkbox layout and
 * marks every teacher passed through isTypeEmpty with type "1".
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import android.os.Bundle;

import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.BundleList;
import com.raltevia.weixue_rn.model.httpmodel.HttpTeacher;

public class AddOutTeacherFragment extends AddTeacherFragment {

    public static AddOutTeacherFragment newInstance(BundleList bundleList) {
        Bundle args = new Bundle();
        AddOutTeacherFragment fragment = new AddOutTeacherFragment();
        fragment.setArguments(args);
        args.putSerializable("list", bundleList);
        return fragment;
    }

    @Override
    protected void doConvert(ViewHolder helper, HttpTeacher item, int pos) {
        super.doConvert(helper, item, pos);
        helper.setVisible(R.id.add_teacher_fragment_item_checkbox_layout, false);
    }

    @Override
    protected boolean isTypeEmpty(HttpTeacher httpTeacher) {
        httpTeacher.setType("1");
        return false;
    }
}
