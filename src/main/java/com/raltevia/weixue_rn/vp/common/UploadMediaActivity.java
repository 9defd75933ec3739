/*
 * Lets the user pick audio or video files, puts each one at the top of a list, and hands it to the
 * adapter to be compressed (video) or uploaded (audio). init reads type, file_id and an optional
 * inputPath from the intent's "bundle" extra. It then wires the pick button and starts a handler
 * loop that fetches the upload signature through the presenter every 59 seconds. Picked files
 * arrive in onActivityResult: audio goes straight to addItemStartTask, while video first opens a
 * preview fragment. Items still compressing or uploading (status 1) are saved with SpUtils under a
 * per-user, per-organization key in onDestroy. They are read back and resumed in afterGetList once
 * the server list has loaded.
 */
package com.raltevia.weixue_rn.vp.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.raltevia.common.base.BackPressedHandler;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.SpUtils;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.AppStorage;
import com.raltevia.core.tools.FileTool;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.common.MediaDetail;
import com.raltevia.weixue_rn.vp.base.WxListActivtiy;
import com.raltevia.weixue_rn.vp.common.adapter.UploadMediaAdapter;
import com.raltevia.weixue_rn.vp.common.videoupload.TXUGCPublish;
import com.raltevia.weixue_rn.vp.user.homepage.record.list.MyLocalRecordSelectActivity;
import com.raltevia.weixue_rn.wxui.WxButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UploadMediaActivity extends WxListActivtiy<MediaDetail, UploadMediaView, UploadMediaPresenter> implements UploadMediaView {


    /**
     * Either VIDEO ("1") or AUDIO ("0"); it picks the titles, the MIME filter, the length limit
     * and which adapter path a new item takes.
     */
    public String type;
    /**
     * Id of a server file that afterGetList marks as selected, if present in the loaded list.
     */
    public String file_id;
    public static final String VIDEO = "1";
    public static final String AUDIO = "0";
    public static final int REQUEST_FOR_VIDEO_FILE = 1000;
    public static final int REQUEST_FOR_MY_RECORD_FILE = 1001;
    @BindView(R.id.ensure_button)
    WxButton mButton;
    /**
     * Path handed in by the caller to be added once; it is set to null after use so it is not
     * added a second time.
     */
    public String selectPath;
    MenuPopComponent mMenuPop;
    @Override
    protected void init() {
        super.init();
        // The launching intent must carry a "bundle" extra, because its values are read without a
        // null check.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        type = bundle.getString("type");
        file_id = bundle.getString("file_id");
        selectPath = bundle.getString("inputPath");
        getPresenter().setType(type);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Audio gets a menu to choose between the app's own recordings and the system
                // picker; video goes straight to the system picker.
                if (AUDIO.equals(type)){
                    mMenuPop = new MenuPopComponent();
                    List<MenuPopComponent.MenuBean> menuList = new ArrayList<>();
                    menuList.add(new MenuPopComponent.MenuBean(1,"我的录音"));
                    menuList.add(new MenuPopComponent.MenuBean(2,"本地音频"));
                    menuList.add(new  MenuPopComponent.MenuBean(0,"取消"));
                    // Menu ids: 0 only closes the popup, 1 opens the record picker over the MP3
                    // folder, 2 opens the system content picker; each branch closes the popup.
                    mMenuPop.show(UploadMediaActivity.this, menuList, new MenuPopComponent.ListOnClickListener(){
                        @Override
                        public void onClick(MenuPopComponent.MenuBean item) {

                            switch (item.getId()){
                                case 0:
                                    mMenuPop.dismiss();
                                    break;
                                case 1:
                                    ArrayList<String> dir_list = new ArrayList<>();
                                    dir_list.add(AppStorage.getAudioMp3Path());
                                    Intent intent = new Intent(getContext(), MyLocalRecordSelectActivity.class);
                                    intent.putStringArrayListExtra("dir_list", dir_list);
                                    startActivityForResult(intent,REQUEST_FOR_MY_RECORD_FILE);
                                    mMenuPop.dismiss();
                                    break;
                                case 2:
                                    Intent intent1 = new Intent();
                                    if (AUDIO.equals(type)) {
                                        intent1.setType("audio/*");
                                    }else {
                                        intent1.setType("video/*");
                                    }
                                    intent1.setAction(Intent.ACTION_GET_CONTENT);
                                    startActivityForResult(intent1, REQUEST_FOR_VIDEO_FILE);
                                    mMenuPop.dismiss();
                                    break;
                            }
                        }
                    });
                }else {
                    Intent intent = new Intent();
                    if (AUDIO.equals(type)) {
                        intent.setType("audio/*");
                    }else {
                        intent.setType("video/*");
                    }
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(intent, REQUEST_FOR_VIDEO_FILE);
                }


            }
        });
        setTypeContent();
        // The first message is sent at once, so the signature is fetched at start; after that the
        // handler re-posts it itself.
        Message message = handler.obtainMessage(1);
        handler.sendMessage(message);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getBundleExtra("bundle");
        // The list is already loaded here, so the new path is added at once, and clearing
        // selectPath keeps a later afterGetList from adding it again.
        selectPath = bundle.getString("inputPath");
        if (Pub.isStringNotEmpty(selectPath)){
            addItemStartTask(selectPath);
            selectPath = null;
        }
    }

    public void setTypeContent(){
        if (AUDIO.equals(type)){
            mTitleLayout.setAppTitle("选择音频");
            mButton.setText("上传音频");
        }else {
            mTitleLayout.setAppTitle("选择视频");
            mButton.setText("上传视频");
        }
        ((UploadMediaAdapter) adapter).setType(type);
    }
    @Override
    protected View setHeadView() {
        return null;
    }

    @Override
    protected boolean setRefreshEnable() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle_button;
    }

    @Override
    public UploadMediaPresenter createPresenter() {
        return new UploadMediaPresenter();
    }

    @Override
    protected void initMainAdapter() {
        // Presenter and adapter hold each other: the adapter gets the presenter, then the
        // presenter is given the adapter.
        adapter = new UploadMediaAdapter(getContext(), R.layout.item_upload_media_list, getPresenter());
        getPresenter().setAdapter((UploadMediaAdapter) adapter);
    }

    @Override
    protected int setItemResoureId() {
        return 0;
    }

    @Override
    protected void doConvert(ViewHolder helper, MediaDetail item, int position) {

    }

    @Override
    public String setAppTitle() {
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_FOR_VIDEO_FILE && resultCode == RESULT_OK) {
            if (data != null) {
                if (data.getData() != null) {
                    String filePath = "";
                    try {
                        // Resolves the picked content Uri to a file path; a failure here or below
                        // ends in the catch with a "file read failed" toast.
                        filePath = FileTool.getFilePath(getContext(), data.getData());
                        String name = FileTool.getFileName(filePath);
                        if (Pub.isStringEmpty(name))
                            return;
                        // Duplicate check by bare file name against both the stored file name and
                        // the local path of every listed item; a match shows "file already added"
                        // and stops.
                        for (MediaDetail item : adapter.getListData()) {
                            if (name.equals(FileTool.getFileName(item.getFile_name())) || name.equals(FileTool.getFileName(item.getPath()))) {

                                showToast("文件已添加");
                                return;
                            }
                        }
                        // Limits are in milliseconds: 10*60*1000 = 600000 (10 min) for video and
                        // 3*60*60*1000 = 10800000 (3 h) for audio, both within int range.
                        long duration = FileTool.getMediaDuration(filePath);
                        if (VIDEO.equals(type) && duration > 10*60*1000){
                            showToast("视频最长10分钟，可打开相册选择此视频进入编辑以裁剪视频长度");
                            return;
                        }else if (AUDIO.equals(type) && duration > 3*60*60*1000){
                            showToast("音频最长3h，可用录音软件剪辑音频长度");
                            return;
                        }

                        // Only audio is added here; video goes to VideoPreviewFragment, and
                        // addItemStartTask is not called on this path.
                        if (AUDIO.equals(type)) {
                            addItemStartTask(filePath);
                        } else {
                            if (!TextUtils.isEmpty(filePath))
                                getHoldingActivity().addFragment(VideoPreviewFragment.newInstance(filePath, type, true, true));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("文件读取失败");
                    }

                }
            }
        } else if (requestCode == REQUEST_FOR_MY_RECORD_FILE && resultCode == MyLocalRecordSelectActivity.RESULT_RECORD_SELECT) {
            // The record picker answers with its own RESULT_RECORD_SELECT code instead of
            // RESULT_OK and puts the chosen path in "file_path".
            addItemStartTask(data.getStringExtra("file_path"));
        }
    }

    /**
     * Renames the file to the current time in milliseconds when its name is too long or has
     * special characters, then puts a new item at the top and starts the type's work.
     */
    public void addItemStartTask(String filePath) {
        try {
            String name = FileTool.getFileName(filePath);

            // Length is counted in bytes, not characters: in UTF-8, 14 Chinese characters take 42
            // bytes and trigger a rename.
            if (name != null && name.getBytes().length > 40) {
                String newPath = FileTool.changeFileName(filePath, String.valueOf(System.currentTimeMillis()));
                filePath = newPath;
            }
            // This test uses the original name; if both tests match, the second rename starts from
            // the already renamed path.
            if (FileTool.isContainSpecialCharacters(name)) {
                String newPath = FileTool.changeFileName(filePath, String.valueOf(System.currentTimeMillis()));
                filePath = newPath;
            }


            // Video items are sent to compression; audio items get transcode status 0 and go
            // straight to upload.
            if (VIDEO.equals(type)) {
                MediaDetail item = generateMediaDetail(filePath);
                adapter.getListData().add(0, item);
                adapter.notifyDataSetChanged();
                ((UploadMediaAdapter)adapter).setUpCompressItem(item);

            } else {
                MediaDetail item = generateMediaDetail(filePath);
                item.setTranscodeStatus(0);
                adapter.getListData().add(0, item);
                adapter.notifyDataSetChanged();
                item.setPath(filePath);
                ((UploadMediaAdapter)adapter).upLoadYouPaiYun(item);

            }
        } catch (Exception e) {
            // Exceptions are only printed; the user gets no message.
            e.printStackTrace();
        }
    }

    /**
     * Returns the item at once with only path and type filled; duration, size, video size,
     * rotation and cover are filled in later on a worker thread, which then refreshes the list on
     * the UI thread.
     */
    private MediaDetail generateMediaDetail(String filePath) {
        final MediaDetail item = new MediaDetail();
        item.setPath(filePath);
        item.setFile_type(type);
        final String inputPath = filePath;
        new Thread(new Runnable() {
            @Override
            public void run() {
                long duration = FileTool.getMediaDuration(inputPath);
                // Duration is stored in whole seconds, e.g. 125400 ms becomes 125.
                item.setDuration(duration / 1000);
                item.setFile_size(FileTool.isFileExists(inputPath) ? FileTool.getFileSizeFormate(new File(inputPath).length()) : "0");
                if (VIDEO.equals(type)) {
                    // The result is read as "width;height;rotation", split on ";" into indices 0,
                    // 1 and 2.
                    String wh = FileTool.getVideoWH(inputPath);
                    item.setVideo_w(wh.split(";")[0]);
                    item.setVideo_h(wh.split(";")[1]);
                    item.setRotate(wh.split(";")[2]);
                    Bitmap bmp = FileTool.getVideoThumbnail(inputPath, 220, 220
                            , 1);
                    if (bmp != null) {
                        // The cover is written to the app's external DCIM folder as
                        // "<millis>.jpg", and its saved path becomes the local cover.
                        String picPath = MainApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath() + File.separator + System.currentTimeMillis() + ".jpg";
                        item.setCoverLocal(FileTool.saveBitmap(bmp, picPath));
                    }
                }
                UploadMediaActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
        return item;
    }

    @Override
    public void afterGetList(List<MediaDetail> data) {
        // The key joins type, customer id and organization id; onDestroy and the presenter build
        // the same key, so all three must stay in step.
        String key;
        if (Config.isCompany()){
            key = "key_upload_file_list" + type + Config.getUser().getCustomer_id() + Config.getCompany().getOrganization_id();
        }else {
            key = "key_upload_file_list" + type + Config.getUser().getCustomer_id() + Config.getUserOrganization_id();
        }
        // The stored list is read and cleared at once, so restored items are loaded only once;
        // onDestroy writes back whatever is still unfinished.
        List<MediaDetail> list = (List<MediaDetail>) SpUtils.readObject(getContext(), key);
        SpUtils.saveObject(getContext(), key, null);
        if (Pub.isListExists(list)) {
            // Walking backwards while inserting at index 0 keeps the stored order: [A,B,C] gives
            // inserts C, B, A and ends as [A,B,C,...].
            for (int i = list.size() - 1; i >= 0; i--) {
                MediaDetail item = list.get(i);
                if (VIDEO.equals(type)){
                    adapter.getListData().add(0, item);
                    adapter.notifyDataSetChanged();
                    // A video item resumes compression if that was running, otherwise resumes
                    // upload; an audio item can only resume upload.
                    if (item.getCompressStatus() == 1) {
                        ((UploadMediaAdapter) adapter).setUpCompressItem(item);
                    }else if (item.getUploadStatus() == 1){
                        ((UploadMediaAdapter) adapter).uploadCloud(item);
                    }
                }else {
                    adapter.getListData().add(0, item);
                    adapter.notifyDataSetChanged();
                    if (item.getUploadStatus() == 1){
                        ((UploadMediaAdapter) adapter).upLoadYouPaiYun(item);
                    }
                }

            }
        }
        // The passed-in path is added after the restored items, so it ends up at the top.
        if (Pub.isStringNotEmpty(selectPath)){
            addItemStartTask(selectPath);
            selectPath = null;
        }
        if (!Pub.isListExists(data))
            return;
        // Marks only the first server item whose id equals file_id and stops there.
        if (Pub.isStringNotEmpty(file_id)){
            for (MediaDetail item : data){
                if (file_id.equals(item.getFile_id())){
                    item.setSelect(true);
                    return;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Collects every item still compressing or uploading, so it can be restored on the next
        // visit.
        List<MediaDetail> list = new ArrayList<>();
        for (MediaDetail item : adapter.getListData()) {

            if (item.getCompressStatus() == 1) {
                list.add(item);
            }
            if (item.getUploadStatus() == 1) {
                // The running upload is found by the item's upload path and cancelled; the item is
                // saved so afterGetList can restart it.
                TXUGCPublish txugcPublish = ((UploadMediaAdapter) adapter).mStringTXUGCPublishMap.get(UploadMediaAdapter.getUploadVideoPath(item));
                if (txugcPublish != null) {
                    txugcPublish.canclePublish();
                }
                list.add(item);
            }
        }
        if (Pub.isListExists(list)) {
            String key;
            if (Config.isCompany()){
                key = "key_upload_file_list" + type + Config.getUser().getCustomer_id() + Config.getCompany().getOrganization_id();
            }else {
                key = "key_upload_file_list" + type + Config.getUser().getCustomer_id() + Config.getUserOrganization_id();
            }
            SpUtils.saveObject(getContext(), key, list);

        }
        ((UploadMediaAdapter) adapter).stopCompressQuery = true;

        // Drops the pending signature message, which ends the 59-second loop so it no longer calls
        // the presenter.
        handler.removeCallbacksAndMessages(null);
        FFmpeg.getInstance(getContext()).killRunningProcesses();
        super.onDestroy();
    }

    @Override
    public void OnLeftMenuClick() {
        checkFileIsWorking();
    }

    @Override
    public void onBackPressed() {
        // Back is offered first to fragments that implement BackPressedHandler; the first one that
        // handles it pops the back stack, and only if none does is the page checked for closing.
        List fragments = getFragmentManagerDelegate().fragmentManager.getFragments();
        boolean isBack = false;
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof BackPressedHandler) {
                    isBack = ((BackPressedHandler)fragments.get(i)).onBackHandled();
                    if (isBack){
                        getSupportFragmentManager().popBackStack();
                        break;
                    }
                }
            }
        }
        if (!isBack)
            checkFileIsWorking();
    }

    /**
     * Closes at once when the list is empty or nothing is compressing; uploads alone never block
     * closing, while compression asks for confirmation first.
     */
    protected void checkFileIsWorking() {
        if (!Pub.isListExists(adapter.getListData())) {
            finish();
            return;
        }
        for (MediaDetail item : adapter.getListData()) {
            if (item.getCompressStatus() == 1) {
                showDialogExist("文件正在压缩，关闭页面需重新压缩");
                return;
            }
        }
        finish();
    }

    protected void showDialogExist(String content) {

        // Only the confirm button closes the page; cancel leaves it open.
        showDialog(new DialogModel(content).setSureText("关闭").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }));

    }

    // Refreshes the upload signature and reschedules itself every 59 seconds
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 1 is handled: each run fetches the signature and posts the next run
            // 59000 ms later.
            switch (msg.what) {
                case 1:
                    getPresenter().getSignature();
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 59000);
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
