/*
 * Shows one course task page of a learn circle. The page has a header with a search box and two
 * tab pages whose titles carry done and not-done counts, a list of posts with images, likes and
 * comments, and a bottom button whose label and visibility follow the page type. show or
 * showClearTop put a PostClockInParams under "params", getParamsFromBundle copies its fields, and
 * init uses the type code to set up the header, share link, tabs and button. setHeadDetail takes
 * header data, setNums takes tab counts, and doConvert binds each post row and sends its taps to
 * presenter calls or other screens. Comment taps record the row's adapter position on the model,
 * and addCommentSuccess treats its position argument as such a position.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.basic;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.DateUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.global.tool.LearnBusiness;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpAllPreview;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCircleList;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;
import com.raltevia.weixue_rn.vp.base.h5.practice.PracticeWebViewActivity;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.other_circle.OtherCircleActivity;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.before_exam.CourseBeforeExamActivity;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.before_preview.my_fragment.CourseBeforePreviewFragment;
import com.raltevia.weixue_rn.vp.learncircle.due_time.bottom_view.UILearnBottomView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.commit_info.clock_in.CourseClockInActivity;
import com.raltevia.weixue_rn.vp.user.course_detail_practice.CourseDetailPracticePresenterV2;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.comment.CommentListView;
import com.raltevia.weixue_rn.wxui.comment.ExpandTextView;
import com.raltevia.weixue_rn.wxui.comment.HttpAllLike;
import com.raltevia.weixue_rn.wxui.comment.HttpComments;
import com.raltevia.weixue_rn.wxui.comment.MultiImageView;
import com.raltevia.weixue_rn.wxui.comment.PhotoInfo;
import com.raltevia.weixue_rn.wxui.comment.PraiseListView;
import com.raltevia.weixue_rn.wxui.comment.SnsPopupWindow;
import com.raltevia.weixue_rn.wxui.userhead.WxGircleUserHeadView;
import com.raltevia.weixue_rn.wxui.viewpager.WxNoScrollViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The list base class is bound to the concrete HttpCircleList, LearnBasicInfoView and
 * LearnBasicInfoPresenter, so this class's own type parameters change neither what the list binds
 * nor which presenter is created.
 */
public class LearnBasicInfoActivity<M extends HttpCircleList, V extends LearnBasicInfoView, P extends LearnBasicInfoPresenter> extends WxListQuickActivity<HttpCircleList, LearnBasicInfoView, LearnBasicInfoPresenter> implements LearnBasicInfoView {


    /**
     * Launches the page with FLAG_ACTIVITY_CLEAR_TOP, so when an instance is already in the task,
     * the activities above it are closed. The PostClockInParams goes under the "params" extra, the
     * key getParamsFromBundle reads back.
     */
    public static void showClearTop(Context from,PostClockInParams params) {
        Intent intent = new Intent(from, LearnBasicInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("params", params);
        from.startActivity(intent);
    }

    /**
     * Plain launch that stacks a new instance on top. The params travel under the same "params"
     * extra that showClearTop uses.
     */
    public static void show(Context from,PostClockInParams params) {
        Intent intent = new Intent(from, LearnBasicInfoActivity.class);
        intent.putExtra("params", params);
        from.startActivity(intent);
    }

    private String courseName;//课程名称
    private String jobName;//作业名称
    private String taskId;//任务id
    /**
     * Job name used in share links. init copies jobName for most types. For types 3 and 4 it keeps
     * only the text after a five-character "考试名称：" prefix, and it stays empty when that prefix is
     * absent.
     */
    private String shareJobName = "";//分享作业名称
    protected String learnId;//学习圈id
    protected String courseId;//课程id
    /**
     * Header details stored by setHeadDetail. The share button and the type 7 bottom button read
     * them, and the share dialog is not shown while this is null.
     */
    protected HttpAllPreview situation;//打卡详情
    /**
     * String.format templates with one %s slot, set per type in init. getLabel fills them with "0"
     * for the first tab titles, and setNums fills them with the real counts.
     */
    private String firstLabel = "";//第一个label
    private String secondLabel = "";//第二个label
    protected LinearLayout llHeadStatus;
    @BindView(R.id.fl_panel)
    FrameLayout flPanel;
    private LinearLayout llSearch;
    /**
     * The two tab pages built by getFragments in init. onRestart forwards its restart to each of
     * them.
     */
    private List<CourseBeforePreviewFragment> fragments;
    WxNoScrollViewPager mWxViewPager;
    @BindView(R.id.view_bottom)
    protected UILearnBottomView mBottomView;
    private String keyword;//关键字
    /**
     * Page mode copied from the params. The switches in init, setHeadDetail, onEditJump and the
     * button and share handlers all branch on it: 1 ask, 2 before class, 3 in-class exam, 4
     * after-class exam, 5 after class, 6 replay, 7 after-class practice, as their case comments
     * mark.
     */
    private int type;
    protected WxButton wxButton;
    private int green1Color, red1Color;//绿色，红色
    private TextView tvLabel;
    TextView tvTitle;
    /**
     * Set by the first setHeadDetail call, so the bottom bar and button are configured from the
     * first header data only. Later calls still update permission, group flag and situation.
     */
    boolean isLoad = false;

    /**
     * Runs super first, then copies the fields of the PostClockInParams written by show or
     * showClearTop. init, the share links, the edit jumps and the bottom button all read these
     * copied fields rather than the params object.
     */
    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        PostClockInParams params = (PostClockInParams) getParams("params");
        courseName = params.getCourseName();
        jobName = params.getJobName();
        taskId = params.getTaskId();
        learnId = params.getLearnId();
        courseId = params.getCourseId();
        type = params.getType();
    }

