/*
 * Lists the locally stored course documents for the current customer and uploads them on request.
 * onRefresh loads a per-customer map of file name to status from shared preferences and hands it
 * to the presenter's getAllFiles. doConvert draws each row by its status (0 not uploaded, 1
 * uploaded, 2 uploading with progress, 3 failed) and wires up delete and upload. An upload goes
 * through WxUpload and then the presenter's saveFile with the parsed response. A returned document
 * id marks the file uploaded, stores that status and starts polling the document's status on a
 * Timer. Deleting a file posts the new local count to COURSE_DOCUMENT_COUNT.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursedocument;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.SpUtils;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.core.event.LiveDataBus;
import com.raltevia.core.tools.FileTool;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.upload.WxUpload;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.model.common.CallBack;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.user.homepage.localfile.FileInfoBean;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LocalDocuFragment extends WxListQuickFragment<FileInfoBean,LocalDocuView,LocalDocuPresenter> implements LocalDocuView {
    public static LocalDocuFragment newInstance(){
        Bundle args = new Bundle();
        LocalDocuFragment fragment = new LocalDocuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        isUserControl = true;
        // Pull-to-refresh and load-more are off, so the list reloads only when onRefresh is
        // called, as CourseDocuActivity does after a copy.
        return new BaseQuickControl.Builder()
                .setAppTitle(setAppTitle())
                .setRefreshEnable(false)
                .setLoadEnable(false)
                .setUserEmptyView(true)
                .setmAdpaterType((byte) 1)
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_notitle);
    }

    @Override
    protected void init() {
        super.init();

    }

    @Override
    protected int setItemResoureId() {
        return R.layout.item_course_local_document;
    }

    @Override
    public void onRefresh() {
        // A detached fragment has no context; returning here also skips super.onRefresh.
        if(getContext()==null){
            return ;
        }
        super.onRefresh();
        // Reread on each refresh, so the presenter gets any statuses setDocuStatusMap wrote since
        // the last load.
        docuStatusMap = SpUtils.getHashMapData(getContext(), "key_local_document_status_" + Config.getCustomer_id());
        getPresenter().getAllFiles(docuStatusMap);
    }

    @Override
    public LocalDocuPresenter createPresenter() {
        return new LocalDocuPresenter(getContext());
    }

    @Override
    protected void doConvert(BaseViewHolder helper, FileInfoBean model, int position) {
        WxTextView tv_title = helper.getView(R.id.wtv_title);
        TextView tv_info = helper.getView(R.id.tv_info);
        TextView tv_status = helper.getView(R.id.tv_status);
        ProgressBar progressBar = helper.getView(R.id.progressBar);
        tv_title.setText(model.getFileName());
        // Size and date are separated by two tab characters.
        tv_info.setText(model.getFileSizeString() + "\t\t" + model.getMM_dd_HH_MM());
        setIcon(helper.getView(R.id.iv_icon),model.getFileName());
        // A long press asks for confirmation; only a confirmed and successful delete changes the
        // list.
        helper.getView(R.id.layout_container).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDialog(new DialogModel("是否删除该文档").setCancelText("取消").setSureText("确定").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (FileTool.deleteFile(model.getAbsolutePath())) {
                            // Stores "0", the not-uploaded status, for this name in the persisted
                            // map.
                            setDocuStatusMap(model.getFileName(),"0");
                            getAdapter().remove(position);
                            // Posts "0;count" with the remaining row count, e.g. "0;2" after
                            // deleting one of three rows. The activity's observer then updates the
                            // local tab label.
                            LiveDataBus.get().with("COURSE_DOCUMENT_COUNT").postValue("0;"+getAdapter().getItemCount());
                        }else {
                            ToastTool.showShort(getContext(),"删除失败");
                        }
                    }
                }));
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        TextView tv_upload = helper.getView(R.id.tv_upload);
        // Statuses 0 and 3 show the upload button and 1 and 2 hide it; only status 2 shows the
        // progress bar.
        if (model.getStatus()==0){
            tv_status.setVisibility(View.GONE);
            tv_upload.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }else if (model.getStatus() ==1){
            tv_status.setText("已上传");
            tv_status.setTextColor(getResources().getColor(R.color.main));
            tv_status.setVisibility(View.VISIBLE);
            tv_upload.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }else if (model.getStatus()==2){
            tv_status.setText("上传中...");
            tv_status.setTextColor(getResources().getColor(R.color.gray3));
            tv_status.setVisibility(View.VISIBLE);
            tv_upload.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(model.getProgress());
        }else if (model.getStatus() ==3){
            tv_status.setText("上传失败");
            tv_status.setTextColor(getResources().getColor(R.color.red1));
            tv_status.setVisibility(View.VISIBLE);
            tv_upload.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
        tv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during an upload or after success do nothing. Status 2 is set before the
                // upload starts, so a second tap is ignored.
                if(model.getStatus()==2||model.getStatus()==1){
                    return;
                }
                model.setStatus(2);
                getAdapter().notifyItemChanged(position);
                WxUpload.upLoadDocumentAsyn(new File(model.getAbsolutePath()), new UpCompleteListener() {
                    @Override
                    public void onComplete(boolean isSuccess, String result) {
                        // On upload failure the row shows as failed, and the toast shows the
                        // result text.
                        if (!isSuccess) {
                            model.setStatus(3);
                            getAdapter().notifyItemChanged(position);
                            ToastTool.showShort(getContext(), result);
                            return;
                        }
                        HttpUpyun httpUpyun = null;
                        // A parse error marks the row failed and leaves httpUpyun null, so
                        // saveFile is not called.
                        try {
                            httpUpyun = new Gson().fromJson(result, HttpUpyun.class);
                        } catch (Exception e) {
                            model.setStatus(3);
                            getAdapter().notifyItemChanged(position);
                            ToastTool.showShort(getContext(),"上传失败");
                        }
                        if (httpUpyun != null) {
                            // Divides the length by 1024 and rounds; e.g. 1536 gives 1.5, which
                            // rounds to 2.
                            long size = Math.round(Pub.getDouble(model.getFileLength(), 0d) / 1024);
                            String task_id = null;
                            // Only the first task id is sent; without a list it stays null.
                            if(Pub.isListExists(httpUpyun.getTask_ids())){
                                task_id = (String) httpUpyun.getTask_ids().get(0);
                            }
                            getPresenter().saveFile(model.getFileName(), httpUpyun.getFullUrl(), String.valueOf(size),task_id, new CallBack<String>() {
                                @Override
                                public void call(String document_id) {
                                    // A document id marks the row uploaded, stores status "1",
                                    // notifies others with code 2087 and starts polling that
                                    // document. A null id marks the row failed.
                                    if (document_id != null) {
                                        model.setStatus(1);
                                        getAdapter().notifyItemChanged(position);
                                        setDocuStatusMap(model.getFileName(),"1");
                                        ToastTool.showShort(getContext(), "上传成功，在课件列表中查看");
                                        notifyOtherOnRefresh(2087);
                                        circleQueryDocuStatus(document_id);
                                    } else {
                                        model.setStatus(3);
                                        getAdapter().notifyItemChanged(position);
                                        ToastTool.showShort(getContext(), "上传失败");
                                    }

                                }
                            });
                        }
                    }
                }, new UpProgressListener() {
                    @Override
                    public void onRequestProgress(long progress, long total) {
                        // Multiplies before dividing in long arithmetic, so small fractions are
                        // not lost; e.g. 512 of 2048 gives 51200 / 2048 = 25. The row is redrawn
                        // only when the whole percent changes.
                        int percent = (int) (progress * 100 / total);
                        if (percent != model.getProgress()) {
                            model.setProgress(percent);
                            getAdapter().notifyItemChanged(position);
                        }
                    }
                });
            }
        });
    }

    /**
     * Maps file name to status string and is persisted per customer in shared preferences. It is
     * null until onRefresh or setDocuStatusMap fills it.
     */
    Map<String, String> docuStatusMap;
    /**
     * The most recently started poll timer. It is cancelled when a new poll starts or the fragment
     * is destroyed.
     */
    Timer queryTimer;
    /**
     * Asks the presenter for the document's status, first after 2000 ms and then every 1000 ms.
     * Starting a new poll cancels the previous one, so after a second upload only the latest
     * document is polled.
     */
    private void circleQueryDocuStatus(String document_id) {
        if(queryTimer!=null){
            queryTimer.cancel();
        }
        final Timer timer=new Timer();
        queryTimer=timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                getPresenter().queryCourseDocumentStatus(document_id, new CallBack<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if(aBoolean){
                            // Cancels the captured timer rather than the field, so it stops only
                            // this poll even if a newer one has replaced the field.
                            timer.cancel();
                            notifyOtherOnRefresh(2087);
                        }
                    }
                });
            }
        },2000,1000);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops polling so no queries are scheduled after destruction.
        if(queryTimer!=null){
            queryTimer.cancel();
        }
    }

    /**
     * Picks an icon by substring, checked in the order ppt, doc, pdf, xls, and the first match
     * wins. "a.pptx" gets the ppt icon, "a.xlsx" the spreadsheet icon, and a name matching none
     * gets the word icon. An empty or null name sets no icon.
     */
    private void setIcon(ImageView view,String fileName){
        if(Pub.isStringNotEmpty(fileName)){
            if(fileName.contains("ppt")){
                view.setImageResource(R.drawable.ppt_small_xh);
            }else if(fileName.contains("doc")){
                view.setImageResource(R.drawable.word_small_xh);
            }else if(fileName.contains("pdf")){
                view.setImageResource(R.drawable.pdf_small_xh);
            }else if(fileName.contains("xls")){
                view.setImageResource(R.drawable.execl_small_xh);
            }else {
                view.setImageResource(R.drawable.word_small_xh);
            }
        }
    }
    /**
     * Updates one name's status and writes the whole map back under the customer's key. The map is
     * created here if onRefresh has not loaded it yet. Files with the same name share one entry.
     */
    public void setDocuStatusMap(String name,String status){
        if(docuStatusMap==null){
            docuStatusMap = new HashMap<>();
        }
        docuStatusMap.put(name,status);
        SpUtils.putHashMapData(getContext(), "key_local_document_status_" + Config.getCustomer_id(), docuStatusMap);
    }
}
