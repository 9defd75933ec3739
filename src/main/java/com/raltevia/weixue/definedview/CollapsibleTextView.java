/*
 * A text block that folds long content to six lines behind an expand/collapse label. setDesc
 * estimates the wrapped line count by summing per-character widths of a 14dp paint against the
 * display width minus 40dp. It then posts an InnerRunnable that shows the whole text with the
 * label hidden, or applies the folded or unfolded layout according to isExp. Clicking the label
 * flips isExp, notifies both listeners and posts the runnable again. A long press greys the text
 * and shows a copy popup, and dismissing that popup restores the background. The Context is cast
 * to Activity in several places, so it must be one.
 */
package com.raltevia.weixue.definedview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.ClipboardUtil;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.LinkMovementHelper;

/**
 * 可折叠的TextView
 *
 * @note 未达到折叠的最大的行数之前，隐藏展开与收起
 */
@Deprecated
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Estimated line counts above this make the toggle label appear.
     */
    private static final int DEFAULT_MAX_LINE_COUNT = 8;// 默认最大显示行数
    /**
     * Line limit applied while folded.
     */
    private static final int SHOW_LINE_COUNT = 6;// 默认显示的行数

    private static final int COLLAPSIBLE_STATE_NONE = 0;// 无需折叠
    private static final int COLLAPSIBLE_STATE_SHRINKUP = 1;// 折叠
    private static final int COLLAPSIBLE_STATE_SPREAD = 2;// 展开

    private CollapseListener mCollapseListener;
    private TextView desc;
    private TextView descOp;
    private int downArrow;
    private String shrinkup;
    private String spread;
    private int mState;// 当前的状态
    Context cx;
    /**
     * Restored when the copy popup is dismissed; the constructor replaces it with the text view's
     * own background.
     */
    private Drawable tvBgDrawble = new ColorDrawable(Color.WHITE);
    // 是否展开
    private boolean isExp;
    /**
     * Line height stored by setDesc and reused by onClick when it posts the folded layout.
     */
    private int linHeight = 0;
    /**
     * Estimated line count from setDesc; InnerRunnable compares it with DEFAULT_MAX_LINE_COUNT.
     */
    private int line = 0;
    int m_iFontHeight;
    View view = null;

    public boolean isExp() {
        return isExp;
    }

    public void setExp(boolean isExp) {
        this.isExp = isExp;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public void setOnCollapseListener(CollapseListener mCollapseListener) {
        this.mCollapseListener = mCollapseListener;
    }

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context cx, AttributeSet attr) {
        super(cx, attr);
        // Kept and later cast to Activity in setDesc, onClick and onLongClick.
        this.cx = cx;
        downArrow = R.drawable.share_check_all_down_arrow;
        shrinkup = cx.getString(R.string.desc_shrinkup);
        spread = cx.getString(R.string.desc_spread);
        view = inflate(cx, R.layout.collapsible_textview, this);
        view.setPadding(0, 3, 5, 0);
        desc = (TextView) view.findViewById(R.id.desc_tv);
        desc.setMovementMethod(LinkMovementHelper.getInstance());
        // The layout's text background must be a ColorDrawable or this cast throws.
        tvBgDrawble = (ColorDrawable) desc.getBackground();
        descOp = (TextView) view.findViewById(R.id.desc_op_tv);
        descOp.setCompoundDrawablesWithIntrinsicBounds(0, 0, downArrow, 0);
        descOp.setText(spread);
        descOp.setOnClickListener(this);
        // The popup is built before the long-click listener is attached, so onLongClick always
        // finds it created.
        initPopwindow();
        desc.setOnLongClickListener(this);
    }


    private PopupWindow mCopyPopupWindow;

    private void initPopwindow() {
        View mPopView = LayoutInflater.from(cx).inflate(R.layout.share_text_popupwindow_layout, null);
        Button copyBtn = (Button) mPopView.findViewById(R.id.copyBtn);
        copyBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCopyPopupWindow != null) {
                    new ClipboardUtil();
                    // Copies whatever text the view holds at click time, including text set after
                    // construction.
                    ClipboardUtil.copyText(cx, desc.getText().toString());
                    Toast.makeText(cx, "文本已经复制到剪切板", Toast.LENGTH_LONG).show();
                    mCopyPopupWindow.dismiss();
                }
            }
        });
        mCopyPopupWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable lets touches outside the popup dismiss it.
        mCopyPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mCopyPopupWindow.setOutsideTouchable(true);
        mCopyPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the grey background set in onLongClick.
                desc.setBackgroundDrawable(tvBgDrawble);
            }
        });
    }

    public TextView getDescTv() {
        return desc;
    }

    int measuredHeight;

    public void setDescPaddingTop(int descPaddingTop) {
        this.descPaddingTop = descPaddingTop;
    }

    /**
     * Top padding in pixels that InnerRunnable applies to the text on each run.
     */
    int descPaddingTop = 10;

    // 设置内容并估算行数
    public final void setDesc(CharSequence sequence, TextView.BufferType type) {
        desc.setEllipsize(null);
        desc.setText(sequence, type);
        // The measured height here comes from the last layout pass, not from the text just set,
        // because setText does not remeasure synchronously.
        int descTextOldHeight = measuredHeight = desc.getMeasuredHeight();
        final int lineHeight = linHeight = desc.getLineHeight();
        String currentTextString = sequence.toString();
        Paint mFontPaint = new Paint();// 定义画笔
        mFontPaint.setAntiAlias(true); // 设置抗锯齿
        mFontPaint.setColor(0xFF000000); // 设置颜色
        mFontPaint.setTextSize(DensityUtils.dpToPx(cx, 14.0F)); // 设置文字大小
        Paint.FontMetrics fontMetrics = mFontPaint.getFontMetrics(); // 获得字体度量
        m_iFontHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.top) + DensityUtils.dpToPx(cx, 3.0F);
        // Available width is taken as the display width less two 20dp amounts, independent of this
        // view's real width.
        int width = ((Activity) cx).getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dpToPx(cx, 20.0F)
                - DensityUtils.dpToPx(cx, 20.0F);
        int lineCount = 0;
        int iTextWidth = 0; // 用于统计每行的宽度
        // 遍历字符串
        for (int i = 0; i < currentTextString.length(); i++) {
            char word = currentTextString.charAt(i);
            float[] widths = new float[1];
            String currentChar = String.valueOf(word);
            mFontPaint.getTextWidths(currentChar, widths);

            // A newline closes a line; text ending in one gets no extra count, and an empty string
            // yields 0.
            if (word == '\n') {
                lineCount++;
                iTextWidth = 0;
            } else {
                iTextWidth += (int) Math.ceil(widths[0]);
                if (iTextWidth > width) {
                    lineCount++;
                    iTextWidth = 0;
                    i--;
                } else {
                    if (i == currentTextString.length() - 1) {// 如果已经是最后一个,则直接+1
                        lineCount++;

                    }
                }
            }
        }
        line = lineCount;
        // The chosen height is passed along, but the visible result is set through maxLines in
        // InnerRunnable.
        if (!isExp) {
            ((Activity) cx).runOnUiThread(new InnerRunnable((lineHeight + 10) * SHOW_LINE_COUNT));

        } else {
            ((Activity) cx).runOnUiThread(new InnerRunnable(descTextOldHeight));
        }
    }

    @Override
    public void onClick(View v) {
        // The external click listener runs before isExp flips; the collapse listener gets the new
        // value.
        desc.setEllipsize(null);
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
        isExp = !isExp;
        if (mCollapseListener != null) {
            mCollapseListener.onCollapsed(isExp);
        }
        if (!isExp) {
            ((Activity) cx).runOnUiThread(new InnerRunnable((linHeight + 10) * SHOW_LINE_COUNT));
        } else {
            ((Activity) cx).runOnUiThread(new InnerRunnable(measuredHeight));
        }
    }

    private OnClickListener onClickListener;

    public void setOnClick(OnClickListener click) {
        this.onClickListener = click;
    }

    public void setTextOnClick(OnClickListener click) {
        desc.setOnClickListener(click);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Reads line and isExp when it runs, not when it is posted, so the latest setDesc or toggle
     * wins.
     */
    class InnerRunnable implements Runnable {

        private int height;

        public InnerRunnable(int height) {
            this.height = height;
        }

        @Override
        public void run() {
            desc.setPadding(0, descPaddingTop, 0, 0);
            // At most 8 estimated lines: the toggle is hidden and the line limit is lifted so
            // the text is shown whole.
            if (line <= DEFAULT_MAX_LINE_COUNT) {
                mState = COLLAPSIBLE_STATE_NONE;
                desc.setMaxLines(Integer.MAX_VALUE);
                desc.setEllipsize(TextUtils.TruncateAt.END);
                descOp.setVisibility(GONE);
            } else {
                // isExp true leads to the SHRINKUP branch, which shows the full text with the
                // collapse label. false leads to SPREAD, which shows 6 lines with the expand label
                // and down arrow. Each branch then stores the opposite state.
                if (isExp) {
                    mState = COLLAPSIBLE_STATE_SHRINKUP;
                } else {
                    mState = COLLAPSIBLE_STATE_SPREAD;
                }
                if (mState == COLLAPSIBLE_STATE_SPREAD) {
                    desc.setMaxLines(SHOW_LINE_COUNT);
                    desc.setEllipsize(TextUtils.TruncateAt.END);
                    descOp.setVisibility(VISIBLE);
                    descOp.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            downArrow, 0);
                    descOp.setText(spread);
                    mState = COLLAPSIBLE_STATE_SHRINKUP;
                } else if (mState == COLLAPSIBLE_STATE_SHRINKUP) {
                    desc.setMaxLines(Integer.MAX_VALUE);
                    descOp.setVisibility(VISIBLE);
                    desc.setEllipsize(null);
                    descOp.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    descOp.setText(shrinkup);
                    mState = COLLAPSIBLE_STATE_SPREAD;
                }
            }

        }
    }

    public interface CollapseListener {
        public void onCollapsed(boolean isExp);
    }

    @Override
    public boolean onLongClick(View v) {
        // Example: the text's top edge is at screen y=100, under 160, so the popup goes half a
        // screen down. At y=400 it is placed at 340, just above the text.
        Display display = ((Activity) cx).getWindowManager().getDefaultDisplay();
        int height = display.getHeight();
        desc.setBackgroundDrawable(new ColorDrawable(Color.GRAY));
        int[] outLocation = new int[2];
        v.getLocationOnScreen(outLocation);
        int y = outLocation[1];
        if (y < 160) {
            mCopyPopupWindow.showAtLocation(v, Gravity.TOP, 0, height / 2);
        } else {
            mCopyPopupWindow.showAtLocation(v, Gravity.TOP, 0, y - 60);
        }
        // Consuming the long press stops a click from following it.
        return true;
    }
}
