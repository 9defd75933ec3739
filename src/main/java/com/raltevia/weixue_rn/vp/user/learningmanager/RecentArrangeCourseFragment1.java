/*
 * Shows a paged, refreshable list of recently arranged courses under three filter tabs, drawing
 * each row from an HttpCourseDetail. newInstance puts the type string into the arguments, and init
 * reads it back. init then selects the first tab, which builds a RecentTypeModel filter, hands it
 * to the presenter and calls onRefresh; the tab click listeners repeat that with other filter
 * values. The base WxListQuickFragment calls doConvert for each row, which picks a public-course
 * layout (live or in person) or a regular-course layout (type 1 or other) by toggling shared child
 * views. searchKey forwards a keyword to the same presenter.
 */
package com.raltevia.weixue_rn.vp.user.learningmanager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.CenteredImageSpan;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.SpannableUtils;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseOnlineBean;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.RecentTypeModel;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class RecentArrangeCourseFragment1 extends WxListQuickFragment<HttpCourseDetail, RecentArrangeCourseFgView, RecentArrangeCourseFgPresenter> implements RecentArrangeCourseFgView{

    /**
     * Three filter tabs filled in by the companion ViewBinding; chooseTag1 keeps exactly one of
     * them checked and pairs tab 1, 2 and 3 with filter type "0", "1" and "2".
     */
    @BindView(R.id.tag_All)
    public WxTextView tag1;
    @BindView(R.id.tag_under)
    public WxTextView tag2;
    @BindView(R.id.tag_on)
    public WxTextView tag3;

    /**
     * Type string passed to newInstance; init reads it from the arguments before any other setup.
     */
    private String type;

    /**
     * Stores type in the arguments bundle under "type". init calls getArguments().getString, so a
     * fragment created any other way has null arguments and init throws a NullPointerException.
     */
    public static RecentArrangeCourseFragment1 newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        RecentArrangeCourseFragment1 fragment = new RecentArrangeCourseFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Sets the inherited flag as a side effect, next to the builder settings for the custom
        // empty view, the row layout and the page layout.
        super.isUserControl = true;
        return new BaseQuickControl.Builder()

                .setUserEmptyView(true)
                .setItemResourceId(R.layout.recent_arrangements_first_item2)
                .setLayoutResId(R.layout.fragment_recent_arrange_course1);
    }

    @Override
    protected void init() {
        // Read before super.init, so the field already holds the argument while the base setup
        // runs.
        type=getArguments().getString("type");
        super.init();
        // Selecting the first tab also does the initial load through onRefresh. It comes after
        // super.init and needs tag1 to tag3 already bound, because chooseTag1 calls into them.
        chooseTag1(0);
        tag1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTag1(0);
            }
        });
        tag2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTag1(1);

            }
        });
        tag3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTag1(2);

            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the inherited flag when the fragment is detached from its host.
        isSetEmptyViewAfterData = false;
    }

    @Override
    public void setList(List list, boolean isRefresh) {
        // Passes straight through; the list is raw-typed, so no element type is checked here.
        super.setList(list, isRefresh);
    }

    @Override
    protected void initLayoutManger() {
        super.initLayoutManger();
    }

    @Override
    public RecentArrangeCourseFgPresenter createPresenter() {
        return new RecentArrangeCourseFgPresenter();
    }



    /**
     * Fills one recycled row from model. Because holders are reused, each branch sets the
     * visibility of the views it shows or hides. Public courses (public_type 1) use the
     * open-course status block, and all other courses hide it and use course_status instead.
     */
    @Override
    protected void doConvert(BaseViewHolder helper,final HttpCourseDetail model, int position) {
        // 名师
        helper.<LinearLayout>getView(R.id.teacher_layout).setVisibility(Pub.isStringNotEmpty(model.getTeachers()) ? View.VISIBLE : View.GONE);
        // The text is set even when the teacher row is hidden, so a reused row never keeps an
        // older name.
        helper.<WxTextView>getView(R.id.teache_name).setText(model.getTeachers());
        // 课程封面
        helper.<WxImageView>getView(R.id.course_image).show(model.getImage());
        // 跳转
        helper.<LinearLayout>getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures model, which is why the parameter is final; each bind
                // replaces the listener on the recycled row.
                WxActivityUtil.goToCourseDetailActivity(getContext(), model);
            }
        });


        if(Pub.parseInt(model.getPublic_type())==1){//公开课字段
            helper.<WxTextView>getView(R.id.course_status).setVisibility(View.GONE);
            // For public courses time_start holds a start-to-end range, while time_layout, the
            // separate end-time row, is hidden.
            helper.<WxTextView>getView(R.id.time_start).setText(TimeUtils.getMMDDtTime2(model.getTime_start())+"至"+TimeUtils.getMMDDtTime2(model.getTime_end()));
            helper.<LinearLayout>getView(R.id.time_layout).setVisibility(View.GONE);
            helper.<LinearLayout>getView(R.id.open_course_status_ll).setVisibility(View.VISIBLE);
            if(Pub.parseInt(model.getMethod())==1){//1 在线直播 2 线下面授
                helper.<WxImageView>getView(R.id.opencourse_live_iv).setVisibility(View.VISIBLE);
                helper.<LinearLayout>getView(R.id.location_layout).setVisibility(View.GONE);
                // Live public courses carry their current session in course_online_list; a null
                // value is shown like a finished session, with the session row hidden and the
                // remind text cleared.
                HttpCourseOnlineBean online = model.getCourse_online_list();
                if(online!=null){
                    helper.<LinearLayout>getView(R.id.opencourse_currentclass_ll).setVisibility(View.VISIBLE);
                    // Session status 3, 4 and 5 get the waiting, live and ended labels. Only 5
                    // also hides the current-session row that was made visible just above.
                    if(Pub.parseInt(online.getStatus())==3){//3-等待中4-直播中5-已结束
                        helper.<WxTextView>getView(R.id.opencourse_status_tv).setText("待直播");
                    }else if(Pub.parseInt(online.getStatus())==4){
                        helper.<WxTextView>getView(R.id.opencourse_status_tv).setText("直播中");
                    }else if(Pub.parseInt(online.getStatus())==5){
                        helper.<WxTextView>getView(R.id.opencourse_status_tv).setText("已结束");
                        helper.<LinearLayout>getView(R.id.opencourse_currentclass_ll).setVisibility(View.GONE);
                    }
                    // Remind text, when present, follows a "|" separator; otherwise the field is
                    // cleared so a reused row shows nothing.
                    helper.<WxTextView>getView(R.id.opencourse_duration_tv).setText(!TextUtils.isEmpty(online.getStart_remind())?"|"+online.getStart_remind():"");
                    // Session label built from the online index, start and end with %s, so a null
                    // value prints as "null".
                    helper.<TextView>getView(R.id.opencourse_currentclass_tv).setText(String.format("第%s节时间:%s至%s",online.getIndex(),online.getTime_start(),online.getTime_end()));

                }else{
                    helper.<WxTextView>getView(R.id.opencourse_status_tv).setText("已结束");
                    helper.<WxTextView>getView(R.id.opencourse_duration_tv).setText("");
                    helper.<LinearLayout>getView(R.id.opencourse_currentclass_ll).setVisibility(View.GONE);
                }
            }else{
                helper.<WxTextView>getView(R.id.opencourse_duration_tv).setText(!TextUtils.isEmpty(model.getStart_remind())?"|"+model.getStart_remind() :"");
                helper.<WxImageView>getView(R.id.opencourse_live_iv).setVisibility(View.GONE);
                helper.<LinearLayout>getView(R.id.location_layout).setVisibility(View.VISIBLE);
                /** ---------- 加载本地图片 ---------- */
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_item_location);
                //创建一个 CenteredImageSpan 对象
                CenteredImageSpan centeredImageSpan = new CenteredImageSpan(getContext(),  CenteredImageSpan.imageScale(bitmap, UIUtil.dip2px(getContext(), 10), UIUtil.dip2px(getContext(), 10)));
                // Four trailing spaces give the icon a character to cover. For an address "A1" the
                // string is 5 prefix characters + 2 + 4 = 11 long, so the 10dp pin icon replaces
                // the last space, at index 10 to 11. subSequence(0, addressStart) is the whole
                // string with its span. A null address is joined as "null".
                String addressStr = "开课地址:"+model.getAddress()+"    ";
                int addressStart = addressStr.length();
                SpannableString spannableString = new SpannableString(addressStr);
                //用该对象替换字符串中的某个字符
                spannableString.setSpan(centeredImageSpan, addressStart - 1, addressStart, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ((TextView)helper.getView(R.id.location)).setText(spannableString.subSequence(0, addressStart));
                // In-person public courses have no session row, so it is hidden here whatever the
                // status.
                helper.<LinearLayout>getView(R.id.opencourse_currentclass_ll).setVisibility(View.GONE);
                // Course status 3, 4 and 5 map to not started, in progress and ended.
                if(Pub.parseInt(model.getStatus())==3){//3-待开课4-开课中5-已结束
                    helper.<WxTextView>getView(R.id.opencourse_status_tv).setText("待开课");
                }else if(Pub.parseInt(model.getStatus())==4){
                    helper.<WxTextView>getView(R.id.opencourse_status_tv).setText("开课中");
                }else if(Pub.parseInt(model.getStatus())==5){
                    helper.<WxTextView>getView(R.id.opencourse_status_tv).setText("已结束");
                }
            }
            helper.<WxTextView>getView(R.id.opencourse_type_tv).setText(BoolEnum.isTrue(model.getMethod())?"在线直播课程":"线下面授课程");//1 在线直播 2 线下面授

            // make_type 0 shows the arrangement row with the plan times, falling back to the
            // course start and end when plan_time_start is empty; both go through getShortTime.
            // Any other value shows the self-enrolment label. Both rows are toggled, so a reused
            // holder never shows both.
            if(Pub.getInt(model.getMake_type())==0) {//报名类型 0-无需报名 1-需报名
                helper.<LinearLayout>getView(R.id.arrange_time_layout).setVisibility(View.VISIBLE);
                helper.<TextView>getView(R.id.arrange_time).setText("组织安排:" + (Pub.isStringEmpty(model.getPlan_time_start()) ? (TimeUtils.getShortTime(model.getTime_start()) + "至" + TimeUtils.getShortTime(model.getTime_end())) : (TimeUtils.getShortTime(model.getPlan_time_start()) + "至" + TimeUtils.getShortTime(model.getPlan_time_end()))));
                helper.<LinearLayout>getView(R.id.status_layout3).setVisibility(View.GONE);
            }else{
                helper.<LinearLayout>getView(R.id.arrange_time_layout).setVisibility(View.GONE);
                helper.<LinearLayout>getView(R.id.status_layout3).setVisibility(View.VISIBLE);
                helper.<TextView>getView(R.id.status3_tv).setText("自主报名");
            }
        }else{
            //开课状态（直播课程）--3-等待中--4-直播中--5-已结束
            helper.<LinearLayout>getView(R.id.open_course_status_ll).setVisibility(View.GONE);
            helper.<WxImageView>getView(R.id.opencourse_live_iv).setVisibility(View.GONE);
            helper.<LinearLayout>getView(R.id.opencourse_currentclass_ll).setVisibility(View.GONE);
            // Type 1 gets the in-person layout with an address line; any other type gets the live
            // layout without one.
            if(Pub.parseInt(model.getType())==1){
                // 4 shows the in-progress label in rank1; 3 and 5 use rank3; any other status
                // hides the label.
                if(Pub.getInt(model.getStatus())== 4) {//开课状态 ( 线下面授) 3-待开课4-开课中5-已结束
                    helper.<WxTextView>getView(R.id.course_status).setVisibility(View.VISIBLE);
                    helper.<WxTextView>getView(R.id.course_status).setText("开课中");
                    helper.<WxTextView>getView(R.id.course_status).setTextColor(getResources().getColor(R.color.rank1));
                }else if(Pub.getInt(model.getStatus())== 3){
                    helper.<WxTextView>getView(R.id.course_status).setVisibility(View.VISIBLE);
                    helper.<WxTextView>getView(R.id.course_status).setText("待开课");
                    helper.<WxTextView>getView(R.id.course_status).setTextColor(getResources().getColor(R.color.rank3));
                }else if(Pub.getInt(model.getStatus())== 5){
                    helper.<WxTextView>getView(R.id.course_status).setVisibility(View.VISIBLE);
                    helper.<WxTextView>getView(R.id.course_status).setText("已结束");
                    helper.<WxTextView>getView(R.id.course_status).setTextColor(getResources().getColor(R.color.rank3));
                }else{
                    helper.<WxTextView>getView(R.id.course_status).setVisibility(View.GONE);
                }

                helper.<LinearLayout>getView(R.id.num_layout).setVisibility(View.GONE);

                helper.<WxTextView>getView(R.id.time_start).setVisibility(View.VISIBLE);

                // getG1_G2 pairs the formatted start time with the remind text in parentheses, or
                // with an empty string when there is none.
                helper.<WxTextView>getView(R.id.time_start).setText(SpannableUtils.getG1_G2(String.format("开课时间:%s", TimeUtils.getShortTime(model.getTime_start())), (Pub.isStringEmpty(model.getStart_remind())?"":"("+model.getStart_remind()+")")));
                helper.<LinearLayout>getView(R.id.time_layout).setVisibility(View.VISIBLE);
                // The end time goes into its own row, shown just above, not into time_start.
                helper.<WxTextView>getView(R.id.start_time).setText(TimeUtils.getShortTime(model.getTime_end()));
                helper.<LinearLayout>getView(R.id.location_layout).setVisibility(View.VISIBLE);
                /** ---------- 加载本地图片 ---------- */
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_item_location);
                //创建一个 CenteredImageSpan 对象
                CenteredImageSpan centeredImageSpan = new CenteredImageSpan(getContext(),  CenteredImageSpan.imageScale(bitmap, UIUtil.dip2px(getContext(), 10), UIUtil.dip2px(getContext(), 10)));
                // Same icon span as the public in-person branch: the last of the four trailing
                // spaces becomes the pin.
                String addressStr = "开课地址:"+model.getAddress()+"    ";
                int addressStart = addressStr.length();
                SpannableString spannableString = new SpannableString(addressStr);
                //用该对象替换字符串中的某个字符
                spannableString.setSpan(centeredImageSpan, addressStart - 1, addressStart, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ((TextView)helper.getView(R.id.location)).setText(spannableString.subSequence(0, addressStart));

                if(Pub.getInt(model.getMake_type())==0) {//报名类型 0-无需报名 1-需报名
                    helper.<LinearLayout>getView(R.id.arrange_time_layout).setVisibility(View.VISIBLE);
                    // Unlike the public branch, the plan and course times are joined as raw
                    // strings, without getShortTime.
                    helper.<TextView>getView(R.id.arrange_time).setText("组织安排:" + (Pub.isStringEmpty(model.getPlan_time_start()) ? (model.getTime_start() + "至" + model.getTime_end()) : (model.getPlan_time_start() + "至" + model.getPlan_time_end())));
                    helper.<LinearLayout>getView(R.id.status_layout3).setVisibility(View.GONE);
                }else{
                    helper.<LinearLayout>getView(R.id.arrange_time_layout).setVisibility(View.GONE);
                    helper.<LinearLayout>getView(R.id.status_layout3).setVisibility(View.VISIBLE);
                    helper.<TextView>getView(R.id.status3_tv).setText("自主报名");
                }
            }else {
                // The live layout labels only 4 and 3; 5 and every other status hide the label.
                if(Pub.getInt(model.getStatus())== 4) {//3-待直播4-直播中
                    helper.<WxTextView>getView(R.id.course_status).setVisibility(View.VISIBLE);
                    helper.<WxTextView>getView(R.id.course_status).setText("直播中");
                    helper.<WxTextView>getView(R.id.course_status).setTextColor(getResources().getColor(R.color.rank1));
                }else if(Pub.getInt(model.getStatus())== 3){
                    helper.<WxTextView>getView(R.id.course_status).setVisibility(View.VISIBLE);
                    helper.<WxTextView>getView(R.id.course_status).setText("待直播");
                    helper.<WxTextView>getView(R.id.course_status).setTextColor(getResources().getColor(R.color.rank3));
                }else{
                    helper.<WxTextView>getView(R.id.course_status).setVisibility(View.GONE);
                }
                helper.<LinearLayout>getView(R.id.num_layout).setVisibility(View.GONE);

                helper.<WxTextView>getView(R.id.time_start).setVisibility(View.VISIBLE);

                helper.<WxTextView>getView(R.id.time_start).setText(SpannableUtils.getG1_G2(String.format("开课时间:%s", TimeUtils.getShortTime(model.getTime_start())), Pub.isStringEmpty(model.getStart_remind())?"":"("+model.getStart_remind()+")"));

                helper.<LinearLayout>getView(R.id.time_layout).setVisibility(View.VISIBLE);
                helper.<WxTextView>getView(R.id.start_time).setText(TimeUtils.getShortTime(model.getTime_end()));
                // Live courses have no address, so the location row is hidden.
                helper.<LinearLayout>getView(R.id.location_layout).setVisibility(View.GONE);

                if(Pub.getInt(model.getMake_type())==0) {//报名类型 0-无需报名 1-需报名
                    helper.<LinearLayout>getView(R.id.arrange_time_layout).setVisibility(View.VISIBLE);
                    // With no plan start this shows a fixed no-deadline label instead of falling
                    // back to the course times.
                    helper.<TextView>getView(R.id.arrange_time).setText((Pub.isStringEmpty(model.getPlan_time_start()))?"组织安排:无期限":("组织安排:"+model.getPlan_time_start()+"至"+model.getPlan_time_end()));
                    helper.<LinearLayout>getView(R.id.status_layout3).setVisibility(View.GONE);
                }else{
                    helper.<LinearLayout>getView(R.id.arrange_time_layout).setVisibility(View.GONE);
                    helper.<LinearLayout>getView(R.id.status_layout3).setVisibility(View.VISIBLE);
                    helper.<TextView>getView(R.id.status3_tv).setText("自主报名");
                }
            }
        }

        // Public courses with recommend_type 1 or 2 get a size-12 badge in green or red1; other
        // public courses and all regular courses use type_str as the badge beside the title.
        if(Pub.parseInt(model.getPublic_type())==1){//公开课字段
            if(Pub.parseInt(model.getRecommend_type())==1){
                helper.<WxTextView>getView(R.id.course_name).setBrandText3("精品", model.getTitle(), 12,R.color.green);
            }else if(Pub.parseInt(model.getRecommend_type())==2){
                helper.<WxTextView>getView(R.id.course_name).setBrandText3("王牌", model.getTitle(), 12,R.color.red1);
            }else {
                helper.<WxTextView>getView(R.id.course_name).setBrandText(model.getType_str(), model.getTitle());
            }
        }else{
            helper.<WxTextView>getView(R.id.course_name).setBrandText(model.getType_str(), model.getTitle());
        }
    }

    /**
     * 重置头部
     */
    private void chooseTag1(int index) {
        // Each case checks one tab, clears the other two, gives the presenter a new
        // RecentTypeModel with wait "0" and type equal to the index as a string, then reloads. An
        // index outside 0 to 2 changes nothing.
        switch (index) {
            case 0:
                tag1.setCheckType2(true);
                tag2.setCheckType2(false);
                tag3.setCheckType2(false);

                RecentTypeModel model0 = new RecentTypeModel();
                model0.setWait("0");
                model0.setType("0");
                getPresenter().setModel(model0);
                // onRefresh comes after setModel, so the reload uses the new filter.
                onRefresh();
                break;
            case 1:
                tag1.setCheckType2(false);
                tag2.setCheckType2(true);
                tag3.setCheckType2(false);
                RecentTypeModel model1 = new RecentTypeModel();
                model1.setWait("0");
                model1.setType("1");
                getPresenter().setModel(model1);
                onRefresh();


                break;
            case 2:
                tag1.setCheckType2(false);
                tag2.setCheckType2(false);
                tag3.setCheckType2(true);
                RecentTypeModel model2 = new RecentTypeModel();
                model2.setWait("0");
                model2.setType("2");
                getPresenter().setModel(model2);
                onRefresh();
                break;
            default:
                break;
        }
    }

    public void searchKey(String key) {
        // Forwards the keyword to the presenter; unlike chooseTag1, no onRefresh call follows
        // here.
        getPresenter().searchKey(key);
    }

    @Override
    protected int getPrePage() {
        // Constant 10 given to the base list fragment through this override.
        return 10;
    }


    @Override
    protected boolean setLoadEnable() {
        // Always true for this fragment.
        return true;
    }
}
