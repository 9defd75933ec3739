/*
 * A comment input bar that inflates its layout into itself and then becomes the content of a
 * full-width, focusable PopupWindow shown at the bottom of a parent. showView opens it with the
 * keyboard, and hideView hides the keyboard, clears the text and dismisses it. Two face buttons
 * toggle an expression pager, and the pager's choices are inserted at the cursor through select.
 * Paste callbacks from the text field either fill it with plain text or, for an existing image
 * file, open a confirmation dialog. The caller supplies the send handler and reads getUserInput.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import androidx.viewpager.widget.ViewPager;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.progressDialog.ChatAlertDialog;
import com.raltevia.weixue.entity.model.ExpressionView;
import com.raltevia.weixue.utils.ContextUtils;
import com.raltevia.weixue.utils.UrlUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommentInputView extends RelativeLayout implements
        SendEdittext.OnTextPaste, ExpressionView.OnSelectExpression {
    private ImageButton openBtn;
    private ImageButton voiceOrKeyboard;
    private EditText sendMessage;
    private PopupWindow pop;
    private Button yuyinBtn;
    private RelativeLayout ll_fasong;
    private ViewPager expressionVp; // 显示表情的viewpager
    private LinearLayout expressionLl; // 表情选择
    private ImageView showExpression1, showExpression2;// 弹出表情按钮
    private ImageView firstPage_select; // 选择第一页
    private ImageView secondPage_select; // 选择第二页
    private ImageView threePage_select; // 选择第3页
    private Button wechat_btn_send;
    /**
     * True while the expression pager is visible; only showExpression changes it after init.
     */
    private boolean isShowFace;

    public CommentInputView(Context context) {
        super(context);
        this.context = context;
        // Skipped in layout preview, where the popup and helper calls are not wanted.
        if (!isInEditMode())
            init();
    }

    private Context context;

    public CommentInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        if (!isInEditMode())
            init();
    }

    public CommentInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (!isInEditMode())
            init();
    }

    private void init() {
        isShowFace = false;
        ContextUtils.setContext(context);
        // 加载输入栏布局
        View view = LayoutInflater.from(context).inflate(R.layout.wechat_bottom_view, this);
        voiceOrKeyboard = (ImageButton) findViewById(R.id.chatting_voice_btn);
        sendMessage = (EditText) findViewById(R.id.et_sendmessage);
        showExpression1 = (ImageView) findViewById(R.id.wechat_show_expression);
        showExpression2 = (ImageView) findViewById(R.id.wechat_show_expression2);
        openBtn = (ImageButton) findViewById(R.id.wechat_openmenu_btn);
        yuyinBtn = (Button) findViewById(R.id.wechat_yuyin);
        ll_fasong = (RelativeLayout) findViewById(R.id.ll_fasong);
        expressionVp = (ViewPager) findViewById(R.id.viewpager);
        expressionLl = (LinearLayout) findViewById(R.id.page_select);
        firstPage_select = (ImageView) findViewById(R.id.page0_select);
        secondPage_select = (ImageView) findViewById(R.id.page1_select);
        threePage_select = (ImageView) findViewById(R.id.page2_select);
        wechat_btn_send = (Button) findViewById(R.id.wechat_btn_send);
        // These helpers rely on every view above having been found. setListener casts the text
        // field to SendEdittext, so the layout's et_sendmessage must be that type.
        hideKeyboardSend();
        initExpression();
        showSend();
        setListener();
        // inflate with a root attaches to it and returns the root, so view is this object and the
        // popup shows this bar itself.
        initPop(view);
    }

    private void initPop(View view) {
        pop = new PopupWindow(this);
        pop.setBackgroundDrawable(new BitmapDrawable());
        //设置输入法在显示布局前显示
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // 键盘弹出时调整布局大小
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.setWidth(LayoutParams.MATCH_PARENT);
        pop.setHeight(LayoutParams.WRAP_CONTENT);
        pop.setOutsideTouchable(true);
        // Focusable so the text field inside the popup can receive keyboard input.
        pop.setFocusable(true);
        pop.setContentView(view);
    }


    public void showView(View parent) {
        // If the expression pager was left open, this toggles it closed so the popup opens with
        // the keyboard instead.
        if (isShowFace) {
            showExpression();
        }
        ContextUtils.showKeyboard(sendMessage);
        sendMessage.requestFocus();
        sendMessage.setFocusable(true);
        sendMessage.setFocusableInTouchMode(true);
        pop.showAtLocation(parent, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    public boolean isShow() {
        return pop.isShowing();
    }

    /**
     * 隐藏
     */
    public void hideView() {
        ContextUtils.hideKeyboard(sendMessage);
        // Clears the text, so getUserInput must be read before calling this.
        sendMessage.setText("");
        pop.dismiss();
    }


    public void setEditText(SpannableString text) {
        sendMessage.setText(text);
    }

    public void setEditText(String text) {
        sendMessage.setText(text);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back first closes the open popup; otherwise the key goes to normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && pop.isShowing()) {
            hideView();
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 初始化表情
     */
    private void initExpression() {
        ExpressionView ev = new ExpressionView(context);
        List<ImageView> selects = new ArrayList<ImageView>();
        selects.add(firstPage_select);
        selects.add(secondPage_select);
        selects.add(threePage_select);
        // The three indicator images track the pager's pages, and this view receives chosen
        // expressions through select.
        ev.setViewPager(expressionVp, selects, this);
    }

    private void setListener() {
        showExpression1.setOnClickListener(new OnExpressionClickListener());
        showExpression2.setOnClickListener(new OnExpressionClickListener());
        sendMessage.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent arg1) {
                // While the pager is open, a touch on the field hides the keyboard and toggles the
                // pager closed. Returning false still lets the field handle the touch.
                if (isShowFace) {
                    ContextUtils.hideKeyboard(v);
                    showExpression();
                }
                return false;
            }
        });
        ((SendEdittext) sendMessage).setOnTextPaste(this);
    }


    private class OnExpressionClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            ContextUtils.hideKeyboard(v);
            showExpression();
        }
    }

    @Override
    // 粘帖文件到edittext
    public void paste(String path) {
        // A null path is ignored. A path that is not an existing file is treated as plain text and
        // replaces the field content. An existing file of type 1 opens a confirmation dialog with
        // an image preview, and other types do nothing.
        if (path != null) {
            File file = new File(path);
            int fileType = UrlUtils.getFileType(file);
            if (file == null || (!file.exists())) {
                // 粘帖文本
                sendMessage.setText(path);
                return;
            }
            switch (fileType) {
                case 1:
                    ChatAlertDialog dialog = new ChatAlertDialog(context);
                    dialog.setTitle("确定发送");
                    dialog.setImage(file.getAbsolutePath());
                    dialog.setButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    dialog.setButton2("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置发送按钮监听
     */
    public void setSendListener(OnClickListener listener) {
        wechat_btn_send.setOnClickListener(listener);
    }

    /**
     * 显示的发送按钮
     */
    private void showSend() {
        wechat_btn_send.setVisibility(View.VISIBLE);
        openBtn.setVisibility(View.GONE);
    }

    /**
     * 切换表情面板的显示
     */
    private void showExpression() {
        // Each call flips the pager and its page indicator between visible and gone together.
        if (!isShowFace) {
            expressionLl.setVisibility(View.VISIBLE);
            expressionVp.setVisibility(View.VISIBLE);
            isShowFace = true;
        } else {
            expressionLl.setVisibility(View.GONE);
            expressionVp.setVisibility(View.GONE);
            isShowFace = false;
        }
    }

    /**
     * 隐藏录音按钮与显示键盘按钮
     */
    private void hideKeyboardSend() {
        // Shows the text field and send area and hides the voice controls and the second face
        // button.
        sendMessage.setVisibility(View.VISIBLE);
        ll_fasong.setVisibility(View.VISIBLE);
        showExpression2.setVisibility(View.GONE);
        yuyinBtn.setVisibility(View.GONE);
        voiceOrKeyboard.setVisibility(View.GONE);
    }

    @Override
    public void select(SpannableString spannableString) {
        // Inserts at the cursor, so the expression goes where the user is typing instead of at the
        // end.
        int index = sendMessage.getSelectionStart();
        sendMessage.getText().insert(index, spannableString);
    }

    public String getUserInput() {
        // Trimmed, so input that is only whitespace comes back empty.
        return sendMessage.getText().toString().trim();
    }
}
