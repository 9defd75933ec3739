/*
 * Drives a department picker that walks a company tree by breadcrumb and collects several
 * departments before returning them. Refreshing asks the presenter for the company root, and
 * drilling into a row records it on the path through setData before its children are fetched; the
 * reply comes back through setDepartments. Tapping a row toggles it in selectList, which feeds the
 * bottom strip and the count on the confirm button. The confirm button sends the strip's list back
 * under code 2002, and event 2001 reloads the current node's children.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.departselect;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;
import com.raltevia.weixue_rn.vp.company.organization.department.departs.AddDepartmentFragment;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxCheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择部门
 */
public class SelectDepartActivity extends WxActivtiy<HttpDepartment, SelectDepartView, SelectDepartPresenter>implements SelectDepartView {
    /**
     * Breadcrumb from the root entry to the current node. It stays null until setData first runs,
     * and the path adapter is always handed this same list.
     */
    List<HttpDepartment> pathList;
    /**
     * Picked departments, unique by department id. selectModel creates the list lazily, so readers
     * must allow for null.
     */
    List<HttpDepartment> selectList;
    private EasyAdapter adapter;
    private EasyAdapter pathAdapter;
    /**
     * Mirrors selectList as removable chips; its list is what the confirm button returns.
     */
    private EasyAdapter bottomAdapter;

    @BindView(R.id.select_depart_activity_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.bottom_recycler)
    RecyclerView mBottomRecycler;
    @BindView(R.id.bottom_button)
    WxButton mButton;
    @BindView(R.id.select_depart_activity_path_recyclerview)
    RecyclerView pathRecyclerview;

    @Override
    public SelectDepartPresenter createPresenter() {
        return new SelectDepartPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.select_depart_activity;
    }

    @Override
    public String setAppTitle() {
        return "选择部门";
    }

    @Override
    protected void init() {
        super.init();
        initRecyclerview();
    }

    /**
     * Each refresh reloads the company root, and the presenter then pushes the root entry onto the
     * path through setData.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().getCompany();
    }

    private void initRecyclerview() {
        RecyclerViewUtils.initHorizotalRecyclerView(pathRecyclerview, getContext());
        pathAdapter = getPathAdapter();
        pathRecyclerview.setAdapter(pathAdapter);

        RecyclerViewUtils.initRecyclerView(recyclerview,getContext());
        adapter=getAdapter();
        recyclerview.setAdapter(adapter);

        RecyclerViewUtils.initHorizotalRecyclerView(mBottomRecycler, getContext());
        bottomAdapter=getBottomAdapter();
        mBottomRecycler.setAdapter(bottomAdapter);
    }

    public EasyAdapter<HttpDepartment, ViewHolder> getBottomAdapter() {
        return new EasyAdapter<HttpDepartment, ViewHolder>(getContext(), R.layout.fragment_select_bottom_item) {
            @Override
            public void convert(ViewHolder holder, final HttpDepartment model, int pos) {
                holder.setText(R.id.item_text, model.getName());
                // Clearing the flag first makes selectModel take the remove branch, which also
                // redraws the list rows' checkboxes.
                holder.setOnClickListener(R.id.item_remove, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        model.setChecked(false);
                        SelectDepartActivity.this.selectModel(model);
                    }
                });
            }
        };
    }
    /**
     * Removes the stored entry that matches by id, not the passed instance, so a freshly fetched
     * copy of a picked department still finds it.
     */
    private void removeItem(HttpDepartment model) {
        HttpDepartment selected = isModelInSelect(model);
        if (selected != null) {
            selectList.remove(selected);
        }
        bottomAdapter.putList(selectList);
        // Rows read their checkbox from selectList, so the main list must redraw after a removal.
        adapter.notifyDataSetChanged();
    }

