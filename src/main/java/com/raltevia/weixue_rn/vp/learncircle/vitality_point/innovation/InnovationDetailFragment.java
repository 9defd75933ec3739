/*
 * Renders each post of the innovation detail list into an item_innovation row and wires up that
 * row's taps. doConvert reads one HttpCircleList and sets the author, the relative time, the type
 * label, the comma-separated images, the course name, the like and comment counts, and the praise
 * and comment sub-lists. It hides the optional parts when their data is empty, so a recycled row
 * keeps nothing from an earlier post. Tapping the text of a type 7 post opens practice detail, and
 * tapping an image opens the zoom viewer. A comment or reply tap tags the model with the row's
 * adapter position and hands it to the hosting LearnCircleActivity, so the fragment must be
 * attached to one.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.innovation;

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

public class InnovationDetailFragment extends WxListQuickFragment<HttpCircleList, InnovationDetailView, InnovationDetailPresenter> implements InnovationDetailView {

    /**
     * Takes no arguments, and each call returns a new fragment with no bundle set.
     */
    public static InnovationDetailFragment getInstance() {
        return new InnovationDetailFragment();
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Sets isUserControl as a side effect, then returns a builder that names the refresh list
        // layout and item_innovation as the layout of each row.
        isUserControl = true;
        return new BaseQuickControl.Builder()
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_notitle)
                .setItemResourceId(R.layout.item_innovation)
                ;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected int setItemResoureId() {
        return 0;
    }

    @Override
    public InnovationDetailPresenter createPresenter() {
        return new InnovationDetailPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder holder, HttpCircleList model, int position) {
        final View line = holder.getView(R.id.view_line);
        final TextView tvStatus = holder.getView(R.id.tv_status);

        // The divider is hidden on row 0 and shown on every later row. Both branches set it,
        // because a recycled view keeps the visibility from its last bind.
        if (position == 0) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        LinearLayout ll_head_status = holder.getView(R.id.ll_head_status);
        TextView tv_type_content = holder.getView(R.id.tv_type_content);
        TextView tv_exam_content = holder.getView(R.id.tv_exam_content);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tvTime = holder.getView(R.id.tv_time);
        ImageView iv_cream = holder.getView(R.id.iv_cream);
        ImageView iv_Option = holder.getView(R.id.iv_option);
        ExpandTextView etv_Option = holder.getView(R.id.etv_option);
        MultiImageView multiImageView = holder.getView(R.id.multiImagView);
        TextView tv_cource_name = holder.getView(R.id.tv_course_name);
        LinearLayout ll_like = holder.getView(R.id.ll_like);
        ImageView iv_like = holder.getView(R.id.iv_like);
        TextView tv_like_count = holder.getView(R.id.tv_like_count);
        LinearLayout ll_comment = holder.getView(R.id.ll_comment);
        LinearLayout layoutBody = holder.getView(R.id.ll_comment_body);
        PraiseListView listPraise = holder.getView(R.id.view_praise_list);
        CommentListView listComment = holder.getView(R.id.view_comment_list);

        final View viewDivide = holder.getView(R.id.comment_view_divide);
        tv_name.setText(Pub.getDefaultString("", model.getNickname()));
        // The cream badge is hidden for every post in this list.
        iv_cream.setVisibility(View.GONE);
        // The post author's id is read once here and captured by the text click handler below,
        // which passes it on as the practice detail's customer id.
        final String postCustomerId = model.getCustomer_id();
        etv_Option.getContentText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only posts whose type parses to 7 open practice detail, and an empty type is
                // ruled out before Pub.getInt is reached. The model maps expand_id to the practice
                // id and relation_id to the question id, adds the course and author ids, and
                // travels in the bundle under the key "PracticeDetailModel".
                if (!TextUtils.isEmpty(model.getType()) && 7 == Pub.getInt(model.getType())) {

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
        // created_at is turned into a nearby-time text by DateUtil.getNearByTime and passed
        // through Pub.getDefaultString with an empty default.
        tvTime.setText(Pub.getDefaultString("", DateUtil.getNearByTime(model.getCreated_at())));
        WxGircleUserHeadView iv_icon = holder.getView(R.id.iv_icon);
        TextView tv_comment_count = holder.getView(R.id.tv_comment_count);
        iv_icon.showRound3(model.getNickname(), model.getAvatar());

        // The type label row is shown only when type_content is non-empty. Otherwise the whole row
        // is hidden, not just the text.
        if (!TextUtils.isEmpty(model.getType_content())) {
            ll_head_status.setVisibility(View.VISIBLE);
            tv_type_content.setText(model.getType_content());
        } else {
            ll_head_status.setVisibility(View.GONE);
        }
        iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        List<PhotoInfo> photoInfos = new ArrayList<PhotoInfo>();
        // Images arrive as one comma-separated string: "a.jpg,b.jpg" becomes two PhotoInfo entries
        // with those URLs, in that order. String.split drops trailing empty pieces, so "," yields
        // an empty array and falls into the else branch. That branch, like the empty-string
        // branch, clears the grid and hides it.
        if (!TextUtils.isEmpty(model.getImage())) {
            String strings[] = model.getImage().split(",");
            if (strings != null && strings.length > 0) {
                final List<String> photos = new ArrayList<String>(strings.length);
                Collections.addAll(photos, strings);
                for (int i = 0; i < photos.size(); i++) {
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setUrl(photos.get(i));
                    photoInfos.add(photoInfo);
                }
                holder.getView(R.id.multiImagView).setVisibility(Pub.isListExists(photos) ? View.VISIBLE : View.GONE);

                if (Pub.isListExists(photos)) {

                    ((MultiImageView) holder.getView(R.id.multiImagView)).setList(photoInfos);

                    ((MultiImageView) holder.getView(R.id.multiImagView)).setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The viewer gets the raw URL list and the tapped index, so in the
                            // example above index 1 opens on b.jpg.
                            WxActivityUtil.goToZoomableActivity(getContext(), photos, position);
                        }
                    });
                }
            } else {
                ((MultiImageView) holder.getView(R.id.multiImagView)).setList(null);
                ((MultiImageView) holder.getView(R.id.multiImagView)).setVisibility(View.GONE);
            }
        } else {
            ((MultiImageView) holder.getView(R.id.multiImagView)).setList(null);
            ((MultiImageView) holder.getView(R.id.multiImagView)).setVisibility(View.GONE);
        }

        // The course name is shown only when present and hidden otherwise, so a recycled row never
        // shows the previous post's course.
        if (TextUtils.isEmpty(model.getCourse_name())) {
            tv_cource_name.setVisibility(View.GONE);
        } else {
            tv_cource_name.setText(model.getCourse_name());
            tv_cource_name.setVisibility(View.VISIBLE);
        }
        // Both counts are list sizes from Pub.getListSize, so three entries in like_list show "3".
        // The comment count reads comment_list, while the comment rows drawn below come from
        // getComments.
        tv_comment_count.setText(String.valueOf(Pub.getListSize(model.getComment_list())));
        tv_like_count.setText(String.valueOf(Pub.getListSize(model.getLike_list())));
        // The heart drawable is picked by BoolEnum.isTrue on is_like: one drawable when the
        // current user has liked the post, the other when not.
        iv_like.setImageResource(BoolEnum.isTrue(model.getIs_like()) ? R.drawable.ic_click_love_r_xh : R.drawable.ic_click_love_g_hs_xh);

        iv_Option.setVisibility(View.GONE);

        ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the fragment to sit in a LearnCircleActivity, and any other
                // host throws ClassCastException on tap. The adapter position is read at tap time
                // rather than at bind time, so it still matches the row after earlier rows are
                // inserted or removed.
                LearnCircleActivity holdingActivity = (LearnCircleActivity) getHoldingActivity();
                model.setCommentIndex(holder.getAdapterPosition());
                holdingActivity.openKeyBoard(true, model);
            }
        });

        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The comment body shows when there are likes or comments, and the divider shows only when
        // there are both. For example, likes without comments show the body but no divider.
        layoutBody.setVisibility(Pub.isListExists(model.getLike_list()) || Pub.isListExists(model.getComments()) ? View.VISIBLE : View.GONE);
        viewDivide.setVisibility(Pub.isListExists(model.getLike_list()) && Pub.isListExists(model.getComments()) ? View.VISIBLE : View.GONE);
        //点赞列表
        final List<HttpAllLike> dataSource = model.getLike_list();
        // The praise list is filled only when like_list has entries, and is hidden otherwise.
        if (Pub.isListExists(dataSource)) {
            listPraise.setVisibility(View.VISIBLE);
            listPraise.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    dataSource.get(position).getCustomer_id();
                }
            });
            listPraise.setDatas(dataSource);
        } else {
            listPraise.setVisibility(View.GONE);
        }
        final List<HttpComments> comments = model.getComments();
        //评论的listview
        if (Pub.isListExists(comments)) {
            listComment.setVisibility(View.VISIBLE);
            //评论的listview的item点击事件
            listComment.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                @Override
                public void onItemClick(int commentPosition) {
                    //只回复他人的评论
                    if (!TextUtils.equals(Config.getCustomer_id(), comments.get(commentPosition).getCustomer_id())) {
                        LearnCircleActivity holdingActivity = (LearnCircleActivity) getHoldingActivity();
                        // The comment author's id goes on a copy of the model, so the post keeps
                        // its author's.
                        HttpCircleList reply = (HttpCircleList) model.clone();
                        // The copy carries the comment author as its customer id and is passed
                        // with false, whereas the post-level comment button passes the post itself
                        // with true.
                        reply.setCustomer_id(comments.get(commentPosition).getCustomer_id());
                        reply.setCommentIndex(holder.getAdapterPosition());
                        holdingActivity.openKeyBoard(false, reply);
                    }
                }
            });
            listComment.setOnItemLongClickListener(new CommentListView.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(int commentPosition) {
                    // Long press mirrors the tap rule: only comments whose author equals the
                    // current user's id bring up the delete confirmation dialog.
                    if (TextUtils.equals(Config.getCustomer_id(), comments.get(commentPosition).getCustomer_id())) {
                        showDialog(new DialogModel("是否确认删除该回复？")
                                .setSureText("删除")
                                .setCancelText("取消")
                                .setSureClickListen(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                        );
                    }
                }
            });
            listComment.setDatas(comments);
        } else {
            listComment.setVisibility(View.GONE);
        }

    }

}
