/*
 * Shows the nicknames from a list of likes as one line of text, led by an icon and joined by
 * commas, with each name tappable. setDatas stores the list and calls notifyDataSetChanged, which
 * rebuilds the whole text. Each name gets a span that reports its list index to the item listener.
 * The name color is read once from layout attributes when the view is constructed.
 */
package com.raltevia.weixue_rn.wxui.comment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.R;

import java.util.List;

/**
 * 点赞列表
 */

public class PraiseListView extends TextView {

    private int itemColor;

    /**
     * Held by reference, so changes made to the list show only after notifyDataSetChanged is
     * called again.
     */
    private List<HttpAllLike> datas;
    private OnItemClickListener onItemClickListener;


    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Without attributes, initAttrs falls back to the default name color.
     */
    public PraiseListView(Context context) {
        super(context);
        initAttrs(null);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public PraiseListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
    }


    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
        try {
            // The fallback applies when the layout does not set it.
            int colorText = typedArray.getColor(R.styleable.PraiseListView_praiseTextColor, Color.parseColor("#576b95"));
            this.itemColor = colorText;
        } finally {
            // Recycled in finally so the TypedArray is released even if reading the color throws.
            typedArray.recycle();
        }
    }

    public List<HttpAllLike> getDatas() {
        return datas;
    }

    public void setDatas(List<HttpAllLike> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * 通知数据变化
     */
    public void notifyDataSetChanged() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (datas != null && datas.size() > 0) {
            builder.append(setImageSpan());
            // Names start after the icon. Testing the builder length against this mark, rather
            // than testing the loop index, means skipped null entries never cause a leading or
            // doubled comma: for [A, null, B] the text becomes icon, "A", ", ", "B".
            int namesStart = builder.length();
            for (int i = 0; i < datas.size(); i++) {
                HttpAllLike likeBean = datas.get(i);
                if (likeBean != null) {
                    // 最后一项后面不应该有逗号
                    if (builder.length() > namesStart) {
                        builder.append(", ");
                    }
                    // The original index i is passed, not a count of names shown, so in the
                    // example above B reports position 2.
                    builder.append(setClickableSpan(likeBean.getNickname(), i));
                }
            }
        }
        // A null or empty list sets empty text, which clears any names shown before.
        setText(builder);
        // ClickableSpans receive taps only when the view has a movement method that routes touches
        // to them, and it is set again on every refresh.
        setMovementMethod(new CircleMovementMethod(Color.parseColor("#f4f3f7")));
    }


    private SpannableString setImageSpan() {
        // Two spaces: the image replaces only the first character, and the second stays as a gap
        // before the first name.
        SpannableString spannableString = new SpannableString("  ");
        ImageSpan span = new ImageSpan(MainApplication.getContext(), R.drawable.ic_click_love_g_ls_xh, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 将文本转换ClickableSpan
     */
    private SpannableString setClickableSpan(final String content, final int position) {
        final SpannableString tvSpan = new SpannableString(content);
        // The listener is read when the name is tapped, not when the span is built, so it may be
        // set after setDatas.
        tvSpan.setSpan(new SpannableClickable(itemColor) {

            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.onClick(position);
                }
            }

        }, 0, tvSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return tvSpan;
    }

    public interface OnItemClickListener {
        public void onClick(int position);
    }
}
