/*
 * Lists the user's course documents in a refreshable, pageable list driven by WxListQuickFragment
 * and RemoteDocuPresenter. doConvert fills each row with title, size, file-type icon, transcoding
 * status, inviter or own-upload label and time. It also shows a month header whenever a row's
 * month differs from the row above. Tapping a row branches on status: still transcoding shows a
 * toast, failed offers deletion, and finished opens an option dialog to preview pages, invite
 * teachers, make courseware, publish an online course or delete. delSuccess removes a deleted row
 * from the adapter, and event code 2087 reloads the list.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursedocument;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.core.tools.DateUtil;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.OptionEnum;
import com.raltevia.weixue_rn.model.httpmodel.course.document.HttpDocument;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.common.CommonOptionDialog;
import com.raltevia.weixue_rn.vp.user.mine.coursedocument.teacher.TeacherDocumentListActivity;
import com.raltevia.weixue_rn.vp.user.mine.make_courseware.MakeCourseWareActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.text.DecimalFormat;
import java.util.Date;

public class RemoteDocuFrament extends WxListQuickFragment<HttpDocument, RemoteDocuView, RemoteDocuPresenter> implements RemoteDocuView {

    public static RemoteDocuFrament newInstance() {
        Bundle arguments = new Bundle();
        RemoteDocuFrament fragment = new RemoteDocuFrament();
        fragment.setArguments(arguments);
        return fragment;
    }


    /**
     * Enables pull-to-refresh, load-more and the empty view, with no app title.
     */
    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        return new BaseQuickControl.Builder()
                .setAppTitle(null)
                .setRefreshEnable(true)
                .setLoadEnable(true)
                .setUserEmptyView(true)
                .setmAdpaterType((byte) 1)
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_notitle);
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.item_course_remote_document;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public RemoteDocuPresenter createPresenter() {
        return new RemoteDocuPresenter();
    }

    /**
     * Binds one row; the status label and the click behaviour both read model.getStatus(), where 0
     * is transcoding, 1 done and 2 failed.
     */
    @Override
    protected void doConvert(BaseViewHolder helper, HttpDocument model, int position) {
        WxTextView wxTextView = helper.getView(R.id.wtv_title);

        TextView tv_info = helper.getView(R.id.tv_info);
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_classify = helper.getView(R.id.tv_classify);

        setStatus(tv_status, model);

        wxTextView.setText(model.getTitle());
        // document_size is shown as kilobytes: above 1024 it becomes MB with two decimals, e.g.
        // "2048" gives "2.00MB"; at or below 1024 the raw string gets "KB", so "1024" stays
        // "1024KB".
        float size = Pub.getFloat(model.getDocument_size(), 0);
        if (size > 1024) {
            DecimalFormat df = new DecimalFormat("0.00");
            tv_info.setText(df.format(size / 1024) + "MB");
        } else {
            tv_info.setText(model.getDocument_size() + "KB");
        }
        // The icon is picked from the title text.
        setIcon(helper.getView(R.id.iv_icon), model.getTitle());
        TextView tv_info2 = helper.getView(R.id.tv_info2);
        Date date = DateUtil.parseDate(model.getCreated_at());
        String time = DateUtil.formatDate(date, "MM-dd HH:mm");
        // An empty share_name marks the document as the user's own upload; otherwise the inviter's
        // name is shown, followed by two tabs and the month-day time.
        tv_info2.setText((Pub.isStringEmpty(model.getShare_name()) ? "我上传的文档" : String.format("邀请人：%s", model.getShare_name())) + "\t\t" + time);

        String actionTime = DateUtil.formatDate(date, "yyyy年MM月");
        tv_classify.setText(actionTime);
        // Month header: the first row always shows one, and a later row shows one only when its
        // year-month differs from the row directly above, so headers group consecutive items from
        // the same month.
        if (position == 0) {
            tv_classify.setVisibility(View.VISIBLE);
        } else {
            String lastActionTime = DateUtil.formatDate(DateUtil.parseDate(((HttpDocument) getAdapter().getData().get(position - 1)).getCreated_at()), "yyyy年MM月");
            if (actionTime.equals(lastActionTime)) {
                tv_classify.setVisibility(View.GONE);
            } else {
                tv_classify.setVisibility(View.VISIBLE);
            }
        }

        helper.getView(R.id.layout_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Status 0, still transcoding, only shows a toast and does not open the row.
                if (Pub.getInt(model.getStatus()) == 0) {
                    ToastTool.showShort(getContext(), "文档正在转码，请稍后");
                    return;
                }
                // Status 2, transcoding failed, offers deletion only; confirming deletes by
                // document_id and passes the row position so delSuccess can remove that row.
                if (Pub.getInt(model.getStatus()) == 2) {
                    showDialog(new DialogModel("文档转码失败")
                            .setCancelText("取消")
                            .setSureText("删除")
                            .setCancelable(true)
                            .setSureClickListen(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getPresenter().delCourseDocument(model.getDocument_id(), position);
                                }
                            }));
                    return;
                }
                // Any other status opens the option dialog with the options the document itself
                // lists; each choice dismisses the dialog first.
                CommonOptionDialog optionDialog = new CommonOptionDialog(getContext(), model.getOptionList());
                optionDialog.setListener(new CommonOptionDialog.ClickListener() {
                    @Override
                    public void onClick(OptionEnum type) {
                        optionDialog.dismiss();
                        switch (type) {
                            case OPTION_LOOK_DOCU:
                                // Preview starts at page 0, and since newInstance passes no image
                                // list, the fragment loads this document's pages itself.
                                addFragment(PreviewDocuImgFragment.newInstance(model, 0));
                                break;
                            case OPTION_INVITE_TEA:
                                TeacherDocumentListActivity.show(getContext(), model);
                                break;
                            case OPTION_MAKE_COURSE:
                                MakeCourseWareActivity.show(getContext(), model);
                                break;
                            case OPTION_RELEASE:
                                //发布在线课程
                                WxActivityUtil.toCreateUserOnlineCourseSendActivity(getContext(), model);
                                break;
                            case OPTION_DELETE:
                                // Deletion asks for confirmation first; nothing is removed until
                                // the sure button is pressed.
                                showDialog(new DialogModel("确定要删除此课件吗?")
                                        .setCancelText("取消")
                                        .setSureText("确定")
                                        .setCancelable(true)
                                        .setSureClickListen(new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                getPresenter().delCourseDocument(model.getDocument_id(), position);
                                            }
                                        }));

                            default:
                                break;
                        }

                    }
                });
                optionDialog.show();

            }
        });


    }


    /**
     * Status values other than 0, 1 and 2 leave the label's text and colour as they were.
     */
    private void setStatus(TextView tv_status, HttpDocument model) {
        int status = Pub.getInt(model.getStatus());
        switch (status) {
            case 0: {//转码中
                tv_status.setTextColor(getResources().getColor(R.color.yellow1));
                tv_status.setText("转码中...");
                break;
            }
            case 1: {
                tv_status.setTextColor(getResources().getColor(R.color.main));
                tv_status.setText("转码完成");
                break;
            }
            case 2: {
                tv_status.setTextColor(getResources().getColor(R.color.red1));
                tv_status.setText("转码失败");
                break;
            }
        }
    }


    /**
     * Checks run in order, so a title containing both "ppt" and "doc" gets the PowerPoint icon,
     * and a title matching none gets the Word icon; an empty or null title leaves the icon
     * unchanged.
     */
    private void setIcon(ImageView iv_icon, String docu_url) {
        if (Pub.isStringNotEmpty(docu_url)) {
            if (docu_url.contains("ppt")) {
                iv_icon.setImageResource(R.drawable.ppt_small_xh);
            } else if (docu_url.contains("doc")) {
                iv_icon.setImageResource(R.drawable.word_small_xh);

            } else if (docu_url.contains("pdf")) {
                iv_icon.setImageResource(R.drawable.pdf_small_xh);

            } else if (docu_url.contains("xls")) {
                iv_icon.setImageResource(R.drawable.execl_small_xh);

            } else {
                iv_icon.setImageResource(R.drawable.word_small_xh);
            }
        }
    }

    /**
     * Event 2087 reloads the list through onRefresh; all other codes go to the base handling.
     */
    @Override
    public void event(int code) {
        switch (code) {
            case 2087: {
                onRefresh();
                break;
            }
            default:
                super.event(code);
        }
    }

    /**
     * Removes the row at the position passed to delCourseDocument, and does nothing if the adapter
     * is gone.
     */
    @Override
    public void delSuccess(int position) {
        if (getAdapter() == null) {
            return;
        }
        getAdapter().remove(position);
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
