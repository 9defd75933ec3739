/*
 * Runs the screen where a user records audio over the page images of a course document and uploads
 * the recording. The document arrives as an Intent extra, is handed to the presenter, and is
 * reloaded through readDocument on refresh. showDocumentImages then fills a ViewPager and switches
 * between the content area and an empty layout. RecordControlView handles playback, and
 * RecordOptionView handles recording and passes the finished file path to the presenter for
 * upload. Upload progress comes back through refreshOptionUpload, which rewrites the one dialog
 * kept in mUploadDialog, while foreground and background events post or cancel a recording
 * notification with id 3.
 */
package com.raltevia.weixue_rn.vp.user.mine.make_courseware;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.raltevia.common.base.CheckPermListener;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.EasyPermissions;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.core.tools.AppTool;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.float_window.FloatManager;
import com.raltevia.weixue_rn.global.tool.GlobalNotificationBuilder;
import com.raltevia.weixue_rn.global.tool.MockNotificationData;
import com.raltevia.weixue_rn.global.tool.NotificationUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.MediaDetail;
import com.raltevia.weixue_rn.model.httpmodel.course.document.HttpDocument;
import com.raltevia.weixue_rn.model.httpmodel.course.document.HttpVideoInfo;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.user.homepage.record.listener.OnPermissionListener;
import com.raltevia.weixue_rn.vp.user.mine.coursedocument.record_image.RecordPreviewDocImgFragment;
import com.raltevia.weixue_rn.vp.user.mine.make_courseware.adapter.MakeCoursePageAdapter;
import com.raltevia.weixue_rn.vp.user.mine.make_courseware.inter.OnMakeRecordingListener;
import com.raltevia.weixue_rn.vp.user.mine.make_courseware.inter.OnUploadActionListener;
import com.raltevia.weixue_rn.wxui.BackType;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.record.RecordControlView;
import com.raltevia.weixue_rn.wxui.record.RecordOptionView;

import java.util.ArrayList;

public class MakeCourseWareActivity extends WxActivtiy<Object, MakeCourseWareView, MakeCourseWarePresenter> implements MakeCourseWareView {
    /**
     * Partial wake lock taken in init and released in onDestroy; null means not held, which lets
     * acquireWakeLock skip a second acquire.
     */
    private PowerManager.WakeLock mWakeLock = null;
    private ConstraintLayout constraintLayoutContent;
    private TextView mTvCount;
    private View mIEmptyLayout;

    private RecordControlView mViewRecordControl;
    private RecordOptionView mViewRecordOption;
    private ViewPager mViewPager;
    /**
     * Progress dialog created by showUploadingDialog; refreshOptionUpload only changes it while it
     * is showing, so updates that arrive after it is dismissed are dropped.
     */
    private AlertDialog mUploadDialog;
    /**
     * Set true by event 2062 and false by event 2061; while true, onStop leaves the playback
     * control running instead of stopping it.
     */
    private boolean mIsBack;
    private String mDocumentTitle;
    /**
     * Assigned only when showDocumentImages receives a non-empty list; onPageTurn opens the
     * preview only if it holds images.
     */
    private ArrayList<String> mImageList;
    private HttpDocument mDocument;
    /**
     * Last preview fragment opened by onPageTurn; onBackPressed uses its visibility to choose
     * between the default back action and the recording check.
     */
    private RecordPreviewDocImgFragment fragment;
    private NotificationManagerCompat mNotificationManagerCompat;

    /**
     * Destroys any floating window held by FloatManager before launching, then passes the document
     * under the "document" key that getParamsFromBundle reads back.
     */
    public static void show(Context context, HttpDocument document) {
        if (FloatManager.getInstance().getBaseFloat() != null)
            FloatManager.getInstance().getBaseFloat().destroy();
        Intent intent = new Intent(context, MakeCourseWareActivity.class);
        intent.putExtra("document", document);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_make_course_ware;
    }

