/*
 * Shows a group ("collage") course in the course-description header: it hides base sections it
 * doesn't use, then fills prices, progress, the organiser and free-learning invitation texts from
 * a CollageModel. setCollageCourseDetail is the entry point for data. It stores the model, runs
 * the base fill and listeners, then the collage fill, which sends courses that aren't collage
 * courses on to the normal detail screen instead. Refresh and event 2045 both ask the presenter to
 * reload by courseId. The invite and role buttons read the stored model.
 */
package com.raltevia.weixue_rn.vp.user.collagecoursedetail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.company.coursedetail.CourseDescriptionFragment;
import com.raltevia.weixue_rn.vp.company.coursedetail.liveroom.LiveRoomPresenter;
import com.raltevia.weixue_rn.vp.company.coursedetail.liveroom.join.CollageCoursePresenter;
import com.raltevia.weixue_rn.vp.company.coursedetail.liveroom.join.freelearn.CollageFreeLearnPresenter;
import com.raltevia.weixue_rn.vp.user.spellcourse.SpellPersonListFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadListView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/*
 * 淘课-课程详情
 * */
public class CollageCourseDetailFragment extends CourseDescriptionFragment {
    CollageProgressBarView progressBarView;

    /**
     * The course id travels in the fragment arguments under "course_id".
     */
    public static CollageCourseDetailFragment newInstance(String course_id) {
        Bundle args = new Bundle();
        args.putString("course_id", course_id);
        CollageCourseDetailFragment fragment = new CollageCourseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        // Nothing is requested until a course id is present.
        if (Pub.isStringNotEmpty(courseId))
            getPresenter().getCollageCourseDetail(courseId);
    }

