/*
 * Adapts the learning-circle detail screen for after-course exercises. Each list row gets a score
 * label: gray when the score is -1, green when it is at or above the item's average, and red when
 * below. `init` caches the two score colors and wires the bottom text control to open an exercise
 * summary for the current course. Every header update reruns `setBottomView`, which reads
 * permission and out-group back from the presenter to decide which bottom controls appear and how
 * the text control is styled.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.basic.exercise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.LearnBusiness;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpAllPreview;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCircleList;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.company.newhome.work.ExerciseSummaryFragment;
import com.raltevia.weixue_rn.vp.learncircle.due_time.basic.LearnBasicInfoActivity;
import com.raltevia.weixue_rn.vp.learncircle.due_time.basic.LearnBasicInfoPresenter;
import com.raltevia.weixue_rn.vp.learncircle.due_time.basic.PostClockInParams;

public class CourseAfterExerciseActivity extends LearnBasicInfoActivity {

    private TextView wxText;
    private int green1Color;
    private int red1Color;

    /**
     * Opens this screen with the clock-in params stored under the "params" extra key.
     */
    public static void show(Context context, PostClockInParams params) {
        Intent intent = new Intent(context, CourseAfterExerciseActivity.class);
        intent.putExtra("params", params);
        context.startActivity(intent);
    }

    @Override
    protected void doConvert(BaseViewHolder baseViewHolder, HttpCircleList item, int position) {
        super.doConvert(baseViewHolder, item, position);
        TextView textView = baseViewHolder.getView(R.id.tv_score);
        textView.setVisibility(View.VISIBLE);
        // A score that parses to -1 marks an entry with no score yet, so it gets the gray label
        // instead of a number.
        if (Pub.getInt(item.getScore()) == -1) {
            textView.setText("暂未评分");
            textView.setTextColor(Pub.FONT_COLOR_GRAY1);
        } else {
            textView.setText(String.format("%s分", Pub.getDefaultString("", item.getScore())));
            // The comparison is inclusive, so a score of 80 against an average of 80 shows green,
            // and 79.5 shows red.
            if (Pub.getDouble(item.getScore()) >= Pub.getDouble(item.getAvg_score())) {
                textView.setTextColor(green1Color);
            } else {
                textView.setTextColor(red1Color);
            }
        }

    }

    @Override
    protected void init() {
        super.init();
        // Resolved once here so that `doConvert` can reuse them for every row.
        green1Color = ContextCompat.getColor(getContext(), R.color.green1);
        red1Color = ContextCompat.getColor(getContext(), R.color.red1);
        // `setBottomView` later toggles this same view's visibility and colors.
        wxText = mBottomView.getWxText();
        wxText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // `courseId` is read when the click happens, so the summary gets the value held at
                // that moment.
                bundle.putString("course_id", courseId);
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), ExerciseSummaryFragment.class, bundle);
            }
        });
    }

    @Override
    public LearnBasicInfoPresenter createPresenter() {
        return super.createPresenter();
    }

    @Override
    public void setHeadDetail(HttpAllPreview model, int permission, int outGroup) {
        super.setHeadDetail(model, permission, outGroup);
        // The bottom bar depends on permission and out-group, so it is recomputed on every header
        // update.
        setBottomView();
    }

    private void setBottomView() {
        // Role values are read from the presenter, not from the `setHeadDetail` arguments.
        int permission = ((LearnBasicInfoPresenter) getPresenter()).getmPermission();
        int outGroup = ((LearnBasicInfoPresenter) getPresenter()).getOutGroup();
        boolean isMaster = LearnBusiness.isMasterTeacher(permission);
        boolean isJoin;
        boolean isText;
        // The join button is hidden for a master teacher, in company mode, or when out of the
        // group, and shown otherwise.
        if (isMaster || Config.isCompany() || LearnBusiness.isOutGroup(outGroup)) {
            isJoin = false;
        } else {
            isJoin = true;
        }

        // The text control needs a permission, or company mode.
        if (LearnBusiness.isHavePermission(permission) || Config.isCompany()) {
            isText = true;
        } else {
            isText = false;
        }
        wxText.setText("练习管理");
        // The bar is hidden only when both controls are hidden; in company mode `isJoin` is false
        // and `isText` is true, so the bar shows the text control alone.
        if (!isJoin && !isText) {
            mBottomView.setVisibility(View.GONE);
        } else {
            mBottomView.setVisibility(View.VISIBLE);
        }

        wxButton.setVisibility(isJoin ? View.VISIBLE : View.GONE);
        wxText.setVisibility(isText ? View.VISIBLE : View.GONE);

        // When the text control is the only control left, it takes a green fill with white text;
        // next to the button it turns white with dark text.
        if (wxButton.getVisibility() == View.GONE) {
            wxText.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.green1));
            wxText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            wxText.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            wxText.setTextColor(ContextCompat.getColor(getContext(), R.color.black1));
        }
    }


}
