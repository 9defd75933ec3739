/*
 * Binds one HttpCourseDetail to a card that holds two alternative layouts. A learning-map layout
 * is used when the record has no usable course id, and a single-course layout is used otherwise.
 * setData picks the layout, fills labels, badges and progress, and wires the click handlers. Taps
 * open either a map web page or the course detail screen. The cancel button posts an event rather
 * than acting itself. The canCancel flag is read only inside setData, so it must be set before
 * binding.
 */
package com.raltevia.weixue_rn.vp.user.study_manager_new;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.SpannableUtils;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.text.DecimalFormat;

public class UnStudyCourseItemView extends FrameLayout {
    WxImageView course_image , map_course_image;
    WxTextView course_name,teacher_name,start_time,map_course_name,map_stage,map_course_num,map_total_num;
    LinearLayout course_layout,map_layout,item_layout;
    TextView status3_tv,jindu_tv,wangpai,jinping;
    TextView map_status3_tv,map_jindu_tv;
    ProgressBar preview_progressBar,map_preview_progressBar;
    /**
     * Only decides whether the cancel strip may appear; it has no effect until the next setData
     * call.
     */
    private boolean canCancel = false;
    private LinearLayout canceCourseLayout;
    private WxTextView cancelBtn;
    public UnStudyCourseItemView(Context context) {
        super(context);
        initView(context);
    }

    public UnStudyCourseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UnStudyCourseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout with this FrameLayout as its parent, so the lookups in findViewId can
     * find the children; it must run first or every field stays null.
     */
    private void initView(Context context) {
        inflate(context, R.layout.recent_arrangements_second_item2,this);
        findViewId();
    }

