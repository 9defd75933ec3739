/*
 * Lets the user type a course password, or cancel. Confirming with a non-blank entry posts the
 * password to other parts of the app as an event and then closes the screen; cancel closes it
 * without posting.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.coursedetail;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.wxui.WxEditText;

public class LineClassCourseDetailDialog extends WxFragment {

    @BindView(R.id.redeem_code)
    WxEditText mRedeemCode;

    @OnClick({R.id.cancel, R.id.make_sure})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                OnLeftMenuClick();
                break;
            case R.id.make_sure:
                // Trimmed first, so input made only of spaces counts as empty and hits the toast
                // below.
                String code = mRedeemCode.getText().toString().trim();
                if (Pub.isStringEmpty(code)) {
                    showToast("课程密码为空");
                    // Returning here keeps the dialog open so the user can correct the entry.
                    return;
                }

                // The event carries the password under the String type and the fixed value 2038
                // under the Integer type. It is posted before the dialog closes.
                Event event = Event.create(R.id.event_notify_has_json);
                event.putParam(String.class, code);
                event.putParam(Integer.class, Integer.valueOf(2038));
                EventWrapper.post(event);
                OnLeftMenuClick();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_line_class_course_detail;
    }

    @Override
    public String setAppTitle() {
        return null;
    }
}
