// Stand-in for the Tencent IM UI kit's ChatCircleBottomInputGroup: a comment input bar that hands the typed text to its MessageHandler.
package com.tencent.qcloud.uikit.business.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

public class ChatCircleBottomInputGroup extends LinearLayout {
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    public interface ChatInputHandler {
        void popupAreaShow();

        void popupAreaHide();
    }

    private final HideEditText mEditor;
    private MessageHandler mMsgHandler;
    private ChatInputHandler mInputHandler;

    public ChatCircleBottomInputGroup(Context context) {
        this(context, null);
    }

    public ChatCircleBottomInputGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mEditor = new HideEditText(context);
        addView(mEditor, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("发送");
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mEditor.getText() == null ? "" : mEditor.getText().toString();
                if (text.trim().isEmpty() || mMsgHandler == null) return;
                MessageInfo info = new MessageInfo();
                info.setExtra(text);
                mMsgHandler.sendMessage(info);
                mEditor.setText("");
            }
        });
    }

    public void setMsgHandler(MessageHandler handler) {
        mMsgHandler = handler;
    }

    public void setInputHandler(ChatInputHandler handler) {
        mInputHandler = handler;
    }

    public HideEditText getMsgEditor() {
        return mEditor;
    }

    public void requestEditTextFocus() {
        mEditor.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(mEditor, 0);
        if (mInputHandler != null) mInputHandler.popupAreaShow();
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(mEditor.getWindowToken(), 0);
        mEditor.clearFocus();
        if (mInputHandler != null) mInputHandler.popupAreaHide();
    }
}
