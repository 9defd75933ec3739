/*
 * Shows a group's members, passed in as JSON, as an alphabetised checklist with letter header
 * rows, and lets the user collect members into a horizontal strip at the bottom. The presenter
 * sorts and labels the list, then reports the title count and the letter index back through
 * DeleteMemberView. Checking a row, or tapping remove on a strip item, keeps the row's checked
 * flag and the strip in step, and the confirm button shows the strip's size. On confirm, add mode
 * hands the unchecked contact rows back to the caller and closes; delete mode sends the checked
 * rows to the presenter for deletion.
 */
package com.raltevia.weixue_rn.vp.user.mine.staff_group.del_member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;
import com.raltevia.weixue_rn.vp.company.organization.active.selectgroup.HttpGroup;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.threecode.SideIndexBar;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DeleteMemberActivity extends WxListQuickActivity<HttpContacts, DeleteMemberView, DeleteMemberPresenter> implements DeleteMemberView {

    /**
     * Group whose members are deleted; deleteMember needs it and returns without a request if it
     * is null or has no grouping id.
     */
    private HttpGroup group;
    /**
     * Raw JSON of the member list as received in the intent; it is parsed into list in
     * getParamsFromBundle.
     */
    private String member;
    private SideIndexBar sideIndexBar;
    /**
     * Letter-to-row map from the presenter; the index-bar listener only checks it for null and
     * takes the scroll target from getCurrentLetterPosition instead.
     */
    private LinkedHashMap<String, Integer> map;
    /**
     * Title template whose %s is filled with the member count, first with 0 and later by setTotal.
     */
    String mDelTitle = "删除成员（共%s人）";
    boolean isSingerSelect = false;
    //----底部区域------start
    private RecyclerView mBottomRecycleView;
    private WxButton wxButtonNext;
    private BaseQuickAdapter<HttpContacts,BaseViewHolder> mBottomAdapter;
    /**
     * Parsed members handed to the presenter in init; stays null when the member extra is empty,
     * which yields a total of 0 and an empty list.
     */
    private List<HttpContacts> list;
    /**
     * Chooses what the confirm button does: return unchecked rows to the caller, or delete the
     * checked ones.
     */
    private boolean isAdd;

    /**
     * Extras are read back by getParamsFromBundle under the same keys, so the keys must stay
     * matched; member must be a JSON array of HttpContacts.
     */
    public static void showDelete(Context context, HttpGroup model, String member, boolean isAdd) {
        Intent intent = new Intent(context, DeleteMemberActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("member", member);
        intent.putExtra("isAdd", isAdd);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();

        View item = findViewById(R.id.bottom_recycler_layout);
        sideIndexBar = findViewById(R.id.index_bar);
        // The index bar starts hidden and is shown only by setLinkMap when the presenter finds at
        // least one initial.
        sideIndexBar.setVisibility(View.GONE);
        item.setVisibility(View.VISIBLE);
        // Must run after sideIndexBar is assigned, because the presenter calls back setLinkMap
        // during this call and that method touches the bar.
        getPresenter().setMemberList(list);
        mBottomRecycleView = findViewById(R.id.bottom_recycler);

        wxButtonNext = findViewById(R.id.bottom_button);

        RecyclerViewUtils.initHorizotalRecyclerView(mBottomRecycleView, getContext());

        // Each strip item shows a selected member's name, and its remove control reverses the
        // selection through removeItemByBottom.
        mBottomAdapter = new BaseQuickAdapter<HttpContacts, BaseViewHolder>(R.layout.fragment_select_bottom_item) {
            @Override
            protected void convert(BaseViewHolder helper, HttpContacts item) {
                helper.setText(R.id.item_text, item.getFullname());
                helper.getView(R.id.item_remove).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeItemByBottom(item);
                    }
                });
            }
        };

        mBottomRecycleView.setAdapter(mBottomAdapter);

        wxButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdd) {
                    // Add mode: the result is every contact row left unchecked, with header rows
                    // (item type 1) skipped. If the list is empty, nothing is returned and the
                    // screen stays open.
                    List<HttpContacts> data = getAdapter().getData();
                    if (Pub.isListExists(data)) {
                        List<HttpContacts> list = new ArrayList<>();
                        for (HttpContacts contacts : data) {
                            if (!contacts.isChecked() && contacts.getItemType() != 1) {
                                list.add(contacts);
                            }
                        }
                        notifyListBack(2081, list);
                        finish();
                    }
                } else {
                    // Delete mode: with no rows, or with rows but none checked, the screen just
                    // closes; otherwise the presenter sends the request and closes the screen on
                    // success.
                    List<HttpContacts> data = getAdapter().getData();
                    if (Pub.isListExists(data)) {
                        List<HttpContacts> selected = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).isChecked()) {
                                selected.add(data.get(i));
                            }
                        }
                        if (!Pub.isListExists(selected)) {
                            finish();
                            return;
                        }
                        getPresenter().deleteMember(group, selected);
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Clears the selection from the strip side: unchecks the item, drops it from the strip,
     * unchecks the matching row in the main list, and refreshes the button label.
     */
    private void removeItemByBottom(HttpContacts item) {
        item.setChecked(false);
        int removeIndex = mBottomAdapter.getData().indexOf(item);
        mBottomAdapter.getData().remove(item);
        mBottomAdapter.notifyDataSetChanged();

        List<HttpContacts> data = getAdapter().getData();
        // contains and indexOf find the row by HttpContacts equality; the row is unchecked and set
        // back in place so the checkbox redraws unticked.
        if (data.contains(item)) {
            int indexOfMaster = data.indexOf(item);
            HttpContacts model = (HttpContacts) getAdapter().getData().get(indexOfMaster);
            model.setChecked(false);
            getAdapter().getData().set(indexOfMaster, model);
            getAdapter().notifyDataSetChanged();
        }
        setConfirmText();
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        group = (HttpGroup) getParams("model");
        member = getParamsString("member");
        isAdd = getParamsBoolean("isAdd");
        // list is parsed only when the extra is non-empty; otherwise it keeps its default null.
        if (!TextUtils.isEmpty(member)) {
            list = new Gson().fromJson(member, new TypeToken<List<HttpContacts>>() {
            }.getType());
        }
    }


    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // The title starts at 0 members, and setTotal replaces it once the presenter has counted
        // the list.
        String title = String.format(mDelTitle, 0);
        return new BaseQuickControl.Builder()
                .setRefreshEnable(false)
                .setItemResourceIds(new int[]{
                        R.layout.item_add_delete_member,
                        R.layout.item_pingying_label,
                })
                .setLayoutResId(R.layout.activity_delete_member)
                .setLayoutBackGroundColor(Color.WHITE)
                .setmAdpaterType((byte) 3)
                .setLoadEnable(false)
                .setAppTitle(title);
    }

    @Override
    public DeleteMemberPresenter createPresenter() {
        return new DeleteMemberPresenter();
    }

    @Override
    public void setLinkMap(LinkedHashMap<String, Integer> map, String labels) {
        //设置快速导航
        if (!map.isEmpty()) {
            sideIndexBar.setVisibility(View.VISIBLE);
            this.map = map;
            sideIndexBar.setLetters(labels);
            sideIndexBar.setOnLetterChangedListener(new SideIndexBar.OnLetterChangedListener() {
                @Override
                public void onChanged(String letter, int position) {
                    if (DeleteMemberActivity.this.map != null) {
                        // The target row is looked up in the labelled adapter data, so the jump
                        // lands on the letter's header row; an unknown letter gives 0, the top.
                        int position1 = getPresenter().getCurrentLetterPosition(getAdapter().getData(), letter);
                        if (mRecyclerView != null) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                            linearLayoutManager.scrollToPositionWithOffset(position1, 0);
                        }

                    }

                }
            });
        }
    }

    @Override
    public void setTotal(int totalSize) {
        // Example: totalSize 12 gives the title 删除成员（共12人）.
        String title = String.format(mDelTitle, totalSize);
        mTitleLayout.getTitleTv().setText(title);
    }

    @Override
    protected void doConvert(BaseViewHolder helper, HttpContacts item, int position) {
        int type = helper.getItemViewType();
        switch (type) {
            case 0:
                WxCheckBox wxCheckBox = ((WxCheckBox) helper.getView(R.id.ck_box));
                wxCheckBox.setVisibility(View.VISIBLE);
                TextView nick_name = ((TextView) helper.getView(R.id.tv_name));
                TextView adress = ((TextView) helper.getView(R.id.tv_mobile));
                WxUserHeadView image = ((WxUserHeadView) helper.getView(R.id.image));

               nick_name.setText(item.getFullname());
                image.show(item.getFullname(), item.getAvatar());
                // The checkbox is redrawn from the model on every bind, because recycled views
                // would otherwise keep another row's state.
                wxCheckBox.setCheck(item.isChecked());
                adress.setText(item.getMobile());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggling first and then copying the checkbox state into the item keeps
                        // model and view equal before the strip is updated.
                        wxCheckBox.toggle();
                        item.setChecked(wxCheckBox.isCheck());
                        checkModel(item);
                    }
                });
                break;
            case 1:
                TextView label_name = ((TextView) helper.getView(R.id.tv_label));
                // Header rows carry only the letter that getLabelList stored on them.
                label_name.setText(item.getCurrentLetter());
                break;
        }
    }

    public void checkModel(HttpContacts item) {
        if (isSingerSelect) {
            //单选
            List<HttpContacts> list = new ArrayList<>();
            list.add(item);
        } else {
            //多选
            if (item.isChecked()) {
                if (!mBottomAdapter.getData().contains(item)) {
                    mBottomAdapter.getData().add(0, item);
                    mBottomRecycleView.scrollToPosition(0);
                }
            } else {
                mBottomAdapter.getData().remove(item);
            }
            mBottomAdapter.notifyDataSetChanged();
        }
        setConfirmText();

    }

    private void setConfirmText() {
        // Example: three strip items give 确定（3人）; an empty strip shows plain 确定.
        int size = Pub.getListSize(mBottomAdapter.getData());
        if (size == 0) {
            wxButtonNext.setText("确定");
        } else {
            wxButtonNext.setText(String.format("确定（%s人）", String.valueOf(size)));
        }
    }

}
