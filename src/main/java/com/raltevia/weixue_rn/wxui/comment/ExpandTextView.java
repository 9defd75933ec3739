/*
 * Vertical pair of a content TextView with a "全文/收起" toggle below it. setText collapses the view,
 * then after layout shows the toggle only when the text needs more than MAX_LINES lines. Each tap
 * on the toggle flips expanded, and applyExpanded sets the line limit and label to match.
 * setBrandText builds a prefixed, colored string and routes it through setText.
 */
package com.raltevia.weixue_rn.wxui.comment;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;

/**
 * 超过 3 行时折叠的文字，下面"全文/收起"切换
 */
public class ExpandTextView extends LinearLayout {
    private static final int MAX_LINES = 3;
    private final TextView contentText;
    private final TextView textPlus;
    /**
     * False means clipped to MAX_LINES; every setText resets it to false.
     */
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.black1));
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textPlus = new TextView(context);
        textPlus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textPlus.setTextColor(ContextCompat.getColor(context, R.color.main));
        textPlus.setVisibility(GONE);
        addView(textPlus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                applyExpanded();
            }
        });
    }

    public TextView getContentText() {
        return contentText;
    }

    public void setText(CharSequence text) {
        expanded = false;
        contentText.setText(text);
        // The line count is known only after layout, so the check runs in a posted task rather
        // than right after setting the text.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                // Three lines or fewer keep the toggle hidden; four or more show it.
                textPlus.setVisibility(contentText.getLineCount() > MAX_LINES ? VISIBLE : GONE);
                applyExpanded();
            }
        });
    }

    /**
     * 前面加【标签】（黄色），后面正文
     */
    public void setBrandText(String tag, String content) {
        // When Pub.isStringNotEmpty accepts tag, the prefix is the tag in 【】 brackets, so tag news
        // gives 【news】; otherwise there is no prefix.
        String prefix = Pub.isStringNotEmpty(tag) ? String.format("【%s】", tag) : "";
        SpannableString text = new SpannableString(prefix + (content == null ? "" : content));
        // Colors only the prefix characters; null content shows as empty text after them.
        text.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_YELLOW), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }

    private void applyExpanded() {
        // Integer.MAX_VALUE lifts the line limit while expanded.
        contentText.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
        textPlus.setText(expanded ? "收起" : "全文");
    }
}
