/*
 * Shows a text-only feed entry for either a Post or a Pm. The sub-root is a LinearLayout built in
 * code that holds one CollapsibleTextView. init runs from every constructor, and binding goes
 * through setDynaBaseData, which calls the base version and then sets the text. setTextData reads
 * the inherited post and pm fields to store and restore collapse state.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.CollapsibleTextView;
import com.raltevia.weixue.entity.Pm;
import com.raltevia.weixue.entity.Post;

public class SchMRingDynaTextItemLayout extends SchMRingDynaBaseItemView {

    public SchMRingDynaTextItemLayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }
    public SchMRingDynaTextItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }
    public SchMRingDynaTextItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }
    public SchMRingDynaTextItemLayout(Context context, int cacheTag) {
        super(context, cacheTag);
        this.mContext = context;
        init();
    }

    private TextView includeLinkTV;
    private CollapsibleTextView collapsibleTextView;
    private LinearLayout mContentLL;


    private void init(){
        // The cast requires contentLeftLL to carry RelativeLayout.LayoutParams; the block is then
        // shrunk to wrap its content in both directions.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLeftLL.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        contentLeftLL.setLayoutParams(params);

        mContentLL = new LinearLayout(mContext);
        includeLinkTV = new TextView(mContext);
        collapsibleTextView = new CollapsibleTextView(mContext);
        collapsibleTextView.setDescPaddingTop(0);
        collapsibleTextView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        // Long press on the text opens the dynamic popup instead of starting text selection.
        collapsibleTextView.getDescTv().setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDynaPop();
                return true;
            }
        });
        // LinkMovementMethod makes clickable spans in the formatted text respond to taps.
        collapsibleTextView.getDescTv().setMovementMethod(LinkMovementMethod.getInstance());

        includeLinkTV.setOnLongClickListener(new OnLongClickListener() {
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

    @Override public void setDynaBaseData(Post post) {
        super.setDynaBaseData(post);
        setTextData(post.getContentWorked(mContext));
    }

    @Override public void setDynaBaseData(Pm pm) {
        super.setDynaBaseData(pm);
        setTextData(pm.getTextWorked(mContext));
    }

    /**
     * The post is preferred over the pm; if both are null, the text is still set but no saved
     * collapse state is applied.
     */
    private void setTextData(SpannableString str){
        // The listener is set before setExp, so collapsing writes back into whichever entity is
        // bound.
        collapsibleTextView.setOnCollapseListener(new CollapsibleTextView.CollapseListener() {
            @Override public void onCollapsed(boolean collapsed) {
                if (post != null) {
                    post.setCollapsed(collapsed);
                } else if (pm != null) {
                    pm.setCollapsed(collapsed);
                }
            }
        });

        if (post != null) {
            collapsibleTextView.setExp(post.isCollapsed());
        } else if (pm != null) {
            collapsibleTextView.setExp(pm.isCollapsed());
        }

        collapsibleTextView.setDesc(str, TextView.BufferType.NORMAL);
    }
}
