/*
 * Runs a screen for picking departments: it fetches one department at a time through the
 * presenter, shows its children as a checkable list, keeps a breadcrumb of the departments entered
 * in the header, and keeps the picked departments as removable chips in a horizontal bottom strip.
 * Launch extras carry the group being edited, a result action id and JSON lists of groups and
 * staff; the groups seed the chips and both lists go to the presenter. Checking a row or removing
 * a chip updates both lists, and each fetched department re-checks children already in the strip.
 * The bottom button either hands the chips back through notifyListBack or asks the presenter to
 * save them.
 */
package com.raltevia.weixue_rn.vp.user.mine.staff_group.add_depart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.core.tools.NetWorkUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;
import com.raltevia.weixue_rn.vp.company.organization.active.selectgroup.HttpGroup;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

public class AddDepartActivity extends WxListQuickActivity<HttpDepartment, AddDepartView, AddDepartPresenter> implements AddDepartView {

    /**
     * When false, checkModel mirrors each row's checkbox into the bottom strip.
     */
    boolean isSingerSelect = false;
    private RecyclerView mBottomRecycleView;
    private BaseQuickAdapter<HttpDepartment, BaseViewHolder> mBottomAdapter;
    private HttpGroup groupDepartment;
    private List<HttpDepartment> mSelectList;
    private int actionId;
    private BaseQuickAdapter<HttpDepartment, BaseViewHolder> mHeadAdapter;
    private List<HttpDepartment> pathList;
    private List<HttpGroup> list;
    private List<HttpContacts> staffList;

    /**
     * Packs the extras read back in getParamsFromBundle; groupString and staffString are parsed as
     * JSON arrays of HttpGroup and HttpContacts, and an empty string leaves the matching list
     * null.
     */
    public static void show(Context context, HttpGroup groupDepartment, int actionId, String groupString, String staffString) {
        Intent starter = new Intent(context, AddDepartActivity.class);
        starter.putExtra("groupDepartment", groupDepartment);
        starter.putExtra("action", actionId);
        starter.putExtra("groupString", groupString);
        starter.putExtra("staffString", staffString);
        context.startActivity(starter);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        groupDepartment = (HttpGroup) getParams("groupDepartment");
        actionId = getParamsInt("action");
        String groupString = getParamsString("groupString");
        String staffString = getParamsString("staffString");

        if (!TextUtils.isEmpty(groupString)) {
            list = new Gson().fromJson(groupString, new TypeToken<List<HttpGroup>>() {
            }.getType());
        }
        if (!TextUtils.isEmpty(staffString)) {
            staffList = new Gson().fromJson(staffString, new TypeToken<List<HttpContacts>>() {
            }.getType());
        }
        // The presenter keeps staffList so that a save can add a users[i][customer_id] entry for
        // each staff member.
        getPresenter().setBasicList(list, staffList);
    }

    @Override
    public AddDepartPresenter createPresenter() {
        return new AddDepartPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, final HttpDepartment model, int pos) {
        final WxCheckBox wxCheckBox = helper.getView(R.id.ck_box);
        WxTextView wxTextView = helper.getView(R.id.tv_name);
        TextView mTv_next = helper.getView(R.id.tv_next);
        // The drill-down arrow appears only when the department reports at least one child
        // department, read through Pub.getInt.
        mTv_next.setVisibility(Pub.getInt(model.getChildren_department_count()) > 0 ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(model.getName())) {
            // A name "Sales" with self count 8 gives "Sales（8人）"; the first 5 characters get 16dip
            // and the count suffix from index 5 to the end gets 12dip.
            String group_name = String.format("%s（%s人）", model.getName(), model.getSelf_count());
            SpannableString msp = new SpannableString(group_name);
            msp.setSpan(new AbsoluteSizeSpan(16, true), 0, model.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小 true表示前面的字体大小单位为dip
            msp.setSpan(new AbsoluteSizeSpan(12, true), model.getName().length(), msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小 true表示前面的字体大小单位为dip
            wxTextView.setText(msp);
        }
        // The check state lives on the model, so a re-bound row shows what a click or
        // setDepartment last set.
        wxCheckBox.setCheck(model.isChecked());
        wxCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle first, then copy the new state into the model, because checkModel decides
                // between adding and removing from model.isChecked().
                wxCheckBox.toggle();
                model.setChecked(wxCheckBox.isCheck());
                checkModel(model);
            }
        });