    private void findViewId() {
        course_image = findViewById(R.id.course_image);
        course_name = findViewById(R.id.course_name);
        teacher_name = findViewById(R.id.teacher_name);
        start_time = findViewById(R.id.start_time);
        preview_progressBar = findViewById(R.id.preview_progressBar);
        status3_tv = findViewById(R.id.status3_tv);
        item_layout = findViewById(R.id.item_layout);
        jindu_tv = findViewById(R.id.jindu_tv);
        canceCourseLayout = findViewById(R.id.cancel_course_layout);
        cancelBtn = findViewById(R.id.cancel_btn);

        map_course_image = findViewById(R.id.map_course_image);
        map_course_name = findViewById(R.id.map_course_name);
        map_stage = findViewById(R.id.map_stage);
        map_course_num = findViewById(R.id.map_course_num);
        map_total_num= findViewById(R.id.map_total_num);
        map_status3_tv = findViewById(R.id.map_status3_tv);
        map_jindu_tv = findViewById(R.id.map_jindu_tv);
        map_preview_progressBar = findViewById(R.id.map_preview_progressBar);
        map_layout = findViewById(R.id.map_layout);
        course_layout =findViewById(R.id.course_layout);
        jinping = findViewById(R.id.jinping);
        wangpai = findViewById(R.id.wangpai);
    }
    /**
     * Every visibility is set explicitly on each call, because a reused view would otherwise keep
     * the state left by an earlier record.
     */
    public void setData(HttpCourseDetail model){
        // Only public_type 1 can show a badge: recommend_type 1 shows jinping and 2 shows wangpai.
        // Any other value, or any other public_type, hides both badges.
        if (Pub.parseInt(model.getPublic_type()) == 1){
            //精品
            if (Pub.parseInt(model.getRecommend_type()) == 1){
                jinping.setVisibility(VISIBLE);
                wangpai.setVisibility(GONE);
            }else {
                if (Pub.parseInt(model.getRecommend_type()) == 2){
                    //网牌
                    jinping.setVisibility(GONE);
                    wangpai.setVisibility(VISIBLE);
                }else {
                    jinping.setVisibility(GONE);
                    wangpai.setVisibility(GONE);
                }
            }
        }else {
            jinping.setVisibility(GONE);
            wangpai.setVisibility(GONE);
        }

        // A missing id or one that parses to 0 marks the record as a learning map rather than a
        // course, so the map layout is shown instead of the course layout.
        if (TextUtils.isEmpty(model.getCourse_id()) || Pub.parseInt(model.getCourse_id()) == 0){
            map_layout.setVisibility(VISIBLE);
            course_layout.setVisibility(GONE);
            map_course_image.show(model.getCover());
            map_course_name.setText(model.getMap_name());
            map_stage.setText(String.format("当前阶段名称：%s", model.getStage_name()));
            map_course_num.setText(String.format("课程门数：%s门", model.getCounts()));
            // force_done 1 prefixes the day count with the mandatory label; any other value uses
            // the suggested label.
            if (Pub.parseInt(model.getForce_done()) == 1){
                map_total_num.setText("强制"+String.format("%s天", model.getDone_day()));
            }else {
                map_total_num.setText("建议"+String.format("%s天", model.getDone_day()));
            }

            map_status3_tv.setText(Pub.parseInt(model.getType()) == 1 ? "组织安排" : "自主报名");
            // The text falls back to "0%" when progress is null, while the bar takes whatever
            // Pub.parseFloat yields, truncated to an int.
            map_jindu_tv.setText((model.getProgress() == null ? "0" : model.getProgress()) + "%");
            map_preview_progressBar.setProgress((int)Pub.parseFloat(model.getProgress()));
            // setOnClickListener replaces any earlier listener, so a rebound view opens only the
            // current record's map.
            item_layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseWebViewActivity.showMaptail(getContext(),model.getMap_id(),"0");
                }
            });

        }else{
            map_layout.setVisibility(GONE);
            course_layout.setVisibility(VISIBLE);
            course_image.show(model.getImage());
            course_name.setText(model.getTitle());
            teacher_name.setVisibility(Pub.isStringEmpty(model.getTeachers()) ? View.INVISIBLE : View.VISIBLE);
            teacher_name.setText(String.format("讲师：%s",model.getTeachers()));
            // For public_type 7, progress is computed from sections instead of the server's
            // progress field. A zero or unparsable total gives 0 rather than a division by zero.
            if (Pub.parseInt(model.getPublic_type()) == 7){
                start_time.setText(String.format("小讲：共%s讲 | 已学%s讲",model.getSection_num(), model.getDone_section_num()));
                float sectionTotal = Pub.parseFloat(model.getSection_num());
                // Example: section_num "8" and done_section_num "3" give 3/8*100 = 37.5.
                float jian = sectionTotal > 0 ? Pub.parseFloat(model.getDone_section_num()) / sectionTotal*100 : 0;
                // DecimalFormat("#") rounds half-even, so 37.5 shows as "38%" while the bar gets
                // (int)37.5 = 37. The text and the bar can therefore differ by one.
                DecimalFormat decimalFormat = new DecimalFormat("#");
                String p = decimalFormat.format(jian);
                jindu_tv.setText(p+"%");
                preview_progressBar.setProgress((int) jian);
            }else {
                start_time.setText(String.format("课时：%sh",model.getHours()));
                if (model.getProgress() == null) {
                    jindu_tv.setText( "0%");
                    preview_progressBar.setProgress(0);
                }else {
                    jindu_tv.setText(model.getProgress() + "%");
                    preview_progressBar.setProgress((int) Pub.parseFloat(model.getProgress()));
                }
            }

            // make_type 0 shows the arranged label with a start-to-end range, or the no-deadline
            // text when no start time is present. make_type 1 shows the self-enrolled label. Other
            // values hide the line. A non-empty over_remind is appended in parentheses as the
            // second span.
            if (Pub.parseInt(model.getMake_type()) ==0) {
                status3_tv.setVisibility(VISIBLE);
                String text = Pub.isStringEmpty(model.getPlan_time_start()) ? "组织安排:无期限" :
                        String.format("组织安排:%s至%s", TimeUtils.getShortTime(model.getPlan_time_start()), TimeUtils.getShortTime(model.getPlan_time_end()));
                status3_tv.setText(SpannableUtils.getG1_Gnew(text, Pub.isStringEmpty(model.getOver_remind()) ? "" : " (" + model.getOver_remind() + ")"));
            }else if (Pub.parseInt(model.getMake_type()) == 1){
                status3_tv.setVisibility(VISIBLE);
                status3_tv.setText(SpannableUtils.getG1_Gnew("自主报名", Pub.isStringEmpty(model.getOver_remind()) ? "" : " (" + model.getOver_remind() + ")"));
            }else {
                status3_tv.setVisibility(GONE);
            }
            item_layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    WxActivityUtil.goToCourseDetailActivity(getContext(),model);
                }
            });
            // The cancel strip appears only when canCancel is true, public_type is not 1, 2 or 3,
            // and make_type is 1. Every other combination hides it.
            if (canCancel){
                if (Pub.parseInt(model.getPublic_type()) == 1 || Pub.parseInt(model.getPublic_type()) == 2 || Pub.parseInt(model.getPublic_type()) == 3){
                    canceCourseLayout.setVisibility(GONE);
                }else {
                    if (Pub.parseInt(model.getMake_type()) == 1){
                        canceCourseLayout.setVisibility(VISIBLE);
                    }else {
                        canceCourseLayout.setVisibility(GONE);
                    }
                }
            }else {
                canceCourseLayout.setVisibility(GONE);
            }
            // Cancelling is delegated: the event, tagged with user_manange_cancel_course and
            // carrying the model keyed by its class, is posted through EventWrapper for whichever
            // listener handles it.
            cancelBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Event event = Event.create(R.id.user_manange_cancel_course);
                    event.putParam(HttpCourseDetail.class,model);
                    EventWrapper.post(event);
                }
            });

        }


    }


    public boolean isCanCancel() {
        return canCancel;
    }

    /**
     * Call before setData; the flag is consulted only while binding.
     */
    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }
}
