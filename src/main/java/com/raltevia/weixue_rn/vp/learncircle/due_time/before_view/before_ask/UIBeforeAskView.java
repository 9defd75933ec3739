/*
 * Compound view for a course's ask stage that inflates its own layout, fills four count fields and
 * a personal status label, and sends taps to other screens. Tapping the header or the content area
 * opens the basic-info screen, and tapping the ask option opens the ask screen. Both read the ids
 * stored by setCourseInfo at tap time. Call setRole before setAskNum, because setAskNum reads the
 * role flag when it decides whether the status label shows.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.before_ask;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.vp.learncircle.due_time.basic.LearnBasicInfoActivity;
import com.raltevia.weixue_rn.vp.learncircle.due_time.basic.PostClockInParams;
import com.raltevia.weixue_rn.vp.learncircle.due_time.commit_info.clock_in.CourseClockInActivity;

public class UIBeforeAskView extends LinearLayout {
    private TextView tvAskedPeople, tvSelfStatus,
            tvNotAsk, tvAlreadyAskCount,
            tvYourCommit, tvAskOption;

    private String learnId, courseId, courseName;

    /**
     * Set by setRole; when true, setAskNum hides the self-status label whatever the user's own
     * count is.
     */
    private boolean isMaterOrOutGroup;
    private String role;
    private String outGroup;

    public UIBeforeAskView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public UIBeforeAskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public UIBeforeAskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public UIBeforeAskView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflates with this view as the parent, so the layout's children join this LinearLayout
        // and the findViewById calls below can find them on this.
        View.inflate(context, R.layout.ui_course_before_ask_view, this);
        RelativeLayout mTitle = (RelativeLayout) this.findViewById(R.id.rl_ask_header);
        tvAskedPeople = (TextView) this.findViewById(R.id.tv_already_ask);
        tvSelfStatus = (TextView) this.findViewById(R.id.tv_self_status);
        tvNotAsk = (TextView) this.findViewById(R.id.tv_not_ask);
        tvAlreadyAskCount = (TextView) this.findViewById(R.id.tv_already_ask_count);
        tvYourCommit = (TextView) this.findViewById(R.id.tv_your_commit);
        tvAskOption = (TextView) this.findViewById(R.id.tv_ask_option);

        mTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail();
            }
        });


        tvAskOption.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The course fields are read when the tap happens, not when the listener is
                // attached, so a later setCourseInfo call still takes effect.
                CourseClockInActivity.showAsk(getContext(), learnId, courseId, courseName);
            }
        });

        findViewById(R.id.ll_content).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail();
            }
        });
    }

    /**
     * Shared by the header and content taps, so both open the same basic-info screen with the ids
     * that setCourseInfo stored last.
     */
    private void toDetail() {
        PostClockInParams details = new PostClockInParams(learnId, courseId, courseName, "", "", 1);
        LearnBasicInfoActivity.show(getContext(), details);
    }

    /**
     * The status label shows only when isMaterOrOutGroup is false and Pub.getInt of yourCommitNum
     * is not above 0. For example, a member passing "2" does not see it. Each count field is
     * filled through Pub.getDefaultString with "0" as its first argument.
     */
    public void setAskNum(String replay, String notAsk, String alreadyAsk, String yourCommitNum) {
        // 本人状态（作者 组外 都是空的）
        tvSelfStatus.setVisibility((isMaterOrOutGroup || Pub.getInt(yourCommitNum) > 0) ? View.GONE : View.VISIBLE);
        // 已提问数量
        tvAskedPeople.setText(Pub.getDefaultString("0", replay));
        // 未提问数量
        tvNotAsk.setText(Pub.getDefaultString("0", notAsk));
        // 已解答数量
        tvAlreadyAskCount.setText(Pub.getDefaultString("0", alreadyAsk));
        // 你的提问数量（无数据显示 0）
        tvYourCommit.setText(Pub.getDefaultString("0", yourCommitNum));
    }

    public void setCourseInfo(String learnId, String courseId, String courseName) {
        this.learnId = learnId;
        this.courseId = courseId;
        this.courseName = courseName;
    }

    /**
     * The ask option is visible only when BoolEnum.isTrue accepts canClick; otherwise it is GONE
     * and takes no layout space.
     */
    public void setButton(String canClick) {
        tvAskOption.setVisibility(BoolEnum.isTrue(canClick) ? View.VISIBLE : View.GONE);
    }

    /**
     * Only stores the values and triggers no update, so setAskNum must run afterwards for a new
     * isMaterOrOutGroup flag to change the status label.
     */
    public void setRole(String role, String outGroup, boolean isMaterOrOutGroup) {
        this.role = role;
        this.outGroup = outGroup;
        this.isMaterOrOutGroup = isMaterOrOutGroup;
    }
}