    private EasyAdapter getAdapter() {

        return new EasyAdapter<HttpDepartment, ViewHolder>(getContext(), R.layout.select_depart_item) {
            @Override
            public void convert(ViewHolder holder, final HttpDepartment model, int pos) {

                holder.setText(R.id.select_depart_item_name, model.getName());
                WxCheckBox wxCheckBox = (WxCheckBox) holder.getView(R.id.select_depart_item_checkbox);
                // The checkbox follows selectList membership rather than the model flag, so it
                // stays right after the rows are reloaded.
                wxCheckBox.setCheck(isModelInSelect(model) != null);
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The model's own flag is first set from whether it is already picked, and
                        // selectModel then reads that flag to decide between adding and removing.
                        model.setChecked(isModelInSelect(model) == null);
                        selectModel(model);
                        notifyDataSetChanged();
                    }
                };
                //点击事件有两个  但是只相应孩子的事件
                holder.getConvertView().setOnClickListener(listener);
                // Drilling in records the department on the path first, then loads its children,
                // which replace the rows through setDepartments.
                holder.setOnClickListener(R.id.select_depart_item_children, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SelectDepartActivity.this.setData(model);
                        getPresenter().getDepart(model);

                    }
                });
                // Runs last so a subclass can override the colours and enabled state set above.
                setOtherInfo(holder, model, pos);
            }

        };
    }
    @Override
    public void setData(HttpDepartment moreModel) {
        super.setData(moreModel);

        if (pathList == null) {
            pathList = new ArrayList<>();
        }
        if (pathList.size() == 0 || isDiffDepart(moreModel, pathList)) {
            pathList.add(moreModel);
        }
        pathAdapter.putList(pathList);
    }
    /**
     * Callers set model.isChecked() beforehand: true adds and false removes. With three picks the
     * button reads 确定(3); with none it reads 确定 and is disabled.
     */
    private void selectModel(HttpDepartment model) {
        if (selectList == null) {
            selectList = new ArrayList<>();
        }

        if (model.isChecked()) {
            addItem(model);
        } else {
            removeItem(model);
        }

        if (Pub.isListExists(selectList)) {
            mButton.setText(String.format("确定(%s)", selectList.size()));
            mButton.setEnabled(true);
        } else {
            mButton.setText("确定");
            mButton.setEnabled(false);
        }
    }
    /**
     * Protected so the single-choice subclass can replace it. This version skips ids already
     * picked, then scrolls the strip to the newest chip.
     */
    protected void addItem(HttpDepartment model) {
        if (isModelInSelect(model) == null) {
            selectList.add(model);
        }
        bottomAdapter.putList(selectList);
        if (bottomAdapter.getItemCount() > 0) {
            mBottomRecycler.smoothScrollToPosition(bottomAdapter.getItemCount() - 1);
        }
    }
    /**
     * Returns the stored entry with the same department id, or null when nothing is picked or no
     * id matches.
     */
    private HttpDepartment isModelInSelect(HttpDepartment model) {
        if (!Pub.isListExists(selectList)) return null;
        for (HttpDepartment model1 : selectList) {
            if (Pub.equals(model1.getDepartment_id(), model.getDepartment_id())) {
                return model1;
            }
        }
        return null;
    }
    /**
     * Compares only with the last crumb, so a department earlier in the path can still be appended
     * again.
     */
    private boolean isDiffDepart(HttpDepartment moreModel, List<HttpDepartment> datas){
        HttpDepartment lastmodel= datas.get(datas.size() - 1);
        return !Pub.equals(moreModel.getDepartment_id(), lastmodel.getDepartment_id());
    }

    protected void setOtherInfo(ViewHolder holder, HttpDepartment model, int pos) {
    }


    private EasyAdapter getPathAdapter() {

        return new EasyAdapter<HttpDepartment, ViewHolder>(getContext(), R.layout.text_moreicon) {
            @Override
            public void convert(ViewHolder holder, final HttpDepartment model, final int pos) {

                holder.setText(R.id.text_moreicon_tv1,model.getName());
                // The last crumb is the current node and gets black2, earlier crumbs get main, and
                // the first crumb has no arrow.
                boolean isLast = pos == getItemCount() - 1;
                holder.setVisible(R.id.text_moreicon_more,pos!=0);
                holder.setTextColor(R.id.text_moreicon_tv1, ContextCompat.getColor(SelectDepartActivity.this.getContext(), isLast ? R.color.black2 : R.color.main));

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Size is read once and index pos+1 is removed repeatedly, which drops
                        // every crumb after the tapped one. With size 4 and pos 1, index 2 is
                        // removed twice, leaving two crumbs. Tapping the root crumb reloads the
                        // company, and setData then finds the root already last.
                        int size=pathList.size();
                        for (int i=pos+1;i<size;i++){
                            pathList.remove(pos+1);
                        }
                        pathAdapter.putList(pathList);
                        getPresenter().getDepart(model);
                    }
                });

            }

        };
    }

    @OnClick({R.id.select_depart_activity_newdepart, R.id.bottom_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_button:
                // Sends the strip's departments back under code 2002, then calls OnLeftMenuClick.
                notifyListBack(2002,bottomAdapter.getListData());
                OnLeftMenuClick();
                break;
            case R.id.select_depart_activity_newdepart:
                // A new department is created under the current node, the last crumb. Nothing
                // opens while getLastItem returns null.
                if (pathAdapter.getLastItem() != null){
                    addFragment(AddDepartmentFragment.newInstance((HttpDepartment) pathAdapter.getLastItem()));
                }

                break;
        }
    }
    @Override
    public void event(int event) {
        switch (event) {
            // Reloads the children of the current node, the last crumb.
            case 2001:
                HttpDepartment department = (HttpDepartment) pathAdapter.getLastItem();
                getPresenter().getDepart(department);
                break;
            default:
                super.event(event);
        }
    }

    @Override
    public void setDepartments(List<HttpDepartment> data) {
        // Flags incoming rows that are already picked. If isListExists rejects the data, it
        // reaches the adapter untouched.
        if (Pub.isListExists(data)){
            for (HttpDepartment department: data){
                if(isModelInSelect(department) != null)
                    department.setChecked(true);
            }
        }
        adapter.putList(data);
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
