/*
 * Shows a link-type private message as a link icon followed by clickable text. init builds a
 * LinearLayout holding the icon and a TextView in code, and getSubRootView returns it as this
 * item's content. On bind, SchMPmBaseItemView fills the common parts, then the text is set from
 * Pm.getTextWorked as a SpannableString. A long press on the text calls showDynaPop, which
 * SchMPmBaseItemView leaves empty.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.Pm;

/**
 * @descrip 私信中链接类型的item
 */
public class SchMPmLinkItemLayout extends SchMPmBaseItemView {

    private TextView mLinkTV;
    private ImageView mLinkIconIV;
    private LinearLayout mContentLL;

    public SchMPmLinkItemLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SchMPmLinkItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SchMPmLinkItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public SchMPmLinkItemLayout(Context context, int type) {
        super(context, type);
        mContext = context;
        init();
    }

    private void init() {
        mLinkTV = new TextView(mContext);
        mLinkIconIV = new ImageView(mContext);
        mContentLL = new LinearLayout(mContext);
        // A LinearLayout is horizontal by default, so the icon sits to the left of the text and
        // both are centred vertically.
        mContentLL.setGravity(Gravity.CENTER_VERTICAL);
        mLinkIconIV.setImageResource(R.drawable.link_icon);
        // LinkMovementMethod lets clickable spans in the SpannableString respond to taps.
        mLinkTV.setMovementMethod(LinkMovementMethod.getInstance());
        mLinkTV.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        // Returning true marks the long press as consumed.
        mLinkTV.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDynaPop();
                return true;
            }
        });
        mContentLL.addView(mLinkIconIV);
        mContentLL.addView(mLinkTV);
    }

    @Override
    protected View getSubRootView() {
        return mContentLL;
    }

    @Override
    public void setDynaBaseData(Pm dyna) {
        // The base call runs first so pm and the shared chrome are set before the text changes.
        super.setDynaBaseData(dyna);
        setLinkContent(dyna.getTextWorked(getContext()));
    }


    /**
     * 设置链接type类型动态的文字
     *
     * @param linkContent
     */
    public void setLinkContent(SpannableString linkContent) {
        mLinkTV.setText(linkContent);
    }
}
