/*
 * Shows a learning circle's activity feed: a header card for the current official event with its
 * image strip, then a paged list of member posts with score, images, likes and comments. The
 * fragment is the view half of a presenter pair: it forwards refreshes, sort and type filters,
 * likes, pinning, deletes and sharing to CircleTrendListPresenter, which answers through
 * setHeadData, setRole, addCommentSuccess, deleteCommentSuccess and setShareOption. State set by
 * those callbacks, mainly the permission flag and the current official event, is read later by row
 * binding and header clicks. Comment entry goes through the holding activity, which is cast to
 * LearnCircleActivity, so the fragment must be hosted there.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.core.tools.DateUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpOfficialActivity;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCircleList;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCircleRole;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.base.h5.practice.PracticeWebViewActivity;
import com.raltevia.weixue_rn.vp.learncircle.LearnCircleActivity;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.adapter.CircleDynamicAdapter;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.official_detail.OfficialEventDetailActivity;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.official_list.OfficialActivityListActivity;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.other_circle.OtherCircleActivity;
import com.raltevia.weixue_rn.vp.learncircle.due_time.basic.LearnBasicInfoActivity;
import com.raltevia.weixue_rn.vp.learncircle.due_time.basic.PostClockInParams;
import com.raltevia.weixue_rn.vp.learncircle.due_time.commit_info.clock_in.CourseClockInActivity;
import com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail.NewCoursePracticeDetailFragment;
import com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail.PracticeDetailModel;
import com.raltevia.weixue_rn.wxui.comment.CommentListView;
import com.raltevia.weixue_rn.wxui.comment.ExpandTextView;
import com.raltevia.weixue_rn.wxui.comment.HttpAllLike;
import com.raltevia.weixue_rn.wxui.comment.HttpComments;
import com.raltevia.weixue_rn.wxui.comment.MultiImageView;
import com.raltevia.weixue_rn.wxui.comment.PhotoInfo;
import com.raltevia.weixue_rn.wxui.comment.PraiseListView;
import com.raltevia.weixue_rn.wxui.comment.SnsPopupWindow;
import com.raltevia.weixue_rn.wxui.userhead.WxGircleUserHeadView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * List fragment whose rows are HttpCircleList posts and whose single header is the official-event
 * card inflated from head_circle_trend. Positions handed back by the adapter count that header, so
 * data indexes are one lower than adapter positions.
 */
public class CircleTrendListFragment extends WxListQuickFragment<HttpCircleList, CircleTrendListView, CircleTrendListPresenter> implements CircleTrendListView {

    private LinearLayout llCircleHead;
    private TextView tvCircleTag;
    private TextView tvCircleName;
    private TextView tvDynamic;
    private ExpandTextView expandTextView;
    private TextView tvHot;
    private TextView tvLikeCount;
    private TextView tvCircleTime;
    private TextView tvCommentCount;
    /**
     * Adapter for the header's horizontal image strip. It is created only once and reattached
     * whenever the header is rebuilt, so images set by setHeadData survive a new header view.
     */
    private CircleDynamicAdapter mCircleDynamicAdapter;
    private ImageView ivTrend;
    /**
     * Learn circle id read from the arguments bundle; passed on to the official-activity list,
     * member circle and edit screens.
     */
    private String learnId;
    /**
     * Official event shown in the header. Only setHeadData assigns it, and only with a non-null
     * value, so a later null header leaves the previous event in place while toDetail keeps
     * working on it.
     */
    private HttpOfficialActivity mOfficialActivity;
    /**
     * Share dialog built on the first setShareOption call and reused, so the title, description
     * and id from that first call are the ones shown on every later share.
     */
    private ShareDialogFragment mShareDialog;
    /**
     * Whether the current user has the circle's management permission. It stays false until
     * setRole runs and decides which option menu a row offers and whether the trend icon is shown.
     */
    private boolean isGetPermission = false;
    /**
     * Green and red mark scores at or above the average and below it; they are loaded in init and
     * read in doConvert.
     */
    private int green1Color;
    private int red1Color;
    /**
     * Gray and black mark the unselected and selected sort tab; they are loaded in execHeadView,
     * before the tab listeners that use them can fire.
     */
    private int gray1Color;
    private int black1Color;


    /**
     * Factory that stores the learn id under the "learn_id" key, the same key getParamsFromBundle
     * reads back.
     */
    public static CircleTrendListFragment getInstance(String learnId) {
        CircleTrendListFragment wikiaFragment = new CircleTrendListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("learn_id", learnId);
        wikiaFragment.setArguments(bundle);
        return wikiaFragment;
    }

