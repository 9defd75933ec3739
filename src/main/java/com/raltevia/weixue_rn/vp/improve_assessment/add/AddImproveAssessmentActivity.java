/*
 * Screen for creating an improvement entry for a course. The user enters content, picks start and
 * end dates with two date pickers, and can choose a person from a search screen. Each picked date
 * is kept in two places: as a Date field, used for validation and as the picker default, and as
 * formatted text in its label, which is the value that gets sent. The chosen person comes back
 * through onActivityResult and fills customer_id. Saving checks the input here and hands the
 * values to the presenter, which posts them and closes the screen on success.
 */
package com.raltevia.weixue_rn.vp.improve_assessment.add;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dorsabex.pickerview.TimePickerView;
import com.raltevia.common.tool.KeyBoardUtils;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.improve_assessment.search.HttpImprove;
import com.raltevia.weixue_rn.vp.improve_assessment.search.SearchImprovePersonActivity;
import com.raltevia.weixue_rn.wxui.WxButton;

import java.util.Date;
import java.util.List;

public class AddImproveAssessmentActivity extends WxActivtiy<Object, AddImproveAssessmentView, AddImproveAssessmentPresenter> implements AddImproveAssessmentView {
    @BindView(R.id.wx_button)
    WxButton wxButton;
    @BindView(R.id.cl_person)
    ConstraintLayout clPerson;
    @BindView(R.id.cl_end)
    ConstraintLayout clEnd;
    @BindView(R.id.cl_start)
    ConstraintLayout clStart;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.et_content)
    EditText editText;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    /**
     * Id of the chosen person. It stays null until a result with request code 997 arrives; while
     * it is empty, the presenter leaves the supervisor out of the request.
     */
    String customer_id;
    private List list;

    /**
     * Starts this screen. AddImproveAssessmentPresenter.handleArguments reads both extras back
     * under the same keys, so renaming a key on one side breaks the other.
     */
    public static void show(Context context, String course_id, String orgId) {
        Intent intent = new Intent(context, AddImproveAssessmentActivity.class);
        intent.putExtra("course_id", course_id);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }

    @Override
    public AddImproveAssessmentPresenter createPresenter() {
        return new AddImproveAssessmentPresenter();
    }

    /**
     * Set only by the picker callbacks; null means the user has not picked that date yet.
     */
    private Date mStartDate;
    private Date mEndDate;
    TimePickerView pickTimeStart;
    TimePickerView pickTimeEnd;

    /**
     * Opens the end picker at the best known date: the chosen end date, else the start date, else
     * today. For example, with a start of the 10th and no end yet, the picker opens on the 10th.
     */
    protected void setEndTime() {
        // 时间选择器
        if (mEndDate != null) {
            pickTimeEnd.setTime(mEndDate);
        } else {
            if (mStartDate == null) {
                pickTimeEnd.setTime(new Date());
            } else {
                pickTimeEnd.setTime(mStartDate);
            }
        }
        pickTimeEnd.show();
    }

    /**
     * Opens the start picker at the chosen start date, or at today when none has been picked.
     */
    protected void setStartTime() {
        if (mStartDate == null) {
            pickTimeStart.setTime(new Date());
        } else {
            pickTimeStart.setTime(mStartDate);
        }
        pickTimeStart.show();
    }

    /**
     * Builds both pickers with day precision and no time of day. It must run before setStartTime
     * or setEndTime, which use pickTimeStart and pickTimeEnd. Each callback stores the Date and
     * writes its formatted text to the matching label.
     */
    private void initTimePick() {
        TimePickerView.Type type = TimePickerView.Type.YEAR_MONTH_DAY;
        // 时间选择器
        pickTimeStart = new TimePickerView(this, type);
        pickTimeStart.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                mStartDate = date;
                tvStart.setText(TimeUtils.getTime(date, TimeUtils.DATE_FORMAT_DATE));
            }
        });

        pickTimeEnd = new TimePickerView(this, type);
        // 时间选择器
        pickTimeEnd.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                mEndDate = date;
                tvEnd.setText(TimeUtils.getTime(date, TimeUtils.DATE_FORMAT_DATE));
            }
        });
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_improvement_assessemnt;
    }

    @Override
    protected void init() {
        super.init();
        wxButton.setText("\u4fdd\u5b58\u843d\u5730\u6539\u8fdb");

        // The pickers are built before the click listeners that open them are attached.
        initTimePick();
        clStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes any soft keyboard left open from the content field before the picker
                // appears.
                KeyBoardUtils.closeKeybord(getContext());
                setStartTime();
            }
        });
        clEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(getContext());
                setEndTime();
            }
        });
        clPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(getContext());
                // Passes the organization id taken from the launch extras to the person search.
                SearchImprovePersonActivity.show(getHoldingActivity(), getPresenter().getOrgId());
            }
        });
        wxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: content, start date, end date. The first failure shows a
                // toast and stops. Content is trimmed, so text made only of spaces counts as
                // empty.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    showToast("\u6539\u8fdb\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
                    return;
                }
                if (mStartDate == null) {
                    showToast("\u5f00\u59cb\u65f6\u95f4\u4e0d\u80fd\u4e3a\u7a7a");
                    return;
                }
                if (mEndDate == null) {
                    showToast("\u7ed3\u675f\u65f6\u95f4\u4e0d\u80fd\u4e3a\u7a7a");
                    return;
                }
                // Dates are sent as the label text written by the picker callbacks, not as the
                // Date fields, so the request carries them in the TimeUtils.DATE_FORMAT_DATE form.
                getPresenter().addAssessment(customer_id, editText.getText().toString().trim(), tvStart.getText().toString().trim(), tvEnd.getText().toString().trim(), list);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 997: result of SearchImprovePersonActivity
        if (requestCode == 997 && resultCode == RESULT_OK) {
            // The picked person arrives as a serialized HttpImprove under the "model" extra. Its
            // id is kept for saving and its full name is shown.
            HttpImprove dataModel = (HttpImprove) data.getSerializableExtra("model");
            customer_id = dataModel.getCustomer_id();
            String fullname = dataModel.getFullname();
            tvPerson.setText(fullname);
        }
    }

    @Override
    public String setAppTitle() {
        return "\u8bbe\u7f6e\u843d\u5730\u6539\u8fdb";
    }

}
