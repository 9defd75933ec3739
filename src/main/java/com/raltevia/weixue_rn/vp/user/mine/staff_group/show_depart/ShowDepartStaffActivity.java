/*
 * Shows the members of the department linked to a group as an alphabetical list with letter header
 * rows and a side index bar. showList passes the HttpGroup as the model extra, which
 * getParamsFromBundle reads. init then asks the presenter for that department's members. The
 * presenter calls back setTotal to put the head count in the title, setLinkMap to fill the index
 * bar, and setList with the sorted rows and headers mixed in. View type 0 is a member row and type
 * 1 is a letter header.
 */
package com.raltevia.weixue_rn.vp.user.mine.staff_group.show_depart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;
import com.raltevia.weixue_rn.vp.company.organization.active.selectgroup.HttpGroup;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.threecode.SideIndexBar;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.LinkedHashMap;
import java.util.List;

public class ShowDepartStaffActivity extends WxListQuickActivity<HttpContacts, ShowDepartStaffView, ShowDepartStaffPresenter> implements ShowDepartStaffView {

    public static void showList(Context context, HttpGroup model) {
        Intent intent = new Intent(context, ShowDepartStaffActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    private HttpGroup model;
    private String member;
    private List<HttpContacts> list;

    /**
     * Title template whose %s is replaced by the member count, so 12 members give 部门人员（共12人）.
     */
    String mDepartTitle = "部门人员（共%s人）";
    private SideIndexBar sideIndexBar;

    @Override
    protected void init() {
        super.init();
        View layout = findViewById(R.id.bottom_recycler_layout);
        // The index bar stays hidden until setLinkMap receives a non-empty section map; the bottom
        // layout is not used on this screen.
        sideIndexBar = (SideIndexBar) findViewById(R.id.index_bar);
        sideIndexBar.setVisibility(View.GONE);
        layout.setVisibility(View.GONE);
        // The request reads the model set in getParamsFromBundle; a null model would fail at
        // model.getDepartment_id() in the presenter.
        requestData();
    }

    private void requestData() {
        getPresenter().getDepartmentList(model);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        this.model = (HttpGroup) getParams("model");
        // The optional member extra is a JSON array of contacts, parsed with a TypeToken so that
        // Gson can build the generic List<HttpContacts>.
        member = getParamsString("member");
        if (!TextUtils.isEmpty(member)) {
            Gson gson = new Gson();
            list = gson.fromJson(member, new TypeToken<List<HttpContacts>>() {
            }.getType());
        }


    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // The title starts at a count of 0 and is replaced by setTotal once the department list
        // loads.
        String title = String.format(mDepartTitle, 0);
        // The two item layouts line up with the adapter view types: member row is type 0 and
        // letter label is type 1, the type the presenter sets on header rows.
        return new BaseQuickControl.Builder().setRefreshEnable(false)
                .setItemResourceIds(new int[]{R.layout.item_add_delete_member, R.layout.item_pingying_label})
                .setLayoutResId(R.layout.activity_delete_member)
                .setLayoutBackGroundColor(Color.WHITE)
                .setmAdpaterType((byte) 3)
                .setLoadEnable(false)
                .setAppTitle(title);
    }

    @Override
    public ShowDepartStaffPresenter createPresenter() {
        return new ShowDepartStaffPresenter();
    }

    private LinkedHashMap<String, Integer> map;

    @Override
    public void setLinkMap(final LinkedHashMap<String, Integer> map1, String sections) {
        // An empty map leaves the index bar hidden, so a department with no members shows no
        // letters.
        if (!map1.isEmpty()) {
            sideIndexBar.setVisibility(View.VISIBLE);
            map = map1;
            sideIndexBar.setLetters(sections);
            sideIndexBar.setOnLetterChangedListener(new SideIndexBar.OnLetterChangedListener() {
                @Override
                public void onChanged(String s, int position) {
                    // The map is only checked for null. The scroll target comes from scanning the
                    // adapter's current data, which includes header rows, so the index matches the
                    // adapter position. An offset of 0 puts that header at the top.
                    if (map != null) {
                        //定位到头部
                        int position1 = getPresenter().getCurrentLetterPosition(getAdapter().getData(), s);
                        if (mRecyclerView != null) {
                            ((LinearLayoutManager)mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position1, 0);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setTotal(int size) {
        // The local variable shadows the field so that the %s template is kept for later calls.
        String mDepartTitle = String.format(this.mDepartTitle, size);
        mTitleLayout.getTitleTv().setText(mDepartTitle);
    }


    @Override
    protected void doConvert(BaseViewHolder helper, HttpContacts item, int position) {
        // Type 0 is a member row with the checkbox hidden, since this screen only displays
        // members; type 1 shows a header's letter.
        switch (helper.getItemViewType()) {
            case 0:
                WxCheckBox checkBox = helper.getView(R.id.ck_box);
                TextView tv_mobile = helper.getView(R.id.tv_mobile);
                tv_mobile.setText(item.getMobile());
                checkBox.setVisibility(View.GONE);
                TextView tv_name = helper.getView(R.id.tv_name);
                WxUserHeadView wxUserHeadView = helper.getView(R.id.image);
                tv_name.setText(item.getFullname());

                wxUserHeadView.show(item.getFullname(), item.getAvatar());
                break;
            case 1:
                TextView textView = helper.getView(R.id.tv_label);
                textView.setText(item.getCurrentLetter());
                break;
        }
    }
}