    @Override
    public MakeCourseWarePresenter createPresenter() {
        return new MakeCourseWarePresenter();
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // The extra is accepted only when it is an HttpDocument; otherwise mDocument and
        // mDocumentTitle stay null, so init skips the title and the record views' document setup,
        // and onRefresh loads nothing.
        Object mParamsDoc = getParams("document");
        if (mParamsDoc == null || !(mParamsDoc instanceof HttpDocument)) {
            return;
        }
        mDocument = (HttpDocument) getParams("document");
        if (mDocument == null)
            return;
        getPresenter().setDocument(mDocument);
        mDocumentTitle = mDocument.getTitle();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (mDocument != null) {
            // The reload goes through the presenter; the same path serves as the retry action of
            // the empty layout's button and as the handler for event 2088.
            getPresenter().readDocument(mDocument);
        }
    }

    @Override
    protected void init() {
        super.init();
        // 此处为了保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        acquireWakeLock();
        // Kept for the life of the activity so that event can query areNotificationsEnabled and
        // post or cancel notification 3.
        mNotificationManagerCompat = NotificationManagerCompat.from(getApplicationContext());

        if (mTitleLayout != null && !TextUtils.isEmpty(mDocumentTitle)) {
            mTitleLayout.setAppTitle(mDocumentTitle);
        }
        mTvCount = findViewById(R.id.tv_count);
        mIEmptyLayout = findViewById(R.id.i_empty_layout);
        // The empty layout's button triggers a reload, so an empty or failed load can be retried
        // without leaving the screen.
        WxButton mWxButton = mIEmptyLayout.findViewById(R.id.tv_load_more);
        mWxButton.setBackType(BackType.INSIDE_MAIN);
        mWxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        constraintLayoutContent = (ConstraintLayout) findViewById(R.id.constraint_layout);
        mViewPager = findViewById(R.id.view_pager);
        mViewRecordControl = findViewById(R.id.view_record_control);
        mViewRecordOption = findViewById(R.id.view_record);
        mViewRecordControl.setActivity(this);
        if (mDocument != null) {
            mViewRecordControl.setDocument(mDocument);
            mViewRecordOption.setDocumentTitle(mDocument);
        }
        //录制音频需要的权限
        requestPermission(() -> {
            // setupRecorder runs only from the permission success callback, so if the user
            // declines the explanation dialog, init leaves the recorder unset.
            mViewRecordOption.setupRecorder();
        });

        mViewRecordControl.setMediaControl(new RecordControlView.RecordMediaControlImpl() {
            @Override
            public void onPlayTurn() {
                if (mViewRecordControl != null) {
                    // Playback is refused while recording is active, with a toast asking the user
                    // to pause first; only isRecording is checked, so a paused recording does not
                    // block playback here.
                    if (mViewRecordOption.isRecording()) {
                        ToastTool.showShortToast(getContext(), "先暂停录音后在播放");
                    } else {
                        mViewRecordControl.playMp3();
                    }
                }
            }

            @Override
            public void onPageTurn() {
                if (Pub.isListExists(mImageList)) {
                    // The preview always starts at the first image (index 0), and the new fragment
                    // replaces the reference that onBackPressed inspects.
                    fragment = RecordPreviewDocImgFragment.newInstance(mDocumentTitle, mImageList, 0);
                    addFragment(fragment);
                }
            }

            @Override
            public void onPlayStatus(int status) {
            }
        });

        mViewRecordOption.setOnUploadActionListener(new OnUploadActionListener() {
            @Override
            public void onUpload(String path) {
                // The dialog is shown before the upload starts, so progress callbacks in
                // refreshOptionUpload find it already showing.
                showUploadingDialog();
                getPresenter().upLoadYouPaiYun(path);
            }
        });
    }

