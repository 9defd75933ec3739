/*
 * Shows the local audio files from the directories passed in the intent, grouped under month
 * labels, and lets the user play, send or delete them. The presenter reloads the rows through
 * getAllFiles on refresh, on event 2065 and after a deletion, and doConvert binds each row. The
 * title's right button toggles selection mode through isNormal, setting isUseCheck on every row so
 * the checkboxes appear. The ll_delete bar then deletes the files of all checked rows after a
 * confirm dialog. With isDelete set, the delete bar stays visible, the send button is hidden and
 * rows start in selection mode.
 */
package com.raltevia.weixue_rn.vp.user.homepage.localfile;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.core.tools.FileTool;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;
import com.raltevia.weixue_rn.vp.user.homepage.record.play.PlayVoiceActivity;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

public class LocalFileListActivity extends WxListQuickActivity<FileInfoBean, LocalFileListView, LocalFileListPresenter> implements LocalFileListView {

    @Override
    public void event(int eventCode) {
        super.event(eventCode);
        // Event 2065 reloads the file list; other codes are left to the base class.
        if(eventCode == 2065) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Rescans every directory on each pull-to-refresh, because the list is built whole and not
        // paged.
        getPresenter().getAllFiles();
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // isDelete is read from the intent here, and init, setViewInVisible and doConvert all read
        // it afterwards.
        isDelete = getIntent().getBooleanExtra("isDelete",false);
        // The layout order matches itemType: index 0 is the file row and index 1 the month label
        // row.
        int itemResId[] = {R.layout.item_record_voice_detail,
                R.layout.item_record_voice_label};
        return new BaseQuickControl.Builder()
                 .setAppTitle(isDelete?"清理微学本地文件":"音频记录")
                .setRefreshEnable(true)
                .setLoadEnable(false)
                .setUserEmptyView(true)
                .setmAdpaterType((byte) 3)
                .setItemResourceIds(itemResId)
                .setLayoutResId(R.layout.activity_voice_list);
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @BindView(R.id.ll_delete)
    LinearLayout mDelete;
    public static void show(Context context, ArrayList<String> dir_list){
        show(context,false,dir_list);
    }
    public static void show(Context context, boolean isDelete,ArrayList<String> dir_list) {
        Intent intent = new Intent(context, LocalFileListActivity.class);
        intent.putExtra("isDelete",isDelete);
        // The presenter reads this list back under DIR_LIST in handleArguments.
        intent.putStringArrayListExtra(LocalFileListPresenter.DIR_LIST, dir_list);
        context.startActivity(intent);
    }
    /**
     * Right title text for normal mode; it is put back each time selection mode ends.
     */
    private String edit = "编辑";
    /**
     * True when not in selection mode; OnRightMenuClick flips it, and setNormalStatus keeps it in
     * step with the title text.
     */
    boolean isNormal = true;
    protected boolean isDelete;
    @Override
    protected void init() {
        super.init();
        // Outside delete mode, the bar only appears once selection mode is entered.
        if (!isDelete) {
            mDelete.setVisibility(View.GONE);
        }
        // The presenter copies this flag into the isUseCheck of each row it builds.
        getPresenter().setDelete(isDelete);
        findViewById(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            int index = -1;
            @Override
            public void onClick(View v) {
                // Reset on every click, then set to the first checked row; it only decides whether
                // the dialog opens, since the dialog deletes every checked row.
                index = -1;
                List<FileInfoBean> data = getData();
                if(Pub.isListExists(data)) {
                    for (int j = 0; j < data.size(); j++) {
                        if (getData().get(j).isCheck()) {
                            index = j;
                            break;
                        }
                    }
                }
                if(-1 != index) {
                    showDialog(new DialogModel("确定要删除录音吗？").setMessage("录音删除之后不可恢复").setSureText("删除")
                            .setSureClickListen(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Leaves selection mode by resetting isNormal and the title
                                    // text; the reloaded rows get isUseCheck from isDelete.
                                    setNormalStatus(true, edit);
                                    List<FileInfoBean> data = getData();
                                    if(Pub.isListExists(data)) {
                                        for (int i = 0; i < data.size(); i++) {
                                            if (getData().get(i).isCheck()) {
                                                // Deletes the file on disk only; getAllFiles below
                                                // rebuilds the list from the directories, which also
                                                // drops the label of a month that is now empty.
                                                FileTool.deleteFile(getData().get(i).getAbsolutePath());
                                            }
                                        }
                                    }
                                    if (!isDelete) {
                                        mDelete.setVisibility(View.GONE);
                                    }
                                    getPresenter().getAllFiles();
                                }
                            }).setCancelText("取消")
                    .setCancelable(true));
                } else{
                    ToastTool.showShortToast(getContext(), "您未选择音频");
                }
            }
        });
    }

    @Override
    public String setRightTitleText() {
        return setRightTitleText(true);
    }

    @Override
    public String setRightTitleText(boolean isNormal) {
        // Styles the right title as green text on white and returns the edit text.
        TextView tvRightComplete = mTitleLayout.getTvRightComplete();
        tvRightComplete.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        tvRightComplete.setTextColor(ContextCompat.getColor(getContext(), R.color.green2));
        return edit;
    }

    @Override
    public int setViewInVisible() {
        int visible = isDelete ? 16 : 17;
        return visible;
    }

    @Override
    public void OnRightMenuClick() {
        super.OnRightMenuClick();
        // Entering selection mode shows the delete bar, sets the title to the cancel text and
        // marks every row as isUseCheck, label rows included, so the checkboxes show.
        if (isNormal) {
            mDelete.setVisibility(View.VISIBLE);
            setNormalStatus(false, "取消");
            List<FileInfoBean> data = getData();
            if(Pub.isListExists(data)) {
                for (int i = 0; i < data.size(); i++) {
                    FileInfoBean bean = getData().get(i);
                    bean.setUseCheck(true);
                    getAdapter().getData().set(i, bean);
                }
            }
            getAdapter().notifyDataSetChanged();
        } else {
            // Leaving selection mode hides the bar and the row checkboxes and restores the edit
            // title.
            mDelete.setVisibility(View.GONE);
            setNormalStatus(true, edit);
            List<FileInfoBean> data = getData();
            if(Pub.isListExists(data)) {
                for (int i = 0; i < data.size(); i++) {
                    FileInfoBean bean = getData().get(i);
                    bean.setUseCheck(false);
                    getAdapter().getData().set(i, bean);
                }
            }
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void setList(List list, boolean isLoadMore) {
        super.setList(list, isLoadMore);
    }

    /**
     * Every mode change goes through here, so the isNormal flag and the right title text stay in
     * step.
     */
    private void setNormalStatus(boolean normal, String string) {
        isNormal = normal;
        mTitleLayout.getTvRightComplete().setText(string);
    }

    @Override
    protected void doConvert(BaseViewHolder helper, final FileInfoBean model, final int position) {
        // The view type comes from itemType: 0 for a file row, 1 for a month label.
        switch (helper.getItemViewType()) {
            case 0:
                // 普通布局
                final WxCheckBox wxCheckBox = helper.getView(R.id.wx_check_box);
                final Space space = (Space) helper.getView(R.id.space);
                WxTextView wtvTitle = helper.getView(R.id.wtv_title);
                TextView tvInfo = helper.getView(R.id.tv_info);

                wtvTitle.setText(model.getFileName());
                WxTextView wtvSendCourse = helper.getView(R.id.wtv_send_course);
                wxCheckBox.setCheck(model.isCheck());
                // Date, size and duration are joined by double tabs; the duration is empty for
                // files that are not mp3.
                tvInfo.setText(model.getMM_dd_HH_MM()+"\t\t"+model.getFileSizeString()+"\t\t"+model.getFileTimeString());
                if (model.isUseCheck()) {
                    wxCheckBox.setVisibility(View.VISIBLE);
                    space.setVisibility(View.VISIBLE);
                } else {
                    wxCheckBox.setVisibility(View.GONE);
                    space.setVisibility(View.GONE);
                }
                // The send button shows only when not in delete mode and not in selection mode.
                if(isDelete){
                    wtvSendCourse.setVisibility(View.GONE);
                }else {
                    if (model.isUseCheck()) {
                        wtvSendCourse.setVisibility(View.GONE);
                    } else {
                        wtvSendCourse.setVisibility(View.VISIBLE);
                    }
                }
                wtvSendCourse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sending the audio to a course needs a logged-in user; otherwise the
                        // login screen opens.
                        if (Config.isLogin()) {
                            WxActivityUtil.toCreateUserOnlineCourseAudioActivity(getContext(),model.getAbsolutePath());
                        } else {
                            toLogin();
                        }
                    }
                });

                wxCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the row in getData using the position captured at bind time,
                        // then redraws all rows so the checkbox shows the new state.
                        if (wxCheckBox.isCheck()) {
                            getData().get(position).setCheck(false);
                        } else {
                            getData().get(position).setCheck(true);
                        }
                        getAdapter().notifyDataSetChanged();

                    }
                });
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In selection mode a tap on the row toggles it like the checkbox does;
                        // otherwise it opens the player for this row.
                        if (model.isUseCheck()) {
                            if (wxCheckBox.isCheck()) {
                                getData().get(position).setCheck(false);
                            } else {
                                getData().get(position).setCheck(true);
                            }
                            getAdapter().notifyDataSetChanged();
                        } else {
                            PlayVoiceActivity.show(getContext(), model);
                        }
                    }
                });
                break;
            case 1:
                // 日期标签布局
                WxTextView tvLabel = helper.getView(R.id.tv_label);
                // Label rows carry only the yyyy-MM month that the presenter set.
                tvLabel.setText(model.getLabelDate());
                break;
        }
    }

    @Override
    public LocalFileListPresenter createPresenter() {
        return new LocalFileListPresenter();
    }
}
