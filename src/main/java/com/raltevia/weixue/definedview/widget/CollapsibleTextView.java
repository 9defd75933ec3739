/*
 * Shows a TextView's text either as its first N lines followed by a clickable expand tag, or as
 * the full text followed by a clickable collapse tag. setText keeps the caller's text in mText and
 * posts mProcessRunnable, which reads the line count after layout and rebuilds the shown text
 * through update. collapseText and expandText set mProcessing while they write the tagged text, so
 * the setText override neither replaces mText nor posts again. Setters that change the limit, the
 * tags, the colours or the state post mCheckInvalidateRunnable, which redraws the current form or,
 * once the text no longer exceeds the limit, shows mText plain again. ResolveConflictClickMethod
 * stops a tap on a tag from also firing the view's own click or long press, and the collapsed flag
 * is kept through saved state.
 */
package com.raltevia.weixue.definedview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.raltevia.weixue.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CollapsibleTextView extends TextView {

    /**
     * Default tag texts, used when the matching style attribute is missing or empty.
     */
    private static final String FULL_TEXT = "\u5168\u6587";
    private static final String FOLD = "\u6536\u8d77";
    /**
     * Default line limit, also used when setCollapseibleLineCount gets a value below 1.
     */
    private static final int COLLAPSIBLE_LINE_COUNT = 5;

    private final CollapseSpan mCollapseSpan;
    private final ExpandSpan mExpandSpan;

    private int mExpandSpanTextColor;
    private int mCollapseSpanTextColor;

    private boolean mCollapsed;
    private boolean mCollapsible;
    /**
     * True only while collapseText or expandText writes the tagged text, so setText leaves mText
     * holding the caller's text.
     */
    private boolean mProcessing;

    /**
     * Line count of mText laid out in full, read in mProcessRunnable and compared against
     * mCollapseLineCount.
     */
    private int mCurrentLineCount;
    private int mCollapseLineCount;

    private CharSequence mCollapseText;
    private CharSequence mExpandText;
    /**
     * The caller's text; every tagged form is built from it.
     */
    private CharSequence mText;

    private OnCollapseStateChangedListener mCollapseStateChangedListener;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.CollapsibleTextViewStyle);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Lets onSaveInstanceState and onRestoreInstanceState carry mCollapsed.
        setSaveEnabled(true);
        mCollapseSpan = new CollapseSpan();
        mExpandSpan = new ExpandSpan();
        mCollapsed = true;
        // A LinkMovementMethod is needed for the ClickableSpan tags to receive taps; the shared
        // instance also cancels the view's own click.
        setMovementMethod(ResolveConflictClickMethod.getInstance());

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CollapsibleTextView, defStyleAttr, 0);
        mCollapseText = ta.getText(R.styleable.CollapsibleTextView_ctvCollapseText);
        mExpandText = ta.getText(R.styleable.CollapsibleTextView_ctvExpandText);
        mCollapseSpanTextColor = ta.getColor(R.styleable.CollapsibleTextView_ctvSpanColorCollapse, Color.BLUE);
        mExpandSpanTextColor = ta.getColor(R.styleable.CollapsibleTextView_ctvSpanColorExpand, Color.BLUE);
        mCollapsible = ta.getBoolean(R.styleable.CollapsibleTextView_ctvTextCollapsible, true);
        mCollapseLineCount = ta.getInt(R.styleable.CollapsibleTextView_ctvTextLineCount, COLLAPSIBLE_LINE_COUNT);
        ta.recycle();

        // Missing or empty tag attributes fall back to the built-in defaults, so a tag is never
        // empty.
        if (TextUtils.isEmpty(mCollapseText)) {
            mCollapseText = FOLD;
        }

        if (TextUtils.isEmpty(mExpandText)) {
            mExpandText = FULL_TEXT;
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);

        // Returning after the super call lets an internal tagged text be shown while mText and the
        // pending work stay unchanged.
        if (mProcessing) {
            return;
        }

        mText = text;

        if (mCollapsible) {
            // 在setText方法中，不能直接调用getLineCount()，需要等到onLayout()完成后才可以获取到行数
            setWillNotDraw(true);
            // Removing before posting keeps at most one pending run when setText is called many
            // times in a row.
            removeCallbacks(mProcessRunnable);
            post(mProcessRunnable);
        }
    }

    private static final Method sCancelClickMethod;

    /**
     * 使用反射获取View的某个方法
     */
    static {
        // Looks up a non-public View method by name, once per class; if the platform lacks it the
        // field stays null and hackCancelPerformClick does nothing.
        Method m = null;
        try {
            m = View.class.getDeclaredMethod("removePerformClickCallback");
        } catch (NoSuchMethodException e) {
        }
        sCancelClickMethod = m;
    }

    /**
     * 使用反射取消View自身的点击事件
     */
    private void hackCancelPerformClick() {
        // Access is opened only around the call, and reflective failures are ignored, so the tap
        // still goes on to LinkMovementMethod.
        if (sCancelClickMethod != null) {
            try {
                sCancelClickMethod.setAccessible(true);
                sCancelClickMethod.invoke(this);
                sCancelClickMethod.setAccessible(false);
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    private boolean canCollapse() {
        // For example, with a limit of 5 a text of 6 lines collapses and a text of 5 lines does
        // not.
        return mCollapsible && mCurrentLineCount > mCollapseLineCount;
    }

    private final Runnable mCheckInvalidateRunnable = new Runnable() {
        @Override
        public void run() {

            // Once the text no longer exceeds the limit, mText is set again as plain text;
            // setText(CharSequence) goes through the override, which posts mProcessRunnable again
            // to re-measure it if collapsing is on.
            if (!update()) {
                mProcessing = false;
                setText(mText);
            }
        }
    };

    /**
     * 更新文本的折叠展开状态
     * @return true - 可以展开折叠
     */
    private boolean update() {
        // Returns true only when it replaced the shown text with a tagged form.
        if (canCollapse()) {
            if (mCollapsed) {
                collapseText();
            } else {
                expandText();
            }
            return true;
        }
        return false;
    }

    public void collapse() {
        if (!mCollapsed) {
            // The rebuild is posted rather than done here, so it runs on a later pass of the main
            // loop.
            mCollapsed = true;
            checkInvalidate();
        }
    }

    public void expand() {
        if (mCollapsed) {
            mCollapsed = false;
            checkInvalidate();
        }
    }

    private final Runnable mProcessRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs after the plain mText has been laid out, so the count is that of the full text;
            // setWillNotDraw(false) then lets the final form draw.
            mCurrentLineCount = getLineCount();
            update();
            setWillNotDraw(false);
        }
    };

    /**
     * 保存mCollapsed的值
     */
    static class SavedState extends BaseSavedState {

        boolean collapsed;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        protected SavedState(Parcel in) {
            super(in);
            // One byte, 1 for collapsed, read after the superclass state in the same order it was
            // written.
            collapsed = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeByte(collapsed ? (byte)1 : (byte)0);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.collapsed = mCollapsed;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // The posted check runs after mCollapsed is assigned below, so it renders the restored
        // state.
        if (mCollapsed != ss.collapsed) {
            checkInvalidate();
        }
        mCollapsed = ss.collapsed;
    }

    /**
     * 设置折叠的行数, 小于1则取默认值 {@link #COLLAPSIBLE_LINE_COUNT}.
     */
    public void setCollapseibleLineCount(int lineCount) {
        int old = mCollapseLineCount;
        mCollapseLineCount = lineCount < 1 ? COLLAPSIBLE_LINE_COUNT : lineCount;

        // Re-checks only when the limit changes and the text exceeds the old or the new limit;
        // e.g. old 5, new 3, 4 lines: 4 > 3 so the text now collapses; old 5, new 8, 6 lines: 6 >
        // 5 so the collapsed form gives way to the plain text.
        if (old != mCollapseLineCount) {
            if (mCurrentLineCount > mCollapseLineCount || mCurrentLineCount > old) {
                checkInvalidate();
            }
        }
    }

    public void setOnCollapseStateChangedListener(OnCollapseStateChangedListener listener) {
        mCollapseStateChangedListener = listener;
    }

    private class CollapseSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(mCollapseSpanTextColor);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // The tap switches form at once, without posting a check.
            collapseText();
        }
    }

    private class ExpandSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(mExpandSpanTextColor);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            expandText();
        }
    }

    private void collapseText() {
        mProcessing = true;
        // Cuts mText to mCollapseLineCount lines and appends the expand tag; the state and the
        // listener are updated after the text.
        setText(getCollapsedText(getTextByLine(mText, mCollapseLineCount)));
        mCollapsed = true;
        mProcessing = false;
        updateCollapseState();
    }

    private CharSequence getTextByLine(CharSequence text, int line) {

        if (TextUtils.isEmpty(text)) {
            return "";
        }

        // The layout of whichever form is shown supplies the width, alignment and spacing for
        // measuring the given text.
        Layout shown = getLayout();
        // The given text is laid out on its own at the displayed width, so offsets match
        // positions in it whatever form is currently displayed.
        Layout layout = new StaticLayout(text, getPaint(), shown.getWidth(), shown.getAlignment(),
                shown.getSpacingMultiplier(), shown.getSpacingAdd(), getIncludeFontPadding());
        int lineCount = layout.getLineCount();

        // A limit below 1 or above the text's line count keeps every line; e.g. a 3-line text with
        // a limit of 5 comes back whole.
        if (line > lineCount || line < 1) {
            line = lineCount;
        }

        if (line > 0) {
            // getLineEnd of index line - 1 is the offset just past the last kept line; a limit of
            // 5 keeps the text up to the end of the fifth line.
            int end = layout.getLineEnd(line - 1);
            int len = text.length();

            // Clamped to the text's length.
            if (end > len || end < 1) {
                end = len;
            }

            text = text.subSequence(0, end);
        }

        return text;
    }

    private void expandText() {
        mProcessing = true;
        // The full mText plus the collapse tag.
        setText(getExpandedText(mText));
        mCollapsed = false;
        mProcessing = false;
        updateCollapseState();
    }

    private void updateCollapseState() {
        // Called after every rebuild, so the listener can be told the same state again when a
        // posted check redraws the current form.
        if (mCollapseStateChangedListener != null) {
            mCollapseStateChangedListener.onCollapseStateChanged(this, mCollapsed);
        }
    }

    private CharSequence getExpandedText(CharSequence text) {
        return getClickableText(text, mCollapseText, mCollapseSpan);
    }

    private CharSequence getCollapsedText(CharSequence text) {
        return getClickableText(text, mExpandText, mExpandSpan);
    }

    private CharSequence getClickableText(CharSequence text, CharSequence tagText, Object span) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // 在正文与折叠/展开文字之间加换行符
        ssb.append(text).append("\n");
        int start = ssb.length();
        ssb.append(tagText);
        // Example: for text "abc" and a tag of length 2, the builder holds "abc\n" (length 4), so
        // the span covers offsets 4 to 6, the tag only.
        int end = start + tagText.length();
        ssb.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public void setCollapsible(boolean collapsible) {

        // The posted check runs after the assignment below and sees the new value; turning
        // collapsing off makes update return false and shows mText plain.
        if (mCollapsible != collapsible) {
            checkInvalidate();
        }

        mCollapsible = collapsible;
    }

    public boolean isCollapsible() {
        return mCollapsible;
    }

    public boolean isCollapsed() {
        return mCollapsed;
    }

    private void checkInvalidate() {
        // Same one-pending-run rule as for mProcessRunnable.
        removeCallbacks(mCheckInvalidateRunnable);
        post(mCheckInvalidateRunnable);
    }

    public void setCollapseSpanTextColor(@ColorRes int collapseSpanTextColor) {
        int old = mCollapseSpanTextColor;
        // The argument is a colour resource id and is resolved to a colour value here; the spans
        // read the field in updateDrawState when drawing.
        mCollapseSpanTextColor = getResources().getColor(collapseSpanTextColor);

        if (mCollapsed && old != mCollapseSpanTextColor) {
            checkInvalidate();
        }
    }

    public void setExpandSpanTextColor(@ColorRes int expandSpanTextColor) {
        int old = mExpandSpanTextColor;
        mExpandSpanTextColor = getResources().getColor(expandSpanTextColor);

        if (!mCollapsed && old != mExpandSpanTextColor) {
            checkInvalidate();
        }
    }

    public void setCollapseText(CharSequence collapseText) {
        CharSequence old = mCollapseText;
        // An empty argument keeps the current tag.
        mCollapseText = TextUtils.isEmpty(collapseText) ? mCollapseText : collapseText;

        // The collapse tag appears only in the expanded form, so only that form is refreshed.
        if (!mCollapsed && !TextUtils.equals(old, mCollapseText)) {
            checkInvalidate();
        }
    }

    public void setCollapseText(@StringRes int collapseTextId) {
        setCollapseText(getResources().getString(collapseTextId));
    }

    public void setExpandText(CharSequence expandText) {
        CharSequence old = mExpandText;
        mExpandText = TextUtils.isEmpty(expandText) ? mExpandText : expandText;

        // The expand tag appears only in the collapsed form, so only that form is refreshed.
        if (mCollapsed && !TextUtils.equals(old, mExpandText)) {
            checkInvalidate();
        }
    }

    public void setExpandText(@StringRes int expandTextId) {
        setExpandText(getResources().getString(expandTextId));
    }

    /**
     * Receives the view and its new state after each rebuild in collapseText or expandText.
     */
    public interface OnCollapseStateChangedListener {

        void onCollapseStateChanged(View view, boolean collapsed);
    }

    /**
     * 点击超链接时，取消View自身的点击和长按事件
     */
    static class ResolveConflictClickMethod extends LinkMovementMethod {

        private static ResolveConflictClickMethod sInstance;

        /**
         * One shared instance, created on the first call and used by every CollapsibleTextView.
         */
        public static MovementMethod getInstance() {
            if (sInstance == null) {
                sInstance = new ResolveConflictClickMethod();
            }
            return sInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Maps the touch point to layout coordinates by removing padding and adding
                // scroll, then finds the line and character offset under the finger.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // A non-empty result means the touch is on a tag.
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {

                        // On release over a tag, the pending performClick is removed so only the
                        // span's onClick, run by LinkMovementMethod below, acts.
                        if (widget instanceof CollapsibleTextView) {
                            ((CollapsibleTextView) widget).hackCancelPerformClick();
                        }
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        // On press over a tag, the long press is cancelled so holding a tag does
                        // not fire the view's long click.
                        widget.cancelLongPress();
                    }
                }
            }

            // Always delegates, so LinkMovementMethod still dispatches the span clicks.
            return super.onTouchEvent(widget, buffer, event);
        }
    }
}