    @Override
    public void event(int code) {
        super.event(code);
        // The base handler runs first; code 2045 also reloads the collage detail.
        if (code == 2045) {
            if (Pub.isStringNotEmpty(courseId))
                getPresenter().getCollageCourseDetail(courseId);
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    WxTextView teacherExpandName;
    WxTextView collageMiniPrice;
    WxTextView collageMaxPrice;
    LinearLayout collageHeadView;
    LinearLayout collage_promulgator_layout;
    LinearLayout priceMessageLayout;
    ImageView collageNumMoreIcon;
    View viewBack;

    @Override
    protected void findHeadViewId(View view) {
        // Every view used later by initHeadView, initHeadListener and setCollageViewData is looked
        // up here. An id missing from the header layout leaves that field null and makes those
        // methods fail.
        super.findHeadViewId(view);
        priceMessageLayout = (LinearLayout) domHeadView(R.id.price_message_layout);
        collageNumMoreIcon = (ImageView) domHeadView(R.id.collage_num_more_icon);
        viewBack = domHeadView(R.id.view_back);
        collageHeadView = (LinearLayout) domHeadView(R.id.collage_head_view);
        collageMiniPrice = (WxTextView) domHeadView(R.id.collage_mini_price);
        collageMaxPrice = (WxTextView) domHeadView(R.id.collage_max_price);
        teacherExpandName = (WxTextView) domHeadView(R.id.teacher_expand_name);
        progressBarView = (CollageProgressBarView) domHeadView(R.id.progress_bar_view);
        total_cost_of_course = (WxTextView) domHeadView(R.id.total_cost_of_course);
        mini_num_people = (WxTextView) domHeadView(R.id.mini_num_people);
        current_course_price = (WxTextView) domHeadView(R.id.current_course_price);
        free_leaning_people_layout = (LinearLayout) domHeadView(R.id.free_leaning_people_layout);
        ll_free_learn_invite = (LinearLayout) domHeadView(R.id.ll_free_learn_invite);
        detail_role = (WxTextView) domHeadView(R.id.detail_role);
        free_learn_people_head = (WxUserHeadView) domHeadView(R.id.free_learn_people_head);
        colleage_user_name = (WxTextView) domHeadView(R.id.colleage_user_name);
        invite_num = (WxTextView) domHeadView(R.id.invite_num);
        invite = (WxTextView) domHeadView(R.id.invite);
        has_invite_num_layout = (LinearLayout) domHeadView(R.id.has_invite_num_layout);
        invite_people_list = (WxUserHeadListView) domHeadView(R.id.invite_people_list);
        get_free_learn_name = (WxTextView) domHeadView(R.id.get_free_learn_name);
        collage_promulgator_layout = (LinearLayout) domHeadView(R.id.collage_promulgator_layout);
    }

    LinearLayout free_leaning_people_layout, ll_free_learn_invite, has_invite_num_layout;
    WxTextView detail_role;
    WxUserHeadView free_learn_people_head;
    WxTextView colleage_user_name;
    WxTextView invite_num;
    WxTextView invite;
    WxUserHeadListView invite_people_list;

    WxTextView get_free_learn_name;

    WxTextView total_cost_of_course;    //拼课花费
    WxTextView mini_num_people;         //拼课人数
    WxTextView current_course_price;    //拼课价格

    @Override
    protected void initHeadView() {
        super.initHeadView();
        // The free-learning panel starts hidden and is shown again only by setCollageViewData when
        // invites are needed.
        teacherMessageLayout.setVisibility(View.GONE);
        viewBack.setVisibility(View.GONE);
        priceMessageLayout.setVisibility(View.GONE);
        free_leaning_people_layout.setVisibility(View.GONE);
        collageHeadView.setVisibility(View.VISIBLE);
        collageNumMoreIcon.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initHeadListener() {
        super.initHeadListener();
        detail_role.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The role dialog needs need_invite_num, so clicks before the detail has loaded
                // are ignored.
                if (mCollageModel == null) return;
                addFragment(CollageRoleDialog.newInstance(mCollageModel.getNeed_invite_num()), false);
            }
        });
        invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who have already booked go straight to the free-learning page; others get
                // a dialog that offers to book first.
                if (BoolEnum.isTrue(mCollageModel.getIs_order())) {          //已预约
                    CollageFreeLearnPresenter.show(getContext(), mCollageModel.getPinke_id(), courseId);
                } else {
                    DialogModel dialogModel = new DialogModel("免费学活动仅限已预约人员参与").setCancelText("取消")
                            .setSureText("预约报名")
                            .setSureClickListen(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The full check comes before the login check. For example,
                                    // collage_num "10" with max_collage_num "10" shows the
                                    // full-quota toast and stops.
                                    if (Pub.getInt(mCollageModel.getCollage_num()) >= Pub.getInt(mCollageModel.getMax_collage_num())) {
                                        showToast("拼课名额已满");
                                        return;
                                    }
                                    // A logged-out user is sent to log in instead of to the
                                    // booking page.
                                    if (!Config.isLogin()) {
                                        ToastTool.showShortToast(getContext(), "您尚未登陆");
                                        toLogin();
                                    } else {
                                        CollageCoursePresenter.show(getContext(), mCollageModel.getPinke_id(), courseId);
                                    }
                                }
                            });
                    showDialog(dialogModel);
                }
            }
        });
    }

    @Override
    public void setCollageCourseDetail(CollageModel collageModel) {
        // A null model is ignored, so the views keep their previous data.
        if (collageModel == null) return;
        // The model is stored as both the base mDetail and mCollageModel, then the base fill and
        // listeners run before the collage fill.
        this.mDetail = collageModel;
        this.mCollageModel = collageModel;
        SetViewData(collageModel);
        initListener(collageModel);
        setCollageViewData(collageModel);
    }

    private CollageModel mCollageModel;

    protected void setCollageViewData(CollageModel mDetail) {
        // A course that isn't a collage course opens the normal detail screen, and none of the
        // collage views are filled.
        if (!BoolEnum.isTrue(mDetail.getIs_collage())) {
            WxActivityUtil.goToCourseDetailActivityNormal(getContext(), mDetail, true, 0);
            return;
        }
        free_leaning_people_layout.setVisibility(isShowFreeLearnPeople(mDetail) ? View.VISIBLE : View.GONE);            //免费学员名额是否显示
        // The invite section is shown only to logged-in users.
        ll_free_learn_invite.setVisibility(Config.isLogin() ? View.VISIBLE : View.GONE);
        progressBarView.setProgressData(mDetail);
        collageMiniPrice.setPrice(mDetail.getMin_collage_price());      //拼课最低价格
        collageMaxPrice.setPrice(mDetail.getMax_collage_price());       //拼课最高价格
        teacherExpandName.setText(Pub.isStringNotEmpty(mDetail.getTeacher_expand()) ? String.format("讲师：%s", mDetail.getTeacher_expand()) : "");
        total_cost_of_course.setPrice(mDetail.getCost_money());      //拼课花费
        mini_num_people.setText(String.format("%s人", Pub.getInt(mDetail.getMin_collage_num())));     //拼课最低人数
        current_course_price.setPrice(mDetail.getCurrent_price());      //当前拼课价格
        free_learn_people_head.show(mDetail.getNickname(), mDetail.getAvatar());        //组团人头像
        colleage_user_name.setText(Pub.isStringNotEmpty(mDetail.getNickname()) ? mDetail.getNickname() : "");       //组团人名
        // The colour offsets count characters in the fixed text. With invite "3" and need "2",
        // text indices 0..7 cover the text up to the invite count and the second verb, 7..9
        // (yellow) the need count and its following character, and 9 onward the rest. Editing the
        // wording means the 6 and 7 must change too.
        if (Pub.getInt(mDetail.getNeed_num()) > 0) {    //还需邀请人数大于0
            String invite_string = String.format("已邀%s人，再邀%s人即获得免费学习资格", mDetail.getInvite_num(), mDetail.getNeed_num());
            SpannableString spannableString = new SpannableString(invite_string);   //已邀yy人，再邀dd人即获得免费学习资格
            spannableString.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_GRAY1), 0, 6 + mDetail.getInvite_num().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_YELLOW), 6 + mDetail.getInvite_num().length(), 7 + mDetail.getInvite_num().length() + mDetail.getNeed_num().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_GRAY1), 7 + mDetail.getInvite_num().length() + mDetail.getNeed_num().length(), invite_string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            invite_num.setText(spannableString);
        } else {
            invite_num.setText(String.format("已获得免费学习资格，可多邀1-2人"));
        }
        // The invited-people row shows only when free_num is above zero.
        has_invite_num_layout.setVisibility(Pub.getInt(mDetail.getFree_num()) > 0 ? View.VISIBLE : View.GONE);        //已邀请人数是否显示
        invite_people_list.putList(mDetail.getFree_list());       //已邀请人列表
        String free_learn = String.format("%s等%s位学员已获得免费学资格", getPresenter().getFreePeopelNameStr(mDetail.getFree_list()), mDetail.getFree_num());
        SpannableString learnString = new SpannableString(free_learn);
        // With a name string of 2 characters and free_num "3", the text has 15 characters: black
        // 0..10, yellow 10..13 (the "free study" words), black 13..15. The +7 and +10 depend on
        // the wording's length, and each call must return the same name string.
        learnString.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_BLACK), 0,
                getPresenter().getFreePeopelNameStr(mDetail.getFree_list()).length() + 7 + mDetail.getFree_num().length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        learnString.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_YELLOW),
                getPresenter().getFreePeopelNameStr(mDetail.getFree_list()).length() + 7 + mDetail.getFree_num().length(),
                getPresenter().getFreePeopelNameStr(mDetail.getFree_list()).length() + 10 + mDetail.getFree_num().length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        learnString.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_BLACK),
                getPresenter().getFreePeopelNameStr(mDetail.getFree_list()).length() + 10 + mDetail.getFree_num().length(),
                free_learn.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        get_free_learn_name.setText(learnString);   //XXX等yy位学员已获得免费学资格
    }

    @Override
    protected void showPromulgatorView(HttpCourseDetail courseDetail) {
        // The collage organiser row replaces the base enter view.
        collage_promulgator_layout.setVisibility(View.VISIBLE);
        enter.setVisibility(View.GONE);
        collage_promulgator_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agency courses open the agency home page; other courses open the publisher's
                // live room.
                if (BoolEnum.isTrue(courseDetail.getIs_agency())) {
                    WxActivityUtil.goToAgencyHomePageActivity(getContext(), courseDetail.getAgency_id());
                } else {
                    LiveRoomPresenter.show(getContext(), courseDetail.getPromulgator_id());
                }
            }
        });
    }

    private boolean isShowFreeLearnPeople(CollageModel mDetail) {
        // For example, need_invite_num "0" hides the free-learning panel.
        return Pub.getInt(mDetail.getNeed_invite_num()) > 0;
    }

    @Override
    protected void setColleagueCountLayout(com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail courseDetail) {     //设置拼课人数和头像
        // New layout params are set before the base method runs: a 10dp top margin and 16dp/22dp
        // padding, converted to pixels with UIUtil.dip2px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, UIUtil.dip2px(getContext(), 10), 0, 0);
        colleagueCountLayout.setLayoutParams(params);
        colleagueCountLayout.setPadding(UIUtil.dip2px(getContext(), 16), UIUtil.dip2px(getContext(), 22), UIUtil.dip2px(getContext(), 16), UIUtil.dip2px(getContext(), 22));
        super.setColleagueCountLayout(courseDetail);
        // These listeners are set after super, so they replace any click listener the base method
        // put on the same view; both open the participant list for this course.
        colleagueCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragment(SpellPersonListFragment.newInstance(courseId));
            }
        });
        colleagueImage.setListener(new WxUserHeadListView.ImageClickListener() {
            @Override
            public void imageClick() {
                addFragment(SpellPersonListFragment.newInstance(courseId));
            }
        });
    }
}
