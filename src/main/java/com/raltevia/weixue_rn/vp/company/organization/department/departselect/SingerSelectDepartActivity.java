/*
 * Reuses the multi-select picker as a single choice with the bottom strip hidden. The department
 * passed in as "department" is shown greyed out and disabled in the list, so it can be neither
 * picked nor drilled into. Adding a department returns it immediately as a one-item list under
 * code 2002 instead of collecting it.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.departselect;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选部门
 */
public class SingerSelectDepartActivity extends SelectDepartActivity {
    @BindView(R.id.bottom_recycler_layout)
    LinearLayout recyclerLayout;
    /**
     * May be null, in which case no row is disabled.
     */
    private HttpDepartment department;

    @Override
    protected void init() {
        super.init();
        // Hidden because a pick returns at once, so there is nothing to collect.
        recyclerLayout.setVisibility(View.GONE);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        department = (HttpDepartment) getParams("department");
    }

    @Override
    protected void setOtherInfo(ViewHolder holder, HttpDepartment model, int pos) {
        super.setOtherInfo(holder, model, pos);
        if (isThisDepartment(model)) {
            holder.setTextColor(R.id.select_depart_item_name, ContextCompat.getColor(getContext(),R.color.gray1));
            holder.setTextColor(R.id.select_depart_item_children,ContextCompat.getColor(getContext(),R.color.gray1));
            holder.getView(R.id.select_depart_item_children).setEnabled(false);
            holder.getConvertView().setEnabled(false);
        } else {
            holder.setTextColor(R.id.select_depart_item_children,ContextCompat.getColor(getContext(),R.color.main));
            holder.setTextColor(R.id.select_depart_item_name,ContextCompat.getColor(getContext(),R.color.black1));
            holder.getView(R.id.select_depart_item_children).setEnabled(true);
            holder.getConvertView().setEnabled(true);
        }
    }

    private boolean isThisDepartment(HttpDepartment model) {
        if (department == null)
            return false;
        return Pub.equals(department.getDepartment_id(), model.getDepartment_id());

    }

    @Override
    protected void addItem(HttpDepartment model) {
        List<HttpDepartment> list=new ArrayList<>();
        list.add(model);
        notifyListBack(2002,list);
        OnLeftMenuClick();
    }

    @Override
    public String setAppTitle() {
        return "选择上级部门";
    }
}
