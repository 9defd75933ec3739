/*
 * Screen where a reviewer enters a remark and rejects a course application whose id arrives in the
 * Intent under "apply_id". The save button and the right title menu both run reject, which hides
 * the keyboard, trims the remark and hands it with the id to CourseRejectRemarkPresenter. When the
 * presenter calls setOk, the screen shows a toast, sets RESULT_OK and closes, so the launching
 * fragment receives the result with the request code it passed to show.
 */
package com.raltevia.weixue_rn.vp.user.courselearningcard.reject;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.raltevia.common.tool.KeyBoardUtils;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CourseRejectRemarkActivity extends WxActivtiy<Object, CourseRejectRemarkView, CourseRejectRemarkPresenter> implements CourseRejectRemarkView {
    /**
     * context is used only to build the Intent. The fragment starts the activity, so the result is
     * delivered to that fragment rather than to its host activity.
     */
    public static void show(Context context, Fragment fragment, String applyId, int code) {
        Intent intent = new Intent(context, CourseRejectRemarkActivity.class);
        intent.putExtra("apply_id", applyId);
        fragment.startActivityForResult(intent, code);
    }

    private AppCompatEditText editText;
    private LinearLayout llRoot;
    private WxButton tvSave;
    private WxTextView tvReject;

    @Override
    public CourseRejectRemarkPresenter createPresenter() {
        // The presenter is attached to this activity before it is returned, so its callbacks can
        // reach setOk.
        CourseRejectRemarkPresenter presenter = new CourseRejectRemarkPresenter();
        presenter.attachView(this);
        return presenter;
    }

    private String applyId;

    @Override
    protected void init() {
        super.init();
        applyId = getIntent().getStringExtra("apply_id");

        editText = findViewById(R.id.edit_text);
        llRoot = findViewById(R.id.ll_root);
        tvSave = findViewById(R.id.save_button);
        tvReject = findViewById(R.id.tv_reject);

        // Tapping anywhere on the root layout closes the soft keyboard.
        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(getContext());
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The reject text view just closes the screen without sending a request, so no result is
        // set.
        tvReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reject();
            }
        });
    }

    @Override
    public void OnRightMenuClick() {
        super.OnRightMenuClick();
        reject();
    }

    private void reject() {
        KeyBoardUtils.closeKeybord(getContext());
        // The remark is trimmed, so input made only of whitespace is sent as an empty string.
        String remark = editText.getText().toString().trim();
        getPresenter().reject(applyId, remark);
    }

    @Override
    public String setRightTitleText(boolean show) {
        // The value returned by the super call is ignored; the right menu always shows the
        // course_reject string, whatever show is.
        super.setRightTitleText(show);
        return getString(R.string.course_reject);
    }

    @Override
    public String setRightTitleText() {
        return setRightTitleText(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_reject_remark;
    }

    @Override
    public int setViewInVisible() {
        // flag combination of title bar parts to hide
        return 17;
    }

    @Override
    public String setAppTitle() {
        return "课程申请审核";
    }

    @Override
    public void setOk() {
        ToastTool.showShortToast(getContext(), "驳回成功");
        // RESULT_OK is set before finish so the caller can tell a completed rejection from a plain
        // close.
        setResult(RESULT_OK);
        finish();
    }
}
