/*
 * Lists a group's departments with checkboxes and mirrors the checked ones in a horizontal bottom
 * strip that has remove buttons. The department list arrives in the intent as a JSON string, which
 * getParamsFromBundle parses with Gson before init fills the main list. Checked state lives on
 * each HttpGroup's own flag, and both adapters hold the same objects. doConvert, checkModel and
 * removeItemByBottom therefore keep the flag, the bottom list and the button count in step. The
 * confirm button either returns the unchecked departments (add mode) or asks DeleteDepartPresenter
 * to remove the checked ones.
 */
package com.raltevia.weixue_rn.vp.user.mine.staff_group.del_depart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;
import com.raltevia.weixue_rn.vp.company.organization.active.selectgroup.HttpGroup;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxCheckBox;

import java.util.ArrayList;
import java.util.List;

public class DeleteDepartActivity extends WxListQuickActivity<HttpGroup, DeleteDepartView, DeleteDepartPresenter> implements DeleteDepartView {


    private RecyclerView mBottomRecycleView;
    private WxButton wxButtonNext;
    private BaseQuickAdapter<HttpGroup, BaseViewHolder> mBottomAdapter;
    /**
     * Never changed in this class, so checkModel always takes the multi-select path.
     */
    boolean isSingerSelect = false;


    private boolean isAdd; // 是否是分组添加部门
    private HttpGroup group;
    private List<HttpGroup> list;
    /**
     * Raw JSON array of departments as passed to show(); it is parsed into list.
     */
    private String department;

    /**
     * The group travels as a Serializable extra, and the departments as a JSON string of an
     * HttpGroup list.
     */
    public static void show(Context context, HttpGroup group,String department, boolean isAdd) {
        Intent intent = new Intent(context, DeleteDepartActivity.class);
        intent.putExtra("group", group);
        intent.putExtra("department", department);
        intent.putExtra("isAdd", isAdd);
        context.startActivity(intent);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        if (getIntent() != null) {
            isAdd = getIntent().getBooleanExtra("isAdd", false);
            group = (HttpGroup) getIntent().getSerializableExtra("group");
            department = getIntent().getStringExtra("department");
            // If the extra is missing, Gson returns null, and init's isListExists check then skips
            // setList.
            list = new Gson().fromJson(
                    department,
                    new TypeToken<List<HttpGroup>>() {
                    }.getType());
        }
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Refresh and paging are off because the rows come from the intent, not from a request.
        return new BaseQuickControl.Builder()
                .setRefreshEnable(false)
                .setItemResourceId(R.layout.item_delete_depart)
                .setLayoutResId(R.layout.activity_delete_depart)
                .setLayoutBackGroundColor(Color.WHITE)
                .setLoadEnable(false)
                .setAppTitle("删除部门");
    }

    @Override
    protected void init() {
        super.init();
        mBottomRecycleView = ((RecyclerView) findViewById(R.id.bottom_recycler));
        wxButtonNext = ((WxButton) findViewById(R.id.bottom_button));
        RecyclerViewUtils.initHorizotalRecyclerView(mBottomRecycleView, getContext());
        // Holds the same HttpGroup instances as the main list; each chip's remove icon calls
        // removeItemByBottom.
        mBottomAdapter = new BaseQuickAdapter<HttpGroup, BaseViewHolder>(R.layout.fragment_select_bottom_item) {
            @Override
            protected void convert(BaseViewHolder helper, HttpGroup model) {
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

        wxButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add mode makes no request: with A, B, C listed and B checked, [A, C] goes back
                // under code 2080 and the screen closes. An empty list leaves the screen open.
                if (isAdd) {
                    List<HttpGroup> groupList = getAdapter().getData();
                    if (Pub.isListExists(groupList)) {
                        List<HttpGroup> newList = new ArrayList<>();
                        for (HttpGroup httpGroup : groupList) {
                            if (!httpGroup.isChecked()) {
                                newList.add(httpGroup);
                            }
                        }
                        notifyListBack(2080, newList);
                        finish();
                    }
                } else {
                    // Delete mode sends only the checked rows. The screen stays open until the
                    // presenter finishes it on success, and the presenter sends nothing when none
                    // are checked.
                    List<HttpGroup> groupList = getAdapter().getData();
                    if (Pub.isListExists(groupList)){
                        List<HttpGroup> newList = new ArrayList<>();
                        for (HttpGroup httpGroup:groupList){
                            if (httpGroup.isChecked()){
                                newList.add(httpGroup);
                            }
                        }
                        getPresenter().deleteDepart(group, newList);
                    }
                }
            }
        });

        // Filled once at startup from the parsed intent data.
        if (Pub.isListExists(list)) {
            setList(list);
        }
    }

    /**
     * Clears the flag first so that both lists redraw as unchecked, then drops the chip from the
     * bottom strip.
     */
    private void removeItemByBottom(HttpGroup httpModelDepartment) {
        // 下方view移除
        httpModelDepartment.setChecked(false);
        int index = mBottomAdapter.getData().indexOf(httpModelDepartment);
        mBottomAdapter.getData().remove(httpModelDepartment);
        mBottomAdapter.notifyDataSetChanged();

        // 上方list移除
        List<HttpGroup> dataList = getAdapter().getData();
        // Finds the row by equals, clears its flag and redraws, so its checkbox unticks to match.
        if (dataList.contains(httpModelDepartment)) {
            int modelIndex = dataList.indexOf(httpModelDepartment);
            HttpGroup curHTCreateSelectItem = (HttpGroup) getAdapter().getData().get(modelIndex);
            curHTCreateSelectItem.setChecked(false);
            getAdapter().getData().set(modelIndex, curHTCreateSelectItem);
            getAdapter().notifyDataSetChanged();
        }
        // Refreshes the count on the button after the chip is gone.
        setConfirmText();
    }


    @Override
    public DeleteDepartPresenter createPresenter() {
        return new DeleteDepartPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, HttpGroup item, int position) {
        WxCheckBox wxCheckBox = helper.getView(R.id.ck_box);
        TextView tvGroupName = helper.getView(R.id.tv_name);
        tvGroupName.setText(item.getName());
        wxCheckBox.setCheck(item.isChecked());
        // The click toggles the checkbox and then copies its state onto the item, so the model
        // follows the widget.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxCheckBox.toggle();
                item.setChecked(wxCheckBox.isCheck());
                checkModel(item);
            }
        });
    }

    /**
     * When checked and not already present, the item is appended to the strip, so there are no
     * duplicates, and the strip scrolls to the new end. When unchecked, it is removed.
     */
    public void checkModel(HttpGroup item) {
        if (isSingerSelect) {//单选
            List<HttpGroup> mList = new ArrayList<>();
            mList.add(item);
        } else {
            if (item.isChecked()) {
                if (!mBottomAdapter.getData().contains(item)) {
                    mBottomAdapter.getData().add(item);
                    mBottomRecycleView.scrollToPosition(mBottomAdapter.getItemCount() - 1);
                }

            } else {
                mBottomAdapter.getData().remove(item);
            }
            mBottomAdapter.notifyDataSetChanged();
        }
        setConfirmText();
    }


    /**
     * The count is the bottom strip's size: 0 gives plain "确定", 3 gives "确定（3个）".
     */
    private void setConfirmText() {
        int size = Pub.getListSize(mBottomAdapter.getData());
        if (size == 0) {
            wxButtonNext.setText("确定");
        } else {
            wxButtonNext.setText(String.format("确定（%s个）", String.valueOf(size)));
        }
    }
}