    /**
     * Runs the base class's argument handling first, then pulls out the learn id this fragment
     * needs.
     */
    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        learnId = getParamsString("learn_id");
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Sets the inherited isUserControl flag, then returns a builder naming the page layout,
        // the header layout and the row layout for the base list fragment.
        isUserControl = true;
        return new BaseQuickControl.Builder().setAppTitle("圈动态").setLayoutResId(R.layout.activity_circle_trend_list).setHeadViewId(R.layout.head_circle_trend).setItemResourceId(R.layout.item_learn_circle_talk_image);
    }

    @Override
    public CircleTrendListPresenter createPresenter() {
        return new CircleTrendListPresenter();
    }


    /**
     * The title bar's right icon is set to a share image in init, so tapping it asks the presenter
     * for share data, which comes back through setShareOption.
     */
    @Override
    protected void onRightMenuClick(View view) {
        super.onRightMenuClick(view);
        share();
    }

    private void share(){
        getPresenter().share();
    }

    /**
     * Reloads the list through the base class and also asks the presenter for the header detail,
     * so the official-event card and the posts are refreshed together.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().getDetail();
    }

    /**
     * Only the four event codes listed trigger a full refresh; any other code is handled only by
     * the base class.
     */
    @Override
    public void event(int type) {
        super.event(type);
        if (type == 3001 || type == 3004 || type == 3007
                 || type == 3014) {
            onRefresh();
        }
    }

    /**
     * Loads the score colors, sets the title, and swaps the right title icon to the share image
     * used by onRightMenuClick. The trend icon opens the list of official activities for this
     * circle; setRole later hides it from users without permission.
     */
    @Override
    protected void init() {
        super.init();
        green1Color = ContextCompat.getColor(getContext(), R.color.green1);
        red1Color = ContextCompat.getColor(getContext(), R.color.red1);
        mTitleLayout.setAppTitle("圈动态");
        mTitleLayout.getIvRightComplete().setVisibility(View.VISIBLE);
        mTitleLayout.getIvRightComplete().setImageResource(R.drawable.ic_back_share_ac_l_xh);
        ivTrend = mContainer.findViewById(R.id.iv_comment);
        ivTrend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OfficialActivityListActivity.show(getContext(), learnId);
            }
        });
    }

    /**
     * Binds the header views. Five separate header areas (tag, card, time, name and body text) all
     * open the same official-event detail through toDetail, and so does any image in the strip.
     */
    @Override
    protected void execHeadView() {
        super.execHeadView();
        gray1Color = ContextCompat.getColor(getContext(), R.color.gray1);
        black1Color = ContextCompat.getColor(getContext(), R.color.black1);
        llCircleHead = mHeadView.findViewById(R.id.ll_circle_head);
        tvCircleTag = mHeadView.findViewById(R.id.tv_circle_tag);
        tvCircleTag.setVisibility(View.VISIBLE);
        tvCircleTag.setText("官方活动");
        tvCircleName = mHeadView.findViewById(R.id.tv_circle_name);
        tvDynamic = mHeadView.findViewById(R.id.tv_dynamic);
        expandTextView = mHeadView.findViewById(R.id.contentTv);
        tvHot = mHeadView.findViewById(R.id.tv_hot);
        tvLikeCount = mHeadView.findViewById(R.id.tv_like_count);
        tvCircleTime = mHeadView.findViewById(R.id.tv_circle_time);
        tvCommentCount = mHeadView.findViewById(R.id.tv_comment_count);
        LinearLayout llLike = mHeadView.findViewById(R.id.ll_like);
        LinearLayout llComment = mHeadView.findViewById(R.id.ll_comment);
        tvCircleTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail();
            }
        });
        llCircleHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail();
            }
        });
        tvCircleTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail();
            }
        });
        tvCircleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail();
            }
        });
        expandTextView.getContentText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail();
            }
        });

        // Sort tabs: the chosen tab becomes 18sp black and the other 14sp gray, then the presenter
        // gets 0 for the latest-first order or 1 for the hot order. Unlike the type filter below,
        // no refresh is called here.
        tvDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvHot.setTextSize(14);
                tvDynamic.setTextSize(18);
                tvDynamic.setTextColor(black1Color);
                tvHot.setTextColor(gray1Color);
                getPresenter().setSort(0);
            }
        });
        tvHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvHot.setTextSize(18);
                tvDynamic.setTextSize(14);
                tvHot.setTextColor(black1Color);
                tvDynamic.setTextColor(gray1Color);
                getPresenter().setSort(1);
            }
        });
        TextView tvChooseType = mHeadView.findViewById(R.id.tv_choose_type);
        tvChooseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu item ids 0 to 7 are passed straight to the presenter as the type
                // filter, so the order of these add calls fixes the codes: 0 is all types, and 1
                // to 7 match the post types handled in doConvert (for example 3 pre-class exam, 7
                // after-class practice).
                final PopupMenu menu = new PopupMenu(getContext(), tvChooseType);
                menu.getMenu().add(0, 0, 1, "全部类型");
                menu.getMenu().add(0, 1, 1, "课前提问");
                menu.getMenu().add(0, 2, 1, "课前任务");
                menu.getMenu().add(0, 3, 1, "课前考试");
                menu.getMenu().add(0, 4, 1, "课后考试");
                menu.getMenu().add(0, 5, 1, "课后任务");
                menu.getMenu().add(0, 6, 1, "案例复盘");
                menu.getMenu().add(0, 7, 1, "课后练习");
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Sets the filter before refreshing so the reload uses the new type; the
                        // label then shows the chosen title.
                        getPresenter().setType(item.getItemId());
                        onRefresh();
                        tvChooseType.setText(item.getTitle());
                        switch (item.getItemId()) {
                            case 0:
                                break;
                            case 1:
                                break;
                            case 2:
                                break;
                            case 3:
                                break;
                            case 4:
                                break;
                            case 5:
                                break;
                            case 6:
                                break;
                            case 7:
                                break;
                        }
                        return false;
                    }
                });
                menu.show();
                // The arrow icon is switched while the menu is open and switched back by the
                // dismiss listener, whether an item was picked or the menu was closed.
                Drawable xiangxiaDraw = getResources().getDrawable(R.drawable.ic_jt_xiangxia_xh);
                tvChooseType.setCompoundDrawablesWithIntrinsicBounds(null, null, xiangxiaDraw, null);
                menu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                    @Override
                    public void onDismiss(PopupMenu popupMenu) {
                        Drawable xiangxiaXiaDraw = getResources().getDrawable(R.drawable.ic_jt_xiangxiashang_xh);
                        tvChooseType.setCompoundDrawablesWithIntrinsicBounds(null, null, xiangxiaXiaDraw, null);
                    }
                });
            }
        });
        // The strip sits inside the scrolling header, so nested scrolling is turned off and a
        // fixed size is declared; it is laid out horizontally.
        RecyclerView recyclerPerfectCourse = mHeadView.findViewById(R.id.recycle_perfect_course);
        recyclerPerfectCourse.setNestedScrollingEnabled(false);
        recyclerPerfectCourse.setHasFixedSize(true);
        RecyclerViewUtils.initHorizotalRecyclerView(recyclerPerfectCourse, getContext());
        if (mCircleDynamicAdapter == null) {
            mCircleDynamicAdapter = new CircleDynamicAdapter(R.layout.item_add_perfect_course);
        }
        recyclerPerfectCourse.setAdapter(mCircleDynamicAdapter);
        mCircleDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toDetail();
            }
        });
    }

    /**
     * Opens the official-event detail only once setHeadData has supplied an event; before that,
     * taps on the header do nothing.
     */
    private void toDetail() {
        if (mOfficialActivity != null)
            OfficialEventDetailActivity.show(getContext(), mOfficialActivity);
    }

    /**
     * Returns 0; the row layout is instead set through the builder in initWxQuickParams.
     */
    @Override
    protected int setItemResoureId() {
        return 0;
    }

    /**
     * Binds one post row. page is the row's index here, and index 0 hides the top divider line.
     * Most listeners capture model and helper, so taps act on the post bound at that moment and
     * read the row's current adapter position.
     */
    @Override
    protected void doConvert(BaseViewHolder helper, final HttpCircleList model, int page) {
        View viewLine = helper.getView(R.id.view_line);
        TextView tvScore = helper.getView(R.id.tv_score);
        if (page == 0) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        // The score is shown only for types 3, 4 and 7 (see getScoreVisible), but its text and
        // color are set for every type.
        tvScore.setVisibility(getScoreVisible(model));
        // For type 7 a score of -1 means not yet rated and is shown in gray. Any other score is
        // shown as "N分" and colored against the average: score 80 with average 75.5 gives green
        // "80分", score 70 gives red.
        if (Pub.getInt(model.getType()) == 7) {
            if (Pub.getInt(model.getScore()) == -1) {
                tvScore.setText("暂未评分");
                tvScore.setTextColor(Pub.FONT_COLOR_GRAY1);
            } else {
                tvScore.setText(String.format("%s分", Pub.getDefaultString("", model.getScore())));
                if (Pub.getDouble(model.getScore()) >= Pub.getDouble(model.getAvg_score()))
                    tvScore.setTextColor(green1Color);
                else
                    tvScore.setTextColor(red1Color);
            }
        } else {
            tvScore.setText(String.format("%s分", Pub.getDefaultString("", model.getScore())));
            if (Pub.getDouble(model.getScore()) >= Pub.getDouble(model.getAvg_score()))
                tvScore.setTextColor(green1Color);
            else
                tvScore.setTextColor(red1Color);
        }
        LinearLayout ll_head_status = helper.getView(R.id.ll_head_status);
        TextView tv_type_content = helper.getView(R.id.tv_type_content);
        TextView tv_exam_content = helper.getView(R.id.tv_exam_content);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView ivCream = helper.getView(R.id.iv_cream);
        ImageView ivOption = helper.getView(R.id.iv_option);
        ExpandTextView etvOption = helper.getView(R.id.etv_option);
        final MultiImageView multiImagView = helper.getView(R.id.multiImagView);

        TextView tvCourseName = helper.getView(R.id.tv_course_name);
        LinearLayout llLike = helper.getView(R.id.ll_like);
        ImageView ivLike = helper.getView(R.id.iv_like);
        TextView tvLikeCount = helper.getView(R.id.tv_like_count);
        LinearLayout llComment = helper.getView(R.id.ll_comment);
        LinearLayout llCommentBody = helper.getView(R.id.ll_comment_body);
        PraiseListView viewPraiseList = helper.getView(R.id.view_praise_list);
        final CommentListView viewCommentList = helper.getView(R.id.view_comment_list);
        View comment_view_divide = helper.getView(R.id.comment_view_divide);

        tvName.setText(Pub.getDefaultString("", model.getNickname()));
        // Pinned posts show the cream badge.
        ivCream.setVisibility(BoolEnum.isTrue(model.getIs_top()) ? View.VISIBLE : View.GONE);
        final String postCustomerId = model.getCustomer_id();
        // Tapping the body text opens the practice detail page only for type 7 posts, passing the
        // expand id as practice id, the relation id as question id, the course and the post
        // author's id; other types ignore the tap.
        etvOption.getContentText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(model.getType()) && Pub.getInt(model.getType()) == 7) {
                    Bundle bundle = new Bundle();
                    PracticeDetailModel practiceDetailModel = new PracticeDetailModel();
                    practiceDetailModel.setPracticeId(model.getExpand_id());
                    practiceDetailModel.setQuestionId(model.getRelation_id());
                    practiceDetailModel.setCourseId(model.getCourse_id());
                    practiceDetailModel.setCustomerId(postCustomerId);
                    bundle.putSerializable("PracticeDetailModel", practiceDetailModel);
                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), NewCoursePracticeDetailFragment.class, bundle);

                }
            }
        });
        // 时间
        tvTime.setText(Pub.getDefaultString("", DateUtil.getNearByTime(model.getCreated_at())));
        // 列表头
        WxGircleUserHeadView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvCommentCount = helper.getView(R.id.tv_comment_count);

        ivIcon.showRound3(model.getNickname(), model.getAvatar());

        // The body text is drawn with a leading type label that the presenter derives from the
        // post type.
        etvOption.setBrandText(getPresenter().getTypeString(model.getType()), model.getContent());

        // The type strip above the body is shown only when the post carries type content.
        if (!TextUtils.isEmpty(model.getType_content())) {
            ll_head_status.setVisibility(View.VISIBLE);
            tv_type_content.setText(model.getType_content());
        } else {
            ll_head_status.setVisibility(View.GONE);
        }
        // Tapping the type strip opens the screen for that post type: types 2, 5 and 6 open the
        // basic info page with parameters built by the presenter, 3 and 4 go through the
        // presenter's exam navigation, and 7 opens the practice page, choosing the company or the
        // personal variant from Config. Type 1, unknown types and an empty type do nothing.
        ll_head_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(model.getType())) {
                    switch (Pub.getInt(model.getType())) {
                        case 1:
                            break;
                        case 2:
                            PostClockInParams beforeParams = getPresenter().getBeforeJobParams(model);
                            LearnBasicInfoActivity.show(getContext(), beforeParams);
                            break;
                        case 3:
                            getPresenter().goToBeforeExam(model);
                            break;
                        case 4:
                            getPresenter().goToAfterExam(model);
                            break;
                        case 5:
                            PostClockInParams afterParams = getPresenter().getAfterJobParams(model);
                            LearnBasicInfoActivity.show(getContext(), afterParams);
                            break;
                        case 6:
                            PostClockInParams caseReplayParams = getPresenter().getCaseReplayParams(model);
                            LearnBasicInfoActivity.show(getContext(), caseReplayParams);
                            break;
                        case 7:
                            if (Config.isCompany()) {
                                PracticeWebViewActivity.showCompanyPracticeDetail(getContext(), model.getExpand_id());
                            } else {
                                PracticeWebViewActivity.showPracticeDynamic(getContext(), model.getExpand_id());
                            }
                            break;
                    }
                }
            }
        });
        // Avatar and name both open the author's own circle page for this learn circle.
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherCircleActivity.show(getContext(), learnId, model.getCustomer_id());
            }
        });
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherCircleActivity.show(getContext(), learnId, model.getCustomer_id());
            }
        });
        // Image URLs arrive as one comma-separated string, so "u1,u2" becomes two PhotoInfo
        // entries. A string of commas only, such as ",", gives no entry and clears the view.
        if (!TextUtils.isEmpty(model.getImage())) {
            /** 处理图片 */
            String[] photos = model.getImage().split(",");

            if (photos != null && photos.length > 0) {
                // The raw URL list is kept beside the PhotoInfo list because the zoom viewer takes
                // the plain strings plus the tapped position.
                final ArrayList<String> photoList = new ArrayList<>(photos.length);
                Collections.addAll(photoList, photos);
                /** 处理多文件数据 */
                final List<PhotoInfo> photoInfos = new ArrayList<>();
                for (int i = 0; i < photoList.size(); i++) {
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setUrl(photoList.get(i));
                    photoInfos.add(photoInfo);
                }
                // photoList holds at least one entry here, so the image grid is always shown on
                // this path.
                helper.getView(R.id.multiImagView).setVisibility(Pub.isListExists(photoList) ? View.VISIBLE : View.GONE);
                if (Pub.isListExists(photoList)) {
                    ((MultiImageView) helper.getView(R.id.multiImagView)).setList(photoInfos);
                    ((MultiImageView) helper.getView(R.id.multiImagView)).setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            WxActivityUtil.goToZoomableActivity(getContext(), photoList, position);
                        }
                    });
                }
            } else {
                ((MultiImageView) helper.getView(R.id.multiImagView)).setList(null);
                ((MultiImageView) helper.getView(R.id.multiImagView)).setVisibility(View.GONE);
            }
        } else {
            ((MultiImageView) helper.getView(R.id.multiImagView)).setList(null);
            ((MultiImageView) helper.getView(R.id.multiImagView)).setVisibility(View.GONE);
        }

        // The course name line is hidden when the post has no course name.
        if (TextUtils.isEmpty(model.getCourse_name())) {
            tvCourseName.setVisibility(View.GONE);
        } else {
            tvCourseName.setText(model.getCourse_name());
            tvCourseName.setVisibility(View.VISIBLE);
        }

        // The counts are list sizes: comments come from comment_list, the list that
        // addCommentSuccess and deleteCommentSuccess edit, and likes from like_list.
        tvCommentCount.setText(String.valueOf(Pub.getListSize(model.getComment_list())));
        tvLikeCount.setText(String.valueOf(Pub.getListSize(model.getLike_list())));
        // Liked posts show the red heart, others the gray one.
        ivLike.setImageResource(!BoolEnum.isTrue(model.getIs_like()) ? R.drawable.ic_click_love_g_hs_xh : R.drawable.ic_click_love_r_xh);
        // The presenter decides from the permission flag and the post whether the option button
        // shows at all.
        ivOption.setVisibility(getPresenter().getVisible(isGetPermission, model));
        // Builds the option menu in four cases. With permission on one's own editable post, styles
        // 4 (pinned) or 5 (not pinned) add an edit entry; with permission only, styles 0 or 1
        // offer pin and delete; on one's own post without permission, style 3 gives edit and
        // delete when the post is editable and the user is a student, else style 2 gives delete
        // only. For unpinned styles item 0 goes to setTop and item 1 deletes.
        ivOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPresenter().isNeedEdit(model.getType()) && isGetPermission && TextUtils.equals(Config.getCustomer_id(), model.getCustomer_id())) {
                    if (BoolEnum.isTrue(model.getIs_top())) {
                        final SnsPopupWindow snsPopupWindow = new SnsPopupWindow(getContext(), 4);
                        snsPopupWindow.update();
                        snsPopupWindow.setmItemClickListener(new SnsPopupWindow.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                switch (position) {
                                    case 0:
                                        getPresenter().setTop(model);
                                        break;
                                }
                            }

                            @Override
                            public void onDeleteClick() {
                                getPresenter().deleteComment(model);
                            }

                        });
                        snsPopupWindow.setmEditClickListener(new SnsPopupWindow.OnEditItemClickListener() {
                            @Override
                            public void onEditClick() {
                                onEditJump(model);
                            }
                        });
                        snsPopupWindow.showEditTopPopupWindow(ivOption, model.getIs_top());
                    } else {
                        final SnsPopupWindow snsPopupWindow = new SnsPopupWindow(getContext(), 5);
                        snsPopupWindow.update();
                        snsPopupWindow.setmItemClickListener(new SnsPopupWindow.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                switch (position) {
                                    case 0:
                                        getPresenter().setTop(model);
                                        break;
                                    case 1:
                                        getPresenter().deleteComment(model);
                                        break;
                                }
                            }

                            @Override
                            public void onDeleteClick() {
                                getPresenter().deleteComment(model);
                            }

                        });
                        snsPopupWindow.setmEditClickListener(new SnsPopupWindow.OnEditItemClickListener() {
                            @Override
                            public void onEditClick() {
                                onEditJump(model);
                            }
                        });
                        snsPopupWindow.showEditTopPopupWindow(ivOption, model.getIs_top());
                    }
                } else if (isGetPermission) {
                    if (BoolEnum.isTrue(model.getIs_top())) {
                        final SnsPopupWindow snsPopupWindow = new SnsPopupWindow(getContext(), 0);
                        snsPopupWindow.update();
                        snsPopupWindow.setmItemClickListener(new SnsPopupWindow.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                switch (position) {
                                    case 0:
                                        getPresenter().setTop(model);
                                        break;
                                }
                            }

                            @Override
                            public void onDeleteClick() {
                                getPresenter().deleteComment(model);
                            }

                        });
                        snsPopupWindow.setmEditClickListener(new SnsPopupWindow.OnEditItemClickListener() {
                            @Override
                            public void onEditClick() {

                            }
                        });
                        snsPopupWindow.showPopupWindow(ivOption, model.getIs_top());
                    } else {
                        final SnsPopupWindow snsPopupWindow = new SnsPopupWindow(getContext(), 1);
                        snsPopupWindow.update();
                        snsPopupWindow.setmItemClickListener(new SnsPopupWindow.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                switch (position) {
                                    case 0:
                                        getPresenter().setTop(model);
                                        break;
                                    case 1:
                                        getPresenter().deleteComment(model);
                                        break;
                                }
                            }

                            @Override
                            public void onDeleteClick() {
                                getPresenter().deleteComment(model);
                            }

                        });
                        snsPopupWindow.showPopupWindow(ivOption, model.getIs_top());
                    }
                } else if (TextUtils.equals(Config.getCustomer_id(), model.getCustomer_id())) {
                    if (getPresenter().isNeedEdit(model.getType()) && getPresenter().isStudent()) {
                        final SnsPopupWindow snsPopupWindow = new SnsPopupWindow(getContext(), 3);
                        snsPopupWindow.update();
                        snsPopupWindow.setmItemClickListener(new SnsPopupWindow.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                onEditJump(model);
                            }

                            @Override
                            public void onDeleteClick() {
                                getPresenter().deleteComment(model);
                            }
                        });
                        snsPopupWindow.showEditPopupWindow(ivOption, model.getIs_top());
                    } else {
                        final SnsPopupWindow snsPopupWindow = new SnsPopupWindow(getContext(), 2);
                        snsPopupWindow.update();
                        snsPopupWindow.setmItemClickListener(new SnsPopupWindow.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {

                            }

                            @Override
                            public void onDeleteClick() {
                                getPresenter().deleteComment(model);
                            }
                        });
                        snsPopupWindow.showDeletePopupWindow(ivOption, model.getIs_top());
                    }
                }
            }

            // Only types 1, 2, 5 and 6 have an edit screen. Each opens the clock-in editor with
            // the learn id, course and the post itself, and the last three also pass the type
            // content and relation id; any other type does nothing.
            private void onEditJump(HttpCircleList model) {
                if (!TextUtils.isEmpty(model.getType())) {
                    switch (Pub.getInt(model.getType())) {
                        case 1:
                            CourseClockInActivity.showEditAsk(getContext(), learnId, model.getCourse_id(), model.getCourse_name(), model);
                            break;
                        case 2:
                            CourseClockInActivity.showEditBeforeClockIn(getContext(), learnId, model.getCourse_id(), model.getCourse_name(),
                                    model.getType_content(), model.getRelation_id(), model);
                            break;
                        case 5:
                            CourseClockInActivity.showEditAfterClockIn(getContext(), learnId, model.getCourse_id(), model.getCourse_name(),
                                    model.getType_content(), model.getRelation_id(), model);
                            break;
                        case 6:
                            CourseClockInActivity.showEditCaseReplay(getContext(), learnId, model.getCourse_id(), model.getCourse_name(),
                                    model.getType_content(), model.getRelation_id(), model);
                            break;
                    }
                }
            }
        });
        // Stores the row's adapter position on the post before opening the keyboard, so the
        // presenter can hand it back to addCommentSuccess. true is passed for a comment on the
        // post itself, while replies below pass false.
        llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LearnCircleActivity learnCircleActivity = (LearnCircleActivity) getHoldingActivity();
                model.setCommentIndex(helper.getAdapterPosition());
                learnCircleActivity.openKeyBoard(true, model);
            }
        });
        // Likes go through the presenter, which takes the whole post.
        llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().addLike(model);
            }
        });

        // The comment area is shown when there are likes or comments; the divider between them
        // only when both exist.
        llCommentBody.setVisibility(Pub.isListExists(model.getLike_list()) || Pub.isListExists(model.getComments()) ? View.VISIBLE : View.GONE);
        comment_view_divide.setVisibility(Pub.isListExists(model.getLike_list()) && Pub.isListExists(model.getComments()) ? View.VISIBLE : View.GONE);
        final List<HttpAllLike> allLike = model.getLike_list();
        if (Pub.isListExists(allLike)) {
            viewPraiseList.setVisibility(View.VISIBLE);
            // Tapping a liker opens that member's circle, using the presenter's learn id rather
            // than the field.
            viewPraiseList.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    String customer_id = allLike.get(position).getCustomer_id();
                    OtherCircleActivity.show(getContext(), getPresenter().getLearnId(), customer_id);
                }
            });
            viewPraiseList.setDatas(allLike);
        } else {
            viewPraiseList.setVisibility(View.GONE);
        }
        final List<HttpComments> comments = model.getComments();
        if (Pub.isListExists(comments)) {
            viewCommentList.setVisibility(View.VISIBLE);
            viewCommentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Replying to one's own comment is not possible
                    if (!TextUtils.equals(Config.getCustomer_id(), comments.get(position).getCustomer_id())) {
                        LearnCircleActivity learnCircleActivity = (LearnCircleActivity) getHoldingActivity();
                        // The keyboard takes a copy of the post carrying the id of the comment
                        // author being replied to, so the reply targets that author and the post
                        // keeps its own.
                        HttpCircleList reply = (HttpCircleList) model.clone();
                        reply.setCustomer_id(comments.get(position).getCustomer_id());
                        reply.setCommentIndex(helper.getAdapterPosition());
                        learnCircleActivity.openKeyBoard(false, reply);
                    }
                }
            });
            // Long-pressing is acted on only for one's own comment; after confirming in the
            // dialog, the presenter deletes it using the row's current adapter position and the
            // comment's index in the list.
            viewCommentList.setOnItemLongClickListener(new CommentListView.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(final int commentPosition) {
                    if (TextUtils.equals(Config.getCustomer_id(), comments.get(commentPosition).getCustomer_id())) {
                        showDialog(new DialogModel("是否确认删除该回复？").setSureText("删除").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().deleteChildComment(helper.getAdapterPosition(), commentPosition, comments.get(commentPosition));
                            }
                        }));
                    }
                }
            });
            // Listeners are attached before the data is set, so every item drawn from these
            // comments uses the current row's handlers.
            viewCommentList.setDatas(comments);
        } else {
            viewCommentList.setVisibility(View.GONE);
        }
    }

    /**
     * Returns VISIBLE only for types 3, 4 and 7; an empty type or any other code, such as "5",
     * gives GONE.
     */
    private int getScoreVisible(HttpCircleList model) {
        if (!TextUtils.isEmpty(model.getType())) {
            switch (Pub.getInt(model.getType())) {
                case 3:
                case 4:
                case 7:
                    return View.VISIBLE;
            }
        }
        return View.GONE;
    }

    /**
     * Fills the header card, or hides it when no event is given. Counts fall back to "0". Content
     * blocks are split by type: "p" values are joined into the body text and "img" values become
     * the image strip, while other types are skipped; for p "Hi", img u1, p " all" the body reads
     * "Hi all" and the strip holds u1.
     */
    @Override
    public void setHeadData(HttpOfficialActivity activity) {
        if (activity != null) {
            llCircleHead.setVisibility(View.VISIBLE);
            mOfficialActivity = activity;
            tvCircleTime.setText(Pub.getDefaultString("", activity.getCreated_at()));
            tvCircleName.setText(Pub.getDefaultString("", activity.getTitle()));
            tvLikeCount.setText(Pub.getDefaultString("0", activity.getLike_count()));
            tvCommentCount.setText(Pub.getDefaultString("0", activity.getComment_count()));
            if (Pub.isListExists(activity.getContents())) {
                StringBuffer stringBuilder = new StringBuffer();
                List<String> urlList = new ArrayList<>();
                for (int i = 0; i < activity.getContents().size(); i++) {
                    if (TextUtils.equals(activity.getContents().get(i).getType(), "p")) {
                        stringBuilder.append(activity.getContents().get(i).getValue());
                    } else if (TextUtils.equals(activity.getContents().get(i).getType(), "img")) {
                        urlList.add(activity.getContents().get(i).getValue());
                    }
                }
                // Blocks with no text hide the body; the strip is still filled with whatever
                // images were found.
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    expandTextView.setVisibility(View.VISIBLE);
                    expandTextView.setText(stringBuilder.toString());
                } else {
                    expandTextView.setVisibility(View.GONE);
                }
                mCircleDynamicAdapter.setNewData(urlList);
            } else {
                expandTextView.setVisibility(View.GONE);
            }
        } else {
            llCircleHead.setVisibility(View.GONE);
        }
    }

    /**
     * A null role counts as no permission. The flag is read at bind time, so rows bound before
     * this call keep their old option visibility until they are bound again.
     */
    @Override
    public void setRole(HttpLearnCircleRole httpLearnCircleRole) {
        if (httpLearnCircleRole != null && httpLearnCircleRole.isGetPermission()) {
            isGetPermission = true;
        } else {
            isGetPermission = false;
        }
        if (isGetPermission)
            ivTrend.setVisibility(View.VISIBLE);
        else
            ivTrend.setVisibility(View.GONE);
    }

    /**
     * commentIndex is the adapter position stored when the keyboard was opened; the header takes
     * position 0, so position 3 maps to data index 2. The new comment is put first, the whole list
     * is redrawn and the host activity hides the keyboard.
     */
    @Override
    public void addCommentSuccess(int commentIndex, HttpComments comment) {
        HttpCircleList httpCircleList = (HttpCircleList) getAdapter().getData().get(commentIndex - 1);
        if (!Pub.isListExists(httpCircleList.getComment_list())) {
            // A post with no comment list gets a new list holding only this comment.
            List<HttpComments> ls = new ArrayList<>();
            ls.add(0, comment);
            httpCircleList.setComment_list(ls);
        } else {
            httpCircleList.getComment_list().add(0, comment);
            httpCircleList.setComment_list(httpCircleList.getComment_list());
        }
        getAdapter().getData().set(commentIndex - 1, httpCircleList);
        getAdapter().notifyDataSetChanged();
        LearnCircleActivity learnCircleActivity = (LearnCircleActivity) getHoldingActivity();
        learnCircleActivity.hideSoftInput();
    }

    /**
     * importance is placed in the share path as the learnId query value. The dialog is shown under
     * this class's simple name as its fragment tag.
     */
    @Override
    public void setShareOption(String title, String desc, String importance) {
        if (mShareDialog == null) {
            mShareDialog = ShareDialogFragment.getInstance(title, "点击进入，查看学习圈动态", desc, String.format("/user/learing-circle/dynamic?learnId=%s", importance));
        }
        mShareDialog.show(getFragmentManagerDelegate().fragmentManager, this.getClass().getSimpleName());

    }

    /**
     * page is the row's adapter position, so it too is shifted by one for the header. The comment
     * is removed by position only when the post has comments; the row is then redrawn either way.
     */
    @Override
    public void deleteCommentSuccess(int page, int commentPosition) {
        HttpCircleList httpCircleList = (HttpCircleList) getAdapter().getData().get(page - 1);
        if (Pub.isListExists(httpCircleList.getComment_list())) {
            httpCircleList.getComment_list().remove(commentPosition);
            httpCircleList.setComment_list(httpCircleList.getComment_list());
        }
        getAdapter().getData().set(page - 1, httpCircleList);
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Returns true, and event(int) above handles the codes this fragment reacts to.
     */
    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

    @Override
    public String setAppTitle() {
        return null;
    }
}