        mTv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestDepartment(model);
            }
        });
    }

    /**
     * Stores the department as the presenter's current one and fetches it; null fetches the root
     * with id 0, and the reply arrives in setDepartment.
     */
    private void requestDepartment(HttpDepartment model) {
        getPresenter().setmDepartment(model);
        getPresenter().getDepart();
    }

    /**
     * With isSingerSelect false, a checked model is added to the strip unless already present, and
     * an unchecked one is removed; presence is judged by the list's contains and indexOf.
     */
    public void checkModel(HttpDepartment model) {
        if (isSingerSelect) {
            List<HttpDepartment> cmodels = new ArrayList<>();
            cmodels.add(model);
        } else {
            if (model.isChecked()) {
                if (!mBottomAdapter.getData().contains(model)) {
                    mBottomAdapter.getData().add(model);
                    // Scrolling to the last index keeps the newly appended chip visible in the
                    // horizontal strip.
                    mBottomRecycleView.scrollToPosition(mBottomAdapter.getItemCount() - 1);
                }
            } else {
                if (mBottomAdapter.getData().contains(model)) {
                    int index = mBottomAdapter.getData().indexOf(model);
                    mBottomAdapter.getData().remove(index);
                }
            }
            mBottomAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void init() {
        super.init();
        mBottomRecycleView = findViewById(R.id.bottom_recycler);
        ((TextView) findViewById(R.id.bottom_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens while the strip is empty. When the group is marked as being
                // added, the chips are converted to HttpGroup and returned under actionId without
                // a request; otherwise the presenter saves them and closes the screen on success.
                if (Pub.isListExists(mBottomAdapter.getData())) {
                    if (groupDepartment.isAdd()) {
                        List<HttpGroup> departs = getPresenter().convertList(groupDepartment, mBottomAdapter.getData());
                        notifyListBack(actionId, departs);
                        finish();
                    } else {
                        getPresenter().addDepart(mBottomAdapter.getData(), groupDepartment);
                    }

                }
            }
        });
        RecyclerViewUtils.initHorizotalRecyclerView(mBottomRecycleView, getContext());
        mBottomAdapter = new BaseQuickAdapter<HttpDepartment, BaseViewHolder>(R.layout.fragment_select_bottom_item) {
            @Override
            protected void convert(BaseViewHolder helper, HttpDepartment model) {
                helper.setText(R.id.item_text, model.getName());
                helper.getView(R.id.item_remove).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        removeItemByBottom(model);
                    }
                });
            }
        };
        mBottomRecycleView.setAdapter(mBottomAdapter);
        // Groups passed at launch become chips as new HttpDepartment objects holding only id, name
        // and count; setDepartment later re-checks the matching rows by department_id.
        if (Pub.isListExists(list)) {
            List<HttpDepartment> mChips = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                HttpDepartment department = new HttpDepartment();
                department.setDepartment_id(list.get(i).getDepartment_id());
                department.setName(list.get(i).getName());
                department.setCount(list.get(i).getCount());
                mChips.add(department);
            }
            mBottomAdapter.setNewData(mChips);
        }
        // Loads the root department to fill the first breadcrumb entry and the first list.
        requestDepartment(null);
    }

    /**
     * Unchecks the chip and drops it from the strip, then, if the shown list holds an equal row,
     * unchecks that row too so its checkbox matches the strip.
     */
    private void removeItemByBottom(HttpDepartment model) {
        model.setChecked(false);
        int index = mBottomAdapter.getData().indexOf(model);
        mBottomAdapter.getData().remove(model);
        mBottomAdapter.notifyDataSetChanged();

        List<HttpDepartment> cmodels = getAdapter().getData();
        if (cmodels.contains(model)) {
            int i = cmodels.indexOf(model);
            HttpDepartment current = (HttpDepartment) getAdapter().getData().get(i);
            current.setChecked(false);
            getAdapter().getData().set(i, current);
            getAdapter().notifyDataSetChanged();
        }

    }


    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Refresh and load-more are both off; the list changes only when setDepartment replaces
        // its data.
        return new BaseQuickControl.Builder().setRefreshEnable(false)
                .setItemResourceId(R.layout.item_add_group)
                .setLayoutResId(R.layout.activity_add_depart)
                .setHeadViewId(R.layout.head_add_depart)
                .setLayoutBackGroundColor(Color.WHITE)
                .setLoadEnable(false)
                .setAppTitle("添加部门");
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        WxTextView wxTextView = ((WxTextView) (mHeadView.findViewById(R.id.wx_head_yellow)));
        wxTextView.setText("选中部门仅为当前部门选中，其子部门不会选中");
        RecyclerView rvDepart = mHeadView.findViewById(R.id.rv_depart);
        RecyclerViewUtils.initHorizotalRecyclerView(rvDepart, getContext());
        mHeadAdapter = new BaseQuickAdapter<HttpDepartment, BaseViewHolder>(R.layout.item_add_depart_head) {
            @Override
            protected void convert(BaseViewHolder helper, HttpDepartment item) {
                helper.setText(R.id.text_moreicon_tv1, item.getName());
                // isLast marks the department currently shown, drawn in black2 while earlier path
                // entries use the main colour; a lone entry stretches to full width, and the
                // separator icon is hidden only on the first entry.
                int position = helper.getAdapterPosition();
                boolean isLast = position == getItemCount() - 1;
                if (getItemCount() == 1) {
                    helper.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    helper.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                helper.setVisible(R.id.text_moreicon_more, position != 0);
                helper.setTextColor(R.id.text_moreicon_tv1, ContextCompat.getColor(AddDepartActivity.this.getContext(), isLast ? R.color.black2 : R.color.main));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Trims the path back to the tapped entry: with four entries and position
                        // 1, the loop runs twice, each time removing index 2, leaving two.
                        // Refetching that department then appends nothing, because setDepartment
                        // sees the same id at the path's end. Taps do nothing without a network
                        // connection.
                        if (NetWorkUtils.isNetworkConnected()) {
                            int size = pathList.size();
                            for (int i = position + 1; i < size; i++) {
                                pathList.remove(position + 1);
                            }
                            mHeadAdapter.setNewData(pathList);
                            requestDepartment(item);
                        }
                    }
                });
            }
        };
        rvDepart.setAdapter(mHeadAdapter);
    }


    /**
     * Returns true when the department's id differs from the last path entry's id; callers must
     * pass a non-empty path.
     */
    private boolean isDiffDepart(HttpDepartment department, List<HttpDepartment> pathList) {
        int size = pathList.size() - 1;
        String lastID = pathList.get(size).getDepartment_id();
        String department_id = department.getDepartment_id();
        return !Pub.equals(department_id, lastID);
    }

    @Override
    public void setDepartment(HttpDepartment department) {


        // The path is created on the first reply; a null department leaves the list and the header
        // untouched.
        if (pathList == null) {
            pathList = new ArrayList<>();
        }
        if (department == null) {
            return;
        }
        //当前进入的部门与路径末尾的部门相同时不添加
        if (pathList.size() == 0) {
            pathList.add(department);
        } else if (isDiffDepart(department, pathList)) {
            pathList.add(department);
        }

        List<HttpDepartment> mBottomDatas = mBottomAdapter.getData();
        List<HttpDepartment> departmentChildren = department.getChildren();
        //底部已添加列表中包含的子部门设为选中
        if (Pub.isListExists(mBottomDatas)) {
            // Compares every chip with every child by department_id and marks matches checked, so
            // chips from launch groups or earlier levels show as checked; nothing is unchecked
            // here.
            for (int i = 0; i < mBottomDatas.size(); i++) {
                for (int j = 0; j < departmentChildren.size(); j++) {
                    if (TextUtils.equals(mBottomDatas.get(i).getDepartment_id(), departmentChildren.get(j).getDepartment_id())) {
                        departmentChildren.get(j).setChecked(true);
                    }
                }
            }
        }
        mHeadAdapter.setNewData(pathList);
        getAdapter().setNewData(departmentChildren);
    }
}
