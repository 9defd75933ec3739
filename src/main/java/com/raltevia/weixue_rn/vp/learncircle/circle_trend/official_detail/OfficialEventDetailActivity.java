/*
 * Shows one official event: a header with its title, time, like and comment counts and a list of
 * description blocks, above a paged list of posts that users can like, comment on, pin or delete.
 * show() places the event in the intent extra "model", getParamsFromBundle reads it back, and
 * execHeadView fills the header from that passed copy. Each onRefresh then asks the presenter for
 * fresh header data, which arrives through setHeadDetail. The role from setRole sets
 * isGetPermission, which decides each row's option menu. Opening the input panel records the
 * target post and reply customer, and the comment callbacks patch adapter rows in place.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.official_detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;
import com.raltevia.weixue_rn.model.httpmodel.HttpOfficialActivity;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCircleList;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCircleRole;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.adapter.CircleTrendAdapter;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.comment_event.CommentOfficialEventActivity;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.official_list.OfficialActivityListActivity;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.other_circle.OtherCircleActivity;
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

public class OfficialEventDetailActivity extends WxListQuickActivity<HttpCircleList, OfficialEventDetailView, OfficialEventDetailPresenter> implements OfficialEventDetailView {
    /**
     * Built lazily on the first setShareOption call and reused by every later share tap.
     */
    ShareDialogFragment mShareDialog;
    HttpOfficialActivity mOfficialActivity ;
    private TextView tvCircleTime ,tvCircleName ,tvHeaderLikeCount ,tvCommentCount;
    private ImageView ivLike;
    /**
     * Event passed in through the intent; it drives the first header fill, the history link, the
     * comment screen and the share link, and is never replaced by refreshed data.
     */
    private HttpOfficialActivity model;
    private List<HttpDescription> listDesc;
    /**
     * Created once in execHeadView; setHeadDetail calls setNewData on it, so the header must be
     * set up before any head detail arrives.
     */
    private CircleTrendAdapter mCircleTrendAdapter;
    /**
     * Passes the intent's event, not the refreshed one, so the comment screen sees the counts as
     * they were on launch.
     */
    private void toDetail(){
        CommentOfficialEventActivity.show(getContext(),model);
    }
    /**
     * A null event starts nothing, so the activity is only opened with an event under the "model"
     * extra.
     */
    public static void show(Context context, HttpOfficialActivity httpOfficialActivity){
        if(httpOfficialActivity!=null) {
            Intent intent = new Intent(context, OfficialEventDetailActivity.class);
            intent.putExtra("model", httpOfficialActivity);
            context.startActivity(intent);
        }
    }
    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // The key must match the extra name written in show(), or model stays null and the header
        // keeps its layout defaults.
        model=(HttpOfficialActivity)getParams("model");
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Header layout, page layout and per-post row layout for the base list screen.
        return new BaseQuickControl.Builder()
                .setHeadViewId(R.layout.head_course_circle_offical_event)
                .setLayoutResId(R.layout.activity_offical_event_detail)
                .setItemResourceId(R.layout.item_official_event_detail);
    }
    @Override
    public void onRefresh() {
        // The base refresh reloads the post list; the header is fetched separately so both update
        // together.
        super.onRefresh();
        getPresenter().getHeadDetail();
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        final int colorGray= ContextCompat.getColor(getContext(), R.color.gray1);
        final int colorBlack= ContextCompat.getColor(getContext(), R.color.black1);
        ExpandTextView expandText = (ExpandTextView) mHeadView.findViewById(R.id.tv_expand);
        LinearLayout llComment = (LinearLayout) mHeadView.findViewById(R.id.ll_comment);
        llComment.setOnClickListener(v->{toDetail();});
        expandText.setVisibility(View.GONE);
        // 切换列表排序方式
        TextView tvDynamic = (TextView) mHeadView.findViewById(R.id.tv_dynamic);
        TextView tvHot = (TextView) mHeadView.findViewById(R.id.tv_hot);
        // The selected tab is shown at size 18 in black and the other at 14 in gray; "dynamic"
        // sends sort 1 to the presenter and "hot" sends sort 2.
        tvDynamic.setOnClickListener(v -> {
            tvHot.setTextSize(14);
            tvDynamic.setTextSize(18);
            tvDynamic.setTextColor(colorBlack);
            tvHot.setTextColor(colorGray);
            getPresenter().setSort(1);

        });

        tvHot.setOnClickListener(v -> {
            tvHot.setTextSize(18);
            tvDynamic.setTextSize(14);
            tvHot.setTextColor(colorBlack);
            tvDynamic.setTextColor(colorGray);
            getPresenter().setSort(2);
        });

        TextView tvCircleTag = (TextView) mHeadView.findViewById(R.id.tv_circle_tag);
        tvCircleTag.setVisibility(View.VISIBLE);
        tvCircleTag.setText("官方活动");
        tvCircleTime = (TextView) mHeadView.findViewById(R.id.tv_circle_time);
        ivLike = (ImageView) mHeadView.findViewById(R.id.iv_like);
        tvCircleName = (TextView) mHeadView.findViewById(R.id.tv_circle_name);
        TextView tvHistory = (TextView) mHeadView.findViewById(R.id.tv_history);
        tvHeaderLikeCount = (TextView) mHeadView.findViewById(R.id.tv_like_count);
        tvCommentCount = (TextView) mHeadView.findViewById(R.id.tv_comment_count);
        tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the learn id of the passed event to open the activity history list.
                OfficialActivityListActivity.showClearTop(getContext(),model.getLearn_id());
            }
        });
        RecyclerView recyclePerfectCourse = (RecyclerView) mHeadView.findViewById(R.id.recycle_perfect_course);
        // Nested scrolling is off so the description list scrolls with the outer post list instead
        // of on its own.
        recyclePerfectCourse.setNestedScrollingEnabled(false);
        recyclePerfectCourse.setHasFixedSize(true);
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().addOfficialActivityLike(model);
            }
        });
        // Guarding on null keeps one adapter even if the header is set up again, so setHeadDetail
        // always feeds the adapter that is attached.
        if (mCircleTrendAdapter == null) {
            RecyclerViewUtils.initRecyclerView(recyclePerfectCourse, getContext());
            recyclePerfectCourse.setAdapter(mCircleTrendAdapter = new CircleTrendAdapter(R.layout.item_add_perfect_course));
        }
        // Initial fill from the passed event, so the page shows content before the refreshed head
        // detail replaces it.
        if(model!=null){
            ivLike.setImageResource(BoolEnum.isTrue(model.getIs_like())?R.drawable.ic_click_love_r_xh:R.drawable.ic_click_love_g_hs_xh);
            tvCircleTime.setText(Pub.getDefaultString("", model.getCreated_at()));
            tvCircleName.setText(Pub.getDefaultString("", model.getTitle()));
            mTitleLayout.getTitleTv().setText(Pub.getDefaultString(model.getTitle(),""));
            tvHeaderLikeCount.setText(Pub.getDefaultString("0",model.getLike_count()));
            tvCommentCount.setText(Pub.getDefaultString("0",model.getComment_count()));
            listDesc = model.getContents();
            mCircleTrendAdapter.setNewData(listDesc);
        }
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

    @Override
    public OfficialEventDetailPresenter createPresenter() {
        return new OfficialEventDetailPresenter();
    }

    @Override
    public void OnRightMenuClick() {
        super.OnRightMenuClick();
        getPresenter().share();
    }

    @Override
    public void event(int eventID) {
        super.event(eventID);
        if (eventID == 3003) {
            onRefresh();
        }
    }



    @Override
    protected void doConvert(BaseViewHolder holder, HttpCircleList model, int position) {
        TextView tvExamContent = (TextView) holder.getView(R.id.tv_exam_content);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);
        ImageView ivCream = (ImageView) holder.getView(R.id.iv_cream);
        ImageView ivOption = (ImageView) holder.getView(R.id.iv_option);
        ExpandTextView etvOption = (ExpandTextView) holder.getView(R.id.etv_option);
        LinearLayout llLike = (LinearLayout) holder.getView(R.id.ll_like);
        ImageView ivLike = (ImageView) holder.getView(R.id.iv_like);
        LinearLayout llComment = (LinearLayout) holder.getView(R.id.ll_comment);
        LinearLayout llCommentBody = (LinearLayout) holder.getView(R.id.ll_comment_body);
        PraiseListView likeListView = (PraiseListView) holder.getView(R.id.view_praise_list);
        CommentListView commentView = (CommentListView) holder.getView(R.id.view_comment_list);
        View viewDivide = holder.getView(R.id.comment_view_divide);
        TextView tvLikeCount = (TextView) holder.getView(R.id.tv_like_count);
        tvExamContent.setText("这是一场考试");
        WxGircleUserHeadView ivIcon = (WxGircleUserHeadView) holder.getView(R.id.iv_icon);
        ivIcon.showRound3(model.getNickname(),model.getAvatar());
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OtherCircleActivity.show(getContext(),getPresenter().getLearnId(),model.getCustomer_id());
            }
        });
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OtherCircleActivity.show(getContext(),getPresenter().getLearnId(),model.getCustomer_id());

            }
        });
        // The count is the size of the like list on the post, so a missing list shows 0.
        tvLikeCount.setText(String.valueOf(Pub.getListSize(model.getLike_list())));
        // Image is a comma-separated string; for "a.jpg,b.jpg" two PhotoInfo entries are built,
        // and tapping index 1 opens the zoom view on the full list at the second image.
        if (!TextUtils.isEmpty(model.getImage())) {
            String[] split = model.getImage().split(",");
            if (split != null&&split.length>0) {
                final ArrayList<String> photos = new ArrayList<>(split.length);
                Collections.addAll(photos,split);
                List<PhotoInfo> list = new ArrayList<>();
                for (int i = 0; i < photos.size(); i++) {
                    PhotoInfo info = new PhotoInfo();
                    info.setUrl(photos.get(i));
                    list.add(info);
                }
                holder.getView(R.id.multiImagView).setVisibility(Pub.isListExists(photos)? View.VISIBLE :View.GONE);
                if(Pub.isListExists(photos)){
                    ((MultiImageView) holder.getView(R.id.multiImagView)).setList(list);
                    ((MultiImageView) holder.getView(R.id.multiImagView)).setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            WxActivityUtil.goToZoomableActivity(getContext(),photos,position);
                        }
                    });
                }
            }
        } else {
            ((MultiImageView) holder.getView(R.id.multiImagView)).setList(null);
            ((MultiImageView) holder.getView(R.id.multiImagView)).setVisibility(View.GONE);
        }
        ivCream.setVisibility(BoolEnum.isTrue(model.getIs_top()) ? View.VISIBLE : View.GONE);
        ivLike.setImageResource(BoolEnum.isTrue(model.getIs_like())?R.drawable.ic_click_love_r_xh:R.drawable.ic_click_love_g_hs_xh);
        etvOption.setText(Pub.getDefaultString("",model.getContent()));
        tvTime.setText(Pub.getDefaultString("", DateUtil.getNearByTime( model.getCreated_at())));
        llLike.setOnClickListener(v -> getPresenter().addLike(model));
        llComment.setOnClickListener(v -> {
            // The adapter position is stored on the post so the comment callbacks can find this
            // row again; true clears the reply customer so the reply goes to the post itself.
            model.setCommentIndex(holder.getAdapterPosition());
            openKeyBoard(true, model);
        });
        tvName.setText(Pub.getDefaultString("",model.getNickname()));
        // Visibility comes from the presenter using the permission flag and the post.
        ivOption.setVisibility(getPresenter().getVisible(isGetPermission,model));
        ivOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users with permission get popup mode 0 for pinned posts and mode 1 otherwise; in
                // mode 1 item 0 toggles pinning and item 1 deletes. Users without permission get a
                // delete-only popup (mode 2), and only on their own posts.
                if(isGetPermission) {
                    if (BoolEnum.isTrue(model.getIs_top())) {
                        SnsPopupWindow mSnsPopupWindow = new SnsPopupWindow(getContext(),0);
                        mSnsPopupWindow.update();
                        mSnsPopupWindow.setmItemClickListener(new SnsPopupWindow.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                if(position==0){
                                    getPresenter().setTop(model);
                                }
                            }
                            @Override
                            public void onDeleteClick() {
                                getPresenter().deleteComment(model);
                            }
                        });
                        mSnsPopupWindow.showPopupWindow(ivOption,model.getIs_top());
                    }else {
                        SnsPopupWindow mSnsPopupWindow = new SnsPopupWindow(getContext(), 1);
                        mSnsPopupWindow.update();
                        mSnsPopupWindow.setmItemClickListener(new SnsPopupWindow.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                if (position == 0) {
                                    getPresenter().setTop(model);
                                } else if (position == 1) {
                                    getPresenter().deleteComment(model);
                                }
                            }


                            @Override
                            public void onDeleteClick() {
                                getPresenter().deleteComment(model);
                            }
                        });
                        mSnsPopupWindow.showPopupWindow(ivOption, model.getIs_top());
                    }}else {
                if(TextUtils.equals(Config.getCustomer_id(),model.getCustomer_id())){
                        SnsPopupWindow mSnsPopupWindow = new SnsPopupWindow(getContext(),2);
                    mSnsPopupWindow.update();
                    mSnsPopupWindow.setmItemClickListener(new SnsPopupWindow.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {

                        }

                        @Override
                        public void onDeleteClick() {
                                getPresenter().deleteComment(model);
                        }
                    });
                    mSnsPopupWindow.showDeletePopupWindow(ivOption,model.getIs_top());}

                }
            }
        });
        // The divider appears only when likes and comments both exist; the body is hidden only
        // when both are empty.
        viewDivide.setVisibility(Pub.isListExists(model.getLike_list()) && Pub.isListExists(model.getComments()) ? View.VISIBLE : View.GONE);
        llCommentBody.setVisibility(!Pub.isListExists(model.getLike_list()) && !Pub.isListExists(model.getComments()) ? View.GONE : View.VISIBLE);

        final List<HttpAllLike> allLike=model.getLike_list();
        if(Pub.isListExists(allLike)){
            likeListView.setVisibility(View.VISIBLE);
            likeListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    String name = allLike.get(position).getNickname();
                    String customer_id = allLike.get(position).getCustomer_id();
                    OtherCircleActivity.show(getContext(),getPresenter().getLearnId(),customer_id);
                }
            });
            likeListView.setDatas(allLike);
        }else {
            likeListView.setVisibility(View.GONE);
        }
        final List<HttpComments> comments = model.getComments();
        if (Pub.isListExists(comments)) {
            commentView.setVisibility(View.VISIBLE);
            commentView.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                @Override
                public void onItemClick(int commentPosition) {
                    // Tapping another user's comment makes that commenter the reply target;
                    // tapping one's own comment does nothing.
                    if (!TextUtils.equals(Config.getCustomer_id(), comments.get(commentPosition).getCustomer_id())) {
                        mReplyCustomerId = comments.get(commentPosition).getCustomer_id();
                        model.setCommentIndex(holder.getAdapterPosition());
                        openKeyBoard(false, model);
                    }
                }
            });
            commentView.setOnItemLongClickListener(new CommentListView.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(int commentPosition) {
                    // Only one's own comments can be long-pressed to delete, after a confirm
                    // dialog; the row position and comment index go to the presenter.
                    if (TextUtils.equals(Config.getCustomer_id(), comments.get(commentPosition).getCustomer_id())) {
                        showDialog(new DialogModel("是否确认删除该回复？").setSureText("删除").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().deleteChildComment(holder.getAdapterPosition(), commentPosition, comments.get(commentPosition));
                            }
                        }));
                    }
                }
            });
            commentView.setDatas(comments);
        } else {
            commentView.setVisibility(View.GONE);
        }
    }
    /**
     * Filled by the generated binding class, along with llMessage.
     */
    @BindView(R.id.fl_panel)
    FrameLayout flPanel;
    /**
     * Target post and reply customer for the pending reply, set by openKeyBoard and by comment
     * taps; an empty customer id means replying to the post.
     */
    private HttpCircleList mCurrentModel;
    private String mReplyCustomerId = "";
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    /**
     * Shows the input panel and records which post the reply goes to. When isClearCustomer is
     * true, the reply customer id is emptied so the reply targets the post itself rather than a
     * commenter.
     */
    private void openKeyBoard(boolean isClearCustomer, HttpCircleList model) {
        flPanel.setVisibility(View.VISIBLE);
        if (isClearCustomer) {
            //针对楼主的回复
            mCurrentModel = model;
            mReplyCustomerId = "";
        } else {
            //针对层主的回复
            mCurrentModel = model;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * False until setRole runs, so rows bound before the role arrives use the non-permission menu.
     */
    boolean isGetPermission=false;

    @Override
    protected void init() {
        super.init();
        // The right title icon is made visible as the share image; tapping it reaches
        // OnRightMenuClick.
        mTitleLayout.getIvRightComplete().setVisibility(View.VISIBLE);
        mTitleLayout.getIvRightComplete().setImageResource(R.drawable.ic_back_share_ac_l_xh);
        llMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               toDetail();
            }
        });
    }

    @Override
    public void setRole(HttpLearnCircleRole httpLearnCircleRole) {
        // A null role counts as no permission.
        if(httpLearnCircleRole!=null&&httpLearnCircleRole.isGetPermission()){
            isGetPermission=true;

        }else {
            isGetPermission=false;
        }

    }

    @Override
    public void setHeadDetail(HttpOfficialActivity httpOfficialActivity) {
        if(httpOfficialActivity!=null){
            mOfficialActivity=httpOfficialActivity;
            ivLike.setImageResource(BoolEnum.isTrue(httpOfficialActivity.getIs_like())?R.drawable.ic_click_love_r_xh:R.drawable.ic_click_love_g_hs_xh);
            tvCircleTime.setText(Pub.getDefaultString("", httpOfficialActivity.getCreated_at()));
            tvCircleName.setText(Pub.getDefaultString("", httpOfficialActivity.getTitle()));
            mTitleLayout.getTitleTv().setText(Pub.getDefaultString(httpOfficialActivity.getTitle(),""));
            tvHeaderLikeCount.setText(Pub.getDefaultString("0",httpOfficialActivity.getLike_count()));
            tvCommentCount.setText(Pub.getDefaultString("0",httpOfficialActivity.getComment_count()));
            listDesc = httpOfficialActivity.getContents();
            mCircleTrendAdapter.setNewData(listDesc);
        }

    }

    @Override
    public void setShareOption(String posterUrl, String circleShareUrl, String learnId) {
        // The dialog is built only on the first call with the path carrying both ids, e.g.
        // activityId=12 and learnId=5 give "...activity-detail?activityId=12&learnId=5"; later
        // calls reuse it.
        if(mShareDialog==null&&model!=null){
            String url = String.format("/user/learing-circle/dynamic/activity/activity-detail?activityId=%s&learnId=%s",model.getActivity_id(),learnId);
            mShareDialog=ShareDialogFragment.getInstance(posterUrl,model.getTitle(),circleShareUrl,url);
        }
        mShareDialog.show(getFragmentManagerDelegate().fragmentManager,getClass().getSimpleName());
    }

    @Override
    public void addCommentSuccess(int headIndex, HttpComments httpComments) {
        // The index arrives one above the data index, so it is decremented, e.g. 3 selects data
        // item 2; the new comment is put first, and a missing list is created.
        headIndex--;
        HttpCircleList httpCircleList = (HttpCircleList) getAdapter().getData().get(headIndex);
        if (!Pub.isListExists(httpCircleList.getComment_list())) {
            List<HttpComments> list1 = new ArrayList<>();
            list1.add(0,httpComments);
            httpCircleList.setComment_list(list1);

        } else {
            httpCircleList.getComment_list().add(0,httpComments);
            httpCircleList.setComment_list(httpCircleList.getComment_list());
        }
        // The patched post is written back and the whole list is redrawn.
        getAdapter().getData().set(headIndex,httpCircleList);
        getAdapter().notifyDataSetChanged();

    }

    @Override
    public void deleteCommentSuccess(int commentIndex, int index) {
        // The same one-based shift applies; the comment at index is removed only when the list
        // exists, and the row is redrawn either way.
        HttpCircleList httpCircleList = (HttpCircleList) getAdapter().getData().get(commentIndex-1);
        if (Pub.isListExists(httpCircleList.getComment_list())) {
            httpCircleList.getComment_list().remove(index);
            httpCircleList.setComment_list(httpCircleList.getComment_list());
        }
        getAdapter().getData().set(commentIndex-1,httpCircleList);
        getAdapter().notifyDataSetChanged();

    }
}
