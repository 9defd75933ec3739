/*
 * Shows a learning-circle list of posts (HttpCircleList) and binds each row in doConvert: author,
 * relative time, text, images, course name, like and comment counts, and the like and comment
 * lists. The presenter fills the list through the InnovationChildView contract. Taps leave the row
 * in three ways. Text on a type 7 post opens the practice detail screen. The comment button and
 * other users' comments open the reply keyboard on the holding activity, so this fragment must sit
 * inside LearnCircleActivity. Liking and deleting your own comment after confirmation go to the
 * presenter.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.innovation.innovation_child;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.core.tools.DateUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCircleList;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.learncircle.LearnCircleActivity;
import com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail.NewCoursePracticeDetailFragment;
import com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail.PracticeDetailModel;
import com.raltevia.weixue_rn.wxui.comment.CommentListView;
import com.raltevia.weixue_rn.wxui.comment.ExpandTextView;
import com.raltevia.weixue_rn.wxui.comment.HttpAllLike;
import com.raltevia.weixue_rn.wxui.comment.HttpComments;
import com.raltevia.weixue_rn.wxui.comment.MultiImageView;
import com.raltevia.weixue_rn.wxui.comment.PhotoInfo;
import com.raltevia.weixue_rn.wxui.comment.PraiseListView;
import com.raltevia.weixue_rn.wxui.userhead.WxGircleUserHeadView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InnovationChildFragment extends WxListQuickFragment<HttpCircleList,InnovationChildView, InnovationChildPresenter>implements InnovationChildView {



    public static InnovationChildFragment getInstance() {
        return new InnovationChildFragment();
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        isUserControl = true;
        // The row layout (item_innovation) and the page layout are both given through this
        // builder, while setItemResoureId below returns 0.
        return new BaseQuickControl.Builder().setItemResourceId(R.layout.item_innovation)
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_notitle);
    }

    @Override
    protected int setItemResoureId() {
        return 0;
    }

    @Override
    public InnovationChildPresenter createPresenter() {
        return new InnovationChildPresenter();
    }


    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected void doConvert(BaseViewHolder helper, HttpCircleList model, int position) {
        View viewType = helper.getView(R.id.view_line);

        TextView tvScore = helper.getView(R.id.tv_score);

        // The divider line sits above each post, so it is hidden on the first row and shown on all
        // the others.
        if (position == 0) {
            viewType.setVisibility(View.GONE);
        } else {
            viewType.setVisibility(View.VISIBLE);
        }

        LinearLayout headStatus = helper.getView(R.id.ll_head_status);
        TextView statusType = helper.getView(R.id.tv_type_content);
        TextView statusName = helper.getView(R.id.tv_exam_content);

        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView iv_cream = helper.getView(R.id.iv_cream);
        ImageView iv_option = helper.getView(R.id.iv_option);
        ExpandTextView etvContent = helper.getView(R.id.etv_option);
        MultiImageView multiImageView = helper.getView(R.id.multiImagView);
        TextView course_name = helper.getView(R.id.tv_course_name);
        LinearLayout ll_like = helper.getView(R.id.ll_like);
        ImageView iv_like = helper.getView(R.id.iv_like);
        TextView tvLikeCount = helper.getView(R.id.tv_like_count);
        LinearLayout ll_comment = helper.getView(R.id.ll_comment);

        LinearLayout ll_comment_body = helper.getView(R.id.ll_comment_body);
        PraiseListView praiseListView = helper.getView(R.id.view_praise_list);
        CommentListView commentListView = helper.getView(R.id.view_comment_list);
        View view_divide = helper.getView(R.id.comment_view_divide);
        tvName.setText(Pub.getDefaultString("", model.getNickname()));
        iv_cream.setVisibility(BoolEnum.isTrue(model.getIs_top()) ? View.VISIBLE : View.GONE);
        // Copied into a final local so the click listener below can capture it.
        final String postCustomerId = model.getCustomer_id();
        etvContent.getContentText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only posts whose type parses to 7 open the practice detail. For example, type
                // "7" navigates and type "3" does nothing. An empty type is skipped before it is
                // parsed.
                if (!TextUtils.isEmpty(model.getType()) && Pub.getInt(model.getType()) == 7) {
                    Bundle bundle = new Bundle();
                    PracticeDetailModel modell = new PracticeDetailModel();
                    modell.setPracticeId(model.getExpand_id());
                    modell.setQuestionId(model.getRelation_id());
                    modell.setCourseId(model.getCourse_id());
                    // The post's customer_id is taken at bind time.
                    modell.setCustomerId(postCustomerId);
                    // The detail fragment gets the practice, question, course and author ids as
                    // one serializable model under this key.
                    bundle.putSerializable("PracticeDetailModel", modell);
                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), NewCoursePracticeDetailFragment.class, bundle);
                }
            }
        });



        // Created_at is shown as a nearby, relative time rather than the raw timestamp.
        tvTime.setText(Pub.getDefaultString("", DateUtil.getNearByTime(model.getCreated_at())));
        WxGircleUserHeadView mUserHeag = helper.getView(R.id.iv_icon);
        TextView tv_comment_count = helper.getView(R.id.tv_comment_count);
        mUserHeag.showRound3(model.getNickname(), model.getAvatar());
        etvContent.setBrandText("xxxxxx", model.getContent());
        // The status header row appears only when type_content has text, and then shows that text.
        if (!TextUtils.isEmpty(model.getType_content())) {
            headStatus.setVisibility(View.VISIBLE);
            statusType.setText(model.getType_content());
        } else {
            headStatus.setVisibility(View.GONE);
        }

        // Rows are recycled, so every branch below sets the image view's visibility. The two
        // fallback branches also clear its list, so a reused row never keeps the previous post's
        // pictures.
        String[] imagesUrl = null;
        if (!TextUtils.isEmpty(model.getImage())) {

            // The image field holds comma-separated URLs. "a.jpg,b.jpg" gives two PhotoInfo
            // entries, while "," splits into an empty array and falls to the clearing branch.
            imagesUrl = model.getImage().split(",");
            if (imagesUrl != null && imagesUrl.length > 0) {
                final ArrayList<String> photos = new ArrayList<>(imagesUrl.length);
                Collections.addAll(photos, imagesUrl);
                List<PhotoInfo> dataList = new ArrayList<>();
                for (int i = 0; i < photos.size(); i++) {
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setUrl(photos.get(i));
                    dataList.add(photoInfo);
                }
                helper.getView(R.id.multiImagView).setVisibility(Pub.isListExists(photos) ? View.VISIBLE : View.GONE);
                if (Pub.isListExists(photos)) {
                    ((MultiImageView) helper.getView(R.id.multiImagView)).setList(dataList);
                    // 监听回调
                    ((MultiImageView) helper.getView(R.id.multiImagView)).setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The zoom screen gets the whole URL list plus the tapped index, so it
                            // opens on the picture that was touched.
                            WxActivityUtil.goToZoomableActivity(getContext(), photos, position);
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

        // The course label appears only when the post names a course, and is hidden on reused rows
        // otherwise.
        if (!TextUtils.isEmpty(model.getCourse_name())) {
            course_name.setText(model.getCourse_name());
            course_name.setVisibility(View.VISIBLE);

        } else {
            course_name.setVisibility(View.GONE);
        }
        // The comment count is the size of comment_list, while the comment body below is built
        // from getComments.
        tv_comment_count.setText(String.valueOf(Pub.getListSize(model.getComment_list())));

        tvLikeCount.setText(String.valueOf(Pub.getListSize(model.getLike_list())));
        // A liked post shows the red heart and any other post the grey one.
        iv_like.setImageResource(!BoolEnum.isTrue(model.getIs_like()) ? R.drawable.ic_click_love_g_hs_xh : R.drawable.ic_click_love_r_xh);
        iv_option.setVisibility(View.VISIBLE);
        iv_option.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }));
        // The comment button opens the keyboard in post mode (true) with the post model itself, so
        // the reply targets the post's author.
        ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LearnCircleActivity mHoldActivity = (LearnCircleActivity) InnovationChildFragment.this.getHoldingActivity();
                // The position is read when tapped, not when bound, so it matches the row's
                // current place in the adapter if items moved since binding.
                model.setCommentIndex(helper.getAdapterPosition());

                mHoldActivity.openKeyBoard(true, model);
            }
        });
        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Liking hands the bound model to the presenter unchanged.
                getPresenter().addLike(model);
            }
        });
        // The body appears if there are likes or comments. The divider appears only when both
        // exist: 2 likes and 0 comments show the body but no divider.
        ll_comment_body.setVisibility(Pub.isListExists(model.getLike_list()) || Pub.isListExists(model.getComments()) ? View.VISIBLE : View.GONE);
        view_divide.setVisibility(Pub.isListExists(model.getLike_list()) && Pub.isListExists(model.getComments()) ? View.VISIBLE : View.GONE);

        //设置点赞列表
        final List<HttpAllLike> allLike = model.getLike_list();
        // With no likes, the praise list is hidden so a reused row does not keep stale names.
        if (Pub.isListExists(allLike)) {
            praiseListView.setVisibility(View.VISIBLE);
            praiseListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    String customerId = allLike.get(position).getCustomer_id();
                }
            });
            praiseListView.setDatas(allLike);

        } else {
            praiseListView.setVisibility(View.GONE);
        }
        //设置评论列表
        final List<HttpComments> comments = model.getComments();
        // With no comments, the comment list is hidden, so rows without replies collapse.
        if (Pub.isListExists(comments)) {
            commentListView.setVisibility(View.VISIBLE);

            commentListView.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Tapping your own comment does nothing. Tapping someone else's puts their
                    // customer_id on a copy of the post model, which the reply keyboard takes, so
                    // the post keeps its author.
                    if (!TextUtils.equals(Config.getCustomer_id(), comments.get(position).getCustomer_id())) {
                        LearnCircleActivity mHoldActivity = (LearnCircleActivity) InnovationChildFragment.this.getHoldingActivity();
                        HttpCircleList reply = (HttpCircleList) model.clone();
                        reply.setCustomer_id(comments.get(position).getCustomer_id());
                        reply.setCommentIndex(helper.getAdapterPosition());
                        mHoldActivity.openKeyBoard(false, reply);
                    }
                }
            });
            commentListView.setOnItemLongClickListener(new CommentListView.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(final int position) {
                    // Only your own comment answers a long press, by asking to confirm the delete.
                    // Long presses on others' comments are ignored.
                    if (TextUtils.equals(Config.getCustomer_id(), comments.get(position).getCustomer_id())) {
                        showDialog(new DialogModel("是否确认删除该回复？").setSureText("删除").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Passes the post's adapter position at confirm time, the
                                // comment's index within the post, and the comment itself.
                                getPresenter().deleteChildComment(helper.getAdapterPosition(), position, comments.get(position));
                            }
                        }));
                    }
                }
            });

            // The list data is set after both listeners, so items are shown with their click
            // handlers already in place.
            commentListView.setDatas(comments);
        } else {
            commentListView.setVisibility(View.GONE);
        }
    }


}
