/*
 * A title bar that inflates the layout from getLayoutResId into itself during construction, finds
 * its views by id, and routes clicks to three optional listeners. The left back area goes to
 * OnLeftButtonClickListener. Both the right text and the right icon go to
 * OnRightButtonClickListener, and the second right text goes to OnRightText2ClickListener; if no
 * listener is set, a click does nothing. Setters change text, colours, icons and visibility, and
 * getters hand out the child views for anything else. By default only the left back area is
 * visible.
 */
package com.raltevia.weixue_rn.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.weixue_rn.R;

/**
 * 页面标题栏：左边返回，中间标题，右边文字/图标按钮
 */
public class TitleLayout extends RelativeLayout {
    /**
     * setViewsVisible 的标志：右边文字按钮、左边返回
     */
    public static final int SHOW_RIGHT_TEXT = 0x0001;
    /**
     * These are bit flags to be ORed together; SHOW_LEFT_BACK | SHOW_RIGHT_TEXT gives 0x0011 and
     * shows both.
     */
    public static final int SHOW_LEFT_BACK = 0x0010;

    /**
     * Public, unlike the other views, so callers can reach it directly as well as through
     * getTvRightComplete.
     */
    public TextView tvRightComplete;
    private View llLeftGoBack;
    private ImageView ivLeftBack;
    private TextView tvLeftBack;
    private TextView tvLeftCount;
    private TextView tvCenterTitle;
    private ImageView ivRightComplete;
    private ImageView ivRightComplete2;
    private TextView tvRightText;
    private TextView tvRightCount;
    private View titleline;
    /**
     * The inflated root view; setAppBackground colours this view, not the RelativeLayout that
     * contains it.
     */
    private View content;

    private OnLeftButtonClickListener onLeftButtonClickListener;
    private OnRightButtonClickListener onRightButtonClickListener;
    private OnRightText2ClickListener onRightText2ClickListener;

