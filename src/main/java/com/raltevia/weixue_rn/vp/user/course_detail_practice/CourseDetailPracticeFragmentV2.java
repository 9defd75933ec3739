/*
 * Lists the practices of one course and binds each row to its name, question count, deadline and a
 * status icon or action button. The presenter does the fetching and this class does the binding.
 * The show_title argument is read before the list parameters are built, so the chosen layout and
 * the title set in init agree. Tapping a row opens the practice's dynamic page. The button opens
 * the practice detail only while it reads "去完成". Event codes 2005 and 2039 reload the list.
 */
package com.raltevia.weixue_rn.vp.user.course_detail_practice;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpResponse;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.base.h5.practice.PracticeWebViewActivity;
import com.raltevia.weixue_rn.wxui.BackType;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CourseDetailPracticeFragmentV2 extends WxListQuickFragment<HttpResponse, CourseDetailPracticeViewV2, CourseDetailPracticePresenterV2> implements CourseDetailPracticeViewV2 {
    /**
     * Starts true, but is overwritten whenever arguments exist; getBoolean gives false when the
     * key is absent, so a fragment from newInstance ends up untitled.
     */
    boolean showTitle = true;

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // This must run before the builder below, because the layout choice depends on the flag.
        if (getArguments() != null) {
            showTitle = getArguments().getBoolean("show_title");
        }
        isUserControl = true;
        return new BaseQuickControl.Builder()
                .setUserEmptyView(true)
                .setItemResourceId(R.layout.fragment_course_detail_practice_item_v2)
                .setLayoutResId(showTitle ? R.layout.recyclerview_refresh_nocontain_hastitle : R.layout.recyclerview_refresh_nocontain_notitle)
                .setRefreshEnable(false);
    }

    @Override
    protected void init() {
        super.init();
        // The title is set only in the titled case, matching the layout picked in
        // initWxQuickParams.
        if (showTitle){
            mTitleLayout.setAppTitle("课程练习");
        }
    }

    @Override
    public CourseDetailPracticePresenterV2 createPresenter() {
        return new CourseDetailPracticePresenterV2();
    }

    @Override
    protected void doConvert(BaseViewHolder viewHelper, final HttpResponse model, int position) {
        ImageView ivStatus = (ImageView) viewHelper.getView(R.id.iv_status);
        TextView tvName = (TextView) viewHelper.getView(R.id.tv_name);
        TextView tvNum = (TextView) viewHelper.getView(R.id.tv_num);
        TextView tvTime = (TextView) viewHelper.getView(R.id.tv_time);
        WxTextView tvFinish = (WxTextView) viewHelper.getView(R.id.tv_finish);
        tvName.setText(model.getTitle());
        // The count gets the "题" suffix, e.g. 5 shows as "5题".
        tvNum.setText(model.getQuestion_num() + "题");
        // An empty or null end time shows "无时间限制"; otherwise the time is followed by " 截止".
        tvTime.setText(!TextUtils.isEmpty(model.getEnd_time()) ? model.getEnd_time() + " 截止" : "无时间限制");
        // This icon is set before the switch, so an empty or unlisted status still gets an image.
        ivStatus.setImageResource(R.drawable.ic_pingfen_yiping);
        if (!TextUtils.isEmpty(model.getPractice_status())){
            switch (model.getPractice_status()){
                //0 可以去完成1已完成去批阅2已批阅
                case "0":
                    ivStatus.setVisibility(View.GONE);
                    tvFinish.setVisibility(View.VISIBLE);
                    // An expired status-0 row shows a grey "已逾期" label instead of the "去完成"
                    // button.
                    if (BoolEnum.isTrue(model.getTime_expired())){
                        //time_expired：时间是否过期
                        tvFinish.setText("已逾期");
                        tvFinish.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                        tvFinish.setBackgroundResource(R.drawable.button_halfround_gray1_board_offs);
                    }else {
                        tvFinish.setText("去完成");
                        tvFinish.setBackType(BackType.OUT_MAIN_INSIDE_WHITE);
                    }
                    break;

                case "1":
                    tvFinish.setVisibility(View.GONE);
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.drawable.ic_pingfen_finish);
                    break;
                case "2":
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.drawable.ic_pingfen_yiping);
                    tvFinish.setVisibility(View.GONE);
                    break;
            }
        }
        // The whole row opens the practice's dynamic page, whatever its status.
        viewHelper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PracticeWebViewActivity.showPracticeDynamic(getContext(), model.getPractice_id());
            }
        });
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is chosen by the label text, so only a non-expired status-0 row
                // reacts. An "已逾期" label, or a hidden button, does nothing. Renaming the "去完成"
                // string in one place without the other breaks this.
                if (tvFinish != null && tvFinish.getText() != null) {
                    if (tvFinish.getText().toString().equals("去完成")) {
                        // The last argument is passed as an empty string here.
                        PracticeWebViewActivity.showPracticeDetail(getContext(), model.getPractice_id(), "");
                    }
                }
            }
        });
    }

    @Override
    public void event(int eventType) {
        super.event(eventType);
        // Only these two event codes reload the list; other codes go only to the base handling
        // above.
        if (eventType == 2005 || eventType == 2039){
            onRefresh();
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
