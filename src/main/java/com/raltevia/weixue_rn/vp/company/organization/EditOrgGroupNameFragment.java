/*
 * Edits a group's name. The fragment is created with the group id and current name, shows the name
 * with the cursor at the end, and caps input at a weighted length of 30 through a watcher that
 * trims characters before the cursor. The title bar's save action rejects a blank name, then posts
 * the id and trimmed name to the save-group endpoint. On success it broadcasts the new name on
 * LiveDataBus, shows a toast and leaves through the left-menu handler.
 */
package com.raltevia.weixue_rn.vp.company.organization;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.core.event.LiveDataBus;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class EditOrgGroupNameFragment extends WxFragment {

    /**
     * Bundle key for the group id, shared by newInstance and getParamsFromBundle.
     */
    public static final String GROUPING_ID = "grouping_id";
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.tv_hint)
    TextView mTvHint;

    String grouping_id;
    private String name;

    public static EditOrgGroupNameFragment newInstance(String id,String name) {
        Bundle args = new Bundle();
        args.putString(GROUPING_ID, id);
        args.putString("name", name);
        EditOrgGroupNameFragment fragment = new EditOrgGroupNameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        grouping_id=getParamsString(GROUPING_ID);
        name=getParamsString("name");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_edit_org_group_name;
    }

    @Override
    public String setAppTitle() {
        return "编辑分组名称";
    }

    @Override
    protected void init() {
        super.init();
        // Adds the save action to the title bar; a name that is blank after trimming shows a
        // warning toast and is not sent.
        mTitleLayout.setRightText2("保存",0);
        mTitleLayout.setOnRightText2ClickListener(new TitleLayout.OnRightText2ClickListener() {
            @Override
            public void onRightClick(View v) {
                if (Pub.isStringEmpty(mEditName.getText().toString().trim())){
                    ToastTool.showShort(getContext(),"名称不能为空");
                    return;
                }
                saveGroupName();
            }
        });

        // The initial name is set before the watcher is attached, so a long stored name is shown
        // without being cut.
        if (!TextUtils.isEmpty(name)) {
            mEditName.setText(name);
            mEditName.setSelection(name.length());
        }
        mEditName.addTextChangedListener(textWatcher);
    }

    private void saveGroupName() {
        // Re-reads the field rather than using the stored name, so the value saved is what is
        // typed now; this local shadows the field of the same name.
        String name = mEditName.getText().toString().trim();
        WxMap map = new WxMap();
        map.put("grouping_id", grouping_id);
        map.put("name", name);
        map.put("edit_type", "0");
        HttpPackage.newInstance(RetrofitClient.createApi(CompanyService.class).saveGroup(map))
                .subscriber(new BaseNetWorkObserver<HttpModel<Object>>() {
                    @Override
                    public void onSuccess(HttpModel<Object> model) {
                        super.onSuccess(model);
                        // Screens observing UPDATE_GROUP_NAME_SUCCESS receive the new name.
                        LiveDataBus.get().withNoViscous("UPDATE_GROUP_NAME_SUCCESS", String.class).postValue(name);
                        ToastTool.showShort(getContext(),"保存成功");
                        OnLeftMenuClick();
                    }

                    @Override
                    protected BaseView getAttachedView() {
                        return null;
                    }
                }).subscribe();
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }


    private TextWatcher textWatcher = new TextWatcher() {
        private int editStart;
        private int editEnd;
        // Limit in calculateLength units: 30 ASCII characters or 15 wide ones.
        private int maxLen = 30;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {

            //光标位置
            editStart = mEditName.getSelectionStart();
            editEnd = mEditName.getSelectionEnd();
            // The watcher detaches itself before editing and re-attaches at the end, because
            // setText below fires text listeners again and would otherwise re-enter this method.
            mEditName.removeTextChangedListener(textWatcher);
            boolean showHint = false;
            if (!TextUtils.isEmpty(mEditName.getText())) {

                mEditName.getText().toString().trim();
                // Drops the character before the cursor until the weighted length fits. Typing a
                // sixteenth wide character after fifteen gives 32 units, so one deletion brings it
                // back to 30 and turns the hint on.
                while (calculateLength(s.toString()) > maxLen) {
                    showHint = true;
                    s.delete(editStart - 1, editEnd);
                    editStart--;
                    editEnd--;
                }

            }

            // Writes the trimmed text back and puts the caret at the start position, which has
            // moved back one for each deletion.
            mEditName.setText(s);
            mEditName.setSelection(editStart);
            mEditName.addTextChangedListener(textWatcher);
            // The hint stays visible only when this edit was truncated.
            mTvHint.setVisibility(showHint ? View.VISIBLE : View.INVISIBLE);
        }


        // Counts wide (CJK and other non-ASCII) characters as two
        private int calculateLength(String str) {
            // For example, "ab中" counts 1 + 1 + 2 = 4.
            char[] chars = str.toCharArray();
            int len = 0;
            for (int i = 0; i < chars.length; i++) {
                if ((chars[i] >= 0x2E80 && chars[i] <= 0xFE4F)
                        || (chars[i] >= 0xA13F && chars[i] <= 0xAA40)
                        || (chars[i] >= 0x80)) {
                    len += 2;
                } else {
                    len += 1;
                }
            }
            return len;
        }
    };
}
