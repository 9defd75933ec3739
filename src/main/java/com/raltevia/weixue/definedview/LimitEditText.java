/*
 * Limits typed text by its GBK byte count, and can also reject text whose length
 * StringUtils.normalize would change. Every constructor attaches the same TextWatcher. After each
 * edit, the watcher either trims the text at the cursor and shows a toast, or passes the byte
 * count to the WatchNumListener. The limit, the clean flag and the listener are read on each edit,
 * so they can be changed at any time.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

import com.raltevia.weixue.utils.StringUtils;

import java.io.UnsupportedEncodingException;

public class LimitEditText extends EditText {

    private Context context;
    //规定输入的字数  1个汉字  2个字母  1个数字  1个英文标点符号 1个空格符号
    private int LimitNum = 8;
    private boolean clean = true;
    private WatchNumListener watchNumListener;

    public LimitEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public LimitEditText(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Zero or negative values are ignored, and the previous limit stays in force.
     */
    public void setLimitNum(int num) {
        if (num > 0) {
            LimitNum = num;
        }
    }

    public void setClean(boolean clean) {
        this.clean = clean;
    }

    public void setWatchNumListener(WatchNumListener watchNumListener) {
        this.watchNumListener = watchNumListener;
    }

    //初始化
    private void init() {
        this.addTextChangedListener(mTextWatcher);
    }

    //EditText键盘事件监听器
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;
        int editStart;
        int editEnd;

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = LimitEditText.this.getSelectionStart();
            editEnd = LimitEditText.this.getSelectionEnd();
            // 2.判断是否达到输入的字数限制
            int num = 0;
            try {
                // If GBK is unsupported, num stays 0 and the limit never triggers.
                num = temp.toString().getBytes("GBK").length;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // GBK uses 2 bytes per Chinese character and 1 per ASCII character, so LimitNum 8
            // allows 16 bytes: 8 Chinese characters pass, while a ninth makes 18 and is trimmed.
            if (num > LimitNum * 2) {
                Toast.makeText(context,
                        "最多输入" + LimitNum + "个汉字", Toast.LENGTH_SHORT)
                        .show();
                // 3.激活光标
                s.delete(editStart - 1, editEnd);
                // The deletion above removes from one before the selection start to the selection
                // end, which without a selection is the last typed character. setText runs this
                // watcher again on the shorter text before the cursor is placed.
                int tempSelection = editStart;
                LimitEditText.this.setText(s);
                LimitEditText.this.setSelection(tempSelection);
            } else if (watchNumListener != null) {
                watchNumListener.numWatched(num);
            }
            // This check applies the same trim-and-restore steps when normalizing would change the
            // text's length.
            if (clean && temp.length() != StringUtils.normalize(temp.toString()).length()) {
                Toast.makeText(context, "您的输入不符合规范", Toast.LENGTH_SHORT).show();
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                LimitEditText.this.setText(s);
                LimitEditText.this.setSelection(tempSelection);
            }
        }
    };

    public interface WatchNumListener {
        public void numWatched(int num);
    }
}
