/*
 * Chat-style input bar built entirely in code: a hold-to-talk button, a text field, a “+” button
 * that toggles a hidden option row, and a send button. Pressing the talk button starts an AMR
 * recording through MediaRecorder, and releasing or cancelling it stops the recording and reports
 * the file to the callback set by setServiceCallback. The gallery and camera options start
 * activities for a result on the hosting Activity with request codes 5 and 6, so the picture comes
 * back to that Activity. The book, activity and share options start hidden and are shown by
 * setonBookListener or setDynamicable.
 */
package com.raltevia.weixue.definedview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.raltazo.annotation.storage.path.FilePathHelper;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue_rn.global.tool.ToolsUtils;

import java.io.File;
import java.io.IOException;

/**
 * 聊天式底部输入栏：按住说话（录音结束后回调 路径、0、秒数）、文字输入与发送，
 * “+”菜单里有图片（请求码 5）、拍照（请求码 6）、书籍，圈子动态里另有活动与分享。
 */
public class WechatBottomView extends LinearLayout {

    /** 图库与拍照的请求码，与各页面 onActivityResult 里的一致 */
    private static final int REQUEST_GALLERY = 5;
    private static final int REQUEST_CAMERA = 6;

    /** 正在上传的文件数 */
    public int maxUploadCount;
    /** 拍照保存的目录与文件名 */
    public File file_pic_screenshot;
    /**
     * Name of the photo the camera option asks for, a millisecond timestamp plus .jpg, renewed on
     * each tap; with file_pic_screenshot it gives the full path the camera app is told to write
     * to.
     */
    public String localTempImageFileName;

    private final EditText input;
    private final Button voiceBtn;
    private final Button moreBtn;
    private final Button sendBtn;
    private final LinearLayout menu;
    private final Button bookBtn;
    private final Button activeBtn;
    private final Button shareBtn;
    private AbsService.ServiceCallback serviceCallback;
    private PopupWindow popupWindow;
    /**
     * Non-null only between a successful start and the next stop; stopRecord uses null to tell
     * that there is nothing to stop.
     */
    private MediaRecorder recorder;
    private String recordPath;
    /**
     * Wall-clock start of the recording, used for its length; stopRecord sets it to 0 to suppress
     * the callback.
     */
    private long recordStart;

    public WechatBottomView(Context context) {
        this(context, null);
    }

    public WechatBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        file_pic_screenshot = new File(FilePathHelper.getPhotoDir());

        LinearLayout bar = new LinearLayout(context);
        voiceBtn = addButton(bar, "按住说话");
        input = new EditText(context);
        // Width 0 with weight 1 lets the text field take all the space the three buttons leave.
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        moreBtn = addButton(bar, "+");
        sendBtn = addButton(bar, "发送");
        addView(bar);

        menu = new LinearLayout(context);
        menu.setVisibility(GONE);
        addButton(menu, "图片").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
            }
        });
        addButton(menu, "拍照").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                localTempImageFileName = System.currentTimeMillis() + ".jpg";
                // Creates the photo directory before the camera app is asked to write into it.
                file_pic_screenshot.mkdirs();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, ToolsUtils.file2Uri(getContext(), new File(file_pic_screenshot, localTempImageFileName)));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startForResult(intent, REQUEST_CAMERA);
            }
        });
        bookBtn = addButton(menu, "书籍");
        // Each optional entry stays hidden until a caller opts in through its setter or
        // setDynamicable.
        bookBtn.setVisibility(GONE);
        activeBtn = addButton(menu, "活动");
        activeBtn.setVisibility(GONE);
        shareBtn = addButton(menu, "分享");
        shareBtn.setVisibility(GONE);
        addView(menu);

        moreBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.setVisibility(menu.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        voiceBtn.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startRecord();
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    stopRecord();
                }
                // Consuming every event, DOWN included, keeps the view receiving the matching UP
                // or CANCEL, so the release reaches stopRecord.
                return true;
            }
        });
    }

    private Button addButton(LinearLayout parent, String text) {
        Button button = new Button(getContext());
        button.setText(text);
        parent.addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    private void startForResult(Intent intent, int requestCode) {
        // With a non-Activity context the tap does nothing, since only an Activity can receive the
        // result.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).startActivityForResult(intent, requestCode);
        }
    }

    private void startRecord() {
        File dir = new File(FilePathHelper.getRootPath(), "voice");
        dir.mkdirs();
        // Each press records to a new file named by the current millisecond under the voice
        // directory of the storage root.
        recordPath = new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(recordPath);
            recorder.prepare();
            recorder.start();
            recordStart = System.currentTimeMillis();
        } catch (IOException | RuntimeException e) {
            // On any setup failure the recorder is freed and nulled, so the matching stopRecord
            // returns at once and no callback fires.
            recorder.release();
            recorder = null;
        }
    }

    private void stopRecord() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // 录音太短时 stop 会失败，此时不回调
            recordStart = 0;
        }
        recorder.release();
        recorder = null;
        // The callback fires only when stop succeeded and a listener is set. Its arguments are the
        // file path, the constant 0 and the length in seconds as a Float; a start at 10000 ms and
        // a release at 12500 ms gives (12500 - 10000) / 1000 = 2.5.
        if (recordStart > 0 && serviceCallback != null) {
            float second = (System.currentTimeMillis() - recordStart) / 1000f;
            serviceCallback.callback(recordPath, 0, second);
        }
    }

    public void setSendListener(OnClickListener listener) {
        sendBtn.setOnClickListener(listener);
    }

    public void setonBookListener(OnClickListener listener) {
        bookBtn.setVisibility(VISIBLE);
        bookBtn.setOnClickListener(listener);
    }

    public void setonActiveListener(OnClickListener listener) {
        // Unlike setonBookListener this does not show the button; setDynamicable is what makes the
        // activity and share entries visible.
        activeBtn.setOnClickListener(listener);
    }

    public void setShareListener(OnClickListener listener) {
        shareBtn.setOnClickListener(listener);
    }

    /** 圈子动态里显示活动与分享入口 */
    public void setDynamicable() {
        activeBtn.setVisibility(VISIBLE);
        shareBtn.setVisibility(VISIBLE);
    }

    /** 录音结束的回调：录音路径、0、时长（秒，Float） */
    public void setServiceCallback(AbsService.ServiceCallback callback) {
        this.serviceCallback = callback;
    }

    /** 只留输入框与发送（如评论框） */
    public void hideVoiceAndMenu() {
        voiceBtn.setVisibility(GONE);
        moreBtn.setVisibility(GONE);
        menu.setVisibility(GONE);
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public String getUserInput() {
        return input.getText().toString();
    }

    public boolean isInputValide() {
        return !TextUtils.isEmpty(getUserInput().trim());
    }

    public void setText(String text) {
        input.setText(text);
        // Moves the cursor after the last character so typing continues at the end.
        input.setSelection(input.getText().length());
    }

    public void setHint(CharSequence hint) {
        input.setHint(hint);
    }

    /** 输入框取得焦点并弹出软键盘 */
    public void showKeyBordeOutSide() {
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // When a popup window has been set, the keyboard is requested with SHOW_FORCED;
            // otherwise SHOW_IMPLICIT is used.
            imm.showSoftInput(input, popupWindow != null ? InputMethodManager.SHOW_FORCED : InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