    @Override
    public LearnBasicInfoPresenter createPresenter() {
        return new LearnBasicInfoPresenter();
    }

    /**
     * Every event code goes to the superclass first. Code 3010 then reloads the list through
     * onRefresh, which also turns the loading view back on.
     */
    @Override
    public void event(int type) {
        super.event(type);
        if (type == 3010) {
            onRefresh();
        }
    }

    /**
     * Applies header data. Permission and out-group flag go to the presenter on every call,
     * because the row option menus in doConvert read the permission back. The bottom bar and
     * button are configured only once, guarded by isLoad. is_other is true only for a user who is
     * not a master teacher, is not in an out group and whose is_card flag is not true. For
     * example, a master teacher gets false, so for types 2, 5 and 6 the button is hidden.
     */
    public void setHeadDetail(HttpAllPreview data, int permission, int type) {
        getPresenter().setmPermission(permission);//设置权限
        getPresenter().setOutGroup(type);//是否是部门圈
        situation = data;
        if (!isLoad) {
            boolean is_other = !LearnBusiness.isMasterTeacher(permission) && !LearnBusiness.isOutGroup(type) && !BoolEnum.isTrue(data.getIs_card());
            if(situation != null){
                // For types 2, 4, 5 and 6 nothing changes while is_card is empty. Type 2 hides bar
                // and button in company mode or when is_other is false. Type 4 hides them once
                // is_card is true. Types 5 and 6 apply company mode only to the bar, and their
                // button follows is_other alone. Button text is set only when is_card is not true,
                // so a finished card keeps the text init gave it. Type 7 goes by the practice
                // flags, and other type values change nothing.
                switch (this.type) {
                    case 2://课前
                        if (!TextUtils.isEmpty(data.getIs_card())) {
                            mBottomView.setVisibility((Config.isCompany() || !is_other) ? View.GONE : View.VISIBLE);
                            wxButton.setVisibility((Config.isCompany() || !is_other) ? View.GONE : View.VISIBLE);
                            if (!BoolEnum.isTrue(data.getIs_card())) {
                                wxButton.setText("去打卡");
                            }
                        }
                        break;
                    case 4://课后考试
                        if (!TextUtils.isEmpty(data.getIs_card())) {
                            mBottomView.setVisibility((Config.isCompany() || BoolEnum.isTrue(data.getIs_card())) ? View.GONE : View.VISIBLE);
                            wxButton.setVisibility((Config.isCompany() || BoolEnum.isTrue(data.getIs_card())) ? View.GONE : View.VISIBLE);
                            if (!BoolEnum.isTrue(data.getIs_card())) {
                                wxButton.setText("去考试");
                            }
                        }
                        break;
                    case 5://课后
                        if (!TextUtils.isEmpty(data.getIs_card())) {
                            mBottomView.setVisibility((Config.isCompany() || !is_other) ? View.GONE : View.VISIBLE);
                            wxButton.setVisibility(!is_other ? View.GONE : View.VISIBLE);
                            if (!BoolEnum.isTrue(data.getIs_card())) {
                                wxButton.setText("去打卡");
                            }
                        }
                        break;
                    case 6://复盘
                        if (!TextUtils.isEmpty(data.getIs_card())) {
                            mBottomView.setVisibility((Config.isCompany() || !is_other) ? View.GONE : View.VISIBLE);
                            wxButton.setVisibility(!is_other ? View.GONE : View.VISIBLE);
                            if (!BoolEnum.isTrue(data.getIs_card())) {
                                wxButton.setText("输出复盘");
                            }
                        }
                        break;
                    case 7://课后练习
                        if (!TextUtils.isEmpty(data.getIs_practise_expire())) {
                            // Type 7 has three outcomes. When expired, the expire flag is true
                            // here, so the bar is hidden and the button stays visible but disabled
                            // with the expired notice. When finished, bar and button both show
                            // "查看练习". When still open, the bar hides only in company mode. Each
                            // branch sets the enabled state explicitly.
                            if(BoolEnum.isTrue(data.getIs_practise_expire())){//过期
                                mBottomView.setVisibility((Config.isCompany() || BoolEnum.isTrue(situation.getIs_practise_expire()))  ? View.GONE : View.VISIBLE);
                                wxButton.setVisibility(View.VISIBLE);
                                wxButton.setText("已过练习时间，不可再操作");
                                wxButton.setEnabled(false);
                            }else{
                                if(BoolEnum.isTrue(data.getIs_practise_finish())){//已完成练习
                                    mBottomView.setVisibility(View.VISIBLE);
                                    wxButton.setVisibility(View.VISIBLE);
                                    wxButton.setText("查看练习");
                                    wxButton.setEnabled(true);
                                }else{
                                    mBottomView.setVisibility(Config.isCompany()  ? View.GONE : View.VISIBLE);
                                    wxButton.setVisibility(View.VISIBLE);
                                    wxButton.setText("去练习");
                                    wxButton.setEnabled(true);
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            // Set even when situation is null or the type has no case, so a later call never
            // redoes this part.
            isLoad = true;
        }
    }

    /**
     * Binds one post row. Visibility is set in both branches of each check because rows are
     * recycled and would otherwise keep the previous post's state. Listeners capture this row's
     * model, and comment taps record helper.getAdapterPosition(), which counts the header row.
     */
    @Override
    protected void doConvert(BaseViewHolder helper, HttpCircleList model, int position) {
        View viewLine = helper.getView(R.id.view_line);
        // The first row draws no separator line above itself, and every later row does.
        if (position == 0) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        // The row's own status strip, held in a local that hides the header field of the same
        // name.
        LinearLayout llHeadStatus = helper.getView(R.id.ll_head_status);
        final TextView tvTypeContent = helper.getView(R.id.tv_type_content);
        TextView tvExamContent = helper.getView(R.id.tv_exam_content);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView ivCream = helper.getView(R.id.iv_cream);
        ImageView ivOption = helper.getView(R.id.iv_option);
        ExpandTextView etvOption = helper.getView(R.id.etv_option);
        TextView tvCourseName = helper.getView(R.id.tv_course_name);
        LinearLayout llLike = helper.getView(R.id.ll_like);
        ImageView ivLike = helper.getView(R.id.iv_like);
        TextView tvLikeCount = helper.getView(R.id.tv_like_count);
        LinearLayout llComment = helper.getView(R.id.ll_comment);
        LinearLayout llpraiseComment = helper.getView(R.id.ll_comment_body);
        PraiseListView userListView = helper.getView(R.id.view_praise_list);
        CommentListView commentList = helper.getView(R.id.view_comment_list);
        View dividcomment = helper.getView(R.id.comment_view_divide);
        tvName.setText(Pub.getDefaultString("", model.getNickname()));
        ivCream.setVisibility(BoolEnum.isTrue(model.getIs_top()) ? View.VISIBLE : View.GONE);
        tvTime.setText(Pub.getDefaultString("", DateUtil.getNearByTime(model.getCreated_at())));

        WxGircleUserHeadView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvCommentCount = helper.getView(R.id.tv_comment_count);
        ivIcon.showRound3(model.getNickname(), model.getAvatar());
        // Avatar and nickname both open the author's circle page in this learn circle, using the
        // activity's learnId.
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
        final String postCustomerId = model.getCustomer_id();
        // Tapping the post text acts only for posts whose type parses to 7. Company mode opens the
        // company practice detail by expand id. Any other mode opens the practice detail by expand
        // id plus the author id captured above.
        etvOption.getContentText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(model.getType())) {
                    switch (Pub.getInt(model.getType())) {
                        case 7://课后练习
                            if(Config.isCompany()){//总部
                                PracticeWebViewActivity.showCompanyPracticeDetail(getContext(),model.getExpand_id());
                            }else{
                                PracticeWebViewActivity.showPracticeDetail(getContext(),model.getExpand_id(),postCustomerId);
                            }
                            break;
                    }
                }
            }
        });
        // Exam posts (types 3 and 4) show only the presenter's type label with no body. Every
        // other type shows the label followed by the content, or an empty body when content is
        // empty. Nothing is set when type is empty.
        if (!TextUtils.isEmpty(model.getType())) {
            if (Pub.getInt(model.getType()) == 3 || Pub.getInt(model.getType()) == 4) {
                etvOption.setBrandText(getPresenter().getTypeStringLearn(model.getType()), "");
            } else {
                etvOption.setBrandText(getPresenter().getTypeStringLearn(model.getType()), Pub.isStringEmpty(model.getContent()) ? "" : model.getContent());
            }
        }
        // The strip shows type_content only when the post has one and the presenter's
        // isShowTypeContent allows it. In every other case it is hidden.
        if (!TextUtils.isEmpty(model.getType_content())) {
            if (getPresenter().isShowTypeContent()) {
                llHeadStatus.setVisibility(View.VISIBLE);
                tvTypeContent.setText(model.getType_content());
            } else {
                llHeadStatus.setVisibility(View.GONE);
            }
        } else {
            llHeadStatus.setVisibility(View.GONE);
        }

        // Status strip taps go by type. Type 3 opens the before-exam view and type 4 the
        // after-exam view, both through the presenter. Type 7 opens the company practice detail in
        // company mode, and otherwise the practice dynamic page rather than the detail page the
        // text tap opens.
        llHeadStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(model.getType())) {
                    switch (Pub.getInt(model.getType())) {
                        case 3:
                            getPresenter().goToBeforeExam(model);
                            break;
                        case 4:
                            getPresenter().goToAfterExam(model);
                            break;
                        case 7://课后练习
                            if(Config.isCompany()){//总部
                                PracticeWebViewActivity.showCompanyPracticeDetail(getContext(),model.getExpand_id());
                            }else{
                                PracticeWebViewActivity.showPracticeDynamic(getContext(),model.getExpand_id());
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // The image field is a comma-separated URL list. For example, "a.jpg,b.jpg" gives two
        // PhotoInfo entries, and tapping the second opens the zoom viewer on the whole list at
        // index 1. String.split drops trailing empty pieces, so "a.jpg," yields one entry. Posts
        // without images clear the grid and hide it, so a recycled row shows none of the earlier
        // post's pictures.
        if (!TextUtils.isEmpty(model.getImage())) {
            String[] photos = model.getImage().split(",");
            if (photos != null && photos.length > 0) {
                ArrayList<String> strings = new ArrayList<>(photos.length);
                Collections.addAll(strings, photos);
                List<PhotoInfo> mPhotoList = new ArrayList<>();
                for (int i = 0; i < strings.size(); i++) {
                    PhotoInfo info = new PhotoInfo();
                    info.setUrl(strings.get(i));
                    mPhotoList.add(info);
                }
                helper.getView(R.id.multiImagView).setVisibility(Pub.isListExists(strings) ? View.VISIBLE : View.GONE);
                if (Pub.isListExists(strings)) {
                    ((MultiImageView) helper.getView(R.id.multiImagView)).setList(mPhotoList);
                    ((MultiImageView) helper.getView(R.id.multiImagView)).setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            WxActivityUtil.goToZoomableActivity(getContext(), strings, position);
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
        // The course name shows only when the post has one and the presenter's isShowTypeCourse
        // allows it.
        if (TextUtils.isEmpty(model.getCourse_name())) {
            tvCourseName.setVisibility(View.GONE);
        } else {
            if (getPresenter().isShowTypeCourse()) {
                tvCourseName.setText(model.getCourse_name());
                tvCourseName.setVisibility(View.VISIBLE);
            } else {
                tvCourseName.setVisibility(View.GONE);
            }

        }
        // The comment count is the size of comment_list, the list addCommentSuccess prepends to,
        // while the comment rows below are drawn from getComments. Likes use like_list for both
        // the count and the rows.
        tvCommentCount.setText(String.valueOf(Pub.getListSize(model.getComment_list())));
        tvLikeCount.setText(String.valueOf(Pub.getListSize(model.getLike_list())));
        // One heart drawable marks posts the user has not liked and the other marks liked posts.
        // The post's is_like flag decides which.
        ivLike.setImageResource(!BoolEnum.isTrue(model.getIs_like()) ? R.drawable.ic_click_love_g_hs_xh : R.drawable.ic_click_love_r_xh);
        // The presenter's getVisible decides whether this post shows the option icon, and the menu
        // chosen below depends on who the user is.
        ivOption.setVisibility(getPresenter().getVisible(model));
        ivOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Menus are chosen in this order of precedence. Own post with isNeedEdit and
                // isHavePermission gets edit plus pin or unpin and delete. Any post seen with
                // isHavePermission gets pin or unpin and delete. Own post with isNeedEdit seen by
                // isStudent gets edit and delete. Any other own post gets delete only. Because
                // permission is tested before ownership, a manager's own post that fails
                // isNeedEdit gets the manager menu. Users matching none get no menu.
                if (getPresenter().isNeedEdit(model.getType()) && LearnBusiness.isHavePermission(getPresenter().getmPermission()) && TextUtils.equals(Config.getCustomer_id(), model.getCustomer_id())) {//本人且有管理权限，可编辑
                    // Each branch builds SnsPopupWindow with its own mode number and a matching
                    // show method. The post's is_top flag picks between the pair of modes.
                    if (BoolEnum.isTrue(model.getIs_top())) {
                        SnsPopupWindow snsPopupWindow = new SnsPopupWindow(getContext(), 4);
                        snsPopupWindow.update();
                        snsPopupWindow.setmItemClickListener(new SnsPopupWindow.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                switch (position) {
                                    case 0://取消置顶
                                        // setTop serves both pinning and unpinning. Only the
                                        // post's is_top flag differs.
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
                        SnsPopupWindow snsPopupWindow = new SnsPopupWindow(getContext(), 5);
                        snsPopupWindow.update();
                        snsPopupWindow.setmItemClickListener(new SnsPopupWindow.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                switch (position) {
                                    case 0://置顶
                                        getPresenter().setTop(model);
                                        break;
                                    // In this menu, item 1 deletes as well, making the same call
                                    // as the delete callback.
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
                } else if (LearnBusiness.isHavePermission(getPresenter().getmPermission())) {//有管理权限
                    if (BoolEnum.isTrue(model.getIs_top())) {
                        SnsPopupWindow snsPopupWindow = new SnsPopupWindow(getContext(), 0);
                        snsPopupWindow.update();
                        snsPopupWindow.setmItemClickListener(new SnsPopupWindow.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                switch (position) {
                                    case 0://取消置顶
                                        getPresenter().setTop(model);
                                        break;
                                }
                            }

                            @Override
                            public void onDeleteClick() {
                                getPresenter().deleteComment(model);
                            }
                        });
                        snsPopupWindow.showPopupWindow(ivOption, model.getIs_top());
                    } else {
                        SnsPopupWindow snsPopupWindow = new SnsPopupWindow(getContext(), 1);
                        snsPopupWindow.update();
                        snsPopupWindow.setmItemClickListener(new SnsPopupWindow.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                switch (position) {
                                    case 0://置顶
                                        getPresenter().setTop(model);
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
                } else if (TextUtils.equals(Config.getCustomer_id(), model.getCustomer_id()) && getPresenter().isNeedEdit(model.getType()) && getPresenter().isStudent()) {//本人学员，可编辑
                    SnsPopupWindow snsPopupWindow = new SnsPopupWindow(getContext(), 3);
                    snsPopupWindow.update();
                    snsPopupWindow.setmItemClickListener(new SnsPopupWindow.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Any item in this menu goes to the edit screen. Delete comes through
                            // onDeleteClick.
                            onEditJump(model);
                        }

                        @Override
                        public void onDeleteClick() {
                            getPresenter().deleteComment(model);
                        }
                    });
                    snsPopupWindow.showEditPopupWindow(ivOption, model.getIs_top());
                } else if (TextUtils.equals(Config.getCustomer_id(), model.getCustomer_id())) {//本人普通删除
                    SnsPopupWindow snsPopupWindow = new SnsPopupWindow(getContext(), 2);
                    snsPopupWindow.update();
                    snsPopupWindow.setmItemClickListener(new SnsPopupWindow.OnItemClickListener() {
                        @Override
                        public void onDeleteClick() {
                            getPresenter().deleteComment(model);
                        }

                        @Override
                        public void onItemClick(int position) {
                        }
                    });
                    snsPopupWindow.showDeletePopupWindow(ivOption, model.getIs_top());
                }
            }
        });
        // Starts a new top-level comment. The row's adapter position is saved on the model, and
        // openKeyBoard gets isNewComment true, so the reply target is blanked on a copy.
        llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.setCommentIndex(helper.getAdapterPosition());
                openKeyBoard(true, model);
            }
        });
        llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().addLike(model);
            }
        });
        // The likes-and-comments panel shows when either list has entries. The divider between
        // them shows only when both do.
        llpraiseComment.setVisibility(Pub.isListExists(model.getLike_list()) || Pub.isListExists(model.getComments()) ? View.VISIBLE : View.GONE);
        dividcomment.setVisibility(Pub.isListExists(model.getLike_list()) && Pub.isListExists(model.getComments()) ? View.VISIBLE : View.GONE);
        final List<HttpAllLike> allLike = model.getLike_list();
        if (Pub.isListExists(allLike)) {
            userListView.setVisibility(View.VISIBLE);
            // Tapping a liker opens their circle page, with the learn id taken from the presenter
            // rather than this activity's field.
            userListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                @Override
                public void onClick(int i) {
                    allLike.get(i).getNickname();
                    String userId = allLike.get(i).getCustomer_id();
                    OtherCircleActivity.show(getContext(), getPresenter().getLearnId(), userId);

                }
            });
            userListView.setDatas(allLike);
        } else {
            userListView.setVisibility(View.GONE);
        }
        final List<HttpComments> comments = model.getComments();
        if (Pub.isListExists(comments)) {
            commentList.setVisibility(View.VISIBLE);
            commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (!TextUtils.equals(Config.getCustomer_id(), comments.get(position).getCustomer_id())) {
                        // A copy of the post model carries the tapped comment's author, so
                        // openKeyBoard(false, ...) addresses the reply to that author and the post
                        // keeps its own. Tapping your own comment does nothing.
                        HttpCircleList reply = (HttpCircleList) model.clone();
                        reply.setCustomer_id(comments.get(position).getCustomer_id());
                        reply.setCommentIndex(helper.getAdapterPosition());
                        openKeyBoard(false, reply);
                    }
                }
            });
            commentList.setOnItemLongClickListener(new CommentListView.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(int position) {
                }
            });
            commentList.setDatas(comments);
        } else {
            commentList.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转到编辑页
     * @param data 要编辑的动态
     */
    private void onEditJump(HttpCircleList data) {
        // Opens the edit screen for the current page type, passing the post so the screen starts
        // from it. Type 1 passes only circle, course and course name. Types 2, 5 and 6 also pass
        // job name and task id.
        switch (type) {
            case 1://提问
                CourseClockInActivity.showEditAsk(getContext(), learnId, courseId, courseName, data);
                break;
            case 2://课前
                CourseClockInActivity.showEditBeforeClockIn(getContext(), learnId, courseId, courseName, jobName, taskId, data);
                break;
            case 3://课中考试

                break;
            case 4://课后考试

                break;
            case 5://课后
                CourseClockInActivity.showEditAfterClockIn(getContext(), learnId, courseId, courseName, jobName, taskId, data);
                break;
            case 6://复盘
                CourseClockInActivity.showEditCaseReplay(getContext(), learnId, courseId, courseName, jobName, taskId, data);
                break;
        }
    }

    /**
     * Takes an adapter position, which counts the header row, so the data index is position - 1.
     * For example, adapter position 3 is data item 2. The new comment goes to the front of
     * comment_list, a new list is made when none exists, and the whole list is redrawn.
     */
    @Override
    public void addCommentSuccess(int position, HttpComments data) {
        HttpCircleList item = (HttpCircleList) getAdapter().getData().get(position - 1);
        if (!Pub.isListExists(item.getComment_list())) {
            List<HttpComments> litItm = new ArrayList<>();
            litItm.add(0, data);
            item.setComment_list(litItm);
        } else {
            item.getComment_list().add(0, data);
            item.setComment_list(item.getComment_list());
        }
        getAdapter().getData().set(position - 1, item);
        getAdapter().notifyDataSetChanged();
    }

    private HttpCircleList mCurrentModel;

    /**
     * customer_id on the model carries the reply target. A top-level comment (isNewComment) blanks
     * it on a copy of the post model, and a reply passes a copy of the post holding the tapped
     * comment's author, so the post keeps its own. The model is kept in mCurrentModel until the
     * next call.
     */
    private void openKeyBoard(boolean isNewComment, HttpCircleList model) {
        flPanel.setVisibility(View.VISIBLE);
        if (isNewComment) {
            mCurrentModel = (HttpCircleList) model.clone();
            mCurrentModel.setCustomer_id("");
        } else {
            mCurrentModel = model;
        }
    }


    /**
     * Supplies the base list with its layouts: the page, the header holding the tab pager and
     * search box, and the post row that doConvert binds.
     */
    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        return new BaseQuickControl.Builder()
                .setLayoutResId(R.layout.activity_learn_basic)
                .setmAdpaterType((byte) 1)
                .setHeadViewId(R.layout.head_course_before)
                .setItemResourceId(R.layout.item_learn_circle_talk_image);
    }

    /**
     * Looks up header views after the superclass has run. init uses llHeadStatus, tvLabel,
     * tvTitle, llSearch and mWxViewPager, and setNums writes the pager's tab titles.
     */
    @Override
    protected void execHeadView() {
        super.execHeadView();
        llHeadStatus = (LinearLayout) mHeadView.findViewById(R.id.ll_head_status);
        mWxViewPager = mHeadView.findViewById(R.id.wx_view_pager);
        tvLabel = mHeadView.findViewById(R.id.tv_label);
        tvTitle = mHeadView.findViewById(R.id.tv_title);
        llSearch = mHeadView.findViewById(R.id.ll_search);
        EditText mEditSearch = (EditText) mHeadView.findViewById(R.id.edit_search);
        // Only records the typed keyword. Searching waits for the editor action below, so typing
        // alone never reloads the list.
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = mEditSearch.getText().toString();
                Pub.isStringEmpty(mEditSearch.getText().toString());
            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search runs on the IME search action or on any key event reporting
                // KEYCODE_ENTER. An empty query clears the presenter keyword and reloads the
                // full list. The keyboard is hidden only after a non-empty search. Returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    keyword = mEditSearch.getText().toString();
                    if (Pub.isStringNotEmpty(keyword)) {
                        getPresenter().setKeyWord(keyword);
                        onRefresh();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    } else {
                        getPresenter().setKeyWord("");
                        onRefresh();
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * When the page restarts, the list reloads with the loading view off, so the reload is quiet.
     * This happens only when the presenter's isExam is true or its type is 7, and it also forwards
     * onRestart to both tab fragments. In the isExam case, a holding CourseBeforeExamActivity also
     * has its load flag cleared. Other pages rely on super alone.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (getPresenter().isExam()) {//考试重新刷新请求
            if (getHoldingActivity() instanceof CourseBeforeExamActivity) {
                ((CourseBeforeExamActivity) getHoldingActivity()).setIsLoad(false);
            }
            getPresenter().getHttpPackage().setCanShowLoadingView(false);
            getPresenter().doListHttpGoError(false, false);
            if (Pub.isListExists(fragments)) {
                for (int i = 0; i < fragments.size(); i++) {
                    fragments.get(i).onRestart();
                }
            }
        } else if (getPresenter().getmType() == 7) {
            getPresenter().getHttpPackage().setCanShowLoadingView(false);
            getPresenter().doListHttpGoError(false, false);
            if (Pub.isListExists(fragments)) {
                for (int i = 0; i < fragments.size(); i++) {
                    fragments.get(i).onRestart();
                }
            }
        }
    }

    /**
     * Turns the loading view back on after super, undoing the quiet mode that onRestart sets for
     * its reload.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().getHttpPackage().setCanShowLoadingView(true);

    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    /**
     * Sets up the page after super. The button is taken from the bottom view, and setHeadDetail
     * and the click handler use that field later. The title becomes the course name when one is
     * given. Then the share button, the per-type header, the tab pager and the button action are
     * set. The header switch runs before the pager because getLabel needs firstLabel and
     * secondLabel.
     */
    @Override
    protected void init() {
        super.init();
        green1Color = ContextCompat.getColor(getContext(), R.color.green1);
        red1Color = ContextCompat.getColor(getContext(), R.color.red1);
        wxButton = mBottomView.getWxButton();
        if (!TextUtils.isEmpty(courseName)) {
            mTitleLayout.getTitleTv().setText(courseName);
        }
        switch (type) {
            case 1://提问
                shareJobName = jobName;
                break;
            case 2://课前
                shareJobName = jobName;
                break;
            case 3://课中考试
                // For example, jobName "考试名称：期中" becomes "期中". Without the prefix, shareJobName
                // stays empty.
                if (!TextUtils.isEmpty(jobName)) {
                    if (jobName.startsWith("考试名称：")) {
                        shareJobName = jobName.substring(5, jobName.length());
                    }
                }
                break;
            case 4://课后考试
                if (!TextUtils.isEmpty(jobName)) {
                    if (jobName.startsWith("考试名称：")) {
                        shareJobName = jobName.substring(5, jobName.length());
                    }
                }
                break;
            case 5://课后
                shareJobName = jobName;
                break;
            case 6://复盘
                shareJobName = jobName;
                break;
            case 7://课后练习
                shareJobName = jobName;
                break;
        }
        mTitleLayout.setRightIcon(R.drawable.ic_back_share_ac_l_xh);
        // Builds a relative share link and message for the page type. The link carries learnId,
        // courseId, type and course name, plus per type the task id, job name, average score or
        // card flag from situation. The dialog opens only when situation has arrived and a link
        // was built, so a tap before setHeadDetail does nothing. The dialog title is the
        // presenter's page type name, then "--", then the circle title.
        mTitleLayout.setOnRightButtonClickListener(new TitleLayout.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick(View v) {
                String shareContent = "";
                String url = "";
                switch (type) {
                    case 1://提问
                        url = String.format("/user/learing-circle/home/question-before-class?learnId=%s&courseId=%s&type=%s&task_id=%s&headTitle=%s", learnId, courseId, String.valueOf(type), taskId, courseName);
                        shareContent = "你的提问有机会被讲师翻牌哦，速去提问吧！";
                        break;
                    case 2://课前
                        url = String.format("/user/learing-circle/home/page-before-class?learnId=%s&courseId=%s&type=%s&headTitle=%s&task_id=%s&name=%s", learnId, courseId, String.valueOf(type), courseName, taskId, shareJobName);
                        shareContent = "完成课前任务，方便你更好理解课程内容哦！";
                        break;
                    case 3://课中考试
                        shareContent = "赶快去考试测测自己的水平，带着问题上课才能有更好的效果哦！";
                        if (situation != null) {
                            url = String.format("/user/learing-circle/home/test-before?learnId=%s&courseId=%s&type=%s&headTitle=%s&avg_score=%s&exams_name=%s", learnId, courseId, String.valueOf(type), courseName, situation != null ? situation.getAvg_score() : "", shareJobName);
                        }
                        break;
                    case 4://课后考试
                        shareContent = "速去考试，检验下课程学习情况，及时查漏补缺哦！";
                        if (situation != null) {
                            url = String.format("/user/learing-circle/home/test-before?learnId=%s&courseId=%s&type=%s&headTitle=%s&avg_score=%s&exams_name=%s", learnId, courseId, String.valueOf(type), courseName, situation != null ? situation.getAvg_score() : "", shareJobName);
                        }
                        break;
                    case 5://课后
                        url = String.format("/user/learing-circle/home/page-before-class?learnId=%s&courseId=%s&type=%s&headTitle=%s&task_id=%s&name=%s", learnId, courseId, String.valueOf(type), courseName, taskId, shareJobName);
                        shareContent = "赶快去打卡完成课后任务，测测课程内容掌握的如何！";
                        break;
                    case 6://复盘
                        url = "/user/learing-circle/home/case-analyse?learnId=%s&courseId=%s&type=%s&headTitle=%s&reply_id=%s&finish_reply=%s&title=%s";
                        shareContent = "学习，复盘实践，再学习才能更好的解决实际问题！";
                        if (situation != null) {
                            url = String.format("/user/learing-circle/home/case-analyse?learnId=%s&courseId=%s&type=%s&headTitle=%s&reply_id=%s&finish_reply=%s&title=%s", learnId, courseId, String.valueOf(type), courseName, taskId, situation != null ? situation.getIs_card() : "", shareJobName);
                        }
                        break;
                    case 7://课后练习
                        url = String.format("/user/learing-circle/home/practice-after-class?learnId=%s&courseId=%s&type=%s&headTitle=%s", learnId, courseId, String.valueOf(type), courseName);
                        shareContent = "做练习，加深课程印象！";
                        break;
                }
                if (situation != null && !TextUtils.isEmpty(url)) {
                    ShareDialogFragment instance = ShareDialogFragment.getInstance(getPresenter().getPageType(String.valueOf(type)) + "--" + LearnBusiness.CIRCLE_TITLE, shareContent, LearnBusiness.CIRCLE_IMAGE, url);
                    instance.show(getFragmentManagerDelegate().fragmentManager, getClass().getSimpleName());
                }
            }
        });

        // Sets the header per type. Types 1 and 7 hide the status strip and title, and every type
        // shows the search box. Type 1 shows the button as "去提问". Types 2, 5 and 6 hide it with
        // their label until setHeadDetail decides. Types 3, 4 and 7 leave the button to
        // setHeadDetail, and type 6 leaves title visibility as the layout has it.
        switch (type) {
            case 1://提问
                llHeadStatus.setVisibility(View.GONE);
                llSearch.setVisibility(View.VISIBLE);
                wxButton.setVisibility(View.VISIBLE);
                wxButton.setText("去提问");
                firstLabel = "已提问：%s人";
                secondLabel = "未提问：%s人";
                tvTitle.setVisibility(View.GONE);
                tvLabel.setText("提问汇总");
                break;
            case 2://课前
                llHeadStatus.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                firstLabel = "已完成：%s人";
                secondLabel = "未完成：%s人";
                tvTitle.setText(jobName);
                wxButton.setVisibility(View.GONE);
                wxButton.setText("去打卡");
                tvLabel.setText("任务输出");
                break;
            case 3://课中考试
                llHeadStatus.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                firstLabel = "已考：%s人";
                secondLabel = "未考：%s人";
                tvTitle.setText(jobName);
                tvLabel.setText("考试情况");
                break;
            case 4://课后考试
                llHeadStatus.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                firstLabel = "已考：%s人";
                secondLabel = "未考：%s人";
                tvTitle.setText(jobName);
                tvLabel.setText("考试情况");
                break;
            case 5://课后
                llHeadStatus.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                firstLabel = "已完成：%s人";
                secondLabel = "未完成：%s人";
                tvTitle.setText(jobName);
                tvLabel.setText("任务输出");
                wxButton.setVisibility(View.GONE);
                wxButton.setText("去打卡");
                break;
            case 6://复盘
                llHeadStatus.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.VISIBLE);
                firstLabel = "已完成：%s人";
                secondLabel = "未完成：%s人";
                tvTitle.setText(jobName);
                wxButton.setVisibility(View.GONE);
                wxButton.setText("输出复盘");
                tvLabel.setText("案例复盘");
                break;
            case 7://课后练习
                llHeadStatus.setVisibility(View.GONE);
                llSearch.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
                firstLabel = "已完成：%s人";
                secondLabel = "未完成：%s人";
                tvLabel.setText("课后练习");
                break;
        }
        // Sets up the tab pager with two pages titled from getLabel at zero counts. An offscreen
        // limit of 3 keeps both pages alive while switching.
        mWxViewPager.setAdjustMOdel(true);
        fragments = getFragments(null);
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getSupportFragmentManager(), fragments), getLabel());
        mWxViewPager.setOffscreenPageLimit(3);
        // Types 1, 2, 5 and 6 open the matching new-entry screen, and type 1 passes no job name or
        // task id.
        wxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 1://提问
                        CourseClockInActivity.showAsk(getContext(), learnId, courseId, courseName);
                        break;
                    case 2://课前
                        CourseClockInActivity.showBeforeClockIn(getContext(), learnId, courseId, courseName, jobName, taskId);
                        break;
                    case 3://课中考试

                        break;
                    case 4://课后考试

                        break;
                    case 5://课后
                        CourseClockInActivity.showAfterClockIn(getContext(), learnId, courseId, courseName, jobName, taskId);
                        break;
                    case 6://复盘
                        CourseClockInActivity.showCaseReplay(getContext(), learnId, courseId, courseName, jobName, taskId);
                        break;
                    case 7://课后练习
                        // Type 7 opens the practice only while the expire flag is present and not
                        // true. It reads situation, so setHeadDetail must already have stored it.
                        if (!TextUtils.isEmpty(situation.getIs_practise_expire()) && !BoolEnum.isTrue(situation.getIs_practise_expire())) {//未过期
                            boolean is_me_practise = BoolEnum.isTrue(situation.getIs_me_practise());//操作权限(是否参见课后练习 1 参加 0 不参加)
                            CourseDetailPracticePresenterV2.goActivity(getContext(), courseId);
                        }
                        break;
                }
            }
        });
    }


    /**
     * Builds the initial tab titles. Each template gets "0", so "已完成：%s人" becomes "已完成：0人" until
     * setNums supplies counts.
     */
    private List<String> getLabel() {
        List<String> objects = new ArrayList<>();
        objects.add(String.format(firstLabel, "0"));
        objects.add(String.format(secondLabel, "0"));
        return objects;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public int setViewInVisible() {
       return 17;
    }


    /**
     * Builds two tab fragments with indexes 1 and 2 and the same presenter type, circle, course,
     * course name and task. The list from Arrays.asList is fixed-size.
     */
    private List<CourseBeforePreviewFragment> getFragments(Object data) {
        return Arrays.asList(
                CourseBeforePreviewFragment.getInstance(1, getPresenter().getType(), learnId, courseId, courseName, taskId),
                CourseBeforePreviewFragment.getInstance(2, getPresenter().getType(), learnId, courseId, courseName, taskId));
    }

    /**
     * @param finishNum  完成数量
     * @param unfinshNum 未完成数量
     */
    public void setNums(int finishNum, int unfinshNum) {
        try {
            if(mWxViewPager.getCommonNavigator().getAdapter() == null){
                return;
            }
            View pagerTitleView = mWxViewPager.getCommonNavigator().getPagerTitleView(0);
            View pagerTitleView1 = mWxViewPager.getCommonNavigator().getPagerTitleView(1);
            if (pagerTitleView instanceof SimplePagerTitleView) {
                SimplePagerTitleView simplePagerTitleView = (SimplePagerTitleView) pagerTitleView;
                simplePagerTitleView.setText(String.format(firstLabel, finishNum));
            }
            if (pagerTitleView1 instanceof SimplePagerTitleView) {
                SimplePagerTitleView simplePagerTitleView = (SimplePagerTitleView) pagerTitleView1;
                simplePagerTitleView.setText(String.format(secondLabel, unfinshNum));
            }
        } catch (Exception e) {

        }
    }

}
