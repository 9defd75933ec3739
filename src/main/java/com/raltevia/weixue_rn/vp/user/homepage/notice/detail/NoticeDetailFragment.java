/*
 * Shows one notice: a head view holds the title, publisher, read count, body content and
 * attachments, and the main list below it holds the comments. onRefresh asks the presenter for the
 * notice by the id taken from the bundle. The presenter answers with setNoticeInfo, which fills
 * all three adapters and sets what is visible by role and by flags on the notice. Company users
 * may delete via the title bar's right menu, after a confirmation dialog. Other users may comment
 * from the bottom bar when the notice allows it.
 */
package com.raltevia.weixue_rn.vp.user.homepage.notice.detail;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.KeyBoardUtils;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.FrescoUtils;
import com.raltevia.weixue_rn.global.tool.MimeTypeUtil;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpAttachment;
import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpCommentList;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.user.homepage.notice.detail.personnel.PersonnelFragment;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.ArrayList;

/**
 * @desction: 通知公告详情
 */


public class NoticeDetailFragment extends WxListFragment<HttpCommentList, NoticeDetailView, NoticeDetailPresenter> implements NoticeDetailView {

    /**
     * Read from the "notice_id" argument in getParamsFromBundle and used by every presenter call
     * here; null if the bundle lacks it.
     */
    private String noticeId;
    /**
     * 通知公告
     */
    WxTextView noticeTitle;
    /**
     * 发布人 | 时间
     */
    WxTextView promulgatorAndTime;
    /**
     * 已读人数
     */
    WxTextView hasReadNum;
    /**
     * 通知内容
     */
    RecyclerView noticeArea;
    /**
     * 附件
     */
    WxTextView attachment;

    /**
     * 附件列表
     */
    RecyclerView attachmentRecycle;

    /**
     * 评论
     */
    WxTextView commentTitle;

    /**
     * 机构名称
     */
    WxTextView companyName;

    /**
     * 评论框
     */
    @BindView(R.id.comment_area)
    WxEditText mCommentArea;


    /**
     * 底部
     */
    @BindView(R.id.im_text_layout)
    LinearLayout mImTextLayout;

    /**
     * 空试图
     */
    LinearLayout emptyLayout;

    /**
     * Found in the head view together with emptyLayout; setNoticeInfo hides emptyLayout, and
     * showEmptyView shows it.
     */
    TextView emptyText;


    /**
     * 附件数量
     */
    WxTextView attachmentNum;

    /**
     * Description 发送留言
     */
    @OnClick(R.id.send_message)
    void sendMessage(View view) {
        //发送留言
        String commentContent = mCommentArea.getText().toString().trim();
        // Blank or whitespace-only input is rejected before any request is sent.
        if (Pub.isStringEmpty(commentContent)) {
            showToast("请输入评论内容");
            return;
        }
        // The keyboard is closed and the field cleared as soon as the request is issued, without
        // waiting for its result.
        KeyBoardUtils.closeKeybord(getContext());
        getPresenter().addComment(noticeId, commentContent);
        mCommentArea.setText("");
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // Must run before onRefresh, which passes noticeId to the presenter.
        noticeId = getParamsString("notice_id");
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reloads the notice itself after the base refresh; comments arrive as part of that notice
        // in setNoticeInfo.
        getPresenter().getNoticeInfo(noticeId);
    }

    @Override
    public String setRightTitleText() {
        // Both overloads give "删除", so the right menu always carries the delete label;
        // setNoticeInfo decides whether it is shown.
        return setRightTitleText(true);
    }

    @Override
    public String setRightTitleText(boolean isSmell) {
        super.setRightTitleText(isSmell);
        return "删除";
    }