    // 录音期间保持 CPU 运行
    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {
        // Only one lock is created and acquired; acquire is called without a timeout, so the lock
        // stays held until releaseWakeLock runs.
        if (mWakeLock == null) {
            PowerManager mPowerManager = (PowerManager) getSystemService(POWER_SERVICE);

            if (mPowerManager != null) {
                // The lock tag is the activity's canonical class name.
                mWakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this.getClass().getCanonicalName());
                if (mWakeLock != null) {
                    mWakeLock.acquire();
                }
            }
        }
    }

    public void releaseWakeLock() {
        // The isHeld check avoids releasing a lock that is not held, which WakeLock rejects with
        // an exception; clearing the field lets a later acquireWakeLock create a fresh lock.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    /**
     * 录音文件存放路径权限请求
     */

    public void requestPermission(OnPermissionListener listener) {
        // If either RECORD_AUDIO or WRITE_EXTERNAL_STORAGE is missing, an explanation dialog comes
        // first and checkPermission runs only after the user confirms; choosing cancel leaves the
        // listener uncalled. When both are already granted, checkPermission is called directly
        // with the same rationale and permission list.
        if (!EasyPermissions.hasPermissions(getContext(), Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DialogUtils.showDialog(getContext(), new DialogModel("为了使用语音和聊天!，需要访问您的麦克风").setSureText("确定").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkPermission(new CheckPermListener() {
                        @Override
                        public void superPermission() {
                            // The listener is reached only through checkPermission's
                            // superPermission callback, and a null listener is tolerated.
                            if (listener != null) {
                                listener.onPermissionSuccess();
                            }
                        }
                    }, "是否允许微学访问您的麦克风，开启麦克风，使用语音和聊天!", new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
            }));
        } else {
            checkPermission(new CheckPermListener() {
                @Override
                public void superPermission() {
                    if (listener != null) {
                        listener.onPermissionSuccess();
                    }
                }
            }, "是否允许微学访问您的麦克风，开启麦克风，使用语音和聊天!", new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    /**
     * True between onResume and onStop; the background notification is posted only while this flag
     * is set, so the screen must have been resumed and not yet stopped.
     */
    boolean isOnTop = false;


    @Override
    public void onResume() {
        super.onResume();
        isOnTop = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When the activity stops without a preceding background event (mIsBack false), playback
        // is stopped; after event 2062 it keeps running.
        if (!mIsBack) {
            mViewRecordControl.stop();
        }
        isOnTop = false;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int act) {
        super.event(act);
        // Read once before the switch. When notifications are disabled, neither the cancel in 2061
        // nor the post in 2062 happens, though mIsBack is still updated.
        boolean hasPermission = mNotificationManagerCompat.areNotificationsEnabled();
        switch (act) {
            case 2088:
                onRefresh();
                break;
            //返回前台 关闭通知
            case 2061:
                mIsBack = false;
                // Cancels notification id 3, the same id used by notify in the 2062 branch, and
                // only when AppTool reports the app as foreground.
                if (hasPermission && AppTool.isForeground(this)) {
                    NotificationManager systemService = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    if (systemService != null)
                        systemService.cancel(3);
                }
                break;
            //返回后台 打开通知
            case 2062:
                mIsBack = true;
                if (hasPermission && isOnTop) {
                    // A notification is posted only while recording is active; a paused recording
                    // or an idle screen posts nothing.
                    if (mViewRecordOption.isRecording()) {
                        MockNotificationData mockNotificationData = getBigTextStyleData();
                        // The channel built from getBigTextStyleData is registered first, and its
                        // returned id is passed to the builder, so the notification is posted on
                        // that channel.
                        String channelId = NotificationUtil.createNotificationChannel(this, mockNotificationData);
                        // Tapping the notification opens this activity through a main/launcher
                        // intent, with request code 0 and no flags.
                        Intent resultIntent = new Intent(this, MakeCourseWareActivity.class);
                        resultIntent.setAction(Intent.ACTION_MAIN);
                        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, 0);
                        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);
                        //将builder实例保存，以便扩展功能。
                        GlobalNotificationBuilder.setNotificationCompatBuilderInstance(notificationBuilder);
                        Notification notification = notificationBuilder.setContentTitle(mockNotificationData.getContentTitle())
                                .setContentText(mockNotificationData.getContentText())
                                .setSmallIcon(R.mipmap.logo)
                                .setContentIntent(resultPendingIntent)
                                .setDefaults(Notification.DEFAULT_ALL) // requires VIBRATE permission
                                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.white))
                                .setCategory(Notification.CATEGORY_REMINDER)
                                .setPriority(mockNotificationData.getPriority())
                                .setVisibility(mockNotificationData.getChannelLockscreenVisibility())
                                .build();

                        // Posting under id 3 replaces any earlier notification with that id
                        // instead of adding another.
                        mNotificationManagerCompat.notify(3, notification);
                    }
                }
                break;
        }
    }

    private MockNotificationData getBigTextStyleData() {
        // Builds the fixed text, priority and channel settings for the recording notification:
        // default importance, channel vibration off, and full visibility on the lock screen.
        MockNotificationData mockData = new MockNotificationData();
        mockData.setmContentTitle("微学");
        mockData.setmContentText("微学正在录音中");
        mockData.setmPriority(NotificationCompat.PRIORITY_DEFAULT);
        // 从Android SDK 26开始，通道应该有一个ID，名称和重要性。
        mockData.setmChannelId("channel_reminder_1");
        mockData.setmChannelName("WeiXue Record");
        mockData.setmChannelDescription("WeiXue Record Notifications");
        mockData.setmChannelImportance(NotificationManager.IMPORTANCE_DEFAULT);
        mockData.setmChannelEnableVibrate(false);
        mockData.setmChannelLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        return mockData;
    }

    @Override
    public void showDocumentImages(String title, ArrayList<String> imageList, String isUploaded, HttpVideoInfo media_file) {
        // The content area needs both a non-empty image list and a non-empty isUploaded string;
        // otherwise the empty layout shows, though the pager below is still filled whenever images
        // exist.
        if (Pub.isListExists(imageList) && !TextUtils.isEmpty(isUploaded)) {
            constraintLayoutContent.setVisibility(View.VISIBLE);
            mIEmptyLayout.setVisibility(View.GONE);
        } else {
            mIEmptyLayout.setVisibility(View.VISIBLE);
            constraintLayoutContent.setVisibility(View.GONE);
        }

        if (media_file != null) {
            // When a server media file is present, its path becomes the control view's remote
            // playback source.
            mViewRecordControl.setRemotePath(media_file.getFile_path());
        }
        mDocument.isAlreadyBind();//是否已经被 绑定过
        if (mViewRecordOption != null) {
            // isUploaded is converted with BoolEnum.isTrue before it reaches the record view.
            mViewRecordOption.setIsUploaded(BoolEnum.isTrue(isUploaded));
        }

        if (Pub.isListExists(imageList)) {
            this.mImageList = imageList;
            // The counter starts on the first page; for 5 images it reads "1/5".
            this.mTvCount.setText("1/" + Pub.getListSize(imageList));
            MakeCoursePageAdapter adapter = new MakeCoursePageAdapter(getContext(), imageList);
            mViewPager.setAdapter(adapter);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    // Positions are zero-based, so selecting position 2 of 5 images shows "3/5".
                    mTvCount.setText((position + 1) + "/" + Pub.getListSize(imageList));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * The sure button only dismisses the dialog. The cancel text is empty and the dialog is not
     * cancelable, so the back key and outside taps do not close it.
     */
    private void showUploadingDialog() {
        mUploadDialog = showDialog(new DialogModel().setMessage("已上传0%,请稍后").setSureText("取消上传").setSureClickListen(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelText("").setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        }).setCancelable(false));
    }

    @Override
    public void refreshOptionUpload(MediaDetail mediaDetail) {
        // Buttons are fetched from the live dialog and given their own click listeners. These
        // replace the dialog's default dismiss-on-click, so each listener dismisses explicitly
        // where needed.
        if (mUploadDialog != null && mUploadDialog.isShowing()) {

            Button positiveButton = mUploadDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button negativeButton = mUploadDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            // Status 0 shows success, 1 shows progress and 2 shows failure; any other value leaves
            // the dialog unchanged.
            switch (mediaDetail.getUploadStatus()) {
                case 0:
                    mUploadDialog.setMessage("上传成功");
                    positiveButton.setVisibility(View.VISIBLE);
                    negativeButton.setVisibility(View.GONE);
                    positiveButton.setText("好的");
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mUploadDialog != null && mUploadDialog.isShowing())
                                mUploadDialog.dismiss();
                            if(mViewRecordOption!=null){
                                // Confirming success also deletes the local recording file through
                                // the record view.
                                mViewRecordOption.deleteCurrentFile();
                            }

                        }
                    });
                    break;
                case 1:
                    // Progress above 98 is held at 99 while the upload is still running, so a
                    // reported "100" becomes "99" and the message reads 已上传99%; completion is
                    // shown only by status 0.
                    if (Pub.getInt(mediaDetail.getUploadProgress()) > 98) {
                        mediaDetail.setUploadProgress("99");
                    }
                    mUploadDialog.setMessage(String.format("已上传%s,请稍后...", mediaDetail.getUploadProgress() + "%"));
                    positiveButton.setVisibility(View.VISIBLE);
                    negativeButton.setVisibility(View.GONE);
                    positiveButton.setText("取消上传");
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mUploadDialog != null && mUploadDialog.isShowing()) {
                                mUploadDialog.dismiss();
                            }
                        }
                    });
                    break;
                case 2:
                    mUploadDialog.setMessage("上传失败");
                    Button mBtnOk = mUploadDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    mBtnOk.setVisibility(View.VISIBLE);
                    mBtnOk.setText("重新上传");
                    mBtnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry calls the no-argument upload overload and leaves the dialog
                            // open, so later progress updates land in the same dialog.
                            getPresenter().upLoadYouPaiYun();
                        }
                    });
                    Button mBtnCancel = mUploadDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    mBtnCancel.setVisibility(View.VISIBLE);
                    mBtnCancel.setText("取消上传");
                    mBtnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mUploadDialog != null && mUploadDialog.isShowing()) {
                                mUploadDialog.dismiss();
                            }
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With no preview fragment, or one that is not visible, back goes through the recording
        // check. A visible preview with the user-visible hint set takes the default back action; a
        // visible one without the hint also goes through the check.
        if (fragment != null && !fragment.isVisible()) {
            checkBackOption();
        } else if (fragment != null && fragment.getUserVisibleHint()) {
            super.onBackPressed();
        } else {
            checkBackOption();
        }
    }

    private void checkBackOption() {
        if (mViewRecordOption != null) {
            // Leaving is immediate only when the recorder is neither recording nor paused;
            // otherwise a confirmation dialog warns that the un-uploaded audio will be cleared.
            if (!mViewRecordOption.isRecording() && !mViewRecordOption.isPausing()) {
                super.onBackPressed();
            } else {
                showDialog(new DialogModel("您确定要离开当前页面吗？")
                        .setTitle("您确定要离开当前页面吗？")
                        .setMessage("未上传的音频将会清空")
                        .setSureText("离开此页面")
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (mViewRecordOption != null) {
                                    // Recording is stopped before its file is deleted, and only
                                    // then does the activity finish; without a record view the
                                    // button does nothing.
                                    mViewRecordOption.stopRecord();
                                    mViewRecordOption.deleteCurrentFile();
                                    finish();
                                }
                            }
                        }).setCancelText("取消")
                        .setCancelClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(false));
            }
        } else {
            // Without a record view there is no recording to protect, so back proceeds normally.
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The wake lock and the recorder are also stopped here, so neither outlives the screen
        // when it is destroyed without going through the back dialog.
        releaseWakeLock();
        if (mViewRecordOption != null) {
            mViewRecordOption.stopRecord();
        }
    }

    @Override
    public String setAppTitle() {
        // Returns null; the visible title comes from the document title that init sets on
        // mTitleLayout.
        return null;
    }

    @Override
    public void showProgressBar(boolean isShow) {
        // 此页面不显示进度条
    }

    /**
     * 暂停录音播放
     */
    public void pauseAudioPlayer() {
        // Delegates to the control view, so it must not run before init has looked that view up.
        mViewRecordControl.pauseAudioPlayer();
    }

    /**
     * 设置录制/暂停/停止录制后的状态改变时的回到
     */
    public void setRecordListener(OnMakeRecordingListener onMakeRecordingListener) {
        // Forwards the listener to the record view; init must have run first.
        mViewRecordOption.setRecordListener(onMakeRecordingListener);
    }

    /**
     * 获取内部录制区域view
     */
    public RecordOptionView getRecordOptionView() {
        // Returns null until init has looked up the view.
        return mViewRecordOption;
    }
}
