/*
 * Edits a plain-text course remark and shows a live "length/2000" counter under it. init fills the
 * field from the intro argument, sets the counter, and only then attaches the watcher that keeps
 * the counter up to date. Saving sends the untrimmed text to an AddCourseRemarkFragmentView host
 * and closes, but only if the trimmed text is not empty.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class AddCourseRemarkFragment extends WxFragment {
    @BindView(R.id.add_course_desc_layout_num)
    protected WxTextView mNum;
    @BindView(R.id.add_course_desc_layout_text)
    protected WxEditText mText;

    protected String intro;


    public static AddCourseRemarkFragment newInstance(String intro) {
        AddCourseRemarkFragment fragment = new AddCourseRemarkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("string", intro);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        intro = getParamsString("string");
    }

    @Override
    protected void init() {
        super.init();
        mText.setHint("请输入课程备注");
        mText.setText(getIntro());
        // The counter is set by hand because the watcher is added after setText, so that setText
        // does not trigger it.
        setLength(getIntro().length());
        initLengthChanged();
    }

    private void initLengthChanged() {
        mText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the characters of the whole text after each edit.
                setLength(editable.toString().length());
            }
        });
    }

    private void setLength(int length) {
        // For example, 35 characters give "35/2000".
        String lengthDesc = String.format("%s/2000", length);
        mNum.setText(lengthDesc);
    }

    @OnClick(R.id.add_course_desc_layout_save)
    public void onViewClicked() {

        // Whitespace-only text counts as empty: nothing is sent and the fragment stays open.
        if (Pub.isStringEmpty(mText.getText().toString().trim())) {
            return;
        }

        // The text is sent untrimmed, but only to a host that implements the interface.
        if (getHoldingActivity() instanceof AddCourseRemarkFragmentView) {
            ((AddCourseRemarkFragmentView) getHoldingActivity()).saveCourseRemark(mText.getText().toString());
        }

        // The fragment closes after a non-empty save even when the host does not implement the
        // interface.
        OnLeftMenuClick();
    }

    public interface AddCourseRemarkFragmentView {
        void saveCourseRemark(String remark);
    }

    /**
     * Returns "" for a missing intro, so setLength(getIntro().length()) in init is safe from null.
     */
    public String getIntro() {
        return intro == null ? "" : intro;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_course_desc;
    }

    @Override
    public String setAppTitle() {
        return "课程备注";
    }
}