    public TitleLayout(Context context) {
        super(context);
        init(context);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Subclasses override this to swap the layout. Because it is called during construction, an
     * override must not rely on subclass fields.
     */
    protected int getLayoutResId() {
        return R.layout.titlebar;
    }

    private void init(Context context) {
        // attachToRoot is false so the layout keeps the layout params generated for this parent;
        // the view is then added explicitly.
        content = LayoutInflater.from(context).inflate(getLayoutResId(), this, false);
        addView(content);
        llLeftGoBack = content.findViewById(R.id.llLeftGoBack);
        ivLeftBack = content.findViewById(R.id.ivLeftBack);
        tvLeftBack = content.findViewById(R.id.tvLeftBack);
        tvLeftCount = content.findViewById(R.id.tv_left_count);
        tvCenterTitle = content.findViewById(R.id.tvCenterTitle);
        tvRightComplete = content.findViewById(R.id.tvRightComplete);
        ivRightComplete = content.findViewById(R.id.ivRightComplete);
        ivRightComplete2 = content.findViewById(R.id.ivRightComplete2);
        tvRightText = content.findViewById(R.id.tvRightText);
        tvRightCount = content.findViewById(R.id.tvRightCount);
        titleline = content.findViewById(R.id.titleline);

        // Listener fields are read at click time, so a listener set after construction still
        // receives clicks.
        llLeftGoBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftButtonClickListener != null) {
                    onLeftButtonClickListener.onLeftButtonClick(v);
                }
            }
        });
        // The right text and the right icon share one handler and trigger the same callback; the
        // View argument tells them apart.
        OnClickListener right = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightButtonClickListener != null) {
                    onRightButtonClickListener.onRightButtonClick(v);
                }
            }
        };
        tvRightComplete.setOnClickListener(right);
        ivRightComplete.setOnClickListener(right);
        tvRightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightText2ClickListener != null) {
                    onRightText2ClickListener.onRightClick(v);
                }
            }
        });
        // All optional views start hidden. ivRightComplete2, tvRightText and tvRightCount each
        // appear only through their own setters.
        ivRightComplete.setVisibility(GONE);
        ivRightComplete2.setVisibility(GONE);
        tvRightText.setVisibility(GONE);
        tvRightCount.setVisibility(GONE);
        tvLeftCount.setVisibility(GONE);
        setViewsVisible(SHOW_LEFT_BACK);
    }

    /**
     * 按标志显示左边返回（0x10）和右边文字按钮（0x01）
     */
    public void setViewsVisible(int flags) {
        // The back area becomes INVISIBLE and keeps its space in the layout, while the right text
        // button is removed with GONE. For example, flags 0x0001 hide the back area and show the
        // right text, and 0 hides both.
        llLeftGoBack.setVisibility((flags & SHOW_LEFT_BACK) != 0 ? VISIBLE : INVISIBLE);
        tvRightComplete.setVisibility((flags & SHOW_RIGHT_TEXT) != 0 ? VISIBLE : GONE);
    }

    public void setAppTitle(String title) {
        tvCenterTitle.setText(title);
    }

    public void setTitleTextColor(int color) {
        tvCenterTitle.setTextColor(color);
    }

    public void setAppBackground(int color) {
        content.setBackgroundColor(color);
    }

    public void setAppLineColor(int color) {
        titleline.setBackgroundColor(color);
    }

    /**
     * 不要底部分割线
     */
    public void setTitlelineVisiable() {
        // Hides the divider; no method in this class shows it again.
        titleline.setVisibility(GONE);
    }

    public void setLeftIcon(int resId) {
        ivLeftBack.setImageResource(resId);
    }

    public void setLeftText(String text) {
        // Setting the text also makes the label visible.
        tvLeftBack.setVisibility(VISIBLE);
        tvLeftBack.setText(text);
    }

    public void setRightText(String text) {
        tvRightComplete.setText(text);
    }

    public void setRightTextColor(int color) {
        tvRightComplete.setTextColor(color);
    }

    public void setRightBack(int resId) {
        tvRightComplete.setBackgroundResource(resId);
    }

    /**
     * 右边换成图标按钮
     */
    public void setRightIcon(int resId) {
        ivRightComplete.setImageResource(resId);
        // The text button is not hidden here; call setViewsVisible without SHOW_RIGHT_TEXT to show
        // only the icon.
        ivRightComplete.setVisibility(VISIBLE);
    }

    public void setVisiableIvRightComplete2(int resId) {
        ivRightComplete2.setImageResource(resId);
        ivRightComplete2.setVisibility(VISIBLE);
    }

    /**
     * 右边第二个文字按钮
     */
    public void setRightText2(String text, int visibility) {
        tvRightText.setText(text);
        // visibility is passed straight through, so it takes View.VISIBLE, INVISIBLE or GONE.
        tvRightText.setVisibility(visibility);
    }

    /**
     * 第二个按钮上的数量角标，0 时不显示
     */
    public void setRightCount2(int count) {
        // Counts over 99 read "99+". Zero or a negative count hides the badge, but its text is
        // still set.
        tvRightCount.setText(count > 99 ? "99+" : String.valueOf(count));
        tvRightCount.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public ImageView getIvLeft() {
        return ivLeftBack;
    }

    public TextView getTvLeft() {
        return tvLeftBack;
    }

    public TextView getTvLeftCount() {
        return tvLeftCount;
    }

    public TextView getTitleTv() {
        return tvCenterTitle;
    }

    public TextView getTvRightComplete() {
        return tvRightComplete;
    }

    public ImageView getIvRightComplete() {
        return ivRightComplete;
    }

    public ImageView getIvRightComplete2() {
        return ivRightComplete2;
    }

    public TextView getTvRightText() {
        return tvRightText;
    }

    /**
     * Passing null removes the listener, because the click handler checks for null.
     */
    public void setOnLeftButtonClickListener(OnLeftButtonClickListener listener) {
        this.onLeftButtonClickListener = listener;
    }

    public void setOnRightButtonClickListener(OnRightButtonClickListener listener) {
        this.onRightButtonClickListener = listener;
    }

    public void setOnRightText2ClickListener(OnRightText2ClickListener listener) {
        this.onRightText2ClickListener = listener;
    }

    public interface OnLeftButtonClickListener {
        void onLeftButtonClick(View v);
    }

    public interface OnRightButtonClickListener {
        void onRightButtonClick(View v);
    }

    public interface OnRightText2ClickListener {
        void onRightClick(View v);
    }
}