    @Override
    protected void onRightMenuClick(View view) {
        super.onRightMenuClick(view);
        // Deletion only starts when the user confirms; deleteNoticeSuccess then leaves the screen.
        showDialog(new DialogModel("通知公告删除后则不能恢复，确定删除？").setCancelText("取消").setSureText("确定").setSureClickListen(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getPresenter().deleteService(noticeId);
            }
        }));
    }

    @Override
    protected void init() {
        super.init();
        //企业才有的东西
        mTitleLayout.tvRightComplete.setTextColor(Pub.FONT_COLOR_RED);
    }

    @Override
    protected View setHeadView() {
        // The inflated head view is kept in headView, and execHeadView then looks its child views
        // up inside it.
        headView = View.inflate(getContext(), R.layout.fragment_notice_detail_head, null);
        return headView;
    }

    @Override
    protected void execHeadView() {
        noticeTitle = domHeadView(R.id.notice_title);
        promulgatorAndTime = domHeadView(R.id.promulgator_and_time);
        hasReadNum = domHeadView(R.id.has_read_num);
        noticeArea = domHeadView(R.id.notice_area);
        attachment = domHeadView(R.id.attachment);
        commentTitle = domHeadView(R.id.comment_title);
        attachmentRecycle = domHeadView(R.id.attachment_recycle);
        companyName = domHeadView(R.id.company_name);
        emptyLayout = domHeadView(R.id.empty_layout);
        emptyText= domHeadView(R.id.empty_text);
        attachmentNum = domHeadView(R.id.attachment_num);

        // Both nested lists are made unfocusable so they don't take focus inside the outer
        // scrolling list.
        RecyclerViewUtils.initRecyclerView(attachmentRecycle, getContext());
        attachmentRecycle.setFocusable(false);
        // Adapters are created here rather than at declaration so that getContext() is available.
        initAttachmentAdapter();
        attachmentRecycle.setAdapter(attachmentAdapter);

        RecyclerViewUtils.initRecyclerView(noticeArea, getContext());
        noticeArea.setFocusable(false);
        initNoticeAdapter();
        noticeArea.setAdapter(noticeAdapter);


        hasReadNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转已读人员
                addFragment(PersonnelFragment.newInstance(noticeId));
            }
        });

        //跳转到附件列表
        attachmentNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLocationInWindow overwrites both entries, so the starting values are not
                // used.
                int[] location = {1, 1};
                attachment.getLocationInWindow(location);

                // Scrolls the outer list by the attachment label's window y minus 240 px; with the
                // label at y=1000 it scrolls 760 px down.
                mRecyclerView.scrollBy(0, location[1]-240);

            }
        });


    }

    private void initAttachmentAdapter() {
        attachmentAdapter = new EasyAdapter<HttpAttachment, ViewHolder>(getContext(), R.layout.fragment_notice_detail_attachment_item) {
            @Override
            public void convert(ViewHolder holder, final HttpAttachment model, int pos) {
                // setIcon is passed the attachment's name, not its path.
                setIcon(((ImageView) holder.getView(R.id.attachment_icon)), model.getName());
                ((WxTextView) holder.getView(R.id.attachment_title)).setText(model.getName());
                //附件点击事件
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the file with its path, name and size through MimeTypeUtil.
                        MimeTypeUtil.openFile(getHoldingActivity(), model.getPath(), model.getName(), model.getSize());
                    }
                });
            }
        };
    }

    /**
     * Matches by substring in a fixed order, so the first match wins. For example, "plan.pptx"
     * gets the PowerPoint icon, "sheet.xlsx" gets the spreadsheet icon, and a name with none of
     * the four gets the Word icon. An empty name leaves the icon untouched.
     */
    private void setIcon(ImageView iconView, String url) {
        if (Pub.isStringNotEmpty(url)) {
            if (url.contains("ppt")) {
                iconView.setImageResource(R.drawable.ppt_small_xh);
            } else if (url.contains("doc")) {
                iconView.setImageResource(R.drawable.word_small_xh);
            } else if (url.contains("pdf")) {
                iconView.setImageResource(R.drawable.pdf_small_xh);
            } else if (url.contains("xls")) {
                iconView.setImageResource(R.drawable.execl_small_xh);
            } else {
                iconView.setImageResource(R.drawable.word_small_xh);
            }
        }
    }

    @Override
    protected void doConvert(ViewHolder holder, HttpCommentList model, int position) {
        ((WxUserHeadView) holder.getView(R.id.user_head)).show(model.getFullname(), model.getAvatar());
        ((WxTextView) holder.getView(R.id.user_name)).setText(Pub.isStringNotEmpty(model.getFullname()) ? model.getFullname() : "");
        ((WxTextView) holder.getView(R.id.comment_time)).setText(Pub.isStringNotEmpty(model.getCreated_at()) ? model.getCreated_at() : "");
        ((WxTextView) holder.getView(R.id.comment_area)).setText(Pub.isStringNotEmpty(model.getContent()) ? model.getContent() : "");

    }


    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_notice_detail_item;
    }

    /**
     * Paging is off for comments; the full comment list is put in by setNoticeInfo.
     */
    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    private EasyAdapter noticeAdapter;

    private void initNoticeAdapter() {
        // Image width is the screen width less 32 dp of margins; for example, 1080 px at density 3
        // gives 1080 − 96 = 984 px.
        final int w = FrescoUtils.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 16 + 16);

        noticeAdapter = new EasyAdapter<HttpDescription, ViewHolder>(getContext(), R.layout.view_course_item) {
            @Override
            public void convert(ViewHolder holder, final HttpDescription model, int position) {
                ((WxTextView) holder.getView(R.id.course_title)).setVisibility(View.GONE);
                // Every child is hidden first because holders are recycled; the type check below
                // then shows only the view for this item.
                holder.getView(R.id.view_line).setVisibility(View.GONE);
                ((WxImageView) holder.getView(R.id.course_image)).setVisibility(View.GONE);
                ((WxTextView) holder.getView(R.id.course_content)).setVisibility(View.GONE);

                ((WxImageView) holder.getView(R.id.course_image)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Collects every image in the notice body and opens the zoom viewer at
                        // this image's index, so the user can swipe through all of them.
                        ArrayList<String> imageList = getPresenter().getImageList(noticeAdapter.getListData()); // 通知内容中的图片
                        int position = getPresenter().getPosition(model.getValue(), imageList);
                        WxActivityUtil.goToZoomableActivity(getContext(), imageList, position);
                    }
                });
                // Items whose type is empty, or is neither "p" nor "img", stay fully hidden.
                if (Pub.isStringNotEmpty(model.getType())) {
                    // p文本段落 img图片
                    if (TextUtils.equals(model.getType(), "p")) {
                        ((WxTextView) holder.getView(R.id.course_content)).setText(model.getValue());
                        ((WxTextView) holder.getView(R.id.course_content)).setTextSize(16);
                        ((WxTextView) holder.getView(R.id.course_content)).setTextColor(Pub.FONT_COLOR_BLACK);
                        ((WxTextView) holder.getView(R.id.course_content)).setVisibility(View.VISIBLE);
                        ((WxTextView) holder.getView(R.id.course_content)).setPadding(0, 4, 0, 4);
                    } else if (TextUtils.equals(model.getType(), "img")) {
                        // Images are loaded at the width computed above.
                        FrescoUtils.showImage(((SimpleDraweeView) holder.getView(R.id.course_image)), model.getValue(), w);
                        ((WxImageView) holder.getView(R.id.course_image)).setVisibility(View.VISIBLE);
                        ((WxImageView) holder.getView(R.id.course_image)).setPadding(0, 4, 0, 4);
                    }
                }
            }
        };


    }

    private EasyAdapter attachmentAdapter;


    @Override
    public NoticeDetailPresenter createPresenter() {
        return new NoticeDetailPresenter();
    }


    @Override
    public String setAppTitle() {
        return "通知公告详情";
    }


    @Override
    public void setNoticeInfo(NoticeInfoDetail model) {
        //设置数据
        if (model == null) {
            return;
        }

        emptyLayout.setVisibility(View.GONE);

        // adapter is the base class's comment list; the two head lists get the attachments and the
        // body blocks.
        adapter.putList(model.getComment_list());
        attachmentAdapter.putList(model.getAttachment());
        noticeAdapter.putList(model.getContent());
        noticeTitle.setText(model.getTitle());
        // Pub.getListSize supplies the count; with three attachments the label reads "附件3".
        attachmentNum.setText(String.format("附件%s", Pub.getListSize(model.getAttachment())));
        promulgatorAndTime.setText(String.format("%s  %s", model.getCreated_user_name(), model.getCreated_at()));
        hasReadNum.setText(String.format("共%s人，%s人已读", Pub.getInt(model.getTotal_num()), Pub.getInt(model.getRead_num())));

        companyName.setText(Pub.isStringNotEmpty(model.getOrganization_name()) ? model.getOrganization_name() : "");

        // The delete menu needs both a company user and a delete flag on the notice; 17 and 16 are
        // the two setViewsVisible modes used for with and without it.
        if (Config.isCompany() && BoolEnum.isTrue(model.getDelete())) {
            //企业管理员且可删除时显示删除按钮
            mTitleLayout.setViewsVisible(17);
        } else {
            mTitleLayout.setViewsVisible(16);
        }

        // Company users see read counts and no organisation name, while other users see the
        // reverse.
        companyName.setVisibility(Config.isCompany() ? View.GONE : View.VISIBLE);
        commentTitle.setVisibility(Pub.isListExists(model.getComment_list()) ? View.VISIBLE : View.GONE);
        hasReadNum.setVisibility(Config.isCompany() ? View.VISIBLE : View.GONE);
        attachmentNum.setVisibility(Pub.isListExists(model.getAttachment()) ? View.VISIBLE : View.GONE);
        attachment.setVisibility(Pub.isListExists(model.getAttachment()) ? View.VISIBLE : View.GONE);
        attachmentRecycle.setVisibility(Pub.isListExists(model.getAttachment()) ? View.VISIBLE : View.GONE);
        // The comment bar appears only for non-company users on notices whose comment flag is
        // true.
        mImTextLayout.setVisibility(Config.isCompany() || !BoolEnum.isTrue(model.getComment()) ? View.GONE : View.VISIBLE);


    }

    @Override
    public void deleteNoticeSuccess() {
        //删除成功返回到上一级
        OnLeftMenuClick();
    }

    @Override
    public void showEmptyView() {
        // Shown when the presenter reports no notice; setNoticeInfo hides it again on the next
        // successful load.
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_notice_detail;
    }
}
