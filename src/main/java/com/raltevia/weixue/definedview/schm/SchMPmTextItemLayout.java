/*
 * Builds the body of a text message item as a LinearLayout holding a CollapsibleTextView, which
 * getSubRootView returns. Construction also sets the inherited contentLeftLL to wrap its content
 * in both directions. Binding a Pm passes its worked text to the collapsible view. It restores the
 * pm's saved collapsed flag first and writes the flag back whenever the user toggles, so the state
 * survives rebinding. Long presses on the text open the dynamic popup, and link movement makes
 * clickable spans in the text respond to taps.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.CollapsibleTextView;
import com.raltevia.weixue.entity.Pm;

public class SchMPmTextItemLayout extends SchMPmBaseItemView {

    private LinearLayout mContentLL;
    private CollapsibleTextView collapsibleTextView;
    private TextView includeLinkTV;

    public SchMPmTextItemLayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public SchMPmTextItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public SchMPmTextItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    public SchMPmTextItemLayout(Context context, int res) {
        super(context, res);
        this.mContext = context;
        init();
    }

    private void init() {
        // contentLeftLL comes from the superclass and must already carry RelativeLayout params, or
        // this cast throws.
        RelativeLayout.LayoutParams contentLeftLayoutParams = (RelativeLayout.LayoutParams) contentLeftLL.getLayoutParams();
        contentLeftLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentLeftLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentLeftLL.setLayoutParams(contentLeftLayoutParams);

        mContentLL = new LinearLayout(mContext);
        includeLinkTV = new TextView(mContext);
        collapsibleTextView = new CollapsibleTextView(mContext);
        collapsibleTextView.setDescPaddingTop(0);
        collapsibleTextView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        // Returning true consumes the long press, so the same press does not also fire a normal
        // click on the text.
        collapsibleTextView.getDescTv().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDynaPop();
                return true;
            }
        });
        // LinkMovementMethod is needed for clickable spans in the SpannableString to receive taps.
        collapsibleTextView.getDescTv().setMovementMethod(LinkMovementMethod.getInstance());

        includeLinkTV.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDynaPop();
                return true;
            }
        });
        includeLinkTV.setMovementMethod(LinkMovementMethod.getInstance());
        mContentLL.addView(collapsibleTextView);
    }

    @Override
    protected View getSubRootView() {
        return mContentLL;
    }

    @Override
    public void setDynaBaseData(Pm data) {
        super.setDynaBaseData(data);
        setTextData(data.getTextWorked(mContext));
    }

    private void setTextData(SpannableString content) {
        // Reattached on every bind and reads the pm field when the event fires, so a toggle is
        // saved on whichever message is bound at that moment.
        collapsibleTextView.setOnCollapseListener(new CollapsibleTextView.CollapseListener() {
            @Override
            public void onCollapsed(boolean isCollapsed) {
                if(pm != null){
                    pm.setCollapsed(isCollapsed);
                }
            }
        });
        // The saved flag is applied before the text is set; with a null pm the view keeps whatever
        // state it last had.
        if(pm != null) {
            collapsibleTextView.setExp(pm.isCollapsed());
        }
        collapsibleTextView.setDesc(content, TextView.BufferType.NORMAL);
    }
}
